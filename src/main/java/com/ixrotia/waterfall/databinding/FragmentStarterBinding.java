/*
 * Binds the starter layout, a ConstraintLayout root holding one splash image. inflate builds the
 * views and calls bind, which finds the image by id and wraps it with the root.
 */
package com.ixrotia.waterfall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrotia.waterfall.R;

/**
 * A view binding for the starter fragment layout, a constraint layout holding the splash image.
 */
public final class FragmentStarterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView splashimage;

    private FragmentStarterBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView splashimage) {
        this.rootView = rootView;
        this.splashimage = splashimage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStarterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStarterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, parent only shapes the root's layout params. addView below
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_starter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStarterBinding bind(@NonNull View rootView) {
        // With only one required view there is no labeled block. A null lookup throws at once,
        // naming splashimage through getResourceName.
        int id = R.id.splashimage;
        ImageView splashimage = ViewBindings.findChildViewById(rootView, id);
        if (splashimage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast only after the image is found. A root of another type fails with
        // ClassCastException instead of the missing-view message.
        return new FragmentStarterBinding((ConstraintLayout) rootView, splashimage);
    }
}
