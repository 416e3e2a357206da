/*
 * Keeps an ordered list of stickers, drawn first to last so the last lies on top, and one current
 * sticker that gets the border and corner icons. add fits and places a new sticker, and queues
 * that placement for onLayout while the view has no size yet. ACTION_DOWN picks a mode: an icon of
 * the current sticker first, else the topmost sticker under the finger, which moves to the end of
 * the list. It also records the start matrix and a pivot; each ACTION_MOVE rebuilds the matrix
 * from that start, and ACTION_UP hands the mode to finish, which applies a delete or flip and
 * tells the listener. Every gesture changes only the sticker's matrix, which draw, corners and
 * stickerAt all read.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewforstickers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * A layer of picture stickers over the card. Touching a sticker makes it the current one; one
 * finger moves it, two fingers zoom and rotate it. The current sticker has a border and four
 * corner icons: delete (top left, red), edit (top right, blue), flip (bottom left, orange) and
 * zoom and rotate by dragging (bottom right, green). A touch that meets no sticker and no icon
 * goes on to the views below.
 */
public class StickerViewSticker extends View {

    /**
     * Every callback is made only when a listener is set; OnStickerTouch fires on the down, and
     * onStickerClicked fires only on an up that never passed the touch slop.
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

    /** The next sticker is at most the layer's width / withhh wide and height / heightt high. */
    public static float withhh = 2f;
    /**
     * Both fields are static, so a change holds for every layer of this class; addSticker reads
     * them at each call, so only later stickers feel it.
     */
    public static float heightt = 2f;

    /**
     * NONE to ZOOM are the modes of the touch in progress; DELETE to ZOOM also serve as the icon
     * ids that iconAt returns.
     */
    private static final int NONE = 0, DRAG = 1, PINCH = 2, DELETE = 3, EDIT = 4, FLIP = 5, ZOOM = 6;
    /**
     * The three icon arrays share their indices with the corner order of corners(): 0 top left, 1
     * top right, 2 bottom left, 3 bottom right.
     */
    private static final int[] ICONS = {DELETE, EDIT, FLIP, ZOOM};
    private static final int[] ICON_COLORS = {Color.RED, Color.BLUE, Color.rgb(255, 140, 0), Color.rgb(0, 150, 0)};
    private static final String[] ICON_LETTERS = {"X", "E", "F", "Z"};

    /**
     * Drawing order: index 0 is drawn first and lies at the bottom, which is why stickerAt
     * searches from the end.
     */
    private final List<Sticker> stickers = new ArrayList<>();
    /**
     * Placements queued by add before layout; the next onLayout runs each of them once and then
     * clears the list.
     */
    private final List<Runnable> pending = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Copy of the current sticker's matrix at the start of a gesture; each move sets the whole
     * change from this start rather than adding to the last move.
     */
    private final Matrix startMatrix = new Matrix();
    /**
     * Icon circle radius of 12 dp; a touch counts as on an icon within 1.5 times this.
     */
    private final float iconRadius;
    private final int touchSlop;
    protected Sticker current;
    /**
     * moved is set once a drag passes the slop or a zoom runs, and finish uses it to tell a drag
     * from a tap.
     */
    private boolean locked, constrained, moved;
    private OnStickerOperationListener listener;
    private int mode = NONE;
    /**
     * The pivot is the sticker's centre for one finger, or the midpoint of two fingers in a pinch;
     * startDistance and startAngle are measured from the pivot, or between the two fingers in a
     * pinch.
     */
    private float downX, downY, pivotX, pivotY, startDistance, startAngle;
    /**
     * The last sticker tapped and the time of that tap, which finish uses to detect a double tap.
     */
    private Sticker lastTapped;
    private long lastTapTime;

    public StickerViewSticker(Context context) {
        this(context, null);
    }

    public StickerViewSticker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes scale with screen density: at density 3 the icon radius is 36 px and the letters
        // are 42 px.
        iconRadius = 12 * density;
        paint.setStrokeWidth(density);
        paint.setTextSize(14 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    /** A locked layer lets every touch through and hides the current sticker's border. */
    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    /** A constrained layer keeps each sticker's centre on the layer. */
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    /** Leaves no sticker current, so none shows a border. */
    public void disable() {
        current = null;
        invalidate();
    }

    /** Adds the sticker in the middle of the layer and makes it the current one. */
    public void addSticker(Sticker sticker) {
        add(sticker, withhh, heightt, null);
    }

    /**
     * Sizes the sticker to fit within the layer's width / boxWidth and height / boxHeight (never
     * larger than it is), centres it across, and puts its top at screenY, a height on the screen,
     * or centres it down when screenY is null. A layer not yet laid out places it once it is.
     */
    protected void add(final Sticker sticker, final float boxWidth, final float boxHeight, final Integer screenY) {
        // The sticker joins the list and becomes current at once, even when its placement has to
        // wait for layout.
        stickers.add(sticker);
        current = sticker;
        Runnable place = new Runnable() {
            @Override
            public void run() {
                // Fits the sticker in the box without enlarging it: on a 1000x800 layer with both
                // factors 2, a 1000x200 bitmap gets min(1, min(500/1000, 400/200)) = 0.5.
                float scale = Math.min(1f, Math.min(getWidth() / boxWidth / sticker.getWidth(),
                        getHeight() / boxHeight / sticker.getHeight()));
                // By default the top centres the scaled height; in the example above that is (800
                // - 200 * 0.5) / 2 = 350.
                float top = (getHeight() - sticker.getHeight() * scale) / 2f;
                if (screenY != null) {
                    int[] location = new int[2];
                    getLocationOnScreen(location);
                    // screenY is a screen coordinate, so subtracting the layer's own top on the
                    // screen turns it into a layer y.
                    top = screenY - location[1];
                }
                // setScale replaces the whole matrix, so any earlier placement is dropped before
                // the translate centres the sticker across.
                sticker.matrix.setScale(scale, scale);
                sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2f, top);
                invalidate();
            }
        };
        // Before layout getWidth and getHeight return 0, which would give a scale of 0, so the
        // placement waits for onLayout.
        if (ViewCompat.isLaidOut(this)) {
            place.run();
        } else {
            pending.add(place);
        }
        if (listener != null) {
            // The listener hears of the sticker at once, possibly before the sticker is placed.
            listener.onStickerAdded(sticker);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Now that the size is known, each queued placement runs; the list is then cleared so
        // later layouts don't place the same stickers again.
        for (Runnable place : pending) {
            place.run();
        }
        pending.clear();
    }

    /** The four corners of the sticker on the layer: top left, top right, bottom left, bottom right. */
    private float[] corners(Sticker sticker) {
        // Corners in the sticker's own pixels, mapped through its matrix, so they turn and scale
        // with it.
        float[] points = {0, 0, sticker.getWidth(), 0, 0, sticker.getHeight(), sticker.getWidth(), sticker.getHeight()};
        sticker.matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        // A locked layer, or one with no current sticker, draws only the stickers.
        if (current == null || locked) {
            return;
        }
        float[] p = corners(current);
        paint.setColor(Color.WHITE);
        // The four lines join the corners in the order top, right, bottom, left, so the border
        // follows the sticker's rotation.
        canvas.drawLine(p[0], p[1], p[2], p[3], paint);
        canvas.drawLine(p[2], p[3], p[6], p[7], paint);
        canvas.drawLine(p[6], p[7], p[4], p[5], paint);
        canvas.drawLine(p[4], p[5], p[0], p[1], paint);
        for (int i = 0; i < 4; i++) {
            paint.setColor(ICON_COLORS[i]);
            canvas.drawCircle(p[2 * i], p[2 * i + 1], iconRadius, paint);
            paint.setColor(Color.WHITE);
            // Adding a third of the text size lowers the baseline so the letter sits near the
            // middle of its circle.
            canvas.drawText(ICON_LETTERS[i], p[2 * i], p[2 * i + 1] + paint.getTextSize() / 3, paint);
        }
    }

    private int iconAt(float x, float y) {
        if (current != null) {
            float[] p = corners(current);
            for (int i = 0; i < 4; i++) {
                // Where circles overlap on a small sticker, the first corner in order wins.
                if (Math.hypot(x - p[2 * i], y - p[2 * i + 1]) <= iconRadius * 1.5f) {
                    return ICONS[i];
                }
            }
        }
        return NONE;
    }

    /** The topmost sticker under (x, y), or null. */
    private Sticker stickerAt(float x, float y) {
        Matrix inverse = new Matrix();
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            float[] point = {x, y};
            // Mapping the touch back through the inverse matrix tests it against the plain
            // rectangle, so a rotated sticker is hit only inside its own outline.
            sticker.matrix.invert(inverse);
            inverse.mapPoints(point);
            if (point[0] >= 0 && point[1] >= 0 && point[0] <= sticker.getWidth() && point[1] <= sticker.getHeight()) {
                return sticker;
            }
        }
        return null;
    }

    /** Scales and rotates the current sticker about the pivot as far as (x, y) has moved round it. */
    private void zoomAndRotate(float distance, float angle) {
        // Ratio of the current distance to the start distance: a finger that starts 100 px from
        // the pivot and ends 150 px away scales the sticker by 1.5.
        float scale = distance / startDistance;
        current.matrix.set(startMatrix);
        current.matrix.postScale(scale, scale, pivotX, pivotY);
        current.matrix.postRotate(angle - startAngle, pivotX, pivotY);
        moved = true;
    }

    private static float angle(float x, float y, float x2, float y2) {
        // Angle in degrees, from -180 to 180, of the line from (x, y) to (x2, y2); since y grows
        // downward, positive angles turn clockwise on the screen.
        return (float) Math.toDegrees(Math.atan2(y2 - y, x2 - x));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            // Returning false lets the touch reach the views below.
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                moved = false;
                // Icons of the current sticker take priority over any sticker lying under them.
                mode = iconAt(x, y);
                if (mode == NONE) {
                    Sticker touched = stickerAt(x, y);
                    if (touched == null) {
                        // Declining the down declines the whole gesture, so a touch on empty space
                        // reaches the views below.
                        return false;
                    }
                    current = touched;
                    // Removing the sticker and adding it again puts it at the end, so it is drawn
                    // on top and hit-tested first.
                    stickers.remove(touched);
                    stickers.add(touched);
                    mode = DRAG;
                    if (listener != null) {
                        listener.OnStickerTouch(touched);
                    }
                }
                // Start state for every mode, icons included; in ZOOM the sticker's centre is the
                // fixed pivot.
                startMatrix.set(current.matrix);
                float[] centre = {current.getWidth() / 2f, current.getHeight() / 2f};
                current.matrix.mapPoints(centre);
                pivotX = centre[0];
                pivotY = centre[1];
                // Clamped to 1 px so a touch exactly at the pivot cannot make the later ratio
                // divide by zero.
                startDistance = Math.max(1f, (float) Math.hypot(x - pivotX, y - pivotY));
                startAngle = angle(pivotX, pivotY, x, y);
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only a drag becomes a pinch, and only when the second finger comes down; a third
                // finger changes nothing.
                if (mode == DRAG && event.getPointerCount() == 2) {
                    mode = PINCH;
                    startMatrix.set(current.matrix);
                    // The pinch turns about the midpoint of the first two fingers as they stood at
                    // the second down, and that midpoint stays fixed.
                    pivotX = (event.getX(0) + event.getX(1)) / 2f;
                    pivotY = (event.getY(0) + event.getY(1)) / 2f;
                    startDistance = Math.max(1f, (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0)));
                    startAngle = angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // A move with no current sticker, such as after disable mid-gesture, only consumes
                // the event.
                if (current == null) {
                    return true;
                }
                if (mode == DRAG) {
                    // Offsets are measured from the down point, not from the last move, and
                    // applied to the start matrix.
                    float dx = x - downX, dy = y - downY;
                    // Once the drag passes the slop it stays live, even if the finger comes back
                    // within the slop.
                    if (moved || Math.hypot(dx, dy) > touchSlop) {
                        moved = true;
                        current.matrix.set(startMatrix);
                        current.matrix.postTranslate(dx, dy);
                        if (constrained) {
                            float[] middle = {current.getWidth() / 2f, current.getHeight() / 2f};
                            current.matrix.mapPoints(middle);
                            // Clamps the sticker's centre to the layer: a centre at x = -30 on a
                            // 1000 px layer is shifted by +30 to 0.
                            current.matrix.postTranslate(Math.min(Math.max(middle[0], 0), getWidth()) - middle[0],
                                    Math.min(Math.max(middle[1], 0), getHeight()) - middle[1]);
                        }
                    }
                } else if (mode == PINCH && event.getPointerCount() >= 2) {
                    zoomAndRotate((float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0)),
                            angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1)));
                } else if (mode == ZOOM) {
                    // The bottom-right icon scales and turns the sticker by the finger's distance
                    // and angle around the sticker's centre.
                    zoomAndRotate((float) Math.hypot(x - pivotX, y - pivotY), angle(pivotX, pivotY, x, y));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting either finger sets the mode to NONE, so the remaining finger moves
                // nothing and the final up reports nothing.
                if (mode == PINCH) {
                    mode = NONE;
                    if (listener != null) {
                        listener.onStickerZoomFinished(current);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                // finish reads the mode, so it must run before the mode is reset.
                finish(event.getEventTime());
                mode = NONE;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Cancel skips finish: there is no delete, flip or callback, but the matrix keeps
                // any move already made.
                mode = NONE;
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** Ends a one-finger gesture: a tap, a double tap, a drag, a zoom or an icon. */
    private void finish(long time) {
        // Keeps the sticker because a delete clears current before the callback runs.
        Sticker sticker = current;
        if (sticker == null) {
            return;
        }
        if (mode == DELETE) {
            stickers.remove(sticker);
            current = null;
        } else if (mode == FLIP) {
            // preScale mirrors the sticker about its own centre line in its own coordinates, so it
            // flips in place at any rotation.
            sticker.matrix.preScale(-1f, 1f, sticker.getWidth() / 2f, sticker.getHeight() / 2f);
        }
        // Delete and flip take effect even with no listener; without one, taps are not tracked for
        // double taps.
        if (listener == null) {
            return;
        }
        // A DRAG that never passed the slop counts as a tap.
        if (mode == DRAG && moved) {
            listener.onStickerDragFinished(sticker);
        } else if (mode == DRAG) {
            // A second still tap on the same sticker within the system double-tap timeout is a
            // double tap; clearing lastTapped makes a third tap a plain click again.
            if (sticker == lastTapped && time - lastTapTime <= ViewConfiguration.getDoubleTapTimeout()) {
                lastTapped = null;
                listener.onStickerDoubleTapped(sticker);
            } else {
                lastTapped = sticker;
                lastTapTime = time;
                listener.onStickerClicked(sticker);
            }
        } else if (mode == ZOOM) {
            listener.onStickerZoomFinished(sticker);
        } else if (mode == DELETE) {
            listener.onStickerDeleted(sticker);
        } else if (mode == FLIP) {
            listener.onStickerFlipped(sticker);
        } else if (mode == EDIT) {
            listener.onStickerEdit();
        }
    }
}
