package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewforstickers;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * Something a sticker layer draws: its own size, and the matrix that places, scales and rotates
 * it on the layer.
 */
public abstract class Sticker {
    protected final Matrix matrix = new Matrix();

    protected abstract int getWidth();

    protected abstract int getHeight();

    /** Draws the sticker through its matrix. */
    protected abstract void draw(Canvas canvas);
}
