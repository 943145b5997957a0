package com.taltatro.bonmink2.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the spinner in the progress overlay of the login, register and forgot-password
 * layouts (the data bindings bind it as an included layout), in the shape the view-binding
 * generator gives. The layouts hold the spinner inline, tagged with its binding slot.
 */
public final class AuthProgressBinding implements ViewBinding {
    @NonNull
    private final ProgressBar rootView;

    private AuthProgressBinding(@NonNull ProgressBar rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ProgressBar getRoot() {
        return rootView;
    }

    @NonNull
    public static AuthProgressBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new AuthProgressBinding((ProgressBar) rootView);
    }
}
