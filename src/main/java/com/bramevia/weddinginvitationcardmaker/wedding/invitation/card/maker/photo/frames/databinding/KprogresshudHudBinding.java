/*
 * Inflates or wraps the kprogresshud_hud layout and keeps typed references to its root and three
 * child views. The inflate overloads build the view tree and pass it to bind; bind can also be
 * called directly on a tree that already exists. bind looks up each child by id and throws if any
 * one is absent, so a returned object always has every field set.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.KprogressHUD.BackgroundLayout;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.R;

/**
 * Instances come only from bind, which passes the same root object as both rootView and
 * background.
 */
public final class KprogresshudHudBinding implements ViewBinding {
  @NonNull
  private final BackgroundLayout rootView;

  /**
   * Same object as rootView: bind casts the root once and passes it for both parameters.
   */
  @NonNull
  public final BackgroundLayout background;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView detailsLabel;

  @NonNull
  public final TextView label;

  private KprogresshudHudBinding(@NonNull BackgroundLayout rootView,
      @NonNull BackgroundLayout background, @NonNull FrameLayout container,
      @NonNull TextView detailsLabel, @NonNull TextView label) {
    this.rootView = rootView;
    this.background = background;
    this.container = container;
    this.detailsLabel = detailsLabel;
    this.label = label;
  }

  @Override
  @NonNull
  public BackgroundLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KprogresshudHudBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KprogresshudHudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false still lets the parent supply layout params.
    // The addView call below does the attaching, so bind always gets the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.kprogresshud_hud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KprogresshudHudBinding bind(@NonNull View rootView) {
    // The root must itself be a BackgroundLayout, or this cast throws ClassCastException before
    // any child lookup.
    BackgroundLayout background = (BackgroundLayout) rootView;

    // id holds the last looked-up view id so a missing one can be named in the error
    int id;
    // Lookups run in a fixed order: container, then details_label, then label. The first null
    // breaks out with id still naming that view, so only the first missing view is reported.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.details_label;
      TextView detailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailsLabel == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new KprogresshudHudBinding((BackgroundLayout) rootView, background, container,
          detailsLabel, label);
    }
    // Converts the numeric id to its full resource name, in the form package:id/label, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
