/*
 * Gives typed, non-null access to ten child views of the minimart_order_row layout, whose root is
 * a RelativeLayout. inflate builds the view tree and passes its root to bind, and bind can also be
 * called on a tree inflated elsewhere. bind resolves the IDs one after another and constructs the
 * binding only when all ten are found, so callers may use any field without a null check. If one
 * is absent, a NullPointerException carrying that view's full resource name is thrown instead.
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

public final class MinimartOrderRowBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as RelativeLayout rather than the plain View the ViewBinding
   * interface declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageView itemOrderDeleteBtn;

  @NonNull
  public final ConstraintLayout orderImageCon;

  @NonNull
  public final ConstraintLayout orderQuantityCon;

  @NonNull
  public final TextView orderRowItem;

  @NonNull
  public final TextView orderRowQuantity;

  @NonNull
  public final ConstraintLayout orderRowQuantityDec;

  @NonNull
  public final ConstraintLayout orderRowQuantityInc;

  @NonNull
  public final TextView orderRowSum;

  @NonNull
  public final ConstraintLayout quantityTextCon;

  private MinimartOrderRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemImage,
      @NonNull ImageView itemOrderDeleteBtn, @NonNull ConstraintLayout orderImageCon,
      @NonNull ConstraintLayout orderQuantityCon, @NonNull TextView orderRowItem,
      @NonNull TextView orderRowQuantity, @NonNull ConstraintLayout orderRowQuantityDec,
      @NonNull ConstraintLayout orderRowQuantityInc, @NonNull TextView orderRowSum,
      @NonNull ConstraintLayout quantityTextCon) {
    // Stores the views unchanged; the constructor is private, so instances come only from bind
    // after each lookup has returned non-null.
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemOrderDeleteBtn = itemOrderDeleteBtn;
    this.orderImageCon = orderImageCon;
    this.orderQuantityCon = orderQuantityCon;
    this.orderRowItem = orderRowItem;
    this.orderRowQuantity = orderRowQuantity;
    this.orderRowQuantityDec = orderRowQuantityDec;
    this.orderRowQuantityInc = orderRowQuantityInc;
    this.orderRowSum = orderRowSum;
    this.quantityTextCon = quantityTextCon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinimartOrderRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container-specific LayoutParams; those are set when it
    // is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinimartOrderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater would otherwise return the
    // parent rather than the row root that bind expects; passing parent still shapes the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.minimart_order_row, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinimartOrderRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_order_delete_btn;
      ImageView itemOrderDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderDeleteBtn == null) {
        break missingId;
      }

      id = R.id.order_image_con;
      ConstraintLayout orderImageCon = ViewBindings.findChildViewById(rootView, id);
      if (orderImageCon == null) {
        break missingId;
      }

      id = R.id.order_quantity_con;
      ConstraintLayout orderQuantityCon = ViewBindings.findChildViewById(rootView, id);
      if (orderQuantityCon == null) {
        break missingId;
      }

      id = R.id.order_row_item;
      TextView orderRowItem = ViewBindings.findChildViewById(rootView, id);
      if (orderRowItem == null) {
        break missingId;
      }

      id = R.id.order_row_quantity;
      TextView orderRowQuantity = ViewBindings.findChildViewById(rootView, id);
      if (orderRowQuantity == null) {
        break missingId;
      }

      // Each lookup's result is cast to the declared type on assignment, so a view with this ID
      // but of another class throws ClassCastException rather than breaking out.
      id = R.id.order_row_quantity_dec;
      ConstraintLayout orderRowQuantityDec = ViewBindings.findChildViewById(rootView, id);
      if (orderRowQuantityDec == null) {
        break missingId;
      }

      id = R.id.order_row_quantity_inc;
      ConstraintLayout orderRowQuantityInc = ViewBindings.findChildViewById(rootView, id);
      if (orderRowQuantityInc == null) {
        break missingId;
      }

      // Lookups stop at the first miss, so only one ID is ever reported: if both order_row_sum and
      // quantity_text_con are absent, the message names order_row_sum and quantity_text_con is
      // never searched.
      id = R.id.order_row_sum;
      TextView orderRowSum = ViewBindings.findChildViewById(rootView, id);
      if (orderRowSum == null) {
        break missingId;
      }

      id = R.id.quantity_text_con;
      ConstraintLayout quantityTextCon = ViewBindings.findChildViewById(rootView, id);
      if (quantityTextCon == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new MinimartOrderRowBinding((RelativeLayout) rootView, itemImage, itemOrderDeleteBtn,
          orderImageCon, orderQuantityCon, orderRowItem, orderRowQuantity, orderRowQuantityDec,
          orderRowQuantityInc, orderRowSum, quantityTextCon);
    }
    // getResourceName yields "package:type/entry", for example
    // "com.ixrotia.waterfall:id/order_row_sum".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning a partial binding, which would leave a @NonNull field null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
