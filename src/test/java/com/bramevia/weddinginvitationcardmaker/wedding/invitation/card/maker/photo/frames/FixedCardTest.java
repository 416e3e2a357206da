/*
 * Each test starts a card server and opens the fixed card editor through CardFlowTest, then drives
 * the editor with clicks, touches and Flow helpers that play the system's part between screens.
 * The tests check the texts, the card background, the overlay, the sticker layer, back navigation,
 * and the files that are saved and shared. The server is stopped after every test, so each test
 * gets a fresh one.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.activities.Edit_Image;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.activities.FixedCardActivity;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.activities.LaunchPage;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.activities.PhotoShare;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.crop.CropImage;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickers_activity.Sticker_Selection;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewnew.ResizableStickerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import cardserver.CardServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The fixed card editor, reached from the main menu, and saving and sharing its card. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FixedCardTest {
    private CardServer server;
    private FixedCardActivity editor;

    @Before
    public void openEditor() throws Exception {
        // The server is started before the editor opens, so downloads the editor starts can reach
        // it.
        server = CardFlowTest.startServer();
        editor = CardFlowTest.fixedEditor();
    }

    @After
    public void stopCardServer() {
        // Stops the server that was started for this test, so the next test starts its own.
        server.stop();
    }

    private TextView text(int i) {
        // The texts are the children of the first child of text_layout, which is a LinearLayout; i
        // picks one of them by its position.
        return (TextView) ((LinearLayout) ((RelativeLayout) editor.findViewById(R.id.text_layout)).getChildAt(0)).getChildAt(i);
    }

    private void press(int id) {
        View view = editor.findViewById(id);
        long now = SystemClock.uptimeMillis();
        // A real down and up touch sequence, 50 ms apart at (5, 5) inside the view, is sent
        // instead of performClick; the looper is idled afterwards.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        Flow.idle();
    }

    private void dragColourBar(float fraction) {
        View bar = editor.findViewById(R.id.colorseekbar);
        long now = SystemClock.uptimeMillis();
        // The touch lands at the given fraction of the bar's width, on its vertical middle, so 0.5
        // picks the middle colour.
        float x = bar.getWidth() * fraction, y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    private void tapFont(int row) {
        // Flow.item scrolls to the row first, so rows that are off screen can still be tapped.
        Flow.item(editor.findViewById(R.id.fonts_recycler), row).findViewById(R.id.effect_text).performClick();
        Flow.idle();
    }

    @Test
    public void aSelectedTextAndThenAllTextsTakeFontColourAndSize() {
        TextView title = text(0), name1 = text(1);
        // Clicking the title makes it the selected text that the "selected" radio buttons act on.
        title.performClick();
        editor.findViewById(R.id.fonts).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.fonts_layout).getVisibility());
        // The "selected" option is checked by default, so the font change that follows reaches
        // only the title.
        assertTrue(((RadioButton) editor.findViewById(R.id.font_selected)).isChecked());
        android.graphics.Typeface before = name1.getTypeface();
        tapFont(3);
        assertNotEquals(before, title.getTypeface());
        assertEquals(before, name1.getTypeface());
        // Back closes the open panel without leaving the editor, as the back test below shows, so
        // the next tool can be opened.
        editor.onBackPressed();

        editor.findViewById(R.id.color).performClick();
        int white = name1.getCurrentTextColor();
        dragColourBar(0.5f);
        assertNotEquals(white, title.getCurrentTextColor());
        assertEquals(white, name1.getCurrentTextColor());
        editor.onBackPressed();

        editor.findViewById(R.id.size).performClick();
        float titleSize = title.getTextSize(), nameSize = name1.getTextSize();
        press(R.id.increase);
        // One press of increase adds exactly 1 px to the selected text's size.
        assertEquals(titleSize + 1, title.getTextSize(), 0.01);
        assertEquals(nameSize, name1.getTextSize(), 0.01);

        // All texts: each radio group's "all" button.
        ((RadioButton) editor.findViewById(R.id.size_all)).setChecked(true);
        press(R.id.decrease);
        // With "all" checked, decrease takes 1 px off every text: the title returns from titleSize
        // + 1 to titleSize, and name1 drops to nameSize − 1.
        assertEquals(titleSize, title.getTextSize(), 0.01);
        assertEquals(nameSize - 1, name1.getTextSize(), 0.01);
        editor.onBackPressed();

        editor.findViewById(R.id.color).performClick();
        ((RadioButton) editor.findViewById(R.id.color_all)).setChecked(true);
        dragColourBar(0.9f);
        assertEquals(title.getCurrentTextColor(), name1.getCurrentTextColor());
        // text(8) is also checked, so the colour reaches texts past the first two.
        assertEquals(title.getCurrentTextColor(), text(8).getCurrentTextColor());
        assertNotEquals(white, name1.getCurrentTextColor());
        editor.onBackPressed();

        editor.findViewById(R.id.fonts).performClick();
        ((RadioButton) editor.findViewById(R.id.font_all)).setChecked(true);
        tapFont(5);
        assertNotEquals(before, name1.getTypeface());
        assertNotEquals(before, text(8).getTypeface());
    }

    @Test
    public void theBackgroundChangesFromTheStripAndFromAGalleryPhoto() throws Exception {
        ImageView card = editor.findViewById(R.id.card);
        editor.findViewById(R.id.backgrounds).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.backgrounds_layout).getVisibility());
        RecyclerView strip = editor.findViewById(R.id.backgrounds_recycler);
        Flow.item(strip, 1).findViewById(R.id.ivSmallThemeImage2).performClick();
        Bitmap bundled = BitmapFactory.decodeResource(editor.getResources(), Resource_Class.weddingcards[1]);
        // Item 1 shows the bundled card at the same index, decoded from resources and compared
        // pixel by pixel.
        assertTrue(((BitmapDrawable) card.getDrawable()).getBitmap().sameAs(bundled));

        // bg9 is missing on the card server: nothing is saved under its name.
        Flow.item(strip, 8).findViewById(R.id.ivSmallThemeImage2).performClick();
        Flow.assertNothingSaved(".Cards", "bg9.jpg");

        // bg7 is on the card server: fetched, saved, then shown; afterwards it is a downloaded card.
        Flow.item(strip, 6).findViewById(R.id.ivSmallThemeImage2).performClick();
        File saved = new File(Flow.pictures(".Cards"), "bg7.jpg");
        // The fetch and save run in the background, so the test polls for up to 10 seconds until
        // the file appears.
        assertTrue(Screens.waitFor(saved::exists, 10000));
        assertTrue(Screens.waitFor(() -> CardFlowTest.isGreen(((BitmapDrawable) card.getDrawable()).getBitmap()), 10000));
        // Choosing another card and then bg7 again checks that the card is shown at once, with no
        // wait.
        Flow.item(strip, 0).findViewById(R.id.ivSmallThemeImage2).performClick();
        Flow.item(strip, 6).findViewById(R.id.ivSmallThemeImage2).performClick();
        assertTrue(CardFlowTest.isGreen(((BitmapDrawable) card.getDrawable()).getBitmap()));

        editor.findViewById(R.id.add_bg_layout).performClick();
        // A 450 by 800 yellow JPEG is written and returned as the gallery pick, which leads to the
        // crop screen.
        Flow.pickPhoto(editor, Flow.jpeg(Flow.files("photo.jpg"), 450, 800, Color.YELLOW));
        CropImage crop = Flow.nextForResult(editor, CropImage.class);
        crop.findViewById(R.id.save).performClick();
        Flow.back(editor, crop);
        Bitmap shown = ((BitmapDrawable) card.getDrawable()).getBitmap();
        // The card ends up 900 by 1600, twice the photo's 450 by 800 on each side, so the 9:16
        // ratio is kept.
        assertEquals(900, shown.getWidth());
        assertEquals(1600, shown.getHeight());
    }

    @Test
    public void anOverlayTakesTransparencyAndNoneClearsIt() {
        ImageView overlay = editor.findViewById(R.id.overlay_image);
        editor.findViewById(R.id.overlay).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.overlay_recycler_layout).getVisibility());
        RecyclerView strip = editor.findViewById(R.id.overlay_recycler);
        Flow.item(strip, 2).findViewById(R.id.ivSmallThemeImage2).performClick();
        Bitmap bundled = BitmapFactory.decodeResource(editor.getResources(), Resource_Class.overlay[2]);
        // The overlay at index 2 of the strip shows the bundled overlay at the same index of
        // Resource_Class.overlay.
        assertTrue(((BitmapDrawable) overlay.getDrawable()).getBitmap().sameAs(bundled));
        // overlay9 is missing on the card server: nothing is saved under its name.
        Flow.item(strip, 8).findViewById(R.id.ivSmallThemeImage2).performClick();
        Flow.assertNothingSaved(".Overlays", "overlay9.jpg");
        ((SeekBar) editor.findViewById(R.id.transparency_seekbar)).setProgress(200);
        // The overlay takes the progress directly as its image alpha, on the same 0-255 scale,
        // with no conversion.
        assertEquals(200, overlay.getImageAlpha());
        editor.findViewById(R.id.no_overlay).performClick();
        // "No overlay" leaves a BitmapDrawable whose bitmap is null, not a null drawable, so this
        // cast and getBitmap still work.
        assertNull(((BitmapDrawable) overlay.getDrawable()).getBitmap());
    }

    @Test
    public void aStickerAndAPhotoStickerLandOnTheCard() throws Exception {
        RelativeLayout layer = editor.findViewById(R.id.txt_stkr_rel);
        editor.findViewById(R.id.stickers).performClick();
        Sticker_Selection picker = Flow.nextForResult(editor, Sticker_Selection.class);
        // Tapping item 1 in the sticker picker finishes it, and Flow.back hands its result to the
        // editor.
        Flow.item(picker.findViewById(R.id.recyclerview), 1).findViewById(R.id.iv_recycle).performClick();
        Flow.back(editor, picker);
        // The chosen sticker becomes the layer's only child.
        assertEquals(1, layer.getChildCount());
        assertTrue(layer.getChildAt(0) instanceof ResizableStickerView);

        editor.findViewById(R.id.add_image).performClick();
        Flow.pickPhoto(editor, Flow.jpeg(Flow.files("photo.jpg"), 800, 600, Color.CYAN));
        CropImage crop = Flow.nextForResult(editor, CropImage.class);
        // The photo is cropped as a square even though the picked photo is 800 by 600.
        assertEquals("square", crop.getIntent().getStringExtra("ratio"));
        crop.findViewById(R.id.save).performClick();
        Flow.back(editor, crop);
        Edit_Image edit = Flow.nextForResult(editor, Edit_Image.class);
        // The square crop of the picked photo comes out 720 px wide before the photo editor works
        // on it.
        assertEquals(720, Constants.cropped_bitmap.getWidth());
        edit.findViewById(R.id.done_main).performClick();
        Flow.back(editor, edit);
        // The edited photo is added after the sticker, so it is the second child of the layer.
        assertEquals(2, layer.getChildCount());
        assertTrue(layer.getChildAt(1) instanceof ResizableStickerView);
    }

    @Test
    public void backClosesTheOpenPanelThenReturnsToTheGrid() {
        editor.findViewById(R.id.backgrounds).performClick();
        editor.onBackPressed();
        assertEquals(View.GONE, editor.findViewById(R.id.backgrounds_layout).getVisibility());
        // Closing a panel brings the bottom tool bar back.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.bottom_layout).getVisibility());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        // The second back press finishes the editor instead of closing a panel.
        assertTrue(editor.isFinishing());
        Intent grid = shadowOf(editor).getNextStartedActivity();
        assertEquals(Bg_Grid.class.getName(), grid.getComponent().getClassName());
        // The grid is told which kind of card editor it came from, and CLEAR_TOP removes the
        // screens above it.
        assertEquals("fixed", grid.getStringExtra("cardtype"));
        assertTrue((grid.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void doneSavesTheCardAndPhotoShareSavesAndSharesIt() {
        editor.findViewById(R.id.done_main).performClick();
        // Done writes the card as image.jpg under the app's files folder, and the share screen
        // opens next.
        File card = Flow.files("Wedding Card Maker/Creations/image.jpg");
        assertTrue(card.exists());
        PhotoShare share = Flow.next(editor, PhotoShare.class);
        Bitmap shown = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.saved_image)).getDrawable()).getBitmap();
        // The share screen must show exactly the picture decoded from the saved file.
        assertTrue(shown.sameAs(BitmapFactory.decodeFile(card.getPath())));

        share.findViewById(R.id.saveinvitation).performClick();
        File[] gallery = Flow.pictures("Creations").listFiles();
        // Saving copies the card into the public Pictures folder as the only file there, the same
        // length in bytes as the saved card.
        assertEquals(1, gallery.length);
        assertEquals(card.length(), gallery[0].length());

        // Each share button starts a chooser wrapping an ACTION_SEND whose stream URI comes from
        // the app's file provider authority.
        for (int id : new int[]{R.id.whatsapp, R.id.facebook, R.id.mail, R.id.more}) {
            share.findViewById(id).performClick();
            Intent chooser = shadowOf(share).getNextStartedActivity();
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals(BuildConfig.APPLICATION_ID + ".provider", image.getAuthority());
        }

        share.findViewById(R.id.home).performClick();
        Intent home = shadowOf(share).getNextStartedActivity();
        assertEquals(LaunchPage.class.getName(), home.getComponent().getClassName());
        // Home goes back to the launch page, and CLEAR_TOP drops the screens opened above it.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
