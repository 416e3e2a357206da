/*
 * Inflates or wraps the photo_share layout and holds typed references to its RelativeLayout root
 * and seventeen child views, among them a Toolbar, two CardViews, an ImageView, several
 * LinearLayouts and FrameLayouts. The inflate overloads create the tree and pass it to bind. bind
 * looks up every child in a fixed order and builds the object only when all seventeen are found.
 * The first absent id ends the lookup and is reported in a NullPointerException, so a returned
 * binding never has a null field.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.R;

public final class PhotoShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLay;

  @NonNull
  public final TextView adattrid;

  @NonNull
  public final FrameLayout addBannerlayout;

  @NonNull
  public final RelativeLayout addLayout;

  @NonNull
  public final TextView adload;

  @NonNull
  public final LinearLayout facebook;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final TextView home;

  /**
   * imageCard and viewLayout are both CardViews, found under the separate ids image_card and
   * view_layout.
   */
  @NonNull
  public final CardView imageCard;

  @NonNull
  public final LinearLayout imgtext;

  @NonNull
  public final LinearLayout mail;

  @NonNull
  public final LinearLayout more;

  @NonNull
  public final ImageView savedImage;

  @NonNull
  public final LinearLayout saveinvitation;

  /**
   * Typed as the androidx appcompat Toolbar, so the view with id toolbar in the layout must be
   * that class or a subclass.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CardView viewLayout;

  @NonNull
  public final LinearLayout whatsapp;

  /**
   * Private and reached only from bind. The argument order at that call must match this parameter
   * order field for field, because several neighbours share a type and a swap would still compile.
   */
  private PhotoShareBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adLay,
      @NonNull TextView adattrid, @NonNull FrameLayout addBannerlayout,
      @NonNull RelativeLayout addLayout, @NonNull TextView adload, @NonNull LinearLayout facebook,
      @NonNull FrameLayout flAdplaceholder, @NonNull TextView home, @NonNull CardView imageCard,
      @NonNull LinearLayout imgtext, @NonNull LinearLayout mail, @NonNull LinearLayout more,
      @NonNull ImageView savedImage, @NonNull LinearLayout saveinvitation,
      @NonNull Toolbar toolbar, @NonNull CardView viewLayout, @NonNull LinearLayout whatsapp) {
    this.rootView = rootView;
    this.adLay = adLay;
    this.adattrid = adattrid;
    this.addBannerlayout = addBannerlayout;
    this.addLayout = addLayout;
    this.adload = adload;
    this.facebook = facebook;
    this.flAdplaceholder = flAdplaceholder;
    this.home = home;
    this.imageCard = imageCard;
    this.imgtext = imgtext;
    this.mail = mail;
    this.more = more;
    this.savedImage = savedImage;
    this.saveinvitation = saveinvitation;
    this.toolbar = toolbar;
    this.viewLayout = viewLayout;
    this.whatsapp = whatsapp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so bind always receives the inflated root and
    // not the parent.
    View root = inflater.inflate(R.layout.photo_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoShareBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be named in the error
    int id;
    // Seventeen lookups run in declaration order, from ad_lay to whatsapp. For example, if both
    // ad_lay and toolbar are missing, the block breaks at ad_lay and toolbar is never searched, so
    // the message names only ad_lay.
    missingId: {
      id = R.id.ad_lay;
      // Assigning to a typed local casts the found view. A view with this id but a different class
      // throws ClassCastException rather than reaching the null check; this holds for every lookup
      // below.
      RelativeLayout adLay = ViewBindings.findChildViewById(rootView, id);
      if (adLay == null) {
        break missingId;
      }

      id = R.id.adattrid;
      TextView adattrid = ViewBindings.findChildViewById(rootView, id);
      if (adattrid == null) {
        break missingId;
      }

      id = R.id.add_bannerlayout;
      FrameLayout addBannerlayout = ViewBindings.findChildViewById(rootView, id);
      if (addBannerlayout == null) {
        break missingId;
      }

      id = R.id.add_layout;
      RelativeLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.adload;
      TextView adload = ViewBindings.findChildViewById(rootView, id);
      if (adload == null) {
        break missingId;
      }

      id = R.id.facebook;
      LinearLayout facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.home;
      TextView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.image_card;
      CardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.imgtext;
      LinearLayout imgtext = ViewBindings.findChildViewById(rootView, id);
      if (imgtext == null) {
        break missingId;
      }

      id = R.id.mail;
      LinearLayout mail = ViewBindings.findChildViewById(rootView, id);
      if (mail == null) {
        break missingId;
      }

      id = R.id.more;
      LinearLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.saved_image;
      ImageView savedImage = ViewBindings.findChildViewById(rootView, id);
      if (savedImage == null) {
        break missingId;
      }

      id = R.id.saveinvitation;
      LinearLayout saveinvitation = ViewBindings.findChildViewById(rootView, id);
      if (saveinvitation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Needs the appcompat Toolbar here; a platform android.widget.Toolbar under this id would
      // fail the cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_layout;
      CardView viewLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewLayout == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      LinearLayout whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // Reached only when none of the seventeen lookups returned null. The root cast to
      // RelativeLayout is the last check, so a wrong root type is detected only after every child
      // was found.
      return new PhotoShareBinding((RelativeLayout) rootView, adLay, adattrid, addBannerlayout,
          addLayout, adload, facebook, flAdplaceholder, home, imageCard, imgtext, mail, more,
          savedImage, saveinvitation, toolbar, viewLayout, whatsapp);
    }
    // Converts the id of the first missing view to its package:id/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
