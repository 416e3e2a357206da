/*
 * Opens the message picker and the sticker picker for a result through the Caller helper, taps one
 * item, and checks that the item's position comes back in the result intent under messpos or pos.
 * The request code given to open is the one later passed to result: 500 for messages, 100 for
 * stickers.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.activities.Messages_Activity;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickers_activity.Sticker_Selection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** Pick a message and pick a sticker, each opened as the custom card editor opens it. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    @Test
    public void aTappedMessageGoesBackAsMesspos() {
        Caller editor = Caller.start();
        Messages_Activity screen = editor.open(Messages_Activity.class, new Intent(), 500);
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // There is one row for each entry in Resource_Class.wedding_messages.
        assertEquals(Resource_Class.wedding_messages.length, list.getAdapter().getItemCount());
        // The details form offers the string-array, the card takes Resource_Class: the same texts.
        assertArrayEquals(screen.getResources().getStringArray(R.array.wedding_messages), Resource_Class.wedding_messages);

        // The holder is null unless the row has been laid out, so position 2 must be on screen
        // after setup.
        TextView third = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.message_text);
        assertEquals(Resource_Class.wedding_messages[2], third.getText().toString());
        third.performClick();
        // The default of -1 makes a missing extra fail instead of passing as position 0.
        assertEquals(2, editor.result(screen, 500).getIntExtra("messpos", -1));
    }

    @Test
    public void aTappedStickerGoesBackAsPos() {
        Caller editor = Caller.start();
        Sticker_Selection screen = editor.open(Sticker_Selection.class, new Intent().putExtra("from", "custom"), 100);
        RecyclerView grid = screen.findViewById(R.id.recyclerview);
        assertEquals(Resource_Class.stickers.length, grid.getAdapter().getItemCount());

        // The click goes to the image inside the cell, not to the cell itself.
        grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.iv_recycle).performClick();
        assertEquals(3, editor.result(screen, 100).getIntExtra("pos", -1));
    }
}
