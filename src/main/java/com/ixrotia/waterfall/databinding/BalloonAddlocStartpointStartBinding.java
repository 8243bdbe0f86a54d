/*
 * Binds the balloon_addloc_startpoint_start layout to typed references: a ConstraintLayout root,
 * two TextViews and one ImageView. Both inflate overloads end in bind. Callers that already hold
 * an inflated root can call bind directly. bind looks up each required child by id, in a fixed
 * order, and builds the holder only when all three are found. Otherwise it throws, naming the
 * first id that could not be resolved.
 */
package com.ixrotia.waterfall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrotia.waterfall.R;

/**
 * Instances are created only through bind, and every field is final. A holder therefore always
 * points at the views of the single root it was built from, and a new root needs a new bind call.
 */
public final class BalloonAddlocStartpointStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balloonAddlocText1;

  @NonNull
  public final TextView balloonAddlocText2;

  @NonNull
  public final ImageView balloonLogoImage;

  private BalloonAddlocStartpointStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView balloonAddlocText1, @NonNull TextView balloonAddlocText2,
      @NonNull ImageView balloonLogoImage) {
    this.rootView = rootView;
    this.balloonAddlocText1 = balloonAddlocText1;
    this.balloonAddlocText2 = balloonAddlocText2;
    this.balloonLogoImage = balloonLogoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalloonAddlocStartpointStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalloonAddlocStartpointStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater build layout params from
    // parent while leaving attachment to the explicit addView below. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.balloon_addloc_startpoint_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalloonAddlocStartpointStartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.balloon_addloc_text1;
      TextView balloonAddlocText1 = ViewBindings.findChildViewById(rootView, id);
      if (balloonAddlocText1 == null) {
        break missingId;
      }

      id = R.id.balloon_addloc_text2;
      TextView balloonAddlocText2 = ViewBindings.findChildViewById(rootView, id);
      if (balloonAddlocText2 == null) {
        break missingId;
      }

      id = R.id.balloon_logo_image;
      ImageView balloonLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (balloonLogoImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new BalloonAddlocStartpointStartBinding((ConstraintLayout) rootView,
          balloonAddlocText1, balloonAddlocText2, balloonLogoImage);
    }
    // For example, if text1 is found but text2 is not, id still holds R.id.balloon_addloc_text2,
    // so that entry's full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
