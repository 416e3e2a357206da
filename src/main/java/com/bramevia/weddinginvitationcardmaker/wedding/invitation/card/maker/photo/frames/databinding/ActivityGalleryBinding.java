/*
 * Binds the views of the activity_gallery layout to six typed fields plus a private root. An
 * inflate overload builds the tree and passes it to bind, or a caller supplies an existing root to
 * bind. bind checks each required child in order and throws on the first missing one; otherwise it
 * returns an immutable instance whose getRoot yields the RelativeLayout root.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.R;

public final class ActivityGalleryBinding implements ViewBinding {
    /**
     * Same object bind received, cast to RelativeLayout; only getRoot exposes it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout adLay;

    @NonNull
    public final FrameLayout addBannerlayout;

    @NonNull
    public final ImageView noImages;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textempty;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private; instances come only from bind after every view has been found.
     */
    private ActivityGalleryBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adLay,
            @NonNull FrameLayout addBannerlayout, @NonNull ImageView noImages,
            @NonNull RecyclerView recyclerView, @NonNull TextView textempty,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.adLay = adLay;
        this.addBannerlayout = addBannerlayout;
        this.noImages = noImages;
        this.recyclerView = recyclerView;
        this.textempty = textempty;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so no container layout parameters are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attach is false lets the inflater size the root from the parent,
        // and the attach follows by hand. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGalleryBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; a missing one breaks out with its id.
        int id;
        // A break from this block keeps id set to the lookup that failed, and the code after it
        // reports that id.
        missingId: {
            id = R.id.ad_lay;
            RelativeLayout adLay = ViewBindings.findChildViewById(rootView, id);
            if (adLay == null) {
                break missingId;
            }

            id = R.id.add_bannerlayout;
            FrameLayout addBannerlayout = ViewBindings.findChildViewById(rootView, id);
            if (addBannerlayout == null) {
                break missingId;
            }

            id = R.id.no_images;
            // Each lookup's generic result is assigned to the declared widget type. A view with id
            // no_images that is not an ImageView would make bind throw ClassCastException instead
            // of the missing-view error.
            ImageView noImages = ViewBindings.findChildViewById(rootView, id);
            if (noImages == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.textempty;
            TextView textempty = ViewBindings.findChildViewById(rootView, id);
            if (textempty == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all six lookups are non-null. The layout root must be a
            // RelativeLayout, or this cast throws.
            return new ActivityGalleryBinding((RelativeLayout) rootView, adLay, addBannerlayout,
                    noImages, recyclerView, textempty, toolbar);
        }
        // Converts the id to its package-qualified name, such as one ending in id/recyclerView,
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
