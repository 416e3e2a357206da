package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import cardserver.CardServer;
import mediastore.MediaStoreProvider;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start example, not a test: does the host's part of starting the app (it registers the
 * media store stand-in). It launches the manifest's launcher activity, follows each screen it
 * opens until the main menu, prints each screen and saves it as target/screens/N-Name.png. The
 * card server stand-in serves the cards and overlays that are not bundled from target/cardserver.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        File root = new File("target/cardserver");
        int[] colours = {Color.rgb(0, 110, 90), Color.rgb(120, 40, 120), Color.rgb(150, 60, 0)};
        for (int i = 0; i < 3; i++) {
            Flow.jpeg(new File(root, "cards/bg" + (7 + i) + ".jpg"), 450, 800, colours[i]);
            Flow.jpeg(new File(root, "overlays/overlay" + (7 + i) + ".jpg"), 450, 800, colours[i]);
        }
        CardServer server = new CardServer(root);
        Resource_Class.cardsurl = server.url("cards");
        Resource_Class.overlayurl = server.url("overlays");
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(BuildConfig.APPLICATION_ID);
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0);
        Intent intent = main.setClassName(BuildConfig.APPLICATION_ID, launcher.activityInfo.name);
        for (int screen = 1; intent != null; screen++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            System.out.println("Screen " + screen + ": " + activity.getClass().getSimpleName()
                    + " -> " + Screens.save(activity, screen + "-" + activity.getClass().getSimpleName()));
            if (activity.getClass().getSimpleName().equals("LaunchPage")) {
                break;
            }
            Screens.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 15000);
            Screens.save(activity, screen + "-" + activity.getClass().getSimpleName());
            intent = shadowOf(activity).getNextStartedActivity();
        }
        server.stop();
    }
}
