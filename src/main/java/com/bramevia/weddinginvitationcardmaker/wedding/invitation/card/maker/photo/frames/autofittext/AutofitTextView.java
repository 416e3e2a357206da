/*
 * Shrinks the font after each layout. onLayout passes the new width to refitText, which measures
 * the text on a copy of the paint. It steps down one pixel of size at a time from the size set at
 * construction and applies the first size that fits, or stops once the size is no longer above 8
 * px.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.autofittext;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A single-line TextView that shrinks its text size until the text fits its width.
 */
public class AutofitTextView extends AppCompatTextView {
    private static final float MIN_TEXT_SIZE = 8f;
    private float maxTextSize;

    public AutofitTextView(Context context) {
        this(context, null);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Captured once, so each fit starts again from the constructed size, never from a size
        // already shrunk.
        maxTextSize = getTextSize();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        refitText(right - left);
    }

    private void refitText(int viewWidth) {
        int available = viewWidth - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (available <= 0 || getText().length() == 0) {
            return;
        }
        // A copy, so measuring at trial sizes never changes the size the view draws with.
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        paint.setTextSize(size);
        while (size > MIN_TEXT_SIZE && paint.measureText(getText().toString()) > available) {
            size -= 1f;
            paint.setTextSize(size);
        }
        // Only sets the size when it changed, since setTextSize asks for a new layout, which would
        // run onLayout and this fit again.
        if (size != getTextSize()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
