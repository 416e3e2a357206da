/*
 * Runs the free-form card editor. It shows a card bitmap with an adjustable overlay image, a layer
 * of image stickers and a layer of text stickers, plus sliding panels that style whichever text
 * sticker was last touched. Picker positions below downloadposition are bundled drawables. Later
 * positions are fetched over the network into hidden folders under public Pictures, and AsyncBgs
 * and AsyncFrames rescan those folders on a worker thread before rebuilding the pickers. Gallery
 * picks are copied to a private temp file, turned upright by their EXIF orientation and cropped,
 * then become the card background or, through Edit_Image, an image sticker. Done deselects both
 * sticker layers, renders main_layout to a JPEG in app storage and passes its path to PhotoShare,
 * possibly after an interstitial ad.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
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
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewforstickers.DrawableSticker;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewforstickers.StickerViewSticker;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewfortext.Sticker;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewfortext.StickerViewText;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewfortext.TextSticker;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewnew.AutofitTextRel;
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
import java.util.Random;

/**
 * The activity is the listener for its own views, the shader and overlay pickers, the download
 * pickers and the resizable-sticker touch interfaces. Of these callbacks, only onShadersClicked,
 * onOverlayClicked, onBgClicked, onFrameClicked and onClick do work here; the background, shape,
 * frame and all touch, scale and rotate callbacks have empty bodies.
 */
public class CustomCardActivity extends AppCompatActivity implements ResizableStickerView.TouchEventListener, AutofitTextRel.TouchEventListener, ShadersAdapter_recycler.onRecyclerViewClicked_Button, View.OnClickListener, BackgroundsAdapter.onRecyclerViewClicked_Button, DownloadingAdapterOnline.onBgClicked, DownloadingAdapterOnline.onFrameClicked {

    RelativeLayout visible_layout;
    /**
     * Back arrows of the sliding panels. Every one of them calls onBackPressed, so which panel
     * closes is decided by the visibility checks there, not by which arrow was tapped.
     */
    ImageView text_back, shadow_back, color_back, shaders_back, font_back, overlay_back, frames_back, no_overlay;
    /**
     * Panels and main-bar buttons. bottom_layout is the main tool bar and text_changes is the text
     * tool bar. The font, colour, shadow and shader panels open from text_changes, while
     * backgrounds_layout and overlay_recycler_layout open from bottom_layout. The visibility of
     * these views is the only record of which panel is open, and onBackPressed and onStickerEdit
     * read it.
     */
    LinearLayout font_recycler_layout, stickers, backgrounds, fonts, shadow, add_image, text_changes, add_text, message, color, overlay, shader, text_shadow_layout, text_color_layout, add_bg_layout, text_multi_color, shaders_recycler_layout, text_multi_gradient, overlay_recycler_layout, backgrounds_layout;
    HorizontalScrollView bottom_layout;
    ImageButton back, showcard;
    private TextView texture_button, candy_button, wood_texture;
    /**
     * Shader texture resource ids currently offered. onShadersClicked indexes this array with the
     * tapped position, so it must always be swapped together with the shaders_recycler adapter, as
     * the candy, wood and texture cases do.
     */
    private int[] grid_images;
    /**
     * Absolute paths of the files in the .Overlays and .Cards folders, newest first. Each scan
     * creates new lists rather than clearing the old ones. The fields are static, so they outlive
     * this activity instance.
     */
    public static ArrayList<String> filepathsframes, filepathsbgs;
    ColorSeekBar preview_textcolor;
    /**
     * Shadow sliders. shadow_x and shadow_y are centred at progress 10, which maps to offset 0;
     * shadow_intencity feeds the radius unchanged.
     */
    SeekBar shadow_intencity, shadow_x, shadow_y, transparency_seekbar;
    ColorSeekBar shadow_color;
    Button done_main;
    ImageView card, overlay_image;
    /**
     * Font asset names under assets/fonts. The font picker shows them in this order, and its item
     * count is this array's length.
     */
    String[] fontss = {"font1.ttf", "font2.ttf", "font21.ttf", "font22.ttf", "font11.ttf", "font4.ttf","font5.ttf", "font6.ttf", "font7.ttf", "font8.ttf", "font9.ttf", "font10.ttf", "font12.ttf", "font3.ttf", "font13.ttf", "font14.ttf", "font15.ttf", "font16.ttf", "font17.ttf", "font18.ttf", "font19.ttf", "font20.ttf", "font23.ttf","font24.ttf","font25.ttf"};
    /**
     * Scratch list of per-character colours for random_color_change. It is cleared before each
     * use, so nothing in it survives between calls.
     */
    ArrayList<Integer> sticker_text_colors = new ArrayList<>();
    /**
     * Text colour choices. Only the first entry is read, in onCreate, to colour the starting name
     * stickers.
     */
    String[] cardtextcolor = {"#ffffff", "#ffffff", "#ffffff", "#ffffff", "#ffffff","#FF089987", "#ffffff", "#ffffff", "#ffffff", "#ffffff", "#FFAA6E30", "#FF089987", "#ffffff", "#FF089987",
            "#FF089987","#ffffff", "#ffffff", "#ffffff", "#ffffff", "#ffffff", "#FFAA6E30","#FFAA6E30", "#ffffff","#FFAA6E30"};
    DisplayMetrics displayMetrics;
    /**
     * textSticker1 is the sticker being built before addSticker. textSticker2 is the text sticker
     * that the font, colour, shadow, shader and gradient controls change. It is re-pointed after
     * every add, and whenever a text sticker is clicked, dragged, zoomed, flipped, touched or
     * double tapped.
     */
    TextSticker textSticker1, textSticker2;
    Intent intent;
    private String textForSticker;
    RelativeLayout main_layout, toolbar, options_layout;
    StickerViewSticker stickerview_stickers;
    StickerViewText stickerview_text;
    /**
     * Set to true after the first successful download. AsyncBgs and AsyncFrames then re-apply the
     * selected card or overlay when they finish. No shown code sets it back to false, so this
     * lasts for the life of the activity.
     */
    boolean click;
    private int textcolor;
    /**
     * Current shadow parameters shared by all four shadow controls. Each control changes one or
     * more of them and then re-applies all four to textSticker2, so the values persist across
     * sliders.
     */
    private int shadowintvalue;
    private int shadowcolorcode;
    private int shadowxvalue;
    private int shadowyvalue;
    private RecyclerView overlay_recycler, shaders_recycler, text_font_recycler;
    RecyclerView backgrounds_recycler;
    private EditText edittext_dialog;
    /**
     * Current sticker of stickerview_text, read right after an add; it is used only to refresh
     * textSticker2.
     */
    private Sticker currentedit;
    /**
     * Private temp file that each gallery pick is copied into and then rewritten upright before
     * cropping. Every pick overwrites it, so only one pick can be in flight.
     */
    private File mFileTemp;
    /**
     * clickkkk selects how a square crop result (request 200) is used. path holds the file saved
     * by the last Done. cardtype comes from the launching intent and is handed back to Bg_Grid on
     * exit.
     */
    private String clickkkk, path, cardtype;
    /**
     * Raw listings of the two download folders, sorted in place newest first by the scan methods.
     */
    private File[] listFilebgs, listFileframes;
    /**
     * Per-folder name lists rebuilt by each scan. filenames* hold folder file names without
     * extension, and allresourcenames* hold the entry names of every resource id in array order.
     * found and notfound split those entry names by whether a file with that name exists. The
     * found list is passed to the picker adapters.
     */
    private ArrayList<String> filenamesbgs, filenamesframes, allresourcenamesbgs, allresourcenamesframes, resourcenamesnotfoundframes, resourcenamesnotfoundbgs, resourcenamesfoundframes, resourcenamesfoundbgs;
    /**
     * Download file name (entry name plus .jpg) written by the last onBgClicked or onFrameClicked.
     * AsyncFrames reads this field after an overlay download.
     */
    private String name;
    private NetworkInfo netInfo;
    /**
     * Resource ids in picker order. Both lists start with the first downloadposition bundled
     * entries, and the startup scan appends the rest with downloaded ones first. A picker position
     * therefore maps to an id through these lists, not through the resource arrays.
     */
    private ArrayList<Integer> resourceidsbgs, resourceidsframes;
    /**
     * One determinate spinner configured here and shared by both download tasks. It is shown in
     * their onPreExecute and dismissed at the start of their onPostExecute.
     */
    KProgressHUD kProgressHUD;
    /**
     * Picker position of the latest item that had to be downloaded. It is recorded before the
     * network check, so it is set even when no download starts.
     */
    int lastdownload = 1000;
    private boolean editMode = false;

    /**
     * Count of bundled entries at the start of each resource array. Positions below it decode a
     * drawable directly; positions at or above it need a downloaded file. Example: with 6,
     * position 5 is bundled and position 6 is the first downloadable item.
     */
    private int downloadposition = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup runs inside one try. If any step throws, the exception is logged and every
        // later view stays unwired, which is why the disable helpers check for null.
        try {
            setContentView(R.layout.customcardactivity);

            // Fixed name in app-private files, so each gallery pick reuses and overwrites the same
            // file.
            mFileTemp = new File(getFilesDir(), ".temp.jpg");
            intent = getIntent();

            // getExtras is not checked here. If the intent carries no extras, the outer catch ends
            // setup at this point.
            cardtype = intent.getExtras().getString("cardtype", null);

            // Creates both hidden download folders up front, so the scans in AsyncBgs and
            // AsyncFrames find directories on a first run. mkdirs does nothing when the folders
            // already exist.
            File photosfolderforcards = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/Wedding Card Maker/.Cards/");
            photosfolderforcards.mkdirs();

            File photosfolderforoverlay = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/Wedding Card Maker/.Overlays/");
            photosfolderforoverlay.mkdirs();

            kProgressHUD = new KProgressHUD(this);
            // Determinate spin style, not cancellable, screen dimmed to half. This is the instance
            // both download tasks show.
            kProgressHUD = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_DETERMINATE)
                    .setCancellable(false).setLabel("Downloading...").setDimAmount(0.5f);

            // Screen size in pixels. It drives tile sizes, bottom-bar button widths and sticker
            // placement throughout setup.
            displayMetrics = getResources().getDisplayMetrics();
            intent = getIntent();
            // Starting colour for the name stickers added at the end of setup; it is
            // cardtextcolor[0].
            textcolor = Color.parseColor(cardtextcolor[0]);

            card = findViewById(R.id.card);
            no_overlay = findViewById(R.id.no_overlay);
            no_overlay.setOnClickListener(this);
            // The no-overlay tile and the add-background tile are sized from screen width: one
            // sixth wide and one quarter tall. Example: on a 1080 px wide screen that is 180 by
            // 270 px.
            no_overlay.getLayoutParams().width = displayMetrics.widthPixels / 6;
            no_overlay.getLayoutParams().height = displayMetrics.widthPixels / 4;

            overlay_image = findViewById(R.id.overlay_image);
            // The overlay starts at alpha 120 of 255, the same value the transparency slider is
            // given later, so the slider and the image agree.
            overlay_image.setImageAlpha(120);
            // Shows the card bitmap chosen before this screen. Resource_Class.selectedcard is
            // shared static state that onBgClicked and DownloadImage also write.
            card.setImageBitmap(Resource_Class.selectedcard);
            main_layout = findViewById(R.id.main_layout);
            // A tap on empty card area runs the main_layout case in onClick, which closes any open
            // text panel and deselects both sticker layers.
            main_layout.setOnClickListener(this);

            visible_layout = findViewById(R.id.visible_layout);

            backgrounds_layout = (LinearLayout) findViewById(R.id.backgrounds_layout);
            shaders_recycler_layout = (LinearLayout) findViewById(R.id.shaders_recycler_layout);
            text_color_layout = (LinearLayout) findViewById(R.id.text_color_layout);
            font_recycler_layout = (LinearLayout) findViewById(R.id.font_recycler_layout);
            overlay_recycler_layout = (LinearLayout) findViewById(R.id.overlay_recycler_layout);
            text_shadow_layout = (LinearLayout) findViewById(R.id.text_shadow_layout);
            text_changes = (LinearLayout) findViewById(R.id.text_changes);
            bottom_layout = (HorizontalScrollView) findViewById(R.id.bottom_layout);
            add_bg_layout = (LinearLayout) findViewById(R.id.add_bg_layout);
            // The add tile opens the gallery with request 2000, which ends in a vertical crop used
            // as the card background.
            add_bg_layout.setOnClickListener(this);

            add_bg_layout.getLayoutParams().width = displayMetrics.widthPixels / 6;
            add_bg_layout.getLayoutParams().height = displayMetrics.widthPixels / 4;

            text_back = (ImageView) findViewById(R.id.text_back);
            text_back.setOnClickListener(this);
            shadow_back = (ImageView) findViewById(R.id.shadow_back);
            shadow_back.setOnClickListener(this);

            color_back = (ImageView) findViewById(R.id.color_back);
            color_back.setOnClickListener(this);
            shaders_back = (ImageView) findViewById(R.id.shaders_back);
            shaders_back.setOnClickListener(this);
            font_back = (ImageView) findViewById(R.id.font_back);
            font_back.setOnClickListener(this);
            overlay_back = (ImageView) findViewById(R.id.overlay_back);
            overlay_back.setOnClickListener(this);
            frames_back = (ImageView) findViewById(R.id.frames_back);
            frames_back.setOnClickListener(this);

            // Text tool bar buttons. Each one hides text_changes and slides in its own panel; Back
            // brings text_changes back.
            fonts = findViewById(R.id.font);
            fonts.setOnClickListener(this);

            color = findViewById(R.id.color);
            color.setOnClickListener(this);

            shadow = findViewById(R.id.shadow);
            shadow.setOnClickListener(this);

            shader = findViewById(R.id.shader);
            shader.setOnClickListener(this);

            text_font_recycler = (RecyclerView) findViewById(R.id.text_font_recycler);
            text_font_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            // The font picker starts with position 0 highlighted, which matches font1, the font
            // every new text sticker gets.
            text_font_recycler.setAdapter(new Font_Recycler_Adapter(0, getApplicationContext(), "ABC"));

            shaders_recycler = (RecyclerView) findViewById(R.id.shaders_recycler);
            overlay_recycler = (RecyclerView) findViewById(R.id.overlay_recycler);

            overlay_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            // Initial overlay picker over the full Resource_Class.overlay array. AsyncFrames
            // replaces this adapter with a DownloadingAdapterOnline once its folder scan finishes.
            overlay_recycler.setAdapter(new ShadersAdapter_recycler(this, Resource_Class.overlay, Temp_values.FrameType.OVERLAY, 0));

            toolbar = (RelativeLayout) findViewById(R.id.toolbar);
            options_layout = (RelativeLayout) findViewById(R.id.options_layout);
            back = (ImageButton) findViewById(R.id.back);
            back.setOnClickListener(this);
            done_main = (Button) findViewById(R.id.done_main);
            // Done renders the card; see the done_main case in onClick.
            done_main.setOnClickListener(this);

            overlay = findViewById(R.id.overlay);
            // Bottom-bar buttons are each 1/6.5 of the screen width, so about six and a half fit
            // across and the rest scroll. Example: 1080 / 6.5 = 166.15, which the int cast makes
            // 166 px.
            overlay.getLayoutParams().width = (int) (displayMetrics.widthPixels / 6.5);
            overlay.setOnClickListener(this);

            add_image = findViewById(R.id.add_image);
            add_image.getLayoutParams().width = (int) (displayMetrics.widthPixels / 6.5);
            add_image.setOnClickListener(this);

            stickers = findViewById(R.id.stickers);
            stickers.getLayoutParams().width = (int) (displayMetrics.widthPixels / 6.5);
            stickers.setOnClickListener(this);

            backgrounds = findViewById(R.id.backgrounds);
            backgrounds.getLayoutParams().width = (int) (displayMetrics.widthPixels / 6.5);
            backgrounds.setOnClickListener(this);

            add_text = (LinearLayout) findViewById(R.id.add_text);
            add_text.getLayoutParams().width = (int) (displayMetrics.widthPixels / 6.5);
            add_text.setOnClickListener(this);

            message = (LinearLayout) findViewById(R.id.message);
            message.getLayoutParams().width = (int) (displayMetrics.widthPixels / 6.5);
            message.setOnClickListener(this);

            backgrounds_recycler = (RecyclerView) findViewById(R.id.backgrounds_recycler);
            // Only the layout manager is set here. The adapter arrives in AsyncBgs.onPostExecute
            // after the cards folder has been scanned.
            backgrounds_recycler.setLayoutManager(new LinearLayoutManager(CustomCardActivity.this, LinearLayoutManager.HORIZONTAL, false));

            showcard = (ImageButton) findViewById(R.id.showcard);
            // Press-and-hold preview. ACTION_DOWN slides the toolbar and options area away to show
            // the bare card, and ACTION_UP brings them back and restores the hide icon.
            showcard.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {


                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

                        // The toolbar uses its own slide_down_visible and slide_up_invisible
                        // animations; the options area uses the same slide_up and slide_down as
                        // the panels.
                        toolbar.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down_visible));
                        toolbar.setVisibility(View.VISIBLE);

                        options_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
                        options_layout.setVisibility(View.VISIBLE);
                        showcard.setImageResource(R.drawable.ic_visibility_off_black_24dp);
                    }

                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

                        toolbar.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up_invisible));
                        toolbar.setVisibility(View.GONE);

                        options_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));
                        options_layout.setVisibility(View.GONE);
                        showcard.setImageResource(R.drawable.ic_remove_red_eye);
                    }

                    // Returning false leaves the event to the button's own touch handling, which
                    // keeps the gesture going until ACTION_UP arrives.
                    return false;
                }
            });

            stickerview_stickers = (StickerViewSticker) findViewById(R.id.stickerview_stickers);
            // Every image-sticker event runs the same routine: close whichever text panel is open,
            // bring bottom_layout back, then deselect the text layer. Only the image layer keeps a
            // selection after that.
            stickerview_stickers.setOnStickerOperationListener(new StickerViewSticker.OnStickerOperationListener() {
                @Override
                public void onStickerAdded(@NonNull com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewforstickers.Sticker sticker) {

                    // The five checks are independent. If several panels were visible, all of them
                    // close, and bottom_layout gets its slide-up animation once for each closed
                    // panel.
                    if (CustomCardActivity.this.text_changes.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.text_changes.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.text_changes.setVisibility(View.GONE);
                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }

                    if (CustomCardActivity.this.font_recycler_layout.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.font_recycler_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.font_recycler_layout.setVisibility(View.GONE);

                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }
                    if (CustomCardActivity.this.text_color_layout.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.text_color_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.text_color_layout.setVisibility(View.GONE);

                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }
                    if (CustomCardActivity.this.text_shadow_layout.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.text_shadow_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.text_shadow_layout.setVisibility(View.GONE);
                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }
                    if (CustomCardActivity.this.shaders_recycler_layout.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.shaders_recycler_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.shaders_recycler_layout.setVisibility(View.GONE);
                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }

                    // Clears the text layer's selection. The opposite call, disablestickers, comes
                    // from the text layer's listener, so the two layers deselect each other.
                    disableTextstickers();
                }

                @Override
                public void onStickerClicked(@NonNull com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewforstickers.Sticker sticker) {

                    if (CustomCardActivity.this.text_changes.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.text_changes.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.text_changes.setVisibility(View.GONE);
                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }

                    if (CustomCardActivity.this.font_recycler_layout.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.font_recycler_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.font_recycler_layout.setVisibility(View.GONE);

                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }
                    if (CustomCardActivity.this.text_color_layout.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.text_color_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.text_color_layout.setVisibility(View.GONE);

                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }
                    if (CustomCardActivity.this.text_shadow_layout.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.text_shadow_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.text_shadow_layout.setVisibility(View.GONE);

                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }
                    if (CustomCardActivity.this.shaders_recycler_layout.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.shaders_recycler_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.shaders_recycler_layout.setVisibility(View.GONE);

                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }

                    disableTextstickers();

                }

                @Override
                public void onStickerDeleted(@NonNull com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewforstickers.Sticker sticker) {
                    if (CustomCardActivity.this.text_changes.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.text_changes.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.text_changes.setVisibility(View.GONE);
                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }

                    if (CustomCardActivity.this.font_recycler_layout.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.font_recycler_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.font_recycler_layout.setVisibility(View.GONE);

                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }
                    if (CustomCardActivity.this.text_color_layout.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.text_color_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.text_color_layout.setVisibility(View.GONE);

                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }
                    if (CustomCardActivity.this.text_shadow_layout.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.text_shadow_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.text_shadow_layout.setVisibility(View.GONE);

                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }
                    if (CustomCardActivity.this.shaders_recycler_layout.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.shaders_recycler_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.shaders_recycler_layout.setVisibility(View.GONE);

                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }

                    disableTextstickers();
                }

                @Override
                public void onStickerEdit() {

                    if (CustomCardActivity.this.text_changes.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.text_changes.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.text_changes.setVisibility(View.GONE);

                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }
                    if (CustomCardActivity.this.font_recycler_layout.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.font_recycler_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.font_recycler_layout.setVisibility(View.GONE);

                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }

                    if (CustomCardActivity.this.text_color_layout.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.text_color_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.text_color_layout.setVisibility(View.GONE);

                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }
                    if (CustomCardActivity.this.text_shadow_layout.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.text_shadow_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.text_shadow_layout.setVisibility(View.GONE);
                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }
                    if (CustomCardActivity.this.shaders_recycler_layout.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.shaders_recycler_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.shaders_recycler_layout.setVisibility(View.GONE);
                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }

                    disableTextstickers();

                }

                @Override
                public void onStickerDragFinished(@NonNull com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewforstickers.Sticker sticker) {
                    if (CustomCardActivity.this.text_changes.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.text_changes.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.text_changes.setVisibility(View.GONE);
                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }

                    if (CustomCardActivity.this.font_recycler_layout.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.font_recycler_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.font_recycler_layout.setVisibility(View.GONE);

                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }
                    if (CustomCardActivity.this.text_color_layout.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.text_color_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.text_color_layout.setVisibility(View.GONE);

                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }

                    if (CustomCardActivity.this.text_shadow_layout.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.text_shadow_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.text_shadow_layout.setVisibility(View.GONE);

                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }
                    if (CustomCardActivity.this.shaders_recycler_layout.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.shaders_recycler_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.shaders_recycler_layout.setVisibility(View.GONE);

                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }


                    disableTextstickers();
                }

                @Override
                public void onStickerZoomFinished(@NonNull com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewforstickers.Sticker sticker) {
                    if (CustomCardActivity.this.text_changes.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.text_changes.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.text_changes.setVisibility(View.GONE);
                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }
                    if (CustomCardActivity.this.font_recycler_layout.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.font_recycler_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.font_recycler_layout.setVisibility(View.GONE);

                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }
                    if (CustomCardActivity.this.text_color_layout.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.text_color_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.text_color_layout.setVisibility(View.GONE);

                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }
                    if (CustomCardActivity.this.text_shadow_layout.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.text_shadow_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.text_shadow_layout.setVisibility(View.GONE);
                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }
                    if (CustomCardActivity.this.shaders_recycler_layout.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.shaders_recycler_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.shaders_recycler_layout.setVisibility(View.GONE);
                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }

                    disableTextstickers();
                }

                @Override
                public void onStickerFlipped(@NonNull com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewforstickers.Sticker sticker) {
                    if (CustomCardActivity.this.text_changes.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.text_changes.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.text_changes.setVisibility(View.GONE);
                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }
                    if (CustomCardActivity.this.font_recycler_layout.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.font_recycler_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.font_recycler_layout.setVisibility(View.GONE);

                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }
                    if (CustomCardActivity.this.text_color_layout.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.text_color_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.text_color_layout.setVisibility(View.GONE);

                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }
                    if (CustomCardActivity.this.text_shadow_layout.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.text_shadow_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.text_shadow_layout.setVisibility(View.GONE);

                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }
                    if (CustomCardActivity.this.shaders_recycler_layout.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.shaders_recycler_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.shaders_recycler_layout.setVisibility(View.GONE);

                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }


                    disableTextstickers();
                }

                @Override
                public void OnStickerTouch(@NonNull com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewforstickers.Sticker sticker) {


                    if (CustomCardActivity.this.text_changes.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.text_changes.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.text_changes.setVisibility(View.GONE);
                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }

                    if (CustomCardActivity.this.font_recycler_layout.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.font_recycler_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.font_recycler_layout.setVisibility(View.GONE);

                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }
                    if (CustomCardActivity.this.text_color_layout.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.text_color_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.text_color_layout.setVisibility(View.GONE);

                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }
                    if (CustomCardActivity.this.text_shadow_layout.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.text_shadow_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.text_shadow_layout.setVisibility(View.GONE);

                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }
                    if (CustomCardActivity.this.shaders_recycler_layout.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.shaders_recycler_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.shaders_recycler_layout.setVisibility(View.GONE);

                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }

                    disableTextstickers();
                }

                @Override
                public void onStickerDoubleTapped(@NonNull com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewforstickers.Sticker sticker) {

                    if (CustomCardActivity.this.text_changes.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.text_changes.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.text_changes.setVisibility(View.GONE);

                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }
                    if (CustomCardActivity.this.font_recycler_layout.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.font_recycler_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.font_recycler_layout.setVisibility(View.GONE);

                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }
                    if (CustomCardActivity.this.text_color_layout.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.text_color_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.text_color_layout.setVisibility(View.GONE);

                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }
                    if (CustomCardActivity.this.text_shadow_layout.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.text_shadow_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.text_shadow_layout.setVisibility(View.GONE);

                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }
                    if (CustomCardActivity.this.shaders_recycler_layout.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.shaders_recycler_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.shaders_recycler_layout.setVisibility(View.GONE);

                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }

                    disableTextstickers();
                }
            });

            stickerview_text = (StickerViewText) findViewById(R.id.stickerview_text);

            // Text-sticker events point textSticker2 at the sticker involved, so the styling
            // panels act on it, and then deselect the image layer. A sticker that is not a
            // TextSticker leaves textSticker2 unchanged.
            stickerview_text.setOnStickerOperationListener(new StickerViewText.OnStickerOperationListener() {
                @Override
                public void onStickerAdded(@NonNull Sticker sticker) {

                    // The new sticker becomes the target of every styling control.
                    if (sticker instanceof TextSticker)
                        textSticker2 = (TextSticker) sticker;

                    disablestickers();
                }

                @Override
                public void onStickerClicked(@NonNull Sticker sticker) {

                    if (sticker instanceof TextSticker)
                        textSticker2 = (TextSticker) sticker;

                    disablestickers();

                }

                @Override
                public void onStickerDeleted(@NonNull Sticker sticker) {

                    disablestickers();

                    if (CustomCardActivity.this.text_changes.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.text_changes.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.text_changes.setVisibility(View.GONE);
                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }

                    if (CustomCardActivity.this.font_recycler_layout.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.font_recycler_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.font_recycler_layout.setVisibility(View.GONE);

                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }
                    if (CustomCardActivity.this.text_color_layout.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.text_color_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.text_color_layout.setVisibility(View.GONE);

                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }
                    if (CustomCardActivity.this.text_shadow_layout.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.text_shadow_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.text_shadow_layout.setVisibility(View.GONE);

                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }
                    if (CustomCardActivity.this.shaders_recycler_layout.getVisibility() == View.VISIBLE) {
                        CustomCardActivity.this.shaders_recycler_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                        CustomCardActivity.this.shaders_recycler_layout.setVisibility(View.GONE);

                        CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                        CustomCardActivity.this.bottom_layout.setVisibility(View.VISIBLE);
                    }


                }

                @Override
                public void onStickerEdit() {


                    // The image layer is deselected before any text tool opens.
                    disablestickers();

                    if (CustomCardActivity.this.font_recycler_layout.getVisibility() != View.VISIBLE && shaders_recycler_layout.getVisibility() != View.VISIBLE && text_shadow_layout.getVisibility() != View.VISIBLE && text_color_layout.getVisibility() != View.VISIBLE) {

                        if (CustomCardActivity.this.backgrounds_layout.getVisibility() == View.VISIBLE) {
                            CustomCardActivity.this.backgrounds_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                            CustomCardActivity.this.backgrounds_layout.setVisibility(View.GONE);
                        }
                        if (CustomCardActivity.this.bottom_layout.getVisibility() == View.VISIBLE) {
                            CustomCardActivity.this.bottom_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                            CustomCardActivity.this.bottom_layout.setVisibility(View.GONE);
                        }
                        if (CustomCardActivity.this.overlay_recycler_layout.getVisibility() == View.VISIBLE) {
                            CustomCardActivity.this.overlay_recycler_layout.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_down));
                            CustomCardActivity.this.overlay_recycler_layout.setVisibility(View.GONE);
                        }

                        // text_changes is shown only if it is GONE; when it is already visible it
                        // is left as is.
                        if (CustomCardActivity.this.text_changes.getVisibility() == View.GONE) {
                            CustomCardActivity.this.text_changes.startAnimation(AnimationUtils.loadAnimation(CustomCardActivity.this.getApplicationContext(), R.anim.slide_up));
                            CustomCardActivity.this.text_changes.setVisibility(View.VISIBLE);
                        }
                    }
                }

                // Drag, zoom, flip, touch and double tap all re-point textSticker2 and deselect
                // the image layer, without touching the panels.
                @Override
                public void onStickerDragFinished(@NonNull Sticker sticker) {

                    if (sticker instanceof TextSticker)
                        textSticker2 = (TextSticker) sticker;

                    disablestickers();

                }

                @Override
                public void onStickerZoomFinished(@NonNull Sticker sticker) {

                    if (sticker instanceof TextSticker)
                        textSticker2 = (TextSticker) sticker;

                    disablestickers();


                }

                @Override
                public void onStickerFlipped(@NonNull Sticker sticker) {

                    if (sticker instanceof TextSticker)
                        textSticker2 = (TextSticker) sticker;

                    disablestickers();

                }

                @Override
                public void OnStickerTouch(@NonNull Sticker sticker) {

                    if (sticker instanceof TextSticker)
                        textSticker2 = (TextSticker) sticker;

                    disablestickers();


                }

                @Override
                public void onStickerDoubleTapped(@NonNull Sticker sticker) {

                    if (sticker instanceof TextSticker)
                        textSticker2 = (TextSticker) sticker;

                    disablestickers();

                }
            });

            // The multi-colour and gradient buttons sit in the text tool bar and act on
            // textSticker2.
            text_multi_color = (LinearLayout) findViewById(R.id.text_multi_col);
            text_multi_color.setOnClickListener(this);

            text_multi_gradient = (LinearLayout) findViewById(R.id.text_multi_gradient);
            text_multi_gradient.setOnClickListener(this);

            // Text colour bar with progress 0..100, a 30 px thumb and colour seeds from
            // R.array.material_colors.
            preview_textcolor = (ColorSeekBar) findViewById(R.id.preview_textcolor);
            preview_textcolor.setMaxPosition(100);
            preview_textcolor.setThumbHeight(30);
            preview_textcolor.setColorSeeds(R.array.material_colors);
            preview_textcolor.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
                @Override
                public void onColorChangeListener(int progress, int alphaBarPosition, int selectedcolor) {

                    // Nothing happens when progress is 0; otherwise selectedcolor is the colour
                    // applied.
                    if (progress != 0) {
                        // A solid colour is applied as one ForegroundColorSpan per character
                        // rather than as a plain text colour, through the same setmulticolor call
                        // random_color_change uses. Any bitmap shader is cleared first.
                        sticker_text_colors.clear();
                        stickerview_text.setLocked(false);
                        textSticker2.setTextShader(null);
                        // Refreshes textSticker2 from the view's current sticker, when that is a
                        // TextSticker, before the spans are built.
                        Sticker currentSticker = stickerview_text.getCurrentSticker();
                        if (currentSticker instanceof TextSticker) {
                            textSticker2 = (TextSticker) currentSticker;
                        }
                        // Example: the text "Ana" gets spans [0,1), [1,2) and [2,3), all with
                        // selectedcolor. Span count equals text length, so empty text gets none.
                        Spannable wordtoSpan = new SpannableString(textSticker2.getText().toString());
                        for (int j = 0; j < textSticker2.getText().length(); j++) {
                            ForegroundColorSpan fcs = new ForegroundColorSpan(selectedcolor);
                            wordtoSpan.setSpan(fcs, j, j + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        textSticker2.setmulticolor(wordtoSpan);
                        textSticker2.resizeText();
                    }
                }
            });

            shadow_intencity = (SeekBar) findViewById(R.id.shadow_intencity);
            // Shadow radius slider. The progress goes into shadowintvalue unchanged; textSticker2
            // is updated only when it is set, and any exception there is logged.
            shadow_intencity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                    stickerview_text.setLocked(false);
                    shadowintvalue = i;
                    if (textSticker2 != null) {
                        try {
                            textSticker2.setShadowLayer(shadowintvalue, shadowxvalue, shadowyvalue, shadowcolorcode);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            shadow_x = (SeekBar) findViewById(R.id.shadow_x);
            // Starts at 10, the zero-offset point. The progress is set before the listener is
            // attached, so it triggers no shadow update.
            shadow_x.setProgress(10);

            shadow_x.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                    stickerview_text.setLocked(false);
                    // Every branch gives offset = progress − 10. Example: progress 3 gives 3 + 10
                    // − 20 = −7, progress 15 gives 15 + 10 − 20 = 5, and progress 10 takes the
                    // last branch and gives 0. The other three shadow values are re-applied
                    // unchanged.
                    if (i < 10) {
                        int negative = i + 10;
                        shadowxvalue = negative - 20;

                        if (textSticker2 != null) {
                            textSticker2.setShadowLayer(shadowintvalue, shadowxvalue, shadowyvalue, shadowcolorcode);
                        }
                    } else if (i > 10) {
                        int positive = i + 10;
                        shadowxvalue = positive - 20;
                        if (textSticker2 != null) {
                            textSticker2.setShadowLayer(shadowintvalue, shadowxvalue, shadowyvalue, shadowcolorcode);
                        }
                    } else {
                        shadowxvalue = 0;
                        if (textSticker2 != null)
                            textSticker2.setShadowLayer(shadowintvalue, shadowxvalue, shadowyvalue, shadowcolorcode);
                    }

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            shadow_y = (SeekBar) findViewById(R.id.shadow_y);
            // Same zero point as shadow_x, also set before the listener so no callback fires.
            shadow_y.setProgress(10);

            shadow_y.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                    stickerview_text.setLocked(false);
                    // Same mapping as shadow_x: the y offset is progress − 10, so a bar at 10
                    // means no vertical offset.
                    if (i < 10) {
                        int negative = i + 10;
                        shadowyvalue = negative - 20;
                        if (textSticker2 != null) {
                            textSticker2.setShadowLayer(shadowintvalue, shadowxvalue, shadowyvalue, shadowcolorcode);
                        }
                    } else if (i > 10) {
                        int positive = i + 10;
                        shadowyvalue = positive - 20;
                        if (textSticker2 != null) {
                            textSticker2.setShadowLayer(shadowintvalue, shadowxvalue, shadowyvalue, shadowcolorcode);
                        }
                    } else {
                        shadowyvalue = 0;
                        if (textSticker2 != null)
                            textSticker2.setShadowLayer(shadowintvalue, shadowxvalue, shadowyvalue, shadowcolorcode);
                    }

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            transparency_seekbar = (SeekBar) findViewById(R.id.transparency_seekbar);
            // Matches the 120 alpha already given to overlay_image. It is set before the listener
            // is attached, so no callback fires for it.
            transparency_seekbar.setProgress(120);
            transparency_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                    // Progress is used directly as image alpha, from 0 (transparent) to 255
                    // (opaque).
                    overlay_image.setImageAlpha(i);

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            shadow_color = (ColorSeekBar) findViewById(R.id.text_color_shadow);
            shadow_color.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
                @Override
                public void onColorChangeListener(int progress, int alphaBarPosition, int selectedcolor) {

                    // Same guard on progress as the text colour bar; selectedcolor is the shadow
                    // colour.
                    if (progress != 0) {
                        stickerview_text.setLocked(false);
                        // Picking a shadow colour removes any bitmap shader from the text, the
                        // same as the text colour bar does.
                        textSticker2.setTextShader(null);
                        shadowcolorcode = selectedcolor;
                        // When the x offset, y offset or radius is zero, all three are replaced by
                        // radius 1 and offsets 2 and 2. Example: radius 5, x 0, y 3 becomes 1, 2,
                        // 2. Radius 5, x −4, y 3 keeps its values, and only the colour changes.
                        if (shadowxvalue == 0 || shadowyvalue == 0 || shadowintvalue == 0) {


                            shadowintvalue = 1;
                            shadowxvalue = 2;
                            shadowyvalue = 2;
                            if (textSticker2 != null) {
                                textSticker2.setShadowLayer(shadowintvalue, shadowxvalue, shadowyvalue, shadowcolorcode);
                            }

                        } else {
                            shadowcolorcode = selectedcolor;
                            if (textSticker2 != null) {
                                textSticker2.setShadowLayer(shadowintvalue, shadowxvalue, shadowyvalue, shadowcolorcode);
                            }


                        }
                    }
                }
            });

            candy_button = (TextView) findViewById(R.id.candy);
            // Candy textures are the initial shader set, so the candy tab starts selected.
            candy_button.setSelected(true);
            candy_button.setOnClickListener(this);

            wood_texture = (TextView) findViewById(R.id.wood);
            wood_texture.setOnClickListener(this);

            texture_button = (TextView) findViewById(R.id.texture);
            texture_button.setOnClickListener(this);

            // grid_images and the shaders adapter must describe the same array, because
            // onShadersClicked reads grid_images at the tapped position.
            grid_images = Resource_Class.candy;
            shaders_recycler = (RecyclerView) findViewById(R.id.shaders_recycler);
            shaders_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));

            shaders_recycler.setAdapter(new ShadersAdapter_recycler(this, grid_images, Temp_values.FrameType.SHADERS, 0));

            // Builds ten vertical positions 100 px apart around the middle of the screen, one for
            // each starting name sticker. Example: heightPixels 2000 gives mid 950 and positions
            // 550, 650, 750, 850, 950, 1050, 1150, 1250, 1350, 1450.
            ArrayList<Integer> positiosn = new ArrayList<>();
            int myheight = displayMetrics.heightPixels;
            int mid = (myheight - 100) / 2;

            int num = 0;
            // Indices 0 to 3 lie above mid, running from mid − 400 to mid − 100.
            for (int j = 4; j >= 1; j--) {
                num = mid - (j * 100);


                try {
                    positiosn.add(num);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            // Index 4 is mid itself.
            num = mid;
            positiosn.add(num);

            // Indices 5 to 9 lie below mid. j − 5 runs from 1 to 5, giving mid + 100 through mid +
            // 500.
            for (int j = 6; j <= 10; j++) {
                num = mid + ((j - 5) * 100);
                try {
                    positiosn.add(num);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Adds Resource_Class.names entries 9 down to 0, each at the position with the same
            // index. The name at index 0 is added last and is left as the current sticker and
            // textSticker2. A failure for one index only skips that sticker, because the try sits
            // inside the loop.
            for (int j = 9; j >= 0; j--) {


                try {
                    textSticker1 = new TextSticker(this, ContextCompat.getDrawable(getApplicationContext(), R.drawable.sticker_transparent_background));
                    textSticker1.setText(Resource_Class.names.get(j));
                    textSticker1.setTypeface(Typeface.createFromAsset(this.getApplicationContext().getAssets(), "fonts/font1.ttf"));

                    // Starting stickers use cardtextcolor[0], while stickers added later by the
                    // user start white.
                    textSticker1.setTextColor(textcolor);
                    textSticker1.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                    textSticker1.resizeText();

                    stickerview_text.setConstrained(true);
                    // withhh and heightt are static fields on StickerViewText. Every text
                    // addSticker in this file sets them to 1.5 first, and every image addSticker
                    // sets the StickerViewSticker pair to 2.
                    StickerViewText.withhh = 1.5f;
                    StickerViewText.heightt = 1.5f;
                    // Passes the precomputed pixel value for index j. The other text adds pass
                    // heightPixels / 2 in this argument.
                    stickerview_text.addSticker(textSticker1, positiosn.get(j));

                    // After the loop this leaves textSticker2 on the names index 0 sticker.
                    currentedit = stickerview_text.getCurrentSticker();
                    if (currentedit instanceof TextSticker) {
                        textSticker2 = (TextSticker) currentedit;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The first downloadposition card and overlay ids are always present in both picker
            // lists. The startup scan below appends the rest.
            resourceidsbgs = new ArrayList<>();
            for (int i = 0; i < downloadposition; i++) {
                resourceidsbgs.add(Resource_Class.weddingcards[i]);
            }

            resourceidsframes = new ArrayList<>();
            for (int i = 0; i < downloadposition; i++) {
                resourceidsframes.add(Resource_Class.overlay[i]);
            }

            // Both tasks run on AsyncTask's default serial executor, so the card scan finishes
            // before the overlay scan starts. The frames task passes 100 as its scroll position.
            new AsyncBgs(0, true).execute();
            new AsyncFrames(100, true).execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles taps on the card picker. pos indexes resourceidsbgs, whose order the startup scan
     * fixed. Bundled positions decode the drawable. Downloadable positions use the saved file if
     * the last scan saw it, and otherwise start a download when a network is active. Example: with
     * downloadposition 6, pos 2 decodes resourceidsbgs.get(2) at once, while pos 7 looks for
     * "<entry name>.jpg" in .Cards.
     */
    @Override
    public synchronized void onBgClicked(int pos) {
        // Network state is read on every tap, before the branch, even when no download follows.
        netInfo = ((ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (pos < downloadposition) {
            // Writes the shared static selectedcard, the same field onCreate read to show the
            // first card.
            Resource_Class.selectedcard = BitmapFactory.decodeResource(getResources(), resourceidsbgs.get(pos));
            card.setImageBitmap(Resource_Class.selectedcard);
        } else {
            // The download and the saved file both use the resource entry name, so this name check
            // matches files written by SaveImageToStorage.
            name = getResources().getResourceEntryName(resourceidsbgs.get(pos)) + ".jpg";
            // The .jpg is stripped again to compare with the extension-free names from the scan.
            if (filenamesbgs.contains(name.substring(0, name.indexOf(".")))) {
                // Read through the same getExternalStoragePublicDirectory folder SaveImageToStorage
                // writes to; decodeFile returns null when no file is there.
                Resource_Class.selectedcard = BitmapFactory.decodeFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Wedding Card Maker/.Cards/" + name);
                card.setImageBitmap(Resource_Class.selectedcard);
            } else {
                lastdownload = pos;

                // Without an active or connecting network the tap only shows a toast; no download
                // is queued for later.
                if (netInfo == null || !netInfo.isConnectedOrConnecting()) {
                    Toast.makeText(this, "No internet Connection, Please Enable Mobile data/WIFI.", Toast.LENGTH_SHORT).show();
                } else {
                    // The URL is cardsurl, then the file name, then a fixed query suffix. The
                    // entry name without extension becomes the saved file name.
                    new DownloadImage(pos, Resource_Class.cardsurl + name + "?alt=media&token", getResources().getResourceEntryName(resourceidsbgs.get(pos))).execute();
                }
            }
        }
    }

    /**
     * Writes a downloaded card as a quality-90 JPEG to .Cards/<filename>.jpg, replacing any older
     * file of that name, then asks the media scanner to index it. Callers pass the name without
     * extension.
     */
    private void SaveImageToStorage(String filename, Bitmap bitmap) {
        File photosfolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/Wedding Card Maker/.Cards/");
        photosfolder.mkdirs();
        filename = filename + ".jpg";

        File file = new File(photosfolder, filename);
        if (file.exists()) {
            file.delete();
        }

        // try-with-resources closes the stream even when compress throws. Errors are only logged,
        // and the scan request is made anyway.
        try (FileOutputStream fos = new FileOutputStream(file)) {

            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();

        } catch (Exception e) {
            e.printStackTrace();
        }


        // The completion callback is empty, so nothing waits for indexing to finish.
        MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {

            }
        });
    }

    /**
     * Same flow as onBgClicked for the overlay picker, using resourceidsframes, filenamesframes,
     * the .Overlays folder and DownloadOverlay. Because it is synchronized on the activity, it
     * also waits while a card scan is running: getfilenamesbgs and getfilenamesframes lock the
     * same object.
     */
    @Override
    public synchronized void onFrameClicked(int pos) {

        netInfo = ((ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (pos < downloadposition) {
            Resource_Class.selectedoverlay = BitmapFactory.decodeResource(getResources(), resourceidsframes.get(pos));
            overlay_image.setImageBitmap(Resource_Class.selectedoverlay);
        } else {
            name = getResources().getResourceEntryName(resourceidsframes.get(pos)) + ".jpg";
            if (filenamesframes.contains(name.substring(0, name.indexOf(".")))) {
                // The decoded file becomes the shared selectedoverlay. If decoding yields null,
                // overlay_image is cleared.
                Resource_Class.selectedoverlay = BitmapFactory.decodeFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Wedding Card Maker/.Overlays/" + name);
                overlay_image.setImageBitmap(Resource_Class.selectedoverlay);
            } else {
                lastdownload = pos;
                if (netInfo == null || !netInfo.isConnectedOrConnecting()) {
                    Toast.makeText(this, "No internet Connection, Please Enable Mobile data/WIFI.", Toast.LENGTH_SHORT).show();
                } else {
                    new DownloadOverlay(pos, Resource_Class.overlayurl + name + "?alt=media&token", getResources().getResourceEntryName(resourceidsframes.get(pos))).execute();
                }
            }
        }
    }

    /**
     * Overlay counterpart of SaveImageToStorage, writing a quality-90 JPEG into .Overlays and
     * requesting a media scan.
     */
    private void SaveImageToStorageoverlay(String filename, Bitmap bitmap) {
        File photosfolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/Wedding Card Maker/.Overlays/");
        photosfolder.mkdirs();
        filename = filename + ".jpg";

        File file = new File(photosfolder, filename);
        if (file.exists()) {
            file.delete();
        }

        // The stream is closed on every path; a write error is logged and the scan is still
        // requested.
        try (FileOutputStream fos = new FileOutputStream(file)) {

            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);

            fos.flush();

        } catch (Exception e) {
            e.printStackTrace();
        }


        MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {

            }
        });
    }

    /**
     * Runs on the AsyncBgs worker thread. It replaces filenamesbgs and filepathsbgs with new
     * lists, which the main thread reads in onBgClicked and in AsyncBgs.onPostExecute. onBgClicked
     * shares this method's lock, so a tap waits for the lists to be filled. When the folder is not
     * a directory nothing below runs. In that case resourceidsbgs keeps only the bundled entries,
     * and the found lists keep whatever they held before (null on the first scan).
     */
    public synchronized void getfilenamesbgs(boolean replace) {

        // New lists are created on every call, before the folder check, so when the folder is
        // missing these two end up empty rather than stale.
        filenamesbgs = new ArrayList<>();
        filepathsbgs = new ArrayList<>();
        // Same folder SaveImageToStorage writes to. File(parent, child) joins the two even though
        // the child starts with a slash.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "/Wedding Card Maker/.Cards/");

        if (folder.isDirectory()) {
            // newest files first
            Arrays.sort(listFilebgs = folder.listFiles(), new Comparator() {
                public int compare(Object f1, Object f2) {
                    // Sorts by descending lastModified; equal times compare as 0. Arrays.sort on
                    // objects is stable, so ties keep their listing order.
                    if (((File) f1).lastModified() > ((File) f2).lastModified()) {
                        return -1;
                    } else if (((File) f1).lastModified() < ((File) f2).lastModified()) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });
            // filenamesbgs and filepathsbgs stay index-aligned: entry k of each comes from the
            // same file.
            for (File file : listFilebgs) {
                String namex = file.getName();
                // Cuts at the first dot. Example: "card7.jpg" gives "card7", and "a.b.jpg" gives
                // "a".
                String name_s = namex.substring(0, namex.indexOf("."));
                filenamesbgs.add(name_s);
                filepathsbgs.add(file.getAbsolutePath());
            }
            // Rebuilds the found and not-found lists and, when replace is true, extends
            // resourceidsbgs, all still on the scan thread.
            getresourcenamesbgs(replace);
        }
    }

    /**
     * Classifies every card resource by whether the scan saw a file with its entry name, extends
     * resourceidsbgs when replace is true, and rebuilds the shared Resource_Class.downloadedbgs.
     * It is called from getfilenamesbgs, so it runs on the scan thread under that method's lock.
     */
    public void getresourcenamesbgs(boolean replace) {

        // Entry names in resource-array order, so index i here matches weddingcards[i].
        allresourcenamesbgs = new ArrayList<>();
        resourcenamesfoundbgs = new ArrayList<>();
        resourcenamesnotfoundbgs = new ArrayList<>();
        for (int i = 0; i < Resource_Class.weddingcards.length; i++) {
            allresourcenamesbgs.add(getResources().getResourceEntryName(Resource_Class.weddingcards[i]));
        }
        // Bundled entries are classified too. They land in found only if a file with their name
        // happens to be in the folder.
        if (filenamesbgs != null) {
            for (int i = 0; i < Resource_Class.weddingcards.length; i++) {
                if (filenamesbgs.contains(allresourcenamesbgs.get(i))) {
                    resourcenamesfoundbgs.add(allresourcenamesbgs.get(i));
                } else {
                    resourcenamesnotfoundbgs.add(allresourcenamesbgs.get(i));
                }
            }
        }

        // Appends entries from downloadposition onward: downloaded ones first, then the rest, each
        // group in resource order. Example: 10 cards, downloadposition 6, files for entries 8 and
        // 9 gives ids 0–5, 8, 9, 6, 7. Post-download scans pass false, so picker positions keep
        // their meaning after a download.
        if (replace) {
            for (int i = downloadposition; i < Resource_Class.weddingcards.length; i++) {
                if (filenamesbgs.contains(allresourcenamesbgs.get(i)))
                    resourceidsbgs.add(Resource_Class.weddingcards[i]);
            }
            for (int i = downloadposition; i < Resource_Class.weddingcards.length; i++) {
                if (!filenamesbgs.contains(allresourcenamesbgs.get(i)))
                    resourceidsbgs.add(Resource_Class.weddingcards[i]);
            }
        }
        // downloadedbgs is static. It is cleared, then refilled with the bundled entries followed
        // by the downloaded ones in resource order, not picker order. Example from above: ids 0–5,
        // 8, 9.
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
     * Overlay counterpart of getfilenamesbgs. It has the same lock, new lists on each call, the
     * newest-first sort and extension-free names, applied to the .Overlays folder.
     */
    public synchronized void getfilenamesframes(boolean replace) {

        filenamesframes = new ArrayList<>();
        filepathsframes = new ArrayList<>();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "/Wedding Card Maker/.Overlays/");

        if (folder.isDirectory()) {
            // newest files first
            Arrays.sort(listFileframes = folder.listFiles(), new Comparator() {
                public int compare(Object f1, Object f2) {
                    if (((File) f1).lastModified() > ((File) f2).lastModified()) {
                        return -1;
                    } else if (((File) f1).lastModified() < ((File) f2).lastModified()) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });

            // Example: "frame12.png" is stored as "frame12", with its absolute path at the same
            // index in filepathsframes.
            for (File file : listFileframes) {
                String namex = file.getName();
                String name_s = namex.substring(0, namex.indexOf("."));
                filenamesframes.add(name_s);
                filepathsframes.add(file.getAbsolutePath());
            }
            // Runs only when .Overlays is a directory; otherwise resourceidsframes keeps just the
            // bundled entries.
            getresourcenamesframes(replace);
        }
    }

    /**
     * Overlay counterpart of getresourcenamesbgs over Resource_Class.overlay. It extends
     * resourceidsframes and rebuilds Resource_Class.downloadedframe.
     */
    public void getresourcenamesframes(boolean replace) {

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

        // Same ordering rule as for cards: bundled first, then downloaded, then the rest, and only
        // when replace is true.
        if (replace) {
            for (int i = downloadposition; i < Resource_Class.overlay.length; i++) {
                if (filenamesframes.contains(allresourcenamesframes.get(i)))
                    resourceidsframes.add(Resource_Class.overlay[i]);
            }
            for (int i = downloadposition; i < Resource_Class.overlay.length; i++) {
                if (!filenamesframes.contains(allresourcenamesframes.get(i)))
                    resourceidsframes.add(Resource_Class.overlay[i]);
            }
        }
        // downloadedframe is static and holds the bundled overlays followed by the downloaded ones
        // in resource order.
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

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackgroundClicked(int pos) {

    }

    @Override
    public void onShapesClicked(int pos) {

    }

    /**
     * Fills the text of textSticker2 with the tapped texture, tiled in both directions, after
     * removing any shadow. pos indexes grid_images, so it must come from the adapter built over
     * that same array.
     */
    @Override
    public void onShadersClicked(int pos) {

        stickerview_text.setLocked(false);
        if (textSticker2 != null) {
            // Radius 0 removes the shadow layer. The stored shadowintvalue and offsets are not
            // reset, so the next shadow slider move applies them again.
            textSticker2.setShadowLayer(0f, 0f, 0f, 0);
        }
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), grid_images[pos]);
        // REPEAT tiles the bitmap at its own pixel size across the text in both axes.
        Shader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        textSticker2.setTextShader(shader);
    }

    /**
     * Opens a chooser for any image through ACTION_PICK. The request code decides the branch in
     * onActivityResult: 1000 for a photo sticker, 2000 for a background.
     */
    private void OpenGallery(int i) {
        Intent photoPickerIntent = new Intent();
        photoPickerIntent.setType("image/*");
        photoPickerIntent.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(photoPickerIntent, "Select Picture"), i);
    }

    @Override
    public void onFramesClicked(int pos) {

    }

    /**
     * Position 0 clears the overlay, and any other position shows Resource_Class.overlay[pos].
     * This uses raw array order, unlike onFrameClicked, which goes through resourceidsframes.
     */
    @Override
    public void onOverlayClicked(int pos) {

        if (pos == 0) {
            overlay_image.setImageResource(0);
        }
        if (pos > 0)
            overlay_image.setImageResource(Resource_Class.overlay[pos]);
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its measured size. The view must already be
     * laid out; a measured size of zero makes createBitmap throw. Example: a 1080 × 1920 view
     * takes 1080 × 1920 × 4 = 8,294,400 bytes.
     */
    private Bitmap capture(View view) {
        int height = view.getMeasuredHeight();
        int width = view.getMeasuredWidth();
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        // draw renders the view and its children as they are at this moment.
        view.draw(canvas);
        return bmp;
    }

    /**
     * The ResizableStickerView and AutofitTextRel callbacks from onEdit through onRotateUp have
     * empty bodies here.
     */
    @Override
    public void onEdit(View view, Uri uri) {

    }

    @Override
    public void onDelete() {

    }

    @Override
    public void onDoubleTap() {

    }

    @Override
    public void onTouchDown(View view) {

    }

    @Override
    public void onTouchUp(View view) {

    }

    @Override
    public void onTouchMove(View view) {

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
     * Central click dispatcher for the activity's own views, keyed by view id. Panel switches
     * follow one pattern: slide the current bar down and set it GONE, then slide the new one up
     * and set it VISIBLE. onBackPressed undoes them by checking visibility in a fixed order.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.no_overlay:
                // Both calls clear the overlay; setImageBitmap(null) also drops the bitmap
                // reference.
                overlay_image.setImageResource(0);
                overlay_image.setImageBitmap(null);
                break;

            case R.id.main_layout:

                // Same collapse as the image-sticker listeners, but this case deselects both
                // sticker layers.
                if (text_changes.getVisibility() == View.VISIBLE) {
                    text_changes.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));
                    text_changes.setVisibility(View.GONE);
                    bottom_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
                    bottom_layout.setVisibility(View.VISIBLE);
                }
                if (font_recycler_layout.getVisibility() == View.VISIBLE) {
                    font_recycler_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));
                    font_recycler_layout.setVisibility(View.GONE);
                    bottom_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
                    bottom_layout.setVisibility(View.VISIBLE);
                }
                if (text_color_layout.getVisibility() == View.VISIBLE) {
                    text_color_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));
                    text_color_layout.setVisibility(View.GONE);
                    bottom_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
                    bottom_layout.setVisibility(View.VISIBLE);
                }
                if (text_shadow_layout.getVisibility() == View.VISIBLE) {
                    text_shadow_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));
                    text_shadow_layout.setVisibility(View.GONE);
                    bottom_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
                    bottom_layout.setVisibility(View.VISIBLE);
                }
                if (shaders_recycler_layout.getVisibility() == View.VISIBLE) {
                    shaders_recycler_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));
                    shaders_recycler_layout.setVisibility(View.GONE);
                    bottom_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
                    bottom_layout.setVisibility(View.VISIBLE);
                }
                disableTextstickers();
                disablestickers();
                break;

            // Every panel back arrow delegates to onBackPressed, which closes the first visible
            // panel in its own order.
            case R.id.font_back:
                onBackPressed();
                break;
            case R.id.frames_back:
                onBackPressed();
                break;
            case R.id.color_back:
                onBackPressed();
                break;
            case R.id.shadow_back:
                onBackPressed();

                break;
            case R.id.shaders_back:
                onBackPressed();
                break;
            case R.id.overlay_back:
                onBackPressed();
                break;
            case R.id.text_back:
                onBackPressed();
                break;
            case R.id.text_multi_col:
                // Gives each character of the current text sticker its own random colour.
                random_color_change();
                break;

            case R.id.add_bg_layout:
                // Request 2000 leads to a vertical crop, and its result (request 400) becomes the
                // card background.
                OpenGallery(2000);
                break;
            case R.id.backgrounds:

                // Swaps the main bar for the card picker; onBackPressed swaps them back.
                bottom_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));
                bottom_layout.setVisibility(View.GONE);
                backgrounds_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
                backgrounds_layout.setVisibility(View.VISIBLE);
                break;

            case R.id.color:
                // Opens the colour bar from the text tool bar; Back returns to text_changes.
                if (text_changes.getVisibility() == View.VISIBLE) {
                    text_changes.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));
                    text_changes.setVisibility(View.GONE);
                }
                text_color_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
                text_color_layout.setVisibility(View.VISIBLE);

                break;
            case R.id.text_multi_gradient:
                // Builds a two-colour vertical gradient and applies it as the text's linear shader
                // after clearing any bitmap shader.
                stickerview_text.setLocked(false);
                textSticker2.setTextShader(null);
                int mColor1 = getRandomColor();
                int mColor2 = getRandomColor();
                int[] colorList = new int[2];
                float[] mPositions = new float[2];

                colorList[0] = mColor1;
                colorList[1] = mColor2;
                mPositions[0] = 0.0f;
                mPositions[1] = 1.0f;

                // Colour 1 sits at y 0 and colour 2 at y 50. MIRROR reflects beyond that, so each
                // following 50 px band runs the other way: 0 to 50 goes from colour 1 to colour 2,
                // and 50 to 100 goes back.
                LinearGradient linearGradient = new LinearGradient(0, 0, 0, 50, colorList, mPositions, Shader.TileMode.MIRROR);
                textSticker2.setLinearShader(linearGradient);
                // invalidate makes the text layer redraw with the new shader.
                stickerview_text.invalidate();
                break;
            case R.id.font:
                // Same swap pattern as the colour case, for the font picker.
                if (text_changes.getVisibility() == View.VISIBLE) {
                    text_changes.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));
                    text_changes.setVisibility(View.GONE);
                }
                font_recycler_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
                font_recycler_layout.setVisibility(View.VISIBLE);
                break;

            case R.id.shadow:
                // Same swap pattern for the shadow panel; the sliders keep their last positions.
                if (text_changes.getVisibility() == View.VISIBLE) {
                    text_changes.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));
                    text_changes.setVisibility(View.GONE);
                }
                text_shadow_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
                text_shadow_layout.setVisibility(View.VISIBLE);
                break;

            case R.id.shader:
                // Same swap pattern for the texture picker.
                if (text_changes.getVisibility() == View.VISIBLE) {
                    text_changes.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));
                    text_changes.setVisibility(View.GONE);
                }
                shaders_recycler_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
                shaders_recycler_layout.setVisibility(View.VISIBLE);
                break;

            case R.id.candy:
                // Each texture tab swaps grid_images and the shader adapter together and moves the
                // selected state onto itself.
                grid_images = Resource_Class.candy;
                shaders_recycler.setAdapter(new ShadersAdapter_recycler(this, grid_images, Temp_values.FrameType.SHADERS, 0));
                candy_button.setSelected(true);
                wood_texture.setSelected(false);
                texture_button.setSelected(false);

                break;

            case R.id.wood:
                grid_images = Resource_Class.wood;
                shaders_recycler.setAdapter(new ShadersAdapter_recycler(this, grid_images, Temp_values.FrameType.SHADERS, 0));
                candy_button.setSelected(false);
                wood_texture.setSelected(true);
                texture_button.setSelected(false);

                break;

            case R.id.texture:
                grid_images = Resource_Class.texture;
                shaders_recycler.setAdapter(new ShadersAdapter_recycler(this, grid_images, Temp_values.FrameType.SHADERS, 0));
                candy_button.setSelected(false);
                wood_texture.setSelected(false);
                texture_button.setSelected(true);

                break;

            case R.id.overlay:
                // Swaps the main bar for the overlay picker; onBackPressed swaps them back.
                bottom_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));
                bottom_layout.setVisibility(View.GONE);
                overlay_recycler_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
                overlay_recycler_layout.setVisibility(View.VISIBLE);
                break;

            case R.id.add_image:
                // Marks this flow as an added image, so the square crop result (request 200) goes
                // to Edit_Image. Request 1000 leads to that square crop.
                clickkkk = "addimage";
                OpenGallery(1000);
                break;

            case R.id.add_text:
                // Full-screen, untitled, non-cancelable dialog with a transparent, undimmed
                // background for typing a new text sticker.
                final Dialog dialog = new Dialog(this);
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

                dialog.setContentView(R.layout.custom_dialog_text);
                dialog.getWindow().getAttributes().dimAmount = 0.0f;
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setGravity(Gravity.CENTER);
                edittext_dialog = (EditText) dialog.findViewById(R.id.edittext_dialog);

                View cancel_dialog = dialog.findViewById(R.id.donecancel_button);
                // Cancel only hides the keyboard and closes the dialog; nothing is added.
                cancel_dialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        closekeyboard();
                        dialog.dismiss();
                    }
                });

                View done_dialog = dialog.findViewById(R.id.donetext_button);
                done_dialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Empty input keeps the dialog open and shows a toast. Text made only of
                        // spaces passes this check.
                        if (edittext_dialog.getText().toString().equals("")) {
                            Toast.makeText(CustomCardActivity.this, "Please Enter Text..", Toast.LENGTH_LONG).show();
                        } else {
                            closekeyboard();
                            dialog.dismiss();
                            // On success the main bar gives way to the text tool bar, since the
                            // new sticker is the one being styled.
                            bottom_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));
                            bottom_layout.setVisibility(View.GONE);
                            text_changes.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
                            text_changes.setVisibility(View.VISIBLE);
                            try {
                                Thread.sleep(200);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            textForSticker = edittext_dialog.getText().toString();
                            // New text stickers start in font1, white and centred, are placed with
                            // heightPixels / 2 as the position argument, and then become
                            // textSticker2.
                            textSticker1 = new TextSticker(CustomCardActivity.this, ContextCompat.getDrawable(CustomCardActivity.this.getApplicationContext(), R.drawable.sticker_transparent_background));
                            textSticker1.setText(textForSticker);
                            textSticker1.setTypeface(Typeface.createFromAsset(CustomCardActivity.this.getApplicationContext().getAssets(), "fonts/font1.ttf"));
                            textSticker1.setTextColor(Color.WHITE);
                            textSticker1.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                            textSticker1.resizeText();
                            stickerview_text.setConstrained(true);
                            StickerViewText.withhh = 1.5f;
                            StickerViewText.heightt = 1.5f;
                            stickerview_text.addSticker(textSticker1, displayMetrics.heightPixels / 2);

                            currentedit = stickerview_text.getCurrentSticker();
                            if (currentedit instanceof TextSticker) {
                                textSticker2 = (TextSticker) currentedit;
                            }
                        }
                    }
                });
                dialog.show();

                // setCancelable(false) stops the default Back handling, so this listener cancels
                // the dialog itself when Back is released without being cancelled. Only Back is
                // reported as handled; other keys go on to edittext_dialog.
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                                && !event.isCanceled()) {
                            arg0.cancel();
                            return true;
                        }
                        return keyCode == KeyEvent.KEYCODE_BACK;
                    }
                });
                // Forces the soft keyboard open for edittext_dialog; closekeyboard hides it on
                // both dialog buttons.
                showkeyboard();
                break;

            case R.id.message:

                // Request 500 returns a message index as "messpos", which onActivityResult adds as
                // a text sticker.
                startActivityForResult(new Intent(CustomCardActivity.this, Messages_Activity.class), 500);
                overridePendingTransition(R.anim.zoom_enter, R.anim.fadeout);

                break;

            case R.id.back:
                // Back navigation waits until the bounce animation ends; the end listener calls
                // onBackPressed.
                Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                back.startAnimation(anim);
                anim.setAnimationListener(new Animation.AnimationListener() {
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

            case R.id.stickers:
                // Request 100 returns a sticker index as "pos" and passes from = "custom". The
                // card picker is hidden without animation, and bottom_layout is not brought back
                // here.
                Intent i = new Intent(this, Sticker_Selection.class);
                i.putExtra("from", "custom");
                startActivityForResult(i, 100);
                overridePendingTransition(R.anim.zoom_enter, R.anim.fadeout);

                backgrounds_layout.setVisibility(View.GONE);

                break;
            case R.id.done_main:

                // Both layers are deselected before main_layout is rendered, so the capture shows
                // them in that state.
                disablestickers();
                disableTextstickers();

                // The capture is saved to a fixed file that each Done overwrites. The path goes to
                // PhotoShare after the ad step.
                path = saveImageToInternalStorage(capture(main_layout));
                displayInterstitial(path);

                break;
        }
    }

    /**
     * Gives every character of the current text sticker its own random opaque colour, one
     * ForegroundColorSpan each, after removing any bitmap shader. Example: "Love" gets four spans,
     * [0,1) through [3,4), each with its own colour. Nothing is kept after the call, since
     * sticker_text_colors is refilled each time.
     */
    public void random_color_change() {

        sticker_text_colors.clear();
        stickerview_text.setLocked(false);
        // Refreshes textSticker2 from the view's current sticker before any colour is picked, so
        // the colour count matches that sticker's text length.
        Sticker currentSticker = stickerview_text.getCurrentSticker();
        if (currentSticker instanceof TextSticker) {
            textSticker2 = (TextSticker) currentSticker;
        }
        textSticker2.setTextShader(null);
        for (int j = 0; j < textSticker2.getText().length(); j++) {
            int mColor1 = getRandomColor();
            sticker_text_colors.add(mColor1);
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder();

        Spannable wordtoSpan = new SpannableString(textSticker2.getText().toString());
        for (int j = 0; j < textSticker2.getText().length(); j++) {
            ForegroundColorSpan fcs = new ForegroundColorSpan(sticker_text_colors.get(j));
            wordtoSpan.setSpan(fcs, j, j + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textSticker2.setmulticolor(wordtoSpan);
        textSticker2.resizeText();
    }

    /**
     * Uses a new Random on each call. Alpha is fixed at 255, and each channel is drawn from 0 to
     * 255 inclusive.
     */
    private int getRandomColor() {
        Random ran = new Random();
        return Color.argb(255, ran.nextInt(256), ran.nextInt(256), ran.nextInt(256));
    }

    /**
     * Uses edittext_dialog's window token, so it needs the text dialog to have been created first.
     */
    public void closekeyboard() {

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edittext_dialog.getWindowToken(), 0);
    }

    /**
     * SHOW_FORCED keeps the keyboard up until it is hidden explicitly, which closekeyboard does on
     * either dialog button.
     */
    public void showkeyboard() {

        InputMethodManager imgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Closes one panel per press, checking in this order: card picker, overlay picker, text tool
     * bar, then the font, colour, shader and shadow panels. Sub-panels return to text_changes; the
     * others return to bottom_layout. With nothing open it starts Bg_Grid with the same cardtype
     * and finishes this activity. super.onBackPressed is not called.
     */
    @Override
    public void onBackPressed() {

        if (backgrounds_layout.getVisibility() == View.VISIBLE) {

            backgrounds_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));
            backgrounds_layout.setVisibility(View.GONE);
            bottom_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
            bottom_layout.setVisibility(View.VISIBLE);

        } else if (overlay_recycler_layout.getVisibility() == View.VISIBLE) {

            overlay_recycler_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));
            overlay_recycler_layout.setVisibility(View.GONE);
            bottom_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
            bottom_layout.setVisibility(View.VISIBLE);

        } else if (text_changes.getVisibility() == View.VISIBLE) {
            text_changes.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));
            text_changes.setVisibility(View.GONE);

            bottom_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
            bottom_layout.setVisibility(View.VISIBLE);

            // Leaving the text tool bar also deselects both sticker layers.
            disablestickers();
            disableTextstickers();
        } else if (font_recycler_layout.getVisibility() == View.VISIBLE) {
            // A sub-panel returns to text_changes, so Back goes sub-panel, then text tool bar,
            // then main bar, one press each.
            font_recycler_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));
            font_recycler_layout.setVisibility(View.GONE);

            text_changes.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
            text_changes.setVisibility(View.VISIBLE);
        } else if (text_color_layout.getVisibility() == View.VISIBLE) {
            text_color_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));
            text_color_layout.setVisibility(View.GONE);

            text_changes.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
            text_changes.setVisibility(View.VISIBLE);
        } else if (shaders_recycler_layout.getVisibility() == View.VISIBLE) {
            shaders_recycler_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));
            shaders_recycler_layout.setVisibility(View.GONE);

            text_changes.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
            text_changes.setVisibility(View.VISIBLE);

        } else if (text_shadow_layout.getVisibility() == View.VISIBLE) {

            text_shadow_layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));
            text_shadow_layout.setVisibility(View.GONE);

            text_changes.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
            text_changes.setVisibility(View.VISIBLE);


        } else {
            // FLAG_ACTIVITY_CLEAR_TOP brings back an existing Bg_Grid in the task and removes the
            // activities above it. cardtype is passed on so that screen gets it again.
            Intent intent = new Intent(this, Bg_Grid.class);
            intent.putExtra("cardtype", cardtype);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * The null checks make these helpers do nothing when setup in onCreate stopped before the view
     * was found.
     */
    private void disablestickers() {
        if (stickerview_stickers != null) {
            stickerview_stickers.setLocked(false);
            stickerview_stickers.disable();
        }
    }

    private void disableTextstickers() {
        if (stickerview_text != null) {
            stickerview_text.setLocked(false);
            stickerview_text.disable();
        }
    }

    /**
     * Routes results by request code. 100 is a sticker pick, 500 a message pick, and 1000 and 2000
     * are gallery picks that continue to crops 200 and 400. 400 is a card background, 200 an image
     * for Edit_Image or the overlay, and 300 a finished image sticker. Any result other than
     * RESULT_OK is ignored, including a cancelled crop.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (resultCode == RESULT_OK) {

            if (requestCode == 100) {
                try {
                    // A missing "pos" extra falls back to index 0.
                    int temp = intent.getIntExtra("pos", 0);
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), Resource_Class.stickers[temp]);
                    stickerview_stickers.setLocked(false);
                    // Image stickers are added with the StickerViewSticker sizing fields at 2;
                    // text stickers use 1.5 on StickerViewText.
                    StickerViewSticker.withhh = 2f;
                    StickerViewSticker.heightt = 2f;
                    stickerview_stickers.addSticker(new DrawableSticker(bitmap));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (requestCode == 500) {
                try {
                    // A missing "messpos" falls back to the first message.
                    int temp = intent.getIntExtra("messpos", 0);
                    textSticker1 = new TextSticker(CustomCardActivity.this, ContextCompat.getDrawable(getApplicationContext(), R.drawable.sticker_transparent_background));
                    textSticker1.setText(Resource_Class.wedding_messages[temp]);
                    textSticker1.setTypeface(Typeface.createFromAsset(this.getApplicationContext().getAssets(), "fonts/font1.ttf"));

                    textSticker1.setTextColor(Color.WHITE);
                    textSticker1.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                    textSticker1.resizeText();
                    stickerview_text.setConstrained(true);
                    StickerViewText.withhh = 1.5f;
                    StickerViewText.heightt = 1.5f;
                    stickerview_text.addSticker(textSticker1, displayMetrics.heightPixels / 2);

                    currentedit = stickerview_text.getCurrentSticker();
                    if (currentedit instanceof TextSticker) {
                        textSticker2 = (TextSticker) currentedit;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (requestCode == 1000) {
                // Set for both gallery branches, 1000 and 2000, before the copy is tried, so it is
                // set even when the copy fails.
                Openads.isShowingAd = true;
                try {

                    // The picked image is copied from its content URI into the private temp file,
                    // so EXIF reading and the crop screen can work on a plain file path. A failed
                    // copy opens no crop, so an older pick in the file is never shown.
                    InputStream inputStream = getContentResolver().openInputStream(intent.getData());
                    // Opening the temp file for output truncates any earlier pick before the copy.
                    FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp);
                    if (inputStream != null)
                        copyStream(inputStream, fileOutputStream);
                    fileOutputStream.close();
                    if (inputStream != null)
                        inputStream.close();

                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                // Rewrites mFileTemp upright, with the long side near 1000 px, before the crop
                // screen reads it.
                gettingCameraImageOrientation(mFileTemp.getAbsolutePath());
                Intent crp = new Intent(this, CropImage.class);
                crp.putExtra("image-path", mFileTemp.getPath());
                crp.putExtra("scale", true);
                // Square crop: aspect 2:2, output 720 × 720, ratio "square".
                crp.putExtra("aspectX", 2);
                crp.putExtra("aspectY", 2);
                crp.putExtra("outputX", 720);
                crp.putExtra("outputY", 720);
                crp.putExtra("ratio", "square");
                startActivityForResult(crp, 200);


            }
            if (requestCode == 2000) {
                Openads.isShowingAd = true;
                try {

                    InputStream inputStream = getContentResolver().openInputStream(intent.getData());
                    FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp);
                    if (inputStream != null)
                        copyStream(inputStream, fileOutputStream);
                    fileOutputStream.close();
                    if (inputStream != null)
                        inputStream.close();

                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                gettingCameraImageOrientation(mFileTemp.getAbsolutePath());
                Intent crp = new Intent(this, CropImage.class);
                crp.putExtra("image-path", mFileTemp.getPath());
                crp.putExtra("scale", true);
                crp.putExtra("aspectX", 2);
                crp.putExtra("aspectY", 2);
                // Vertical crop: output 900 × 1600 with ratio "vertical". The result comes back as
                // request 400.
                crp.putExtra("outputX", 900);
                crp.putExtra("outputY", 1600);
                crp.putExtra("ratio", "vertical");
                startActivityForResult(crp, 400);


            }

            if (requestCode == 400) {

                // The crop returns its output path as "image-path". The decoded bitmap becomes
                // both the shared Constants.cropped_bitmap and the card image, and a file that
                // does not decode gives null, which clears the card view.
                String path = null;
                if (intent != null) {
                    path = intent.getStringExtra("image-path");
                }

                Bitmap bitmap = BitmapFactory.decodeFile(path);
                try {
                    Constants.cropped_bitmap = bitmap;
                    card.setImageBitmap(Constants.cropped_bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            if (requestCode == 200) {
                try {
                    // clickkkk is set to "addimage" by the add-image button before this request.
                    // Any value other than "overlay" goes to Edit_Image.
                    if (clickkkk.equals("overlay")) {

                        String path = null;
                        if (intent != null) {
                            path = intent.getStringExtra("image-path");
                        }

                        Bitmap bitmap = BitmapFactory.decodeFile(path);

                        Constants.cropped_bitmap = bitmap;

                        // The cropped image replaces the overlay directly, without the
                        // transparency slider being reset.
                        overlay_image.setImageBitmap(Constants.cropped_bitmap);
                    } else {

                        String path = null;
                        if (intent != null) {
                            path = intent.getStringExtra("image-path");
                        }

                        Bitmap bitmap = BitmapFactory.decodeFile(path);
                        Constants.cropped_bitmap = bitmap;

                        // The cropped bitmap is handed over only through the static
                        // Constants.cropped_bitmap; the intent carries just type = "custom".
                        Intent editIntent = new Intent(this, Edit_Image.class);
                        editIntent.putExtra("type", "custom");
                        startActivityForResult(editIntent, 300);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 300) {
                try {
                    // Edit_Image leaves its result in the static Edit_Image.final_bitmap, which
                    // becomes a new image sticker here.
                    StickerViewSticker.withhh = 2f;
                    StickerViewSticker.heightt = 2f;
                    stickerview_stickers.addSticker(new DrawableSticker(Edit_Image.final_bitmap));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Copies to end of stream in 1 KB chunks. Neither stream is closed here; the caller closes
     * both.
     */
    public void copyStream(InputStream input, OutputStream output)
            throws IOException {

        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Rewrites a picked image upright and downsampled. It first reads only the bounds, then picks
     * an inSampleSize so the longer side is about 1000 px, decodes, rotates by the EXIF
     * orientation and writes PNG into mFileTemp. Output always goes to mFileTemp, and both callers
     * pass mFileTemp's own path.
     */
    private void gettingCameraImageOrientation(String imagePath) {

        int rotate = 0;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // inJustDecodeBounds fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeFile(imagePath, bounds);

        int originalWidth = bounds.outWidth;
        int originalHeight = bounds.outHeight;

        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = false;

        // downsample so the longer side stays near 1000px
        if (Math.max(originalWidth, originalHeight) > 1000) {
            // Example: a longest side of 3500 gives k 3, and 3500 / 3 = 1166 is still above 1000,
            // so the sample size becomes 4 (875 px). A longest side of 2000 gives k 2, and 2000 /
            // 2 = 1000 is kept.
            int k = Math.max(originalWidth, originalHeight) / 1000;
            opt.inSampleSize = k;
            if (Math.max(originalWidth, originalHeight) / opt.inSampleSize > 1000) {
                opt.inSampleSize = k + 1;
            }
        } else
            opt.inSampleSize = 1;

        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, opt);

        Bitmap rotated_bitmap = null;
        try {
            ExifInterface exifInterface = new ExifInterface(imagePath);
            // A missing orientation tag reads as ORIENTATION_NORMAL, so rotate stays 0.
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            // Only the three plain rotations are handled. Other EXIF values, mirrored ones
            // included, leave rotate at 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(rotate);
            // The full source area is rotated by the matrix; filter true smooths the pixels when
            // rotating.
            rotated_bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        } catch (Exception e) {
            e.printStackTrace();
        }

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(mFileTemp);
            // PNG is lossless and ignores the quality argument of 90.
            if (rotated_bitmap != null)
                rotated_bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Saves the rendered card as a quality-90 JPEG to a fixed image.jpg under app-private files,
     * replacing the previous one, and returns its absolute path. A write failure is only logged,
     * and the path is returned anyway.
     */
    private String saveImageToInternalStorage(Bitmap image) {

        // The folder is created only when it is not already a directory.
        File photosfolder = new File(getFilesDir().getAbsolutePath() + "/Wedding Card Maker/Creations/");
        if (!photosfolder.isDirectory()) {
            photosfolder.mkdirs();
        }

        String fname = "image.jpg";

        File file = new File(photosfolder, fname);
        if (file.exists()) {
            file.delete();
        }

        try {

            FileOutputStream fos = new FileOutputStream(file);
            image.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            fos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {


            }
        });

        return file.getAbsolutePath();
    }

    /**
     * Starts loading a fresh interstitial into the shared SplashScreenActivity.interstitial. The
     * field is set when loading finishes, or set to null on failure; callers never wait for it.
     */
    private void loadInterstitial() {
        // Each load builds a new AdRequest and stores it in the shared static field.
        SplashScreenActivity.adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getApplicationContext(), getString(R.string.intertitial_id), SplashScreenActivity.adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                SplashScreenActivity.interstitial = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                SplashScreenActivity.interstitial = null;
            }
        });
    }

    /**
     * Shows the interstitial only when timeCompleted is false with adCount 0, or true with adCount
     * above 0. In every other case, and when no ad is loaded, it goes straight to PhotoShare. When
     * an ad shows, PhotoShare opens from the dismiss or show-failure callback. Both of those raise
     * adCount, start mCountDownTimer and load the next ad.
     */
    private void displayInterstitial(String path) {
        if (SplashScreenActivity.interstitial != null) {
            // The callback is attached to any loaded ad, even when the condition below decides not
            // to show it.
            SplashScreenActivity.interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    SplashScreenActivity.adCount = SplashScreenActivity.adCount + 1;
                    SplashScreenActivity.mCountDownTimer.start();
                    loadInterstitial();
                    passActivity(path);

                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    SplashScreenActivity.adCount = SplashScreenActivity.adCount + 1;
                    SplashScreenActivity.mCountDownTimer.start();
                    loadInterstitial();
                    passActivity(path);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Clearing the field on show means one ad object is shown at most once; the
                    // next one comes from loadInterstitial in the callbacks.
                    SplashScreenActivity.interstitial = null;
                }
            });
        }

        // Example: a first Done with timeCompleted false and adCount 0 shows an ad. After that
        // adCount is 1, so while timeCompleted stays false the ad is skipped, and once it turns
        // true ads show again.
        if ((SplashScreenActivity.timeCompleted == false && SplashScreenActivity.adCount == 0) || (SplashScreenActivity.timeCompleted == true && SplashScreenActivity.adCount > 0)) {
            if (SplashScreenActivity.interstitial != null) {
                SplashScreenActivity.interstitial.show(CustomCardActivity.this);
            } else {
                // No ad is ready, so one is requested for a later Done and the flow continues
                // without waiting.
                loadInterstitial();
                passActivity(path);
            }
        } else {
            passActivity(path);
        }
    }

    /**
     * Opens PhotoShare with the saved file path as the "path" extra. This activity stays on the
     * back stack.
     */
    private void passActivity(String path) {
        Intent intent = new Intent(CustomCardActivity.this, PhotoShare.class);
        intent.putExtra("path", path);
        startActivity(intent);
        overridePendingTransition(R.anim.zoom_enter, R.anim.fadeout);
    }

    /**
     * Fetches one card over the network. doInBackground returns the fetched bitmap, or null when
     * the download failed; onPostExecute runs on the main thread.
     */
    private class DownloadImage extends AsyncTask<Void, Void, Bitmap> {
        String url, name;
        int pos;

        public DownloadImage(int pos, String url, String name) {
            this.url = url;
            this.name = name;
            this.pos = pos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The shared HUD is shown for the whole fetch and dismissed first thing in
            // onPostExecute.
            kProgressHUD.show();
        }

        @Override
        protected Bitmap doInBackground(Void... Voids) {
            // Opens the URL and decodes the response as it streams, and try-with-resources closes
            // the stream on every path. A network error or an undecodable body both end in null.
            try (InputStream in = new URL(url).openStream()) {
                return BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;

        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            kProgressHUD.dismiss();
            // Only a bitmap that came is saved; a failed download leaves the entry undownloaded.
            if (bitmap == null) {
                return;
            }
            // The file is saved under the entry name, so the next scan counts it as downloaded.
            // AsyncBgs then rescans without reordering and, with click set, shows selectedcard and
            // scrolls the picker back to pos.
            SaveImageToStorage(name, bitmap);
            Resource_Class.selectedcard = bitmap;
            click = true;
            // pos is the picker position that was tapped, so the rebuilt list lands on the same
            // item.
            new AsyncBgs(pos, false).execute();
        }
    }

    /**
     * Same as DownloadImage for overlays. It rescans the .Overlays folder without reordering.
     */
    private class DownloadOverlay extends AsyncTask<Void, Void, Bitmap> {
        String url, name;
        int pos;

        public DownloadOverlay(int pos, String url, String name) {
            this.url = url;
            this.name = name;
            this.pos = pos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            kProgressHUD.show();
        }

        @Override
        protected Bitmap doInBackground(Void... Voids) {
            try (InputStream in = new URL(url).openStream()) {
                return BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;

        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            kProgressHUD.dismiss();
            // Only a bitmap that came is saved; a failed download leaves the entry undownloaded.
            if (bitmap == null) {
                return;
            }
            // After saving, AsyncFrames shows the overlay by decoding it again from .Overlays
            // using the activity's name field, not this bitmap.
            SaveImageToStorageoverlay(name, bitmap);
            Resource_Class.selectedoverlay = bitmap;
            click = true;
            new AsyncFrames(pos, false).execute();
        }
    }

    /**
     * Runs getfilenamesbgs on a worker thread, then on the main thread replaces the card picker's
     * adapter with the current resourceidsbgs and found names. loadResources is true only at
     * startup, which lets the scan append the downloadable entries; false keeps the picker order.
     * scrollpos goes to both the adapter and scrollToPosition.
     */
    public class AsyncBgs extends AsyncTask {
        int scrollpos;
        boolean loadResources;

        AsyncBgs(int pos, boolean loadResources) {
            this.scrollpos = pos;
            this.loadResources = loadResources;
        }


        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Object doInBackground(Object[] params) {
            getfilenamesbgs(loadResources);
            return null;
        }


        @Override
        protected void onPostExecute(Object result) {
            // A new adapter is built on each run, so per-run state reaches it only through these
            // constructor arguments.
            backgrounds_recycler.setAdapter(new DownloadingAdapterOnline(CustomCardActivity.this, resourceidsbgs, Temp_values.FrameType.BGS, scrollpos, resourcenamesfoundbgs, downloadposition));
            backgrounds_recycler.scrollToPosition(scrollpos);
            // click stays true after the first download, so every later run re-applies
            // selectedcard as well.
            if (click)
                card.setImageBitmap(Resource_Class.selectedcard);
        }
    }

    /**
     * Overlay counterpart of AsyncBgs, driving overlay_recycler from resourceidsframes and the
     * found overlay names.
     */
    public class AsyncFrames extends AsyncTask {
        int scrollpos;
        boolean loadResources;

        AsyncFrames(int pos, boolean loadResources) {
            this.scrollpos = pos;
            this.loadResources = loadResources;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Object doInBackground(Object[] params) {
            getfilenamesframes(loadResources);
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            overlay_recycler.setAdapter(new DownloadingAdapterOnline(CustomCardActivity.this, resourceidsframes, Temp_values.FrameType.FRAMES, scrollpos, resourcenamesfoundframes, downloadposition));
            overlay_recycler.scrollToPosition(scrollpos);
            // Unlike AsyncBgs, this decodes the overlay file again from .Overlays using the
            // activity's name field, which the last onFrameClicked or onBgClicked set.
            if (click) {
                overlay_image.setImageBitmap(BitmapFactory.decodeFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Wedding Card Maker/.Overlays/" + name));
            }
        }
    }

    /**
     * Horizontal font picker over fontss. Each item previews its own font. A tap highlights that
     * item, rebinds the list and sets the font on textSticker2. lastclicked lives only in the
     * adapter, so adding a new text sticker does not move the highlight.
     */
    class Font_Recycler_Adapter extends RecyclerView.Adapter<Font_Recycler_Adapter.MyViewHolder> {
        private Context context;
        private LayoutInflater infalter;
        String string;
        private int lastclicked = 0;

        public Font_Recycler_Adapter(int i, Context c, String s) {
            this.lastclicked = i;
            this.context = c;
            this.infalter = LayoutInflater.from(c);
            this.string = s;

        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the item root's layout params from XML are not
            // applied.
            View view = infalter.inflate(R.layout.recycle_layout_text, null);
            MyViewHolder holder = new MyViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int pos) {

            // Each item renders its label in fontss[pos], which must exist under assets/fonts.
            holder.textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fontss[pos]));

            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // notifyDataSetChanged rebinds every item, so only the new lastclicked
                    // position keeps the highlight.
                    lastclicked = pos;
                    notifyDataSetChanged();
                    stickerview_text.setLocked(false);
                    // The font goes to whichever sticker textSticker2 points to at tap time.
                    textSticker2.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fontss[pos]));
                }
            });

            // The selected item gets custombg_text with a pink label, and every other item gets
            // custombg_text2 with a black label.
            if (lastclicked == pos) {
                holder.textView.setBackgroundResource(R.drawable.custombg_text);
                holder.textView.setTextColor(Color.parseColor("#da32ca"));
            } else {
                holder.textView.setBackgroundResource(R.drawable.custombg_text2);
                holder.textView.setTextColor(Color.BLACK);
            }
        }

        @Override
        public int getItemCount() {
            return fontss.length;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            private final TextView textView;

            MyViewHolder(View itemView) {
                super(itemView);
                // effect_text is the only view the holder keeps; both the font preview and the
                // highlight are applied to it.
                textView = (TextView) itemView.findViewById(R.id.effect_text);

            }
        }
    }
}
