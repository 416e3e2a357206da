/*
 * Draws a bitmap through the sticker's matrix and takes the sticker's size from the bitmap, so the
 * layer's fitting, hit tests and corner icons all measure the picture itself.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewforstickers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/** A picture sticker. */
public class DrawableSticker extends Sticker {
    private final Bitmap bitmap;
    /**
     * Filtering smooths the bitmap when the matrix scales or rotates it, and anti-aliasing softens
     * its edges.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public DrawableSticker(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    protected int getWidth() {
        return bitmap.getWidth();
    }

    @Override
    protected int getHeight() {
        return bitmap.getHeight();
    }

    @Override
    protected void draw(Canvas canvas) {
        // The matrix maps bitmap pixels straight onto the layer, so the canvas needs no save or
        // restore.
        canvas.drawBitmap(bitmap, matrix, paint);
    }
}
