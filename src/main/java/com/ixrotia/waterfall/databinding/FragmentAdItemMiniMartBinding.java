/*
 * Binds the fragment_ad_item_mini_mart layout, which has two children, a ConstraintLayout and an
 * ImageView, under a ConstraintLayout root. inflate builds the tree and delegates to bind, which
 * can also be used on a root inflated elsewhere and throws when either child is missing.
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

public final class FragmentAdItemMiniMartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adItemCon;

  @NonNull
  public final ImageView adItemImage;

  private FragmentAdItemMiniMartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adItemCon, @NonNull ImageView adItemImage) {
    this.rootView = rootView;
    this.adItemCon = adItemCon;
    this.adItemImage = adItemImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdItemMiniMartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdItemMiniMartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ad_item_mini_mart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdItemMiniMartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // ad_item_con is checked first, so if both ids are absent the exception names ad_item_con.
      id = R.id.ad_item_con;
      ConstraintLayout adItemCon = ViewBindings.findChildViewById(rootView, id);
      if (adItemCon == null) {
        break missingId;
      }

      id = R.id.ad_item_image;
      ImageView adItemImage = ViewBindings.findChildViewById(rootView, id);
      if (adItemImage == null) {
        break missingId;
      }

      // The lookup never returns rootView itself, so adItemCon is a separate view below the root
      // even though both are ConstraintLayouts.
      return new FragmentAdItemMiniMartBinding((ConstraintLayout) rootView, adItemCon, adItemImage);
    }
    // When only the image is missing, id is R.id.ad_item_image, and the message ends with that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
