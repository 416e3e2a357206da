package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewnew;

import android.content.Context;

public class ImageUtils {

    /** Density-independent pixels to screen pixels, rounded: 140 dp at density 3 gives 420. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
