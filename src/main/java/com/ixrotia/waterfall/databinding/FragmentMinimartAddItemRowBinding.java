/*
 * Holds typed references to the thirteen child views of one item row layout, whose root is a
 * RelativeLayout, so callers can reach each one without looking it up again. Either inflate
 * overload builds the view tree from R.layout.fragment_minimart_add_item_row and passes its root
 * to bind. bind looks up every child by id in a fixed order and returns a binding only when all of
 * them are found; otherwise it throws. A caller that already has a row view can call bind on it
 * directly. Every field is final and set once in the private constructor, so a binding only ever
 * points at views of the tree it was built from.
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

public final class FragmentMinimartAddItemRowBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as the layout's
   * RelativeLayout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addItem;

  @NonNull
  public final TextView addItemCategory;

  @NonNull
  public final TextView addItemCategoryHeader;

  @NonNull
  public final ImageView addItemImage;

  @NonNull
  public final ConstraintLayout addItemImageCon;

  @NonNull
  public final TextView addItemPrice;

  @NonNull
  public final TextView addItemPriceHeader;

  @NonNull
  public final ConstraintLayout colorTab;

  @NonNull
  public final ImageView itemAddActivateBtn;

  @NonNull
  public final ImageView itemAddDeleteBtn;

  @NonNull
  public final ImageView itemAddEditBtn;

  @NonNull
  public final ImageView itemCategoryIcon;

  @NonNull
  public final ConstraintLayout itemCategoryLayout;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so none of these fields
   * is ever null.
   */
  private FragmentMinimartAddItemRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addItem, @NonNull TextView addItemCategory,
      @NonNull TextView addItemCategoryHeader, @NonNull ImageView addItemImage,
      @NonNull ConstraintLayout addItemImageCon, @NonNull TextView addItemPrice,
      @NonNull TextView addItemPriceHeader, @NonNull ConstraintLayout colorTab,
      @NonNull ImageView itemAddActivateBtn, @NonNull ImageView itemAddDeleteBtn,
      @NonNull ImageView itemAddEditBtn, @NonNull ImageView itemCategoryIcon,
      @NonNull ConstraintLayout itemCategoryLayout) {
    this.rootView = rootView;
    this.addItem = addItem;
    this.addItemCategory = addItemCategory;
    this.addItemCategoryHeader = addItemCategoryHeader;
    this.addItemImage = addItemImage;
    this.addItemImageCon = addItemImageCon;
    this.addItemPrice = addItemPrice;
    this.addItemPriceHeader = addItemPriceHeader;
    this.colorTab = colorTab;
    this.itemAddActivateBtn = itemAddActivateBtn;
    this.itemAddDeleteBtn = itemAddDeleteBtn;
    this.itemAddEditBtn = itemAddEditBtn;
    this.itemCategoryIcon = itemCategoryIcon;
    this.itemCategoryLayout = itemCategoryLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMinimartAddItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no parent, so LayoutInflater has no parent from which to create
    // LayoutParams for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMinimartAddItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater would return the parent,
    // and bind needs the row's own root. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_minimart_add_item_row, parent, false);
    // A true attachToParent requires a non-null parent; with the null parent of the one-argument
    // overload it must stay false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMinimartAddItemRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block, which skips the return and reaches the throw while
    // id still holds the id that failed. For example, if add_item_price is absent, the first five
    // lookups succeed, id becomes R.id.add_item_price, and the exception names that view. Lookups
    // stop at the first missing view, so only the first missing id in this order is ever reported.
    missingId: {
      id = R.id.add_item;
      // findChildViewById searches the views under rootView. The cast throws ClassCastException if
      // the layout gives this id a view of another type.
      TextView addItem = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addItem == null) {
        break missingId;
      }

      id = R.id.add_item_category;
      TextView addItemCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addItemCategory == null) {
        break missingId;
      }

      id = R.id.add_item_category_header;
      TextView addItemCategoryHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addItemCategoryHeader == null) {
        break missingId;
      }

      id = R.id.addItemImage;
      ImageView addItemImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (addItemImage == null) {
        break missingId;
      }

      id = R.id.add_item_image_con;
      ConstraintLayout addItemImageCon = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (addItemImageCon == null) {
        break missingId;
      }

      id = R.id.add_item_price;
      TextView addItemPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addItemPrice == null) {
        break missingId;
      }

      id = R.id.add_item_price_header;
      TextView addItemPriceHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addItemPriceHeader == null) {
        break missingId;
      }

      id = R.id.color_tab;
      ConstraintLayout colorTab = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (colorTab == null) {
        break missingId;
      }

      id = R.id.item_add_activate_btn;
      ImageView itemAddActivateBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemAddActivateBtn == null) {
        break missingId;
      }

      id = R.id.item_add_delete_btn;
      ImageView itemAddDeleteBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemAddDeleteBtn == null) {
        break missingId;
      }

      id = R.id.item_add_edit_btn;
      ImageView itemAddEditBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemAddEditBtn == null) {
        break missingId;
      }

      id = R.id.item_category_icon;
      ImageView itemCategoryIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryIcon == null) {
        break missingId;
      }

      id = R.id.item_category_layout;
      ConstraintLayout itemCategoryLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryLayout == null) {
        break missingId;
      }

      // rootView must be the layout's RelativeLayout root; any other view type fails this cast,
      // but only after all thirteen child lookups have succeeded.
      return new FragmentMinimartAddItemRowBinding((RelativeLayout) rootView, addItem,
          addItemCategory, addItemCategoryHeader, addItemImage, addItemImageCon, addItemPrice,
          addItemPriceHeader, colorTab, itemAddActivateBtn, itemAddDeleteBtn, itemAddEditBtn,
          itemCategoryIcon, itemCategoryLayout);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message shows a
    // view name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
