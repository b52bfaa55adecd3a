/*
 * Robolectric tests of the tab lists against seeded content. Before each test, one app is
 * installed in the shadow package manager, four media rows are inserted, and a folder holding one
 * file plus a loose file are created in external storage. Each test then builds a fresh activity
 * with storage marked mounted or removed. It reaches the lists through the fragment manager or the
 * tabs' static adapters and taps rows by name. Rows are looked up by toString, so the names
 * asserted here are the labels and display names seeded in fill.
 */
package com.share.transfer.transaction.ml.sharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.share.transfer.transaction.ml.sharing.adapters.ItemsAdapter;
import com.share.transfer.transaction.ml.sharing.fragments.AppsFragment;
import com.share.transfer.transaction.ml.sharing.fragments.FilesFragment;
import com.share.transfer.transaction.ml.sharing.fragments.MusicFragment;
import com.share.transfer.transaction.ml.sharing.fragments.PicsFragment;
import com.share.transfer.transaction.ml.sharing.fragments.VideosFragment;
import com.share.transfer.transaction.ml.sharing.model.SelectedItemsArray;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The five tabs, the dialog of picked items and sending them, with storage, media and an app put there first. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    /**
     * fill asserts that dog and cat.txt are newly created, so each test relies on this directory
     * starting without them.
     */
    private final File root = Environment.getExternalStorageDirectory();

    @Before
    public void fill() throws Exception {
        // Both resets are needed, since clearing the list alone leaves itemCount at its old value.
        SelectedItemsArray.clearSelectedItemArray();
        SelectedItemsArray.setItemCountZero();
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.cat";
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        // loadLabel returns this label, which gives the row name "Cat App".
        app.applicationInfo.nonLocalizedLabel = "Cat App";
        app.applicationInfo.sourceDir = app.applicationInfo.publicSourceDir = "/data/app/com.example.cat-1/base.apk";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "cat.jpg");
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "dog.jpg");
        media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "cat.mp4");
        media(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "cat.mp3");
        assertTrue(new File(root, "dog").mkdirs());
        assertTrue(new File(root, "dog/bone.txt").createNewFile());
        assertTrue(new File(root, "cat.txt").createNewFile());
    }

    private void media(Uri uri, String name) {
        ContentValues values = new ContentValues();
        // Only the display name is set, and that column is what the media tabs show as the row
        // name.
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        RuntimeEnvironment.getApplication().getContentResolver().insert(uri, values);
    }

    private MainActivity start(boolean mounted) {
        // The state is set before the activity is built, because the files tab checks it when it
        // first builds its list.
        ShadowEnvironment.setExternalStorageState(mounted ? Environment.MEDIA_MOUNTED : Environment.MEDIA_REMOVED);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns the root view of the first held fragment of the given class, which is the ListView
     * the tab creates. A tab with no fragment held fails the test.
     */
    private static ListView list(MainActivity a, Class<?> tab) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments())
            if (tab.isInstance(f))
                return (ListView) f.getView();
        throw new AssertionError(tab);
    }

    private static ArrayList<String> names(ListAdapter adapter) {
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++)
            names.add(adapter.getItem(i).toString());
        return names;
    }

    private static void tap(ListView list, String name) {
        // The position doubles as the row id, matching ArrayAdapter's getItemId.
        int position = names(list.getAdapter()).indexOf(name);
        // A null view is enough, since the tabs' click handlers read only the parent and the
        // position.
        list.performItemClick(null, position, position);
    }

    private static boolean picked(ListView list, String name) {
        int position = names(list.getAdapter()).indexOf(name);
        // Builds a fresh row instead of reading a visible one, so it sees the check state bound
        // from the selection store at this moment.
        return ((CheckBox) list.getAdapter().getView(position, null, list).findViewById(R.id.rowCheck)).isChecked();
    }

    @Test
    public void eachTabListsItsItemsAndATapPicksThenDrops() {
        MainActivity a = start(true);
        // The app and each media kind must appear in their own tab's adapter.
        assertTrue(names(AppsFragment.appsAdapter).contains("Cat App"));
        // Robolectric's media store answers every collection with all its rows.
        assertTrue(names(PicsFragment.picsAdapter).containsAll(Arrays.asList("cat.jpg", "dog.jpg")));
        assertTrue(names(VideosFragment.videoAdapter).contains("cat.mp4"));
        assertTrue(names(MusicFragment.musicAdapter).contains("cat.mp3"));
        // The files are sorted, so cat.txt comes before dog. The exact list shows nothing else
        // sits at the root.
        assertEquals("[cat.txt, dog]", names(FilesFragment.filesAdapter).toString());

        ListView pics = list(a, PicsFragment.class);
        // Picking dog.jpg gives a badge of 1 and a ticked box. The app, picked from another tab,
        // joins the same store for 2. Tapping dog.jpg again drops it by path, back to 1.
        tap(pics, "dog.jpg");
        assertEquals("1", MainActivity.tv_itemCount.getText().toString());
        assertTrue(picked(pics, "dog.jpg"));
        tap(list(a, AppsFragment.class), "Cat App");
        assertEquals("2", MainActivity.tv_itemCount.getText().toString());
        tap(pics, "dog.jpg");
        assertEquals("1", MainActivity.tv_itemCount.getText().toString());
        assertFalse(picked(pics, "dog.jpg"));
    }

    @Test
    public void searchFiltersEveryTabIgnoringCase() throws Exception {
        MainActivity a = start(true);
        // Sets the query without submitting it. The filters run off the main thread and post their
        // results, so the loop sleeps 20 ms and idles the looper up to 100 times, 2 seconds in
        // all, until all five adapters are filtered.
        a.searchView.setQuery("CAT", false);
        ItemsAdapter[] adapters = {AppsFragment.appsAdapter, PicsFragment.picsAdapter, VideosFragment.videoAdapter,
                MusicFragment.musicAdapter, FilesFragment.filesAdapter};
        int filtered = 0;
        for (int wait = 0; wait < 100 && filtered < adapters.length; wait++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            filtered = 0;
            for (ItemsAdapter adapter : adapters)
                if (adapter.getCount() > 0 && names(adapter).stream().allMatch(name -> name.toLowerCase().startsWith("cat")))
                    filtered++;
        }
        assertEquals(adapters.length, filtered);
    }

    @Test
    public void filesTabOpensFoldersAndBackGoesUpToTheRoot() {
        MainActivity a = start(true);
        // Tapping the folder row lists its contents. Back then returns to the root with no dialog,
        // because the files tab used the press. A second back at the root reaches the exit dialog.
        tap(list(a, FilesFragment.class), "dog");
        assertEquals("[bone.txt]", names(FilesFragment.filesAdapter).toString());
        a.onBackPressed();
        assertEquals("[cat.txt, dog]", names(FilesFragment.filesAdapter).toString());
        assertNull(ShadowDialog.getLatestDialog());
        a.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void filesTabIsEmptyWithoutStorage() {
        // With storage removed, the files tab lists nothing, even though cat.txt and dog exist.
        start(false);
        assertEquals(0, FilesFragment.filesAdapter.getCount());
    }

    @Test
    public void badgeShowsTheDialogOfPickedItems() {
        MainActivity a = start(true);
        // The badge opens the picked-items dialog. Idling lets the dialog fragment's transaction
        // run. With nothing picked, the dialog has no rows.
        a.selectedItemLinear.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getCount());
        ShadowDialog.getLatestDialog().dismiss();

        tap(list(a, PicsFragment.class), "cat.jpg");
        tap(list(a, MusicFragment.class), "cat.mp3");
        a.selectedItemLinear.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Rows follow the order of picking, since the store appends each new pick.
        assertEquals("[cat.jpg, cat.mp3]", names(((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter()).toString());
    }

    @Test
    public void sendHandsThePickedItemsToBluetooth() {
        MainActivity a = start(true);
        // With nothing picked, send only shows a toast and starts nothing.
        a.linearSend.performClick();
        assertEquals("Select Some Files", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        tap(list(a, AppsFragment.class), "Cat App");
        tap(list(a, FilesFragment.class), "cat.txt");
        a.linearSend.performClick();
        // Send starts a chooser whose EXTRA_INTENT is an ACTION_SEND_MULTIPLE aimed at the
        // Bluetooth package.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals("com.android.bluetooth", send.getPackage());
        assertEquals("application/*", send.getType());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The two picks, an app and a file, give two URIs, both under the app's own provider
        // authority.
        assertEquals(2, uris.size());
        for (Uri uri : uris)
            assertEquals("com.share.transfer.transaction.ml.sharing.provider", uri.getAuthority());
        // Sending also shows the interstitial, so it is no longer loaded.
        assertFalse(a.interstitialAd.isAdLoaded());
    }
}
