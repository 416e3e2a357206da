/*
 * Makes the view's own layout size, position and rotation the sticker's transform, with the bitmap
 * stretched to fill the view, inset by half a handle. setComponentInfo sets all of these from a
 * ComponentInfo, so optimizeScreen and setMainLayoutWH must be called first for the screen-to-card
 * shift to apply. ACTION_DOWN picks a mode from the handle under the finger, or MOVE while the
 * border is hidden, and records the centre, distance and angle in raw screen coordinates. Each
 * move then translates, resizes or rotates the view from those start values. UP or CANCEL reports
 * the end to the listener, but only UP deletes or edits.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewnew;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * One picture sticker on the card. A drag moves it. While its border shows, its four corner
 * handles delete it (top left, red), rotate it (top right, blue), hand it back for editing
 * (bottom left, orange) and scale it (bottom right, green).
 */
public class ResizableStickerView extends View {

    /**
     * Callbacks follow the modes: MOVE, SCALE and ROTATE each send a down, move and up; onDelete
     * and onEdit fire only on the finger's up.
     */
    public interface TouchEventListener {
        void onTouchDown(View view);

        void onTouchMove(View view);

        void onTouchUp(View view);

        void onEdit(View view, Uri uri);

        void onDelete();

        void onScaleDown(View view);

        void onScaleMove(View view);

        void onScaleUp(View view);

        void onRotateDown(View view);

        void onRotateMove(View view);

        void onRotateUp(View view);
    }

    private static final int MOVE = 0, DELETE = 1, ROTATE = 2, EDIT = 3, SCALE = 4;
    /**
     * Colours run in corner order (top left, top right, bottom left, bottom right), which matches
     * DELETE, ROTATE, EDIT and SCALE.
     */
    private static final int[] HANDLE_COLORS = {Color.RED, Color.BLUE, Color.rgb(255, 140, 0), Color.rgb(0, 150, 0)};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Handle size of 20 dp in px: handles are drawn with half this as radius and hit-tested as a
     * full handle square at each view corner.
     */
    private final int handle;
    private ComponentInfo info;
    private boolean borderVisible;
    private TouchEventListener listener;
    /**
     * The screen and card sizes stay 0 until they are set, and while any is 0 setComponentInfo
     * applies no shift.
     */
    private int screenWidth, screenHeight, mainWidth, mainHeight;
    private int mode, startWidth, startHeight;
    /**
     * The centre, lastX and lastY are in raw screen coordinates, so they don't shift as the view
     * moves or turns under the finger.
     */
    private float lastX, lastY, startX, startY, centreX, centreY, startDistance, startAngle, startRotation;

    public ResizableStickerView(Context context) {
        super(context);
        handle = ImageUtils.dpToPx(context, 20);
        borderPaint.setStrokeWidth(ImageUtils.dpToPx(context, 1));
    }

    /** The screen size the ComponentInfo's position is given in. */
    public void optimizeScreen(int width, int height) {
        screenWidth = width;
        screenHeight = height;
    }

    /** The size of the card the sticker lands on; 0 until the card is laid out. */
    public void setMainLayoutWH(int width, int height) {
        mainWidth = width;
        mainHeight = height;
    }

    /**
     * Places and sizes the sticker. A place given on the screen moves by half the difference
     * between screen and card, so what was centred on the screen is centred on the card.
     */
    public void setComponentInfo(ComponentInfo info) {
        this.info = info;
        int x = info.POS_X, y = info.POS_Y;
        if (mainWidth > 0 && mainHeight > 0 && screenWidth > 0 && screenHeight > 0) {
            // Example: x = 100 given for a 1080 px screen on a 720 px card shifts by (720 - 1080)
            // / 2 = -180, to x = -80.
            x += (mainWidth - screenWidth) / 2;
            y += (mainHeight - screenHeight) / 2;
        }
        // RelativeLayout params expect a RelativeLayout parent; the picture fills this size less
        // half a handle on each side.
        setLayoutParams(new RelativeLayout.LayoutParams(info.WIDTH, info.HEIGHT));
        setX(x);
        setY(y);
        setRotation(info.ROTATION);
        // Only the bitmap paint takes the opacity, so the border and handles stay opaque.
        paint.setAlpha(info.STC_OPACITY);
        invalidate();
    }

    public void setOnTouchCallbackListener(TouchEventListener listener) {
        this.listener = listener;
    }

    public void setBorderVisibility(boolean visible) {
        borderVisible = visible;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = handle / 2f;
        // The inset keeps the handle circles, centred on the box corners, inside the view.
        RectF box = new RectF(h, h, getWidth() - h, getHeight() - h);
        if (info != null && info.BITMAP != null) {
            // A null source rectangle stretches the whole bitmap to the box, so its aspect follows
            // the view's size.
            canvas.drawBitmap(info.BITMAP, null, box, paint);
        }
        if (borderVisible) {
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(Color.WHITE);
            canvas.drawRect(box, borderPaint);
            borderPaint.setStyle(Paint.Style.FILL);
            float[] corners = {box.left, box.top, box.right, box.top, box.left, box.bottom, box.right, box.bottom};
            for (int i = 0; i < 4; i++) {
                borderPaint.setColor(HANDLE_COLORS[i]);
                canvas.drawCircle(corners[2 * i], corners[2 * i + 1], h, borderPaint);
            }
        }
    }

    /** The handle under (x, y) in this view's own coordinates, or MOVE for the rest of it. */
    private int handleAt(float x, float y) {
        // The coordinates are the view's own, which MotionEvent gives even while the view is
        // rotated.
        boolean left = x < handle, top = y < handle;
        boolean right = x > getWidth() - handle, bottom = y > getHeight() - handle;
        if (top && left) {
            return DELETE;
        } else if (top && right) {
            return ROTATE;
        } else if (bottom && left) {
            return EDIT;
        } else if (bottom && right) {
            return SCALE;
        }
        return MOVE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float rawX = event.getRawX(), rawY = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // With the border hidden, every touch moves the sticker, on the handles too.
                mode = borderVisible ? handleAt(event.getX(), event.getY()) : MOVE;
                lastX = rawX;
                lastY = rawY;
                int[] parent = new int[2];
                ((View) getParent()).getLocationOnScreen(parent);
                // getX and getY include the translation set by setX and setY, and rotation about
                // the default centre pivot leaves this point fixed.
                centreX = parent[0] + getX() + getWidth() / 2f;
                centreY = parent[1] + getY() + getHeight() / 2f;
                // Clamped to 1 so a down exactly at the centre cannot divide by zero during
                // scaling.
                startDistance = Math.max(1f, (float) Math.hypot(rawX - centreX, rawY - centreY));
                startAngle = (float) Math.toDegrees(Math.atan2(rawY - centreY, rawX - centreX));
                startRotation = getRotation();
                startX = getX();
                startY = getY();
                startWidth = getWidth();
                startHeight = getHeight();
                if (listener != null) {
                    if (mode == MOVE) {
                        listener.onTouchDown(this);
                    } else if (mode == SCALE) {
                        listener.onScaleDown(this);
                    } else if (mode == ROTATE) {
                        listener.onRotateDown(this);
                    }
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == MOVE) {
                    // Moves by the raw step since the last event, then updates the reference
                    // point, so the sticker follows the finger at any rotation.
                    setX(getX() + rawX - lastX);
                    setY(getY() + rawY - lastY);
                    lastX = rawX;
                    lastY = rawY;
                    if (listener != null) {
                        listener.onTouchMove(this);
                    }
                } else if (mode == SCALE) {
                    // Size follows the finger's distance from the fixed centre: starting 100 px
                    // away at 300x200 and moving to 150 px gives 450x300.
                    float factor = (float) Math.hypot(rawX - centreX, rawY - centreY) / startDistance;
                    // Neither side drops below two handles, so opposite corner handles stay apart.
                    int width = Math.max(2 * handle, Math.round(startWidth * factor));
                    int height = Math.max(2 * handle, Math.round(startHeight * factor));
                    ViewGroup.LayoutParams params = getLayoutParams();
                    params.width = width;
                    params.height = height;
                    setLayoutParams(params);
                    // Shifts by half the size change so the centre stays put: growing by 150 px
                    // moves x left by 75.
                    setX(startX + (startWidth - width) / 2f);
                    setY(startY + (startHeight - height) / 2f);
                    if (listener != null) {
                        listener.onScaleMove(this);
                    }
                } else if (mode == ROTATE) {
                    float angle = (float) Math.toDegrees(Math.atan2(rawY - centreY, rawX - centreX));
                    // Adds the change in the finger's angle around the centre to the rotation
                    // recorded at the down.
                    setRotation(startRotation + angle - startAngle);
                    if (listener != null) {
                        listener.onRotateMove(this);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel still reports the end of a move, scale or rotate, but it never deletes or
                // edits.
                boolean up = event.getActionMasked() == MotionEvent.ACTION_UP;
                // The mode was fixed at the down, so the sticker is removed even if the finger has
                // slid off the delete handle.
                if (mode == DELETE && up) {
                    ((ViewGroup) getParent()).removeView(this);
                    if (listener != null) {
                        listener.onDelete();
                    }
                } else if (listener != null) {
                    if (mode == MOVE) {
                        listener.onTouchUp(this);
                    } else if (mode == SCALE) {
                        listener.onScaleUp(this);
                    } else if (mode == ROTATE) {
                        listener.onRotateUp(this);
                    } else if (mode == EDIT && up) {
                        // Uri.parse throws on a null path, so STKR_PATH must be set.
                        listener.onEdit(this, Uri.parse(info.STKR_PATH));
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
