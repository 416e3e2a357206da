package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames;

import android.graphics.Bitmap;

/**
 * Hand-off between the screens.
 */
public class Constants {

    /**
     * The last cropped photo: set by CropImage and by the editors when a crop comes back, read by
     * Edit_Image and the editors.
     */
    public static Bitmap cropped_bitmap;
}
