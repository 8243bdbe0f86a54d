/*
 * Wraps one inflated balloon_map_nav layout, exposing its ConstraintLayout root, an image view and
 * a text view as final fields. Either inflate method inflates the layout and passes the root to
 * bind, and bind also accepts a root from elsewhere. bind finds each child or throws first, so
 * every returned binding has all its views.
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

public final class BalloonMapNavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView balloonMylocImage;

  @NonNull
  public final TextView balloonMylocText1;

  private BalloonMapNavBinding(@NonNull ConstraintLayout rootView,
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
  public static BalloonMapNavBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalloonMapNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to shape the root's layout params; the addView below needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.balloon_map_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalloonMapNavBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block ends at the first view not found, with id set to that view's ID. If only
    // balloon_myloc_text1 is absent, the thrown message names balloon_myloc_text1.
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

      return new BalloonMapNavBinding((ConstraintLayout) rootView, balloonMylocImage,
          balloonMylocText1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
