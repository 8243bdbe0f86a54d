/*
 * View binding for the balloon overlay layout. The layout's root is itself the
 * BalloonAnchorOverlayView, so getRoot and the balloonOverlayView field return the same object.
 */
package com.skydoves.balloon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.skydoves.balloon.R;
import com.skydoves.balloon.overlay.BalloonAnchorOverlayView;

public final class LayoutBalloonOverlayBinding implements ViewBinding {
    @NonNull
    private final BalloonAnchorOverlayView rootView;

    @NonNull
    public final BalloonAnchorOverlayView balloonOverlayView;

    private LayoutBalloonOverlayBinding(@NonNull BalloonAnchorOverlayView rootView, @NonNull BalloonAnchorOverlayView balloonOverlayView) {
        this.rootView = rootView;
        this.balloonOverlayView = balloonOverlayView;
    }

    @Override
    @NonNull
    public BalloonAnchorOverlayView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBalloonOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBalloonOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards when asked, so bind always
        // receives the layout root itself rather than the parent.
        View root = inflater.inflate(R.layout.layout_balloon_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBalloonOverlayBinding bind(@NonNull View rootView) {
        // The explicit check throws a NullPointerException naming rootView before the cast is
        // reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws a ClassCastException if the given view is not a
        // BalloonAnchorOverlayView.
        BalloonAnchorOverlayView balloonOverlayView = (BalloonAnchorOverlayView) rootView;

        return new LayoutBalloonOverlayBinding((BalloonAnchorOverlayView) rootView, balloonOverlayView);
    }
}
