/*
 * Binds the balloon_map_card layout, exposing its ConstraintLayout root, an image view and a text
 * view as final fields. inflate builds the view tree and hands it to bind, and bind can also take
 * a root inflated elsewhere. bind either finds every required child or throws, so the fields are
 * never null.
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

public final class BalloonMapCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView balloonMylocImage;

  @NonNull
  public final TextView balloonMylocText1;

  private BalloonMapCardBinding(@NonNull ConstraintLayout rootView,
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
  public static BalloonMapCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalloonMapCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.balloon_map_card, parent, false);
    // attachToParent is acted on here rather than in the inflate call, so the root is added only
    // after inflation. A null parent with attachToParent true makes this line throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalloonMapCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      // The cast assumes the root is a ConstraintLayout. A root of any other type throws
      // ClassCastException even when both children were found.
      return new BalloonMapCardBinding((ConstraintLayout) rootView, balloonMylocImage,
          balloonMylocText1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
