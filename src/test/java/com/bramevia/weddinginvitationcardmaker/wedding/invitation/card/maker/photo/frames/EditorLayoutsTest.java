/*
 * Each test inflates one editor layout into a bare activity, sets a 90 by 160 card picture and
 * idles the main looper. It then walks view parents, checks visibilities, the transparency bar's
 * maximum and, for the fixed card, the radio pairs, and finally saves the screen under the
 * layout's name.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The two card editors' layouts give them what their code takes for granted: the saved card is
 * main_layout drawn, so everything on the card sits inside it; panels start hidden; the overlay's
 * transparency runs over the 0-255 alpha scale; and each all/selected pair excludes the other.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorLayoutsTest {

    private static AppCompatActivity editor(int layout) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setContentView(layout);
        // A solid card bitmap gives the card view real content before the layout is checked.
        Bitmap card = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        card.eraseColor(Color.rgb(240, 200, 120));
        ((ImageView) activity.findViewById(R.id.card)).setImageBitmap(card);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Walks from each view up through getParent until it reaches main_layout or runs out of
     * parents; the resource name identifies which view failed.
     */
    private static void assertOnTheCard(AppCompatActivity activity, int... ids) {
        View main = activity.findViewById(R.id.main_layout);
        for (int id : ids) {
            View view = activity.findViewById(id);
            // The loop stops at null at the root, so a view outside main_layout, or one missing
            // from the layout, ends with view not equal to main.
            while (view != null && view != main) {
                view = (View) view.getParent();
            }
            assertTrue(activity.getResources().getResourceEntryName(id), view == main);
        }
    }

    private static void assertHidden(AppCompatActivity activity, int... ids) {
        for (int id : ids) {
            // GONE, not merely INVISIBLE, is required, so a hidden panel takes no space on the
            // screen.
            assertEquals(activity.getResources().getResourceEntryName(id), View.GONE, activity.findViewById(id).getVisibility());
        }
    }

    @Test
    public void fixedCardLayout() throws Exception {
        AppCompatActivity activity = editor(R.layout.fixedcardactivity);
        assertOnTheCard(activity, R.id.card, R.id.overlay_image, R.id.text_layout, R.id.txt_stkr_rel);
        assertHidden(activity, R.id.backgrounds_layout, R.id.overlay_recycler_layout, R.id.fonts_layout,
                R.id.color_seekbar_layout, R.id.seekbar_layout);
        // A maximum of 255 lets progress be used directly as an alpha value.
        assertEquals(255, ((SeekBar) activity.findViewById(R.id.transparency_seekbar)).getMax());
        int[][] pairs = {{R.id.font_all, R.id.font_selected}, {R.id.color_all, R.id.color_selected},
                {R.id.size_all, R.id.size_selected}};
        for (int[] pair : pairs) {
            RadioButton all = activity.findViewById(pair[0]), selected = activity.findViewById(pair[1]);
            // Checking "all" and then "selected" must uncheck "all", which only happens when both
            // buttons share one radio group.
            all.setChecked(true);
            selected.setChecked(true);
            assertFalse(activity.getResources().getResourceEntryName(pair[0]), all.isChecked());
        }
        Screens.save(activity, "fixedcardactivity");
    }

    @Test
    public void customCardLayout() throws Exception {
        AppCompatActivity activity = editor(R.layout.customcardactivity);
        assertOnTheCard(activity, R.id.card, R.id.overlay_image, R.id.stickerview_text, R.id.stickerview_stickers);
        assertHidden(activity, R.id.backgrounds_layout, R.id.overlay_recycler_layout, R.id.text_changes,
                R.id.font_recycler_layout, R.id.text_color_layout, R.id.text_shadow_layout, R.id.shaders_recycler_layout);
        assertEquals(255, ((SeekBar) activity.findViewById(R.id.transparency_seekbar)).getMax());
        Screens.save(activity, "customcardactivity");
    }
}
