/*
 * Lists the wedding cards the app has saved in the shared image store in a two-column grid, and
 * lets the user open, share or delete them. On create it reads the "Creations" image bucket twice:
 * once on the main thread into Media objects, used for opening and deleting, and once on a worker
 * thread into file paths, used for sharing, deleting and the empty check. After the worker
 * finishes, the grid is built on the main thread. Both lists are reversed and read by the same
 * index. When there is a network and native ads are available, ad slots are mixed into the grid
 * items; otherwise a plain adapter is used, and present_status records which adapter holds the
 * selection. A long-click opens a selection action mode whose menu shares or deletes the chosen
 * cards, and after a delete the screen is reopened so both lists are read again.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.creations;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.KprogressHUD.KProgressHUD;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.R;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.activities.LaunchPage;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.activities.SplashScreenActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Creations extends AppCompatActivity {
    /**
     * Request code passed to startIntentSenderForResult for the system delete prompt, and matched
     * again in onActivityResult.
     */
    private static final int REQUEST_PERMISSION_DELETE = 101;
    /**
     * Static, so it outlives this screen and is shared by every instance. DownloadBg clears and
     * refills it on a worker thread, and creationsdata reverses it so its indices line up with
     * framesMediaList.
     */
    public static ArrayList<String> creationPaths = new ArrayList<String>();
    static File[] listFile;
    private FrameLayout frameLayout;
    /**
     * Name of the private preferences file opened into preftext in onCreate.
     */
    public final String PREFERENCE_NAME_RATE_DAILOG = "rate_dailog_";
    SharedPreferences preftext;
    KProgressHUD kProgressHUD;
    /**
     * Reused for each share: it is emptied and refilled with one URI per selected card before the
     * send intent is built.
     */
    ArrayList<Uri> imageUriArray = new ArrayList<Uri>();
    ArrayList<Integer> selectespositions = new ArrayList<>();
    RelativeLayout ad_lay;
    TextView textviewempty;
    ImageView no_images;
    /**
     * Holds "online" when the grid uses CreationsAdapterOnline and "offline" when it uses
     * CreationsAdapterOffline. The action-mode code reads it to choose which adapter holds the
     * selection. It stays null until creationsdata runs.
     */
    String present_status;
    private NetworkInfo activeNetwork;
       /**
        * Returns true only when the system reports an active network that is connected or
        * connecting. A null active network yields false. The result chooses between the ad layouts
        * and the plain one.
        */
       public  boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every step below sits in one try, so an exception at any step is printed and the later
        // steps are skipped, leaving the screen only partly set up.
        try {
            setContentView(R.layout.activity_gallery);
        ad_lay = (RelativeLayout) findViewById(R.id.ad_lay);
        // Without a network, the ad area is hidden instead of requesting a banner.
        if(isOnline()) {
        loadbanner();
    }
    else
    {
        ad_lay.setVisibility(View.GONE);
    }

            // Fills framesMediaList synchronously on the main thread, before the worker in
            // DownloadBg fills creationPaths.
            create();


        // Paired with the reversal of creationPaths in creationsdata, so one index picks the same
        // card in both lists as long as both queries return rows in the same order.
        Collections.reverse(framesMediaList);
        kProgressHUD = KProgressHUD.create(Creations.this)
                .setStyle(KProgressHUD.Style.SPIN_DETERMINATE)
                .setCancellable(false)
                .setLabel("Loading Cards...")
                .setDimAmount(0.5f);


        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The worker posts creationsdata back to the main looper, and that message cannot run
        // until this onCreate returns. So the views looked up below, textviewempty and
        // mRecyclerView, are assigned before creationsdata touches them.
        DownloadBg();

        no_images = (ImageView) findViewById(R.id.no_images);
        // The empty-state image is a square a third of the screen width; for example, a 1080 px
        // wide screen gives 360 by 360 px.
        no_images.getLayoutParams().width = metrics.widthPixels / 3;
        no_images.getLayoutParams().height = metrics.widthPixels / 3;


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Get the support ActionBar
        ActionBar ab = getSupportActionBar();

        // Set the ActionBar title
        ab.setTitle("Saved Cards");

        // Show the Up button in the action bar.
        ab.setDisplayHomeAsUpEnabled(true);

        // Set the Home icon
        ab.setHomeAsUpIndicator(R.drawable.arrow_back); // arrow sign
        toolbar.setTitleTextColor(Color.parseColor("#000000"));

        textviewempty = (TextView) findViewById(R.id.textempty);
        preftext = Creations.this.getSharedPreferences(PREFERENCE_NAME_RATE_DAILOG, Context.MODE_PRIVATE);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        }


        catch (Exception e)
        {
            e.printStackTrace();
        }

    }
    /**
     * Builds an anchored adaptive banner whose width in dp is the screen width in pixels divided
     * by the density. For example, 1080 px at density 3.0 gives a 360 dp banner. The banner is
     * added to its container and then starts loading.
     */
    public void loadbanner() {
        FrameLayout adContainerView = findViewById(R.id.add_bannerlayout);
// Create an ad view.
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        adContainerView.addView(adView);


// Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
// Get the screen width in DP to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // The cast truncates, so 1080 / 2.625 = 411.4 becomes 411 dp.
        int adWidth = (int) (widthPixels / density);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(Creations.this, adWidth));



        adView.loadAd(adRequest);
    }

    /**
     * Rebuilt from the current selection each time an action-mode item is clicked, handed to
     * deleteMediaBulk on delete, and cleared after the delete confirm button runs.
     */
    private final ArrayList<Media> selectedListForDeletion = new ArrayList<>();

    /**
     * Queries the shared image store for rows whose bucket display name is "Creations" and keeps
     * those that isSavedCard accepts. For each kept row it appends a Media to framesMediaList
     * holding the row's content URI, display name and id. No sort order is passed, so rows come in
     * the provider's default order. Any exception ends the scan but keeps the items already added.
     */
    public void create() {
        try {
            String[] projection = {
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.DATA
            };
            String selection = MediaStore.Images.Media.BUCKET_DISPLAY_NAME + "=? ";
            String selectionArgs[] = {"Creations"};
            Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);
            if (cursor != null) {
                // Walks the cursor by absolute position, so each row is visited once whatever the
                // cursor's starting point.
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    String fileName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                    // The same test as in DownloadBg, so framesMediaList and creationPaths hold the
                    // same images.
                    if (isSavedCard(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)))) {
                        long imageId = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                        // The content URI is built from the row id rather than the file path; this
                        // is the form createDeleteRequest and the viewer receive.
                        Uri uri = ContentUris.withAppendedId(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);
                        Media media = new Media();
                        media.setUriString(uri.toString());
                        media.setName(fileName);
                        media.setId(imageId);
                        framesMediaList.add(media);
                        try {
                            @SuppressWarnings("deprecation")
                            Bitmap bMap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(framesMediaList.get(0).getUriString()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                cursor.close();
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Whether the image at this path is a saved card: under Wedding Card Maker/Creations, with a
     * case-sensitive extension test, so a name ending in ".JPG" is not listed.
     */
    private static boolean isSavedCard(String path) {
        // A null path throws NullPointerException here, and both callers catch it, which ends
        // their scan.
        return path.contains("Wedding Card Maker/Creations") && (path.endsWith(".jpg") || path.endsWith(".jpeg") || path.endsWith(".png"));
    }

    /**
     * On Android 11 (API 30) and later, returns a system prompt that deletes all the given content
     * URIs at once. Below that API level, or if building the request throws, it returns null, and
     * callers fall back to their own cleanup.
     */
    public IntentSender deleteMediaBulk(List<Media> mediaList) {
        try {
            // Create a collection of uris for deletion
            List<Uri> uriList = new ArrayList<>();
            for (Media media : mediaList) {
                uriList.add(Uri.parse(media.getUriString()));
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // createDeleteRequest wraps a PendingIntent that the user must confirm; nothing is
                // deleted until then.
                return MediaStore.createDeleteRequest(getContentResolver(), uriList).getIntentSender();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Starts a new Creations with CLEAR_TOP and finishes this one, so the lists are read again
     * from the image store.
     */
    private void sendDeletedList() {
     try {
        Intent intent = new Intent(getApplicationContext(), Creations.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
     }

     catch (Exception e)
    {
        e.printStackTrace();
    }
    }

    /**
     * Handles the return from the system delete prompt. Only an approved prompt for
     * REQUEST_PERMISSION_DELETE is acted on; a cancelled prompt or any other request is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PERMISSION_DELETE && resultCode == RESULT_OK) {
            try {
                // The screen is reopened only when this call returns null, which happens below API
                // 30 or when building the request throws.
                IntentSender intentSender = deleteMediaBulk(selectedListForDeletion);
                if (intentSender == null) {
                    // Perform local cleanup
                    sendDeletedList();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Grid data for the ad layouts: an Integer card index for each card, with native-ad objects
     * inserted at ad slots.
     */
    private final List<Object> mRecyclerViewItems = new ArrayList<>();
    /**
     * Runs parallel to mRecyclerViewItems: the card index at each grid position, with 0 at every
     * ad slot.
     */
    private final List<Integer> mRecyclerViewItems_positions = new ArrayList<>();
    private final ArrayList<Media> framesMediaList = new ArrayList<>();
    int ITEMS_PER_AD = 13; // an ad slot at every position where index % 13 == 2
    int NUMBER_OF_ADS = 5; // number of loaded native ads to pick from

    /**
     * First appends card indices 0 to n-1 to both lists, then walks the growing list and inserts
     * an ad at each index i where i % 13 == 2. With four cards the items become [0, 1, ad, 2, 3]
     * and the positions [0, 1, 0, 2, 3]. Fewer than three cards get no ad, and later slots at 15,
     * 28 and so on count the ads already inserted.
     */
    private void insertUnifiedAds() {
        // Loop through the images and add them to the data.
        for (int i = 0; i < creationPaths.size(); i++) {
            mRecyclerViewItems.add(i);
            // The insert index i equals the current size, so add(index, element) appends i.
            mRecyclerViewItems_positions.add(i, i);
        }
        Random rand = new Random();
        for (int i = 0; i < mRecyclerViewItems.size(); i++) {
            if ((i % ITEMS_PER_AD == 2)) {
                // Picks one of the loaded native ads at random. NUMBER_OF_ADS is set to their
                // count beforehand, and creationsdata calls this only when that count is above
                // zero.
                mRecyclerViewItems.add(i, SplashScreenActivity.mNativeAds.get(rand.nextInt(NUMBER_OF_ADS)));
                mRecyclerViewItems_positions.add(i, 0);
            }
        }
    }

    /**
     * Builds the same layout as insertUnifiedAds, but every ad slot holds the single ad object
     * from LaunchPage.adviewNative.
     */
    private void insertUnifiedAds2() {
        // Loop through the images and add them to the data.
        for (int i = 0; i < creationPaths.size(); i++) {
            mRecyclerViewItems.add(i);
            mRecyclerViewItems_positions.add(i, i);
        }
        for (int i = 0; i < mRecyclerViewItems.size(); i++) {
            if ((i % ITEMS_PER_AD == 2)) {
                mRecyclerViewItems.add(i, LaunchPage.adviewNative);
                mRecyclerViewItems_positions.add(i, 0);
            }
        }
    }


    private CreationsAdapterOnline creationsAdapterOnline;
    private CreationsAdapterOffline creationsAdapterOffline;


    /**
     * Builds the grid once creationPaths is filled; with no cards it shows the empty-state image
     * and text instead. Otherwise it chooses one of three setups: random splash-screen native ads
     * when online and any are loaded, the single launch-page ad when online and
     * LaunchPage.isNativeInstall is set, or else the plain offline adapter. Each setup records
     * present_status.
     */
    private void creationsdata() {

        if (creationPaths.size() != 0) {
            // Runs on the main thread after the worker has finished appending, so this reversal
            // cannot overlap the worker's writes.
            Collections.reverse(creationPaths);
            ad_lay.setVisibility(View.VISIBLE);
            textviewempty.setVisibility(View.GONE);
            no_images.setVisibility(View.GONE);
            if (isOnline()) {
                // NUMBER_OF_ADS is overwritten with the count of native ads loaded by the splash
                // screen, which bounds the random pick in insertUnifiedAds.
                NUMBER_OF_ADS = SplashScreenActivity.mNativeAds.size();
                if (NUMBER_OF_ADS > 0) {
                    insertUnifiedAds();
                    creationsAdapterOnline = new CreationsAdapterOnline(new CreationsAdapterOnline.MenuItemViewHolder.ClickListener() {
                        @Override
                        public void onItemClicked(int position) {
                            // While an action mode is open, a tap toggles selection instead of
                            // opening the card.
                            if (actionMode != null) {
                                toggleSelectiononline(position);
                            } else {
                                Intent intent = new Intent(getApplicationContext(), ImageViewer.class);

                                Bundle bundle = new Bundle();
                                // The adapter position indexes framesMediaList directly. The Media
                                // goes to ImageViewer as a parcelable, along with the same
                                // position and "gallery" as the source.
                                Media media = framesMediaList.get(position);
                                bundle.putParcelable("media_object", media);
                                intent.putExtras(bundle);
                                intent.putExtra("position", position);
                                intent.putExtra("from", "gallery");
                                startActivity(intent);

                            }
                        }

                        @Override
                        public boolean onItemLongClicked(int position) {
                            if (actionMode == null) {
                                // The first long-click opens the action mode, whose subtitle
                                // starts at one selected item; later long-clicks only toggle.
                                actionMode = startSupportActionMode(actionModeCallback);
                            }

                            toggleSelectiononline(position);
                            return true;
                        }
                    }, this, mRecyclerViewItems, mRecyclerViewItems_positions);


                    // Two columns; the span lookup below lets an ad row take both.
                    GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 2);
                    manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                        @Override
                        public int getSpanSize(int position) {
                            // A card takes one of the two columns.
                            switch (creationsAdapterOnline.getItemViewType(position)) {
                                case CreationsAdapterOnline.MENU_ITEM_VIEW_TYPE:
                                    return 1;
                                case CreationsAdapterOnline.UNIFIED_NATIVE_AD_VIEW_TYPE:
                                    // ads take the full row
                                    return 2;
                                default:
                                    return -1;
                            }
                        }
                    });
                    mRecyclerView.setLayoutManager(manager);
                    mRecyclerView.setAdapter(creationsAdapterOnline);
                    present_status = "online";
                } else {
                    // No splash ads are loaded, so this falls back to the single launch-page ad
                    // when LaunchPage.isNativeInstall is set.
                    if (LaunchPage.isNativeInstall) {
                        insertUnifiedAds2();
                        creationsAdapterOnline = new CreationsAdapterOnline(new CreationsAdapterOnline.MenuItemViewHolder.ClickListener() {
                            @Override
                            public void onItemClicked(int position) {
                                if (actionMode != null) {
                                    toggleSelectiononline(position);
                                } else {
                                    Intent intent = new Intent(getApplicationContext(), ImageViewer.class);

                                    Bundle bundle = new Bundle();
                                    Media media = framesMediaList.get(position);
                                    bundle.putParcelable("media_object", media);
                                    intent.putExtras(bundle);
                                    intent.putExtra("position", position);

                                    intent.putExtra("from", "gallery");
                                    startActivity(intent);

                                }
                            }

                            @Override
                            public boolean onItemLongClicked(int position) {
                                if (actionMode == null) {
                                    actionMode = startSupportActionMode(actionModeCallback);
                                }

                                toggleSelectiononline(position);
                                return true;
                            }
                        }, this, mRecyclerViewItems, mRecyclerViewItems_positions);


                        GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 2);
                        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                            @Override
                            public int getSpanSize(int position) {
                                switch (creationsAdapterOnline.getItemViewType(position)) {
                                    case CreationsAdapterOnline.MENU_ITEM_VIEW_TYPE:
                                        return 1;
                                    case CreationsAdapterOnline.UNIFIED_NATIVE_AD_VIEW_TYPE:
                                        // ads take the full row
                                        return 2;
                                    default:
                                        return -1;
                                }
                            }
                        });
                        mRecyclerView.setLayoutManager(manager);
                        mRecyclerView.setAdapter(creationsAdapterOnline);
                        present_status = "online";
                    } else {
                        // No ad of either kind: a plain two-column grid with no span lookup.
                        GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 2);
                        mRecyclerView.setLayoutManager(manager);

                        //create custom adapter object
                        creationsAdapterOffline = new CreationsAdapterOffline(new CreationsAdapterOffline.MenuItemViewHolder.ClickListener() {
                            @Override
                            public void onItemClicked(int position) {
                                if (actionMode != null) {
                                    toggleSelectionoffline(position);
                                } else {
                                    Intent intent = new Intent(getApplicationContext(), ImageViewer.class);

                                    Bundle bundle = new Bundle();
                                    Media media = framesMediaList.get(position);
                                    bundle.putParcelable("media_object", media);
                                    intent.putExtras(bundle);
                                    intent.putExtra("position", position);

                                    intent.putExtra("from", "gallery");
                                    startActivity(intent);

                                }
                            }

                            @Override
                            public boolean onItemLongClicked(int position) {
                                if (actionMode == null) {
                                    actionMode = startSupportActionMode(actionModeCallback);
                                }
                                toggleSelectionoffline(position);
                                return true;
                            }
                        }, this);

                        mRecyclerView.setAdapter(creationsAdapterOffline);
                        present_status = "offline";
                    }
                }
            } else {

                // Offline: the plain adapter, with no ad items.
                GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 2);
                mRecyclerView.setLayoutManager(manager);

                //create custom adapter object
                creationsAdapterOffline = new CreationsAdapterOffline(new CreationsAdapterOffline.MenuItemViewHolder.ClickListener() {
                    @Override
                    public void onItemClicked(int position) {
                        if (actionMode != null) {
                            toggleSelectionoffline(position);
                        } else {
                            Intent intent = new Intent(getApplicationContext(), ImageViewer.class);

                            Bundle bundle = new Bundle();
                            Media media = framesMediaList.get(position);
                            try {
                                // Decodes the tapped image and prints its position and URI before
                                // opening the viewer; a read failure is printed and the viewer
                                // still opens.
                                Bitmap bMap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(framesMediaList.get(position).getUriString()));
                                System.out.println("position " + position + " framesMediaList " + framesMediaList.get(position).getUriString() + bMap);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            bundle.putParcelable("media_object", media);
                            intent.putExtras(bundle);
                            intent.putExtra("position", position);
                            intent.putExtra("from", "gallery");
                            startActivity(intent);

                        }
                    }

                    @Override
                    public boolean onItemLongClicked(int position) {

                        if (actionMode == null) {
                            actionMode = startSupportActionMode(actionModeCallback);

                        }
                        toggleSelectionoffline(position);
                        return true;
                    }
                }, this);

                mRecyclerView.setAdapter(creationsAdapterOffline);
                present_status = "offline";
            }

        } else {
            // Empty state: creationPaths is empty, which also covers a worker query that found no
            // rows or failed.
            no_images.setVisibility(View.VISIBLE);
            textviewempty.setVisibility(View.VISIBLE);
        }

    }
    private RecyclerView mRecyclerView;
    /**
     * Reads the file paths of the saved cards off the main thread, then posts creationsdata to the
     * main thread because it changes views. Each call creates a new single-thread executor.
     */
    private void DownloadBg() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        executor.execute(() -> {
            //Background work here
            creationPaths.removeAll(creationPaths);
            String[] FILE = {MediaStore.Images.Media.DATA};
            // The same bucket as in create(), so both lists come from the same rows.
            Cursor cursor = Creations.this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, FILE, MediaStore.Images.Media.BUCKET_DISPLAY_NAME + "=? ", new String[]{"Creations"}, null);

            try {
                if (cursor != null) {
                    // On an empty cursor moveToFirst returns false, so the getString below throws;
                    // the exception is printed and creationPaths stays empty. A null cursor ends
                    // the same way, through a NullPointerException.
                    cursor.moveToFirst();
                }

                // The do/while reads a row before checking moveToNext, which is why the cursor
                // must first be placed on row 0.
                do {
                    String filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    // Keeps only saved cards, with the same test as create().
                    if (isSavedCard(filePath)) {

                        creationPaths.add(filePath);

                    }
                } while (cursor.moveToNext());

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closes the cursor on both the normal path and the failing path.
                if (cursor != null) {
                    cursor.close();
                }
            }
            // Posted whether the read succeeded or failed, so either the grid or the empty state
            // is shown.
            handler.post(() -> {
                //UI Thread work here
                try {
                    creationsdata();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        });
        // The queued task still runs; the thread ends after it.
        executor.shutdown();

    }

    /**
     * Non-null while the selection action mode is open; the click listeners test it to choose
     * between toggling selection and opening a card.
     */
    private ActionMode actionMode;
    private final ActionModeCallback actionModeCallback = new ActionModeCallback();

    /**
     * Drives the selection bar: its menu shares or deletes the selected cards, and closing the bar
     * clears the selection.
     */
    private class ActionModeCallback implements ActionMode.Callback {

        @SuppressWarnings("unused")
        private final String TAG = ActionModeCallback.class.getSimpleName();

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Inflate a menu resource providing context menu items
            mode.setTitle("Select Items");
            // The mode starts only from a long-click that selects one card, so the subtitle begins
            // at one.
            mode.setSubtitle("" + 1 + " item selected");
            mode.getMenuInflater().inflate(R.menu.gallery_menu, menu);
            return true;
        }


        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returns false because the menu never changes after creation, so invalidate in the
            // toggle methods does not rebuild it.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            int id = item.getItemId();
            ArrayList<String> selectedDeletionImages = new ArrayList<>();
            // Each click rebuilds both selection lists from the adapter in use. File paths come
            // from creationPaths and Media objects from framesMediaList, both looked up by the
            // adapter's selected indices.
            selectedListForDeletion.clear();

            if (present_status.equals("online")) {

                for (int i = 0; i < creationsAdapterOnline.getSelectedItems().size(); i++) {
                    selectedDeletionImages.add(creationPaths.get(creationsAdapterOnline.getSelectedItems().get(i)));
                    selectedListForDeletion.add(framesMediaList.get(creationsAdapterOnline.getSelectedItems().get(i)));
                }
            } else {
                for (int i = 0; i < creationsAdapterOffline.getSelectedItems().size(); i++) {
                    selectedDeletionImages.add(creationPaths.get(creationsAdapterOffline.getSelectedItems().get(i)));
                    selectedListForDeletion.add(framesMediaList.get(creationsAdapterOffline.getSelectedItems().get(i)));
                }
            }

            int count1 = selectedDeletionImages.size();

            if (id == R.id.delete1) {

                final Dialog dialog = new Dialog(Creations.this);
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_dialog_completed);
                dialog.setCancelable(false);
                TextView textView1 = (TextView) dialog.findViewById(R.id.dialouge_text);
                // One image gets the singular question; otherwise the count is put into the text,
                // for example "delete this 3 images?".
                if (count1 == 1) {
                    textView1.setText(Html.fromHtml("<font color='#000000'>Are you sure you want to delete this image?</font>"));
                } else {
                    textView1.setText(Html.fromHtml("<font color='#000000'> Are you sure you want to delete this </font></font><font color='#000000'>" + count1 + "<font color='#000000'> images? </font>"));
                }


                dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
                // On API 30 and later, starts the system delete prompt, whose result arrives in
                // onActivityResult. Below that, it deletes the files directly, asks the media
                // scanner to rescan each path so the store drops it, and reopens the screen.
                dialog.findViewById(R.id.positive_button).setOnClickListener(v -> {
                    dialog.cancel();
                    IntentSender intentSender = deleteMediaBulk(selectedListForDeletion);
                    if (intentSender != null) {
                        try {
                            startIntentSenderForResult(intentSender, REQUEST_PERMISSION_DELETE, null, 0, 0, 0, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        for (int i = 0; i < selectedDeletionImages.size(); i++) {
                            new File(selectedDeletionImages.get(i)).delete();
                            Creations.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(selectedDeletionImages.get(i)))));
                        }
                        Intent intent = new Intent(getApplicationContext(), Creations.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        mode.finish();
                        finish();
                    }
                    // Cleared after either branch, once the system prompt has started or the
                    // direct delete has run.
                    selectedListForDeletion.clear();
                });


                // Cancel only closes the dialog; the action mode and the selection stay.
                dialog.findViewById(R.id.negative_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                dialog.show();

            } else if (id == R.id.share1) {
                //Share button pressed..
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    imageUriArray.removeAll(imageUriArray);
                    for (int i = 0; i < selectedDeletionImages.size(); i++) {
                        imageUriArray.add(FileProvider.getUriForFile(Creations.this, "com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.provider", new File(selectedDeletionImages.get(i))));
                    }
                } else {
                    imageUriArray.removeAll(imageUriArray);
                    for (int i = 0; i < selectedDeletionImages.size(); i++) {
                        imageUriArray.add(Uri.fromFile(new File(selectedDeletionImages.get(i))));
                    }
                }
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUriArray);
                sendIntent.setType("image/*");
                startActivity(Intent.createChooser(sendIntent, "Share images to.."));
                // Closing the mode after sharing clears the selection through onDestroyActionMode.
                mode.finish();
            }
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Clears the selection on whichever adapter present_status names, then resets
            // actionMode so the next long-click starts a new mode.
            if (present_status.equals("online"))
                creationsAdapterOnline.clearSelection();
            else
                creationsAdapterOffline.clearSelection();
            actionMode = null;
        }
    }
        /**
         * Toggles one item in the online adapter and updates the bar. At zero selected it ends the
         * mode, which clears the selection through onDestroyActionMode. At one or more it shows
         * the count, for example "2 items selected". The whole grid is redrawn each time so the
         * selection marks follow.
         */
        private void toggleSelectiononline ( int position){
            creationsAdapterOnline.toggleSelection(position);
            int count = creationsAdapterOnline.getSelectedItemCount();

            if (count == 0) {
                actionMode.finish();
                creationsAdapterOnline.notifyDataSetChanged();
            } else if (count == 1) {
                actionMode.setSubtitle("" + count + " item selected");
                creationsAdapterOnline.notifyDataSetChanged();
            } else {
                actionMode.setSubtitle("" + count + " items selected");
                actionMode.invalidate();
                creationsAdapterOnline.notifyDataSetChanged();

            }

        }
        /**
         * Same steps as toggleSelectiononline, applied to the offline adapter.
         */
        private void toggleSelectionoffline ( int position){
            creationsAdapterOffline.toggleSelection(position);
            int count = creationsAdapterOffline.getSelectedItemCount();

            if (count == 0) {
                actionMode.finish();
                creationsAdapterOffline.notifyDataSetChanged();
            } else if (count == 1) {
                actionMode.setSubtitle("" + count + " item selected");
                creationsAdapterOffline.notifyDataSetChanged();
            } else {
                actionMode.setSubtitle("" + count + " items selected");
                actionMode.invalidate();
                creationsAdapterOffline.notifyDataSetChanged();

            }


        }

        /**
         * Defers entirely to the default back handling, which finishes this screen.
         */
        @Override
        public void onBackPressed () {


            super.onBackPressed();

        }



    /**
     * The toolbar's Up arrow, android.R.id.home, acts as Back, and the call still falls through to
     * the superclass.
     */
    @Override
    public boolean onOptionsItemSelected (MenuItem item){
        // Take appropriate action for each action item click
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed(); // Go back
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onResume () {
        super.onResume();

    }


    /**
     * Both overrides pass straight through to the AppCompat delegate.
     */
    @Override
    public ActionBar

    getSupportActionBar () {
        return getDelegate().getSupportActionBar();
    }


    @Override
    public void setSupportActionBar (@androidx.annotation.Nullable Toolbar toolbar){
        getDelegate().setSupportActionBar(toolbar);
    }
}
