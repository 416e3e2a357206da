/*
 * Covers three platform hooks: the messaging service turning a data message into a notification,
 * the app-open ad logic that runs as an activity starts, and HomeWatcher relaying system-dialog
 * broadcasts. Each test reads its results from Robolectric shadows or the log, and runs the main
 * looper so that posted work is finished before it asserts.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.activities.LaunchPage;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The push message, the app-open ad and the home watcher. */
@RunWith(RobolectricTestRunner.class)
public class PlatformJobsTest {

    @Test
    public void pushMessageBecomesOneNotificationThatOpensLaunchPage() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        RemoteMessage message = new RemoteMessage.Builder("sender@gcm.googleapis.com")
                .addData("title", "Hello").addData("body", "New cards").build();
        service.onMessageReceived(message);
        // The same message delivered twice must still leave one posted notification, so a repeat
        // replaces the first instead of adding another.
        service.onMessageReceived(message);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        // The content text holds the data entries in key=value form.
        assertTrue(shadowOf(posted.get(0)).getContentText().toString().contains("title=Hello"));
        Intent opens = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(LaunchPage.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void appOpenAdIsAskedForOnlyWhenNoOtherAdShows() {
        // Openads.isShowingAd is a static flag; while it is true, the start below must log nothing
        // under the Openads tag.
        Openads.isShowingAd = true;
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        first.pause().stop();
        assertTrue(ShadowLog.getLogsForTag("Openads").isEmpty());

        Openads.isShowingAd = false;
        // Restarting the stopped activity brings the app back to the front. With the flag cleared,
        // exactly one request is made, and in the test environment it fails with no fill, which
        // gives the single log line.
        first.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("Openads").size());
        assertTrue(ShadowLog.getLogsForTag("Openads").get(0).msg.contains("No fill"));
    }

    @Test
    public void homeWatcherReportsHomeAndRecentsWhileWatching() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> heard = new ArrayList<>();
        HomeWatcher watcher = new HomeWatcher(context);
        watcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                heard.add("home");
            }

            @Override
            public void onRecentAppPressed() {
                heard.add("recents");
            }
        });
        watcher.startWatch();
        press(context, "homekey");
        press(context, "recentapps");
        // A reason other than homekey or recentapps is ignored.
        press(context, "voiceinteraction");
        watcher.stopWatch();
        // After stopWatch nothing more is heard, so the list ends with the two calls made while
        // watching.
        press(context, "homekey");
        assertEquals(java.util.Arrays.asList("home", "recents"), heard);
    }

    /**
     * Sends the close-system-dialogs broadcast with the given reason, then runs the main looper so
     * the receiver handles it before the next step.
     */
    private static void press(Context context, String reason) {
        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", reason));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
