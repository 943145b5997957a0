/*
 * Binds activity_home, whose root view is itself the DrawerLayout, so one view fills both rootView
 * and drawerLayout. The NavigationView is the only child that bind looks up. Both inflate
 * overloads inflate without attaching, add the root to the parent only when asked, then call bind.
 */
package com.taltatro.bonmink2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.taltatro.bonmink2.R;

/**
 * View binding of activity_home, in the shape the view-binding generator gives.
 */
public final class ActivityHomeBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final NavigationView navigationView;

    private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
            @NonNull NavigationView navigationView) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false returns the inflated root rather than the parent, so bind receives the
        // DrawerLayout. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        int id = R.id.navigationView;
        NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
        // With no navigationView, the exception message carries the resource name of
        // R.id.navigationView, taken from the root's resources.
        if (navigationView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // No lookup is needed for the drawer because the root is cast directly. A layout whose
        // root is not a DrawerLayout fails here with ClassCastException, not with the missing-id
        // message.
        DrawerLayout drawerLayout = (DrawerLayout) rootView;
        return new ActivityHomeBinding(drawerLayout, drawerLayout, navigationView);
    }
}
