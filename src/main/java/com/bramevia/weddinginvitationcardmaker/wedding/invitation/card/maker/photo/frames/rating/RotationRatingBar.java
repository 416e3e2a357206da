package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.rating;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/** The star rating bar of the rating dialog (layout dialogmain). */
public class RotationRatingBar extends AppCompatRatingBar {

    public RotationRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
