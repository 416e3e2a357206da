/*
 * Binds the gallery_item1 layout, whose root is a LinearLayout, to three typed child references: a
 * LinearLayout, an ImageView and a TextView. The inflate overloads inflate the layout and pass its
 * root to bind. bind looks up the three IDs in order and either returns a fully filled binding or
 * throws, naming the first ID it could not find.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.R;

public final class GalleryItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout hello;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView textViewgallewryt;

  private GalleryItem1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout hello,
      @NonNull ImageView imageView1, @NonNull TextView textViewgallewryt) {
    this.rootView = rootView;
    this.hello = hello;
    this.imageView1 = imageView1;
    this.textViewgallewryt = textViewgallewryt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the item's own root comes back even when a parent is given, and the
    // parent still supplies LayoutParams. Passing attachToParent as true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.gallery_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryItem1Binding bind(@NonNull View rootView) {
    int id;
    // If, for example, imageView1 is absent, hello is found first, id then holds R.id.imageView1,
    // the break skips the third lookup, and the error path reports that name.
    missingId: {
      id = R.id.hello;
      LinearLayout hello = ViewBindings.findChildViewById(rootView, id);
      if (hello == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.textViewgallewryt;
      TextView textViewgallewryt = ViewBindings.findChildViewById(rootView, id);
      if (textViewgallewryt == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so bind fails with ClassCastException on a root
      // of any other type.
      return new GalleryItem1Binding((LinearLayout) rootView, hello, imageView1, textViewgallewryt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
