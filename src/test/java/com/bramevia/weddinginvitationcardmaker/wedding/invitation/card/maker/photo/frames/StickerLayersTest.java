/*
 * Drives three sticker views that place pictures and text on a card, each laid out as the whole
 * content of its own activity, through synthetic gestures and pixel counts. touch returns whether
 * the view consumed the event, and the tests read that as whether a sticker was hit. drag feeds a
 * down, two moves and an up. drawn renders the laid-out view into a bitmap, which count scans with
 * an Accept predicate. The image sticker is judged by where touches hit after a move and a
 * corner-icon scale, the text sticker by where and in what colour its pixels fall, and the
 * resizable sticker by its coordinates and its border after a drag.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewforstickers.DrawableSticker;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewforstickers.StickerViewSticker;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewfortext.Sticker;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewfortext.StickerViewText;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewfortext.TextSticker;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewnew.ComponentInfo;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewnew.ImageUtils;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewnew.ResizableStickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The layers the card editors put on the card, each driven through its own listener. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerLayersTest {

    /**
     * Both timestamps are the current uptime, and the event is recycled once it has been
     * dispatched.
     */
    private static boolean touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        boolean handled = view.dispatchTouchEvent(event);
        event.recycle();
        return handled;
    }

    /**
     * Splits the path into two moves, through the midpoint and then to the end point, before
     * releasing at the end point.
     */
    private static void drag(View view, float x, float y, float toX, float toY) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_MOVE, (x + toX) / 2, (y + toY) / 2);
        touch(view, MotionEvent.ACTION_MOVE, toX, toY);
        touch(view, MotionEvent.ACTION_UP, toX, toY);
    }

    private static AppCompatActivity activity() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** Lays the view out as the whole content of its activity. */
    private static <V extends View> V shown(V view) {
        ((AppCompatActivity) view.getContext()).setContentView(view);
        // Runs the layout pass so width and height are set before the test reads them or draws the
        // view.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    private static Bitmap drawn(View view) {
        // createBitmap rejects a zero width or height, so the view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Counts the pixels whose colour the test accepts, and notes the rows they lie in. */
    private interface Accept {
        boolean test(int pixel);
    }

    /**
     * Scans rows from top to bottom, so bottom ends as the last matching row; with no match the
     * result is {0, Integer.MAX_VALUE, -1}.
     */
    private static int[] count(Bitmap bitmap, Accept accept) {
        int n = 0, top = Integer.MAX_VALUE, bottom = -1;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (accept.test(bitmap.getPixel(x, y))) {
                    n++;
                    top = Math.min(top, y);
                    bottom = y;
                }
            }
        }
        return new int[]{n, top, bottom};
    }

    @Test
    public void imageStickerMovesAndScalesUnderADragAndReportsItsTouches() {
        final List<String> heard = new ArrayList<>();
        StickerViewSticker layer = shown(new StickerViewSticker(activity()));
        // Each callback appends one word, so the sequence of events can be compared as a string.
        layer.setOnStickerOperationListener(new StickerViewSticker.OnStickerOperationListener() {
            public void onStickerAdded(@NonNull com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewforstickers.Sticker s) { heard.add("added"); }
            public void onStickerClicked(@NonNull com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewforstickers.Sticker s) { heard.add("clicked"); }
            public void onStickerDeleted(@NonNull com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewforstickers.Sticker s) { heard.add("deleted"); }
            public void onStickerEdit() { heard.add("edit"); }
            public void onStickerDragFinished(@NonNull com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewforstickers.Sticker s) { heard.add("dragged"); }
            public void onStickerZoomFinished(@NonNull com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewforstickers.Sticker s) { heard.add("zoomed"); }
            public void onStickerFlipped(@NonNull com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewforstickers.Sticker s) { heard.add("flipped"); }
            public void OnStickerTouch(@NonNull com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewforstickers.Sticker s) { heard.add("touch"); }
            public void onStickerDoubleTapped(@NonNull com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewforstickers.Sticker s) { heard.add("double"); }
        });
        // As CustomCardActivity adds a picked sticker: at most half the layer each way.
        Bitmap picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        StickerViewSticker.withhh = 2f;
        StickerViewSticker.heightt = 2f;
        layer.addSticker(new DrawableSticker(picture));
        // Adding the sticker fires only onStickerAdded.
        assertEquals("[added]", heard.toString());

        // The hits below assume a 100 px square centred on (cx, cy), so cx+80 lies 30 px beyond
        // its right edge at cx+50.
        float cx = layer.getWidth() / 2f, cy = layer.getHeight() / 2f;
        assertFalse("nothing yet right of the middle sticker", touch(layer, MotionEvent.ACTION_DOWN, cx + 80, cy));
        // Dragging from the centre by (60, 40) moves the square to span cx+10..cx+110 and
        // cy-10..cy+90; the listener hears a touch and then a drag end, but no click.
        drag(layer, cx, cy, cx + 60, cy + 40);
        assertEquals("[added, touch, dragged]", heard.toString());
        // cx-40, cy-40 now lies outside the moved square on both axes.
        assertFalse("the old place is empty", touch(layer, MotionEvent.ACTION_DOWN, cx - 40, cy - 40));
        assertTrue(touch(layer, MotionEvent.ACTION_DOWN, cx + 60, cy + 40));
        // Ending this gesture keeps it from running into the next drag.
        touch(layer, MotionEvent.ACTION_UP, cx + 60, cy + 40);

        // The bottom right icon, dragged twice as far from the middle, doubles the sticker.
        drag(layer, cx + 110, cy + 90, cx + 160, cy + 140);
        // The centre is now at (cx+60, cy+40) and the icon starts at +50, +50 from it; ending at
        // +100, +100 doubles the square to 200 px, which then spans cx-40..cx+160.
        assertTrue(heard.contains("zoomed"));
        // cx+145 is inside the new right edge at cx+160, and cx+175 is outside it.
        assertTrue("the doubled sticker reaches here", touch(layer, MotionEvent.ACTION_DOWN, cx + 145, cy + 40));
        touch(layer, MotionEvent.ACTION_UP, cx + 145, cy + 40);
        assertFalse(touch(layer, MotionEvent.ACTION_DOWN, cx + 175, cy + 40));
    }

    @Test
    public void textStickerAtAGivenHeightDrawsItsTextAndTakesAColourSpanAndAShadow() {
        // Collects each sticker the layer reports as added, so the count and identity can be
        // checked after addSticker.
        final List<Sticker> added = new ArrayList<>();
        StickerViewText layer = shown(new StickerViewText(activity()));
        layer.setOnStickerOperationListener(new StickerViewText.OnStickerOperationListener() {
            public void onStickerAdded(@NonNull Sticker s) { added.add(s); }
            public void onStickerClicked(@NonNull Sticker s) { }
            public void onStickerDeleted(@NonNull Sticker s) { }
            public void onStickerEdit() { }
            public void onStickerDragFinished(@NonNull Sticker s) { }
            public void onStickerZoomFinished(@NonNull Sticker s) { }
            public void onStickerFlipped(@NonNull Sticker s) { }
            public void OnStickerTouch(@NonNull Sticker s) { }
            public void onStickerDoubleTapped(@NonNull Sticker s) { }
        });
        // Built as CustomCardActivity builds the texts of the card.
        TextSticker text = new TextSticker(layer.getContext(),
                ContextCompat.getDrawable(layer.getContext(), R.drawable.sticker_transparent_background));
        text.setText("Anna");
        text.setTypeface(Typeface.createFromAsset(layer.getContext().getAssets(), "fonts/font1.ttf"));
        text.setTextColor(Color.WHITE);
        text.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        // resizeText runs after the text, font, colour and alignment are set, and it is run again
        // after the span change below.
        text.resizeText();
        layer.setConstrained(true);
        StickerViewText.withhh = 1.5f;
        StickerViewText.heightt = 1.5f;
        int[] onScreen = new int[2];
        // addSticker takes a screen y, so the layer's screen position is read both to give a point
        // a third of the way down the layer and to turn the drawn rows back into layer rows.
        layer.getLocationOnScreen(onScreen);
        int y = onScreen[1] + layer.getHeight() / 3;
        layer.addSticker(text, y);
        // One add was reported, and the added sticker became the current one.
        assertEquals(1, added.size());
        assertSame(text, layer.getCurrentSticker());
        layer.disable();

        // Bright white pixels are the text itself: every channel above 200 at near-full alpha.
        int[] white = count(drawn(layer), p -> Color.alpha(p) > 200 && Color.red(p) > 200 && Color.green(p) > 200 && Color.blue(p) > 200);
        assertTrue("the text is drawn", white[0] > 50);
        int top = y - onScreen[1];
        // The first white row must fall within 30 px below the requested top, which leaves room
        // for the space above the glyphs.
        assertTrue("its top is at the height given: " + white[1] + " vs " + top, white[1] >= top && white[1] < top + 30);

        // Each character gets its own red span; the spannable goes in through setmulticolor, and
        // resizeText is called again before drawing.
        Spannable red = new SpannableString(text.getText().toString());
        for (int i = 0; i < red.length(); i++) {
            red.setSpan(new ForegroundColorSpan(Color.RED), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        text.setmulticolor(red);
        text.resizeText();
        Bitmap spanned = drawn(layer);
        // No bright green left means no white pixels remain, and more than 50 strong red pixels
        // show that the span took effect.
        assertEquals(0, count(spanned, p -> Color.alpha(p) > 200 && Color.green(p) > 200)[0]);
        assertTrue(count(spanned, p -> Color.alpha(p) > 200 && Color.red(p) > 200 && Color.green(p) < 60)[0] > 50);

        // Blue here means strongly blue with little red, so neither the white text nor the red
        // text counts.
        Accept blue = p -> Color.alpha(p) > 100 && Color.blue(p) > 150 && Color.red(p) < 100;
        assertEquals(0, count(spanned, blue)[0]);
        // Radius 2 and offset 6, 6 put a blue shadow down and to the right of the glyphs, where
        // the text does not cover it; the shadow shows without another resizeText call.
        text.setShadowLayer(2f, 6f, 6f, Color.BLUE);
        assertTrue("the shadow shows", count(drawn(layer), blue)[0] > 20);
    }

    @Test
    public void resizableStickerFromAComponentInfoMovesUnderADragAndShowsItsBorder() {
        final List<String> heard = new ArrayList<>();
        // txt_stkr_rel is the parent the sticker is added to, and it fills the activity.
        RelativeLayout txt_stkr_rel = shown(new RelativeLayout(activity()));
        Bitmap picture = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        // Built as FixedCardActivity.addSticker builds a picked sticker.
        ComponentInfo info = new ComponentInfo();
        // The width and height are 140 dp converted to pixels for the current density.
        int size = ImageUtils.dpToPx(txt_stkr_rel.getContext(), 140);
        info.setPOS_X(20);
        info.setPOS_Y(30);
        info.setWIDTH(size);
        info.setHEIGHT(size);
        info.setROTATION(0);
        info.setRES_ID("");
        info.setBITMAP(picture);
        info.setCOLORTYPE("colored");
        info.setTYPE("STICKER");
        info.setSTC_OPACITY(255);
        info.setSTC_COLOR(0);
        info.setSTKR_PATH("");
        info.setFIELD_TWO("0,0");
        final ResizableStickerView sticker = new ResizableStickerView(txt_stkr_rel.getContext());
        sticker.setComponentInfo(info);
        txt_stkr_rel.addView(sticker);
        // Down hides the border and up shows it again on the touched view, so the border is drawn
        // only once a gesture has ended.
        sticker.setOnTouchCallbackListener(new ResizableStickerView.TouchEventListener() {
            public void onTouchDown(View v) { heard.add("down"); sticker.setBorderVisibility(false); }
            public void onTouchMove(View v) { heard.add("move"); }
            public void onTouchUp(View v) { heard.add("up"); ((ResizableStickerView) v).setBorderVisibility(true); }
            public void onEdit(View v, android.net.Uri uri) { heard.add("edit"); }
            public void onDelete() { heard.add("delete"); }
            public void onScaleDown(View v) { }
            public void onScaleMove(View v) { }
            public void onScaleUp(View v) { }
            public void onRotateDown(View v) { }
            public void onRotateMove(View v) { }
            public void onRotateUp(View v) { }
        });
        // Runs layout so the sticker takes its size and the position from POS_X and POS_Y.
        shadowOf(Looper.getMainLooper()).idle();
        // X comes from POS_X = 20, and the width comes from the ComponentInfo size.
        assertEquals(20f, sticker.getX(), 0.5f);
        assertEquals(size, sticker.getWidth());
        // Border pixels are pure red, with red above 200 and green and blue below 60, so the green
        // picture never matches.
        Accept red = p -> Color.red(p) > 200 && Color.green(p) < 60 && Color.blue(p) < 60;
        assertEquals("no border yet", 0, count(drawn(sticker), red)[0]);

        // A drag from the centre by (50, 25) moves the view by the same amount: x goes from 20 to
        // 70 and y from 30 to 55.
        drag(sticker, size / 2f, size / 2f, size / 2f + 50, size / 2f + 25);
        assertEquals(70f, sticker.getX(), 0.5f);
        assertEquals(55f, sticker.getY(), 0.5f);
        // The first event heard is down and the last is up, with at least one move between them.
        assertEquals("down", heard.get(0));
        assertTrue(heard.contains("move"));
        assertEquals("up", heard.get(heard.size() - 1));
        // After up the border is visible again, so red pixels now appear.
        assertTrue("the delete handle shows with the border", count(drawn(sticker), red)[0] > 20);
    }
}
