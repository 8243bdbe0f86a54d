/*
 * Wraps a balloon layout of two text views and a logo image in a binding whose public fields give
 * direct access to each child. inflate builds the tree from the layout resource, optionally adds
 * it to a parent, then calls bind; bind verifies all three children in order and either builds the
 * instance or throws.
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

public final class BalloonAddlocLandmarklistStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balloonAddlocText1;

  @NonNull
  public final TextView balloonAddlocText2;

  @NonNull
  public final ImageView balloonLogoImage;

  /**
   * Stores the views it is given; bind guarantees none is null.
   */
  private BalloonAddlocLandmarklistStartBinding(@NonNull ConstraintLayout rootView,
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
  public static BalloonAddlocLandmarklistStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalloonAddlocLandmarklistStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind runs on this root alone; a supplied parent is used here only for
    // layout params.
    View root = inflater.inflate(R.layout.balloon_addloc_landmarklist_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalloonAddlocLandmarklistStartBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Three lookups in field order; the first null breaks out, leaving id at that view, e.g.
    // balloon_logo_image if both texts exist but the image does not.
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

      return new BalloonAddlocLandmarklistStartBinding((ConstraintLayout) rootView,
          balloonAddlocText1, balloonAddlocText2, balloonLogoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the absent view with a NullPointerException carrying its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
