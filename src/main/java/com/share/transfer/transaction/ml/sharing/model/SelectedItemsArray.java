package com.share.transfer.transaction.ml.sharing.model;

import java.util.ArrayList;

/** The picked items, kept in static state that outlives the activity. */
public class SelectedItemsArray {

    private static final ArrayList<SelectedItems> selectedItems = new ArrayList<>();
    private static int itemCount = 0;

    public static ArrayList<SelectedItems> getAllSelectedItems() {
        return selectedItems;
    }

    public static int getItemCount() {
        return itemCount;
    }

    public static void setItemCountZero() {
        itemCount = 0;
    }

    public static void clearSelectedItemArray() {
        selectedItems.clear();
    }

    public static boolean isSelected(String imgPath) {
        return indexOf(imgPath) >= 0;
    }

    /** Picks the item, or drops it when its path is picked already; the count follows. */
    public static void toggle(SelectedItems item) {
        int index = indexOf(item.getImgPath());
        if (index >= 0)
            selectedItems.remove(index);
        else
            selectedItems.add(item);
        itemCount = selectedItems.size();
    }

    private static int indexOf(String imgPath) {
        for (int i = 0; i < selectedItems.size(); i++)
            if (selectedItems.get(i).getImgPath().equals(imgPath))
                return i;
        return -1;
    }
}
