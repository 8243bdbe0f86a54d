/*
 * Binds the balloon_emaillogin_lostpassword layout to an ImageView and a TextView under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind can also be called on an already
 * inflated root. bind finds the image and then the text by id, and it returns the holder only if
 * both are present. Otherwise it throws, naming the missing id.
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

/**
 * The holder is immutable: final fields and a private constructor mean instances come only from
 * bind and stay tied to one root.
 */
public final class BalloonEmailloginLostpasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView balloonMylocImage;

  @NonNull
  public final TextView balloonMylocText1;

  private BalloonEmailloginLostpasswordBinding(@NonNull ConstraintLayout rootView,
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
  public static BalloonEmailloginLostpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the root is detached and receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalloonEmailloginLostpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent while leaving
    // the attach to addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.balloon_emaillogin_lostpassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalloonEmailloginLostpasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.balloon_myloc_image;
      ImageView balloonMylocImage = ViewBindings.findChildViewById(rootView, id);
      if (balloonMylocImage == null) {
        break missingId;
      }

      // Looked up after the image. When only this text is missing, id ends at
      // R.id.balloon_myloc_text1, and that id is named in the thrown message.
      id = R.id.balloon_myloc_text1;
      TextView balloonMylocText1 = ViewBindings.findChildViewById(rootView, id);
      if (balloonMylocText1 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new BalloonEmailloginLostpasswordBinding((ConstraintLayout) rootView, balloonMylocImage,
          balloonMylocText1);
    }
    // Turns the numeric id left by the break into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
