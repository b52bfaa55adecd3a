/*
 * Fills the pics tab from the media store's external images, tagged "pics" so each row decodes its
 * file as a shrunken thumbnail; the adapter is kept in picsAdapter.
 */
package com.share.transfer.transaction.ml.sharing.fragments;

import android.provider.MediaStore;

import com.share.transfer.transaction.ml.sharing.adapters.ItemsAdapter;

/** The media store's pics. */
public class PicsFragment extends SupportFragment {

    public static ItemsAdapter picsAdapter;

    @Override
    ItemsAdapter createAdapter() {
        return picsAdapter = new ItemsAdapter(getContext(), queryMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "pics"));
    }
}
