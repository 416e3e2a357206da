/*
 * Gives typed access to seven child views of R.layout.dowload_adapter_item, whose root must be a
 * LinearLayout. Construction always passes through bind, either directly on an existing view or
 * after an inflate overload inflates the layout. bind checks every id in turn, and only a complete
 * set reaches the private constructor. Three ids are shared with DowloadAdapterItem2Binding;
 * because R.id constants are project-wide, the same constant is resolved within whichever tree is
 * passed in.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.R;

public final class DowloadAdapterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView dText;

  @NonNull
  public final ImageButton downloadSymbol;

  @NonNull
  public final ImageView ivSmallThemeImage2;

  /**
   * Looked up separately from progressbar; each is searched from the root, whatever their nesting
   * in the layout.
   */
  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Private; bind is the only caller, after all seven lookups have returned views.
   */
  private DowloadAdapterItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView background,
      @NonNull CardView cardView2, @NonNull CardView dText, @NonNull ImageButton downloadSymbol,
      @NonNull ImageView ivSmallThemeImage2, @NonNull RelativeLayout progressLayout,
      @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.background = background;
    this.cardView2 = cardView2;
    this.dText = dText;
    this.downloadSymbol = downloadSymbol;
    this.ivSmallThemeImage2 = ivSmallThemeImage2;
    this.progressLayout = progressLayout;
    this.progressbar = progressbar;
  }

  /**
   * Returns the LinearLayout that bind was given, the top of the item's view tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DowloadAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DowloadAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root; when attachToParent is true the
    // root is then added with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dowload_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DowloadAdapterItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to the error below.
    int id;
    // The order is background, card_view2, d_text, download_symbol, ivSmallThemeImage2,
    // progress_layout, progressbar; with both progress_layout and progressbar absent, the error
    // names progress_layout.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.card_view2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.d_text;
      CardView dText = ViewBindings.findChildViewById(rootView, id);
      if (dText == null) {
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

      id = R.id.progress_layout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DowloadAdapterItemBinding((LinearLayout) rootView, background, cardView2, dText,
          downloadSymbol, ivSmallThemeImage2, progressLayout, progressbar);
    }
    // For example, when progressbar is the first absent view, the NullPointerException message
    // ends in ":id/progressbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
