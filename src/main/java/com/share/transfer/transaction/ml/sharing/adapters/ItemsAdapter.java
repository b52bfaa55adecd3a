/*
 * Draws the rows of every tab's list. The base ArrayAdapter inflates item_row and writes each
 * item's toString into rowName. getView then picks the icon by the item's tab tag and reads the
 * check box state from the shared selection store. Because the check state is read only at bind
 * time, a list must be notified of a change after a toggle before its boxes follow.
 */
package com.share.transfer.transaction.ml.sharing.adapters;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.share.transfer.transaction.ml.sharing.R;
import com.share.transfer.transaction.ml.sharing.model.SelectedItems;
import com.share.transfer.transaction.ml.sharing.model.SelectedItemsArray;

import java.io.File;
import java.util.List;

/**
 * The list of every tab: a row shows the item's icon, its name and whether it is picked. The
 * filter of ArrayAdapter matches the name, ignoring case.
 */
public class ItemsAdapter extends ArrayAdapter<SelectedItems> {

    public ItemsAdapter(Context context, List<SelectedItems> items) {
        super(context, R.layout.item_row, R.id.rowName, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row still shows the icon of its earlier item, so every branch of the switch
        // below must set one.
        View row = super.getView(position, convertView, parent);
        SelectedItems item = getItem(position);
        ImageView icon = row.findViewById(R.id.rowIcon);
        // The tag is the fragName a tab gave its SelectedItems. For "apps" the path is a package
        // name; for the other tabs it is a file path.
        switch (item.getFragName()) {
            case "apps":
                try {
                    icon.setImageDrawable(getContext().getPackageManager().getApplicationIcon(item.getImgPath()));
                } catch (PackageManager.NameNotFoundException e) {
                    // A package removed since the list was built has no icon, so the generic apps
                    // icon takes its place.
                    icon.setImageResource(R.drawable.ic_apps);
                }
                break;
            case "pics":
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decodes at one eighth of each side, about 1/64 of the pixels. For example, a
                // 4000x3000 photo becomes 500x375, which is enough for a row icon.
                options.inSampleSize = 8;
                icon.setImageBitmap(BitmapFactory.decodeFile(item.getImgPath(), options));
                break;
            case "videos":
                icon.setImageResource(R.drawable.ic_video);
                break;
            case "music":
                icon.setImageResource(R.drawable.ic_music);
                break;
            default:
                // Files tab: a folder gets the folder icon and anything else gets the file icon. A
                // path that no longer exists is not a directory, so it also gets the file icon.
                icon.setImageResource(new File(item.getImgPath()).isDirectory() ? R.drawable.ic_folder : R.drawable.ic_file);
        }
        ((CheckBox) row.findViewById(R.id.rowCheck)).setChecked(SelectedItemsArray.isSelected(item.getImgPath()));
        return row;
    }
}
