/*
 * Builds the dialog behind the picked-items badge from the shared selection store each time it is
 * created, so it shows the picks made up to that moment.
 */
package com.share.transfer.transaction.ml.sharing.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.share.transfer.transaction.ml.sharing.model.SelectedItems;
import com.share.transfer.transaction.ml.sharing.model.SelectedItemsArray;

import java.util.ArrayList;

/** A dialog listing the picked items by name, under a title with their count. */
public class SelectedItemFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // This is the store's own list object. The title count and the rows are taken as the
        // dialog is built, and each row shows the item's toString, which is its name.
        ArrayList<SelectedItems> items = SelectedItemsArray.getAllSelectedItems();
        // No action is tied to the rows, and OK only closes the dialog.
        return new AlertDialog.Builder(requireContext())
                .setTitle("Selected items: " + items.size())
                .setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, items), null)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
