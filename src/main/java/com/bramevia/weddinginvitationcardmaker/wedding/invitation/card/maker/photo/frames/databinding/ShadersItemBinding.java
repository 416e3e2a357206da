/*
 * Inflates or wraps the shaders_item layout and holds its RelativeLayout root, a CardView, two
 * ImageViews and an ImageButton. The inflate overloads build the tree and forward it to bind. bind
 * finds item_card, iv_recycle, iv_recycle2 and selection in that order and creates the object only
 * when all four are present. The first missing id ends the search and is reported in a
 * NullPointerException.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.R;

public final class ShadersItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView itemCard;

  /**
   * ivRecycle and ivRecycle2 share a type but come from different ids, iv_recycle and iv_recycle2.
   */
  @NonNull
  public final ImageView ivRecycle;

  @NonNull
  public final ImageView ivRecycle2;

  @NonNull
  public final ImageButton selection;

  /**
   * Private and called only from bind. ivRecycle and ivRecycle2 have the same type, so swapping
   * them at the call would compile silently.
   */
  private ShadersItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView itemCard,
      @NonNull ImageView ivRecycle, @NonNull ImageView ivRecycle2,
      @NonNull ImageButton selection) {
    this.rootView = rootView;
    this.itemCard = itemCard;
    this.ivRecycle = ivRecycle;
    this.ivRecycle2 = ivRecycle2;
    this.selection = selection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShadersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShadersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done explicitly below rather than by the inflater, so the view passed to bind
    // is the root and not the parent.
    View root = inflater.inflate(R.layout.shaders_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShadersItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be named in the error
    int id;
    // For example, if iv_recycle2 and selection are both missing, the break at iv_recycle2 leaves
    // id on that view, and selection is never searched.
    missingId: {
      id = R.id.item_card;
      CardView itemCard = ViewBindings.findChildViewById(rootView, id);
      if (itemCard == null) {
        break missingId;
      }

      id = R.id.iv_recycle;
      ImageView ivRecycle = ViewBindings.findChildViewById(rootView, id);
      if (ivRecycle == null) {
        break missingId;
      }

      id = R.id.iv_recycle2;
      ImageView ivRecycle2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRecycle2 == null) {
        break missingId;
      }

      id = R.id.selection;
      // Must be an ImageButton; a view of another class with id selection fails the cast before
      // the null check.
      ImageButton selection = ViewBindings.findChildViewById(rootView, id);
      if (selection == null) {
        break missingId;
      }

      // All four children were found; the RelativeLayout cast on the root is the last thing that
      // can fail.
      return new ShadersItemBinding((RelativeLayout) rootView, itemCard, ivRecycle, ivRecycle2,
          selection);
    }
    // Gives the first missing view's full package:id/name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
