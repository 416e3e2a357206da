/*
 * Gives typed access to the views of the imageviewer layout: a RelativeLayout root holding, among
 * others, an androidx Toolbar, an ImageView, two FrameLayouts and two pairs made of a LinearLayout
 * and an ImageButton. inflate builds the view tree from R.layout.imageviewer and hands it to bind.
 * bind resolves eleven IDs one after another and passes the found views, in constructor order, to
 * the private constructor, which only stores them. A lookup that returns null ends binding at once
 * with an exception naming the missing ID, so an instance exists only when every field is set.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.R;

public final class ImageviewerBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete RelativeLayout type. It is the view bind received rather
   * than a separate lookup, so it has no ID check of its own.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLay;

  @NonNull
  public final FrameLayout addBannerlayout;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final Toolbar imgToolbar;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final LinearLayout options;

  @NonNull
  public final FrameLayout popupAdplaceholder;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final ImageView viweImage;

  /**
   * Private and limited to assigning fields, so every instance passes through the null checks in
   * bind first.
   */
  private ImageviewerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adLay,
      @NonNull FrameLayout addBannerlayout, @NonNull LinearLayout delete,
      @NonNull ImageButton deleteButton, @NonNull Toolbar imgToolbar,
      @NonNull RelativeLayout layoutContainer, @NonNull LinearLayout options,
      @NonNull FrameLayout popupAdplaceholder, @NonNull LinearLayout share,
      @NonNull ImageButton shareButton, @NonNull ImageView viweImage) {
    this.rootView = rootView;
    this.adLay = adLay;
    this.addBannerlayout = addBannerlayout;
    this.delete = delete;
    this.deleteButton = deleteButton;
    this.imgToolbar = imgToolbar;
    this.layoutContainer = layoutContainer;
    this.options = options;
    this.popupAdplaceholder = popupAdplaceholder;
    this.share = share;
    this.shareButton = shareButton;
    this.viweImage = viweImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageviewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater returns the parent
    // rather than the inflated root that bind needs. Attaching is done separately below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.imageviewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageviewerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order and stop at the first null. Because id is assigned before
    // each search, it still names the failing view when control leaves the block.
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

      id = R.id.delete;
      LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.img_toolbar;
      // The view with this ID must be an androidx.appcompat Toolbar. A platform
      // android.widget.Toolbar is a different class and would fail the cast on assignment.
      Toolbar imgToolbar = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbar == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      RelativeLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.options;
      LinearLayout options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.popup_adplaceholder;
      FrameLayout popupAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (popupAdplaceholder == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.viwe_image;
      ImageView viweImage = ViewBindings.findChildViewById(rootView, id);
      if (viweImage == null) {
        break missingId;
      }

      // Reached only once all eleven views are found. Several arguments share a type, such as the
      // two ImageButtons and the two FrameLayouts, so their order must match the constructor's
      // parameters exactly.
      return new ImageviewerBinding((RelativeLayout) rootView, adLay, addBannerlayout, delete,
          deleteButton, imgToolbar, layoutContainer, options, popupAdplaceholder, share,
          shareButton, viweImage);
    }
    // getResourceName gives the package-qualified name of the failing ID for the message, and the
    // exception is thrown instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
