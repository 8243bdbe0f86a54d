/*
 * Wraps the balloon_addloc_addlandmark layout in an object holding its root ConstraintLayout, two
 * TextViews and one ImageView, each found by id. Both inflate overloads end in bind, which
 * resolves the three ids in a fixed order. It constructs the object only if each one is found;
 * otherwise it throws a NullPointerException naming the first missing id.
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

public final class BalloonAddlocAddlandmarkBinding implements ViewBinding {
  /**
   * Returned by getRoot as given to bind. The cast in bind requires the layout's top element to be
   * a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balloonAddlocText1;

  @NonNull
  public final TextView balloonAddlocText2;

  @NonNull
  public final ImageView balloonLogoImage;

  private BalloonAddlocAddlandmarkBinding(@NonNull ConstraintLayout rootView,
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
  public static BalloonAddlocAddlandmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalloonAddlocAddlandmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the layout's own root reaches bind. When attachToParent
    // is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.balloon_addloc_addlandmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalloonAddlocAddlandmarkBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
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

      // Example: if both text views are found but this image is not, id is left as
      // R.id.balloon_logo_image, and the exception message carries its resource name.
      id = R.id.balloon_logo_image;
      ImageView balloonLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (balloonLogoImage == null) {
        break missingId;
      }

      // Constructed only after all three lookups succeed, with arguments in the constructor's
      // parameter order.
      return new BalloonAddlocAddlandmarkBinding((ConstraintLayout) rootView, balloonAddlocText1,
          balloonAddlocText2, balloonLogoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
