/*
 * Gives typed access to a balloon layout with one text view and a logo image, plus its
 * ConstraintLayout root. Every path to an instance goes through bind, which finds both children by
 * id and throws naming the first missing one.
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

public final class BalloonAddlocLandmarklistAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balloonAddlocText1;

  @NonNull
  public final ImageView balloonLogoImage;

  /**
   * Reachable only from bind, so both fields are non-null.
   */
  private BalloonAddlocLandmarklistAddBinding(@NonNull ConstraintLayout rootView,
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
  public static BalloonAddlocLandmarklistAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalloonAddlocLandmarklistAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; a non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.balloon_addloc_landmarklist_add, parent, false);
    // Attaching is done here instead; attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalloonAddlocLandmarklistAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets each failed lookup jump past the return with id set to the view it
    // was seeking.
    missingId: {
      id = R.id.balloon_addloc_text1;
      TextView balloonAddlocText1 = ViewBindings.findChildViewById(rootView, id);
      if (balloonAddlocText1 == null) {
        break missingId;
      }

      id = R.id.balloon_logo_image;
      ImageView balloonLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (balloonLogoImage == null) {
        break missingId;
      }

      return new BalloonAddlocLandmarklistAddBinding((ConstraintLayout) rootView,
          balloonAddlocText1, balloonLogoImage);
    }
    // Example: a layout without balloon_logo_image passes the text lookup, breaks on the second,
    // and this resolves that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
