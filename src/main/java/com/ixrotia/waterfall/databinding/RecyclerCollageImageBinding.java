/*
 * Binds the recycler_collage_image layout, a ConstraintLayout root holding a nested
 * ConstraintLayout and an ImageView, to typed fields. inflate builds the tree and passes its root
 * to bind. bind finds both children and throws a NullPointerException naming the first ID it
 * cannot find.
 */
package com.ixrotia.waterfall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrotia.waterfall.R;

public final class RecyclerCollageImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child found below the root with ID collage_image_con, separate from rootView even though
   * both are ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout collageImageCon;

  @NonNull
  public final ImageView collageItemImage;

  private RecyclerCollageImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout collageImageCon, @NonNull ImageView collageItemImage) {
    this.rootView = rootView;
    this.collageImageCon = collageImageCon;
    this.collageItemImage = collageItemImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerCollageImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerCollageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned for bind;
    // attaching is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_collage_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerCollageImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.collage_image_con;
      ConstraintLayout collageImageCon = ViewBindings.findChildViewById(rootView, id);
      if (collageImageCon == null) {
        break missingId;
      }

      id = R.id.collage_item_image;
      ImageView collageItemImage = ViewBindings.findChildViewById(rootView, id);
      if (collageItemImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new RecyclerCollageImageBinding((ConstraintLayout) rootView, collageImageCon,
          collageItemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing image gives a message ending in id/collage_item_image, since
    // getResourceName returns package:type/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
