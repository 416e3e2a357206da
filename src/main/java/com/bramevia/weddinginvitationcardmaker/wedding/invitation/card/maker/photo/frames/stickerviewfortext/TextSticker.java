package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewfortext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Text drawn on a background drawable. The text wraps at the drawable's width (the screen's when
 * it has none), and the sticker is as large as its text plus a small margin.
 */
public class TextSticker extends Sticker {
    private final Drawable drawable;
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final int maxWidth, padding;
    private CharSequence text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    private StaticLayout staticLayout;

    public TextSticker(Context context, Drawable drawable) {
        this.drawable = drawable;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, metrics));
        maxWidth = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : metrics.widthPixels;
        padding = Math.round(4 * metrics.density);
    }

    public void setText(String text) {
        this.text = text;
        staticLayout = null;
    }

    public CharSequence getText() {
        return text;
    }

    /** Takes the text with its spans, e.g. one colour span a letter. */
    public void setmulticolor(Spannable text) {
        this.text = text;
        staticLayout = null;
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        staticLayout = null;
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        staticLayout = null;
    }

    /** Fills the letters with the shader, e.g. a tiled texture; null fills them with their colours. */
    public void setTextShader(Shader shader) {
        textPaint.setShader(shader);
    }

    public void setLinearShader(LinearGradient gradient) {
        textPaint.setShader(gradient);
    }

    /** A radius of 0 takes the shadow away. */
    public void setShadowLayer(float radius, float dx, float dy, int color) {
        textPaint.setShadowLayer(radius, dx, dy, color);
    }

    /** Lays the text out again and sizes the sticker to it. */
    public void resizeText() {
        int width = (int) Math.ceil(Layout.getDesiredWidth(text, textPaint));
        staticLayout = new StaticLayout(text, textPaint, Math.max(1, Math.min(width, maxWidth)), alignment, 1f, 0f, false);
    }

    @Override
    protected int getWidth() {
        if (staticLayout == null) {
            resizeText();
        }
        return staticLayout.getWidth() + 2 * padding;
    }

    @Override
    protected int getHeight() {
        if (staticLayout == null) {
            resizeText();
        }
        return staticLayout.getHeight() + 2 * padding;
    }

    @Override
    protected void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        canvas.translate(padding, padding);
        staticLayout.draw(canvas);
        canvas.restore();
    }
}
