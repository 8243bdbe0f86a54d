/*
 * Holds typed references to the views of the fragment_mini_mart_add_item_images layout: a
 * RecyclerView, a floating action button, a TextView, a Button and two ConstraintLayout wrappers
 * under a ConstraintLayout root. inflate builds the view tree from the layout resource and passes
 * its root to bind, and bind can also wrap a tree that already exists. bind throws on the first
 * child id it cannot find, so every view in a returned instance is non-null.
 */
package com.ixrotia.waterfall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixrotia.waterfall.R;

public final class FragmentMiniMartAddItemImagesBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout, and the value getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addItemImagesRecyclerview;

  @NonNull
  public final FloatingActionButton addItemsImagesFab;

  @NonNull
  public final ConstraintLayout buttonWrapper;

  @NonNull
  public final TextView minimartAddItemImagesNoItems;

  @NonNull
  public final ConstraintLayout recyclerWrapper;

  @NonNull
  public final Button usrbtnUpdateImages;

  private FragmentMiniMartAddItemImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView addItemImagesRecyclerview,
      @NonNull FloatingActionButton addItemsImagesFab, @NonNull ConstraintLayout buttonWrapper,
      @NonNull TextView minimartAddItemImagesNoItems,
      @NonNull ConstraintLayout recyclerWrapper, @NonNull Button usrbtnUpdateImages) {
    this.rootView = rootView;
    this.addItemImagesRecyclerview = addItemImagesRecyclerview;
    this.addItemsImagesFab = addItemsImagesFab;
    this.buttonWrapper = buttonWrapper;
    this.minimartAddItemImagesNoItems = minimartAddItemImagesNoItems;
    this.recyclerWrapper = recyclerWrapper;
    this.usrbtnUpdateImages = usrbtnUpdateImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMiniMartAddItemImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached to a container nor given layout params from
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiniMartAddItemImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and added by addView only when asked, so bind receives
    // the layout root itself in both cases; attachToParent set to true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_mini_mart_add_item_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMiniMartAddItemImagesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each step sets id before its lookup and leaves the block on a null result, so reaching the
    // return means all six children were found. Because lookups run in this order, a layout
    // missing both button_wrapper and recycler_wrapper is reported as missing button_wrapper.
    missingId: {
      id = R.id.add_item_images_recyclerview;
      RecyclerView addItemImagesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (addItemImagesRecyclerview == null) {
        break missingId;
      }

      id = R.id.add_items_images_fab;
      FloatingActionButton addItemsImagesFab = ViewBindings.findChildViewById(rootView, id);
      if (addItemsImagesFab == null) {
        break missingId;
      }

      id = R.id.button_wrapper;
      ConstraintLayout buttonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buttonWrapper == null) {
        break missingId;
      }

      id = R.id.minimart_add_item_images_no_items;
      TextView minimartAddItemImagesNoItems = ViewBindings.findChildViewById(rootView, id);
      if (minimartAddItemImagesNoItems == null) {
        break missingId;
      }

      id = R.id.recycler_wrapper;
      ConstraintLayout recyclerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWrapper == null) {
        break missingId;
      }

      id = R.id.usrbtn_update_images;
      Button usrbtnUpdateImages = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnUpdateImages == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException even
      // though every child was found.
      return new FragmentMiniMartAddItemImagesBinding((ConstraintLayout) rootView,
          addItemImagesRecyclerview, addItemsImagesFab, buttonWrapper, minimartAddItemImagesNoItems,
          recyclerWrapper, usrbtnUpdateImages);
    }
    // Reached only through break, with id still holding the id whose lookup returned null;
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
