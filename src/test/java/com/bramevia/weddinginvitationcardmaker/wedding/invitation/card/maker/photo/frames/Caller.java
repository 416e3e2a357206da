package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test stand-in for a card editor: opens a screen for a result with the editor's extras and
 * request code, and takes back what the screen returns.
 */
public class Caller extends Activity {
    private int requestCode = -1, resultCode;
    private Intent data, sent;

    static Caller start() {
        return Robolectric.buildActivity(Caller.class).setup().get();
    }

    <T extends Activity> T open(Class<T> screen, Intent extras, int code) {
        startActivityForResult(new Intent(this, screen).putExtras(extras), code);
        sent = shadowOf(this).getNextStartedActivityForResult().intent;
        T opened = Robolectric.buildActivity(screen, sent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }

    /**
     * Hands the finished screen's result back to this caller: the data if it came back RESULT_OK
     * on the request code, else null.
     */
    Intent result(Activity screen, int code) {
        assertTrue(screen.isFinishing());
        shadowOf(this).receiveResult(sent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals(code, requestCode);
        return resultCode == RESULT_OK ? data : null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }
}
