/*
 * Inflates the custom_dialog_completed layout and binds a TextView plus two CardViews, used as
 * positive and negative buttons, under a RelativeLayout root. The inflate methods create the view
 * tree, optionally add it to a parent and pass it to bind. bind resolves dialouge_text,
 * negative_button and positive_button in that order and builds the binding only when all three
 * exist. A missing child causes a NullPointerException that carries that child's resource name,
 * instead of leaving a null field.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.R;

public final class CustomDialogCompletedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialougeText;

  @NonNull
  public final CardView negativeButton;

  @NonNull
  public final CardView positiveButton;

  private CustomDialogCompletedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialougeText, @NonNull CardView negativeButton,
      @NonNull CardView positiveButton) {
    this.rootView = rootView;
    this.dialougeText = dialougeText;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogCompletedBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error path. Success
    // returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.dialouge_text;
      TextView dialougeText = ViewBindings.findChildViewById(rootView, id);
      if (dialougeText == null) {
        break missingId;
      }

      id = R.id.negative_button;
      CardView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      CardView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new CustomDialogCompletedBinding((RelativeLayout) rootView, dialougeText,
          negativeButton, positiveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
