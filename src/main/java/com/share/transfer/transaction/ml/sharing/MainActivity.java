/*
 * Builds the main screen of a file-sharing app: a drawer, a five-page ViewPager of Apps, Pics,
 * Videos, Music and Files, a search bar, a send button, and a banner and an interstitial ad.
 * Tab-bar clicks, drawer items and page swipes all converge on the five tabSelected methods, which
 * recolour the tab bar, check the drawer item and move the pager. Items picked on the pages are
 * held in the static SelectedItemsArray, which this activity reads to show the count and to build
 * the send intent. Search text is pushed to the static adapters of every page fragment at once.
 */
package com.share.transfer.transaction.ml.sharing;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.navigation.NavigationView;
import com.share.transfer.transaction.ml.sharing.adapters.CustomPagerAdapter;
import com.share.transfer.transaction.ml.sharing.fragments.AppsFragment;
import com.share.transfer.transaction.ml.sharing.fragments.FilesFragment;
import com.share.transfer.transaction.ml.sharing.fragments.MusicFragment;
import com.share.transfer.transaction.ml.sharing.fragments.PicsFragment;
import com.share.transfer.transaction.ml.sharing.fragments.SelectedItemFragment;
import com.share.transfer.transaction.ml.sharing.fragments.SupportFragment;
import com.share.transfer.transaction.ml.sharing.fragments.VideosFragment;
import com.share.transfer.transaction.ml.sharing.model.SelectedItems;
import com.share.transfer.transaction.ml.sharing.model.SelectedItemsArray;

import java.io.File;
import java.util.ArrayList;

/**
 * Registers itself as the listener for all tab-bar views and for the drawer, so onClick and
 * onNavigationItemSelected dispatch on view ids and menu ids respectively.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener{

    /**
     * Appended to the store links built in onNavigationItemSelected for the share and rate items.
     */
    String pakgID ="com.share.transfer.transaction.ml.sharing";
    private DrawerLayout drawer;
    NavigationView nav;

    ViewPager viewPager;
    ImageView imageApps, imagePics, imageVideos, imageMusic, imageFiles, btnBack;
    TextView textApps, textPics, textVideos, textMusic, textFiles;
    LinearLayout selectedItemLinear, linearAppBar, linearSearchView;
    /**
     * Static and public, so it can be reached without a reference to this activity; initView fills
     * it from SelectedItemsArray.getItemCount().
     */
    public static TextView tv_itemCount;
    ImageView nav_menu, btnSearch;
    LinearLayout linearApps, linearPics, linearVideos, linearMusic, linearFiles, linearSend;
    SearchView searchView;

    /**
     * Its page order must match the APPS_TAB to FILE_TAB constants, because both the page listener
     * and the tab handlers index pages by those constants.
     */
    CustomPagerAdapter customPagerAdapter;
    /**
     * These indices must match the page order of CustomPagerAdapter. The tab and drawer handlers
     * pass them to setCurrentItem.
     */
    static final int
            APPS_TAB = 0,
            PICS_TAB = 1,
            VIDEO_TAB = 2,
            MUSIC_TAB = 3,
            FILE_TAB = 4;
    TextView btnSend, appTitle;
    ProgressDialog progressDialog;
    static String font1 = "DancingScript-Regular.otf",
            font2 = "Lobster_1.3.otf";

    AdView adView;
    InterstitialAd interstitialAd;
    /**
     * Click counters for interstitial pacing: increment for drawer items and increment2 for the
     * tab bar, each cycling 0 to 1 and back.
     */
    int increment = 0; int increment2 = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, because window features cannot be requested once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // On API 19 and up, lets the layout extend under the system bars and makes the navigation
        // bar translucent.
        if (Build.VERSION.SDK_INT >= 19) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        setContentView(R.layout.drawer_layout);
            // Must run before the search setup below, because searchView and the other view fields
            // stay null until initView assigns them.
            initView();

            // Make the search text white
            EditText editText = searchView.findViewById(R.id.search_src_text);
            editText.setTextColor(getResources().getColor(R.color.white));

            // The close button is shown only while the query is non-empty; both the search-click
            // listener and onQueryTextChange apply that rule.
            final ImageView mCloseButton = searchView.findViewById(R.id.search_close_btn);
            mCloseButton.setColorFilter(Color.WHITE);

            // Runs when the collapsed search icon is expanded, so a query left over from earlier
            // keeps its close button visible.
            searchView.setOnSearchClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String query = searchView.getQuery().toString();
                    int visibility = query.isEmpty() ? View.GONE : View.VISIBLE;
                    mCloseButton.setVisibility(visibility);
                }
            });

            // Set on query text listener
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false leaves submit handling to the SearchView's default
                    // behaviour; filtering already happens on every text change.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String query) {
                    int visibility = query.isEmpty() ? View.GONE : View.VISIBLE;
                    mCloseButton.setVisibility(visibility);
                    // Each adapter is a static field on its fragment and may still be null, so
                    // each is checked on its own and a missing one skips no other tab.
                    try{
                        if (AppsFragment.appsAdapter != null) AppsFragment.appsAdapter.getFilter().filter(query);
                        if (PicsFragment.picsAdapter != null) PicsFragment.picsAdapter.getFilter().filter(query);
                        if (VideosFragment.videoAdapter != null) VideosFragment.videoAdapter.getFilter().filter(query);
                        if (MusicFragment.musicAdapter != null) MusicFragment.musicAdapter.getFilter().filter(query);
                        if (FilesFragment.filesAdapter != null) FilesFragment.filesAdapter.getFilter().filter(query);
                        Log.d("ggg", "onQueryTextChange: "+query);}
                    catch(NullPointerException e){
                        Log.d("exex", "onQueryTextChange: Exception "+e);
                    }
                    return false;
                }
            });

        // Runs before the adapter is attached, so the Apps tab gets its highlight at startup even
        // though no page-change event has fired yet.
        if (viewPager.getCurrentItem() == APPS_TAB){
                appsTabSelected();
            }

            customPagerAdapter = new CustomPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(customPagerAdapter);
            // Keeps every page alive, so each fragment's static adapter exists while search
            // filters are applied; with 5 pages the limit is 4, and with one page or none it falls
            // back to 1.
            int offscreenPageLimit;
            if (customPagerAdapter.getCount() > 1)
                offscreenPageLimit = customPagerAdapter.getCount() - 1;
            else
                offscreenPageLimit = 1;

            viewPager.setOffscreenPageLimit(offscreenPageLimit);
            // Swipes arrive here and are routed to the matching tabSelected method; the
            // setCurrentItem call inside that method targets the page that is already current.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    switch (i){
                        case APPS_TAB:
                            appsTabSelected();
                            break;
                        case PICS_TAB:
                            picsTabSelected();
                            break;
                        case VIDEO_TAB:
                            videosTabSelected();
                            break;
                        case MUSIC_TAB:
                            musicTabSelected();
                            break;
                        case FILE_TAB:
                            fileTabSelected();
                            break;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

            // Ads are requested last, after the layout that holds the banner container has been
            // inflated.
            bannerFacebookAd();
            interstitialFacebookAd();
    }

    /**
     * Looks up every view, wires the click listeners, sets the item counter and title fonts, and
     * creates the progress dialog.
     */
    private void initView() {

        drawer = findViewById(R.id.drawer);
        viewPager = findViewById(R.id.viewpager);
        imageApps = findViewById(R.id.appsIcon);
        imagePics = findViewById(R.id.picsIcon);
        imageVideos = findViewById(R.id.videoIcon);
        imageMusic = findViewById(R.id.musicIcon);
        imageFiles = findViewById(R.id.fileIcon);
        textApps = findViewById(R.id.appsText);
        textPics = findViewById(R.id.picsText);
        textVideos = findViewById(R.id.videoText);
        textMusic = findViewById(R.id.musicText);
        textFiles = findViewById(R.id.fileText);
        selectedItemLinear = findViewById(R.id.selectedItemLinear);
        btnSend = findViewById(R.id.btnSend);
        btnSearch = findViewById(R.id.btnSearch);
        linearAppBar = findViewById(R.id.linearAppBar);
        linearSearchView = findViewById(R.id.linearSearchView);
        searchView = findViewById(R.id.searchView);
        btnBack = findViewById(R.id.btnBack);
        tv_itemCount = findViewById(R.id.tv_itemCount);
        appTitle = findViewById(R.id.appTitle);
        linearApps = findViewById(R.id.linearApps);
        linearPics = findViewById(R.id.linearPics);
        linearVideos = findViewById(R.id.linearvideos);
        linearMusic = findViewById(R.id.linearMusic);
        linearFiles = findViewById(R.id.linearFiles);
        linearSend = findViewById(R.id.linearClearSend);

        nav_menu = findViewById(R.id.nav_menu);
        nav = findViewById(R.id.nv);
        nav.setNavigationItemSelectedListener(this);

        btnBack.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        nav_menu.setOnClickListener(this);
        selectedItemLinear.setOnClickListener(this);

        linearApps.setOnClickListener(this);
        linearPics.setOnClickListener(this);
        linearVideos.setOnClickListener(this);
        linearMusic.setOnClickListener(this);
        linearFiles.setOnClickListener(this);
        linearSend.setOnClickListener(this);

        // Shows the count already held in the static selection model, so a rebuilt activity starts
        // with the current number rather than zero.
        tv_itemCount.setText(String.valueOf(SelectedItemsArray.getItemCount()));

        // Loads the typeface from assets/font/ and applies it to both the toolbar title and the
        // drawer header text.
        Typeface font2Face = Typeface.createFromAsset(getAssets(), "font/" + font2);
        appTitle.setTypeface(font2Face);
        TextView nav_headerText = nav.getHeaderView(0).findViewById(R.id.nav_headerText);
        nav_headerText.setTypeface(font2Face);

        // Created once here, shown or hidden from onPause and onResume, and dismissed in onDestroy.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading! please wait.");
    }

    @Override
    public void onClick(View view) {

        // Handles the drawer button, send, search open and close, the selected-items sheet, and
        // the five tab-bar entries.
        switch (view.getId()){
            case R.id.nav_menu:
                drawer.openDrawer(GravityCompat.START);
                break;

            case R.id.linearClearSend:
                sendByBluetooth();
                break;

            case R.id.btnSearch:
                // Acts only while the normal app bar is showing; setIconified(false) expands the
                // SearchView so it is ready for typing.
                if (linearAppBar.getVisibility() == View.VISIBLE && linearSearchView.getVisibility() == View.INVISIBLE){
                    linearAppBar.setVisibility(View.INVISIBLE);
                    linearSearchView.setVisibility(View.VISIBLE);
                    searchView.setIconified(false);
                }
                break;

            case R.id.btnBack:
                if (linearAppBar.getVisibility() == View.INVISIBLE && linearSearchView.getVisibility() == View.VISIBLE){
                    linearAppBar.setVisibility(View.VISIBLE);
                    linearSearchView.setVisibility(View.INVISIBLE);
                    // Clearing the query fires onQueryTextChange with empty text, which hides the
                    // close button and passes that empty query to each adapter's filter.
                    searchView.setQuery(null, false);
                }
                break;

            case R.id.selectedItemLinear:
                // Opens the list of currently selected items as a dialog fragment.
                SelectedItemFragment selectedItemFragment = new SelectedItemFragment();
                selectedItemFragment.show(getSupportFragmentManager(), selectedItemFragment.getTag());
                break;

            case R.id.linearApps:
                appsTabSelected();
                // Shows an interstitial on every second tab-bar tap made while an ad is loaded:
                // with increment2 at 0 the first tap raises it to 1 and the second shows the ad
                // and resets it to 0. Taps made while no ad is loaded do not count.
                if (interstitialAd.isAdLoaded()) {
                    if (increment2 == 1){
                        interstitialAd.show();
                        increment2 = 0;}
                    else
                        ++increment2;
                }
                break;

            case R.id.linearPics:
                picsTabSelected();
                if (interstitialAd.isAdLoaded()) {
                    if (increment2 == 1){
                        interstitialAd.show();
                        increment2 = 0;}
                    else
                        ++increment2;
                }
                break;

            case R.id.linearvideos:
               videosTabSelected();
                if (interstitialAd.isAdLoaded()) {
                    if (increment2 == 1){
                        interstitialAd.show();
                        increment2 = 0;}
                    else
                        ++increment2;
                }
                break;

            case R.id.linearMusic:
                musicTabSelected();
                if (interstitialAd.isAdLoaded()) {
                    if (increment2 == 1){
                        interstitialAd.show();
                        increment2 = 0;}
                    else
                        ++increment2;
                }
                break;

            case R.id.linearFiles:
               fileTabSelected();
                if (interstitialAd.isAdLoaded()) {
                    if (increment2 == 1){
                        interstitialAd.show();
                        increment2 = 0;}
                    else
                        ++increment2;
                }
                break;
        }
    }

    /**
     * Turns every selected item into a content URI and hands the whole list to the Bluetooth app
     * through a chooser. An empty selection shows a toast instead.
     */
    private void sendByBluetooth() {
        final ArrayList<Uri> filelist = new ArrayList<Uri>();
        ArrayList<SelectedItems> selectedItemsArray = SelectedItemsArray.getAllSelectedItems();
        if (!selectedItemsArray.isEmpty()){
            for (SelectedItems item : selectedItemsArray){
                try {

                    // For items from the apps page, getImgPath holds a package name; it is
                    // resolved to the installed APK's publicSourceDir, and that file is what gets
                    // sent.
                    if (item.getFragName().equals("apps")){
                    ApplicationInfo app = getPackageManager().getApplicationInfo(item.getImgPath() , 0);
                    File file  = new File(app.publicSourceDir);
                    // The authority string must match the FileProvider declared in the manifest,
                    // or getUriForFile cannot resolve the file.
                    Uri fileUri = FileProvider.getUriForFile(MainActivity.this,
                            "com.share.transfer.transaction.ml.sharing.provider",
                            file);
                    filelist.add(fileUri);}

                    else {
                        File file  = new File(item.getImgPath());
                        Uri fileUri = FileProvider.getUriForFile(MainActivity.this,
                                "com.share.transfer.transaction.ml.sharing.provider",
                                file);
                        filelist.add(fileUri);
                    }

                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }

            // ACTION_SEND_MULTIPLE with EXTRA_STREAM carries every URI in one intent, and
            // setPackage limits the chooser to the Bluetooth package.
            Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.setPackage("com.android.bluetooth");
            intent.setType("application/*");
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, filelist);
            startActivity(Intent.createChooser(intent, null));

            // Unlike tab switches, a send shows the interstitial right away whenever one is
            // loaded, without consulting either counter.
            if (interstitialAd.isAdLoaded())
                interstitialAd.show();
            else
                Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
        else
            Toast.makeText(this, "Select Some Files", Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns true only for the MEDIA_MOUNTED state, so read-only or removed storage counts as
     * absent.
     */
    public static boolean isSDCardPresent() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * Each of the five tabSelected methods colours its own tab gradientEnd and the other four
     * gradientStart, then syncs the drawer and the pager.
     */
    private void appsTabSelected() {
        imageApps.setColorFilter(getResources().getColor(R.color.gradientEnd));
        textApps.setTextColor(getResources().getColor(R.color.gradientEnd));
        imagePics.setColorFilter(getResources().getColor(R.color.gradientStart));
        textPics.setTextColor(getResources().getColor(R.color.gradientStart));
        imageVideos.setColorFilter(getResources().getColor(R.color.gradientStart));
        textVideos.setTextColor(getResources().getColor(R.color.gradientStart));
        imageMusic.setColorFilter(getResources().getColor(R.color.gradientStart));
        textMusic.setTextColor(getResources().getColor(R.color.gradientStart));
        imageFiles.setColorFilter(getResources().getColor(R.color.gradientStart));
        textFiles.setTextColor(getResources().getColor(R.color.gradientStart));
        // Keeps the drawer's checked item in step with the tab, since onNavigationItemSelected
        // returns false for page items and so never marks them itself.
        nav.setCheckedItem(R.id.apps);
        viewPager.setCurrentItem(APPS_TAB);
    }

    private void picsTabSelected() {
        imagePics.setColorFilter(getResources().getColor(R.color.gradientEnd));
        textPics.setTextColor(getResources().getColor(R.color.gradientEnd));
        imageApps.setColorFilter(getResources().getColor(R.color.gradientStart));
        textApps.setTextColor(getResources().getColor(R.color.gradientStart));
        imageVideos.setColorFilter(getResources().getColor(R.color.gradientStart));
        textVideos.setTextColor(getResources().getColor(R.color.gradientStart));
        imageMusic.setColorFilter(getResources().getColor(R.color.gradientStart));
        textMusic.setTextColor(getResources().getColor(R.color.gradientStart));
        imageFiles.setColorFilter(getResources().getColor(R.color.gradientStart));
        textFiles.setTextColor(getResources().getColor(R.color.gradientStart));
        nav.setCheckedItem(R.id.pics);
        viewPager.setCurrentItem(PICS_TAB);
    }

    private void videosTabSelected() {
        imageVideos.setColorFilter(getResources().getColor(R.color.gradientEnd));
        textVideos.setTextColor(getResources().getColor(R.color.gradientEnd));
        imageApps.setColorFilter(getResources().getColor(R.color.gradientStart));
        textApps.setTextColor(getResources().getColor(R.color.gradientStart));
        imagePics.setColorFilter(getResources().getColor(R.color.gradientStart));
        textPics.setTextColor(getResources().getColor(R.color.gradientStart));
        imageMusic.setColorFilter(getResources().getColor(R.color.gradientStart));
        textMusic.setTextColor(getResources().getColor(R.color.gradientStart));
        imageFiles.setColorFilter(getResources().getColor(R.color.gradientStart));
        textFiles.setTextColor(getResources().getColor(R.color.gradientStart));
        nav.setCheckedItem(R.id.videos);
        viewPager.setCurrentItem(VIDEO_TAB);
    }

    private void musicTabSelected() {
        imageMusic.setColorFilter(getResources().getColor(R.color.gradientEnd));
        textMusic.setTextColor(getResources().getColor(R.color.gradientEnd));
        imageApps.setColorFilter(getResources().getColor(R.color.gradientStart));
        textApps.setTextColor(getResources().getColor(R.color.gradientStart));
        imagePics.setColorFilter(getResources().getColor(R.color.gradientStart));
        textPics.setTextColor(getResources().getColor(R.color.gradientStart));
        imageVideos.setColorFilter(getResources().getColor(R.color.gradientStart));
        textVideos.setTextColor(getResources().getColor(R.color.gradientStart));
        imageFiles.setColorFilter(getResources().getColor(R.color.gradientStart));
        textFiles.setTextColor(getResources().getColor(R.color.gradientStart));
        nav.setCheckedItem(R.id.music);
        viewPager.setCurrentItem(MUSIC_TAB);
    }

    private void fileTabSelected() {
        imageFiles.setColorFilter(getResources().getColor(R.color.gradientEnd));
        textFiles.setTextColor(getResources().getColor(R.color.gradientEnd));
        imageApps.setColorFilter(getResources().getColor(R.color.gradientStart));
        textApps.setTextColor(getResources().getColor(R.color.gradientStart));
        imagePics.setColorFilter(getResources().getColor(R.color.gradientStart));
        textPics.setTextColor(getResources().getColor(R.color.gradientStart));
        imageVideos.setColorFilter(getResources().getColor(R.color.gradientStart));
        textVideos.setTextColor(getResources().getColor(R.color.gradientStart));
        imageMusic.setColorFilter(getResources().getColor(R.color.gradientStart));
        textMusic.setTextColor(getResources().getColor(R.color.gradientStart));
        nav.setCheckedItem(R.id.files);
        viewPager.setCurrentItem(FILE_TAB);
    }

    /**
     * Back is consumed by the first match in this order: close the open search bar, let a
     * SupportFragment handle it, close an open drawer, and finally ask whether to exit.
     */
    @Override
    public void onBackPressed() {
        if (linearAppBar.getVisibility() == View.INVISIBLE && linearSearchView.getVisibility() == View.VISIBLE){
            linearAppBar.setVisibility(View.VISIBLE);
            linearSearchView.setVisibility(View.INVISIBLE);
            searchView.setQuery(null, false);
        } else {
            boolean handled = false;
            // Stops at the first SupportFragment whose onBackPressed returns true; fragments of
            // other types are skipped.
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f instanceof SupportFragment)
                    handled = ((SupportFragment) f).onBackPressed();
                if (handled)
                    break;
            }

            // Reached only when no fragment consumed the press.
            if (!handled) {
                if (drawer.isDrawerOpen(GravityCompat.START))
                    drawer.closeDrawer(GravityCompat.START);
                else
                    showAlertDialog();
            }
        }
    }

    /**
     * Page items close the drawer and move the pager; the tab highlight then follows from the
     * page-change listener. The other items open external activities. A false return leaves the
     * item unmarked by the menu itself.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()){
            case R.id.apps:
                drawer.closeDrawers();
                // Moving the pager fires onPageSelected when the page changes, and that is what
                // recolours the tab bar and checks this drawer item.
                viewPager.setCurrentItem(APPS_TAB);
                if (interstitialAd.isAdLoaded()) {
                    // Uses increment, not increment2, so drawer picks and tab-bar taps are paced
                    // on separate every-second-click counts.
                    if (increment == 1){
                    interstitialAd.show();
                        increment = 0;}
                    else
                        ++increment;
                }
                break;

            case R.id.pics:
                drawer.closeDrawers();
                viewPager.setCurrentItem(PICS_TAB);
                if (interstitialAd.isAdLoaded()) {
                    if (increment == 1){
                        interstitialAd.show();
                        increment = 0;}
                    else
                        ++increment;
                }
                break;

            case R.id.videos:
                drawer.closeDrawers();
                viewPager.setCurrentItem(VIDEO_TAB);
                break;

            case R.id.music:
                drawer.closeDrawers();
                viewPager.setCurrentItem(MUSIC_TAB);
                if (interstitialAd.isAdLoaded()) {
                    if (increment == 1){
                        interstitialAd.show();
                        increment = 0;}
                    else
                        ++increment;
                }
                break;

            case R.id.files:
                drawer.closeDrawers();
                viewPager.setCurrentItem(FILE_TAB);
                if (interstitialAd.isAdLoaded()) {
                    if (increment == 1){
                        interstitialAd.show();
                        increment = 0;}
                    else
                        ++increment;
                }
                break;

            case R.id.privacy:
                // Opens the privacy page in whatever app handles ACTION_VIEW for that web address.
                String url = "https://privacy.example/privacy.html";
                Intent privacy = new Intent(Intent.ACTION_VIEW);
                privacy.setData(Uri.parse(url));
                startActivity(privacy);
                drawer.closeDrawers();
                break;

            case R.id.share:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // The shared text is the store listing address followed by pakgID.
                String shareMessage= "https://play.google.com/store/apps/details?id=";
                shareMessage = shareMessage + pakgID ;
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                startActivity(Intent.createChooser(sendIntent,"Share via"));
                Toast.makeText(this, "Sharing ....", Toast.LENGTH_SHORT).show();
                drawer.closeDrawers();
                return false;

            case R.id.rateus:
                drawer.closeDrawers();
                // Uses the market scheme so a store app on the device handles the link.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + pakgID)));
                return false;

            // Ids not listed above return true without any action.
            default:
                return true;
        }
        return false;
    }

    /**
     * Shows the progress dialog whenever the activity loses the foreground, for example while the
     * Bluetooth chooser or a store page is open.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (!progressDialog.isShowing())
        progressDialog.show();
    }

    /**
     * Hides the dialog that onPause showed once the activity is back in front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window is not left attached to a
        // destroyed activity.
        progressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Confirms the exit; "no" has a null listener and just dismisses the dialog.
     */
    private void showAlertDialog() {
        new AlertDialog.Builder(MainActivity.this)
                .setTitle("Exit?")
                .setMessage("Are you sure you want to exit the app?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The selection lives in static state that can outlive this activity, so
                        // both the count and the list are reset before finishing.
                        SelectedItemsArray.setItemCountZero();
                        SelectedItemsArray.clearSelectedItemArray();
                        finish();
                    }
                })
                .setNegativeButton(android.R.string.no, null).setIcon(R.drawable.ic_exit_to_app_black_24dp).show();

    }

    /**
     * Builds a 50dp banner from the bannerID string resource, places it in the adView container,
     * and toggles its visibility on the load result.
     */
    private void bannerFacebookAd() {
        adView = new AdView(this, getResources().getString(R.string.bannerID), AdSize.BANNER_HEIGHT_50);
        // Add the ad view to your activity layout
        LinearLayout adContainer = findViewById(R.id.adView);
        adContainer.addView(adView);

        // Create an ad listener to get notified when the ad is loaded.
        AdListener adListener = new AdListener() {
            // A failed load hides the banner so it takes up no space in the layout.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                adView.setVisibility(View.GONE);
                Log.d("ssss", "onAdLoaded: error: "+adError.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                adView.setVisibility(View.VISIBLE);
                Log.d("ssss", "onAdLoaded: adloaded");

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };
        adView.setAdListener(adListener);

        // Request an ad
        adView.loadAd();
    }

    /**
     * Creates the interstitial from the interstitialID string resource and starts loading it; the
     * click handlers and sendByBluetooth show it only when isAdLoaded is true.
     */
    private void interstitialFacebookAd() {

        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitialID));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            // Reloads after each dismissal so a fresh ad can be ready for the next time a counter
            // reaches its trigger.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                interstitialAd.loadAd();
            }

            // Retries loading after an error, so isAdLoaded can become true again later.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                interstitialAd.loadAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };
        interstitialAd.setAdListener(interstitialAdListener);

        // Start loading ad here ...
        interstitialAd.loadAd();
    }
}
