/*
 * Fills the music tab from the media store's external audio, tagged "music" so each row gets the
 * fixed music icon; the adapter is kept in musicAdapter.
 */
package com.share.transfer.transaction.ml.sharing.fragments;

import android.provider.MediaStore;

import com.share.transfer.transaction.ml.sharing.adapters.ItemsAdapter;

/** The media store's audio. */
public class MusicFragment extends SupportFragment {

    public static ItemsAdapter musicAdapter;

    @Override
    ItemsAdapter createAdapter() {
        return musicAdapter = new ItemsAdapter(getContext(), queryMedia(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "music"));
    }
}
