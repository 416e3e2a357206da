/*
 * Reuses the picture layer's drawing and touch handling unchanged, and adds its own listener type
 * and its own size factors. setOnStickerOperationListener wraps the given listener in the base
 * interface, and the wrapper casts each sticker to this package's Sticker before passing it on.
 * Every sticker a callback reports must therefore be of that type, or the cast throws
 * ClassCastException.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewfortext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewforstickers.StickerViewSticker;

/** The layer of text stickers: the picture layer, reporting and sizing its own stickers. */
public class StickerViewText extends StickerViewSticker {

    /**
     * Holds the same callbacks as the base listener, typed to this package's Sticker.
     */
    public interface OnStickerOperationListener {
        void onStickerAdded(@NonNull Sticker sticker);

        void onStickerClicked(@NonNull Sticker sticker);

        void onStickerDeleted(@NonNull Sticker sticker);

        void onStickerEdit();

        void onStickerDragFinished(@NonNull Sticker sticker);

        void onStickerZoomFinished(@NonNull Sticker sticker);

        void onStickerFlipped(@NonNull Sticker sticker);

        void OnStickerTouch(@NonNull Sticker sticker);

        void onStickerDoubleTapped(@NonNull Sticker sticker);
    }

    /** The next text sticker is at most the layer's width / withhh wide and height / heightt high. */
    public static float withhh = 1.5f;
    /**
     * These fields hide the base fields of the same names; only addSticker(sticker, y) here reads
     * them, while the inherited one-argument addSticker still uses the base values of 2.
     */
    public static float heightt = 1.5f;

    public StickerViewText(Context context) {
        super(context);
    }

    public StickerViewText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnStickerOperationListener(final OnStickerOperationListener listener) {
        // Each call replaces the previous listener, and the base class sees only the wrapper.
        super.setOnStickerOperationListener(new StickerViewSticker.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewforstickers.Sticker sticker) {
                // The cast requires every sticker on this layer to be a Sticker from this package.
                listener.onStickerAdded((Sticker) sticker);
            }

            @Override
            public void onStickerClicked(@NonNull com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewforstickers.Sticker sticker) {
                listener.onStickerClicked((Sticker) sticker);
            }

            @Override
            public void onStickerDeleted(@NonNull com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewforstickers.Sticker sticker) {
                listener.onStickerDeleted((Sticker) sticker);
            }

            @Override
            public void onStickerEdit() {
                listener.onStickerEdit();
            }

            @Override
            public void onStickerDragFinished(@NonNull com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewforstickers.Sticker sticker) {
                listener.onStickerDragFinished((Sticker) sticker);
            }

            @Override
            public void onStickerZoomFinished(@NonNull com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewforstickers.Sticker sticker) {
                listener.onStickerZoomFinished((Sticker) sticker);
            }

            @Override
            public void onStickerFlipped(@NonNull com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewforstickers.Sticker sticker) {
                listener.onStickerFlipped((Sticker) sticker);
            }

            @Override
            public void OnStickerTouch(@NonNull com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewforstickers.Sticker sticker) {
                listener.OnStickerTouch((Sticker) sticker);
            }

            @Override
            public void onStickerDoubleTapped(@NonNull com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewforstickers.Sticker sticker) {
                listener.onStickerDoubleTapped((Sticker) sticker);
            }
        });
    }

    /** Adds the sticker centred across with its top at y, a height on the screen in pixels. */
    public void addSticker(Sticker sticker, int y) {
        // y is autoboxed to a non-null Integer, so the base treats it as a screen top and never
        // centres the sticker vertically.
        add(sticker, withhh, heightt, y);
    }

    public Sticker getCurrentSticker() {
        // Casts the shared current field; the result is null when no sticker is current.
        return (Sticker) current;
    }
}
