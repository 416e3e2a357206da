/*
 * Robolectric tests, drawing with native graphics, drive the photo editor the way a card editor
 * opens it. A 300 px square crop and a small card are placed in static fields, then frames,
 * shapes, a border, the colour bar and transparency are applied, and the pictures shown and
 * returned are checked pixel by pixel. A second test calls the masking methods directly on every
 * bundled mask and frame pair. A third lays out a colour bar on its own and checks the position
 * and colour it reports. The helpers tap picker thumbnails, send touches, read an ImageView's
 * bitmap and build solid bitmaps.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.activities.Edit_Image;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Edit a photo, opened as the fixed card editor opens it after a square crop. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditImageTest {
    /**
     * Fully opaque colour of the test photo; centre pixels are compared against it to show that
     * the photo, not a mask or frame, is visible there.
     */
    private static final int GREEN = 0xFF00C853;

    /**
     * Runs before each test and replaces the static crop and card, so no test sees a picture left
     * behind by another.
     */
    @Before
    public void cropAndCard() {
        Constants.cropped_bitmap = solid(300, 300, GREEN);
        Resource_Class.selectedcard = solid(120, 180, 0xFFE8B4C8);
    }

    @Test
    public void frameShapeBorderAndTransparencyChangeThePictureAndDoneHandsItBack() {
        Caller editor = Caller.start();
        // The Intent's "type" extra is "ready" here and "custom" in the next test; the same number
        // goes to open and to result, which ties the started screen to the result that is read
        // back.
        Edit_Image edit = editor.open(Edit_Image.class, new Intent().putExtra("type", "ready"), 400);
        ImageView image = edit.findViewById(R.id.imageview);
        // assertSame checks object identity, so the editor first shows the very crop bitmap it was
        // given, not a copy.
        assertSame(Constants.cropped_bitmap, shown(image));

        // A frame (the picker starts on frames): a circle cut with a pink frame on top.
        tap(edit, 2);
        Bitmap framed = shown(image);
        // Pixel (2, 2) sits in the corner, where the frame's pixels cover the photo, while the
        // centre keeps the photo's green.
        assertEquals(0xFFFF4081, framed.getPixel(2, 2));
        assertEquals(GREEN, framed.getPixel(framed.getWidth() / 2, framed.getHeight() / 2));

        // A shape: the circle, clear in the corners.
        edit.findViewById(R.id.shapes).performClick();
        // The click only switches the picker strip, so the looper is idled to let the strip rebind
        // before a thumbnail is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        tap(edit, 1);
        Bitmap shaped = shown(image);
        // An alpha of 0 in the corner shows that the circle shape cuts the square's corners away.
        assertEquals(0, Color.alpha(shaped.getPixel(2, 2)));
        assertEquals(GREEN, shaped.getPixel(shaped.getWidth() / 2, shaped.getHeight() / 2));

        // A border: 20 px on each side, white until a colour is picked on the bar.
        ((CheckBox) edit.findViewById(R.id.checkbox)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap bordered = shown(image);
        // A 20 px border on each side adds 2 × 20 = 40 px, so a 300 px shape becomes 340 px wide.
        assertEquals(shaped.getWidth() + 40, bordered.getWidth());
        // Row 15 lies inside the 20 px top band, so the pixel read there belongs to the border,
        // not the photo.
        assertEquals(Color.WHITE, bordered.getPixel(bordered.getWidth() / 2, 15));
        View bar = edit.findViewById(R.id.color_seekbar);
        // A touch down at one seventh of the bar's width picks a colour without any drag.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 7f);
        int rim = shown(image).getPixel(bordered.getWidth() / 2, 15);
        assertNotEquals(Color.WHITE, rim);
        // The colour picked from the bar replaces the white but leaves the rim fully opaque.
        assertEquals(255, Color.alpha(rim));

        // Transparency previews on the view only; Done bakes it into the picture it hands back.
        edit.findViewById(R.id.transparency_layout).performClick();
        ((SeekBar) edit.findViewById(R.id.transparency_seekbar)).setProgress(128);
        // The seek bar runs from 0 to 255 while View alpha runs from 0 to 1, so progress 128 gives
        // 128 / 255 ≈ 0.502.
        assertEquals(128 / 255f, image.getAlpha(), 0.001);
        Bitmap before = shown(image);
        // The bitmap is still opaque at this point, which shows that the transparency so far lives
        // only on the view.
        assertEquals(255, Color.alpha(before.getPixel(before.getWidth() / 2, before.getHeight() / 2)));
        edit.findViewById(R.id.done_main).performClick();
        assertTrue(editor.result(edit, 400) != null);
        // The result is read from the static final_bitmap and sampled at the same centre point as
        // before.
        int centre = Edit_Image.final_bitmap.getPixel(before.getWidth() / 2, before.getHeight() / 2);
        // Alpha near 128 shows that the transparency was written into the pixels; the small
        // tolerances allow for rounding when alpha is baked in.
        assertEquals(128, Color.alpha(centre), 1);
        assertEquals(Color.green(GREEN), Color.green(centre), 3);
        assertEquals(before.getWidth(), Edit_Image.final_bitmap.getWidth());
    }

    @Test
    public void eachFrameFitsItsMaskAndNoFrameKeepsTheChosenShape() {
        // The caller and intent are used only to bring the editor up; the rest of the test calls
        // its masking methods directly.
        Edit_Image edit = Caller.start().open(Edit_Image.class, new Intent().putExtra("type", "custom"), 300);
        Bitmap photo = Constants.cropped_bitmap;
        // Masks and frames are matched by index, so the two arrays must have the same length.
        assertEquals(Resource_Class.masks.length, Resource_Class.masks_frame.length);
        // Index 0 is left out of the loop; it is checked below as the whole square and as "no
        // frame".
        for (int i = 1; i < Resource_Class.masks.length; i++) {
            Bitmap mask = decode(Resource_Class.masks[i]), frame = decode(Resource_Class.masks_frame[i]);
            assertEquals(mask.getWidth(), frame.getWidth());
            assertEquals(mask.getHeight(), frame.getHeight());
            // The photo is stretched to the mask; the frame covers its rim, the photo shows inside.
            Bitmap framed = edit.maskwithframe(photo, i);
            assertEquals(mask.getWidth(), framed.getWidth());
            // Column 1 on the middle row lies on the frame's rim, so the framed result must take
            // the frame's own pixel there.
            assertEquals(frame.getPixel(1, mask.getHeight() / 2), framed.getPixel(1, mask.getHeight() / 2));
            assertEquals(GREEN, framed.getPixel(mask.getWidth() / 2, mask.getHeight() / 2));
        }
        // The first shape is the whole square: the photo keeps its corners.
        Bitmap whole = edit.maskwithoutborder(photo, 0);
        assertEquals(GREEN, whole.getPixel(0, 0));

        // Frame 0 is "no frame": it shows the shape picked last.
        edit.onShapesClicked(2);
        edit.onFramesClicked(0);
        // sameAs compares dimensions and pixels, so the shown picture must match the masked photo
        // exactly.
        assertTrue(shown(edit.findViewById(R.id.imageview)).sameAs(edit.maskwithoutborder(photo, 2)));
    }

    @Test
    public void colourBarReportsItsPositionAndTheColourUnderTheThumb() {
        ColorSeekBar bar = new ColorSeekBar(RuntimeEnvironment.getApplication());
        bar.setMaxPosition(100);
        bar.setThumbHeight(30);
        bar.setColorSeeds(R.array.material_colors);
        // The width is fixed at 300 px and the height left unspecified, so the bar picks its own
        // height from the thumb height.
        bar.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        bar.layout(0, 0, 300, bar.getMeasuredHeight());
        List<int[]> heard = new ArrayList<>();
        // Only the position and colour of each callback are kept; alpha is ignored.
        bar.setOnColorChangeListener((position, alpha, color) -> heard.add(new int[]{position, color}));

        touch(bar, MotionEvent.ACTION_DOWN, 0);
        touch(bar, MotionEvent.ACTION_MOVE, 150);
        touch(bar, MotionEvent.ACTION_MOVE, 900);
        // Each of the three touches produces exactly one callback.
        assertEquals(3, heard.size());
        // The start is position 0 and the first seed; the middle blends seeds 6 and 7 of 12.
        assertEquals(0, heard.get(0)[0]);
        assertEquals(Color.BLACK, heard.get(0)[1]);
        // With a 300 px bar and a maximum of 100, x = 150 maps to 150 / 300 × 100 = 50.
        assertEquals(50, heard.get(1)[0]);
        assertEquals(Color.rgb(17, 150, 190), heard.get(1)[1]);
        // x = 900 lies past the 300 px width and is reported as 100, the maximum, not beyond it.
        assertEquals(100, heard.get(2)[0]);
        assertEquals(Color.WHITE, heard.get(2)[1]);
    }

    /** Taps thumbnail i of the editor's picker strip. */
    private static void tap(Edit_Image edit, int i) {
        RecyclerView strip = edit.findViewById(R.id.shapes_recycler);
        // The holder is looked up without scrolling, so position i must already be laid out, or
        // the lookup gives null and the test fails.
        strip.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_recycle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // The touch lands on the view's vertical middle at the given x, with its down and event
        // times both set to now.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0));
    }

    private static Bitmap shown(ImageView image) {
        // Fails with a cast error if the view shows anything other than a BitmapDrawable.
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    private static Bitmap decode(int id) {
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), id);
    }

    private static Bitmap solid(int w, int h, int color) {
        // ARGB_8888 keeps a full alpha channel, so transparent pixels read back as alpha 0.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }
}
