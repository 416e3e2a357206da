/*
 * Gives typed access to five child views of R.layout.dialogmain, whose root must be a
 * RelativeLayout. The inflate overloads inflate that layout and pass the result to bind. bind
 * looks up each view by id and builds the binding only when all are present; otherwise it throws,
 * naming the first id that is absent.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.R;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.rating.RotationRatingBar;

public final class DialogmainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCacncel;

  @NonNull
  public final TextView btnSubmit;

  /**
   * Found by id among the root's descendants only, so it is a different view from the one getRoot
   * returns, even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ImageView ratingFace;

  @NonNull
  public final RotationRatingBar rotationratingbarMain;

  /**
   * Private: only bind creates instances, once all five views are known to be non-null.
   */
  private DialogmainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnCacncel,
      @NonNull TextView btnSubmit, @NonNull RelativeLayout main, @NonNull ImageView ratingFace,
      @NonNull RotationRatingBar rotationratingbarMain) {
    this.rootView = rootView;
    this.btnCacncel = btnCacncel;
    this.btnSubmit = btnSubmit;
    this.main = main;
    this.ratingFace = ratingFace;
    this.rotationratingbarMain = rotationratingbarMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogmainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogmainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the dialogmain view itself rather than parent;
    // attaching, when requested, is done separately below.
    View root = inflater.inflate(R.layout.dialogmain, parent, false);
    // Passing true for attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogmainBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to the error below.
    int id;
    // The checks run btnCacncel, btnSubmit, main, ratingFace, rotationratingbar_main; if both main
    // and ratingFace are absent, only main is reported.
    missingId: {
      id = R.id.btnCacncel;
      ImageView btnCacncel = ViewBindings.findChildViewById(rootView, id);
      if (btnCacncel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.main;
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.ratingFace;
      ImageView ratingFace = ViewBindings.findChildViewById(rootView, id);
      if (ratingFace == null) {
        break missingId;
      }

      id = R.id.rotationratingbar_main;
      RotationRatingBar rotationratingbarMain = ViewBindings.findChildViewById(rootView, id);
      if (rotationratingbarMain == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // rather than the missing-view error.
      return new DialogmainBinding((RelativeLayout) rootView, btnCacncel, btnSubmit, main,
          ratingFace, rotationratingbarMain);
    }
    // id is left at the constant whose lookup returned null, so its resource name identifies
    // exactly the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
