/*
 * Inflates the cropimage layout, whose ConstraintLayout root holds a CropImageView named header, a
 * toolbar, a LinearLayout of buttons and three CardViews for discard, rotateLeft and save. The
 * inflate overloads hand the new tree to bind. bind resolves the six children in a fixed order and
 * constructs the binding only when all are present. Otherwise it throws with the resource name of
 * the first id it could not find. Callers reach the views through the public final fields and the
 * root through getRoot.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.R;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.crop.CropImageView;

public final class CropimageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final Toolbar cropToolbar;

  @NonNull
  public final CardView discard;

  @NonNull
  public final CropImageView header;

  @NonNull
  public final CardView rotateLeft;

  @NonNull
  public final CardView save;

  private CropimageBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout buttons,
      @NonNull Toolbar cropToolbar, @NonNull CardView discard, @NonNull CropImageView header,
      @NonNull CardView rotateLeft, @NonNull CardView save) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.cropToolbar = cropToolbar;
    this.discard = discard;
    this.header = header;
    this.rotateLeft = rotateLeft;
    this.save = save;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropimageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated root rather than the parent, and
    // addView below runs at most once.
    View root = inflater.inflate(R.layout.cropimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropimageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order buttons, crop_toolbar, discard, header, rotateLeft, save. For
    // example, if both discard and save are absent, the block stops at discard and the message
    // names discard.
    missingId: {
      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.crop_toolbar;
      Toolbar cropToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cropToolbar == null) {
        break missingId;
      }

      id = R.id.discard;
      CardView discard = ViewBindings.findChildViewById(rootView, id);
      if (discard == null) {
        break missingId;
      }

      id = R.id.header;
      // The found view is assigned straight to CropImageView, so a view with this id of another
      // class fails with ClassCastException rather than with the missing-view error.
      CropImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rotateLeft;
      CardView rotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (rotateLeft == null) {
        break missingId;
      }

      id = R.id.save;
      CardView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new CropimageBinding((ConstraintLayout) rootView, buttons, cropToolbar, discard, header,
          rotateLeft, save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
