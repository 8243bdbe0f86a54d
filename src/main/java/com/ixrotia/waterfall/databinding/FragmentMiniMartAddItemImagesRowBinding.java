/*
 * Holds typed references to the views of one fragment_mini_mart_add_item_images_row layout: three
 * ImageViews, a TextView and two ConstraintLayouts under a RelativeLayout root. inflate builds the
 * row from its layout resource and passes the root to bind, while bind alone wraps a row tree that
 * is already inflated. bind throws a NullPointerException naming the first id it cannot find, so a
 * returned instance never holds a null view.
 */
package com.ixrotia.waterfall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrotia.waterfall.R;

public final class FragmentMiniMartAddItemImagesRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addItemImage;

  /**
   * Bound from R.id.add_item_image, an id separate from R.id.addItemImage, which supplies the
   * ImageView field above.
   */
  @NonNull
  public final TextView addItemImage1;

  @NonNull
  public final ConstraintLayout addItemImageCon;

  @NonNull
  public final ConstraintLayout colorTab;

  @NonNull
  public final ImageView itemImageDeleteBtn;

  @NonNull
  public final ImageView itemImageSort;

  private FragmentMiniMartAddItemImagesRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addItemImage, @NonNull TextView addItemImage1,
      @NonNull ConstraintLayout addItemImageCon, @NonNull ConstraintLayout colorTab,
      @NonNull ImageView itemImageDeleteBtn, @NonNull ImageView itemImageSort) {
    this.rootView = rootView;
    this.addItemImage = addItemImage;
    this.addItemImage1 = addItemImage1;
    this.addItemImageCon = addItemImageCon;
    this.colorTab = colorTab;
    this.itemImageDeleteBtn = itemImageDeleteBtn;
    this.itemImageSort = itemImageSort;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMiniMartAddItemImagesRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiniMartAddItemImagesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView only when asked means bind always receives the
    // row root rather than the parent; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_mini_mart_add_item_images_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMiniMartAddItemImagesRowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Lookups follow the field order, and the first null result leaves the block with id still set
    // to that view's id, which the code after the block turns into the exception message. If both
    // color_tab and item_image_sort are missing, color_tab is the one reported.
    missingId: {
      id = R.id.addItemImage;
      ImageView addItemImage = ViewBindings.findChildViewById(rootView, id);
      if (addItemImage == null) {
        break missingId;
      }

      id = R.id.add_item_image;
      TextView addItemImage1 = ViewBindings.findChildViewById(rootView, id);
      if (addItemImage1 == null) {
        break missingId;
      }

      id = R.id.add_item_image_con;
      ConstraintLayout addItemImageCon = ViewBindings.findChildViewById(rootView, id);
      if (addItemImageCon == null) {
        break missingId;
      }

      id = R.id.color_tab;
      ConstraintLayout colorTab = ViewBindings.findChildViewById(rootView, id);
      if (colorTab == null) {
        break missingId;
      }

      id = R.id.item_image_delete_btn;
      ImageView itemImageDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemImageDeleteBtn == null) {
        break missingId;
      }

      id = R.id.item_image_sort;
      ImageView itemImageSort = ViewBindings.findChildViewById(rootView, id);
      if (itemImageSort == null) {
        break missingId;
      }

      // The row root must be a RelativeLayout, otherwise this cast throws ClassCastException even
      // though all six children were found.
      return new FragmentMiniMartAddItemImagesRowBinding((RelativeLayout) rootView, addItemImage,
          addItemImage1, addItemImageCon, colorTab, itemImageDeleteBtn, itemImageSort);
    }
    // Reached only when a lookup returned null; getResourceName resolves that id to a name so the
    // message says which view the row layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
