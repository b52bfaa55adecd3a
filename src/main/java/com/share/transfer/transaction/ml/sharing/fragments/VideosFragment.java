/*
 * Builds the videos tab's list from the media store's external videos, each row tagged "videos"
 * and holding its file path.
 */
package com.share.transfer.transaction.ml.sharing.fragments;

import android.provider.MediaStore;

import com.share.transfer.transaction.ml.sharing.adapters.ItemsAdapter;

/** The media store's videos. */
public class VideosFragment extends SupportFragment {

    public static ItemsAdapter videoAdapter;

    @Override
    ItemsAdapter createAdapter() {
        // Runs on each onCreateView, so the static field holds the newest view's adapter.
        return videoAdapter = new ItemsAdapter(getContext(), queryMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "videos"));
    }
}
