/*
 * Binds a balloon layout with one image and one text view to final fields, keeping the
 * ConstraintLayout root for getRoot. inflate always ends in bind; bind looks up the image then the
 * text and throws on the first one it cannot find.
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

public final class BalloonAddlocMaprouterPinsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView balloonMylocImage;

  @NonNull
  public final TextView balloonMylocText1;

  /**
   * Private, so only bind can create an instance with verified views.
   */
  private BalloonAddlocMaprouterPinsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView balloonMylocImage, @NonNull TextView balloonMylocText1) {
    this.rootView = rootView;
    this.balloonMylocImage = balloonMylocImage;
    this.balloonMylocText1 = balloonMylocText1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalloonAddlocMaprouterPinsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalloonAddlocMaprouterPinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind sees the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.balloon_addloc_maprouter_pins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalloonAddlocMaprouterPinsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each failed lookup breaks with id already set, so the code after the block knows which view
    // was absent.
    missingId: {
      id = R.id.balloon_myloc_image;
      ImageView balloonMylocImage = ViewBindings.findChildViewById(rootView, id);
      if (balloonMylocImage == null) {
        break missingId;
      }

      id = R.id.balloon_myloc_text1;
      TextView balloonMylocText1 = ViewBindings.findChildViewById(rootView, id);
      if (balloonMylocText1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new BalloonAddlocMaprouterPinsBinding((ConstraintLayout) rootView, balloonMylocImage,
          balloonMylocText1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
