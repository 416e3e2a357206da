/*
 * Inflates or wraps the ratefeedback layout, whose root must be a LinearLayout, and holds its two
 * Buttons and its EditText. Both inflate overloads end in bind. bind finds buttonOk, cancel and
 * userreview in that order and throws for the first one missing, so callers never get a binding
 * with a null field.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.R;

public final class RatefeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final Button cancel;

  @NonNull
  public final EditText userreview;

  /**
   * Private; bind supplies views that have already passed their null checks.
   */
  private RatefeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button buttonOk,
      @NonNull Button cancel, @NonNull EditText userreview) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.cancel = cancel;
    this.userreview = userreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatefeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatefeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. Attaching, if requested, is done
    // below, so bind gets the root.
    View root = inflater.inflate(R.layout.ratefeedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatefeedbackBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be named in the error
    int id;
    // Order is buttonOk, cancel, userreview. If cancel is missing, userreview is never looked up
    // and the message names cancel.
    missingId: {
      id = R.id.buttonOk;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.userreview;
      // Typed as EditText, so a plain TextView with id userreview would fail the cast before the
      // null check.
      EditText userreview = ViewBindings.findChildViewById(rootView, id);
      if (userreview == null) {
        break missingId;
      }

      // All three children exist at this point; the LinearLayout cast on the root is the final
      // check.
      return new RatefeedbackBinding((LinearLayout) rootView, buttonOk, cancel, userreview);
    }
    // Names the missing view by its full resource name instead of the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
