/*
 * Wraps the balloon_userprofile_login layout, one image and two text views under a
 * ConstraintLayout root. inflate builds the tree and hands it to bind. bind finds each view by ID
 * and keeps them in final public fields. The image and first text use the same ID names as the
 * delete binding, and this layout adds balloon_myloc_text12.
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

public final class BalloonUserprofileLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView balloonMylocImage;

  @NonNull
  public final TextView balloonMylocText1;

  @NonNull
  public final TextView balloonMylocText12;

  /**
   * Private, so a binding exists only after bind has found all three views.
   */
  private BalloonUserprofileLoginBinding(@NonNull ConstraintLayout rootView,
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
  public static BalloonUserprofileLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached; the root's layout_ attributes are
    // then not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalloonUserprofileLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters, and attaching is done separately. Passing
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.balloon_userprofile_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalloonUserprofileLoginBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out so the first missing view ID is reported.
    int id;
    // Lookups go image, text1, text12, so if both texts are missing, only balloon_myloc_text1 is
    // reported.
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

      id = R.id.balloon_myloc_text12;
      TextView balloonMylocText12 = ViewBindings.findChildViewById(rootView, id);
      if (balloonMylocText12 == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; otherwise the cast throws a
      // ClassCastException.
      return new BalloonUserprofileLoginBinding((ConstraintLayout) rootView, balloonMylocImage,
          balloonMylocText1, balloonMylocText12);
    }
    // id is whichever ID was assigned just before the failed lookup; getResourceName turns it into
    // a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
