/*
 * Gives typed access to four child views of R.layout.dowload_adapter_item2 beneath a
 * RelativeLayout root. Both inflate overloads end in bind, which finds each view by id, stops at
 * the first one missing and throws with its resource name, and otherwise passes all four to the
 * private constructor. The ids card_view2, download_symbol and ivSmallThemeImage2 are the same
 * R.id constants that DowloadAdapterItemBinding looks up in its own layout.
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

public final class DowloadAdapterItem2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ImageButton downloadSymbol;

  @NonNull
  public final ImageView ivSmallThemeImage2;

  @NonNull
  public final ImageButton selection;

  /**
   * Called only from bind, with views already checked to be non-null.
   */
  private DowloadAdapterItem2Binding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView2, @NonNull ImageButton downloadSymbol,
      @NonNull ImageView ivSmallThemeImage2, @NonNull ImageButton selection) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.downloadSymbol = downloadSymbol;
    this.ivSmallThemeImage2 = ivSmallThemeImage2;
    this.selection = selection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DowloadAdapterItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no parent-derived LayoutParams until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DowloadAdapterItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item's own root, which bind needs, not
    // parent.
    View root = inflater.inflate(R.layout.dowload_adapter_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DowloadAdapterItem2Binding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to the error below.
    int id;
    // On failure id keeps the failed constant; for example, a layout missing download_symbol
    // reports it even if selection is also missing, because selection is checked later.
    missingId: {
      id = R.id.card_view2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.download_symbol;
      ImageButton downloadSymbol = ViewBindings.findChildViewById(rootView, id);
      if (downloadSymbol == null) {
        break missingId;
      }

      id = R.id.ivSmallThemeImage2;
      ImageView ivSmallThemeImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallThemeImage2 == null) {
        break missingId;
      }

      id = R.id.selection;
      ImageButton selection = ViewBindings.findChildViewById(rootView, id);
      if (selection == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; otherwise ClassCastException is thrown instead of
      // the missing-view error.
      return new DowloadAdapterItem2Binding((RelativeLayout) rootView, cardView2, downloadSymbol,
          ivSmallThemeImage2, selection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
