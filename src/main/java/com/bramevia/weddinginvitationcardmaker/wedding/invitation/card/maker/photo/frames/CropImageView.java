package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The crop view under the name the layout activity_crop_activity uses: it is crop.CropImageView.
 */
public class CropImageView extends com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.crop.CropImageView {

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
