/*
 * Checks the launch page's share, rate and banner behaviour by building real activities under
 * Robolectric and reading the intents they start and the visibility of their views. Started
 * intents are taken off the activity's queue in order, and the network state the banner depends on
 * is set before a page is built.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.FrameLayout;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.activities.LaunchPage;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchPageTest {

    @Test
    public void shareSendsTheStoreLinkAndRateOpensTheStorePage() {
        LaunchPage page = Robolectric.buildActivity(LaunchPage.class).setup().get();
        page.findViewById(R.id.l_share).performClick();
        // Share starts a chooser; the send intent itself travels inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(page).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the ending is checked, so any text placed before the store link still passes.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + BuildConfig.APPLICATION_ID));

        page.findViewById(R.id.l_rate).performClick();
        // Each getNextStartedActivity call removes one intent from the queue, so this one is the
        // intent the rate click started, not the chooser.
        Intent rate = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, rate.getDataString());
    }

    @Test
    public void bannerShowsOnlyWhenOnline() {
        LaunchPage online = Robolectric.buildActivity(LaunchPage.class).setup().get();
        assertEquals(View.VISIBLE, online.findViewById(R.id.ad_lay).getVisibility());
        assertTrue(((FrameLayout) online.findViewById(R.id.add_bannerlayout)).getChildAt(0) instanceof AdView);
        assertEquals(View.GONE, online.findViewById(R.id.layoutContainer).getVisibility());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the ad area must be gone; the check uses a page built after the
        // change, not the first page.
        shadowOf(cm).setActiveNetworkInfo(null);
        LaunchPage offline = Robolectric.buildActivity(LaunchPage.class).setup().get();
        assertEquals(View.GONE, offline.findViewById(R.id.ad_lay).getVisibility());
    }
}
