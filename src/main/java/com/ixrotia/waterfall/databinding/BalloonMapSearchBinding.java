/*
 * Binds the balloon_map_search layout, exposing its ConstraintLayout root, one image view and two
 * text views as final fields. Both inflate methods inflate the layout and pass the new root to
 * bind, which also works on a root inflated elsewhere. bind searches for each child by ID in a
 * fixed order and throws at the first one missing, so a returned binding has all three views.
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

public final class BalloonMapSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView balloonMylocImage;

  @NonNull
  public final TextView balloonMylocText1;

  @NonNull
  public final TextView balloonMylocText2;

  private BalloonMapSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView balloonMylocImage, @NonNull TextView balloonMylocText1,
      @NonNull TextView balloonMylocText2) {
    this.rootView = rootView;
    this.balloonMylocImage = balloonMylocImage;
    this.balloonMylocText1 = balloonMylocText1;
    this.balloonMylocText2 = balloonMylocText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalloonMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalloonMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching follows separately and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.balloon_map_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalloonMapSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go image, text1, text2, each setting id first. If the image and text1 are found but
    // balloon_myloc_text2 is missing, the break leaves id at balloon_myloc_text2 and the message
    // names it. Only the first missing view is ever reported.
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

      id = R.id.balloon_myloc_text2;
      TextView balloonMylocText2 = ViewBindings.findChildViewById(rootView, id);
      if (balloonMylocText2 == null) {
        break missingId;
      }

      return new BalloonMapSearchBinding((ConstraintLayout) rootView, balloonMylocImage,
          balloonMylocText1, balloonMylocText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
