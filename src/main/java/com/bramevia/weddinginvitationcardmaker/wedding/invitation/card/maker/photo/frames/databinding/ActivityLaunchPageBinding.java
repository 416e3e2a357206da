/*
 * Binds the activity_launch_page layout, whose root is a DrawerLayout, to two typed fields. An
 * inflate overload builds the tree and passes it to bind. bind takes the drawer from the root
 * itself and looks up only the navigation view, throwing if it is absent.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityLaunchPageBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    /**
     * Same object as rootView; both fields are set from one cast in bind.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final NavigationView navView;

    private ActivityLaunchPageBinding(@NonNull DrawerLayout rootView,
            @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navView) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLaunchPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLaunchPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false still supplies layout parameters, and attaching is done
        // by hand. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_launch_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLaunchPageBinding bind(@NonNull View rootView) {
        // The root itself is the drawer; a missing navigation view breaks out with its id.
        int id;
        missingId: {
            // This is a cast, not a lookup, because the root itself is the drawer and
            // findChildViewById searches only below the root. A root of any other class throws
            // ClassCastException.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.nav_view;
            NavigationView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }

            return new ActivityLaunchPageBinding((DrawerLayout) rootView, drawerLayout, navView);
        }
        // The only reachable failure here is nav_view, so the message ends with that view's
        // package-qualified name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
