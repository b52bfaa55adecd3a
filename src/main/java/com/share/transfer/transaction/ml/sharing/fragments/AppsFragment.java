/*
 * Lists every installed application for the apps tab. Each row shows the app's label, and its path
 * is the package name. The adapter uses that path to load the icon, and the selection store uses
 * it as the pick's key.
 */
package com.share.transfer.transaction.ml.sharing.fragments;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.share.transfer.transaction.ml.sharing.adapters.ItemsAdapter;
import com.share.transfer.transaction.ml.sharing.model.SelectedItems;

import java.util.ArrayList;

/** The installed apps, each by its label; an app's path is its package name. */
public class AppsFragment extends SupportFragment {

    /**
     * Replaced on every createAdapter call, so it refers to the most recently built list.
     */
    public static ItemsAdapter appsAdapter;

    @Override
    ItemsAdapter createAdapter() {
        PackageManager pm = requireContext().getPackageManager();
        ArrayList<SelectedItems> apps = new ArrayList<>();
        // Flag 0 asks for no extra metadata. loadLabel falls back to the package name when an app
        // has no label.
        for (ApplicationInfo app : pm.getInstalledApplications(0))
            apps.add(new SelectedItems("apps", app.loadLabel(pm).toString(), app.packageName));
        return appsAdapter = new ItemsAdapter(getContext(), apps);
    }
}
