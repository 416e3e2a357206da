/*
 * Turns every incoming Firebase message into a system notification whose text is the message's
 * data map rendered as a string, for example {title=Hi, body=Sale}. onMessageReceived hands that
 * text to generateNormalNotification. That method ensures the notification channel exists, builds
 * the notification with the launcher icon and default sound, and attaches an intent that opens
 * LaunchPage. Any exception at either step is printed and the message is dropped.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.activities.LaunchPage;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * A fixed id, so each new message replaces the notification left by the previous one instead
     * of adding another.
     */
    int NOTIFICATION_ID = 1;
    NotificationCompat.Builder notificationBuilder;
    NotificationManager notificationManager;
    /**
     * Used as the channel id as well as its visible name and description; changing it creates a
     * separate channel.
     */
    String CHANNEL = "Wedding Invitation card maker";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {

            generateNormalNotification(this, remoteMessage.getData().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void generateNormalNotification(Context context, String text) {
        try {

            Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                    R.mipmap.ic_launcher);

            // The big picture style lets the expanded notification show the launcher icon as a
            // large image.
            NotificationCompat.BigPictureStyle s = new
                    NotificationCompat.BigPictureStyle().
                    bigPicture(icon);

            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationBuilder = new NotificationCompat.Builder(context, CHANNEL);

            // Channels exist only from Android O onward; creating one whose id already exists
            // keeps the single existing channel, so repeating this for each message adds nothing
            // new.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_MAX;
                NotificationChannel mChannel = new NotificationChannel(CHANNEL, CHANNEL, importance);
                mChannel.setDescription(CHANNEL);
                mChannel.enableLights(true);
                mChannel.setLightColor(Color.RED);
                // The pattern waits 0 ms, vibrates 1000 ms, pauses 500 ms and vibrates 1000 ms
                // again.
                mChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
                mChannel.enableVibration(true);
                notificationManager.createNotificationChannel(mChannel);
            }


            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                    R.mipmap.ic_launcher));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            } else {
                notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            }

            notificationBuilder.setContentTitle(getString(R.string.app_name));
            notificationBuilder.setStyle(s);
            notificationBuilder.setContentText(text);
            // Auto cancel removes the notification once it is tapped.
            notificationBuilder.setAutoCancel(true);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            notificationBuilder.setSound(defaultSoundUri);

            // NEW_TASK is needed to start an activity from a service context; CLEAR_TOP with
            // SINGLE_TOP reuses an existing LaunchPage and clears the activities above it.
            Intent resultIntent = new Intent(getApplicationContext(), LaunchPage.class);
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Using NOTIFICATION_ID as the request code together with FLAG_UPDATE_CURRENT keeps
            // one pending intent that is updated in place, and FLAG_IMMUTABLE stops other apps
            // from altering it.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    context,
                    NOTIFICATION_ID,
                    resultIntent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
            );
            notificationBuilder.setContentIntent(pendingIntent);
            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
