/*
 * Maps a balloon layout containing one text view and a logo image onto final fields beside its
 * ConstraintLayout root. The static inflate overloads create the views and always finish in bind,
 * which rejects a tree lacking either child.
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

public final class BalloonAddlocMaprouterCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balloonAddlocText1;

  @NonNull
  public final ImageView balloonLogoImage;

  /**
   * Private: bind is the sole caller.
   */
  private BalloonAddlocMaprouterCompleteBinding(@NonNull ConstraintLayout rootView,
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
  public static BalloonAddlocMaprouterCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalloonAddlocMaprouterCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.balloon_addloc_maprouter_complete, parent, false);
    // Added by hand because inflation above never attaches; parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalloonAddlocMaprouterCompleteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Text is checked before the image; whichever lookup fails first leaves its id in id and
    // breaks.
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

      // Casts rootView, so a root of another type throws ClassCastException.
      return new BalloonAddlocMaprouterCompleteBinding((ConstraintLayout) rootView,
          balloonAddlocText1, balloonLogoImage);
    }
    // Only reachable via break, so id holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
