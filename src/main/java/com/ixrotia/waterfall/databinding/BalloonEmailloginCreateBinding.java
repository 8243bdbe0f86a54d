/*
 * Binds the balloon_emaillogin_create layout: an ImageView and two TextViews, balloon_myloc_text1
 * and balloon_myloc_text12, under a ConstraintLayout root. inflate builds the view tree and hands
 * its root to bind. bind looks the three children up in order, image first. It returns a holder
 * only when every one exists, and otherwise throws with the first missing id's name.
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
 * The three child references and the root are final, set once by the private constructor from
 * bind's lookups.
 */
public final class BalloonEmailloginCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView balloonMylocImage;

  @NonNull
  public final TextView balloonMylocText1;

  @NonNull
  public final TextView balloonMylocText12;

  private BalloonEmailloginCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView balloonMylocImage, @NonNull TextView balloonMylocText1,
      @NonNull TextView balloonMylocText12) {
    this.rootView = rootView;
    this.balloonMylocImage = balloonMylocImage;
    this.balloonMylocText1 = balloonMylocText1;
    this.balloonMylocText12 = balloonMylocText12;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalloonEmailloginCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach; the root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalloonEmailloginCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params for parent
    // without attaching it. addView below does the attach and requires parent to be non-null.
    View root = inflater.inflate(R.layout.balloon_emaillogin_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalloonEmailloginCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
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

      // The last of three lookups. If the image and text1 exist but this view does not, id is left
      // at R.id.balloon_myloc_text12 and that is the name reported.
      id = R.id.balloon_myloc_text12;
      TextView balloonMylocText12 = ViewBindings.findChildViewById(rootView, id);
      if (balloonMylocText12 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException when bind is given any other kind
      // of root.
      return new BalloonEmailloginCreateBinding((ConstraintLayout) rootView, balloonMylocImage,
          balloonMylocText1, balloonMylocText12);
    }
    // Produces the full resource name for the id left by the break, so the error says which view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
