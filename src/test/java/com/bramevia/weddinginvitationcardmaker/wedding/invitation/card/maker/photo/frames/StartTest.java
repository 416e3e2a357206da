/*
 * Runs the splash screen through its full countdown and checks what it leaves behind: the progress
 * bar and its label at 100, LaunchPage as the next activity, and no app-open ad showing.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames;

import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.activities.LaunchPage;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.activities.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashCountsToHundredThenOpensLaunchPageAndFinishes() {
        ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        SplashScreenActivity splash = controller.get();
        // Back is pressed before the countdown ends and must not finish the splash.
        splash.onBackPressed();
        assertFalse("Back does nothing on the splash", splash.isFinishing());

        // waitFor alternates looper steps with real sleeps, for up to 15 s, until the splash is
        // finishing.
        assertTrue(Screens.waitFor(splash::isFinishing, 15000));
        assertEquals(100, ((ProgressBar) splash.findViewById(R.id.progressbar)).getProgress());
        assertEquals("100 %", ((TextView) splash.findViewById(R.id.progress_status)).getText().toString());
        // The first intent the splash started targets LaunchPage.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LaunchPage.class.getName(), next.getComponent().getClassName());
        assertFalse("the splash shows no ad once it has gone", Openads.isShowingAd);
    }
}
