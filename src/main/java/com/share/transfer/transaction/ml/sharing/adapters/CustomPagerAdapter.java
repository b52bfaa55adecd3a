/*
 * Supplies the main screen's pager with its five tab pages. FragmentPagerAdapter calls getItem
 * only when the fragment manager does not already hold the page for that position, so each tab
 * fragment is built once per manager, not on every swipe.
 */
package com.share.transfer.transaction.ml.sharing.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.share.transfer.transaction.ml.sharing.fragments.AppsFragment;
import com.share.transfer.transaction.ml.sharing.fragments.FilesFragment;
import com.share.transfer.transaction.ml.sharing.fragments.MusicFragment;
import com.share.transfer.transaction.ml.sharing.fragments.PicsFragment;
import com.share.transfer.transaction.ml.sharing.fragments.VideosFragment;

/** The five tabs, in the order of MainActivity's APPS_TAB to FILE_TAB. */
public class CustomPagerAdapter extends FragmentPagerAdapter {

    public CustomPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Only positions 0 to 3 have their own case. Position 4, and any value outside 0 to 4,
        // falls to the files tab.
        switch (position) {
            case 0:
                return new AppsFragment();
            case 1:
                return new PicsFragment();
            case 2:
                return new VideosFragment();
            case 3:
                return new MusicFragment();
            default:
                return new FilesFragment();
        }
    }

    @Override
    public int getCount() {
        // Must equal the number of pages getItem can return; the main screen test expects exactly
        // 5.
        return 5;
    }
}
