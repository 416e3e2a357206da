/*
 * Binds the views of the activity_crop_activity layout to typed fields so callers can reach them
 * without doing their own lookups. Either inflate overload builds the view tree and passes it to
 * bind, or a caller can hand an already inflated root straight to bind. bind resolves six required
 * children by id and throws if any of them is absent. Otherwise it builds one immutable instance
 * whose getRoot returns the root cast to RelativeLayout.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.CropImageView;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.R;

public final class ActivityCropActivityBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; it is the very view bind received, after the
     * cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final ImageButton buttonDone;

    @NonNull
    public final ImageButton buttonPickImage;

    @NonNull
    public final ImageButton buttonRotateLeft;

    @NonNull
    public final CropImageView cropImageView;

    @NonNull
    public final Toolbar cropToolbar;

    /**
     * Private so that instances come only from bind, which has already rejected every null lookup.
     */
    private ActivityCropActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout bottomLayout, @NonNull ImageButton buttonDone,
            @NonNull ImageButton buttonPickImage, @NonNull ImageButton buttonRotateLeft,
            @NonNull CropImageView cropImageView, @NonNull Toolbar cropToolbar) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.buttonDone = buttonDone;
        this.buttonPickImage = buttonPickImage;
        this.buttonRotateLeft = buttonRotateLeft;
        this.cropImageView = cropImageView;
        this.cropToolbar = cropToolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCropActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout parameters from a container and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCropActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false still lets the inflater derive layout parameters from
        // it, and attaching is then done by hand. When attachToParent is true, parent must be
        // non-null or addView fails.
        View root = inflater.inflate(R.layout.activity_crop_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCropActivityBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; a missing one breaks out with its id.
        int id;
        // A break leaves id holding the lookup that failed, so the code after the block can name
        // it. Checks run in field order, so if buttonDone and crop_toolbar were both absent, the
        // error would name buttonDone.
        missingId: {
            id = R.id.bottom_layout;
            RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.buttonDone;
            ImageButton buttonDone = ViewBindings.findChildViewById(rootView, id);
            if (buttonDone == null) {
                break missingId;
            }

            id = R.id.buttonPickImage;
            ImageButton buttonPickImage = ViewBindings.findChildViewById(rootView, id);
            if (buttonPickImage == null) {
                break missingId;
            }

            id = R.id.buttonRotateLeft;
            ImageButton buttonRotateLeft = ViewBindings.findChildViewById(rootView, id);
            if (buttonRotateLeft == null) {
                break missingId;
            }

            id = R.id.cropImageView;
            CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
            if (cropImageView == null) {
                break missingId;
            }

            id = R.id.crop_toolbar;
            Toolbar cropToolbar = ViewBindings.findChildViewById(rootView, id);
            if (cropToolbar == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The layout's root must be a
            // RelativeLayout, or this cast throws ClassCastException.
            return new ActivityCropActivityBinding((RelativeLayout) rootView, bottomLayout,
                    buttonDone, buttonPickImage, buttonRotateLeft, cropImageView, cropToolbar);
        }
        // getResourceName turns the numeric id back into its package-qualified name, ending for
        // example in id/buttonDone, so the exception message points at the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
