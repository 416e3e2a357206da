/*
 * Inflates or wraps the permissions_dialog layout, whose root must be a LinearLayout, and exposes
 * three TextViews: continue1, dialogtext and notnow. Each inflate overload ends in bind, which
 * finds every child by id before building the object. The first child not found stops the lookup
 * and becomes the subject of a NullPointerException.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.R;

public final class PermissionsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView continue1;

  @NonNull
  public final TextView dialogtext;

  @NonNull
  public final TextView notnow;

  /**
   * Private; bind is the only caller, and it passes views already checked for null.
   */
  private PermissionsDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView continue1,
      @NonNull TextView dialogtext, @NonNull TextView notnow) {
    this.rootView = rootView;
    this.continue1 = continue1;
    this.dialogtext = dialogtext;
    this.notnow = notnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches. Attaching happens in the
    // branch below, so bind sees the layout root either way.
    View root = inflater.inflate(R.layout.permissions_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionsDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be named in the error
    int id;
    // Lookups go continue1, then dialogtext, then notnow. For example, if dialogtext and notnow
    // are both absent, the error names only dialogtext, because the break comes before notnow is
    // searched.
    missingId: {
      id = R.id.continue1;
      TextView continue1 = ViewBindings.findChildViewById(rootView, id);
      if (continue1 == null) {
        break missingId;
      }

      id = R.id.dialogtext;
      TextView dialogtext = ViewBindings.findChildViewById(rootView, id);
      if (dialogtext == null) {
        break missingId;
      }

      id = R.id.notnow;
      TextView notnow = ViewBindings.findChildViewById(rootView, id);
      if (notnow == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all three children are found, so a wrong root
      // type fails here with ClassCastException.
      return new PermissionsDialogBinding((LinearLayout) rootView, continue1, dialogtext, notnow);
    }
    // Reports the first missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
