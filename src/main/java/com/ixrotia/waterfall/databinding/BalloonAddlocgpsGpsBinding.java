/*
 * Binds the balloon_addlocgps_gps layout to a ConstraintLayout root holding one TextView and one
 * ImageView. inflate creates the view tree and hands its root to bind, or callers pass an existing
 * root to bind themselves. bind checks both children by id, text first and image second, and
 * either returns a filled holder or throws, naming the first id it could not find.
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
 * Holds final references captured at bind time. getRoot returns the same ConstraintLayout that was
 * checked and cast in bind.
 */
public final class BalloonAddlocgpsGpsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balloonAddlocText1;

  @NonNull
  public final ImageView balloonLogoImage;

  private BalloonAddlocgpsGpsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView balloonAddlocText1, @NonNull ImageView balloonLogoImage) {
    this.rootView = rootView;
    this.balloonAddlocText1 = balloonAddlocText1;
    this.balloonLogoImage = balloonLogoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalloonAddlocgpsGpsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalloonAddlocgpsGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to derive layout params. Attaching happens separately through
    // addView, which fails when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.balloon_addlocgps_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalloonAddlocgpsGpsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.balloon_addloc_text1;
      TextView balloonAddlocText1 = ViewBindings.findChildViewById(rootView, id);
      if (balloonAddlocText1 == null) {
        break missingId;
      }

      // Lookups run in the order the fields are declared, so a layout missing both children
      // reports balloon_addloc_text1, not the image.
      id = R.id.balloon_logo_image;
      ImageView balloonLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (balloonLogoImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other view type makes this cast throw
      // ClassCastException.
      return new BalloonAddlocgpsGpsBinding((ConstraintLayout) rootView, balloonAddlocText1,
          balloonLogoImage);
    }
    // Converts the numeric id left by the break into its full resource name, so the
    // NullPointerException message names the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
