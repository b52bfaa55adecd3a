/*
 * Robolectric tests of the main screen covering tab highlighting, interstitial timing, the search
 * bar, back handling, drawer links and the loading dialog across pause and resume. Each test first
 * resets the static selection store to exactly one picked file and then builds a fresh activity.
 * That way the badge starts at 1, and the exit dialog's effect on the store can be checked.
 */
package com.share.transfer.transaction.ml.sharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.share.transfer.transaction.ml.sharing.model.SelectedItems;
import com.share.transfer.transaction.ml.sharing.model.SelectedItemsArray;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Kept as a field so a test can drive the same activity through pause, resume, stop and
     * destroy after setup.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
    private MainActivity a;

    @Before
    public void start() {
        // The store is static and outlives activities, so it is emptied first. The one toggle then
        // sets both the list and the count to 1.
        SelectedItemsArray.clearSelectedItemArray();
        SelectedItemsArray.toggle(new SelectedItems("files", "a.txt", "/a.txt"));
        // setup runs create, start, resume and makes the window visible, so views and fragments
        // exist when a test begins.
        a = controller.setup().get();
    }

    private int color(int id) {
        // Resolves a color resource to the integer that getCurrentTextColor returns, so the two
        // can be compared directly.
        return a.getResources().getColor(id);
    }

    private void assertTab(TextView selected) {
        // Exactly the selected tab's label must carry gradientEnd, and the other four
        // gradientStart.
        for (TextView tab : new TextView[]{a.textApps, a.textPics, a.textVideos, a.textMusic, a.textFiles})
            assertEquals(color(tab == selected ? R.color.gradientEnd : R.color.gradientStart), tab.getCurrentTextColor());
    }

    private void drawerTap(int id) {
        // Runs the drawer item's action as a tap would, without opening the drawer first.
        a.nav.getMenu().performIdentifierAction(id, 0);
    }

    @Test
    public void startsOnTheAppsTab() {
        assertTab(a.textApps);
        assertTrue(a.nav.getMenu().findItem(R.id.apps).isChecked());
        assertEquals(5, a.viewPager.getAdapter().getCount());
        // The badge shows the one file picked in start.
        assertEquals("1", MainActivity.tv_itemCount.getText().toString());
    }

    @Test
    public void tabsMoveThePagerAndEverySecondTapShowsTheInterstitial() {
        // The first two tab changes leave the interstitial loaded and not shown.
        a.linearPics.performClick();
        assertEquals(1, a.viewPager.getCurrentItem());
        assertTab(a.textPics);
        assertTrue(a.interstitialAd.isAdLoaded());

        drawerTap(R.id.files);
        assertEquals(4, a.viewPager.getCurrentItem());
        assertTab(a.textFiles);
        assertTrue(a.nav.getMenu().findItem(R.id.files).isChecked());
        assertTrue(a.interstitialAd.isAdLoaded());

        // The third tab change shows it; the ad's show clears its loaded flag, so false here means
        // it was displayed.
        a.linearMusic.performClick();
        assertTab(a.textMusic);
        assertFalse(a.interstitialAd.isAdLoaded());
        // The ad is a dialog. Dismissing it and idling the looper lets the dismissal callback run,
        // and the test then expects a loaded ad again.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.interstitialAd.isAdLoaded());

        // Fourth change: still loaded. Fifth change: shown again.
        drawerTap(R.id.videos);
        assertTab(a.textVideos);
        assertTrue(a.interstitialAd.isAdLoaded());
        drawerTap(R.id.apps);
        assertTab(a.textApps);
        assertFalse(a.interstitialAd.isAdLoaded());

        // A page change made in code, not through a tab or the drawer, must still move the
        // highlight and the drawer's checked item.
        a.viewPager.setCurrentItem(1);
        assertTab(a.textPics);
        assertTrue(a.nav.getMenu().findItem(R.id.pics).isChecked());
    }

    @Test
    public void searchBarSwapsWithTheAppBar() {
        // Two rounds cover both ways out of the search bar: its back button in round 0 and the
        // system back in round 1. Each way must restore the app bar and clear the typed query.
        for (int round = 0; round < 2; round++) {
            a.btnSearch.performClick();
            assertEquals(View.INVISIBLE, a.linearAppBar.getVisibility());
            assertEquals(View.VISIBLE, a.linearSearchView.getVisibility());
            // false sets the text without submitting it.
            a.searchView.setQuery("cat", false);
            if (round == 0)
                a.btnBack.performClick();
            else
                a.onBackPressed();
            assertEquals(View.VISIBLE, a.linearAppBar.getVisibility());
            assertEquals(View.INVISIBLE, a.linearSearchView.getVisibility());
            assertEquals("", a.searchView.getQuery().toString());
        }
    }

    @Test
    public void backClosesTheDrawerThenAsksToExit() {
        DrawerLayout drawer = a.findViewById(R.id.drawer);
        // false opens the drawer at once, without animation.
        drawer.openDrawer(GravityCompat.START, false);
        a.onBackPressed();
        // Closing does animate. A second of looper time plus computeScroll lets the drawer settle,
        // so isDrawerOpen reports false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        // With the drawer closed, back shows an exit dialog. Its negative button keeps the
        // activity and the one picked file.
        a.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.isFinishing());
        assertEquals(1, SelectedItemsArray.getItemCount());

        // The positive button finishes the activity and empties the store, both its list and its
        // count.
        a.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        assertEquals(0, SelectedItemsArray.getItemCount());
        assertTrue(SelectedItemsArray.getAllSelectedItems().isEmpty());
    }

    @Test
    public void drawerLinksOpenThePrivacyPageShareAndRate() {
        // Privacy opens a web page with ACTION_VIEW. Share starts a chooser whose EXTRA_INTENT is
        // an ACTION_SEND carrying this app's store page. Rate opens the market scheme for this
        // app's id.
        drawerTap(R.id.privacy);
        Intent privacy = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://privacy.example/privacy.html", privacy.getDataString());

        drawerTap(R.id.share);
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID,
                share.getStringExtra(Intent.EXTRA_TEXT));

        drawerTap(R.id.rateus);
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void pauseShowsTheLoadingDialogUntilResumeOrDestroy() {
        // Pausing shows the loading dialog and resuming hides it. After a second pause, destroy
        // must also leave it hidden.
        controller.pause();
        assertTrue(a.progressDialog.isShowing());
        controller.resume();
        assertFalse(a.progressDialog.isShowing());

        controller.pause().stop().destroy();
        assertFalse(a.progressDialog.isShowing());
    }
}
