/*
 * Exercises two small input helpers in a bare activity, using hand-made touch events and the
 * paused main looper's clock. RepeatListener must click once on press and then repeat at a fixed
 * interval until release. EditSpinner must open its list from a touch near its right edge and copy
 * the picked item into the field.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListPopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.activities.RepeatListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SmallViewsTest {

    /**
     * Builds a one-pointer event stamped with the current uptime, sends it through the view's
     * touch dispatch, and recycles it.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Moves the looper clock forward, running each callback that falls due along the way.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void repeatListenerClicksOnPressThenRepeatsWhileHeld() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ImageButton increase = new ImageButton(activity);
        activity.setContentView(increase);
        final int[] clicks = {0};
        // As FixedCardActivity sets up its size buttons.
        increase.setOnTouchListener(new RepeatListener(200, 100, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clicks[0]++;
            }
        }));

        // With a 200 ms first delay and 100 ms after that, clicks come at 0, 200, 300, 400 and 500
        // ms: 1 just before 200 ms, 2 at 200 ms and 5 at 500 ms.
        touch(increase, MotionEvent.ACTION_DOWN, 5, 5);
        assertEquals(1, clicks[0]);
        idleFor(199);
        assertEquals(1, clicks[0]);
        idleFor(1);
        assertEquals(2, clicks[0]);
        idleFor(300);
        assertEquals(5, clicks[0]);
        // Release stops the repeating, so a further second adds no clicks.
        touch(increase, MotionEvent.ACTION_UP, 5, 5);
        idleFor(1000);
        assertEquals(5, clicks[0]);
    }

    @Test
    public void editSpinnerPutsThePickedItemInTheField() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EditSpinner title = new EditSpinner(activity);
        activity.setContentView(title);
        // As Details_Activity fills its title field.
        title.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_dropdown_item,
                new String[]{"Wedding Invitation", "Save the Date", "Engagement"}));
        title.setText("Wedding Invitation");
        // Runs layout so the width and height used for the touch below are known.
        shadowOf(Looper.getMainLooper()).idle();

        // A point 4 px from the right edge lands on the drop-down arrow, and the press and release
        // there open the list.
        touch(title, MotionEvent.ACTION_DOWN, title.getWidth() - 4, title.getHeight() / 2f);
        touch(title, MotionEvent.ACTION_UP, title.getWidth() - 4, title.getHeight() / 2f);
        ListPopupWindow list = ShadowListPopupWindow.getLatestListPopupWindow();
        assertTrue("the arrow opens the list", list.isShowing());
        // Index 1 is the second item, Save the Date, and picking it also closes the popup.
        list.performItemClick(1);

        assertEquals("Save the Date", title.getText().toString());
        assertFalse(list.isShowing());
    }
}
