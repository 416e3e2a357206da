/*
 * A LinearLayout that paints itself a translucent black rectangle with rounded corners, built in
 * code.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.KprogressHUD;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The dark box with rounded corners that holds the progress indicator and its label. */
public class BackgroundLayout extends LinearLayout {

    public BackgroundLayout(Context context) {
        this(context, null);
    }

    public BackgroundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        // Alpha 204 of 255 makes the black 80% opaque.
        background.setColor(Color.argb(204, 0, 0, 0));
        // The 10 dp radius is turned into pixels: at density 3 it becomes 30 px.
        background.setCornerRadius(10 * context.getResources().getDisplayMetrics().density);
        setBackground(background);
    }
}
