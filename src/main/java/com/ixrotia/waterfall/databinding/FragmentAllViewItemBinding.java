/*
 * Binds the fragment_all_view_item layout to typed fields: an ImageView, a ConstraintLayout, two
 * TextViews and a Button under a ConstraintLayout root. inflate creates the view tree, and bind
 * resolves each child by id in a fixed order. The first absent child stops the search and raises
 * NullPointerException naming its resource, so a returned binding never holds a null field.
 */
package com.ixrotia.waterfall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrotia.waterfall.R;

public final class FragmentAllViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView allItemDisplayimage;

  @NonNull
  public final ConstraintLayout allItemImageWrapper;

  @NonNull
  public final TextView allItemName;

  @NonNull
  public final TextView allItemPrice;

  @NonNull
  public final Button usrbtnViewAllItem;

  /**
   * Only bind calls this constructor, after every lookup has succeeded.
   */
  private FragmentAllViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView allItemDisplayimage, @NonNull ConstraintLayout allItemImageWrapper,
      @NonNull TextView allItemName, @NonNull TextView allItemPrice,
      @NonNull Button usrbtnViewAllItem) {
    this.rootView = rootView;
    this.allItemDisplayimage = allItemDisplayimage;
    this.allItemImageWrapper = allItemImageWrapper;
    this.allItemName = allItemName;
    this.allItemPrice = allItemPrice;
    this.usrbtnViewAllItem = usrbtnViewAllItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false because attaching happens separately below, which keeps the
    // inflater's return value the inflated view and never the parent.
    View root = inflater.inflate(R.layout.fragment_all_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllViewItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it names the child that was not
    // found. For example, if all_item_name is absent, the search stops there and all_item_price
    // and usrbtn_view_all_item are never looked up.
    missingId: {
      id = R.id.all_item_displayimage;
      ImageView allItemDisplayimage = ViewBindings.findChildViewById(rootView, id);
      if (allItemDisplayimage == null) {
        break missingId;
      }

      id = R.id.all_item_image_wrapper;
      ConstraintLayout allItemImageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (allItemImageWrapper == null) {
        break missingId;
      }

      id = R.id.all_item_name;
      TextView allItemName = ViewBindings.findChildViewById(rootView, id);
      if (allItemName == null) {
        break missingId;
      }

      id = R.id.all_item_price;
      TextView allItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (allItemPrice == null) {
        break missingId;
      }

      id = R.id.usrbtn_view_all_item;
      Button usrbtnViewAllItem = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnViewAllItem == null) {
        break missingId;
      }

      return new FragmentAllViewItemBinding((ConstraintLayout) rootView, allItemDisplayimage,
          allItemImageWrapper, allItemName, allItemPrice, usrbtnViewAllItem);
    }
    // getResourceName gives the package, type and entry name of the id, and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
