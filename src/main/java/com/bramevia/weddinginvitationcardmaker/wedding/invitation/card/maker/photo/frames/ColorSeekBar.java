package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal bar of colours blended from one seed colour to the next, with a round thumb. As
 * the user drags, it reports the thumb's position (0 at the bar's start, maxPosition at its end)
 * and the colour under the thumb.
 */
public class ColorSeekBar extends View {

    public interface OnColorChangeListener {
        /**
         * alphaBarPosition is always 0: this bar has no alpha bar and its colours are opaque.
         */
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }

    private int[] colorSeeds = {Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE,
            Color.MAGENTA, Color.WHITE};
    private int maxPosition = 100;
    private int colorBarPosition;
    private float thumbHeight;
    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnColorChangeListener onColorChangeListener;

    public ColorSeekBar(Context context) {
        this(context, null);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        thumbHeight = 20 * density;
    }

    /**
     * Takes the seed colours from a string-array of colour strings such as "#F44336".
     */
    public void setColorSeeds(int arrayRes) {
        String[] colors = getResources().getStringArray(arrayRes);
        colorSeeds = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            colorSeeds[i] = Color.parseColor(colors[i]);
        }
        invalidate();
    }

    public void setMaxPosition(int maxPosition) {
        this.maxPosition = maxPosition;
        invalidate();
    }

    /**
     * The thumb's height in dp; the bar is as tall as the thumb.
     */
    public void setThumbHeight(float thumbHeight) {
        this.thumbHeight = thumbHeight * density;
        requestLayout();
        invalidate();
    }

    public void setOnColorChangeListener(OnColorChangeListener onColorChangeListener) {
        this.onColorChangeListener = onColorChangeListener;
    }

    /**
     * The colour at a position: positions are spread evenly over the seeds, and a position
     * between two seeds blends them.
     */
    private int colorAt(int position) {
        float at = (float) position / maxPosition * (colorSeeds.length - 1);
        int i = (int) at;
        if (i >= colorSeeds.length - 1) {
            return colorSeeds[colorSeeds.length - 1];
        }
        float t = at - i;
        int from = colorSeeds[i], to = colorSeeds[i + 1];
        return Color.rgb(Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * t),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * t),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) thumbHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float barLeft() {
        return getPaddingLeft() + thumbHeight / 2;
    }

    private float barRight() {
        return getWidth() - getPaddingRight() - thumbHeight / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = barLeft(), right = barRight(), y = getHeight() / 2f, half = thumbHeight / 5;
        paint.setShader(new LinearGradient(left, 0, right, 0, colorSeeds, null, Shader.TileMode.CLAMP));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(new RectF(left, y - half, right, y + half), half, half, paint);
        paint.setShader(null);

        float x = left + (right - left) * colorBarPosition / maxPosition;
        paint.setColor(colorAt(colorBarPosition));
        canvas.drawCircle(x, y, thumbHeight / 2 - density, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.GRAY);
        canvas.drawCircle(x, y, thumbHeight / 2 - density, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            case MotionEvent.ACTION_MOVE:
                float at = (event.getX() - barLeft()) / (barRight() - barLeft());
                colorBarPosition = Math.round(Math.max(0, Math.min(1, at)) * maxPosition);
                invalidate();
                if (onColorChangeListener != null) {
                    onColorChangeListener.onColorChangeListener(colorBarPosition, 0, colorAt(colorBarPosition));
                }
                return true;
            default:
                return true;
        }
    }
}
