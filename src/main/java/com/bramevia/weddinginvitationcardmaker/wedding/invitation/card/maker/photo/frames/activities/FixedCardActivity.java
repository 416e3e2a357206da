/*
 * Edits a preset invitation card made of the bitmap in Resource_Class.selectedcard, nine centered
 * TextViews filled from Resource_Class.names, an overlay image with adjustable alpha, and
 * stickers, all inside main_layout. Toolbar buttons slide in one panel at a time. Radio buttons
 * decide whether font, size or color changes hit every text or only the one tapped last.
 * Backgrounds and overlays past downloadposition are downloaded, saved to hidden Pictures folders,
 * and listed again by AsyncBgs and AsyncFrames. Gallery picks pass through request codes in
 * onActivityResult: copy, downsize, crop, then use. Done saves main_layout as a JPEG, may show an
 * interstitial, and opens PhotoShare.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.Bg_Grid;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.ColorSeekBar;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.Constants;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.DownloadingAdapterOnline;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.KprogressHUD.KProgressHUD;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.Openads;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.R;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.Resource_Class;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.Temp_values;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.adapter.BackgroundsAdapter;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.adapter.ShadersAdapter_recycler;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.crop.CropImage;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickers_activity.Sticker_Selection;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewnew.ComponentInfo;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewnew.ImageUtils;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewnew.ResizableStickerView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Receives sticker touch callbacks, view clicks and adapter item callbacks in one class. Of the
 * adapter methods, onBackgroundClicked, onShadersClicked, onShapesClicked and onFramesClicked have
 * empty bodies. The list taps that act arrive through onBgClicked, onFrameClicked and
 * onOverlayClicked.
 */
public class FixedCardActivity extends AppCompatActivity implements ResizableStickerView.TouchEventListener, View.OnClickListener, BackgroundsAdapter.onRecyclerViewClicked_Button,ShadersAdapter_recycler.onRecyclerViewClicked_Button,
DownloadingAdapterOnline.onBgClicked,DownloadingAdapterOnline.onFrameClicked{
    /**
     * The nine card texts, added in this order to one vertical layout: title, name1, weds, name2,
     * message, on, date_time, at, location. They take their text from Resource_Class.names at
     * indexes 0 to 9, with date_time joining 6 and 7.
     */
    TextView location, title, name1, name2, weds, message, date_time, on, at;
    Button done_main;
    /**
     * Font file names looked up under the assets folder fonts/. The font list shows one row per
     * element, 25 in all, and a tapped row position indexes this array directly. Element 0 is
     * font1.ttf, the same file as default_typeface, so the list opens with the font the texts
     * already use.
     */
    String[] fontss = {"font1.ttf", "font2.ttf", "font21.ttf", "font22.ttf", "font11.ttf", "font4.ttf", "font5.ttf",
            "font6.ttf", "font7.ttf", "font8.ttf", "font9.ttf", "font10.ttf", "font12.ttf","font3.ttf",
            "font13.ttf","font14.ttf","font15.ttf","font16.ttf","font17.ttf","font18.ttf","font19.ttf","font20.ttf","font23.ttf","font24.ttf","font25.ttf"};
    /**
     * Text colors as hex strings for Color.parseColor. In this activity only element 0 is read, to
     * give every text its starting color.
     */
    String[] cardtextcolor = {"#ffffff", "#ffffff", "#ffffff", "#FFFCC423", "#ffffff", "#FF089987","#ffffff","#ffffff","#ffffff","#ffffff","#FFAA6E30","#FF089987",
    "#ffffff","#FF089987","#FF089987","#ffffff","#ffffff","#ffffff","#ffffff","#ffffff","#FFAA6E30","#FFAA6E30","#ffffff","#FFAA6E30"};
    LinearLayout overlay, stickers, backgrounds, color_seekbar_layout, fonts_layout, seekbar_layout, bottom_layout,
            overlay_recycler_layout, color, size, fonts, add_image, add_bg_layout;
    RecyclerView overlay_recycler, backgrounds_recycler, fonts_recycler;
    /**
     * Marks which text is the target for per-text changes. Each text's tap handler sets exactly
     * its own flag and clears the other eight, and disabletext clears all of them. The size, color
     * and font code tests the flags in a fixed order and acts on the first one that is true.
     */
    boolean title_seleced, name1_seleced, weds_seleced, name2_seleced, message_seleced, date_time_seleced, at_seleced, on_seleced, location_seleced;
    RelativeLayout text_layout, main_layout, visible_layout, backgrounds_layout, toolbar_layout;
    Intent intent;
    ImageButton back, background_close, overlay_close, size_close, color_close, fonts_close, increase, decrease, showcard;
    ImageView card, overlay_image, no_overlay;
    /**
     * current_layout records which panel the eye button hid on press, so the release can show it
     * again: 1 backgrounds, 2 color, 3 fonts, 4 size, 5 toolbar with bottom bar, 6 overlays.
     * overlay_present_num holds the last position passed to onOverlayClicked.
     */
    int current_layout, overlay_present_num, overlay_previous_num;
    ColorSeekBar colorseekbar;
    DisplayMetrics displayMetrics;
    RadioButton font_all, color_all, size_all, font_selected, color_selected, size_selected;
    /**
     * Each flag is true while the "all" button of its radio pair is checked, and font, color or
     * size changes then reach all nine texts instead of the selected one. They start true to match
     * the buttons that onCreate checks.
     */
    boolean font_all_ischecked = true, color_all_ischecked = true, size_all_ischecked = true;
    String cardtype;
    RelativeLayout txt_stkr_rel;
    private SeekBar transparency_seekbar;

    /**
     * Scratch copy of a gallery pick, named .temp.jpg in the app's files directory. Each pick
     * overwrites it, and gettingCameraImageOrientation rewrites it in place before its path goes
     * to the crop screen.
     */
    private File mFileTemp;
    SharedPreferences sharedPreferences;
    String default_typeface = "fonts/font1.ttf";
    float display_dencity;
    /**
     * Both start as the shared Resource_Class.selectedcard. A cropped gallery background later
     * replaces present_card.
     */
    Bitmap present_card, previous_card;
    /**
     * lastdownload starts at 1000. It is then set to the list position of the download last
     * started from onBgClicked or onFrameClicked.
     */
    int card_present_num, card_previous_num,lastdownload = 1000;
    private int textcolor;
    /**
     * Refreshed on every background or overlay tap. It is null when the device reports no active
     * network, and the tap then shows a toast instead of downloading.
     */
    private NetworkInfo netInfo;
    /**
     * path is the saved creation handed to PhotoShare. name is the file name, entry name plus
     * .jpg, built by the latest onBgClicked or onFrameClicked; AsyncFrames reads it to show a
     * freshly downloaded overlay.
     */
    private String path,name;
    SharedPreferences.Editor editor;
    /**
     * Rebuilt on every scan of the cards folder. They hold all resource entry names of
     * Resource_Class.weddingcards, the base names of files on disk (newest first), and the entry
     * names split into found and not found on disk. Each scan replaces these lists with new
     * objects.
     */
    private ArrayList<String> allresourcenamesbgs, filenamesbgs,resourcenamesfoundbgs,resourcenamesnotfoundbgs;
    private ArrayList<String> allresourcenamesframes, filenamesframes,resourcenamesfoundframes,resourcenamesnotfoundframes;
    /**
     * Resource ids in the order the adapters show them. They are seeded with the first
     * downloadposition bundled entries, and the first scan appends the rest with downloaded ones
     * first. Tap positions index these lists, not the Resource_Class arrays.
     */
    private ArrayList<Integer> resourceidsbgs,resourceidsframes;
    private File[] listFilebgs,listFileframes;
    /**
     * Set after a download succeeds, so the next list refresh also puts the downloaded picture on
     * screen. Nothing in this class sets it back to false.
     */
    private boolean click;
    /**
     * Absolute paths of the files found by the latest scan, in the same newest-first order as the
     * base names. They are static, so other classes can read them.
     */
    public static ArrayList<String> filepathsbgs,filepathsframes;
    /**
     * Given to every sticker created by addSticker as its color type.
     */
    private String color_Type = "colored";
    /**
     * Number of leading entries in Resource_Class.weddingcards and Resource_Class.overlay treated
     * as bundled. Tap positions below it decode from resources; positions at or above it load from
     * the folder or are downloaded. With 6, positions 0 to 5 are bundled.
     */
    private int downloadposition = 6;
    /**
     * Progress indicator shown while a background or overlay download runs. It is dismissed when
     * the download ends, whether or not a bitmap came back.
     */
    KProgressHUD kProgressHUD;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup steps share this one try. An exception is printed, and the steps after it do
        // not run.
        try {
            setContentView(R.layout.fixedcardactivity);
            mFileTemp = new File(getFilesDir(), ".temp.jpg");

            intent = getIntent();
            Bundle extras = intent.getExtras();
            // The card type is used only to be passed back to Bg_Grid when the user leaves through
            // onBackPressed.
            cardtype = extras.getString("cardtype", null);

            // Creates hidden folders, named with a leading dot, under the public Pictures
            // directory: .Cards holds downloaded backgrounds and .Overlays holds downloaded
            // overlays. The scans, the save methods and the click handlers all build these same
            // paths, so they must stay identical. mkdirs returns false when a folder already
            // exists, and that result is not needed.
            File media = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() +
                    "/Wedding Card Maker/.Cards/");
            media.mkdirs(); // directory is created;
            File media2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() +
                    "/Wedding Card Maker/.Overlays/");
            media2.mkdirs(); // directory is created;

            kProgressHUD = new KProgressHUD(this);
            // Builds a determinate spinner over a half-dimmed screen that the user cannot cancel.
            // It is shown and dismissed only by the two download tasks.
            kProgressHUD = KProgressHUD.create(this)
                            .setStyle(KProgressHUD.Style.SPIN_DETERMINATE)
                            .setCancellable(false)
                            .setLabel("Downloading...")
                            .setDimAmount(0.5f);

            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            editor = sharedPreferences.edit();
            displayMetrics = getResources().getDisplayMetrics();
            display_dencity = getApplicationContext().getResources().getDisplayMetrics().density;
            // Every text starts in the color given by cardtextcolor[0].
            textcolor = Color.parseColor(cardtextcolor[0]);

            toolbar_layout = (RelativeLayout) findViewById(R.id.toolbar_layout);
            card = (ImageView) findViewById(R.id.card);
            overlay_image = (ImageView) findViewById(R.id.overlay_image);
            // Alpha 120 out of 255 makes the overlay semi-transparent. It matches the starting
            // progress that the transparency seekbar receives further down.
            overlay_image.setImageAlpha(120);
            overlay_recycler_layout = (LinearLayout) findViewById(R.id.overlay_recycler_layout);
            // The card view first shows the shared bitmap in Resource_Class.selectedcard.
            // onBgClicked and DownloadImage replace that same static when another background is
            // chosen.
            previous_card = Resource_Class.selectedcard;
            present_card = Resource_Class.selectedcard;
            card.setImageBitmap(previous_card);

            text_layout = (RelativeLayout) findViewById(R.id.text_layout);
            main_layout = (RelativeLayout) findViewById(R.id.main_layout);
            visible_layout = (RelativeLayout) findViewById(R.id.visible_layout);
            color_seekbar_layout = (LinearLayout) findViewById(R.id.color_seekbar_layout);
            fonts_layout = (LinearLayout) findViewById(R.id.fonts_layout);
            seekbar_layout = (LinearLayout) findViewById(R.id.seekbar_layout);
            backgrounds_layout = (RelativeLayout) findViewById(R.id.backgrounds_layout);
            bottom_layout = (LinearLayout) findViewById(R.id.bottom_layout);
            background_close = (ImageButton) findViewById(R.id.background_close);
            background_close.setOnClickListener(this);
            no_overlay = (ImageView) findViewById(R.id.no_overlay);
            no_overlay.setOnClickListener(this);
            // Sizes the gallery tile and the "no overlay" tile from screen width: one sixth wide
            // and one quarter tall. For example, a 1080 px wide screen gives 180 by 270 px.
            no_overlay.getLayoutParams().width = (displayMetrics.widthPixels / 6);
            no_overlay.getLayoutParams().height = (displayMetrics.widthPixels /4);
            overlay_close = (ImageButton) findViewById(R.id.overlay_close);
            overlay_close.setOnClickListener(this);
            size_close = (ImageButton) findViewById(R.id.size_close);
            size_close.setOnClickListener(this);
            color_close = (ImageButton) findViewById(R.id.color_close);
            color_close.setOnClickListener(this);
            fonts_close = (ImageButton) findViewById(R.id.fonts_close);
            fonts_close.setOnClickListener(this);
            increase = (ImageButton) findViewById(R.id.increase);
            // Increase and decrease use RepeatListener touch listeners. Each click callback
            // changes text size by one pixel per call.
            increase.setOnTouchListener(new RepeatListener(200, 100, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    increasetextsize();
                }
            }));
            decrease = (ImageButton) findViewById(R.id.decrease);
            decrease.setOnTouchListener(new RepeatListener(200, 100, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    decreasetextsize();
                }
            }));
            showcard = (ImageButton) findViewById(R.id.showcard);
            // The eye button previews the clean card. Pressing hides whatever panel and bars are
            // showing; releasing shows again the one recorded in current_layout.
            showcard.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint({"NewApi", "ClickableViewAccessibility"})
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // On release, only the panel recorded on press is shown again. Values 1 to 4
                    // and 6 each stand for one panel, and 5 restores the toolbar and the bottom
                    // bar together.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (current_layout == 5) {
                            toolbar_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                                    R.anim.slide_down_visible));
                            bottom_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                                    R.anim.slide_up));
                            toolbar_layout.setVisibility(View.VISIBLE);
                            bottom_layout.setVisibility(View.VISIBLE);
                        }
                        if (current_layout == 1) {
                            backgrounds_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                                    R.anim.slide_up));
                            backgrounds_layout.setVisibility(View.VISIBLE);
                        }
                        if (current_layout == 2) {
                            color_seekbar_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                                    R.anim.slide_up));
                            color_seekbar_layout.setVisibility(View.VISIBLE);
                        }
                        if (current_layout == 3) {
                            fonts_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                                    R.anim.slide_up));
                            fonts_layout.setVisibility(View.VISIBLE);
                        }
                        if (current_layout == 4) {
                            seekbar_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                                    R.anim.slide_up));
                            seekbar_layout.setVisibility(View.VISIBLE);
                        }
                        if (current_layout == 6) {
                            overlay_recycler_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                                    R.anim.slide_up));
                            overlay_recycler_layout.setVisibility(View.VISIBLE);
                        }
                        showcard.setImageResource(R.drawable.ic_visibility_off_black_24dp);
                    }
                    // On press, sticker borders are hidden first. The checks run in a fixed order
                    // and each visible view overwrites current_layout, so when a panel and the
                    // bars were both visible the later toolbar and bottom checks win and 5 is
                    // stored.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        disablestickers();
                        if (backgrounds_layout.getVisibility() == View.VISIBLE) {
                            current_layout = 1;
                            backgrounds_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                                    R.anim.slide_down));
                            backgrounds_layout.setVisibility(View.GONE);
                        }
                        if (color_seekbar_layout.getVisibility() == View.VISIBLE) {
                            current_layout = 2;
                            color_seekbar_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                                    R.anim.slide_down));
                            color_seekbar_layout.setVisibility(View.GONE);
                        }
                        if (fonts_layout.getVisibility() == View.VISIBLE) {
                            current_layout = 3;
                            fonts_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                                    R.anim.slide_down));
                            fonts_layout.setVisibility(View.GONE);
                        }
                        if (seekbar_layout.getVisibility() == View.VISIBLE) {
                            current_layout = 4;
                            seekbar_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                                    R.anim.slide_down));
                            seekbar_layout.setVisibility(View.GONE);
                        }
                        if (overlay_recycler_layout.getVisibility() == View.VISIBLE) {
                            current_layout = 6;
                            overlay_recycler_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                                    R.anim.slide_down));
                            overlay_recycler_layout.setVisibility(View.GONE);
                        }
                        if (toolbar_layout.getVisibility() == View.VISIBLE) {
                            current_layout = 5;
                            toolbar_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                                    R.anim.slide_up_invisible));
                            toolbar_layout.setVisibility(View.GONE);
                        }
                        if (bottom_layout.getVisibility() == View.VISIBLE) {
                            current_layout = 5;
                            bottom_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                                    R.anim.slide_down));
                            bottom_layout.setVisibility(View.GONE);
                        }
                        showcard.setImageResource(R.drawable.ic_remove_red_eye);
                    }
                    // Returning false leaves the touch to the button's own handling as well.
                    return false;
                }
            });
            // Tapping empty card area hides sticker borders and clears the text selection. Through
            // disabletext this also switches all three radio pairs back to "all".
            main_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    disablestickers();
                    disabletext();
                }
            });

            back = (ImageButton) findViewById(R.id.back);
            back.setOnClickListener(this);
            add_bg_layout = (LinearLayout) findViewById(R.id.add_bg_layout);
            add_bg_layout.setOnClickListener(this);
            add_bg_layout.getLayoutParams().width = displayMetrics.widthPixels / 6;
            add_bg_layout.getLayoutParams().height = displayMetrics.widthPixels / 4;

            fonts = (LinearLayout) findViewById(R.id.fonts);
            fonts.setOnClickListener(this);
            // Each toolbar button is the screen width divided by 6.5, so about six and a half fit
            // across. For example, 1080 / 6.5 = 166.15, truncated to 166 px.
            fonts.getLayoutParams().width = (int) (displayMetrics.widthPixels / 6.5);
            size = (LinearLayout) findViewById(R.id.size);
            size.setOnClickListener(this);
            size.getLayoutParams().width = (int) (displayMetrics.widthPixels / 6.5);
            color = (LinearLayout) findViewById(R.id.color);
            color.setOnClickListener(this);
            color.getLayoutParams().width = (int) (displayMetrics.widthPixels / 6.5);
            stickers = (LinearLayout) findViewById(R.id.stickers);
            stickers.setOnClickListener(this);
            stickers.getLayoutParams().width = (int) (displayMetrics.widthPixels / 6.5);
            overlay = (LinearLayout) findViewById(R.id.overlay);
            overlay.setOnClickListener(this);
            overlay.getLayoutParams().width = (int) (displayMetrics.widthPixels / 6.5);
            backgrounds = (LinearLayout) findViewById(R.id.backgrounds);
            backgrounds.setOnClickListener(this);
            backgrounds.getLayoutParams().width = (int) (displayMetrics.widthPixels / 6.5);
            add_image = (LinearLayout) findViewById(R.id.add_image);
            add_image.setOnClickListener(this);
            add_image.getLayoutParams().width = (int) (displayMetrics.widthPixels / 6.5);
            done_main = (Button) findViewById(R.id.done_main);
            done_main.setOnClickListener(this);

            // One vertical, centered LinearLayout filling text_layout stacks all nine texts. Each
            // text is added with wrap_content, so the layout's center gravity centers it
            // horizontally.
            LinearLayout lLayout = new LinearLayout(this);
            lLayout.setOrientation(LinearLayout.VERTICAL);
            lLayout.setGravity(Gravity.CENTER);
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
                    RelativeLayout.LayoutParams.FILL_PARENT);
            rl.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            lLayout.setLayoutParams(rl);
            text_layout.addView(lLayout);

            title = new TextView(this);
            title.setText(Resource_Class.names.get(0));
            title.setTextColor(textcolor);
            // Sizes are set in raw pixels as a base value times density; for example, 40 at
            // density 3 gives 120 px. Working in pixels here keeps the later getTextSize plus or
            // minus 1 arithmetic in a single unit.
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40 * getResources().getDisplayMetrics().density);
            title.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            title.setPadding(10, 10, 10, 10);
            AssetManager assetManager = this.getAssets();
            // Every text starts in default_typeface, fonts/font1.ttf, and each view loads its own
            // Typeface from the assets.
            Typeface FT = Typeface.createFromAsset(assetManager, default_typeface);
            title.setTypeface(FT);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            title.setLayoutParams(lp);
            lLayout.addView(title);

            name1 = new TextView(this);
            name1.setPadding(10, 10, 10, 10);
            name1.setText(Resource_Class.names.get(1));
            name1.setTextColor(textcolor);
            name1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            name1.setTextSize(TypedValue.COMPLEX_UNIT_PX, 35 * getResources().getDisplayMetrics().density);
            AssetManager assetManager2 = this.getAssets();
            Typeface FT2 = Typeface.createFromAsset(assetManager2, default_typeface);
            name1.setTypeface(FT2);
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            name1.setLayoutParams(lp2);
            lLayout.addView(name1);

            weds = new TextView(this);
            weds.setText(Resource_Class.names.get(2));
            weds.setPadding(10, 10, 10, 10);
            weds.setTextColor(textcolor);
            weds.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            weds.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20 * getResources().getDisplayMetrics().density);
            AssetManager assetManager3 = this.getAssets();
            Typeface FT3 = Typeface.createFromAsset(assetManager3, default_typeface);
            weds.setTypeface(FT3);
            LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            weds.setLayoutParams(lp3);
            lLayout.addView(weds);

            name2 = new TextView(this);
            name2.setText(Resource_Class.names.get(3));
            name2.setTextColor(textcolor);
            name2.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            name2.setTextSize(TypedValue.COMPLEX_UNIT_PX, 35 * getResources().getDisplayMetrics().density);
            name2.setPadding(10, 10, 10, 10);
            AssetManager assetManager4 = this.getAssets();
            Typeface FT4 = Typeface.createFromAsset(assetManager4, default_typeface);
            name2.setTypeface(FT4);
            LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            name2.setLayoutParams(lp4);
            lLayout.addView(name2);

            message = new TextView(this);
            message.setText(Resource_Class.names.get(4));
            message.setTextColor(textcolor);
            message.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            message.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20 * getResources().getDisplayMetrics().density);
            message.setPadding(10, 10, 30, 10);
            AssetManager assetManager5 = this.getAssets();
            Typeface FT5 = Typeface.createFromAsset(assetManager5, default_typeface);
            message.setTypeface(FT5);
            LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            message.setLayoutParams(lp5);
            lLayout.addView(message);

            on = new TextView(this);
            on.setText(Resource_Class.names.get(5));
            on.setPadding(10, 10, 10, 10);
            on.setTextColor(textcolor);
            on.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            on.setTextSize(TypedValue.COMPLEX_UNIT_PX, 15 * getResources().getDisplayMetrics().density);
            AssetManager assetManager6 = this.getAssets();
            Typeface FT6 = Typeface.createFromAsset(assetManager6, default_typeface);
            on.setTypeface(FT6);
            LinearLayout.LayoutParams lp6 = new LinearLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            on.setLayoutParams(lp6);
            lLayout.addView(on);

            date_time = new TextView(this);
            // Date and time share one view, names 6 and 7 joined by two spaces, so font, size and
            // color changes always reach both together.
            date_time.setText(Resource_Class.names.get(6) + "  " + Resource_Class.names.get(7));
            date_time.setTextColor(textcolor);
            date_time.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            date_time.setPadding(10, 10, 10, 10);
            date_time.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25 * getResources().getDisplayMetrics().density);
            AssetManager assetManager7 = this.getAssets();
            Typeface FT7 = Typeface.createFromAsset(assetManager7, default_typeface);
            date_time.setTypeface(FT7);
            LinearLayout.LayoutParams lp7 = new LinearLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            date_time.setLayoutParams(lp7);
            lLayout.addView(date_time);

            at = new TextView(this);
            at.setText(Resource_Class.names.get(8));
            at.setPadding(10, 10, 10, 10);
            at.setTextColor(textcolor);
            at.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            at.setTextSize(TypedValue.COMPLEX_UNIT_PX, 15 * getResources().getDisplayMetrics().density);
            AssetManager assetManager8 = this.getAssets();
            Typeface FT8 = Typeface.createFromAsset(assetManager8, default_typeface);
            at.setTypeface(FT8);
            LinearLayout.LayoutParams lp8 = new LinearLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            at.setLayoutParams(lp8);
            lLayout.addView(at);

            // Long locations get a smaller starting size. Up to 70 characters use 25 times
            // density, and more than 70 use 15 times density; for example, an 80-character address
            // at density 2 starts at 30 px. The two ifs together cover every length exactly once.
            int lengtvalues = Resource_Class.names.get(9).length();
            location = new TextView(this);
            location.setText(Resource_Class.names.get(9));
            location.setPadding(10, 10, 10, 10);
            location.setTextColor(textcolor);
            location.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            if (lengtvalues <= 70) {
                location.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25 * getResources().getDisplayMetrics().density);
            }
            if (lengtvalues > 70) {
                location.setTextSize(TypedValue.COMPLEX_UNIT_PX, 15 * getResources().getDisplayMetrics().density);
            }
            AssetManager assetManager9 = this.getAssets();
            Typeface FT9 = Typeface.createFromAsset(assetManager9, default_typeface);
            location.setTypeface(FT9);
            LinearLayout.LayoutParams lp9 = new LinearLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            location.setLayoutParams(lp9);
            lLayout.addView(location);

            // Every text's tap handler follows one pattern: it frames only itself with
            // text_select, sets only its own flag, then calls checkradio. Later font, size and
            // color changes then target this text alone. The handler sets its flag before
            // checkradio, so the "selected" listeners already find a target.
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    title.setBackgroundResource(R.drawable.text_select);
                    name1.setBackgroundResource(0);
                    weds.setBackgroundResource(0);
                    name2.setBackgroundResource(0);
                    message.setBackgroundResource(0);
                    on.setBackgroundResource(0);
                    date_time.setBackgroundResource(0);
                    at.setBackgroundResource(0);
                    location.setBackgroundResource(0);
                    title_seleced = true;
                    name1_seleced = false;
                    weds_seleced = false;
                    name2_seleced = false;
                    message_seleced = false;
                    on_seleced = false;
                    date_time_seleced = false;
                    at_seleced = false;
                    location_seleced = false;
                    checkradio();
                }
            });

            name1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    title.setBackgroundResource(0);
                    name1.setBackgroundResource(R.drawable.text_select);
                    weds.setBackgroundResource(0);
                    name2.setBackgroundResource(0);
                    message.setBackgroundResource(0);
                    on.setBackgroundResource(0);
                    date_time.setBackgroundResource(0);
                    at.setBackgroundResource(0);
                    location.setBackgroundResource(0);
                    title_seleced = false;
                    name1_seleced = true;
                    weds_seleced = false;
                    name2_seleced = false;
                    message_seleced = false;
                    on_seleced = false;
                    date_time_seleced = false;
                    at_seleced = false;
                    location_seleced = false;
                    checkradio();
                }
            });

            weds.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    title.setBackgroundResource(0);
                    name1.setBackgroundResource(0);
                    weds.setBackgroundResource(R.drawable.text_select);
                    name2.setBackgroundResource(0);
                    message.setBackgroundResource(0);
                    on.setBackgroundResource(0);
                    date_time.setBackgroundResource(0);
                    at.setBackgroundResource(0);
                    location.setBackgroundResource(0);
                    title_seleced = false;
                    name1_seleced = false;
                    weds_seleced = true;
                    name2_seleced = false;
                    message_seleced = false;
                    on_seleced = false;
                    date_time_seleced = false;
                    at_seleced = false;
                    location_seleced = false;
                    checkradio();
                }
            });
            name2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    title.setBackgroundResource(0);
                    name1.setBackgroundResource(0);
                    weds.setBackgroundResource(0);
                    name2.setBackgroundResource(R.drawable.text_select);
                    message.setBackgroundResource(0);
                    on.setBackgroundResource(0);
                    date_time.setBackgroundResource(0);
                    at.setBackgroundResource(0);
                    location.setBackgroundResource(0);
                    title_seleced = false;
                    name1_seleced = false;
                    weds_seleced = false;
                    name2_seleced = true;
                    message_seleced = false;
                    on_seleced = false;
                    date_time_seleced = false;
                    at_seleced = false;
                    location_seleced = false;
                    checkradio();
                }
            });
            message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    title.setBackgroundResource(0);
                    name1.setBackgroundResource(0);
                    weds.setBackgroundResource(0);
                    name2.setBackgroundResource(0);
                    message.setBackgroundResource(R.drawable.text_select);
                    on.setBackgroundResource(0);
                    date_time.setBackgroundResource(0);
                    at.setBackgroundResource(0);
                    location.setBackgroundResource(0);
                    title_seleced = false;
                    name1_seleced = false;
                    weds_seleced = false;
                    name2_seleced = false;
                    message_seleced = true;
                    on_seleced = false;
                    date_time_seleced = false;
                    at_seleced = false;
                    location_seleced = false;
                    checkradio();
                }
            });
            on.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    title.setBackgroundResource(0);
                    name1.setBackgroundResource(0);
                    weds.setBackgroundResource(0);
                    name2.setBackgroundResource(0);
                    message.setBackgroundResource(0);
                    on.setBackgroundResource(R.drawable.text_select);
                    date_time.setBackgroundResource(0);
                    at.setBackgroundResource(0);
                    location.setBackgroundResource(0);
                    title_seleced = false;
                    name1_seleced = false;
                    weds_seleced = false;
                    name2_seleced = false;
                    message_seleced = false;
                    on_seleced = true;
                    date_time_seleced = false;
                    at_seleced = false;
                    location_seleced = false;
                    checkradio();
                }
            });
            date_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    title.setBackgroundResource(0);
                    name1.setBackgroundResource(0);
                    weds.setBackgroundResource(0);
                    name2.setBackgroundResource(0);
                    message.setBackgroundResource(0);
                    on.setBackgroundResource(0);
                    date_time.setBackgroundResource(R.drawable.text_select);
                    at.setBackgroundResource(0);
                    location.setBackgroundResource(0);
                    title_seleced = false;
                    name1_seleced = false;
                    weds_seleced = false;
                    name2_seleced = false;
                    message_seleced = false;
                    on_seleced = false;
                    date_time_seleced = true;
                    at_seleced = false;
                    location_seleced = false;
                    checkradio();

                }
            });
            at.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    title.setBackgroundResource(0);
                    name1.setBackgroundResource(0);
                    weds.setBackgroundResource(0);
                    name2.setBackgroundResource(0);
                    message.setBackgroundResource(0);
                    on.setBackgroundResource(0);
                    date_time.setBackgroundResource(0);
                    at.setBackgroundResource(R.drawable.text_select);
                    location.setBackgroundResource(0);
                    title_seleced = false;
                    name1_seleced = false;
                    weds_seleced = false;
                    name2_seleced = false;
                    message_seleced = false;
                    on_seleced = false;
                    date_time_seleced = false;
                    at_seleced = true;
                    location_seleced = false;
                    checkradio();

                }
            });
            location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    location.getTypeface();
                    title.setBackgroundResource(0);
                    name1.setBackgroundResource(0);
                    weds.setBackgroundResource(0);
                    name2.setBackgroundResource(0);
                    message.setBackgroundResource(0);
                    on.setBackgroundResource(0);
                    date_time.setBackgroundResource(0);
                    at.setBackgroundResource(0);
                    location.setBackgroundResource(R.drawable.text_select);
                    title_seleced = false;
                    name1_seleced = false;
                    weds_seleced = false;
                    name2_seleced = false;
                    message_seleced = false;
                    on_seleced = false;
                    date_time_seleced = false;
                    at_seleced = false;
                    location_seleced = true;
                    checkradio();
                }
            });

            colorseekbar = (ColorSeekBar) findViewById(R.id.colorseekbar);
            // Progress 0 is ignored. Any other position applies selectedcolor either to all nine
            // texts or, in per-text mode, to the first text whose flag is set; with no flag set
            // nothing changes.
            colorseekbar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
                @Override
                public void onColorChangeListener(int progress, int alphaBarPosition, int selectedcolor) {
                    if (progress != 0) {
                        if (color_all_ischecked) {
                            title.setTextColor(selectedcolor);
                            name1.setTextColor(selectedcolor);
                            weds.setTextColor(selectedcolor);
                            name2.setTextColor(selectedcolor);
                            message.setTextColor(selectedcolor);
                            on.setTextColor(selectedcolor);
                            date_time.setTextColor(selectedcolor);
                            at.setTextColor(selectedcolor);
                            location.setTextColor(selectedcolor);
                        } else {
                            if (title_seleced) {
                                title.setTextColor(selectedcolor);
                            } else if (name1_seleced) {
                                name1.setTextColor(selectedcolor);
                            } else if (weds_seleced) {
                                weds.setTextColor(selectedcolor);
                            } else if (name2_seleced) {
                                name2.setTextColor(selectedcolor);
                            } else if (message_seleced) {
                                message.setTextColor(selectedcolor);
                            } else if (on_seleced) {
                                on.setTextColor(selectedcolor);
                            } else if (date_time_seleced) {
                                date_time.setTextColor(selectedcolor);
                            } else if (at_seleced) {
                                at.setTextColor(selectedcolor);
                            } else if (location_seleced) {
                                location.setTextColor(selectedcolor);
                            }
                        }
                    }
                }
            });

            fonts_recycler = (RecyclerView) findViewById(R.id.fonts_recycler);
            fonts_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            backgrounds_recycler = (RecyclerView) findViewById(R.id.backgrounds_recycler);
            backgrounds_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

            overlay_recycler = (RecyclerView) findViewById(R.id.overlay_recycler);
            overlay_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

            // The font list opens with position 0 highlighted, which is font1.ttf, the default
            // typeface set above.
            fonts_recycler.setAdapter(new Font_Recycler_Adapter(0, this, "Abc"));
            txt_stkr_rel = (RelativeLayout) findViewById(R.id.txt_stkr_rel);

            font_all = (RadioButton) findViewById(R.id.font_all);
            font_all.setChecked(true);
            // Choosing "all" clears any text selection through disabletext. The nested
            // setChecked(true) calls inside disabletext do not loop back, because a CompoundButton
            // calls its listener only when its state actually changes.
            font_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean ischecked) {
                    font_all_ischecked = ischecked;
                    if (ischecked) {
                        disabletext();
                    }
                }
            });
            font_selected = (RadioButton) findViewById(R.id.font_selected);
            font_selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean ischecked) {
                    font_all_ischecked = !ischecked;
                    if (ischecked) {
                        // Per-text mode needs a target: if no text is selected when "selected" is
                        // checked, the title is selected and framed. The color and size pairs
                        // below follow the same rule.
                        if (!title_seleced && !name1_seleced && !weds_seleced && !name2_seleced && !message_seleced && !date_time_seleced && !
                                at_seleced && !on_seleced && !location_seleced) {
                            title_seleced = true;
                            title.setBackgroundResource(R.drawable.text_select);
                        }
                    }
                }
            });
            color_all = (RadioButton) findViewById(R.id.color_all);
            color_all.setChecked(true);
            color_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean ischecked) {
                    color_all_ischecked = ischecked;
                    if (ischecked) {
                        disabletext();
                    }
                }
            });

            color_selected = (RadioButton) findViewById(R.id.color_selected);
            color_selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean ischecked) {
                    color_all_ischecked = !ischecked;
                    if (ischecked) {
                        if (!title_seleced && !name1_seleced && !weds_seleced && !name2_seleced && !message_seleced && !date_time_seleced && !
                                at_seleced && !on_seleced && !location_seleced) {
                            title_seleced = true;
                            title.setBackgroundResource(R.drawable.text_select);
                        }
                    }
                }
            });

            size_all = (RadioButton) findViewById(R.id.size_all);
            size_all.setChecked(true);
            size_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean ischecked) {
                    size_all_ischecked = ischecked;
                    if (ischecked) {
                        disabletext();
                    }
                }
            });

            size_selected = (RadioButton) findViewById(R.id.size_selected);
            size_selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean ischecked) {
                    size_all_ischecked = !ischecked;
                    if (ischecked) {
                        if (!title_seleced && !name1_seleced && !weds_seleced && !name2_seleced && !message_seleced && !date_time_seleced && !
                                at_seleced && !on_seleced && !location_seleced) {
                            title_seleced = true;
                            title.setBackgroundResource(R.drawable.text_select);
                        }
                    }
                }
            });

            transparency_seekbar = (SeekBar) findViewById(R.id.transparency_seekbar);
            // The seekbar value goes straight to setImageAlpha, whose range is 0 to 255. The start
            // of 120 equals the overlay's starting alpha.
            transparency_seekbar.setProgress(120);
            transparency_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    overlay_image.setImageAlpha(i);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });

            // Seeds both adapter id lists with the bundled entries, indexes 0 to downloadposition
            // - 1. The first scan appends the downloadable ones after them.
            resourceidsbgs = new ArrayList<>();
            for (int i = 0; i < downloadposition; i++) {
                resourceidsbgs.add(Resource_Class.weddingcards[i]);
            }

            resourceidsframes = new ArrayList<>();
            for (int i = 0; i < downloadposition; i++) {
                resourceidsframes.add(Resource_Class.overlay[i]);
            }
            // The first scans run with isdownloading true, the only case that appends the
            // downloadable ids, so each list must get this exactly once. The number argument is
            // only the scroll position passed to the new adapter.
            new FixedCardActivity.AsyncBgs(0, true).execute();
            new FixedCardActivity.AsyncFrames(100, true).execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a tap in the backgrounds list, where lastdownload is a position in resourceidsbgs.
     * Bundled positions decode at once. Otherwise the file name is the entry name plus .jpg: if
     * that base name is in the latest scan the file loads from .Cards; if not, the position is
     * stored and DownloadImage fetches Resource_Class.cardsurl plus the name and a query suffix,
     * or a toast asks for a network.
     */
    @Override
    public synchronized void onBgClicked(final int lastdownload) {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        netInfo = connMgr.getActiveNetworkInfo();
        // Example with downloadposition 6: position 3 decodes resourceidsbgs.get(3) directly,
        // while position 8 takes the file or download path.
        if (lastdownload < downloadposition) {
            Resource_Class.selectedcard = BitmapFactory.decodeResource(getResources(), resourceidsbgs.get(lastdownload));
            card.setImageBitmap(Resource_Class.selectedcard);
        } else {
            name = getResources().getResourceEntryName(resourceidsbgs.get(lastdownload)) + ".jpg";
            List<String> filenamegs = new ArrayList<>();
            // Resource entry names cannot contain a dot, so cutting at the first dot gives back
            // the entry name. containsAll on this one-element list is a plain membership test
            // against the scanned base names.
            filenamegs.add(name.substring(0, name.indexOf(".")));
            if (filenamesbgs.containsAll(filenamegs)) {
                Resource_Class.selectedcard = BitmapFactory.decodeFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Wedding Card Maker/.Cards/" + name);
                card.setImageBitmap(Resource_Class.selectedcard);
            } else {
                this.lastdownload = lastdownload;
                if (netInfo != null && netInfo.isConnectedOrConnecting()) {
                    // The task receives the entry name without an extension. SaveImageToStorage
                    // adds .jpg, so the saved file matches the name the next scan looks for.
                    new FixedCardActivity.DownloadImage(lastdownload, Resource_Class.cardsurl + name + "?alt=media&token", getResources().getResourceEntryName(resourceidsbgs.get(lastdownload))).execute();
                } else {
                    Toast.makeText(this,"Please Enable Network Connection...",Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Writes a downloaded background as name.jpg, at JPEG quality 90, into .Cards, first removing
     * an older file with the same name. The base name must equal the resource entry name, because
     * getresourcenamesbgs marks an entry as downloaded only through that match. Write errors are
     * printed and the media scan still runs.
     */
    private void SaveImageToStorage(String name, Bitmap background_selected_bitmap) {
        File media = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() +
                "/Wedding Card Maker/.Cards/");
        media.mkdirs(); // directory is created;
        String name2 = name + ".jpg";
        File filetodelete = new File(media, name2);
        if (filetodelete.exists()) {
            filetodelete.delete();
        }

        // try-with-resources closes the stream even when compress or flush throws.
        try (FileOutputStream out = new FileOutputStream(filetodelete
            )) {
            background_selected_bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Asks the media scanner to index the new file. The completion callback does nothing.
        MediaScannerConnection.scanFile(this,
                new String[]{filetodelete.toString()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
    }

    /**
     * Does the same as SaveImageToStorage, but into .Overlays, the folder that getfilenamesframes
     * scans.
     */
    private void SaveImageToStorageoverlay(String name, Bitmap background_selected_bitmap) {
        File media = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() +
                "/Wedding Card Maker/.Overlays/");
        media.mkdirs(); // directory is created;
        String name2 = name + ".jpg";
        File filetodelete = new File(media, name2);
        if (filetodelete.exists()) {
            filetodelete.delete();
        }

        try (FileOutputStream out = new FileOutputStream(filetodelete
            )) {
            background_selected_bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();

        } catch (Exception e) {
            e.printStackTrace();
        }
        MediaScannerConnection.scanFile(this,
                new String[]{filetodelete.toString()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
    }

    /**
     * Overlay version of onBgClicked. Positions index resourceidsframes, bundled ones decode from
     * resources, files already on disk load from .Overlays, and missing ones start DownloadOverlay
     * with Resource_Class.overlayurl. The chosen bitmap is also stored in the shared
     * Resource_Class.selectedoverlay.
     */
    @Override
    public synchronized void onFrameClicked(final int lastdownload) {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        netInfo = connMgr.getActiveNetworkInfo();
        if (lastdownload < downloadposition) {
            Resource_Class.selectedoverlay = BitmapFactory.decodeResource(getResources(), resourceidsframes.get(lastdownload));
            overlay_image.setImageBitmap(Resource_Class.selectedoverlay);
        } else {
            name = getResources().getResourceEntryName(resourceidsframes.get(lastdownload)) + ".jpg";
            List<String> filenamegs = new ArrayList<>();
            filenamegs.add(name.substring(0, name.indexOf(".")));
            if (filenamesframes.containsAll(filenamegs)) {
                Resource_Class.selectedoverlay = BitmapFactory.decodeFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Wedding Card Maker/.Overlays/" + name);
                overlay_image.setImageBitmap(Resource_Class.selectedoverlay);
            } else {
                this.lastdownload = lastdownload;
                if (netInfo != null && netInfo.isConnectedOrConnecting()) {
                    new FixedCardActivity.DownloadOverlay(lastdownload, Resource_Class.overlayurl + name + "?alt=media&token", getResources().getResourceEntryName(resourceidsframes.get(lastdownload))).execute();
                } else {
                    Toast.makeText(this,"Please Enable Network Connection...",Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Horizontal font picker over fontss, with lastclicked as the highlighted position. A tap
     * stores the position, rebinds every row so only that row keeps the highlight, and applies the
     * font to all texts or to the first selected one.
     */
    class Font_Recycler_Adapter extends RecyclerView.Adapter<Font_Recycler_Adapter.MyViewHolder> {
        private Context context;
        private int lastclicked;
        private LayoutInflater infalter;
        String string;

        public Font_Recycler_Adapter(final int lastclicked, Context context, String string) {
            this.lastclicked = lastclicked;
            this.context = context;
            this.infalter = LayoutInflater.from(context);
            this.string = string;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
            View view = this.infalter.inflate(R.layout.recycle_layout_text, null);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
            // A new Typeface is created from assets on every bind, so each row previews its own
            // font.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontss[position]);
            myViewHolder.textView.setTypeface(typeface);
            myViewHolder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    lastclicked = position;
                    // notifyDataSetChanged rebinds all rows, which moves the highlight from the
                    // old position to the new one.
                    notifyDataSetChanged();
                    if (font_all_ischecked) {
                        title.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fontss[position]));
                        name1.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fontss[position]));
                        weds.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fontss[position]));
                        name2.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fontss[position]));
                        message.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fontss[position]));
                        on.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fontss[position]));
                        date_time.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fontss[position]));
                        at.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fontss[position]));
                        location.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fontss[position]));

                    } else {
                        // In per-text mode the first set flag wins. With none set, a toast asks
                        // the user to tap a text and no font changes.
                        if (title_seleced) {
                            title.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fontss[position]));
                        } else if (name1_seleced) {
                            name1.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fontss[position]));
                        } else if (weds_seleced) {
                            weds.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fontss[position]));
                        } else if (name2_seleced) {
                            name2.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fontss[position]));
                        } else if (message_seleced) {
                            message.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fontss[position]));
                        } else if (on_seleced) {
                            on.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fontss[position]));
                        } else if (on_seleced) {
                            on.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fontss[position]));
                        } else if (date_time_seleced) {
                            date_time.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fontss[position]));
                        } else if (at_seleced) {
                            at.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fontss[position]));
                        } else if (location_seleced) {
                            location.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fontss[position]));
                        } else {
                            Toast.makeText(context, "Nothing Selected,Click on any text!", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });
            if (lastclicked == position) {
                myViewHolder.textView.setBackgroundResource(R.drawable.custombg_text);
                myViewHolder.textView.setTextColor(Color.parseColor("#da32ca"));
            } else {
                myViewHolder.textView.setBackgroundResource(R.drawable.custombg_text2);
                myViewHolder.textView.setTextColor(Color.parseColor("#000000"));
            }
        }

        @Override
        public int getItemCount() {
            // One row per font file, so 25 rows.
            return fontss.length;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            private final TextView textView;

            MyViewHolder(View view) {
                super(view);
                this.textView = (TextView) view.findViewById(R.id.effect_text);
            }
        }
    }

    /**
     * Runs on AsyncBgs' worker thread. It replaces the name and path lists with new ones on every
     * call. The click handlers share this lock, so a tap waits for the lists to be filled.
     */
    public synchronized void getfilenamesbgs(boolean isdownloading) {
        filenamesbgs = new ArrayList<>();
        filepathsbgs = new ArrayList<>();
        File path = new File(Environment.getExternalStoragePublicDirectory
                (Environment.DIRECTORY_PICTURES), "/Wedding Card Maker/.Cards/");
        // If the folder is missing, the new lists stay empty and getresourcenamesbgs is not
        // called. resourceidsbgs then keeps only its seeded entries, and
        // Resource_Class.downloadedbgs is not rebuilt.
        if (path.isDirectory()) {
            listFilebgs = path.listFiles();
            // Sorts newest file first by last-modified time. Files with equal times keep their
            // relative order, since Arrays.sort on objects is stable.
            Arrays.sort(listFilebgs, new Comparator<Object>() {
                public int compare(Object o1, Object o2) {
                    if (((File) o1).lastModified() > ((File) o2).lastModified()) {
                        return -1;
                    } else if (((File) o1).lastModified() < ((File) o2).lastModified()) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });
            for (File aListFilebgs : listFilebgs) {
                String fileName = aListFilebgs.getName();
                // Files here are written by SaveImageToStorage as entry name plus .jpg, so the
                // part before the first dot is the resource entry name; for example, abc.jpg gives
                // abc.
                String baseName = fileName.substring(0, fileName.indexOf("."));
                filenamesbgs.add(baseName);
                filepathsbgs.add(aListFilebgs.getAbsolutePath());
            }
            getresourcenamesbgs(isdownloading);
        }
    }

    /**
     * Matches every Resource_Class.weddingcards entry by name against the scanned base names. With
     * isdownloading it appends, after the bundled ids, the downloadable entries already on disk
     * and then the missing ones: 10 entries, downloadposition 6 and files for 7 and 9 give ids
     * 0-5, 7, 9, 6, 8. Resource_Class.downloadedbgs is rebuilt unconditionally as bundled plus
     * on-disk entries in array order, here 0-5, 7, 9.
     */
    public void getresourcenamesbgs(boolean isdownloading) {
        allresourcenamesbgs = new ArrayList<>();
        resourcenamesfoundbgs = new ArrayList<>();
        resourcenamesnotfoundbgs = new ArrayList<>();

        // Bundled entries are included too, so the found and not-found lists together cover the
        // whole array.
        for (int i = 0; i < Resource_Class.weddingcards.length; i++) {
            allresourcenamesbgs.add(getResources().getResourceEntryName(Resource_Class.weddingcards[i]));
        }
        if (filenamesbgs != null) {
            for (int i = 0; i < Resource_Class.weddingcards.length; i++) {
                if (filenamesbgs.contains(allresourcenamesbgs.get(i))) {
                    resourcenamesfoundbgs.add(allresourcenamesbgs.get(i));
                } else {
                    resourcenamesnotfoundbgs.add(allresourcenamesbgs.get(i));
                }
            }
        }
        // Already downloaded cards are listed before the ones still to download
        if (isdownloading) {
            for (int i = downloadposition; i < Resource_Class.weddingcards.length; i++) {
                if (filenamesbgs.contains(allresourcenamesbgs.get(i))) {
                    resourceidsbgs.add(Resource_Class.weddingcards[i]);
                }
            }
            for (int i = downloadposition; i < Resource_Class.weddingcards.length; i++) {
                if (!filenamesbgs.contains(allresourcenamesbgs.get(i))) {
                    resourceidsbgs.add(Resource_Class.weddingcards[i]);
                }

            }
        }
        // Cleared and refilled on every call, whatever isdownloading is.
        Resource_Class.downloadedbgs.clear();
        for (int i = 0; i < downloadposition; i++) {
            Resource_Class.downloadedbgs.add(Resource_Class.weddingcards[i]);
        }
        for (int i = downloadposition; i < Resource_Class.weddingcards.length; i++) {
            if (filenamesbgs.contains(allresourcenamesbgs.get(i))) {
                Resource_Class.downloadedbgs.add(Resource_Class.weddingcards[i]);
            }
        }
    }

    /**
     * Runs the cards scan on a worker thread. Back on the UI thread it gives backgrounds_recycler
     * a new DownloadingAdapterOnline built from the id list, the found names and downloadposition,
     * scrolled to scrollpos. isdownloading is true only for the first scan from onCreate;
     * refreshes after a download pass false, so the id order stays put.
     */
    public class AsyncBgs extends AsyncTask {
        int scrollpos;
        boolean isdownloading;

        AsyncBgs(int x, boolean isdownloading) {
            this.scrollpos = x;
            this.isdownloading = isdownloading;
        }

        @Override
        protected void onPreExecute() {

        }

        protected Object doInBackground(Object[] params) {
            getfilenamesbgs(isdownloading);
            return null;
        }

        protected void onPostExecute(Object result) {
            // The found-name list is a new object on every scan, so a new adapter is built to
            // receive it.
            backgrounds_recycler.setAdapter(new DownloadingAdapterOnline(FixedCardActivity.this, resourceidsbgs, Temp_values.FrameType.BGS, scrollpos,resourcenamesfoundbgs,downloadposition));
            backgrounds_recycler.scrollToPosition(scrollpos);
            // After a download, this shows the bitmap that DownloadImage stored in
            // Resource_Class.selectedcard.
            if (click) {
                card.setImageBitmap(Resource_Class.selectedcard);
            }
        }
    }

    /**
     * Downloads one background. The spinner shows before the worker starts, the worker opens the
     * URL and decodes the stream, and the UI-thread finish dismisses the spinner. pos is the
     * tapped list position, reused as the refresh's scroll position, and name is the entry name
     * without an extension.
     */
    private class DownloadImage extends AsyncTask<Void, Void, Bitmap> {

        String url;
        String name;
        int pos;

        public DownloadImage(int position, String url, String name) {
            this.url = url;
            this.name = name;
            this.pos = position;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            kProgressHUD.show();
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            // The fetched bitmap is returned, or null when the download or decode failed.
            Bitmap bitmap = null;
            try (InputStream is = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(is);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            kProgressHUD.dismiss();
            // Only a bitmap that came is saved; a failed download leaves the entry undownloaded.
            if (bitmap == null) {
                return;
            }
            // Saving before the refresh lets the rescan see the new file and report this entry as
            // found. selectedcard and click then make the refresh put the picture on the card.
            SaveImageToStorage(name, bitmap);
            Resource_Class.selectedcard = bitmap;
            click = true;
            new FixedCardActivity.AsyncBgs(pos, false).execute();
        }
    }

    /**
     * Clears every text frame and selection flag and checks all three "all" buttons, so font,
     * color and size changes again affect every text. It is called by the "all" radio listeners
     * and by taps on empty card space.
     */
    private void disabletext() {
        title.setBackgroundResource(0);
        name1.setBackgroundResource(0);
        weds.setBackgroundResource(0);
        name2.setBackgroundResource(0);
        message.setBackgroundResource(0);
        on.setBackgroundResource(0);
        at.setBackgroundResource(0);
        date_time.setBackgroundResource(0);
        location.setBackgroundResource(0);
        title_seleced = false;
        name1_seleced = false;
        weds_seleced = false;
        name2_seleced = false;
        message_seleced = false;
        on_seleced = false;
        at_seleced = false;
        date_time_seleced = false;
        location_seleced = false;
        font_all.setChecked(true);
        color_all.setChecked(true);
        size_all.setChecked(true);
    }

    /**
     * Switches all three radio pairs to per-text mode after a text is tapped, and hides sticker
     * borders so only the text looks selected.
     */
    private void checkradio() {
        font_selected.setChecked(true);
        font_all.setChecked(false);
        color_selected.setChecked(true);
        color_all.setChecked(false);
        size_selected.setChecked(true);
        size_all.setChecked(false);
        disablestickers();
    }

    /**
     * Renders a view and its children into a new ARGB_8888 bitmap of the view's measured size.
     * Done calls it on main_layout after the selection frames are removed, so no frames appear in
     * the result.
     */
    private Bitmap capture(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
                view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(returnedBitmap);
        view.draw(c);
        return returnedBitmap;
    }

    /**
     * Saves the finished card as image.jpg, at JPEG quality 90, under the app's files directory,
     * deleting the earlier one first, so each Done replaces the previous output. Returns the
     * absolute path that PhotoShare receives; on a write error the exception is printed and the
     * path is still returned.
     */
    private String saveImageToInternalStorage(Bitmap finalBitmap) {
        File myDir = new File(getFilesDir().getAbsolutePath() + "/Wedding Card Maker/Creations/");
        if (!myDir.isDirectory()) {
            myDir.mkdirs(); // directory is created;
        }
        String name = "image.jpg";
        File filetodelete = new File(myDir, name);
        if (filetodelete.exists()) {
            filetodelete.delete();
        }

        try {
            FileOutputStream out = new FileOutputStream(filetodelete);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        MediaScannerConnection.scanFile(this,
                new String[]{filetodelete.toString()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });

        String savedpath = filetodelete.getAbsolutePath();
        return savedpath;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Handles toolbar and panel buttons. The two gallery buttons differ only in request code: 2000
     * leads to a sticker and 4000 to a new card background. Opening a panel hides the toolbar and
     * bottom bar, and closing one restores both. After every case, sticker borders are hidden.
     */
    @SuppressLint("IntentReset")
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.add_image:
                OpenGallery(2000);
                break;
            case R.id.add_bg_layout:
                OpenGallery(4000);
                break;
            // onBackPressed runs only once the bounce animation on the back button has ended.
            case R.id.back:
                final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                back.startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        onBackPressed();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;

            // Does nothing when the backgrounds panel is already hidden, so the bars are not
            // animated in again.
            case R.id.background_close:
                if (backgrounds_layout.getVisibility() == View.VISIBLE) {
                    backgrounds_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));
                    backgrounds_layout.setVisibility(View.GONE);
                    bottom_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
                    bottom_layout.setVisibility(View.VISIBLE);

                    toolbar_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down_visible));
                    toolbar_layout.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.no_overlay:
                overlay_image.setImageResource(0);
                overlay_image.setImageBitmap(null);
                break;

            case R.id.overlay_close:
                overlay_recycler_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));
                overlay_recycler_layout.setVisibility(View.GONE);
                bottom_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
                bottom_layout.setVisibility(View.VISIBLE);

                toolbar_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down_visible));
                toolbar_layout.setVisibility(View.VISIBLE);
                break;
            // These three close buttons go through onBackPressed, which closes whichever panel is
            // visible, using its own priority order.
            case R.id.size_close:
                onBackPressed();
                break;
            case R.id.color_close:
                onBackPressed();
                break;
            case R.id.fonts_close:
                onBackPressed();

                break;
            // On this click path the size change runs when the bounce animation starts, not when
            // it ends.
            case R.id.increase:
                final Animation animation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                increase.startAnimation(animation2);
                animation2.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        increasetextsize();

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });

                break;
            case R.id.decrease:
                final Animation animation3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                decrease.startAnimation(animation3);
                animation3.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        decreasetextsize();
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                break;

            case R.id.overlay:
                bottom_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));
                bottom_layout.setVisibility(View.GONE);
                toolbar_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up_invisible));
                toolbar_layout.setVisibility(View.GONE);
                overlay_recycler_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
                overlay_recycler_layout.setVisibility(View.VISIBLE);

                break;
            case R.id.backgrounds:
                bottom_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));
                bottom_layout.setVisibility(View.GONE);
                toolbar_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up_invisible));
                toolbar_layout.setVisibility(View.GONE);

                backgrounds_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
                backgrounds_layout.setVisibility(View.VISIBLE);
                break;

            // Presets the radio pair from the current selection: with no text selected the panel
            // opens in "all" mode, otherwise in per-text mode. The size and color cases below do
            // the same.
            case R.id.fonts:
                if (!title_seleced && !name1_seleced && !weds_seleced && !name2_seleced && !message_seleced && !date_time_seleced && !at_seleced && !location_seleced && !on_seleced) {
                    font_selected.setChecked(false);
                    font_all.setChecked(true);
                } else {
                    font_selected.setChecked(true);
                    font_all.setChecked(false);
                }

                bottom_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));
                bottom_layout.setVisibility(View.GONE);
                toolbar_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up_invisible));
                toolbar_layout.setVisibility(View.GONE);
                fonts_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
                fonts_layout.setVisibility(View.VISIBLE);
                break;
            case R.id.size:
                if (!title_seleced && !name1_seleced && !weds_seleced && !name2_seleced && !message_seleced && !date_time_seleced && !at_seleced && !location_seleced && !on_seleced ) {
                    size_selected.setChecked(false);
                    size_all.setChecked(true);
                } else {
                    size_selected.setChecked(true);
                    size_all.setChecked(false);
                }
                bottom_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));
                bottom_layout.setVisibility(View.GONE);
                toolbar_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up_invisible));
                toolbar_layout.setVisibility(View.GONE);
                seekbar_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
                seekbar_layout.setVisibility(View.VISIBLE);
                break;
            case R.id.color:
                if (!title_seleced && !name1_seleced && !weds_seleced && !name2_seleced && !message_seleced && !date_time_seleced && !at_seleced && !location_seleced&& !on_seleced ) {
                    color_selected.setChecked(false);
                    color_all.setChecked(true);
                } else {
                    color_selected.setChecked(true);
                    color_all.setChecked(false);
                }

                bottom_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));
                bottom_layout.setVisibility(View.GONE);
                toolbar_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up_invisible));
                toolbar_layout.setVisibility(View.GONE);
                color_seekbar_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
                color_seekbar_layout.setVisibility(View.VISIBLE);

                break;
            // Opens the sticker picker with request code 100 and the extra from=custom; the chosen
            // position comes back in onActivityResult. Open panels are hidden here without
            // animation.
            case R.id.stickers:
                Intent intent = new Intent(this, Sticker_Selection.class);
                intent.putExtra("from", "custom");
                startActivityForResult(intent, 100);
                fonts_layout.setVisibility(View.GONE);
                seekbar_layout.setVisibility(View.GONE);
                backgrounds_layout.setVisibility(View.GONE);
                color_seekbar_layout.setVisibility(View.GONE);
                break;
            // Selection frames on texts and stickers are removed before the capture, so they are
            // not drawn into the saved image.
            case R.id.done_main:
                disablestickers();
                title.setBackgroundResource(0);
                name1.setBackgroundResource(0);
                weds.setBackgroundResource(0);
                name2.setBackgroundResource(0);
                message.setBackgroundResource(0);
                on.setBackgroundResource(0);
                at.setBackgroundResource(0);
                date_time.setBackgroundResource(0);
                location.setBackgroundResource(0);
                // The saved path goes to displayInterstitial, which opens PhotoShare with it
                // either at once or after the ad closes.
                path = saveImageToInternalStorage(capture(main_layout));
                displayInterstitial(path);
                break;
            default:
                break;
        }
        disablestickers();
    }

    /**
     * Adds a new sticker centered on the screen, with side S taken from ImageUtils.dpToPx(this,
     * 140). The corner is half the screen size minus S/2; for example, 1080 px width and S of 420
     * give x = 540 - 210 = 330. The sticker starts unrotated, fully opaque, untinted, and with its
     * border shown. It receives the current main_layout size and this activity as touch listener,
     * and joins txt_stkr_rel, which disablestickers walks.
     */
    private void addSticker(String RES_ID, String STKR_PATH, Bitmap imageBitmap) {

        ComponentInfo OBJ_STKR = new ComponentInfo();
        OBJ_STKR.setPOS_X((displayMetrics.widthPixels / 2) - (ImageUtils.dpToPx(this, 140) / 2));
        OBJ_STKR.setPOS_Y((displayMetrics.heightPixels / 2) - (ImageUtils.dpToPx(this, 140) / 2));
        OBJ_STKR.setWIDTH(ImageUtils.dpToPx(this, 140));
        OBJ_STKR.setHEIGHT(ImageUtils.dpToPx(this, 140));
        OBJ_STKR.setROTATION(0);
        OBJ_STKR.setRES_ID(RES_ID);
        OBJ_STKR.setBITMAP(imageBitmap);
        OBJ_STKR.setCOLORTYPE(color_Type);
        OBJ_STKR.setTYPE("STICKER");
        OBJ_STKR.setSTC_OPACITY(255);
        OBJ_STKR.setSTC_COLOR(0);
        OBJ_STKR.setSTKR_PATH(STKR_PATH);
        OBJ_STKR.setFIELD_TWO("0,0");

        ResizableStickerView StickerView = new ResizableStickerView(this);
        StickerView.optimizeScreen(displayMetrics.widthPixels, displayMetrics.heightPixels);
        StickerView.setMainLayoutWH(main_layout.getWidth(), main_layout.getHeight());
        StickerView.setComponentInfo(OBJ_STKR);
        // View.generateViewId exists from API 17. On older versions the sticker gets no generated
        // id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            StickerView.setId(View.generateViewId());
        }
        txt_stkr_rel.addView(StickerView);
        StickerView.setOnTouchCallbackListener(this);
        StickerView.setBorderVisibility(true);
    }

    @Override
    public void onBackgroundClicked(int pos) {

    }

    @Override
    public void onShadersClicked(int position) {

    }

    @Override
    public void onShapesClicked(int position) {

    }

    @Override
    public void onFramesClicked(int position) {

    }

    /**
     * Shrinks text by one pixel per call: every text in "all" mode, otherwise only the first
     * selected one. For example, a title at 120 px becomes 119. getTextSize returns pixels,
     * matching the unit passed back, and no lower limit is checked here.
     */
    private void decreasetextsize() {
        if (size_all_ischecked) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, title.getTextSize() - (float) 1.0);
            name1.setTextSize(TypedValue.COMPLEX_UNIT_PX, name1.getTextSize() - (float) 1.0);
            weds.setTextSize(TypedValue.COMPLEX_UNIT_PX, weds.getTextSize() - (float) 1.0);
            name2.setTextSize(TypedValue.COMPLEX_UNIT_PX, name2.getTextSize() - (float) 1.0);
            message.setTextSize(TypedValue.COMPLEX_UNIT_PX, message.getTextSize() - (float) 1.0);
            on.setTextSize(TypedValue.COMPLEX_UNIT_PX, on.getTextSize() - (float) 1.0);
            date_time.setTextSize(TypedValue.COMPLEX_UNIT_PX, date_time.getTextSize() - (float) 1.0);
            at.setTextSize(TypedValue.COMPLEX_UNIT_PX, at.getTextSize() - (float) 1.0);
            location.setTextSize(TypedValue.COMPLEX_UNIT_PX, location.getTextSize() - (float) 1.0);
        } else {
            if (title_seleced) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, title.getTextSize() - (float) 1.0);
            } else if (name1_seleced) {
                name1.setTextSize(TypedValue.COMPLEX_UNIT_PX, name1.getTextSize() - (float) 1.0);
            } else if (weds_seleced) {
                weds.setTextSize(TypedValue.COMPLEX_UNIT_PX, weds.getTextSize() - (float) 1.0);
            } else if (name2_seleced) {
                name2.setTextSize(TypedValue.COMPLEX_UNIT_PX, name2.getTextSize() - (float) 1.0);
            } else if (message_seleced) {
                message.setTextSize(TypedValue.COMPLEX_UNIT_PX, message.getTextSize() - (float) 1.0);
            } else if (on_seleced) {
                on.setTextSize(TypedValue.COMPLEX_UNIT_PX, on.getTextSize() - (float) 1.0);
            } else if (date_time_seleced) {
                date_time.setTextSize(TypedValue.COMPLEX_UNIT_PX, date_time.getTextSize() - (float) 1.0);
            } else if (at_seleced) {
                at.setTextSize(TypedValue.COMPLEX_UNIT_PX, at.getTextSize() - (float) 1.0);
            } else if (location_seleced) {
                location.setTextSize(TypedValue.COMPLEX_UNIT_PX, location.getTextSize() - (float) 1.0);
            }
        }
    }

    /**
     * Works like decreasetextsize but grows text by one pixel per call, with no upper limit
     * checked.
     */
    private void increasetextsize() {
        if (size_all_ischecked) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, title.getTextSize() + (float) 1.0);
            name1.setTextSize(TypedValue.COMPLEX_UNIT_PX, name1.getTextSize() + (float) 1.0);
            weds.setTextSize(TypedValue.COMPLEX_UNIT_PX, weds.getTextSize() + (float) 1.0);
            name2.setTextSize(TypedValue.COMPLEX_UNIT_PX, name2.getTextSize() + (float) 1.0);
            message.setTextSize(TypedValue.COMPLEX_UNIT_PX, message.getTextSize() + (float) 1.0);
            on.setTextSize(TypedValue.COMPLEX_UNIT_PX, on.getTextSize() + (float) 1.0);
            date_time.setTextSize(TypedValue.COMPLEX_UNIT_PX, date_time.getTextSize() + (float) 1.0);
            at.setTextSize(TypedValue.COMPLEX_UNIT_PX, at.getTextSize() + (float) 1.0);
            location.setTextSize(TypedValue.COMPLEX_UNIT_PX, location.getTextSize() + (float) 1.0);
        } else {
            if (title_seleced) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, title.getTextSize() + (float) 1.0);
            } else if (name1_seleced) {
                name1.setTextSize(TypedValue.COMPLEX_UNIT_PX, name1.getTextSize() + (float) 1.0);
            } else if (weds_seleced) {
                weds.setTextSize(TypedValue.COMPLEX_UNIT_PX, weds.getTextSize() + (float) 1.0);
            } else if (name2_seleced) {
                name2.setTextSize(TypedValue.COMPLEX_UNIT_PX, name2.getTextSize() + (float) 1.0);
            } else if (message_seleced) {
                message.setTextSize(TypedValue.COMPLEX_UNIT_PX, message.getTextSize() + (float) 1.0);
            } else if (on_seleced) {
                on.setTextSize(TypedValue.COMPLEX_UNIT_PX, on.getTextSize() + (float) 1.0);
            } else if (date_time_seleced) {
                date_time.setTextSize(TypedValue.COMPLEX_UNIT_PX, date_time.getTextSize() + (float) 1.0);
            } else if (at_seleced) {
                at.setTextSize(TypedValue.COMPLEX_UNIT_PX, at.getTextSize() + (float) 1.0);
            } else if (location_seleced) {
                location.setTextSize(TypedValue.COMPLEX_UNIT_PX, location.getTextSize() + (float) 1.0);
            }
        }
    }

    /**
     * Closes the first visible panel in this order: backgrounds, size, fonts, overlays, color, and
     * brings back the toolbar and bottom bar. With no panel open, it returns to Bg_Grid with the
     * same cardtype, clears the activities above it, and finishes this one.
     */
    @Override
    public void onBackPressed() {
        if (backgrounds_layout.getVisibility() == View.VISIBLE) {
            backgrounds_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));
            backgrounds_layout.setVisibility(View.GONE);
            bottom_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
            bottom_layout.setVisibility(View.VISIBLE);
            toolbar_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down_visible));
            toolbar_layout.setVisibility(View.VISIBLE);
        } else if (seekbar_layout.getVisibility() == View.VISIBLE) {
            seekbar_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));
            seekbar_layout.setVisibility(View.GONE);
            bottom_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
            bottom_layout.setVisibility(View.VISIBLE);
            toolbar_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down_visible));
            toolbar_layout.setVisibility(View.VISIBLE);
        } else if (fonts_layout.getVisibility() == View.VISIBLE) {
            fonts_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));
            fonts_layout.setVisibility(View.GONE);
            bottom_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
            bottom_layout.setVisibility(View.VISIBLE);
            toolbar_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down_visible));
            toolbar_layout.setVisibility(View.VISIBLE);
        } else if (overlay_recycler_layout.getVisibility() == View.VISIBLE) {
            overlay_recycler_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));
            overlay_recycler_layout.setVisibility(View.GONE);
            bottom_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
            bottom_layout.setVisibility(View.VISIBLE);
            toolbar_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down_visible));
            toolbar_layout.setVisibility(View.VISIBLE);
        } else if (color_seekbar_layout.getVisibility() == View.VISIBLE) {
            color_seekbar_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));
            color_seekbar_layout.setVisibility(View.GONE);
            bottom_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
            bottom_layout.setVisibility(View.VISIBLE);
            toolbar_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down_visible));
            toolbar_layout.setVisibility(View.VISIBLE);
        } else {
            Intent intent = new Intent(FixedCardActivity.this, Bg_Grid.class);
            intent.putExtra("cardtype", cardtype);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * A touch on any sticker first hides every sticker border. onTouchUp then shows the border of
     * the touched sticker, so only that one ends up framed.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onTouchDown(View view) {
        disablestickers();
    }

    @Override
    public void onTouchMove(View view) {
    }

    @Override
    public void onTouchUp(View view) {

        if (view instanceof ResizableStickerView) {
            ((ResizableStickerView) view).setBorderVisibility(true);
        }
    }

    @Override
    public void onEdit(View v, Uri uri) {

    }

    @Override
    public void onDelete() {

    }

    @Override
    public void onScaleDown(View view) {

    }

    @Override
    public void onScaleMove(View view) {

    }

    @Override
    public void onScaleUp(View view) {

    }

    @Override
    public void onRotateDown(View view) {

    }

    @Override
    public void onRotateMove(View view) {

    }

    @Override
    public void onRotateUp(View view) {

    }

    /**
     * Hides the border of every ResizableStickerView in txt_stkr_rel and skips other children.
     * With no stickers, the loop does nothing.
     */
    public void disablestickers() {
        int count = txt_stkr_rel.getChildCount();
        for (int x = 0; x < count; x++) {
            View view = txt_stkr_rel.getChildAt(x);
            if (view instanceof ResizableStickerView) {
                ((ResizableStickerView) view).setBorderVisibility(false);
            }
        }
    }

    /**
     * Routes results by request code and ignores anything but RESULT_OK. Code 100 adds a resource
     * sticker. Code 2000 goes to a square 720 by 720 crop (300), then Edit_Image (400), then a
     * sticker. Code 4000 goes to a vertical 900 by 1600 crop (500), then the card background. Code
     * 1000 goes to a vertical crop (200) placed on the overlay. Each stage starts the next under a
     * new code, so all codes must stay distinct.
     */
    @SuppressLint({"InlinedApi", "WrongConstant"})
    @Override
    protected void onActivityResult(final int reqCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(reqCode, resultCode, imageReturnedIntent);
        if (resultCode == RESULT_OK) {
            if (reqCode == 100) {

                // pos indexes Resource_Class.stickers. A missing extra falls back to 0, the first
                // sticker.
                int pos = imageReturnedIntent.getIntExtra("pos", 0);

                addSticker("", "", BitmapFactory.decodeResource(getResources(), Resource_Class.stickers[pos]));

            }

            if (reqCode == 1000) {
                Openads.isShowingAd = true;
                try {
                    // The picked content is copied into mFileTemp in the app's files folder. It is
                    // then downsized and rotated in place and handed to CropImage by path. Both
                    // 2000 and 4000 follow the same steps, and a failed copy opens no crop.
                    InputStream inputStream = getContentResolver().openInputStream(imageReturnedIntent.getData());
                    FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp);
                    if (inputStream != null) {
                        copyStream(inputStream, fileOutputStream);
                    }
                    fileOutputStream.close();
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                gettingCameraImageOrientation(mFileTemp.getAbsolutePath());
                Intent intent = new Intent(FixedCardActivity.this, CropImage.class);
                intent.putExtra("image-path", mFileTemp.getPath());
                intent.putExtra("scale", true);
                intent.putExtra("aspectX", 2);
                intent.putExtra("aspectY", 2);
                intent.putExtra("outputX", 900);
                intent.putExtra("outputY", 1600);
                intent.putExtra("ratio", "vertical");
                startActivityForResult(intent, 200);
            }

            if (reqCode == 200) {
                // This step reads the crop output from the shared Constants.cropped_bitmap rather
                // than from the result intent.
                overlay_image.setImageBitmap(Constants.cropped_bitmap);
            }

            if (reqCode == 2000) {
                Openads.isShowingAd = true;
                try {
                    InputStream inputStream = getContentResolver().openInputStream(imageReturnedIntent.getData());
                    FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp);
                    if (inputStream != null) {
                        copyStream(inputStream, fileOutputStream);
                    }
                    fileOutputStream.close();
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                gettingCameraImageOrientation(mFileTemp.getAbsolutePath());
                Intent intent = new Intent(FixedCardActivity.this, CropImage.class);
                intent.putExtra("image-path", mFileTemp.getPath());
                intent.putExtra("scale", true);
                intent.putExtra("aspectX", 2);
                intent.putExtra("aspectY", 2);
                intent.putExtra("outputX", 720);
                intent.putExtra("outputY", 720);
                intent.putExtra("ratio", "square");
                startActivityForResult(intent, 300);
            }

            if (reqCode == 300) {
                // The cropped file comes back as the image-path extra. It is decoded and stored in
                // Constants.cropped_bitmap before Edit_Image opens in ready mode.
                Bitmap cropped_bitmap = BitmapFactory.decodeFile(imageReturnedIntent == null ?
                        null : imageReturnedIntent.getStringExtra("image-path"));
                Constants.cropped_bitmap = cropped_bitmap;
                Intent intent = new Intent(FixedCardActivity.this, Edit_Image.class);
                intent.putExtra("type", "ready");
                startActivityForResult(intent, 400);

            }
            if (reqCode == 400) {

                // Edit_Image leaves its result in the static Edit_Image.final_bitmap, which
                // becomes a new sticker here.
                addSticker("", "", Edit_Image.final_bitmap);


            }

            if (reqCode == 4000) {
                Openads.isShowingAd = true;
                try {
                    InputStream inputStream = getContentResolver().openInputStream(imageReturnedIntent.getData());
                    FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp);
                    if (inputStream != null) {
                        copyStream(inputStream, fileOutputStream);
                    }
                    fileOutputStream.close();
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                gettingCameraImageOrientation(mFileTemp.getAbsolutePath());
                Intent intent = new Intent(FixedCardActivity.this, CropImage.class);
                intent.putExtra("image-path", mFileTemp.getPath());
                intent.putExtra("scale", true);
                intent.putExtra("aspectX", 2);
                intent.putExtra("aspectY", 2);
                intent.putExtra("outputX", 900);
                intent.putExtra("outputY", 1600);
                intent.putExtra("ratio", "vertical");
                startActivityForResult(intent, 500);

            }

            if (reqCode == 500) {
                Bitmap cropped_bitmap = BitmapFactory.decodeFile(imageReturnedIntent == null ?
                        null : imageReturnedIntent.getStringExtra("image-path"));
                Constants.cropped_bitmap = cropped_bitmap;
                // The cropped gallery picture replaces the card on screen.
                // Resource_Class.selectedcard is left unchanged.
                present_card = Constants.cropped_bitmap;
                card_present_num = 100;
                card.setImageBitmap(present_card);
            }

        }
    }

    /**
     * Copies 1024 bytes at a time until read returns -1, writing only the bytes actually read.
     * Neither stream is closed here; the caller closes both.
     */
    public void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024]; // Adjust if you want
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Rewrites mFileTemp as a downsized, upright image. A first decode reads only the size. The
     * sample size then holds the longer side to at most 1000 px, using integer division plus one
     * if the side is still too big: 4000 by 3000 gives 4 and 1000 px, while 2500 gives 2, and
     * because 1250 still exceeds 1000 it becomes 3.
     */
    private void gettingCameraImageOrientation(String imagePath) {

        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bmp = BitmapFactory.decodeFile(imagePath, options);

        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;
        int max = 1000;
        if (Math.max(w, h) > max) {
            options.inSampleSize = Math.max(w, h) / max;
            if (Math.max(w, h) / options.inSampleSize > max) {
                options.inSampleSize++;
            }
        } else {
            options.inSampleSize = 1;
        }

        bitmap = BitmapFactory.decodeFile(imagePath, options);

        Bitmap bitmapRotate = null;
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            // EXIF rotations of 90, 180 and 270 become the same rotation. Any other value,
            // mirrored ones included, leaves the angle at 0, and the bitmap is only copied.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            int rotationAngle = 0;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90)
                rotationAngle = 90;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_180)
                rotationAngle = 180;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_270)
                rotationAngle = 270;

            Matrix matrix = new Matrix();
            matrix.postRotate(rotationAngle);
            bitmapRotate = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(mFileTemp);

            if (bitmapRotate != null) {
                // The result is written as PNG over mFileTemp. PNG is lossless, so the quality
                // value of 90 has no effect.
                bitmapRotate.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
            }
            fileOutputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Position 0 clears the overlay. A positive position shows Resource_Class.overlay[pos]
     * straight from resources, and a negative one changes nothing.
     */
    @Override
    public void onOverlayClicked(int pos) {
        if (pos == 0) {
            overlay_present_num = pos;
            overlay_image.setImageResource(0);
        }
        if (pos > 0) {
            overlay_present_num = pos;
            overlay_image.setImageResource(Resource_Class.overlay[pos]);
        }
    }

    /**
     * Opens a picker for any image type inside a chooser. The code passed in comes back as reqCode
     * in onActivityResult and decides what the picture is used for.
     */
    private void OpenGallery(int code) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), code);
    }

    /**
     * Overlay version of getfilenamesbgs. It scans .Overlays newest first, collects base names and
     * paths, and calls getresourcenamesframes. It is synchronized like onFrameClicked, so a tap
     * waits for a running scan.
     */
    public synchronized void getfilenamesframes(boolean isdownloading) {
        filenamesframes = new ArrayList<>();
        filepathsframes = new ArrayList<>();
        File path = new File(Environment.getExternalStoragePublicDirectory
                (Environment.DIRECTORY_PICTURES), "/Wedding Card Maker/.Overlays/");
        if (path.isDirectory()) {
            listFileframes = path.listFiles();
            Arrays.sort(listFileframes, new Comparator<Object>() {
                public int compare(Object o1, Object o2) {
                    if (((File) o1).lastModified() > ((File) o2).lastModified()) {
                        return -1;
                    } else if (((File) o1).lastModified() < ((File) o2).lastModified()) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });
            for (File aListFileframes : listFileframes) {
                String fileName = aListFileframes.getName();
                String baseName = fileName.substring(0, fileName.indexOf("."));
                filenamesframes.add(baseName);
                filepathsframes.add(aListFileframes.getAbsolutePath());
            }
            getresourcenamesframes(isdownloading);
        }
    }

    /**
     * Applies the same matching as getresourcenamesbgs to Resource_Class.overlay. It builds the
     * found and not-found names, appends downloaded-first ids to resourceidsframes only when
     * isdownloading is true, and rebuilds Resource_Class.downloadedframe as bundled plus on-disk
     * entries in array order.
     */
    public void getresourcenamesframes(boolean isdownloading) {
        allresourcenamesframes = new ArrayList<>();
        resourcenamesfoundframes = new ArrayList<>();
        resourcenamesnotfoundframes = new ArrayList<>();

        for (int i = 0; i < Resource_Class.overlay.length; i++) {
            allresourcenamesframes.add(getResources().getResourceEntryName(Resource_Class.overlay[i]));
        }
        if (filenamesframes != null) {
            for (int i = 0; i < Resource_Class.overlay.length; i++) {
                if (filenamesframes.contains(allresourcenamesframes.get(i))) {
                    resourcenamesfoundframes.add(allresourcenamesframes.get(i));
                } else {
                    resourcenamesnotfoundframes.add(allresourcenamesframes.get(i));
                }
            }
        }

        if (isdownloading) {
            for (int i = downloadposition; i < Resource_Class.overlay.length; i++) {
                if (filenamesframes.contains(allresourcenamesframes.get(i))) {
                    resourceidsframes.add(Resource_Class.overlay[i]);
                }
            }
            for (int i = downloadposition; i < Resource_Class.overlay.length; i++) {
                if (!filenamesframes.contains(allresourcenamesframes.get(i))) {
                    resourceidsframes.add(Resource_Class.overlay[i]);
                }
            }
        }
        Resource_Class.downloadedframe.clear();
        for (int i = 0; i < downloadposition; i++) {
            Resource_Class.downloadedframe.add(Resource_Class.overlay[i]);
        }
        for (int i = downloadposition; i < Resource_Class.overlay.length; i++) {
            if (filenamesframes.contains(allresourcenamesframes.get(i))) {
                Resource_Class.downloadedframe.add(Resource_Class.overlay[i]);
            }
        }

    }

    /**
     * Overlay version of AsyncBgs. It refreshes overlay_recycler with resourceidsframes and the
     * found overlay names, scrolled to scrollpos.
     */
    public class AsyncFrames extends AsyncTask {
        int scrollpos;
        boolean isdownloading;

        AsyncFrames(int x, boolean isdownloading) {
            this.scrollpos = x;
            this.isdownloading = isdownloading;
        }

        @Override
        protected void onPreExecute() {
        }

        protected Object doInBackground(Object[] params) {
            getfilenamesframes(isdownloading);
            return null;
        }

        protected void onPostExecute(Object result) {
            overlay_recycler.setAdapter(new DownloadingAdapterOnline(FixedCardActivity.this, resourceidsframes, Temp_values.FrameType.FRAMES, scrollpos,resourcenamesfoundframes,downloadposition));
            overlay_recycler.scrollToPosition(scrollpos);
            // After a download, the overlay is decoded again from the saved file named by the
            // activity's name field, which the latest onBgClicked or onFrameClicked set.
            if (click) {
                overlay_image.setImageBitmap(BitmapFactory.decodeFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Wedding Card Maker/.Overlays/" + name));
            }
        }
    }

    /**
     * Overlay version of DownloadImage. It fetches and decodes on a worker thread, saves into
     * .Overlays, stores the bitmap in Resource_Class.selectedoverlay, sets click, and refreshes
     * the list with isdownloading false.
     */
    private class DownloadOverlay extends AsyncTask<Void, Void, Bitmap> {
        String url;
        String name;
        int pos;

        public DownloadOverlay(int position, String url, String name) {
            this.url = url;
            this.name = name;
            this.pos = position;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            kProgressHUD.show();
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            Bitmap bitmap = null;
            // try-with-resources closes the stream. Any failure while fetching or decoding leaves
            // bitmap null, and the finish step then only dismisses the spinner.
            try (InputStream is = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(is);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            kProgressHUD.dismiss();
            // Only a bitmap that came is saved; a failed download leaves the entry undownloaded.
            if (bitmap == null) {
                return;
            }
            SaveImageToStorageoverlay(name, bitmap);
            Resource_Class.selectedoverlay = bitmap;
            click = true;
            new FixedCardActivity.AsyncFrames(pos, false).execute();
        }
    }

    /**
     * Starts loading the next interstitial with a new request, kept in
     * SplashScreenActivity.adRequest. The result lands in the static
     * SplashScreenActivity.interstitial, or null on failure, where any later Done can find it.
     */
    private void loadInterstitial() {
        SplashScreenActivity.adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getApplicationContext(), this.getString(R.string.intertitial_id), SplashScreenActivity.adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        SplashScreenActivity.interstitial = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        SplashScreenActivity.interstitial = null;
                    }
                });
    }

    /**
     * Decides whether an ad runs before PhotoShare. The callback is attached first, so that when
     * the ad closes or fails to show, the count rises, the shared timer restarts, the next ad
     * loads and PhotoShare opens. An ad shows only before the timer completes with adCount 0, or
     * after it completes with adCount above 0. For example, the first Done shows one, and a second
     * Done before completion, with adCount 1, goes straight on.
     */
    private void displayInterstitial(String path) {
        if (SplashScreenActivity.interstitial != null) {
            SplashScreenActivity.interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    SplashScreenActivity.adCount++;
                    SplashScreenActivity.mCountDownTimer.start();
                    loadInterstitial();
                    passActivity(path);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    SplashScreenActivity.adCount++;
                    SplashScreenActivity.mCountDownTimer.start();
                    loadInterstitial();
                    passActivity(path);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // The static is cleared once the ad is on screen, so this ad object is not
                    // shown again; loadInterstitial later supplies a new one.
                    SplashScreenActivity.interstitial = null;
                }
            });
        }
        if ((!SplashScreenActivity.timeCompleted
                && SplashScreenActivity.adCount == 0) || (SplashScreenActivity.timeCompleted &&
                SplashScreenActivity.adCount > 0)) {
            if (SplashScreenActivity.interstitial != null) {
                SplashScreenActivity.interstitial.show(this);
            } else {
                // With no ad ready, loading starts for a later Done and the flow continues without
                // waiting.
                loadInterstitial();
                passActivity(path);
            }
        } else {
            passActivity(path);
        }
    }

    /**
     * Opens PhotoShare with the saved card path and a zoom-in transition. This activity is not
     * finished, so going back from PhotoShare returns to the editor.
     */
    private void passActivity(String path) {
        Intent intent = new Intent(this, PhotoShare.class);
        intent.putExtra("path", path);
        startActivity(intent);
        overridePendingTransition(R.anim.zoom_enter, R.anim.fadeout);
    }
}
