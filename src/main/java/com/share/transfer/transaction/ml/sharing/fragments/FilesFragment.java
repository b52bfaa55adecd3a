package com.share.transfer.transaction.ml.sharing.fragments;

import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;

import com.share.transfer.transaction.ml.sharing.MainActivity;
import com.share.transfer.transaction.ml.sharing.adapters.ItemsAdapter;
import com.share.transfer.transaction.ml.sharing.model.SelectedItems;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** The external storage's files, a folder at a time; nothing when the storage is not mounted. */
public class FilesFragment extends SupportFragment {

    public static ItemsAdapter filesAdapter;
    private final File root = Environment.getExternalStorageDirectory();
    private File folder = root;

    @Override
    ItemsAdapter createAdapter() {
        ArrayList<SelectedItems> items = new ArrayList<>();
        File[] files = MainActivity.isSDCardPresent() ? folder.listFiles() : null;
        if (files != null) {
            Arrays.sort(files);
            for (File file : files)
                items.add(new SelectedItems("files", file.getName(), file.getPath()));
        }
        return filesAdapter = new ItemsAdapter(getContext(), items);
    }

    private void open(File dir) {
        folder = dir;
        listView.setAdapter(createAdapter());
    }

    /** A folder opens; any other row is picked or dropped. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        File file = new File(((SelectedItems) parent.getItemAtPosition(position)).getImgPath());
        if (file.isDirectory())
            open(file);
        else
            super.onItemClick(parent, view, position, id);
    }

    /** Goes up to the parent folder; at the storage's root the press is not used. */
    @Override
    public boolean onBackPressed() {
        if (folder.equals(root))
            return false;
        open(folder.getParentFile());
        return true;
    }
}
