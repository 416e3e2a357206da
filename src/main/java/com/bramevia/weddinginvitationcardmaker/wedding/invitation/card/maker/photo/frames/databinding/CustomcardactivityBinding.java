/*
 * Binds the views of the customcardactivity layout to typed final fields, so callers reach each
 * one without their own findViewById calls and casts. A caller gets an instance in one of two
 * ways: one of the inflate methods inflates R.layout.customcardactivity and passes the new root to
 * bind, or the caller calls bind directly on a view tree inflated elsewhere. bind looks up each
 * child view by ID in a fixed order. Only when every lookup succeeds does it pass them all, with
 * the root cast to RelativeLayout, to the private constructor. A missing view ends binding with a
 * NullPointerException that names that view's resource ID, so no instance is ever built with a
 * null field.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.ColorSeekBar;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.R;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewforstickers.StickerViewSticker;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.stickerviewfortext.StickerViewText;

/**
 * Holds references to views only and keeps no other state; it neither configures nor listens to
 * any view, so all behaviour for these widgets lives in the code that uses the binding.
 */
public final class CustomcardactivityBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the only private field, so callers reach
   * the root through getRoot while the child views are public.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addBgLayout;

  @NonNull
  public final LinearLayout addImage;

  @NonNull
  public final LinearLayout addText;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final LinearLayout backgrounds;

  @NonNull
  public final LinearLayout backgroundsLayout;

  @NonNull
  public final RecyclerView backgroundsRecycler;

  @NonNull
  public final HorizontalScrollView bottomLayout;

  @NonNull
  public final TextView candy;

  @NonNull
  public final ImageView card;

  @NonNull
  public final LinearLayout color;

  @NonNull
  public final ImageView colorBack;

  @NonNull
  public final Button doneMain;

  @NonNull
  public final LinearLayout font;

  @NonNull
  public final ImageView fontBack;

  @NonNull
  public final LinearLayout fontRecyclerLayout;

  @NonNull
  public final ImageView framesBack;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout message;

  @NonNull
  public final ImageButton multiGradient;

  @NonNull
  public final ImageButton multicolButton;

  @NonNull
  public final ImageView noOverlay;

  @NonNull
  public final RelativeLayout optionsLayout;

  @NonNull
  public final LinearLayout overlay;

  @NonNull
  public final ImageView overlayBack;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final RecyclerView overlayRecycler;

  @NonNull
  public final LinearLayout overlayRecyclerLayout;

  @NonNull
  public final ColorSeekBar previewTextcolor;

  @NonNull
  public final LinearLayout shader;

  @NonNull
  public final ImageView shadersBack;

  @NonNull
  public final RecyclerView shadersRecycler;

  @NonNull
  public final LinearLayout shadersRecyclerLayout;

  @NonNull
  public final LinearLayout shadow;

  @NonNull
  public final ImageView shadowBack;

  @NonNull
  public final SeekBar shadowIntencity;

  @NonNull
  public final SeekBar shadowX;

  @NonNull
  public final SeekBar shadowY;

  @NonNull
  public final ImageButton showcard;

  @NonNull
  public final LinearLayout stickers;

  /**
   * The two sticker fields hold view classes from the app's own packages; they are looked up and
   * stored exactly like the android.widget fields and get no special setup here.
   */
  @NonNull
  public final StickerViewSticker stickerviewStickers;

  @NonNull
  public final StickerViewText stickerviewText;

  @NonNull
  public final ImageView textBack;

  @NonNull
  public final LinearLayout textChanges;

  @NonNull
  public final LinearLayout textColorLayout;

  @NonNull
  public final ColorSeekBar textColorShadow;

  @NonNull
  public final RecyclerView textFontRecycler;

  @NonNull
  public final LinearLayout textMultiCol;

  @NonNull
  public final LinearLayout textMultiGradient;

  @NonNull
  public final LinearLayout textShadowLayout;

  @NonNull
  public final TextView texture;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final SeekBar transparencySeekbar;

  @NonNull
  public final RelativeLayout visibleLayout;

  @NonNull
  public final TextView wood;

  /**
   * Private, so bind is the only way to build an instance. Parameter order matches both the field
   * declarations and the argument list in bind, so adding or removing a view means changing the
   * field, this signature, the assignments and the bind call together.
   */
  private CustomcardactivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addBgLayout, @NonNull LinearLayout addImage,
      @NonNull LinearLayout addText, @NonNull ImageButton back,
      @NonNull LinearLayout backgrounds, @NonNull LinearLayout backgroundsLayout,
      @NonNull RecyclerView backgroundsRecycler, @NonNull HorizontalScrollView bottomLayout,
      @NonNull TextView candy, @NonNull ImageView card, @NonNull LinearLayout color,
      @NonNull ImageView colorBack, @NonNull Button doneMain, @NonNull LinearLayout font,
      @NonNull ImageView fontBack, @NonNull LinearLayout fontRecyclerLayout,
      @NonNull ImageView framesBack, @NonNull RelativeLayout mainLayout,
      @NonNull LinearLayout message, @NonNull ImageButton multiGradient,
      @NonNull ImageButton multicolButton, @NonNull ImageView noOverlay,
      @NonNull RelativeLayout optionsLayout, @NonNull LinearLayout overlay,
      @NonNull ImageView overlayBack, @NonNull ImageView overlayImage,
      @NonNull RecyclerView overlayRecycler, @NonNull LinearLayout overlayRecyclerLayout,
      @NonNull ColorSeekBar previewTextcolor, @NonNull LinearLayout shader,
      @NonNull ImageView shadersBack, @NonNull RecyclerView shadersRecycler,
      @NonNull LinearLayout shadersRecyclerLayout, @NonNull LinearLayout shadow,
      @NonNull ImageView shadowBack, @NonNull SeekBar shadowIntencity, @NonNull SeekBar shadowX,
      @NonNull SeekBar shadowY, @NonNull ImageButton showcard, @NonNull LinearLayout stickers,
      @NonNull StickerViewSticker stickerviewStickers, @NonNull StickerViewText stickerviewText,
      @NonNull ImageView textBack, @NonNull LinearLayout textChanges,
      @NonNull LinearLayout textColorLayout, @NonNull ColorSeekBar textColorShadow,
      @NonNull RecyclerView textFontRecycler, @NonNull LinearLayout textMultiCol,
      @NonNull LinearLayout textMultiGradient, @NonNull LinearLayout textShadowLayout,
      @NonNull TextView texture, @NonNull RelativeLayout toolbar,
      @NonNull SeekBar transparencySeekbar, @NonNull RelativeLayout visibleLayout,
      @NonNull TextView wood) {
    // Plain reference copies; no view is inspected, detached or changed here.
    this.rootView = rootView;
    this.addBgLayout = addBgLayout;
    this.addImage = addImage;
    this.addText = addText;
    this.back = back;
    this.backgrounds = backgrounds;
    this.backgroundsLayout = backgroundsLayout;
    this.backgroundsRecycler = backgroundsRecycler;
    this.bottomLayout = bottomLayout;
    this.candy = candy;
    this.card = card;
    this.color = color;
    this.colorBack = colorBack;
    this.doneMain = doneMain;
    this.font = font;
    this.fontBack = fontBack;
    this.fontRecyclerLayout = fontRecyclerLayout;
    this.framesBack = framesBack;
    this.mainLayout = mainLayout;
    this.message = message;
    this.multiGradient = multiGradient;
    this.multicolButton = multicolButton;
    this.noOverlay = noOverlay;
    this.optionsLayout = optionsLayout;
    this.overlay = overlay;
    this.overlayBack = overlayBack;
    this.overlayImage = overlayImage;
    this.overlayRecycler = overlayRecycler;
    this.overlayRecyclerLayout = overlayRecyclerLayout;
    this.previewTextcolor = previewTextcolor;
    this.shader = shader;
    this.shadersBack = shadersBack;
    this.shadersRecycler = shadersRecycler;
    this.shadersRecyclerLayout = shadersRecyclerLayout;
    this.shadow = shadow;
    this.shadowBack = shadowBack;
    this.shadowIntencity = shadowIntencity;
    this.shadowX = shadowX;
    this.shadowY = shadowY;
    this.showcard = showcard;
    this.stickers = stickers;
    this.stickerviewStickers = stickerviewStickers;
    this.stickerviewText = stickerviewText;
    this.textBack = textBack;
    this.textChanges = textChanges;
    this.textColorLayout = textColorLayout;
    this.textColorShadow = textColorShadow;
    this.textFontRecycler = textFontRecycler;
    this.textMultiCol = textMultiCol;
    this.textMultiGradient = textMultiGradient;
    this.textShadowLayout = textShadowLayout;
    this.texture = texture;
    this.toolbar = toolbar;
    this.transparencySeekbar = transparencySeekbar;
    this.visibleLayout = visibleLayout;
    this.wood = wood;
  }

  /**
   * Returns RelativeLayout rather than ViewBinding's View, which Java's covariant return types
   * allow, so callers that need the layout type need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach; with a null parent the inflater cannot
   * turn the root element's layout_ attributes into LayoutParams, so the root gets none from them.
   */
  @NonNull
  public static CustomcardactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws NullPointerException after inflation has already happened.
   */
  @NonNull
  public static CustomcardactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the new root itself; if the inflater attached
    // it, the call would return parent instead and bind would search the wrong tree. Passing
    // parent still lets the inflater build LayoutParams of the parent's type for the root.
    View root = inflater.inflate(R.layout.customcardactivity, parent, false);
    // Attaching by hand after inflation adds the root to parent just as the inflater's own attach
    // would, while root keeps pointing at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // With attachToParent true, the root is already inside parent when bind runs, so an exception
    // from bind leaves that view attached.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the IDs below, not only one produced by inflate.
   * rootView must also be a RelativeLayout; the cast at the end checks that only after every
   * lookup has passed.
   */
  @NonNull
  public static CustomcardactivityBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then holds that view's ID.
    int id;
    // Every lookup shares one failure path after the labeled block. Control can leave the block
    // only through a break, because its last statement returns, so the code after the block runs
    // only for a missing view.
    missingId: {
      // id is assigned before each lookup so that a break leaves it naming the view that failed.
      // For example, if add_bg_layout is found but add_image is absent, id becomes R.id.add_image,
      // the lookup gives null, the block is left, and the exception reports add_image's resource
      // name.
      id = R.id.add_bg_layout;
      // findChildViewById is generic, so the cast to LinearLayout happens at this assignment; a
      // view that has this ID but another class throws ClassCastException instead of taking the
      // missing-view path.
      LinearLayout addBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (addBgLayout == null) {
        break missingId;
      }

      id = R.id.add_image;
      LinearLayout addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.add_text;
      LinearLayout addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.backgrounds;
      LinearLayout backgrounds = ViewBindings.findChildViewById(rootView, id);
      if (backgrounds == null) {
        break missingId;
      }

      id = R.id.backgrounds_layout;
      LinearLayout backgroundsLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundsLayout == null) {
        break missingId;
      }

      id = R.id.backgrounds_recycler;
      RecyclerView backgroundsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (backgroundsRecycler == null) {
        break missingId;
      }

      // The field type here is HorizontalScrollView, so the bottom_layout element in the layout
      // must be that class or a subclass for the assignment to pass.
      id = R.id.bottom_layout;
      HorizontalScrollView bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.candy;
      TextView candy = ViewBindings.findChildViewById(rootView, id);
      if (candy == null) {
        break missingId;
      }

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

      id = R.id.color_back;
      ImageView colorBack = ViewBindings.findChildViewById(rootView, id);
      if (colorBack == null) {
        break missingId;
      }

      id = R.id.done_main;
      Button doneMain = ViewBindings.findChildViewById(rootView, id);
      if (doneMain == null) {
        break missingId;
      }

      id = R.id.font;
      LinearLayout font = ViewBindings.findChildViewById(rootView, id);
      if (font == null) {
        break missingId;
      }

      id = R.id.font_back;
      ImageView fontBack = ViewBindings.findChildViewById(rootView, id);
      if (fontBack == null) {
        break missingId;
      }

      id = R.id.font_recycler_layout;
      LinearLayout fontRecyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fontRecyclerLayout == null) {
        break missingId;
      }

      id = R.id.frames_back;
      ImageView framesBack = ViewBindings.findChildViewById(rootView, id);
      if (framesBack == null) {
        break missingId;
      }

      // Every later lookup repeats the same assign, find and check steps. Their order decides only
      // which view is reported when several are absent, not whether binding succeeds.
      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.message;
      LinearLayout message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.multi_gradient;
      ImageButton multiGradient = ViewBindings.findChildViewById(rootView, id);
      if (multiGradient == null) {
        break missingId;
      }

      id = R.id.multicol_button;
      ImageButton multicolButton = ViewBindings.findChildViewById(rootView, id);
      if (multicolButton == null) {
        break missingId;
      }

      id = R.id.no_overlay;
      ImageView noOverlay = ViewBindings.findChildViewById(rootView, id);
      if (noOverlay == null) {
        break missingId;
      }

      id = R.id.options_layout;
      RelativeLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.overlay;
      LinearLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.overlay_back;
      ImageView overlayBack = ViewBindings.findChildViewById(rootView, id);
      if (overlayBack == null) {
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

      // ColorSeekBar comes from the app's own package; if the view under preview_textcolor is of
      // another class, this assignment throws ClassCastException rather than the missing-view
      // error.
      id = R.id.preview_textcolor;
      ColorSeekBar previewTextcolor = ViewBindings.findChildViewById(rootView, id);
      if (previewTextcolor == null) {
        break missingId;
      }

      id = R.id.shader;
      LinearLayout shader = ViewBindings.findChildViewById(rootView, id);
      if (shader == null) {
        break missingId;
      }

      id = R.id.shaders_back;
      ImageView shadersBack = ViewBindings.findChildViewById(rootView, id);
      if (shadersBack == null) {
        break missingId;
      }

      id = R.id.shaders_recycler;
      RecyclerView shadersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (shadersRecycler == null) {
        break missingId;
      }

      id = R.id.shaders_recycler_layout;
      LinearLayout shadersRecyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadersRecyclerLayout == null) {
        break missingId;
      }

      id = R.id.shadow;
      LinearLayout shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.shadow_back;
      ImageView shadowBack = ViewBindings.findChildViewById(rootView, id);
      if (shadowBack == null) {
        break missingId;
      }

      id = R.id.shadow_intencity;
      SeekBar shadowIntencity = ViewBindings.findChildViewById(rootView, id);
      if (shadowIntencity == null) {
        break missingId;
      }

      id = R.id.shadow_x;
      SeekBar shadowX = ViewBindings.findChildViewById(rootView, id);
      if (shadowX == null) {
        break missingId;
      }

      id = R.id.shadow_y;
      SeekBar shadowY = ViewBindings.findChildViewById(rootView, id);
      if (shadowY == null) {
        break missingId;
      }

      id = R.id.showcard;
      ImageButton showcard = ViewBindings.findChildViewById(rootView, id);
      if (showcard == null) {
        break missingId;
      }

      id = R.id.stickers;
      LinearLayout stickers = ViewBindings.findChildViewById(rootView, id);
      if (stickers == null) {
        break missingId;
      }

      // The sticker views are found by ID like the rest; nothing here checks that the found view
      // is one the caller can treat as a sticker surface beyond the class cast on assignment.
      id = R.id.stickerview_stickers;
      StickerViewSticker stickerviewStickers = ViewBindings.findChildViewById(rootView, id);
      if (stickerviewStickers == null) {
        break missingId;
      }

      id = R.id.stickerview_text;
      StickerViewText stickerviewText = ViewBindings.findChildViewById(rootView, id);
      if (stickerviewText == null) {
        break missingId;
      }

      id = R.id.text_back;
      ImageView textBack = ViewBindings.findChildViewById(rootView, id);
      if (textBack == null) {
        break missingId;
      }

      id = R.id.text_changes;
      LinearLayout textChanges = ViewBindings.findChildViewById(rootView, id);
      if (textChanges == null) {
        break missingId;
      }

      id = R.id.text_color_layout;
      LinearLayout textColorLayout = ViewBindings.findChildViewById(rootView, id);
      if (textColorLayout == null) {
        break missingId;
      }

      // A second ColorSeekBar, separate from preview_textcolor; each is found by its own ID, so
      // the two never share an instance.
      id = R.id.text_color_shadow;
      ColorSeekBar textColorShadow = ViewBindings.findChildViewById(rootView, id);
      if (textColorShadow == null) {
        break missingId;
      }

      id = R.id.text_font_recycler;
      RecyclerView textFontRecycler = ViewBindings.findChildViewById(rootView, id);
      if (textFontRecycler == null) {
        break missingId;
      }

      id = R.id.text_multi_col;
      LinearLayout textMultiCol = ViewBindings.findChildViewById(rootView, id);
      if (textMultiCol == null) {
        break missingId;
      }

      id = R.id.text_multi_gradient;
      LinearLayout textMultiGradient = ViewBindings.findChildViewById(rootView, id);
      if (textMultiGradient == null) {
        break missingId;
      }

      id = R.id.text_shadow_layout;
      LinearLayout textShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (textShadowLayout == null) {
        break missingId;
      }

      id = R.id.texture;
      TextView texture = ViewBindings.findChildViewById(rootView, id);
      if (texture == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transparency_seekbar;
      SeekBar transparencySeekbar = ViewBindings.findChildViewById(rootView, id);
      if (transparencySeekbar == null) {
        break missingId;
      }

      id = R.id.visible_layout;
      RelativeLayout visibleLayout = ViewBindings.findChildViewById(rootView, id);
      if (visibleLayout == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means each lookup before it returned a non-null
      // view.
      id = R.id.wood;
      TextView wood = ViewBindings.findChildViewById(rootView, id);
      if (wood == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last check; a root of another class throws
      // ClassCastException here even though every child was found. The arguments must stay in the
      // constructor's parameter order, because many share a type and a swap would still compile.
      return new CustomcardactivityBinding((RelativeLayout) rootView, addBgLayout, addImage,
          addText, back, backgrounds, backgroundsLayout, backgroundsRecycler, bottomLayout, candy,
          card, color, colorBack, doneMain, font, fontBack, fontRecyclerLayout, framesBack,
          mainLayout, message, multiGradient, multicolButton, noOverlay, optionsLayout, overlay,
          overlayBack, overlayImage, overlayRecycler, overlayRecyclerLayout, previewTextcolor,
          shader, shadersBack, shadersRecycler, shadersRecyclerLayout, shadow, shadowBack,
          shadowIntencity, shadowX, shadowY, showcard, stickers, stickerviewStickers,
          stickerviewText, textBack, textChanges, textColorLayout, textColorShadow,
          textFontRecycler, textMultiCol, textMultiGradient, textShadowLayout, texture, toolbar,
          transparencySeekbar, visibleLayout, wood);
    }
    // Runs only after a break from the block; getResourceName turns the numeric ID into its
    // package:type/entry name, so for a missing wood view the text ends with id/wood instead of a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the view's name means a mismatch between the layout and this class shows
    // up as soon as bind runs, rather than later when a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
