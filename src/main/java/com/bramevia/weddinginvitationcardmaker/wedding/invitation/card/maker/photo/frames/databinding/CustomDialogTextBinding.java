/*
 * Inflates the custom_dialog_text layout and binds an EditText and two CardViews, donetext_button
 * and donecancel_button, under a RelativeLayout root. Both inflate overloads finish in bind, which
 * finds the children in a fixed order and returns a binding only when all three exist. If one is
 * missing, bind throws with the resource name of the first absent id. The fields are final and
 * public, so callers read the dialog's input and buttons directly from the binding.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.R;

public final class CustomDialogTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView donecancelButton;

  @NonNull
  public final CardView donetextButton;

  @NonNull
  public final EditText edittextDialog;

  /**
   * Only bind calls this, after checking each view for null.
   */
  private CustomDialogTextBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView donecancelButton, @NonNull CardView donetextButton,
      @NonNull EditText edittextDialog) {
    this.rootView = rootView;
    this.donecancelButton = donecancelButton;
    this.donetextButton = donetextButton;
    this.edittextDialog = edittextDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogTextBinding bind(@NonNull View rootView) {
    int id;
    // Order here decides which id the error reports. If donetext_button and edittext_dialog are
    // both missing, the message names donetext_button.
    missingId: {
      id = R.id.donecancel_button;
      CardView donecancelButton = ViewBindings.findChildViewById(rootView, id);
      if (donecancelButton == null) {
        break missingId;
      }

      id = R.id.donetext_button;
      CardView donetextButton = ViewBindings.findChildViewById(rootView, id);
      if (donetextButton == null) {
        break missingId;
      }

      id = R.id.edittext_dialog;
      EditText edittextDialog = ViewBindings.findChildViewById(rootView, id);
      if (edittextDialog == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which fails with ClassCastException if the layout's
      // root has another type.
      return new CustomDialogTextBinding((RelativeLayout) rootView, donecancelButton, donetextButton,
          edittextDialog);
    }
    // id still holds the lookup that failed, so its name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
