/*
 * Wraps one inflated balloon_getstarted_messagetoggle layout, exposing its ConstraintLayout root,
 * a text view and an image view as final fields. Both inflate methods inflate the layout and end
 * in bind, and bind also accepts a root that was inflated elsewhere. Because bind finds every
 * required child before it builds the object, a returned binding never holds a null view.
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

public final class BalloonGetstartedMessagetoggleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balloonAddlocText1;

  @NonNull
  public final ImageView balloonLogoImage;

  private BalloonGetstartedMessagetoggleBinding(@NonNull ConstraintLayout rootView,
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
  public static BalloonGetstartedMessagetoggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalloonGetstartedMessagetoggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the root gets layout params suited to it, and attaching
    // happens separately below. When attachToParent is true the parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.balloon_getstarted_messagetoggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalloonGetstartedMessagetoggleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // not found. For example, if the text view exists but balloon_logo_image does not, the
    // exception names balloon_logo_image.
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

      return new BalloonGetstartedMessagetoggleBinding((ConstraintLayout) rootView,
          balloonAddlocText1, balloonLogoImage);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
