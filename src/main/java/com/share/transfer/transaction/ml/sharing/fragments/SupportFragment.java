package com.share.transfer.transaction.ml.sharing.fragments;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.share.transfer.transaction.ml.sharing.MainActivity;
import com.share.transfer.transaction.ml.sharing.adapters.ItemsAdapter;
import com.share.transfer.transaction.ml.sharing.model.SelectedItems;
import com.share.transfer.transaction.ml.sharing.model.SelectedItemsArray;

import java.util.ArrayList;

/**
 * A tab of MainActivity: a list where a tap picks an item or drops it. MainActivity asks each tab
 * through onBackPressed whether it used the back press.
 */
public abstract class SupportFragment extends Fragment implements AdapterView.OnItemClickListener {

    ListView listView;

    /** Makes the tab's adapter and keeps it in the tab's static field, which MainActivity filters. */
    abstract ItemsAdapter createAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(getContext());
        listView.setAdapter(createAdapter());
        listView.setOnItemClickListener(this);
        return listView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SelectedItemsArray.toggle((SelectedItems) parent.getItemAtPosition(position));
        ((ItemsAdapter) parent.getAdapter()).notifyDataSetChanged();
        MainActivity.tv_itemCount.setText(String.valueOf(SelectedItemsArray.getItemCount()));
    }

    public boolean onBackPressed() {
        return false;
    }

    /** The media store's rows under uri, each by its file name, with its path. */
    ArrayList<SelectedItems> queryMedia(Uri uri, String fragName) {
        ArrayList<SelectedItems> items = new ArrayList<>();
        String[] columns = {MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA};
        Cursor cursor = requireContext().getContentResolver().query(uri, columns, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext())
                items.add(new SelectedItems(fragName, cursor.getString(0), cursor.getString(1)));
            cursor.close();
        }
        return items;
    }
}
