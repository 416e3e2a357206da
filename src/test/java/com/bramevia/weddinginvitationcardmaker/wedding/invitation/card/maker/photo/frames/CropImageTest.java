/*
 * Exercises the crop screen by opening CropImage through a Caller with the extras the card editors
 * send, pressing save, and decoding the file whose path comes back in the result's "image-path"
 * extra. Each input photo comes from photo(), which is red on its left half and blue on its right
 * half, so the colour of output pixels shows which part of the photo was cropped. drag sends
 * touches straight to the crop view, and assertRatio and assertBlue hold the checks the tests
 * share.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.crop.CropImage;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.crop.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The crop screen, opened with the extras and request codes of the card editors. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropImageTest {

    @Test
    public void verticalAndSquareCropsComeBackAsFilesOfTheAskedSize() throws Exception {
        Caller editor = Caller.start();
        // Request code 500 goes with the vertical ratio. The saved file is checked against outputX
        // by outputY, 900 x 1600, not against the photo's 1000 x 800.
        CropImage vertical = editor.open(CropImage.class, extras(photo(1000, 800), 900, 1600, "vertical"), 500);
        vertical.findViewById(R.id.save).performClick();
        // The result is looked up by the same request code the screen was opened with.
        Bitmap card = BitmapFactory.decodeFile(editor.result(vertical, 500).getStringExtra("image-path"));
        assertEquals(900, card.getWidth());
        assertEquals(1600, card.getHeight());

        CropImage square = editor.open(CropImage.class, extras(photo(1000, 800), 720, 720, "square"), 300);
        square.findViewById(R.id.save).performClick();
        Bitmap sticker = BitmapFactory.decodeFile(editor.result(square, 300).getStringExtra("image-path"));
        assertEquals(720, sticker.getWidth());
        assertEquals(720, sticker.getHeight());
    }

    @Test
    public void theFrameKeepsItsRatioInsideThePhotoAndCropsWhatItFrames() throws Exception {
        Caller editor = Caller.start();
        CropImage crop = editor.open(CropImage.class, extras(photo(1000, 800), 900, 1600, "vertical"), 500);
        CropImageView header = crop.findViewById(R.id.header);
        Rect start = header.getCropRect();
        assertRatio(900f / 1600, start);

        // Pull the right-bottom corner far out: the frame grows to the photo's bottom edge.
        float scale = Math.min(header.getWidth() / 1000f, header.getHeight() / 800f);
        float cx = header.getWidth() / 2f, cy = header.getHeight() / 2f;
        // The drag starts on the frame's bottom-right corner, found as the view centre plus half
        // the scaled frame size, so it assumes the first frame is centred. It ends at the view's
        // bottom-right corner.
        drag(header, cx + start.width() * scale / 2, cy + start.height() * scale / 2, header.getWidth(), header.getHeight());
        Rect sized = header.getCropRect();
        assertRatio(900f / 1600, sized);
        assertTrue(sized.height() > start.height());
        // The photo is 800 high, and a 1 px tolerance allows for rounding.
        assertEquals(800, sized.bottom, 1);
        assertEquals(start.left, sized.left, 1);

        // Drag the frame far right: it stops at the photo's right edge, over the blue half.
        drag(header, header.getWidth() / 2f + 5, header.getHeight() / 2f, 3 * header.getWidth(), header.getHeight() / 2f);
        Rect moved = header.getCropRect();
        assertEquals(1000, moved.right, 1);
        assertEquals(sized.height(), moved.height(), 1);

        crop.findViewById(R.id.save).performClick();
        Bitmap out = BitmapFactory.decodeFile(editor.result(crop, 500).getStringExtra("image-path"));
        // A frame 800 high at the 900:1600 ratio is about 450 wide. Against the right edge it
        // spans x 550 to 1000, all within the blue half from 500, so both sampled corners of the
        // 900 x 1600 output are blue.
        assertBlue(out.getPixel(10, 10));
        assertBlue(out.getPixel(890, 1590));
    }

    @Test
    public void rotateLeftTurnsThePhotoBeforeTheCrop() throws Exception {
        Caller editor = Caller.start();
        CropImage crop = editor.open(CropImage.class, extras(photo(1000, 800), 720, 720, "square"), 300);
        crop.findViewById(R.id.rotateLeft).performClick();
        crop.findViewById(R.id.save).performClick();
        // Turned left, the blue right half is on top and the red left half below.
        Bitmap out = BitmapFactory.decodeFile(editor.result(crop, 300).getStringExtra("image-path"));
        // Once the photo is turned, a square crop centred on it has blue near its top centre and
        // red near its bottom centre.
        assertBlue(out.getPixel(360, 20));
        int bottom = out.getPixel(360, 700);
        assertTrue(Color.red(bottom) > 200 && Color.blue(bottom) < 60);
    }

    @Test
    public void aPhotoThatCannotBeReadClosesTheScreenWithNoResult() throws Exception {
        // The editors' temp file is left empty when its rotation step fails.
        File empty = new File(RuntimeEnvironment.getApplication().getFilesDir(), ".temp.jpg");
        new FileOutputStream(empty).close();
        Caller editor = Caller.start();
        CropImage crop = editor.open(CropImage.class, extras(empty, 900, 1600, "vertical"), 500);
        // A null result means the screen finished without setting a result intent.
        assertNull(editor.result(crop, 500));
    }

    /** The editors' crop extras. */
    private static Intent extras(File photo, int outputX, int outputY, String ratio) {
        // In these tests the frame follows the outputX:outputY ratio, for example 900:1600, while
        // aspectX and aspectY are both 2.
        return new Intent().putExtra("image-path", photo.getPath()).putExtra("scale", true)
                .putExtra("aspectX", 2).putExtra("aspectY", 2)
                .putExtra("outputX", outputX).putExtra("outputY", outputY).putExtra("ratio", ratio);
    }

    /** A photo, left half red and right half blue, saved where the editors keep it. */
    private static File photo(int w, int h) throws Exception {
        Bitmap photo = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.RED);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        canvas.drawRect(w / 2f, 0, w, h, blue);
        // Every call writes this same file, so each new photo replaces the last one.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), ".temp.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value, so pure red and pure blue reach the
            // crop screen unchanged despite the .jpg name.
            photo.compress(Bitmap.CompressFormat.PNG, 90, out);
        }
        return file;
    }

    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long now = SystemClock.uptimeMillis();
        // Coordinates are view-local. One move event makes the whole drag a single jump.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    private static void assertRatio(float ratio, Rect rect) {
        assertEquals(ratio, (float) rect.width() / rect.height(), 0.01);
        // The bounds are those of the 1000 x 800 photo every test uses.
        assertTrue(rect.left >= 0 && rect.top >= 0 && rect.right <= 1000 && rect.bottom <= 800);
    }

    private static void assertBlue(int color) {
        // The hex colour is the failure message. The loose thresholds accept pixels softened by
        // scaling.
        assertTrue(Integer.toHexString(color), Color.blue(color) > 200 && Color.red(color) < 60);
    }
}
