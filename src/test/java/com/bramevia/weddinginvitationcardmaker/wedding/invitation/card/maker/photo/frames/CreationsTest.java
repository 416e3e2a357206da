/*
 * Tests the saved-card list and the single-card viewer against a media-store provider registered
 * under MediaStore.AUTHORITY. Cards are made the way the app makes them: a JPEG is written where
 * the editors leave it, and PhotoShare's save button adds it to the public Pictures/Creations
 * folder. Creations is then opened from the main menu and polled until its list or its empty state
 * shows. Deletions go through the system delete request, which answerDeleteRequest plays out by
 * building the provider's DeleteRequest activity, pressing yes or no, and feeding the result code
 * back to the activity that asked. Ads added to SplashScreenActivity.mNativeAds are cleared after
 * each test.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.activities.LaunchPage;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.activities.PhotoShare;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.activities.SplashScreenActivity;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.creations.Creations;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.creations.ImageViewer;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.creations.Media;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mediastore.MediaStoreProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The saved cards (Creations) and one card (ImageViewer), over the media store stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreationsTest {
    @Before
    public void registerMediaStore() throws Exception {
        // Registering before each test means content URIs under the media store authority resolve
        // to MediaStoreProvider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // As on a device, the public directories lie in external storage (Robolectric puts them
        // apart), so the file provider's external-path covers the saved cards. The file provider
        // keeps its roots in a static cache, which would still hold an earlier test's folders.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        // Reflection reaches FileProvider's private static sCache; clearing it makes the provider
        // rebuild its roots from the external directory set just above.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void noAds() {
        // mNativeAds is static, so an ad left by one test would otherwise appear as an extra row
        // in later lists.
        SplashScreenActivity.mNativeAds.clear();
    }

    /**
     * Saves a w x h card as the editors hand it to PhotoShare, and saves it to the gallery there;
     * returns the gallery file.
     */
    private static File saveCard(int w, int h) throws Exception {
        // The colour follows the size, for example 60x90 gives rgb(120, 90, 90), so cards of
        // different sizes differ in content; the red channel stays within 0-255 only while w is
        // below 128.
        File card = Flow.jpeg(Flow.files("Wedding Card Maker/Creations/image.jpg"), w, h, Color.rgb(w * 2, h, 90));
        PhotoShare share = Robolectric.buildActivity(PhotoShare.class,
                new Intent(RuntimeEnvironment.getApplication(), PhotoShare.class).putExtra("path", card.getPath())).setup().get();
        File folder = Flow.pictures("Creations");
        // Names already present are recorded, so the new card can be found by difference.
        Set<String> had = folder.exists() ? new HashSet<>(Arrays.asList(folder.list())) : new HashSet<>();
        // The 2 ms pause keeps consecutive saves apart in time; the newest-first checks depend on
        // their order.
        Thread.sleep(2);
        share.findViewById(R.id.saveinvitation).performClick();
        // The first name not seen before is the new card; if there is none, the save produced
        // nothing and the helper fails.
        for (String name : folder.list()) {
            if (!had.contains(name)) {
                return new File(folder, name);
            }
        }
        throw new AssertionError("PhotoShare saved no card");
    }

    /** Opens the saved cards from the main menu and waits until the list is built. */
    private static Creations openFromMenu() {
        LaunchPage page = Robolectric.buildActivity(LaunchPage.class).setup().get();
        // Creations is built from the intent the page actually started, so whatever extras the
        // menu passes reach it.
        page.findViewById(R.id.l_more).performClick();
        Creations creations = Robolectric.buildActivity(Creations.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        waitForList(creations);
        return creations;
    }

    private static void waitForList(Creations creations) {
        View empty = creations.findViewById(R.id.textempty);
        RecyclerView grid = creations.findViewById(R.id.recyclerView);
        // Either outcome ends the wait: the empty text showing, or an adapter with at least one
        // laid-out row; 10 s with neither fails.
        assertTrue(Screens.waitFor(() -> empty.getVisibility() == View.VISIBLE
                || grid.getAdapter() != null && grid.getChildCount() > 0, 10000));
    }

    private static View row(Creations creations, int position) {
        RecyclerView grid = creations.findViewById(R.id.recyclerView);
        // The row may not be laid out yet; a timeout here is not asserted, and the next line then
        // fails on a null view holder.
        Screens.waitFor(() -> grid.findViewHolderForAdapterPosition(position) != null, 2000);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.textViewgallewryt)).getText().toString();
    }

    /** Plays the user at the system's delete request the activity just sent, and hands back the answer. */
    private static List<Uri> answerDeleteRequest(Activity activity, boolean allow) {
        // The request is read first so its request code can be returned with the result after the
        // dialog.
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        Intent asks = shadowOf(activity).getNextStartedActivity();
        // The URIs to delete travel as the items of the clip_data extra, one URI per item.
        ClipData items = asks.getParcelableExtra("clip_data");
        List<Uri> uris = new ArrayList<>();
        for (int i = 0; i < items.getItemCount(); i++) {
            uris.add(items.getItemAt(i).getUri());
        }
        // Building the provider's DeleteRequest activity from that intent brings up its yes/no
        // dialog.
        Activity system = Robolectric.buildActivity(MediaStoreProvider.DeleteRequest.class, asks).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(
                allow ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets the button's result and finish take effect before the result code is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The asking activity's onActivityResult receives the system activity's result code and no
        // data.
        shadowOf(activity).callOnActivityResult(request.requestCode, shadowOf(system).getResultCode(), null);
        return uris;
    }

    private static long size(Activity activity, Uri uri) throws Exception {
        // Counts bytes through the content resolver, so the URI must resolve through the
        // registered provider; try-with-resources closes the stream.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            long n = 0;
            while (in.read() >= 0) {
                n++;
            }
            return n;
        }
    }

    private static String subtitle(Activity activity) {
        // The selection count appears as the action bar subtitle, read through appcompat's own
        // view id.
        return ((TextView) activity.findViewById(androidx.appcompat.R.id.action_bar_subtitle)).getText().toString();
    }

    @Test
    public void listShowsSavedCardsNewestFirstOrTheEmptyState() throws Exception {
        // Opened before any save, the list must show both empty-state views.
        Creations none = openFromMenu();
        assertEquals(View.VISIBLE, none.findViewById(R.id.no_images).getVisibility());
        assertEquals(View.VISIBLE, none.findViewById(R.id.textempty).getVisibility());

        File first = saveCard(60, 90);
        // The second card is saved later, so it must head the list.
        File second = saveCard(90, 60);
        Creations creations = openFromMenu();
        assertEquals(View.GONE, creations.findViewById(R.id.textempty).getVisibility());
        RecyclerView grid = creations.findViewById(R.id.recyclerView);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(second.getName(), name(row(creations, 0)));
        assertEquals(first.getName(), name(row(creations, 1)));
        // Waits up to 5 s for the thumbnail so the screenshot shows it; a timeout is not asserted.
        Screens.waitFor(() -> ((ImageView) row(creations, 1).findViewById(R.id.imageView1)).getDrawable() != null, 5000);
        Screens.save(creations, "creations-list");
    }

    @Test
    public void tapOpensTheCardInImageViewerWhichSharesAndDeletesIt() throws Exception {
        File older = saveCard(60, 90);
        File newest = saveCard(90, 60);
        // Another app's folder is also named Creations; its newer picture is no saved card.
        File other = Flow.jpeg(new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "Creations/other.jpg"), 40, 40, Color.RED);
        // Being one second newer would put it first if the list ordered every file in that folder
        // by time.
        other.setLastModified(newest.lastModified() + 1000);
        Creations creations = openFromMenu();
        // Row 0 must be the newest saved card, not other.jpg.
        row(creations, 0).performClick();
        Intent opens = shadowOf(creations).getNextStartedActivity();
        assertEquals(ImageViewer.class.getName(), opens.getComponent().getClassName());
        Media media = opens.getParcelableExtra("media_object");
        assertEquals(newest.getName(), media.getName());

        ImageViewer viewer = Robolectric.buildActivity(ImageViewer.class, opens).setup().get();
        Drawable shown = ((ImageView) viewer.findViewById(R.id.viwe_image)).getDrawable();
        // A 90x60 bitmap shows the viewer decodes the newest card at its full size.
        assertEquals(90, ((BitmapDrawable) shown).getBitmap().getWidth());
        assertEquals(60, ((BitmapDrawable) shown).getBitmap().getHeight());

        viewer.findViewById(R.id.share_button).performClick();
        // The share goes through a chooser whose EXTRA_INTENT carries the ACTION_SEND.
        Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.parse(media.getUriString()), share.getParcelableExtra(Intent.EXTRA_STREAM));

        viewer.findViewById(R.id.delete_button).performClick();
        // Only the viewed card's URI is requested, and allowing it removes that file alone.
        assertEquals(Arrays.asList(Uri.parse(media.getUriString())), answerDeleteRequest(viewer, true));
        assertFalse(newest.exists());
        assertTrue(older.exists());
        Intent back = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Creations.class.getName(), back.getComponent().getClassName());
        // After the delete, the viewer returns to Creations with CLEAR_TOP and finishes itself.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void longPressSelectsThenDeleteAsksAndYesRemovesTheSelectedCards() throws Exception {
        File kept = saveCard(60, 90);
        File a = saveCard(70, 90);
        File b = saveCard(80, 90);
        Creations creations = openFromMenu();
        // A long press starts the selection with that row; later plain taps add rows.
        row(creations, 0).performLongClick();
        assertEquals("1 item selected", subtitle(creations));
        row(creations, 1).performClick();
        assertEquals("2 items selected", subtitle(creations));
        creations.findViewById(R.id.share1).performClick();
        Intent share = shadowOf(creations).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        List<Uri> sent = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, sent.size());
        // Stream sizes match file lengths because the cards differ in content; the streams follow
        // row order, b before a.
        assertEquals(b.length(), size(creations, sent.get(0)));
        assertEquals(a.length(), size(creations, sent.get(1)));

        // Rows 0 and 1 are selected again after the share before deleting.
        row(creations, 0).performLongClick();
        row(creations, 1).performClick();
        creations.findViewById(R.id.delete1).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog states how many images will go.
        assertTrue(((TextView) confirm.findViewById(R.id.dialouge_text)).getText().toString().contains("2 images"));
        confirm.findViewById(R.id.positive_button).performClick();
        // Both URIs arrive in a single system request.
        assertEquals(2, answerDeleteRequest(creations, true).size());
        assertFalse(a.exists());
        assertFalse(b.exists());
        assertTrue(kept.exists());

        // After the deletion Creations starts itself again; building that intent checks that the
        // reload lists only the kept card.
        Intent reload = shadowOf(creations).getNextStartedActivity();
        assertEquals(Creations.class.getName(), reload.getComponent().getClassName());
        Creations reloaded = Robolectric.buildActivity(Creations.class, reload).setup().get();
        waitForList(reloaded);
        assertEquals(1, ((RecyclerView) reloaded.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(kept.getName(), name(row(reloaded, 0)));
    }

    @Test
    public void anAdRowDoesNotShiftWhichCardATapOpensOrASelectionDeletes() throws Exception {
        // One ad in the static list makes the adapter insert an ad row among the cards.
        SplashScreenActivity.mNativeAds.add(new NativeAd() {
            public String getHeadline() { return "Ad"; }
            public String getBody() { return "Body"; }
            public String getCallToAction() { return "Open"; }
            public Image getIcon() { return null; }
            public String getPrice() { return null; }
            public String getStore() { return null; }
            public Double getStarRating() { return null; }
        });
        File oldest = saveCard(60, 90);
        File middle = saveCard(70, 90);
        File newest = saveCard(80, 90);
        Creations creations = openFromMenu();
        RecyclerView grid = creations.findViewById(R.id.recyclerView);
        // Rows: newest, middle, the ad (third slot), oldest.
        assertEquals(4, grid.getAdapter().getItemCount());
        // View type 1 at position 2 marks the ad row, so adapter position 3 holds the third card,
        // the oldest.
        assertEquals(1, grid.getAdapter().getItemViewType(2));
        assertEquals(oldest.getName(), name(row(creations, 3)));

        // The tap on position 3 must open the oldest card, not the card the position would index
        // without the ad.
        row(creations, 3).performClick();
        Media media = shadowOf(creations).getNextStartedActivity().getParcelableExtra("media_object");
        assertEquals(oldest.getName(), media.getName());

        row(creations, 3).performLongClick();
        creations.findViewById(R.id.delete1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        // Only the oldest card's URI is requested, the same one the tap opened.
        assertEquals(Arrays.asList(Uri.parse(media.getUriString())), answerDeleteRequest(creations, true));
        assertFalse(oldest.exists());
        assertTrue(middle.exists() && newest.exists());
    }

    @Test
    public void selectionAndDeletionCanBeBackedOut() throws Exception {
        File card = saveCard(60, 90);
        saveCard(70, 90);
        Creations creations = openFromMenu();
        row(creations, 0).performLongClick();
        // The long press selects row 0 and the tap on the same row deselects it.
        row(creations, 0).performClick();
        // The last card deselected ends the selection, so the next tap opens the card again.
        row(creations, 1).performClick();
        assertEquals(ImageViewer.class.getName(), shadowOf(creations).getNextStartedActivity().getComponent().getClassName());

        row(creations, 1).performLongClick();
        creations.findViewById(R.id.delete1).performClick();
        // Answering no in the app's confirm dialog sends no system delete request.
        ShadowDialog.getLatestDialog().findViewById(R.id.negative_button).performClick();
        assertNull(shadowOf(creations).getLastIntentSenderRequest());
        assertTrue(card.exists());

        // The selection survives the declined dialog, so delete can be pressed again at once.
        creations.findViewById(R.id.delete1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        // Refusing in the system dialog keeps the file, starts no reload and leaves Creations
        // open.
        answerDeleteRequest(creations, false);
        assertTrue(card.exists());
        assertNull(shadowOf(creations).getNextStartedActivity());
        assertFalse(creations.isFinishing());
    }
}
