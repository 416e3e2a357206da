/*
 * Drives the app through Robolectric from the main menu to the card editors. Before each test a
 * local card server is started and its folder URLs are written into Resource_Class; after each
 * test it is stopped. A test opens the card grid from a menu entry, taps a card, and fills the
 * details form through its real date and time dialogs. It then builds the next screen with
 * Flow.next. The helpers are static and package-visible, and grid relies on startServer having
 * run, so online cards resolve against the local server. Native graphics mode lets the tests
 * decode bitmaps and compare them pixel by pixel.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.activities.CustomCardActivity;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.activities.Details_Activity;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.activities.FixedCardActivity;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.activities.LaunchPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import cardserver.CardServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choose a card, download one, enter the details: from the main menu to the card editors. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardFlowTest {
    /**
     * Pure green (red 0, green 160, blue 0), chosen so isGreen's thresholds accept it with a
     * margin.
     */
    static final int GREEN = Color.rgb(0, 160, 0);
    private CardServer server;

    @Before
    public void startCardServer() throws Exception {
        server = startServer();
    }

    /** The card server stand-in with one online card (bg7) and one overlay (overlay7). */
    static CardServer startServer() throws Exception {
        // A fresh temporary directory on each call keeps one test's server files apart from
        // another's.
        File root = Files.createTempDirectory("cardserver").toFile();
        // Only bg7 is placed under cards/, so a request for bg9 later finds nothing on the server.
        Flow.jpeg(new File(root, "cards/bg7.jpg"), 90, 160, GREEN);
        Flow.jpeg(new File(root, "overlays/overlay7.jpg"), 90, 160, Color.BLUE);
        CardServer server = new CardServer(root);
        // Pointing the app's static card and overlay URLs at this server makes every download in
        // these tests local; the fields are overwritten on each call.
        Resource_Class.cardsurl = server.url("cards");
        Resource_Class.overlayurl = server.url("overlays");
        return server;
    }

    /** Whether the middle of the picture is the server card's green. */
    static boolean isGreen(Bitmap bitmap) {
        // Samples only the centre pixel; for a 90x160 card that is (45, 80).
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // Uses thresholds rather than equality: GREEN's channels 160, 0, 0 pass 160 > 120 and 0 <
        // 60 with room for drift in the saved JPEG.
        return Color.green(pixel) > 120 && Color.red(pixel) < 60 && Color.blue(pixel) < 60;
    }

    @After
    public void stopCardServer() {
        server.stop();
    }

    /** Opens the card grid from the main menu's ready-made (rl1) or custom (rl2) entry. */
    static Bg_Grid grid(int entry) {
        // setup() takes the page through create, start and resume, so its views exist and respond
        // to clicks.
        LaunchPage page = Robolectric.buildActivity(LaunchPage.class).setup().get();
        page.findViewById(entry).performClick();
        Bg_Grid grid = Flow.next(page, Bg_Grid.class);
        RecyclerView list = grid.findViewById(R.id.recyclerView);
        // The adapter is not set at once, so the test polls for up to 10000 ms; if it never
        // appears, assertTrue fails.
        assertTrue(Screens.waitFor(() -> list.getAdapter() != null, 10000));
        return grid;
    }

    static void tapCard(Bg_Grid grid, int position) {
        // The click goes to ivSmallThemeImage2 inside the row; position counts adapter rows from
        // 0.
        Flow.item(grid.findViewById(R.id.recyclerView), position).findViewById(R.id.ivSmallThemeImage2).performClick();
        // Idling lets the work the click posted finish before the caller checks the outcome.
        Flow.idle();
    }

    /** Fills the details form; a null time leaves the time unpicked. */
    static void fill(Details_Activity details, String name1, String name2, String venue,
                     int[] date, int[] time, boolean hours24) {
        ((EditText) details.findViewById(R.id.name1)).setText(name1);
        ((EditText) details.findViewById(R.id.name2)).setText(name2);
        ((EditText) details.findViewById(R.id.venue)).setText(venue);
        ((CheckBox) details.findViewById(R.id.time_format)).setChecked(hours24);
        // The date goes through the real dialog so the form's own listener formats it.
        details.findViewById(R.id.pick_date).performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Arguments are year, zero-based month and day: month 1 ends up shown as 2.
        datePicker.updateDate(date[0], date[1], date[2]);
        datePicker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Leaving time null skips the time dialog and leaves the form without a time, the case the
        // refusal test needs.
        if (time != null) {
            details.findViewById(R.id.pick_time).performClick();
            TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
            // Hours are given in 24-hour form: 18 with the 12-hour format shows as 06:30 pm.
            timePicker.updateTime(time[0], time[1]);
            timePicker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        }
        Flow.idle();
    }

    /** From the main menu to the fixed card editor on the first bundled card. */
    static FixedCardActivity fixedEditor() {
        Bg_Grid grid = grid(R.id.rl1);
        tapCard(grid, 0);
        Details_Activity details = Flow.next(grid, Details_Activity.class);
        // The date and time must both be picked or the form refuses to go on.
        fill(details, "Asha", "Ravi", "Rose Hall, Pune", new int[]{2027, 1, 14}, new int[]{18, 30}, false);
        details.findViewById(R.id.next).performClick();
        return Flow.next(details, FixedCardActivity.class);
    }

    /** The texts of the fixed card, top to bottom. */
    static String[] cardTexts(FixedCardActivity editor) {
        // The texts are the children of text_layout's first child; the casts fail if that child is
        // not a LinearLayout holding only TextViews.
        LinearLayout texts = (LinearLayout) ((RelativeLayout) editor.findViewById(R.id.text_layout)).getChildAt(0);
        String[] shown = new String[texts.getChildCount()];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = ((TextView) texts.getChildAt(i)).getText().toString();
        }
        return shown;
    }

    @Test
    public void twoSetsOfDetailsReachTheFixedEditorWithTheirTextsOnTheCard() {
        // Each row holds the two names, the venue, then the exact date and time text the card
        // should show; the second set is entered with the 24-hour box ticked and expects the time
        // text with its two trailing spaces.
        String[][] sets = {
                {"Asha", "Ravi", "Rose Hall, Pune", "14/2/2027", "06:30 pm"},
                {"Meera", "Arjun", "Lake Garden", "3/11/2027", "9:05  "}};
        // Dates are year, zero-based month and day, and times are hour and minute; month 10
        // appears as 11 in the expected text.
        int[][][] when = {{{2027, 1, 14}, {18, 30}}, {{2027, 10, 3}, {9, 5}}};
        for (int s = 0; s < 2; s++) {
            Bg_Grid grid = grid(R.id.rl1);
            // Set s taps card s, so the two runs cover the first two bundled cards.
            tapCard(grid, s);
            Bitmap bundled = BitmapFactory.decodeResource(grid.getResources(), Resource_Class.weddingcards[s]);
            // sameAs compares pixels, so the selected card must decode identically to the bundled
            // drawable at index s.
            assertTrue(Resource_Class.selectedcard.sameAs(bundled));
            Details_Activity details = Flow.next(grid, Details_Activity.class);
            fill(details, sets[s][0], sets[s][1], sets[s][2], when[s][0], when[s][1], s == 1);
            details.findViewById(R.id.next).performClick();
            // The details screen closes itself once it has moved on.
            assertTrue(details.isFinishing());

            FixedCardActivity editor = Flow.next(details, FixedCardActivity.class);
            // The card shows fixed lines around the entered values, with the date and time joined
            // by two spaces.
            assertEquals(Arrays.asList("Wedding Invitation", sets[s][0], "Weds", sets[s][1],
                    "We request the honor of your presence on our marriage", "on",
                    sets[s][3] + "  " + sets[s][4], "at", sets[s][2]), Arrays.asList(cardTexts(editor)));
        }
    }

    @Test
    public void theCustomEntryLeadsThroughTheDetailsToTheCustomEditor() {
        // The custom entry (rl2) with position 2 leads through the same details form.
        Bg_Grid grid = grid(R.id.rl2);
        tapCard(grid, 2);
        Details_Activity details = Flow.next(grid, Details_Activity.class);
        fill(details, "Asha", "Ravi", "Rose Hall", new int[]{2027, 1, 14}, new int[]{18, 30}, false);
        details.findViewById(R.id.next).performClick();
        // The check is only that CustomCardActivity is reached.
        Flow.next(details, CustomCardActivity.class);
    }

    @Test
    public void theDetailsRefuseAnEmptyFieldAndSwitchBetween12And24Hours() {
        Bg_Grid grid = grid(R.id.rl1);
        tapCard(grid, 0);
        Details_Activity details = Flow.next(grid, Details_Activity.class);

        // No time picked yet: refused.
        fill(details, "Asha", "Ravi", "Rose Hall", new int[]{2027, 1, 14}, null, false);
        // With no time picked, the click must show the refusal toast and start nothing.
        details.findViewById(R.id.next).performClick();
        assertEquals("Please fill all required fields", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(details).getNextStartedActivity());

        fill(details, "", "Ravi", "Rose Hall", new int[]{2027, 1, 14}, new int[]{18, 30}, false);
        // Without the reset, getTextOfLatestToast would still return the first refusal's text even
        // if this click showed no toast.
        ShadowToast.reset();
        details.findViewById(R.id.next).performClick();
        assertEquals("Please fill all required fields", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(details).getNextStartedActivity());

        TextView time = details.findViewById(R.id.time);
        // Hour 0 in 12-hour mode reads as 12:05 am.
        fill(details, "Asha", "Ravi", "Rose Hall", new int[]{2027, 1, 14}, new int[]{0, 5}, false);
        assertEquals("12:05 am", time.getText().toString());
        ((CheckBox) details.findViewById(R.id.time_format)).setChecked(true);
        // Ticking the box reformats the shown time at once; trim ignores surrounding spaces.
        assertEquals("00:05", time.getText().toString().trim());
        ((CheckBox) details.findViewById(R.id.time_format)).setChecked(false);
        // The box is unticked again, so the time passed on is in 12-hour form.
        details.findViewById(R.id.next).performClick();
        // After next, Resource_Class.names holds ten entries with the date at index 6 and the time
        // at index 7; upper-casing makes the am/pm check ignore case.
        assertEquals("14/2/2027", Resource_Class.names.get(6));
        assertEquals("12:05 AM", Resource_Class.names.get(7).toUpperCase());
        assertEquals(10, Resource_Class.names.size());
    }

    @Test
    public void theGridListsBundledThenDownloadedThenOnlineCards() throws Exception {
        // A bg8 file already in the pictures .Cards folder must count as downloaded.
        File cards = Flow.pictures(".Cards");
        Flow.jpeg(new File(cards, "bg8.jpg"), 90, 160, Color.MAGENTA);
        Bg_Grid grid = grid(R.id.rl1);
        RecyclerView list = grid.findViewById(R.id.recyclerView);
        // The grid has one row for each entry of weddingcards, whether bundled, downloaded or
        // online.
        assertEquals(Resource_Class.weddingcards.length, list.getAdapter().getItemCount());
        // bg1-bg6, then the downloaded bg8, then bg7 and bg9 still to download.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // The download symbol must show exactly on positions 7 and up, the cards not yet on
            // the device.
            boolean toDownload = Flow.item(list, i).findViewById(R.id.download_symbol).getVisibility() == View.VISIBLE;
            assertEquals("position " + i, i >= 7, toDownload);
        }
        // Position 6 is the downloaded bg8, so the tap loads the magenta file from disk.
        tapCard(grid, 6);
        int pixel = Resource_Class.selectedcard.getPixel(45, 80);
        // Magenta has red and blue 255 and green 0; the thresholds allow for JPEG drift at the
        // centre (45, 80) of the 90x160 card.
        assertTrue(Color.red(pixel) > 200 && Color.blue(pixel) > 200 && Color.green(pixel) < 60);
        Flow.next(grid, Details_Activity.class);
    }

    @Test
    public void aCardStillToDownloadIsFetchedSavedAndOpened() {
        Bg_Grid grid = grid(R.id.rl1);
        // Position 8 is bg9, which the server lacks.
        tapCard(grid, 8);
        // bg9 is missing on the server: nothing is saved and nothing opens.
        Flow.assertNothingSaved(".Cards", "bg9.jpg");
        assertNull(shadowOf(grid).getNextStartedActivity());

        tapCard(grid, 6);
        // The download is polled for up to 10 s; peek rather than get leaves the started intent
        // queued for Flow.next.
        assertTrue(Screens.waitFor(() -> shadowOf(grid).peekNextStartedActivity() != null, 10000));
        assertTrue(new File(Flow.pictures(".Cards"), "bg7.jpg").exists());
        // A green centre shows the selected card came from the server's bg7.
        assertTrue(isGreen(Resource_Class.selectedcard));
        Flow.next(grid, Details_Activity.class);
    }

    @Test
    public void offlineACardToDownloadShowsTheMessage() {
        Bg_Grid grid = grid(R.id.rl1);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection before it tries the download.
        shadowOf(cm).setActiveNetworkInfo(null);
        tapCard(grid, 6);
        assertEquals("No internet Connection, Please Enable Mobile data/WIFI.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(grid).getNextStartedActivity());
    }
}
