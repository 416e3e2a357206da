/*
 * Inflates or wraps the recycle_layout_text layout, a LinearLayout root holding one TextView
 * exposed as effectText. Both inflate overloads pass the new tree to bind, the only method that
 * finds the child. bind throws a NullPointerException naming effect_text if the child is absent,
 * so a returned binding always holds both views.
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

public final class RecycleLayoutTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView effectText;

  /**
   * Private; the only caller is bind, after effect_text was found.
   */
  private RecycleLayoutTextBinding(@NonNull LinearLayout rootView, @NonNull TextView effectText) {
    this.rootView = rootView;
    this.effectText = effectText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleLayoutTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleLayoutTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater. The root is attached below instead, so bind
    // is always handed the layout root.
    View root = inflater.inflate(R.layout.recycle_layout_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleLayoutTextBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be named in the error
    int id;
    missingId: {
      // The single required child; a null result skips construction and goes straight to the error
      // path.
      id = R.id.effect_text;
      TextView effectText = ViewBindings.findChildViewById(rootView, id);
      if (effectText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the child lookup
      // succeeded.
      return new RecycleLayoutTextBinding((LinearLayout) rootView, effectText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
