/*
 * Binds the views of the activity_edit_image layout to sixteen typed public fields plus a private
 * root. An inflate overload creates the tree and forwards it to bind, or bind can be called on a
 * root inflated elsewhere. bind looks up each required child by id in a fixed order and stops at
 * the first one that is absent. When all are present it returns one instance whose fields are
 * final, so a binding always refers to the one tree it was built from.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.ColorSeekBar;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.R;

public final class ActivityEditImageBinding implements ViewBinding {
    /**
     * Same object bind received, cast to LinearLayout, and exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout belowLayout;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final LinearLayout checkboxLayout;

    /**
     * ColorSeekBar is the app's own widget class. The lookup's generic return is assigned to this
     * type, so a view with id color_seekbar of another class makes bind throw ClassCastException.
     */
    @NonNull
    public final ColorSeekBar colorSeekbar;

    @NonNull
    public final Button doneMain;

    @NonNull
    public final Toolbar editToolbar;

    @NonNull
    public final LinearLayout frames;

    @NonNull
    public final ImageView imageview;

    @NonNull
    public final ImageView imageviewBack;

    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final LinearLayout shapes;

    /**
     * Only the reference is held; nothing in this class sets an adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView shapesRecycler;

    @NonNull
    public final LinearLayout shapesRecyclerLayout;

    @NonNull
    public final LinearLayout transparencyLayout;

    /**
     * A plain SeekBar, separate from colorSeekbar; the binding reads and sets nothing on either,
     * leaving ranges and listeners to the caller.
     */
    @NonNull
    public final SeekBar transparencySeekbar;

    @NonNull
    public final LinearLayout transparencySeekbarLayout;

    /**
     * Private so that only bind, after checking every view, can create an instance. The argument
     * order matches the lookup order in bind.
     */
    private ActivityEditImageBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout belowLayout, @NonNull CheckBox checkbox,
            @NonNull LinearLayout checkboxLayout, @NonNull ColorSeekBar colorSeekbar,
            @NonNull Button doneMain, @NonNull Toolbar editToolbar, @NonNull LinearLayout frames,
            @NonNull ImageView imageview, @NonNull ImageView imageviewBack,
            @NonNull RelativeLayout mainLayout, @NonNull LinearLayout shapes,
            @NonNull RecyclerView shapesRecycler, @NonNull LinearLayout shapesRecyclerLayout,
            @NonNull LinearLayout transparencyLayout, @NonNull SeekBar transparencySeekbar,
            @NonNull LinearLayout transparencySeekbarLayout) {
        this.rootView = rootView;
        this.belowLayout = belowLayout;
        this.checkbox = checkbox;
        this.checkboxLayout = checkboxLayout;
        this.colorSeekbar = colorSeekbar;
        this.doneMain = doneMain;
        this.editToolbar = editToolbar;
        this.frames = frames;
        this.imageview = imageview;
        this.imageviewBack = imageviewBack;
        this.mainLayout = mainLayout;
        this.shapes = shapes;
        this.shapesRecycler = shapesRecycler;
        this.shapesRecyclerLayout = shapesRecyclerLayout;
        this.transparencyLayout = transparencyLayout;
        this.transparencySeekbar = transparencySeekbar;
        this.transparencySeekbarLayout = transparencySeekbarLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root receives no container layout parameters and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false but still passing parent lets the inflater build layout
        // parameters from the parent, and the attach is then done explicitly. attachToParent true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_edit_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditImageBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; a missing one breaks out with its id.
        int id;
        // Labeled block whose breaks skip the constructor call and fall through to the error path
        // with id still set to the failing lookup.
        missingId: {
            // findChildViewById searches the root's descendants, not the root itself, so every id
            // here must belong to a view inside the root.
            id = R.id.below_layout;
            LinearLayout belowLayout = ViewBindings.findChildViewById(rootView, id);
            if (belowLayout == null) {
                break missingId;
            }

            id = R.id.checkbox;
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.checkbox_layout;
            LinearLayout checkboxLayout = ViewBindings.findChildViewById(rootView, id);
            if (checkboxLayout == null) {
                break missingId;
            }

            id = R.id.color_seekbar;
            ColorSeekBar colorSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (colorSeekbar == null) {
                break missingId;
            }

            id = R.id.done_main;
            Button doneMain = ViewBindings.findChildViewById(rootView, id);
            if (doneMain == null) {
                break missingId;
            }

            id = R.id.edit_toolbar;
            Toolbar editToolbar = ViewBindings.findChildViewById(rootView, id);
            if (editToolbar == null) {
                break missingId;
            }

            id = R.id.frames;
            LinearLayout frames = ViewBindings.findChildViewById(rootView, id);
            if (frames == null) {
                break missingId;
            }

            // imageview and imageview_back are separate required ids; if both were missing, only
            // imageview would be reported, because it is checked first.
            id = R.id.imageview;
            ImageView imageview = ViewBindings.findChildViewById(rootView, id);
            if (imageview == null) {
                break missingId;
            }

            id = R.id.imageview_back;
            ImageView imageviewBack = ViewBindings.findChildViewById(rootView, id);
            if (imageviewBack == null) {
                break missingId;
            }

            id = R.id.main_layout;
            RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.shapes;
            LinearLayout shapes = ViewBindings.findChildViewById(rootView, id);
            if (shapes == null) {
                break missingId;
            }

            // If any earlier view is absent, this lookup and all later ones never run, so a single
            // failed bind reports only one missing id.
            id = R.id.shapes_recycler;
            RecyclerView shapesRecycler = ViewBindings.findChildViewById(rootView, id);
            if (shapesRecycler == null) {
                break missingId;
            }

            id = R.id.shapes_recycler_layout;
            LinearLayout shapesRecyclerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shapesRecyclerLayout == null) {
                break missingId;
            }

            id = R.id.transparency_layout;
            LinearLayout transparencyLayout = ViewBindings.findChildViewById(rootView, id);
            if (transparencyLayout == null) {
                break missingId;
            }

            id = R.id.transparency_seekbar;
            SeekBar transparencySeekbar = ViewBindings.findChildViewById(rootView, id);
            if (transparencySeekbar == null) {
                break missingId;
            }

            id = R.id.transparency_seekbar_layout;
            LinearLayout transparencySeekbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (transparencySeekbarLayout == null) {
                break missingId;
            }

            // Runs only after all sixteen lookups succeed. The layout's root must be a
            // LinearLayout or this cast throws, even though mainLayout inside it is a
            // RelativeLayout.
            return new ActivityEditImageBinding((LinearLayout) rootView, belowLayout, checkbox,
                    checkboxLayout, colorSeekbar, doneMain, editToolbar, frames, imageview,
                    imageviewBack, mainLayout, shapes, shapesRecycler, shapesRecyclerLayout,
                    transparencyLayout, transparencySeekbar, transparencySeekbarLayout);
        }
        // The numeric id is turned back into its package-qualified resource name. A missing
        // transparency_seekbar, for example, yields a message ending in id/transparency_seekbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
