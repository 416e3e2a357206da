/*
 * Shows the cropped photo (Constants.cropped_bitmap) on top of the chosen card
 * (Resource_Class.selectedcard) and lets the user reshape it with masks, framed masks, an optional
 * coloured border and a transparency level. The three tool tabs change what the horizontal list
 * offers. The list calls back into onShapesClicked or onFramesClicked, which rebuild the preview
 * from the unchanged cropped bitmap each time, so effects do not stack. The chosen shape index,
 * border colour and checkbox state are fields that every redraw reads. Done writes the seekbar
 * alpha into the preview's pixels, stores the result in the static final_bitmap and returns
 * RESULT_OK.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.ColorSeekBar;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.Constants;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.R;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.Resource_Class;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.Temp_values;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.adapter.ShadersAdapter_recycler;

public class Edit_Image extends AppCompatActivity implements View.OnClickListener, ShadersAdapter_recycler.onRecyclerViewClicked_Button {
    Intent intent;
    /**
     * The caller reads this after RESULT_OK. It is assigned only when done finds a non-null
     * preview bitmap; otherwise it keeps whatever value it had before.
     */
    public static Bitmap final_bitmap;
    DisplayMetrics displayMetrics;
    ImageView imageview_back;
    ImageView imageview;
    RelativeLayout main_layout;
    Button done_main;
    LinearLayout frames, shapes, transparency_layout;
    RecyclerView shapes_recycler;
    LinearLayout shapes_recycler_layout, checkbox_layout, transparency_seekbar_layout;
    SeekBar transparency_seekbar;
    ColorSeekBar color_seekbar;
    CheckBox checkbox;
    /**
     * Index into Resource_Class.onlymasks picked in the shapes list, starting at 0. The border
     * checkbox, the colour bar and frame position 0 reuse it, so they all redraw with the last
     * chosen shape.
     */
    int maskpotition;
    int position;
    String type;
    /**
     * Fill colour that maskwithborder uses for the border. It starts white and changes only when
     * the colour bar reports a value above 0.
     */
    private int colorvalue = Color.parseColor("#ffffff");


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_image);

        main_layout = findViewById(R.id.main_layout);
        transparency_layout = findViewById(R.id.transparency_layout);
        done_main = (Button) findViewById(R.id.done_main);
        done_main.setOnClickListener(this);
        frames = findViewById(R.id.frames);
        shapes = findViewById(R.id.shapes);
        frames.setOnClickListener(this);
        shapes.setOnClickListener(this);
        transparency_layout.setOnClickListener(this);
        displayMetrics = new DisplayMetrics();


        shapes_recycler = findViewById(R.id.shapes_recycler);
        shapes_recycler_layout = findViewById(R.id.shapes_recycler_layout);

        checkbox_layout = findViewById(R.id.checkbox_layout);
        transparency_seekbar_layout = findViewById(R.id.transparency_seekbar_layout);

        shapes_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The list starts with the framed-mask set, the same adapter the frames tab installs.
        shapes_recycler.setAdapter(new ShadersAdapter_recycler(this, Resource_Class.masks_frame, Temp_values.FrameType.MASKSFRAME, 0));


        // The metrics must be filled before the image view is sized below. Half the screen width
        // is used for both sides, giving a square preview, e.g. 540x540 on a screen 1080 pixels
        // wide.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Toolbar toolbar = (Toolbar) findViewById(R.id.edit_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Edit Image");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setTitleTextColor(getResources().getColor(R.color.toolbar_text));

        imageview = findViewById(R.id.imageview);
        imageview_back = findViewById(R.id.imageview_back);

        imageview_back.setImageBitmap(Resource_Class.selectedcard);
        // FIT_XY stretches the card to fill its view and ignores its aspect ratio.
        imageview_back.setScaleType(ImageView.ScaleType.FIT_XY);

        imageview.getLayoutParams().width = displayMetrics.widthPixels / 2;
        imageview.getLayoutParams().height = displayMetrics.widthPixels / 2;
        imageview.setImageBitmap(Constants.cropped_bitmap);


        checkbox = (CheckBox) findViewById(R.id.checkbox);
        checkbox.setChecked(false);
        // Turning the border on masks the original photo again and wraps it in a 20-pixel border
        // of colorvalue; turning it off shows the plain mask result. Both use the current
        // maskpotition. color_seekbar is looked up further down, but it is set before any toggle
        // can happen.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    color_seekbar.setVisibility(View.VISIBLE);
                    imageview.setImageBitmap(maskwithborder(maskwithoutborder(Constants.cropped_bitmap, maskpotition), maskpotition, 20));

                } else {
                    color_seekbar.setVisibility(View.GONE);
                    imageview.setImageBitmap(Constants.cropped_bitmap);
                    imageview.setImageBitmap(maskwithoutborder(Constants.cropped_bitmap, maskpotition));

                }
            }
        });


        color_seekbar = (ColorSeekBar) findViewById(R.id.color_seekbar);

        // A value of 0 leaves the colour and the preview unchanged. Any higher value redraws the
        // bordered version, whatever the checkbox state is.
        color_seekbar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int colorBarValue, int alphaBarValue, int color) {
                if (colorBarValue > 0) {
                    colorvalue = color;
                    imageview.setImageBitmap(maskwithborder(maskwithoutborder(Constants.cropped_bitmap, maskpotition), maskpotition, 20));
                }
            }
        });


        transparency_seekbar = findViewById(R.id.transparency_seekbar);
        // The bar starts fully opaque. onProgressChanged sets the view alpha to i/255, so 255
        // gives 1.0 and 128 about 0.5. This changes only how the view is drawn; the pixels
        // themselves are changed later, in makeTransparentBitmap.
        transparency_seekbar.setProgress(255);
        transparency_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                imageview.setAlpha((float) ((double) i / 255));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow goes through onBackPressed, which finishes without setting a
        // result. The caller therefore sees RESULT_CANCELED and final_bitmap is left as it was.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.done_main:
                try {
                    // The preview's drawable is read back as a BitmapDrawable, so whichever mask
                    // or frame is showing becomes the result. If reading or casting fails, the
                    // error is only logged and the activity stays open without a result.
                    Bitmap bitmap = ((BitmapDrawable) imageview.getDrawable()).getBitmap();
                    if (bitmap != null) {
                        final_bitmap = makeTransparentBitmap(bitmap, transparency_seekbar.getProgress());
                    }
                    setResult(RESULT_OK, new Intent());
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            //<editor-fold desc="Buttons Handling">
            case R.id.frames:
                // Frames tab: hides the border checkbox, the colour bar and the transparency bar,
                // and shows the list of framed masks. A new adapter is built on every tap.
                try {
                    frames.setSelected(true);
                    shapes.setSelected(false);
                    transparency_layout.setSelected(false);
                    color_seekbar.setVisibility(View.GONE);
                    checkbox_layout.setVisibility(View.GONE);
                    transparency_seekbar_layout.setVisibility(View.GONE);
                    shapes_recycler_layout.setVisibility(View.VISIBLE);
                    shapes_recycler.setAdapter(new ShadersAdapter_recycler(Edit_Image.this, Resource_Class.masks_frame, Temp_values.FrameType.MASKSFRAME, 0));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.shapes:
                try {
                    frames.setSelected(false);
                    shapes.setSelected(true);
                    transparency_layout.setSelected(false);

                    // Shapes tab: shows the border checkbox, shows the colour bar only if the
                    // border is already on, and then loads the plain mask set.
                    checkbox_layout.setVisibility(View.VISIBLE);
                    if (checkbox.isChecked()) {
                        color_seekbar.setVisibility(View.VISIBLE);
                    } else {
                        color_seekbar.setVisibility(View.GONE);
                    }
                    transparency_seekbar_layout.setVisibility(View.GONE);
                    shapes_recycler_layout.setVisibility(View.VISIBLE);
                    shapes_recycler.setAdapter(new ShadersAdapter_recycler(Edit_Image.this, Resource_Class.onlymasks, Temp_values.FrameType.SHAPES, 0));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


            // Transparency tab: replaces the list with the alpha bar. The checkbox row and the
            // colour bar keep whatever visibility they already had.
            case R.id.transparency_layout:
                try {
                    frames.setSelected(false);
                    shapes.setSelected(false);
                    transparency_layout.setSelected(true);
                    shapes_recycler_layout.setVisibility(View.GONE);
                    transparency_seekbar_layout.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            //</editor-fold>


            default:
                break;
        }

    }

    /**
     * Draws src into a new ARGB_8888 bitmap of the same size using a paint alpha of value (0–255),
     * which scales every pixel's alpha. For example, 128 makes an opaque pixel about half
     * transparent, and fully transparent pixels stay at 0. Returns null if drawing fails.
     */
    private Bitmap makeTransparentBitmap(Bitmap src, int value) {
        Bitmap transBitmap = null;
        try {
            // original width and height
            int width = src.getWidth();
            int height = src.getHeight();
            transBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(transBitmap);
            Paint paint = new Paint();
            paint.setAlpha(value);
            canvas.drawBitmap(src, 0f, 0f, paint);


        } catch (Exception e) {
            e.printStackTrace();
        }

        return transBitmap;
    }


    @Override
    public void onShapesClicked(int position) {
        // Stores the chosen shape index, then masks the original cropped photo again, adding the
        // bordered version when the checkbox is on.
        maskpotition = position;

        if (checkbox.isChecked()) {
            imageview.setImageBitmap(maskwithborder(maskwithoutborder(Constants.cropped_bitmap, maskpotition), maskpotition, 20));
        } else {
            imageview.setImageBitmap(maskwithoutborder(Constants.cropped_bitmap, maskpotition));
        }


    }

    @Override
    public void onFramesClicked(int position) {
        try {
            // Frame position 0 falls back to the plain mask at maskpotition. Any other position
            // goes to maskwithframe, which indexes Resource_Class.masks and
            // Resource_Class.masks_frame with the same number, so those two arrays must line up.
            if(position==0)
                imageview.setImageBitmap(maskwithoutborder(Constants.cropped_bitmap, maskpotition));
            else
                imageview.setImageBitmap(maskwithframe(Constants.cropped_bitmap, position));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Left empty, so overlay and shader clicks have no effect on this screen.
     */
    @Override
    public void onOverlayClicked(int position) {

    }

    @Override
    public void onShadersClicked(int position) {

    }



    /**
     * Builds a solid colour plate borderWidth larger on each side than the mask at maskingRes,
     * cuts it to the mask's shape, then draws the masked photo on it offset by borderWidth.
     * Example: a 400x400 mask with borderWidth 20 gives a 440x440 plate. The mask stretched to
     * 440x440 trims the colour to the same shape, and the 400x400 photo drawn at (20,20) leaves a
     * 20-pixel coloured rim. Returns null if anything fails.
     */
    public Bitmap maskwithborder(Bitmap bitmap, int maskingRes, int borderWidth) {

        Bitmap bmp = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();

            // An inSampleSize of 1 decodes the mask at full size, and that size sets the size of
            // every bitmap built below.
            options.inSampleSize = 1;
            Bitmap maskingBmp = BitmapFactory.decodeResource(getResources(), Resource_Class.onlymasks[maskingRes], options);
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            // DST_IN keeps what is already on the canvas only where the mask being drawn has
            // alpha, multiplying by that alpha, so transparent areas of the mask erase the
            // content.
            PorterDuffXfermode mPorterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
            p.setXfermode(mPorterDuffXfermode);

            Bitmap borderBmp = Bitmap.createBitmap(maskingBmp.getWidth() + (borderWidth * 2), maskingBmp.getHeight() + (borderWidth * 2), Bitmap.Config.ARGB_8888);
            Canvas canvas1 = new Canvas(borderBmp);
            canvas1.drawColor(colorvalue);
            canvas1.drawBitmap(maskingBmp, new Rect(0, 0, maskingBmp.getWidth(), maskingBmp.getHeight()), new Rect(0, 0, maskingBmp.getWidth() + (borderWidth * 2), maskingBmp.getHeight() + (borderWidth * 2)), p);

            // Create a bitmap to apply masking result
            Bitmap tempBmp = Bitmap.createBitmap(maskingBmp.getWidth(), maskingBmp.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(tempBmp);
            // bitmap is drawn at its own size without scaling, so callers pass one that already
            // matches the mask, as the output of maskwithoutborder does.
            canvas.drawBitmap(bitmap, 0, 0, null);
            canvas.drawBitmap(maskingBmp, 0, 0, p);

            bmp = Bitmap.createBitmap(borderBmp.getWidth(), borderBmp.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas tempCan = new Canvas(bmp);
            tempCan.drawBitmap(borderBmp, 0, 0, null);

            tempCan.drawBitmap(tempBmp, borderWidth, borderWidth, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bmp;
    }


    /**
     * Scales the photo to the mask's size, cuts it to the mask with DST_IN, then draws the
     * matching frame image on top at the origin, unscaled and with no blending. Returns null on
     * failure.
     */
    public Bitmap maskwithframe(Bitmap proBitmap, int maskpos) {

        Bitmap pictureBitmap = null;
        try {
            Bitmap mask = BitmapFactory.decodeResource(getResources(), Resource_Class.masks[maskpos]);
            Bitmap frame = BitmapFactory.decodeResource(getResources(), Resource_Class.masks_frame[maskpos]);
            // Scaling ignores the photo's aspect ratio: e.g. an 800x600 photo becomes 500x500 for
            // a 500x500 mask.
            Bitmap temp = Bitmap.createScaledBitmap(proBitmap, mask.getWidth(), mask.getHeight(), true);
            pictureBitmap = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888); // pictureBitmap is a new bitmap which will hold our final result

            if (pictureBitmap != null) {
                Canvas mCanvas = new Canvas(pictureBitmap);
                Paint paint = new Paint();
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

                mCanvas.drawBitmap(temp, 0, 0, null);
                mCanvas.drawBitmap(mask, 0, 0, paint);
                mCanvas.drawBitmap(frame, 0, 0, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pictureBitmap;
    }


    /**
     * Same steps as maskwithframe without the frame layer, taking the mask from
     * Resource_Class.onlymasks. The output has the mask's size, which maskwithborder relies on.
     */
    public Bitmap maskwithoutborder(Bitmap proBitmap, int maskpos) {

        Bitmap pictureBitmap = null;
        try {
            Bitmap mask = BitmapFactory.decodeResource(getResources(), Resource_Class.onlymasks[maskpos]);
            Bitmap temp = Bitmap.createScaledBitmap(proBitmap, mask.getWidth(), mask.getHeight(), true);
            pictureBitmap = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888); // pictureBitmap is a new bitmap which will hold our final result

            if (pictureBitmap != null) {
                Canvas mCanvas = new Canvas(pictureBitmap);
                Paint paint = new Paint();
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

                mCanvas.drawBitmap(temp, 0, 0, null);
                mCanvas.drawBitmap(mask, 0, 0, paint);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pictureBitmap;
    }


}
