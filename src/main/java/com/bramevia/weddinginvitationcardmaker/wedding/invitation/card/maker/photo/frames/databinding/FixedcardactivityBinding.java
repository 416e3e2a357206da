/*
 * Wraps the inflated fixedcardactivity layout in an object that holds its root RelativeLayout and
 * one typed reference for each child view that has an ID, so callers can use fields instead of
 * repeated findViewById calls. Callers get an instance from one of the inflate overloads, which
 * inflate the layout and pass the root to bind. They can also call bind directly on a view tree
 * they already have. bind looks up every required child in a fixed order and builds the object
 * only once all of them are found. The first missing ID stops the lookups and raises an exception
 * that names that ID, and every field of the finished binding is final.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.ColorSeekBar;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.R;

public final class FixedcardactivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, this is the same view that was passed to bind, cast
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is named from its layout ID in camel case, so add_bg_layout becomes
   * addBgLayout. None is ever null after construction, because bind will not build the object
   * while any lookup has failed.
   */
  @NonNull
  public final LinearLayout addBgLayout;

  @NonNull
  public final LinearLayout addImage;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final ImageButton backgroundClose;

  @NonNull
  public final LinearLayout backgrounds;

  @NonNull
  public final RelativeLayout backgroundsLayout;

  @NonNull
  public final RecyclerView backgroundsRecycler;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView card;

  @NonNull
  public final LinearLayout color;

  @NonNull
  public final RadioButton colorAll;

  @NonNull
  public final ImageButton colorClose;

  @NonNull
  public final LinearLayout colorSeekbarLayout;

  @NonNull
  public final RadioButton colorSelected;

  @NonNull
  public final ColorSeekBar colorseekbar;

  @NonNull
  public final ImageButton decrease;

  @NonNull
  public final Button doneMain;

  @NonNull
  public final RadioButton fontAll;

  @NonNull
  public final RadioButton fontSelected;

  @NonNull
  public final LinearLayout fonts;

  @NonNull
  public final ImageButton fontsClose;

  @NonNull
  public final LinearLayout fontsLayout;

  @NonNull
  public final RecyclerView fontsRecycler;

  @NonNull
  public final ImageButton increase;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ImageView noOverlay;

  @NonNull
  public final LinearLayout overlay;

  @NonNull
  public final ImageButton overlayClose;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final RecyclerView overlayRecycler;

  @NonNull
  public final LinearLayout overlayRecyclerLayout;

  @NonNull
  public final LinearLayout seekbarLayout;

  @NonNull
  public final ImageButton showcard;

  @NonNull
  public final LinearLayout size;

  @NonNull
  public final RadioButton sizeAll;

  @NonNull
  public final ImageButton sizeClose;

  @NonNull
  public final RadioButton sizeSelected;

  @NonNull
  public final LinearLayout stickers;

  @NonNull
  public final RelativeLayout textLayout;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final SeekBar transparencySeekbar;

  @NonNull
  public final RelativeLayout txtStkrRel;

  @NonNull
  public final RelativeLayout visibleLayout;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null; it stores each argument in the field of the same name and does nothing else.
   */
  private FixedcardactivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addBgLayout, @NonNull LinearLayout addImage,
      @NonNull ImageButton back, @NonNull ImageButton backgroundClose,
      @NonNull LinearLayout backgrounds, @NonNull RelativeLayout backgroundsLayout,
      @NonNull RecyclerView backgroundsRecycler, @NonNull LinearLayout bottomLayout,
      @NonNull ImageView card, @NonNull LinearLayout color, @NonNull RadioButton colorAll,
      @NonNull ImageButton colorClose, @NonNull LinearLayout colorSeekbarLayout,
      @NonNull RadioButton colorSelected, @NonNull ColorSeekBar colorseekbar,
      @NonNull ImageButton decrease, @NonNull Button doneMain, @NonNull RadioButton fontAll,
      @NonNull RadioButton fontSelected, @NonNull LinearLayout fonts,
      @NonNull ImageButton fontsClose, @NonNull LinearLayout fontsLayout,
      @NonNull RecyclerView fontsRecycler, @NonNull ImageButton increase,
      @NonNull RelativeLayout mainLayout, @NonNull ImageView noOverlay,
      @NonNull LinearLayout overlay, @NonNull ImageButton overlayClose,
      @NonNull ImageView overlayImage, @NonNull RecyclerView overlayRecycler,
      @NonNull LinearLayout overlayRecyclerLayout, @NonNull LinearLayout seekbarLayout,
      @NonNull ImageButton showcard, @NonNull LinearLayout size, @NonNull RadioButton sizeAll,
      @NonNull ImageButton sizeClose, @NonNull RadioButton sizeSelected,
      @NonNull LinearLayout stickers, @NonNull RelativeLayout textLayout,
      @NonNull RelativeLayout toolbarLayout, @NonNull SeekBar transparencySeekbar,
      @NonNull RelativeLayout txtStkrRel, @NonNull RelativeLayout visibleLayout) {
    this.rootView = rootView;
    this.addBgLayout = addBgLayout;
    this.addImage = addImage;
    this.back = back;
    this.backgroundClose = backgroundClose;
    this.backgrounds = backgrounds;
    this.backgroundsLayout = backgroundsLayout;
    this.backgroundsRecycler = backgroundsRecycler;
    this.bottomLayout = bottomLayout;
    this.card = card;
    this.color = color;
    this.colorAll = colorAll;
    this.colorClose = colorClose;
    this.colorSeekbarLayout = colorSeekbarLayout;
    this.colorSelected = colorSelected;
    this.colorseekbar = colorseekbar;
    this.decrease = decrease;
    this.doneMain = doneMain;
    this.fontAll = fontAll;
    this.fontSelected = fontSelected;
    this.fonts = fonts;
    this.fontsClose = fontsClose;
    this.fontsLayout = fontsLayout;
    this.fontsRecycler = fontsRecycler;
    this.increase = increase;
    this.mainLayout = mainLayout;
    this.noOverlay = noOverlay;
    this.overlay = overlay;
    this.overlayClose = overlayClose;
    this.overlayImage = overlayImage;
    this.overlayRecycler = overlayRecycler;
    this.overlayRecyclerLayout = overlayRecyclerLayout;
    this.seekbarLayout = seekbarLayout;
    this.showcard = showcard;
    this.size = size;
    this.sizeAll = sizeAll;
    this.sizeClose = sizeClose;
    this.sizeSelected = sizeSelected;
    this.stickers = stickers;
    this.textLayout = textLayout;
    this.toolbarLayout = toolbarLayout;
    this.transparencySeekbar = transparencySeekbar;
    this.txtStkrRel = txtStkrRel;
    this.visibleLayout = visibleLayout;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to RelativeLayout, so callers get the
   * concrete layout type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): the layout is inflated with no parent, so the
   * root gets no LayoutParams from a container and is not attached anywhere.
   */
  @NonNull
  public static FixedcardactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A caller that passes attachToParent as true must also pass a non-null parent, because
   * parent.addView is then called on it; with false, parent may be null and is used only while
   * inflating.
   */
  @NonNull
  public static FixedcardactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false even when attaching, so LayoutInflater returns the layout's
    // own root rather than the parent, and bind needs that root. A non-null parent is still used
    // here to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.fixedcardactivity, parent, false);
    if (attachToParent) {
      // Adding the view by hand after inflation attaches it just as the inflater would, while root
      // keeps pointing at the inflated view.
      parent.addView(root);
    }
    // bind can throw if the inflated layout lacks one of the IDs, and by then the view has already
    // been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Works on a view tree inflated elsewhere as well. rootView must be a RelativeLayout whose
   * descendants include every ID looked up below, each on a view of the matching class.
   */
  @NonNull
  public static FixedcardactivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // The labeled block is a single exit for every failed lookup: a break skips the remaining
    // lookups and the constructor call and lands on the error path after the block. The label
    // shares its name with the String declared later, which Java allows because labels and
    // variables live in separate namespaces.
    missingId: {
      // Each step assigns id before searching, which lets the error path report exactly which view
      // was not found.
      id = R.id.add_bg_layout;
      // findChildViewById is generic in its return type, so the result is cast to the declared
      // local type on assignment. A view that has this ID but is of another class fails with a
      // ClassCastException, not a null.
      LinearLayout addBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (addBgLayout == null) {
        break missingId;
      }

      id = R.id.add_image;
      LinearLayout addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.background_close;
      ImageButton backgroundClose = ViewBindings.findChildViewById(rootView, id);
      if (backgroundClose == null) {
        break missingId;
      }

      id = R.id.backgrounds;
      LinearLayout backgrounds = ViewBindings.findChildViewById(rootView, id);
      if (backgrounds == null) {
        break missingId;
      }

      id = R.id.backgrounds_layout;
      RelativeLayout backgroundsLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundsLayout == null) {
        break missingId;
      }

      id = R.id.backgrounds_recycler;
      RecyclerView backgroundsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (backgroundsRecycler == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Lookups run strictly in this order. If the card view were absent, the eight earlier
      // lookups from add_bg_layout through bottom_layout would succeed, id would be set to
      // R.id.card and this check would break. None of the later lookups would run, and the
      // exception would name the card ID.
      id = R.id.card;
      ImageView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.color;
      LinearLayout color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.color_all;
      RadioButton colorAll = ViewBindings.findChildViewById(rootView, id);
      if (colorAll == null) {
        break missingId;
      }

      id = R.id.color_close;
      ImageButton colorClose = ViewBindings.findChildViewById(rootView, id);
      if (colorClose == null) {
        break missingId;
      }

      id = R.id.color_seekbar_layout;
      LinearLayout colorSeekbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorSeekbarLayout == null) {
        break missingId;
      }

      id = R.id.color_selected;
      RadioButton colorSelected = ViewBindings.findChildViewById(rootView, id);
      if (colorSelected == null) {
        break missingId;
      }

      id = R.id.colorseekbar;
      // The view with the colorseekbar ID must be a ColorSeekBar or a subclass of it for this
      // assignment to succeed.
      ColorSeekBar colorseekbar = ViewBindings.findChildViewById(rootView, id);
      if (colorseekbar == null) {
        break missingId;
      }

      id = R.id.decrease;
      ImageButton decrease = ViewBindings.findChildViewById(rootView, id);
      if (decrease == null) {
        break missingId;
      }

      id = R.id.done_main;
      Button doneMain = ViewBindings.findChildViewById(rootView, id);
      if (doneMain == null) {
        break missingId;
      }

      id = R.id.font_all;
      RadioButton fontAll = ViewBindings.findChildViewById(rootView, id);
      if (fontAll == null) {
        break missingId;
      }

      id = R.id.font_selected;
      RadioButton fontSelected = ViewBindings.findChildViewById(rootView, id);
      if (fontSelected == null) {
        break missingId;
      }

      id = R.id.fonts;
      LinearLayout fonts = ViewBindings.findChildViewById(rootView, id);
      if (fonts == null) {
        break missingId;
      }

      id = R.id.fonts_close;
      ImageButton fontsClose = ViewBindings.findChildViewById(rootView, id);
      if (fontsClose == null) {
        break missingId;
      }

      id = R.id.fonts_layout;
      LinearLayout fontsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fontsLayout == null) {
        break missingId;
      }

      id = R.id.fonts_recycler;
      RecyclerView fontsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fontsRecycler == null) {
        break missingId;
      }

      id = R.id.increase;
      ImageButton increase = ViewBindings.findChildViewById(rootView, id);
      if (increase == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.no_overlay;
      ImageView noOverlay = ViewBindings.findChildViewById(rootView, id);
      if (noOverlay == null) {
        break missingId;
      }

      id = R.id.overlay;
      LinearLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.overlay_close;
      ImageButton overlayClose = ViewBindings.findChildViewById(rootView, id);
      if (overlayClose == null) {
        break missingId;
      }

      id = R.id.overlay_image;
      ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = R.id.overlay_recycler;
      RecyclerView overlayRecycler = ViewBindings.findChildViewById(rootView, id);
      if (overlayRecycler == null) {
        break missingId;
      }

      id = R.id.overlay_recycler_layout;
      LinearLayout overlayRecyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayRecyclerLayout == null) {
        break missingId;
      }

      id = R.id.seekbar_layout;
      LinearLayout seekbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLayout == null) {
        break missingId;
      }

      id = R.id.showcard;
      ImageButton showcard = ViewBindings.findChildViewById(rootView, id);
      if (showcard == null) {
        break missingId;
      }

      id = R.id.size;
      LinearLayout size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.size_all;
      RadioButton sizeAll = ViewBindings.findChildViewById(rootView, id);
      if (sizeAll == null) {
        break missingId;
      }

      id = R.id.size_close;
      ImageButton sizeClose = ViewBindings.findChildViewById(rootView, id);
      if (sizeClose == null) {
        break missingId;
      }

      id = R.id.size_selected;
      RadioButton sizeSelected = ViewBindings.findChildViewById(rootView, id);
      if (sizeSelected == null) {
        break missingId;
      }

      id = R.id.stickers;
      LinearLayout stickers = ViewBindings.findChildViewById(rootView, id);
      if (stickers == null) {
        break missingId;
      }

      id = R.id.text_layout;
      RelativeLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.transparency_seekbar;
      SeekBar transparencySeekbar = ViewBindings.findChildViewById(rootView, id);
      if (transparencySeekbar == null) {
        break missingId;
      }

      id = R.id.txt_stkr_rel;
      RelativeLayout txtStkrRel = ViewBindings.findChildViewById(rootView, id);
      if (txtStkrRel == null) {
        break missingId;
      }

      id = R.id.visible_layout;
      RelativeLayout visibleLayout = ViewBindings.findChildViewById(rootView, id);
      if (visibleLayout == null) {
        break missingId;
      }

      // Reached only when all 43 child lookups have returned non-null. The root cast throws
      // ClassCastException if the layout's root is not a RelativeLayout. Many arguments share a
      // type, so swapping two would still compile but would bind the wrong views; the order must
      // match the constructor's parameters.
      return new FixedcardactivityBinding((RelativeLayout) rootView, addBgLayout, addImage, back,
          backgroundClose, backgrounds, backgroundsLayout, backgroundsRecycler, bottomLayout, card,
          color, colorAll, colorClose, colorSeekbarLayout, colorSelected, colorseekbar, decrease,
          doneMain, fontAll, fontSelected, fonts, fontsClose, fontsLayout, fontsRecycler, increase,
          mainLayout, noOverlay, overlay, overlayClose, overlayImage, overlayRecycler,
          overlayRecyclerLayout, seekbarLayout, showcard, size, sizeAll, sizeClose, sizeSelected,
          stickers, textLayout, toolbarLayout, transparencySeekbar, txtStkrRel, visibleLayout);
    }
    // Turns the numeric ID into its full resource name, of the form package:id/name, so the
    // message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view would otherwise leave a @NonNull field null, so nothing is returned and
    // callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
