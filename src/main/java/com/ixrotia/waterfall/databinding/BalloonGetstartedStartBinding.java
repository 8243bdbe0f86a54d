/*
 * Holds the views of one inflated balloon_getstarted_start layout: the ConstraintLayout root, two
 * text views and an image view, all as final fields. Both inflate methods run the inflater and
 * then pass the new root to bind, which is also the entry point for a view inflated elsewhere.
 * Because bind throws before construction when any child is absent, every field of a returned
 * binding is non-null.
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

public final class BalloonGetstartedStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balloonGetstartedText1;

  @NonNull
  public final TextView balloonGetstartedText2;

  @NonNull
  public final ImageView balloonLogoImage;

  private BalloonGetstartedStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView balloonGetstartedText1, @NonNull TextView balloonGetstartedText2,
      @NonNull ImageView balloonLogoImage) {
    this.rootView = rootView;
    this.balloonGetstartedText1 = balloonGetstartedText1;
    this.balloonGetstartedText2 = balloonGetstartedText2;
    this.balloonLogoImage = balloonLogoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalloonGetstartedStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalloonGetstartedStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.balloon_getstarted_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalloonGetstartedStartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, text1, then text2, then the logo image, and each sets id first.
    // The first null breaks out with id still naming that view, so a layout missing both text
    // views reports only balloon_getstarted_text1.
    missingId: {
      id = R.id.balloon_getstarted_text1;
      TextView balloonGetstartedText1 = ViewBindings.findChildViewById(rootView, id);
      if (balloonGetstartedText1 == null) {
        break missingId;
      }

      id = R.id.balloon_getstarted_text2;
      TextView balloonGetstartedText2 = ViewBindings.findChildViewById(rootView, id);
      if (balloonGetstartedText2 == null) {
        break missingId;
      }

      id = R.id.balloon_logo_image;
      ImageView balloonLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (balloonLogoImage == null) {
        break missingId;
      }

      return new BalloonGetstartedStartBinding((ConstraintLayout) rootView, balloonGetstartedText1,
          balloonGetstartedText2, balloonLogoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
