/*
 * Wraps the ballon_my_events layout in an object holding its root ConstraintLayout, one ImageView
 * and two TextViews, each found by id. The inflate overloads inflate the layout and pass its root
 * to bind. bind resolves the three ids in order and builds the object only when all are present;
 * otherwise it throws, naming the first missing one.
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

public final class BallonMyEventsBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so the layout's top element must be one; getRoot
   * returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView balloonMylocImage;

  @NonNull
  public final TextView balloonMylocText1;

  @NonNull
  public final TextView balloonMylocText2;

  private BallonMyEventsBinding(@NonNull ConstraintLayout rootView,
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
  public static BallonMyEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BallonMyEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. parent, which may be null when attachToParent is false, only
    // supplies layout params, and addView attaches the root afterwards.
    View root = inflater.inflate(R.layout.ballon_my_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BallonMyEventsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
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

      id = R.id.balloon_myloc_text2;
      TextView balloonMylocText2 = ViewBindings.findChildViewById(rootView, id);
      if (balloonMylocText2 == null) {
        break missingId;
      }

      // Runs only when all three lookups returned views, so no field of the new object is null.
      return new BallonMyEventsBinding((ConstraintLayout) rootView, balloonMylocImage,
          balloonMylocText1, balloonMylocText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
