/*
 * Shows a two-column grid of wedding cards: the first six are bundled resources, and the rest are
 * matched against JPEG files in a hidden folder under the public Pictures directory, then
 * downloaded on tap if missing. onCreate seeds resourceids with the bundled ids and starts Async,
 * which scans the folder and appends the remaining ids on a background thread (getfilenames, then
 * getresourcenames). On the main thread, Async builds the adapter once, picking the ad-interleaved
 * online adapter or the offline one. A tap either puts the chosen bitmap in
 * Resource_Class.selectedcard and opens Details_Activity, or starts DownloadImage. A finished
 * download saves the file and reruns Async with click set, which then opens Details_Activity.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.activities.Details_Activity;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.activities.LaunchPage;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.activities.SplashScreenActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class Bg_Grid extends AppCompatActivity implements BgAdapterOnline.onBgClickedOnline, BgAdapteroffline.onBgClickedOffline {

    /**
     * Handed to whichever adapter Async builds; 1000 is the value before any download starts, and
     * a tap on an unstored card overwrites it with that grid position.
     */
    int lastdownload = 1000;
    private RecyclerView mRecyclerView;
    private NetworkInfo netInfo;
    /**
     * oncee lets only the first Async run build the adapter; click is set by a finished download
     * so the following Async run opens Details_Activity.
     */
    private boolean oncee = true, click;
    /**
     * Card ids in grid order; the positions the adapters report in click callbacks index into this
     * list.
     */
    private ArrayList<Integer> resourceids;
    /**
     * filenames holds base names (text before the first dot) of files in the card folder, newest
     * first; the two resourcenames lists split every card's resource entry name by whether a file
     * with that base name exists.
     */
    private ArrayList<String> filenames, resourcenamesfound, resourcenamesnotfound;
    private String name;
    Intent intent;
    private File[] listFile;
    BgAdapterOnline bgAdapterOnline;

    //Unified Native Ads
    private List<Object> mRecyclerViewItems = new ArrayList<>();
    /**
     * Parallel to mRecyclerViewItems: the card index for each card slot, and 0 for each ad slot.
     */
    private List<Object> mRecyclerViewItems_positions = new ArrayList<>();
    /**
     * An ad goes wherever index % 19 == 2, giving slots 2, 21, 40 and so on.
     */
    public static int ITEMS_PER_AD = 19;
    /**
     * Overwritten with the size of SplashScreenActivity.mNativeAds before insertUnifiedAds runs,
     * so it bounds the random ad pick.
     */
    public static int NUMBER_OF_ADS = 5;
    private ArrayList<String> allresourcenames;
    /**
     * Positions below 6 are bundled cards decoded straight from resources; positions from 6 on
     * must come from the card folder or a download.
     */
    private int downloadposition = 6;
    String cardtype;

    /**
     * Absolute paths of the folder's files, in the same newest-first order as filenames; replaced
     * on every scan.
     */
    public static ArrayList<String> filepaths;

    /**
     * Adds an anchored adaptive banner to the ad container, with its width given in dp as screen
     * pixels divided by density; for example, 1080 px at density 3.0 gives 360.
     */
    public void loadbanner() {
        FrameLayout adContainerView = findViewById(R.id.add_bannerlayout);
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        adContainerView.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();


        Display display = getWindowManager()
                .getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bg_grid);
        intent = getIntent();
        // The starting intent must carry extras; cardtype is forwarded unchanged to
        // Details_Activity.
        cardtype = intent.getExtras().getString("cardtype", null);

        Toolbar toolbar = findViewById(R.id.toolbar_frames);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Select Wedding Card");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_back);
        toolbar.setTitleTextColor(Color.parseColor("#000000"));


        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // This snapshot decides which adapter Async builds; the click handlers refresh it on each
        // tap.
        netInfo = conMgr.getActiveNetworkInfo();


        File direct = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/Wedding Card Maker/" + ".Cards/");
        // Created up front so the scan and later saves find the folder in place.
        direct.mkdirs();

        resourceids = new ArrayList<>();

        // Seeds the bundled cards; getresourcenames appends the rest when Async runs with refresh
        // true.
        for (int i = 0; i < downloadposition; i++) {
            resourceids.add(Resource_Class.weddingcards[i]);
        }

        // Scroll position 0, and refresh true so the remaining card ids are appended exactly once.
        new Async(0, true).execute();


        mRecyclerView = findViewById(R.id.recyclerView);

        RelativeLayout lay = findViewById(R.id.ad_lay);
        // The banner loads only when a network is active; otherwise its container is hidden.
        if (isOnline()) {
            loadbanner();
        } else {
            lay.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false when there is no active network, and otherwise reports whether it is connected
     * or connecting.
     */
    public boolean isOnline() {
        ConnectivityManager connMgr = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * This fills filenames and filepaths from the card folder, then matches resource names against
     * them. The click handlers share this lock, so a tap waits for the lists to be filled.
     */
    public synchronized void getfilenames(boolean bool) {
        filenames = new ArrayList<>();
        filepaths = new ArrayList<>();
        File path = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "/Wedding Card Maker/" + ".Cards/");
        // When the folder is missing, nothing is done: filenames stays empty and resource matching
        // is skipped, so resourceids keeps only the bundled cards.
        if (!(path.isDirectory())) {
        } else {
            listFile = path.listFiles();

            if (listFile != null) {

                // newest files first
                Arrays.sort(listFile, (o1, o2) -> {
                    if (o1.lastModified() > o2.lastModified()) {
                        return -1;
                    } else if (o1.lastModified() < o2.lastModified()) {
                        return +1;
                    } else {
                        return 0;
                    }
                });
            }
            if (listFile != null) {
                for (File value : listFile) {
                    String name = value.getName();
                    // Every file name must contain a dot; for example, "card12.jpg" becomes
                    // "card12", which is compared with resource entry names.
                    name = name.substring(0, name.indexOf("."));
                    filenames.add(name);
                    filepaths.add(value.getAbsolutePath());
                }
            }
            getresourcenames(bool);
        }
    }

    /**
     * Builds entry names for all cards and splits them into found and not found. With bool set, it
     * appends ids from position 6 on, stored ones first and then missing ones, each group in array
     * order. With cards 0..9 and files for 8 and 7, resourceids becomes 0..5, 7, 8, 6, 9.
     */
    public void getresourcenames(boolean bool) {
        allresourcenames = new ArrayList<>();
        resourcenamesfound = new ArrayList<>();
        resourcenamesnotfound = new ArrayList<>();
        for (int i = 0; i < Resource_Class.weddingcards.length; i++) {
            allresourcenames.add(Bg_Grid.this.getResources().getResourceEntryName(Resource_Class.weddingcards[i]));
        }

        if (filenames != null) {
            for (int i = 0; i < Resource_Class.weddingcards.length; i++) {
                if (filenames.contains(allresourcenames.get(i))) {
                    resourcenamesfound.add(allresourcenames.get(i));
                } else {
                    resourcenamesnotfound.add(allresourcenames.get(i));
                }
            }
        }


        // Reruns after a download pass false, so the grid order fixed at startup is kept and no
        // ids are added twice.
        if (bool) {

            // already downloaded cards come before the ones still to download
            for (int i = downloadposition; i < Resource_Class.weddingcards.length; i++) {
                if (filenames.contains(allresourcenames.get(i))) {
                    resourceids.add(Resource_Class.weddingcards[i]);

                }
            }

            for (int i = downloadposition; i < Resource_Class.weddingcards.length; i++) {
                if (!(filenames.contains(allresourcenames.get(i)))) {
                    resourceids.add(Resource_Class.weddingcards[i]);

                }
            }
        }


        // Rebuilt from scratch on every call: the bundled cards plus each card whose file is now
        // in the folder.
        Resource_Class.downloadedbgs.clear();

        for (int i = 0; i < downloadposition; i++) {
            Resource_Class.downloadedbgs.add(Resource_Class.weddingcards[i]);
        }


        for (int i = downloadposition; i < Resource_Class.weddingcards.length; i++) {
            if (filenames.contains(allresourcenames.get(i))) {
                Resource_Class.downloadedbgs.add(Resource_Class.weddingcards[i]);
            }
        }

    }

    /**
     * Writes the bitmap as <filename>.jpg at JPEG quality 90, replacing any file of that name. A
     * write error is only printed. The media scan runs either way. Because the base name matches
     * the resource entry name, the next scan counts the card as found.
     */
    private void SaveImageToStorage(String filename, Bitmap finalBitmap) {

        File path = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/Wedding Card Maker/" + ".Cards/");
        path.mkdirs();
        String file_name = filename + ".jpg";
        File file = new File(path, file_name);
        if (file.exists()) file.delete();
        try (FileOutputStream out = new FileOutputStream(file)) {
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null, (path1, uri) -> {
        });
    }

    /**
     * Fills the item list with indexes 0..n-1, then inserts the single shared
     * LaunchPage.adviewNative at each slot where i % 19 == 2. Each insert shifts later cards by
     * one, and the loop runs over the grown size, so 40 cards get ads at 2, 21 and 40.
     */
    private void insertUnifiedAds2(int[] wallarray) {
        for (int i = 0; i < wallarray.length; i++) {
            mRecyclerViewItems.add(i);
            mRecyclerViewItems_positions.add(i, i);
        }

        for (int i = 0; i < mRecyclerViewItems.size(); i++) {
            if (i % ITEMS_PER_AD == 2) {
                mRecyclerViewItems.add(i, LaunchPage.adviewNative);
                mRecyclerViewItems_positions.add(i, 0);
            }
        }
    }

    /**
     * Same layout as insertUnifiedAds2, but each ad slot gets a random entry from
     * SplashScreenActivity.mNativeAds. The caller has checked that the list is non-empty and set
     * NUMBER_OF_ADS to its size.
     */
    private void insertUnifiedAds(int[] wallarray) {
        for (int i = 0; i < wallarray.length; i++) {
            mRecyclerViewItems.add(i);
            mRecyclerViewItems_positions.add(i, i);
        }

        Random rand = new Random();
        for (int i = 0; i < mRecyclerViewItems.size(); i++) {
            if (i % ITEMS_PER_AD == 2) {
                mRecyclerViewItems.add(i, SplashScreenActivity.mNativeAds.get(rand.nextInt(NUMBER_OF_ADS)));
                mRecyclerViewItems_positions.add(i, 0);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar arrow acts as back, with no transition animation.
        if (id == android.R.id.home) {
            onBackPressed();
            overridePendingTransition(0, 0);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * doInBackground rescans the folder off the main thread. onPostExecute builds the grid only on
     * the first run, and on any run after a download it opens the card.
     */
    public class Async extends AsyncTask {
        int scrollpos;
        boolean refresh;

        public Async(int scrollpos, boolean refresh) {
            this.scrollpos = scrollpos;
            this.refresh = refresh;
        }


        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Object doInBackground(Object[] params) {
            getfilenames(refresh);
            return null;
        }

        @Override
        protected void onPostExecute(Object results) {

            // Later runs refresh only the data lists and do not rebuild the adapter.
            if (oncee) {

                // Uses the network state captured in onCreate, not the current one.
                if (netInfo != null && netInfo.isConnectedOrConnecting()) {
                    // Must be set before insertUnifiedAds, which draws random indexes below this
                    // count.
                    NUMBER_OF_ADS = SplashScreenActivity.mNativeAds.size();
                    if (SplashScreenActivity.mNativeAds.size() > 0) {

                        insertUnifiedAds(Resource_Class.weddingcards);
                        bgAdapterOnline = new BgAdapterOnline(Bg_Grid.this, mRecyclerViewItems, mRecyclerViewItems_positions, resourceids, lastdownload, resourcenamesfound, downloadposition);
                        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2);
                        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {

                                // Ad rows take both columns and card cells take one.
                                switch (bgAdapterOnline.getItemViewType(position)) {
                                    case BgAdapterOnline.UNIFIED_NATIVE_AD_VIEW_TYPE:
                                        // ad items span both columns, media items a single column
                                        return 2;
                                    case BgAdapterOnline.MENU_ITEM_VIEW_TYPE:
                                        return 1;
                                    default:
                                        return -1;
                                }
                            }
                        });

                        mRecyclerView.setLayoutManager(layoutManager);
                        mRecyclerView.setAdapter(bgAdapterOnline);

                    } else {

                        // Falls back to the single ad held by LaunchPage when no preloaded native
                        // ads exist.
                        if (LaunchPage.isNativeInstall) {
                            insertUnifiedAds2(Resource_Class.weddingcards);
                            bgAdapterOnline = new BgAdapterOnline(Bg_Grid.this, mRecyclerViewItems, mRecyclerViewItems_positions, resourceids, lastdownload, resourcenamesfound, downloadposition);
                            GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2);
                            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                @Override
                                public int getSpanSize(int position) {

                                    switch (bgAdapterOnline.getItemViewType(position)) {
                                        case BgAdapterOnline.UNIFIED_NATIVE_AD_VIEW_TYPE:
                                            // ad items span both columns, media items a single column
                                            return 2;
                                        case BgAdapterOnline.MENU_ITEM_VIEW_TYPE:
                                            return 1;
                                        default:
                                            return -1;
                                    }
                                }
                            });


                            mRecyclerView.setLayoutManager(layoutManager);
                            mRecyclerView.setAdapter(bgAdapterOnline);

                        } else {
                            // With no ad to show, the plain adapter is used even though a network
                            // is active.
                            GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2);
                            mRecyclerView.setLayoutManager(layoutManager);
                            mRecyclerView.setAdapter(new BgAdapteroffline(Bg_Grid.this, resourceids, lastdownload, resourcenamesfound, downloadposition));
                        }

                    }

                } else {
                    GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2);
                    mRecyclerView.setLayoutManager(layoutManager);
                    mRecyclerView.setAdapter(new BgAdapteroffline(Bg_Grid.this, resourceids, lastdownload, resourcenamesfound, downloadposition));
                    // Only this branch restores a scroll position; the callers in this class pass
                    // 0.
                    mRecyclerView.scrollToPosition(scrollpos);
                }
                oncee = false;
            }

            // The downloaded bitmap is already in Resource_Class.selectedcard, so this only starts
            // the detail screen.
            if (click) {
                Intent intent = new Intent(Bg_Grid.this, Details_Activity.class);
                intent.putExtra("cardtype", cardtype);
                startActivity(intent);
                overridePendingTransition(R.anim.zoom_enter, R.anim.fadeout);
            }
        }
    }

    @Override
    public synchronized void onBgClickedOnline(int position) {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        netInfo = conMgr.getActiveNetworkInfo();
        if (position < downloadposition) {
            Resource_Class.selectedcard = BitmapFactory.decodeResource(getResources(), resourceids.get(position));

            Intent intent = new Intent(this, Details_Activity.class);
            intent.putExtra("cardtype", cardtype);
            startActivity(intent);
            overridePendingTransition(R.anim.zoom_enter, R.anim.fadeout);
        } else {
            // The entry name plus ".jpg" is both the file name in the folder and the download path
            // segment.
            name = getResources().getResourceEntryName(resourceids.get(position)) + ".jpg";
            if (filenames.contains(name.substring(0, name.indexOf(".")))) {
                Resource_Class.selectedcard = BitmapFactory.decodeFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Wedding Card Maker/.Cards/" + name);
                Intent intent = new Intent(this, Details_Activity.class);
                intent.putExtra("cardtype", cardtype);
                startActivity(intent);
                overridePendingTransition(R.anim.zoom_enter, R.anim.fadeout);
            } else {
                lastdownload = position;
                if (netInfo != null && netInfo.isConnectedOrConnecting()) {
                    // The remote address is the shared cards base plus the file name and a fixed
                    // query suffix.
                    String url = Resource_Class.cardsurl + name + "?alt=media&token";
                    System.out.println("Urlllllllll=" + url);
                    // The entry name without an extension is passed so SaveImageToStorage adds
                    // ".jpg" itself.
                    new DownloadImage(url, getResources().getResourceEntryName(resourceids.get(position))).execute();
                } else {
                    Toast.makeText(this, "No internet Connection, Please Enable Mobile data/WIFI.", Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    @Override
    public synchronized void onBgClickedOffline(int position) {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        netInfo = conMgr.getActiveNetworkInfo();
        if (position < downloadposition) {
            Resource_Class.selectedcard = BitmapFactory.decodeResource(getResources(), resourceids.get(position));

            Intent intent = new Intent(this, Details_Activity.class);
            intent.putExtra("cardtype", cardtype);
            startActivity(intent);
            overridePendingTransition(R.anim.zoom_enter, R.anim.fadeout);
        } else {
            name = getResources().getResourceEntryName(resourceids.get(position)) + ".jpg";
            if (filenames.contains(name.substring(0, name.indexOf(".")))) {
                Resource_Class.selectedcard = BitmapFactory.decodeFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Wedding Card Maker/.Cards/" + name);
                Intent intent = new Intent(this, Details_Activity.class);
                intent.putExtra("cardtype", cardtype);
                startActivity(intent);
                overridePendingTransition(R.anim.zoom_enter, R.anim.fadeout);
            } else {
                lastdownload = position;
                if (netInfo != null && netInfo.isConnectedOrConnecting()) {
                    String url = Resource_Class.cardsurl + name + "?alt=media&token";
                    System.out.println("Urlllllllll=" + url);
                    new DownloadImage(url, getResources().getResourceEntryName(resourceids.get(position))).execute();
                } else {
                    Toast.makeText(this, "No internet Connection, Please Enable Mobile data/WIFI.", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    /**
     * Fetches one card image from its URL off the main thread, and on success stores it under the
     * given entry name.
     */
    private class DownloadImage extends AsyncTask<Void, Void, Bitmap> {

        ProgressDialog progressDialog;
        String url;
        String name;

        public DownloadImage(String url, String name) {
            this.url = url;
            this.name = name;
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(Void... params) {


            // The stream is closed by try-with-resources whether decoding succeeds or throws.
            try (InputStream in = new URL(url).openStream()) {
                // If the download or decode fails, null is returned.
                return BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        protected void onPostExecute(Bitmap result) {
            // Only a card that came is saved; a failed download leaves the entry undownloaded.
            if (result == null) {
                return;
            }
            // Saving first means the rerun of Async finds the new file. refresh false keeps the
            // grid order, and click makes that run open the card.
            SaveImageToStorage(name, result);
            Resource_Class.selectedcard = result;
            click = true;
            new Async(0, false).execute();
        }
    }
}
