/*
 * Inflates the bg_recycle layout and binds its one ImageView, iv_recycle, together with the
 * RelativeLayout root. Inflation, optional attaching to a parent and binding run in that order.
 * bind throws a NullPointerException naming iv_recycle if the image is absent.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.R;

public final class BgRecycleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRecycle;

  private BgRecycleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRecycle) {
    this.rootView = rootView;
    this.ivRecycle = ivRecycle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bg_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgRecycleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_recycle;
      // findChildViewById searches below rootView, so the root itself is not matched even if it
      // carries this id.
      ImageView ivRecycle = ViewBindings.findChildViewById(rootView, id);
      if (ivRecycle == null) {
        break missingId;
      }

      // Reached only when the image was found, so the @NonNull field is never null.
      return new BgRecycleBinding((RelativeLayout) rootView, ivRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
