/*
 * Tests the custom card editor after reaching it through the grid and details screens, with a
 * CardServer started before each test and stopped after it. Most checks read pixels: drawn renders
 * a layer into a bitmap, band cuts out the strip where addText leaves its new text, and find
 * counts the pixels an Accept passes and the box they span. Touches go through touch and drag,
 * which turn screen coordinates into card-local ones, while textAt and slot locate the ten texts
 * the details put on the card. The tests cover the text dialog, styling, shadows, fills,
 * backgrounds, overlays, stickers, layer selection, back navigation and saving.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.activities.CustomCardActivity;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.activities.Details_Activity;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.activities.Edit_Image;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.activities.Messages_Activity;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.activities.PhotoShare;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.crop.CropImage;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickers_activity.Sticker_Selection;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewfortext.Sticker;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewfortext.StickerViewText;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewfortext.TextSticker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import cardserver.CardServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The custom card editor, reached from the main menu, on a 1080 x 1920 phone. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class CustomCardTest {
    /**
     * In slot order 0 to 9. The names, venue, date and time match what customEditor passes to
     * fill.
     */
    private static final String[] TEXTS = {"Wedding Invitation", "Asha", "Weds", "Ravi",
            "We request the honor of your presence on our marriage", "on", "14/2/2027", "06:30 pm", "at", "Rose Hall, Pune"};
    /** Where addText puts the new text: its top, in the free part of the card above the first slot. */
    private static final int BAND = 300;
    /**
     * Started fresh in openEditor and stopped in stopCardServer for each test.
     */
    private CardServer server;
    private CustomCardActivity editor;
    private RelativeLayout card;
    private StickerViewText texts;

    @Before
    public void openEditor() throws Exception {
        // Started before the editor opens, so the editor's strips can load from it.
        server = CardFlowTest.startServer();
        editor = customEditor();
        card = editor.findViewById(R.id.main_layout);
        texts = editor.findViewById(R.id.stickerview_text);
    }

    @After
    public void stopCardServer() {
        server.stop();
    }

    /** From the main menu's custom entry, the first card and the details to the editor, its strips loaded. */
    static CustomCardActivity customEditor() {
        Bg_Grid grid = CardFlowTest.grid(R.id.rl2);
        CardFlowTest.tapCard(grid, 0);
        Details_Activity details = Flow.next(grid, Details_Activity.class);
        // The date is passed as {2027, 1, 14} but the card shows 14/2/2027, so the month given
        // here is one less than the month displayed. The time {18, 30} shows as 06:30 pm.
        CardFlowTest.fill(details, "Asha", "Ravi", "Rose Hall, Pune", new int[]{2027, 1, 14}, new int[]{18, 30}, false);
        details.findViewById(R.id.next).performClick();
        CustomCardActivity editor = Flow.next(details, CustomCardActivity.class);
        RecyclerView backgrounds = editor.findViewById(R.id.backgrounds_recycler), overlays = editor.findViewById(R.id.overlay_recycler);
        // Waits up to 10 s. The overlay strip must have its DownloadingAdapterOnline adapter, not
        // just any adapter.
        assertTrue(Screens.waitFor(() -> backgrounds.getAdapter() != null
                && overlays.getAdapter() instanceof DownloadingAdapterOnline, 10000));
        return editor;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event is recycled only after dispatch and is not used again.
        event.recycle();
    }

    /** Drags on the card between two points given on the screen. */
    private void drag(float x, float y, float toX, float toY) {
        int[] at = new int[2];
        card.getLocationOnScreen(at);
        // Subtracting the card's screen position gives card-local coordinates. For example, with
        // the card at (0, 210), screen y 500 becomes 290.
        touch(card, MotionEvent.ACTION_DOWN, x - at[0], y - at[1]);
        // When start and end are the same, no move events are sent, so the card gets a plain tap.
        if (x != toX || y != toY) {
            // The drag uses two moves, first to the midpoint and then to the end.
            touch(card, MotionEvent.ACTION_MOVE, (x + toX) / 2 - at[0], (y + toY) / 2 - at[1]);
            touch(card, MotionEvent.ACTION_MOVE, toX - at[0], toY - at[1]);
        }
        touch(card, MotionEvent.ACTION_UP, toX - at[0], toY - at[1]);
        Flow.idle();
    }

    /** After a tap on the bare card, the text a tap in the middle of the card at the screen height y selects (null: none). */
    private String textAt(int y) {
        // Clicking the bare card first clears any selection, so getCurrentSticker reflects only
        // the tap below.
        card.performClick();
        drag(card.getWidth() / 2f, y, card.getWidth() / 2f, y);
        Sticker touched = texts.getCurrentSticker();
        return touched == null ? null : ((TextSticker) touched).getText().toString();
    }

    /** The top of text slot j on the screen: ten slots 100 px apart around the middle of the screen. */
    private int slot(int j) {
        // On the 1920 px screen, (1920 - 100) / 2 = 910, so slot 0 is 510 and slot 9 is 1410. On a
        // 1200 px screen, slot 0 is 150 and slot 9 is 1050.
        return (editor.getResources().getDisplayMetrics().heightPixels - 100) / 2 + (j - 4) * 100;
    }

    private Dialog openTextDialog() {
        editor.findViewById(R.id.add_text).performClick();
        Flow.idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Adds a text through the dialog and drags it from the middle of the screen up to BAND. */
    private void addText(String text) {
        Dialog dialog = openTextDialog();
        ((EditText) dialog.findViewById(R.id.edittext_dialog)).setText(text);
        // The new text appears at the middle of the screen. Grabbing it 20 px below the middle and
        // releasing 20 px below BAND moves its top to BAND; on 1920 px that is a drag from 980 to
        // 320.
        dialog.findViewById(R.id.donetext_button).performClick();
        int middle = editor.getResources().getDisplayMetrics().heightPixels / 2;
        drag(card.getWidth() / 2f, middle + 20, card.getWidth() / 2f, BAND + 20);
    }

    private static Bitmap drawn(View layer) {
        // ARGB_8888 keeps the layer's transparency, so only what the layer draws is counted.
        Bitmap bitmap = Bitmap.createBitmap(layer.getWidth(), layer.getHeight(), Bitmap.Config.ARGB_8888);
        layer.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The band of the text layer that holds only the text addText added, drawn with no text selected. */
    private Bitmap band() {
        texts.disable();
        Bitmap layer = drawn(texts);
        // Rows BAND - 50 to BAND + 199 of the layer, that is 250 to 499, across the layer's full
        // width.
        return Bitmap.createBitmap(layer, 0, BAND - 50, layer.getWidth(), 250);
    }

    private interface Accept {
        boolean test(int pixel);
    }

    /** How many pixels pass, and the box they lie in: {count, left, top, right, bottom}. */
    private static int[] find(Bitmap bitmap, Accept accept) {
        // The box starts empty: minimums at MAX_VALUE and maximums at -1. If no pixel passes, only
        // the count of 0 is meaningful.
        int[] found = {0, Integer.MAX_VALUE, Integer.MAX_VALUE, -1, -1};
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (accept.test(bitmap.getPixel(x, y))) {
                    found[0]++;
                    found[1] = Math.min(found[1], x);
                    found[2] = Math.min(found[2], y);
                    found[3] = Math.max(found[3], x);
                    found[4] = Math.max(found[4], y);
                }
            }
        }
        return found;
    }

    private static Accept near(int color) {
        // Accepts mostly opaque pixels whose red, green and blue are each within 29 of the given
        // colour.
        return p -> Color.alpha(p) > 200 && Math.abs(Color.red(p) - Color.red(color)) < 30
                && Math.abs(Color.green(p) - Color.green(color)) < 30 && Math.abs(Color.blue(p) - Color.blue(color)) < 30;
    }

    private static final Accept WHITE = p -> Color.alpha(p) > 200 && Color.red(p) > 230 && Color.green(p) > 230 && Color.blue(p) > 230;
    /**
     * Needs blue at least 100 above both red and green, but only alpha above 60, so faint blurred
     * shadow edges still count.
     */
    private static final Accept BLUE = p -> Color.alpha(p) > 60 && Color.blue(p) > Color.red(p) + 100 && Color.blue(p) > Color.green(p) + 100;

    /** Touches a colour bar at a fraction of its width. */
    private void pickColour(int bar, float fraction) {
        Flow.idle();
        View view = editor.findViewById(bar);
        // A down and an up at the same point make a tap. For example, fraction 0.5 taps the centre
        // of the bar.
        touch(view, MotionEvent.ACTION_DOWN, view.getWidth() * fraction, view.getHeight() / 2f);
        touch(view, MotionEvent.ACTION_UP, view.getWidth() * fraction, view.getHeight() / 2f);
    }

    private void tapItem(int list, int position, int id) {
        // Clicks child id inside the row at position of the given list.
        Flow.item(editor.findViewById(list), position).findViewById(id).performClick();
        Flow.idle();
    }

    private int visibility(int id) {
        return editor.findViewById(id).getVisibility();
    }

    @Test
    public void theTenTextsOfTheDetailsAreOnTheCardInTheirSlots() {
        for (int j = 0; j < 5; j++) {
            // slot + 50 is the middle of each 100 px slot.
            assertEquals(TEXTS[j], textAt(slot(j) + 50));
        }
        // The long message covers "on" below it until it is moved aside.
        drag(card.getWidth() / 2f, slot(4) + 50, card.getWidth() / 2f + 400, slot(4) + 50);
        for (int j = 5; j < 10; j++) {
            assertEquals(TEXTS[j], textAt(slot(j) + 50));
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp-mdpi")
    public void eachTextsTopIsItsSlot100PxApartAroundTheMiddle() {
        // Small texts on a tall screen: no text reaches the next slot.
        for (int j = 0; j < 10; j++) {
            // 1 px above the slot selects nothing and 1 px below selects the text, so each text's
            // top sits on its slot.
            assertNull("above slot " + j, textAt(slot(j) - 1));
            assertEquals(TEXTS[j], textAt(slot(j) + 1));
        }
    }

    @Test
    public void addTextTakesTypedKeysRefusesAnEmptyTextAndCancelOrBackCloses() {
        Dialog dialog = openTextDialog();
        assertTrue((dialog.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        EditText field = dialog.findViewById(R.id.edittext_dialog);
        // Done with an empty field shows a toast and leaves the dialog open.
        dialog.findViewById(R.id.donetext_button).performClick();
        assertEquals("Please Enter Text..", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // Keys typed on a keyboard reach the tapped field.
        touch(field, MotionEvent.ACTION_DOWN, 5, 5);
        touch(field, MotionEvent.ACTION_UP, 5, 5);
        for (int key : new int[]{KeyEvent.KEYCODE_H, KeyEvent.KEYCODE_I}) {
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        // Typed without shift, so the letters come out lowercase.
        assertEquals("hi", field.getText().toString());
        dialog.findViewById(R.id.donetext_button).performClick();
        assertFalse(dialog.isShowing());
        // Adding a text swaps the bottom bar for the text panel.
        assertEquals(View.VISIBLE, visibility(R.id.text_changes));
        assertEquals(View.GONE, visibility(R.id.bottom_layout));
        assertEquals("hi", ((TextSticker) texts.getCurrentSticker()).getText().toString());
        // It lies on top at half the screen's height.
        assertEquals("hi", textAt(editor.getResources().getDisplayMetrics().heightPixels / 2 + 10));

        dialog = openTextDialog();
        ((EditText) dialog.findViewById(R.id.edittext_dialog)).setText("no");
        // Cancel drops the typed "no". The check at the end shows that neither cancel nor back put
        // a text over "hi".
        dialog.findViewById(R.id.donecancel_button).performClick();
        assertFalse(dialog.isShowing());
        dialog = openTextDialog();
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
        assertEquals("hi", textAt(editor.getResources().getDisplayMetrics().heightPixels / 2 + 10));
    }

    @Test
    public void aMessageFromTheListBecomesATextSticker() {
        editor.findViewById(R.id.message).performClick();
        // The chosen message is placed in the middle of the screen, the same as a typed text.
        Messages_Activity list = Flow.nextForResult(editor, Messages_Activity.class);
        Flow.item(list.findViewById(R.id.recyclerview), 2).findViewById(R.id.message_text).performClick();
        Flow.back(editor, list);
        assertEquals(Resource_Class.wedding_messages[2], textAt(editor.getResources().getDisplayMetrics().heightPixels / 2 + 10));
    }

    @Test
    public void theCurrentTextTakesAFontAColourLetterColoursAndAGradient() throws Exception {
        addText("Style");
        TextSticker style = (TextSticker) texts.getCurrentSticker();
        Bitmap plain = band();
        // A new text is drawn white until it is restyled.
        assertTrue(find(plain, WHITE)[0] > 100);

        editor.findViewById(R.id.font).performClick();
        assertEquals(View.VISIBLE, visibility(R.id.font_recycler_layout));
        tapItem(R.id.text_font_recycler, 3, R.id.effect_text);
        Bitmap font = band();
        assertFalse(font.sameAs(plain));
        // Back closes the font panel, so the colour button can be reached.
        editor.onBackPressed();

        editor.findViewById(R.id.color).performClick();
        assertEquals(View.VISIBLE, visibility(R.id.text_color_layout));
        pickColour(R.id.preview_textcolor, 0.5f);
        Spanned spans = (Spanned) style.getText();
        // The colour is read from the first ForegroundColorSpan on the text.
        int colour = spans.getSpans(0, spans.length(), ForegroundColorSpan.class)[0].getForegroundColor();
        assertNotEquals(Color.WHITE, colour);
        // Once recoloured, no white pixels are left in the band and the new colour fills more than
        // 100 pixels.
        assertEquals(0, find(band(), WHITE)[0]);
        assertTrue(find(band(), near(colour))[0] > 100);

        editor.findViewById(R.id.text_multi_col).performClick();
        Set<Integer> colours = new HashSet<>();
        Bitmap letters = band();
        for (int y = 0; y < letters.getHeight(); y++) {
            for (int x = 0; x < letters.getWidth(); x++) {
                // Only fully opaque pixels count, so antialiased edges blended with transparency
                // do not add colours.
                if (Color.alpha(letters.getPixel(x, y)) == 255) {
                    colours.add(letters.getPixel(x, y));
                }
            }
        }
        assertTrue("letters of several colours", colours.size() >= 3);

        editor.findViewById(R.id.text_multi_gradient).performClick();
        assertFalse(band().sameAs(letters));
        Screens.save(editor, "custom_card_styled");
    }

    @Test
    public void aShadowTakesItsColourThenIntensity() {
        addText("Shade");
        editor.findViewById(R.id.shadow).performClick();
        assertEquals(View.VISIBLE, visibility(R.id.text_shadow_layout));
        // No shadow colour has been picked yet, so no blue shows.
        assertEquals(0, find(band(), BLUE)[0]);
        // A colour alone gives a small shadow, down and to the right.
        pickColour(R.id.text_color_shadow, 5 / 7f);
        int[] text = find(band(), WHITE), shadow = find(band(), BLUE);
        assertTrue(shadow[0] > 20);
        // With no intensity set, the shadow reaches past the text's right and bottom edges.
        assertTrue(shadow[3] > text[3] && shadow[4] > text[4]);
        ((SeekBar) editor.findViewById(R.id.shadow_intencity)).setProgress(10);
        // Intensity 10 must more than double the count of shadow pixels.
        int[] blurred = find(band(), BLUE);
        assertTrue("a blurred shadow spreads", blurred[0] > 2 * shadow[0]);
    }

    @Test
    public void theShadowsOffsetIsTheBarsProgressLess10() {
        addText("Shade");
        editor.findViewById(R.id.shadow).performClick();
        pickColour(R.id.text_color_shadow, 5 / 7f);
        SeekBar x = editor.findViewById(R.id.shadow_x), y = editor.findViewById(R.id.shadow_y);
        x.setProgress(10);
        y.setProgress(10);
        // Progress 10 on both bars is the reference with no offset; none holds that box.
        int[] none = find(band(), BLUE);
        for (int progress : new int[]{0, 3, 17, 20}) {
            x.setProgress(progress);
            int[] shadow = find(band(), BLUE);
            // The side the shadow moves to is not hidden by the text.
            int moved = progress < 10 ? shadow[1] - none[1] : shadow[3] - none[3];
            assertEquals("x at " + progress, progress - 10, moved, 2);
            // x is reset before y is moved, so each axis is measured on its own.
            x.setProgress(10);
            y.setProgress(progress);
            shadow = find(band(), BLUE);
            moved = progress < 10 ? shadow[2] - none[2] : shadow[4] - none[4];
            assertEquals("y at " + progress, progress - 10, moved, 2);
            y.setProgress(10);
        }
    }

    @Test
    public void theColourBarAndLetterColoursSpanEveryLetter() {
        addText("A b, c!");
        editor.findViewById(R.id.color).performClick();
        pickColour(R.id.preview_textcolor, 0.3f);
        for (int random = 0; random < 2; random++) {
            Spanned text = (Spanned) ((TextSticker) texts.getCurrentSticker()).getText();
            assertEquals("A b, c!", text.toString());
            Set<Integer> colours = new HashSet<>();
            for (int i = 0; i < text.length(); i++) {
                // Each character must carry exactly one span, covering just that character.
                ForegroundColorSpan[] spans = text.getSpans(i, i + 1, ForegroundColorSpan.class);
                assertEquals("letter " + i, 1, spans.length);
                assertEquals(i, text.getSpanStart(spans[0]));
                assertEquals(i + 1, text.getSpanEnd(spans[0]));
                colours.add(spans[0].getForegroundColor());
            }
            // The bar gives all 7 characters one colour. After the letter-colour button, each of
            // the 7, including the space and punctuation, has its own colour.
            assertEquals(random == 0 ? 1 : text.length(), colours.size());
            // Pressing this at the end of the first pass switches to letter colours for the
            // second.
            editor.findViewById(R.id.text_multi_col).performClick();
        }
    }

    @Test
    public void candyWoodAndTextureTabsFillTheText() {
        addText("Fill");
        editor.findViewById(R.id.shader).performClick();
        assertEquals(View.VISIBLE, visibility(R.id.shaders_recycler_layout));
        int[] tabs = {R.id.candy, R.id.wood, R.id.texture};
        int[][] fills = {Resource_Class.candy, Resource_Class.wood, Resource_Class.texture};
        for (int t = 0; t < 3; t++) {
            editor.findViewById(tabs[t]).performClick();
            assertTrue(editor.findViewById(tabs[t]).isSelected());
            tapItem(R.id.shaders_recycler, 1, R.id.iv_recycle);
            Bitmap fill = BitmapFactory.decodeResource(editor.getResources(), fills[t][1]);
            // The centre pixel of fill resource 1 stands for the colour that strip item 1 gives.
            int colour = fill.getPixel(fill.getWidth() / 2, fill.getHeight() / 2);
            assertEquals(0, find(band(), WHITE)[0]);
            assertTrue(find(band(), near(colour))[0] > 50);
        }
    }

    @Test
    public void theBackgroundChangesFromTheStripAndFromAGalleryPhoto() throws Exception {
        ImageView image = editor.findViewById(R.id.card);
        editor.findViewById(R.id.backgrounds).performClick();
        assertEquals(View.VISIBLE, visibility(R.id.backgrounds_layout));
        // Position 1 must show bundled card weddingcards[1] exactly.
        tapItem(R.id.backgrounds_recycler, 1, R.id.ivSmallThemeImage2);
        Bitmap bundled = BitmapFactory.decodeResource(editor.getResources(), Resource_Class.weddingcards[1]);
        assertTrue(((BitmapDrawable) image.getDrawable()).getBitmap().sameAs(bundled));

        // bg9 is missing on the card server: nothing is saved under its name.
        tapItem(R.id.backgrounds_recycler, 8, R.id.ivSmallThemeImage2);
        Flow.assertNothingSaved(".Cards", "bg9.jpg");

        // bg7 is on the card server: fetched, saved, then shown; afterwards it is a downloaded card.
        tapItem(R.id.backgrounds_recycler, 6, R.id.ivSmallThemeImage2);
        File saved = new File(Flow.pictures(".Cards"), "bg7.jpg");
        assertTrue(Screens.waitFor(saved::exists, 10000));
        assertTrue(Screens.waitFor(() -> CardFlowTest.isGreen(((BitmapDrawable) image.getDrawable()).getBitmap()), 10000));
        // Switching to position 0 and back to 6 shows green again at once, with no wait, because
        // the card is now a downloaded one.
        tapItem(R.id.backgrounds_recycler, 0, R.id.ivSmallThemeImage2);
        assertFalse(CardFlowTest.isGreen(((BitmapDrawable) image.getDrawable()).getBitmap()));
        tapItem(R.id.backgrounds_recycler, 6, R.id.ivSmallThemeImage2);
        assertTrue(CardFlowTest.isGreen(((BitmapDrawable) image.getDrawable()).getBitmap()));

        editor.findViewById(R.id.add_bg_layout).performClick();
        // A 450 x 800 yellow photo goes through a vertical crop and comes back as 900 x 1600.
        Flow.pickPhoto(editor, Flow.jpeg(Flow.files("photo.jpg"), 450, 800, Color.YELLOW));
        CropImage crop = Flow.nextForResult(editor, CropImage.class);
        assertEquals("vertical", crop.getIntent().getStringExtra("ratio"));
        crop.findViewById(R.id.save).performClick();
        Flow.back(editor, crop);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(900, shown.getWidth());
        assertEquals(1600, shown.getHeight());
    }

    @Test
    public void anOverlayFromTheStripTakesTransparencyAndNoneClearsIt() {
        ImageView overlay = editor.findViewById(R.id.overlay_image);
        editor.findViewById(R.id.overlay).performClick();
        assertEquals(View.VISIBLE, visibility(R.id.overlay_recycler_layout));
        tapItem(R.id.overlay_recycler, 2, R.id.ivSmallThemeImage2);
        Bitmap bundled = BitmapFactory.decodeResource(editor.getResources(), Resource_Class.overlay[2]);
        assertTrue(((BitmapDrawable) overlay.getDrawable()).getBitmap().sameAs(bundled));

        // overlay7 is on the card server.
        tapItem(R.id.overlay_recycler, 6, R.id.ivSmallThemeImage2);
        assertTrue(Screens.waitFor(() -> new File(Flow.pictures(".Overlays"), "overlay7.jpg").exists(), 10000));
        assertTrue(Screens.waitFor(() -> {
            Bitmap shown = ((BitmapDrawable) overlay.getDrawable()).getBitmap();
            int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
            return Color.blue(pixel) > 200 && Color.red(pixel) < 60;
        }, 10000));

        // The overlay starts at alpha 120 before the bar is touched.
        assertEquals(120, overlay.getImageAlpha());
        ((SeekBar) editor.findViewById(R.id.transparency_seekbar)).setProgress(200);
        // The bar's progress is used directly as the image alpha.
        assertEquals(200, overlay.getImageAlpha());
        editor.findViewById(R.id.no_overlay).performClick();
        // No overlay leaves a drawable with a null bitmap.
        assertNull(((BitmapDrawable) overlay.getDrawable()).getBitmap());
    }

    @Test
    public void aStickerAndAPhotoStickerLandOnTheStickerLayer() throws Exception {
        View layer = editor.findViewById(R.id.stickerview_stickers);
        editor.findViewById(R.id.stickers).performClick();
        Sticker_Selection picker = Flow.nextForResult(editor, Sticker_Selection.class);
        Flow.item(picker.findViewById(R.id.recyclerview), 1).findViewById(R.id.iv_recycle).performClick();
        Flow.back(editor, picker);
        Bitmap sticker = BitmapFactory.decodeResource(editor.getResources(), Resource_Class.stickers[1]);
        int colour = sticker.getPixel(sticker.getWidth() / 2, sticker.getHeight() / 2);
        // The sticker's centre colour covers more than 1000 pixels of the sticker layer.
        assertTrue(find(drawn(layer), near(colour))[0] > 1000);

        editor.findViewById(R.id.add_image).performClick();
        // An 800 x 600 cyan photo gets a square crop, then goes to Edit_Image at 720 px wide
        // before it reaches the sticker layer.
        Flow.pickPhoto(editor, Flow.jpeg(Flow.files("photo.jpg"), 800, 600, Color.CYAN));
        CropImage crop = Flow.nextForResult(editor, CropImage.class);
        assertEquals("square", crop.getIntent().getStringExtra("ratio"));
        crop.findViewById(R.id.save).performClick();
        Flow.back(editor, crop);
        Edit_Image edit = Flow.nextForResult(editor, Edit_Image.class);
        assertEquals(720, Constants.cropped_bitmap.getWidth());
        edit.findViewById(R.id.done_main).performClick();
        Flow.back(editor, edit);
        assertTrue(find(drawn(layer), near(Color.CYAN))[0] > 1000);
    }

    @Test
    public void touchingOneLayerLeavesNothingSelectedOnTheOther() {
        View stickers = editor.findViewById(R.id.stickerview_stickers);
        editor.findViewById(R.id.stickers).performClick();
        Sticker_Selection picker = Flow.nextForResult(editor, Sticker_Selection.class);
        Flow.item(picker.findViewById(R.id.recyclerview), 1).findViewById(R.id.iv_recycle).performClick();
        Flow.back(editor, picker);
        // Selection handles are drawn in strong red, which this accepts.
        Accept handle = p -> Color.red(p) > 200 && Color.green(p) < 60 && Color.blue(p) < 60;
        assertTrue("the new sticker is selected", find(drawn(stickers), handle)[0] > 0);
        // Adding a sticker leaves nothing selected on the text layer.
        assertNull(texts.getCurrentSticker());

        // A tap at slot 0 selects the title and removes the handles from the sticker layer.
        drag(card.getWidth() / 2f, slot(0) + 20, card.getWidth() / 2f, slot(0) + 20);
        assertEquals(TEXTS[0], ((TextSticker) texts.getCurrentSticker()).getText().toString());
        assertEquals(0, find(drawn(stickers), handle)[0]);

        // A tap at the card centre, where the new sticker lies, selects it again and clears the
        // text selection.
        drag(card.getWidth() / 2f, card.getHeight() / 2f, card.getWidth() / 2f, card.getHeight() / 2f);
        assertTrue(find(drawn(stickers), handle)[0] > 0);
        assertNull(texts.getCurrentSticker());
    }

    @Test
    public void holdingTheEyeHidesTheBarsAndLettingGoBringsThemBack() {
        View eye = editor.findViewById(R.id.showcard);
        // Holding down on the eye hides the bars, and lifting brings them back.
        touch(eye, MotionEvent.ACTION_DOWN, 5, 5);
        assertEquals(View.GONE, visibility(R.id.toolbar));
        assertEquals(View.GONE, visibility(R.id.options_layout));
        touch(eye, MotionEvent.ACTION_UP, 5, 5);
        assertEquals(View.VISIBLE, visibility(R.id.toolbar));
        assertEquals(View.VISIBLE, visibility(R.id.options_layout));
    }

    @Test
    public void backClosesTheOpenPanelThenReturnsToTheGrid() {
        editor.findViewById(R.id.backgrounds).performClick();
        // The first back closes the open panel and brings back the bottom bar.
        editor.onBackPressed();
        assertEquals(View.GONE, visibility(R.id.backgrounds_layout));
        assertEquals(View.VISIBLE, visibility(R.id.bottom_layout));

        addText("Back");
        editor.findViewById(R.id.font).performClick();
        editor.onBackPressed();
        assertEquals(View.GONE, visibility(R.id.font_recycler_layout));
        assertEquals(View.VISIBLE, visibility(R.id.text_changes));
        editor.onBackPressed();
        assertEquals(View.GONE, visibility(R.id.text_changes));
        assertEquals(View.VISIBLE, visibility(R.id.bottom_layout));
        assertFalse(editor.isFinishing());

        // Back with no panel open finishes the editor and starts Bg_Grid with cardtype "custom"
        // and CLEAR_TOP.
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
        Intent grid = shadowOf(editor).getNextStartedActivity();
        assertEquals(Bg_Grid.class.getName(), grid.getComponent().getClassName());
        assertEquals("custom", grid.getStringExtra("cardtype"));
        assertTrue((grid.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void doneSavesTheCardWithoutHandlesAndOpensPhotoShare() {
        Accept handle = p -> Color.red(p) > 200 && Color.green(p) < 60 && Color.blue(p) < 60;
        // The title is selected when the editor opens, so handles are drawn before saving.
        assertTrue("the title is selected", find(drawn(texts), handle)[0] > 0);
        editor.findViewById(R.id.done_main).performClick();
        File saved = Flow.files("Wedding Card Maker/Creations/image.jpg");
        Bitmap card = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(this.card.getWidth(), card.getWidth());
        assertEquals(this.card.getHeight(), card.getHeight());
        // The saved image has the card's own size, shows no handles and keeps the white text.
        assertEquals(0, find(card, handle)[0]);
        assertTrue(find(card, WHITE)[0] > 1000);

        PhotoShare share = Flow.next(editor, PhotoShare.class);
        assertEquals(saved.getPath(), share.getIntent().getStringExtra("path"));
        Bitmap shown = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.saved_image)).getDrawable()).getBitmap();
        // PhotoShare gets the saved path and shows the same bitmap.
        assertTrue(shown.sameAs(card));
    }
}
