package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a photo fitted into the view with a crop frame of a fixed aspect ratio over it. Dragging
 * inside the frame moves it, dragging a corner sizes it; the frame never leaves the photo.
 */
public class CropImageView extends View {

    private static final int NONE = -1, MOVE = 4;

    private Bitmap bitmap;
    /**
     * Width over height of the frame.
     */
    private float aspect = 1f;
    /**
     * Where the photo is drawn and where the frame is, in view pixels.
     */
    private final RectF image = new RectF();
    private final RectF frame = new RectF();
    /**
     * What the finger holds: a corner (0 left-top, 1 right-top, 2 right-bottom, 3 left-bottom),
     * the whole frame (MOVE) or nothing.
     */
    private int grabbed = NONE;
    private float lastX, lastY;
    private final float handle;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handle = 24 * getResources().getDisplayMetrics().density;
    }

    /**
     * Sets the photo and puts the frame back in the middle.
     */
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        fit();
    }

    /**
     * Gives the frame the shape x:y and puts it back in the middle.
     */
    public void setAspectRatio(int x, int y) {
        aspect = (float) x / y;
        fit();
    }

    /**
     * The part of the photo inside the frame, in the photo's own pixels.
     */
    public Rect getCropRect() {
        float scale = bitmap.getWidth() / image.width();
        Rect rect = new Rect(Math.round((frame.left - image.left) * scale), Math.round((frame.top - image.top) * scale),
                Math.round((frame.right - image.left) * scale), Math.round((frame.bottom - image.top) * scale));
        rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return rect;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    /**
     * Fits the photo into the view and centres a frame 4/5 the size of the largest that fits.
     */
    private void fit() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float w = bitmap.getWidth() * scale, h = bitmap.getHeight() * scale;
        image.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        float fw = image.width(), fh = fw / aspect;
        if (fh > image.height()) {
            fh = image.height();
            fw = fh * aspect;
        }
        fw = fw * 4 / 5;
        fh = fh * 4 / 5;
        frame.set(image.centerX() - fw / 2, image.centerY() - fh / 2, image.centerX() + fw / 2, image.centerY() + fh / 2);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, null, image, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(image.left, image.top, image.right, frame.top, paint);
        canvas.drawRect(image.left, frame.bottom, image.right, image.bottom, paint);
        canvas.drawRect(image.left, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, image.right, frame.bottom, paint);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(handle / 12);
        canvas.drawRect(frame, paint);
        paint.setStyle(Paint.Style.FILL);
        float[] corners = {frame.left, frame.top, frame.right, frame.top, frame.right, frame.bottom, frame.left, frame.bottom};
        for (int i = 0; i < 8; i += 2) {
            canvas.drawCircle(corners[i], corners[i + 1], handle / 4, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                grabbed = grab(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (grabbed == MOVE) {
                    float dx = Math.max(image.left - frame.left, Math.min(image.right - frame.right, x - lastX));
                    float dy = Math.max(image.top - frame.top, Math.min(image.bottom - frame.bottom, y - lastY));
                    frame.offset(dx, dy);
                } else if (grabbed != NONE) {
                    size(x, y);
                }
                invalidate();
                break;
            default:
                grabbed = NONE;
        }
        lastX = x;
        lastY = y;
        return bitmap != null;
    }

    private int grab(float x, float y) {
        float[] corners = {frame.left, frame.top, frame.right, frame.top, frame.right, frame.bottom, frame.left, frame.bottom};
        for (int i = 0; i < 4; i++) {
            if (Math.abs(x - corners[2 * i]) <= handle && Math.abs(y - corners[2 * i + 1]) <= handle) {
                return i;
            }
        }
        return frame.contains(x, y) ? MOVE : NONE;
    }

    /**
     * Moves the grabbed corner towards (x, y) while the opposite corner stays put, keeping the
     * aspect ratio, a size of at least two handles and the frame inside the photo.
     */
    private void size(float x, float y) {
        boolean left = grabbed == 0 || grabbed == 3, top = grabbed == 0 || grabbed == 1;
        float ax = left ? frame.right : frame.left, ay = top ? frame.bottom : frame.top;
        float w = Math.max(Math.abs(x - ax), Math.abs(y - ay) * aspect);
        float maxW = Math.min(left ? ax - image.left : image.right - ax, (top ? ay - image.top : image.bottom - ay) * aspect);
        w = Math.min(Math.max(w, 2 * handle), maxW);
        float h = w / aspect;
        frame.set(left ? ax - w : ax, top ? ay - h : ay, left ? ax : ax + w, top ? ay : ay + h);
    }
}
