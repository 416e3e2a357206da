/*
 * Binds the views of the activity_launch layout to fifteen typed public fields plus a private
 * root. An inflate overload creates the tree and hands it to bind, or bind can wrap a root
 * inflated elsewhere. bind looks up each required child in a fixed order, throws on the first one
 * that is absent, and otherwise returns an instance whose final fields all point into that one
 * tree.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.R;

public final class ActivityLaunchBinding implements ViewBinding {
    /**
     * The very view given to bind, cast to RelativeLayout, and returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView adHint;

    @NonNull
    public final RelativeLayout adLay;

    @NonNull
    public final FrameLayout addBannerlayout;

    /**
     * Like every field here, it is only a reference; this class sets no image, text or click
     * handling on any view.
     */
    @NonNull
    public final ImageView addimage;

    @NonNull
    public final RelativeLayout lMore;

    @NonNull
    public final RelativeLayout lRate;

    @NonNull
    public final RelativeLayout lShare;

    @NonNull
    public final RelativeLayout layoutContainer;

    @NonNull
    public final ImageView popUpImageView;

    @NonNull
    public final FrameLayout popupAdplaceholder;

    @NonNull
    public final LinearLayout popupButton;

    @NonNull
    public final RelativeLayout rl1;

    @NonNull
    public final RelativeLayout rl2;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    /**
     * Private so that only bind creates instances. The parameters follow the same order as the
     * lookups in bind.
     */
    private ActivityLaunchBinding(@NonNull RelativeLayout rootView, @NonNull TextView adHint,
            @NonNull RelativeLayout adLay, @NonNull FrameLayout addBannerlayout,
            @NonNull ImageView addimage, @NonNull RelativeLayout lMore,
            @NonNull RelativeLayout lRate, @NonNull RelativeLayout lShare,
            @NonNull RelativeLayout layoutContainer, @NonNull ImageView popUpImageView,
            @NonNull FrameLayout popupAdplaceholder, @NonNull LinearLayout popupButton,
            @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull TextView tv1,
            @NonNull TextView tv2) {
        this.rootView = rootView;
        this.adHint = adHint;
        this.adLay = adLay;
        this.addBannerlayout = addBannerlayout;
        this.addimage = addimage;
        this.lMore = lMore;
        this.lRate = lRate;
        this.lShare = lShare;
        this.layoutContainer = layoutContainer;
        this.popUpImageView = popUpImageView;
        this.popupAdplaceholder = popupAdplaceholder;
        this.popupButton = popupButton;
        this.rl1 = rl1;
        this.rl2 = rl2;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no container layout parameters are applied and the root stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false while still passing parent lets the inflater derive layout
        // parameters, and the attach is then performed explicitly. attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.activity_launch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLaunchBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; a missing one breaks out with its id.
        int id;
        // Labeled block: every failed lookup breaks out with id still set to its own value, and
        // the code after the block reports it.
        missingId: {
            // findChildViewById searches below the root and excludes the root itself, so ad_hint
            // must sit inside the tree.
            id = R.id.ad_hint;
            TextView adHint = ViewBindings.findChildViewById(rootView, id);
            if (adHint == null) {
                break missingId;
            }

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

            id = R.id.addimage;
            ImageView addimage = ViewBindings.findChildViewById(rootView, id);
            if (addimage == null) {
                break missingId;
            }

            id = R.id.l_more;
            RelativeLayout lMore = ViewBindings.findChildViewById(rootView, id);
            if (lMore == null) {
                break missingId;
            }

            id = R.id.l_rate;
            RelativeLayout lRate = ViewBindings.findChildViewById(rootView, id);
            if (lRate == null) {
                break missingId;
            }

            id = R.id.l_share;
            RelativeLayout lShare = ViewBindings.findChildViewById(rootView, id);
            if (lShare == null) {
                break missingId;
            }

            id = R.id.layoutContainer;
            RelativeLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutContainer == null) {
                break missingId;
            }

            // Because checks stop at the first failure, a layout lacking both popUpImageView and
            // tv2 reports only popUpImageView; the missing tv2 shows up only after the first is
            // restored.
            id = R.id.popUpImageView;
            ImageView popUpImageView = ViewBindings.findChildViewById(rootView, id);
            if (popUpImageView == null) {
                break missingId;
            }

            id = R.id.popup_adplaceholder;
            FrameLayout popupAdplaceholder = ViewBindings.findChildViewById(rootView, id);
            if (popupAdplaceholder == null) {
                break missingId;
            }

            id = R.id.popupButton;
            LinearLayout popupButton = ViewBindings.findChildViewById(rootView, id);
            if (popupButton == null) {
                break missingId;
            }

            // Several ids here share widget types, and each lookup's result is cast to its
            // declared type. A view under one of these ids with another class throws
            // ClassCastException rather than the missing-view error.
            id = R.id.rl1;
            RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
            if (rl1 == null) {
                break missingId;
            }

            id = R.id.rl2;
            RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
            if (rl2 == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            // Runs only after all fifteen lookups succeed. The layout root must be a
            // RelativeLayout, or this cast throws.
            return new ActivityLaunchBinding((RelativeLayout) rootView, adHint, adLay,
                    addBannerlayout, addimage, lMore, lRate, lShare, layoutContainer, popUpImageView,
                    popupAdplaceholder, popupButton, rl1, rl2, tv1, tv2);
        }
        // The id is turned into its package-qualified resource name, for example one ending in
        // id/l_share, so the NullPointerException says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
