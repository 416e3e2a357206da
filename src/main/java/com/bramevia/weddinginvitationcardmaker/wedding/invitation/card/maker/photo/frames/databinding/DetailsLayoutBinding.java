/*
 * Gives typed access to the views of R.layout.details_layout. Callers either inflate the layout
 * through one of the inflate overloads, which always end in bind, or pass an already inflated tree
 * straight to bind. bind finds 13 child views by id and hands them, with the root cast to
 * LinearLayout, to the private constructor, so a binding exists only when every view was found.
 * The fields are final and only point at views inside that tree; the binding holds no other state.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.EditSpinner;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.R;

public final class DetailsLayoutBinding implements ViewBinding {
  /**
   * Top of the inflated tree; every public field references a view found below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final EditSpinner messageSpinner;

  @NonNull
  public final EditText name1;

  @NonNull
  public final EditText name2;

  @NonNull
  public final Button next;

  @NonNull
  public final LinearLayout pickDate;

  @NonNull
  public final LinearLayout pickTime;

  @NonNull
  public final EditSpinner separatorSpinner;

  @NonNull
  public final TextView time;

  @NonNull
  public final CheckBox timeFormat;

  @NonNull
  public final EditSpinner titleSpinner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText venue;

  /**
   * Private, so instances come only from bind, after every argument has been checked to be
   * non-null.
   */
  private DetailsLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull EditSpinner messageSpinner, @NonNull EditText name1, @NonNull EditText name2,
      @NonNull Button next, @NonNull LinearLayout pickDate, @NonNull LinearLayout pickTime,
      @NonNull EditSpinner separatorSpinner, @NonNull TextView time, @NonNull CheckBox timeFormat,
      @NonNull EditSpinner titleSpinner, @NonNull Toolbar toolbar, @NonNull EditText venue) {
    this.rootView = rootView;
    this.date = date;
    this.messageSpinner = messageSpinner;
    this.name1 = name1;
    this.name2 = name2;
    this.next = next;
    this.pickDate = pickDate;
    this.pickTime = pickTime;
    this.separatorSpinner = separatorSpinner;
    this.time = time;
    this.timeFormat = timeFormat;
    this.titleSpinner = titleSpinner;
    this.toolbar = toolbar;
    this.venue = venue;
  }

  /**
   * Returns the same view that was passed to bind, typed as LinearLayout through the covariant
   * override.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the XML root's layout
   * attributes are not applied until the view is added to a container.
   */
  @NonNull
  public static DetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so matching LayoutParams can be built; attachToRoot stays false so
    // the returned view is the layout root itself, which bind needs, rather than parent.
    View root = inflater.inflate(R.layout.details_layout, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to the error below.
    int id;
    // Lookups run in the alphabetical order of the id names, so with both name2 and venue absent
    // the error names name2, because venue is never reached.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.message_spinner;
      EditSpinner messageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (messageSpinner == null) {
        break missingId;
      }

      id = R.id.name1;
      EditText name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.name2;
      EditText name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pick_date;
      LinearLayout pickDate = ViewBindings.findChildViewById(rootView, id);
      if (pickDate == null) {
        break missingId;
      }

      id = R.id.pick_time;
      LinearLayout pickTime = ViewBindings.findChildViewById(rootView, id);
      if (pickTime == null) {
        break missingId;
      }

      id = R.id.separator_spinner;
      EditSpinner separatorSpinner = ViewBindings.findChildViewById(rootView, id);
      if (separatorSpinner == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_format;
      CheckBox timeFormat = ViewBindings.findChildViewById(rootView, id);
      if (timeFormat == null) {
        break missingId;
      }

      id = R.id.title_spinner;
      EditSpinner titleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (titleSpinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.venue;
      EditText venue = ViewBindings.findChildViewById(rootView, id);
      if (venue == null) {
        break missingId;
      }

      // Reached only when all 13 lookups succeeded; the cast requires a LinearLayout root, and any
      // other root type throws ClassCastException instead of the missing-view error.
      return new DetailsLayoutBinding((LinearLayout) rootView, date, messageSpinner, name1, name2,
          next, pickDate, pickTime, separatorSpinner, time, timeFormat, titleSpinner, toolbar,
          venue);
    }
    // id still holds the constant of the lookup that failed, and getResourceName returns the full
    // package:type/entry form, so an absent venue gives a message ending in ":id/venue".
    String missingId = rootView.getResources().getResourceName(id);
    // This exception signals a layout lacking a required id, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
