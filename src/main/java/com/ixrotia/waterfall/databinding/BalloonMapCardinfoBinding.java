/*
 * Binds the balloon_map_cardinfo layout, exposing its ConstraintLayout root, an image view and a
 * text view. The inflate methods build the tree from the layout resource and then call bind, and
 * bind can also wrap an existing root. bind resolves both children by ID before construction and
 * throws if either is missing, so a built binding has no null fields.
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

public final class BalloonMapCardinfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView balloonMylocImage;

  @NonNull
  public final TextView balloonMylocText1;

  private BalloonMapCardinfoBinding(@NonNull ConstraintLayout rootView,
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
  public static BalloonMapCardinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root is inflated detached; the caller decides
    // where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalloonMapCardinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches; attaching is handled by
    // the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.balloon_map_cardinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalloonMapCardinfoBinding bind(@NonNull View rootView) {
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

      // This step is reached only when both lookups succeeded; the root must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new BalloonMapCardinfoBinding((ConstraintLayout) rootView, balloonMylocImage,
          balloonMylocText1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
