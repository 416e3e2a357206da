/*
 * Inflates the bg_grid layout and exposes its RelativeLayout root plus four child views, an ad
 * container, a banner FrameLayout, a RecyclerView and a toolbar, as final fields. Both inflate
 * overloads end in bind, which looks each child up by id and either builds the binding once all
 * are found or throws naming the first missing id. Every field is set once in the private
 * constructor, so a binding always refers to one inflated view tree.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.R;

public final class BgGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLay;

  @NonNull
  public final FrameLayout addBannerlayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbarFrames;

  private BgGridBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adLay,
      @NonNull FrameLayout addBannerlayout, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbarFrames) {
    this.rootView = rootView;
    this.adLay = adLay;
    this.addBannerlayout = addBannerlayout;
    this.recyclerView = recyclerView;
    this.toolbarFrames = toolbarFrames;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater take layout params from
    // parent without adding the view. Adding then happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.bg_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgGridBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it still holds the id that failed. The
    // checks stop at the first missing view.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_frames;
      Toolbar toolbarFrames = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFrames == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout, and any other root type raises
      // ClassCastException here.
      return new BgGridBinding((RelativeLayout) rootView, adLay, addBannerlayout, recyclerView,
          toolbarFrames);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
