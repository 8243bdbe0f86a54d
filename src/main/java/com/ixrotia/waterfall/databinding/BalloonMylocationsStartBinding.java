/*
 * Wraps the balloon_mylocations_start layout in a typed holder. inflate builds the view tree from
 * the layout resource and passes it to bind. bind looks up two text views and one image view by ID
 * and stores them, with the ConstraintLayout root, in final fields. Callers then use the public
 * fields directly and use getRoot to place the tree; if a required ID is not found, bind throws.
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

public final class BalloonMylocationsStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balloonAddlocText1;

  @NonNull
  public final TextView balloonAddlocText2;

  @NonNull
  public final ImageView balloonLogoImage;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private BalloonMylocationsStartBinding(@NonNull ConstraintLayout rootView,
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
  public static BalloonMylocationsStartBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no parent to be resolved against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalloonMylocationsStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout parameters for the root. Attaching is done by
    // hand below, and attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.balloon_mylocations_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalloonMylocationsStartBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out so the first missing view ID is reported.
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

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException instead of the missing-ID message.
      return new BalloonMylocationsStartBinding((ConstraintLayout) rootView, balloonAddlocText1,
          balloonAddlocText2, balloonLogoImage);
    }
    // id still holds the last ID tried. If text1 is found but text2 is not, the message ends with
    // the package:id/balloon_addloc_text2 resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
