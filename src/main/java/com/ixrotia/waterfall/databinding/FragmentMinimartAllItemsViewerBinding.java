/*
 * Gives typed access to the ten child views of the all-items viewer layout, whose root is a
 * ConstraintLayout: a RecyclerView, seven TextViews and two ConstraintLayouts. inflate builds the
 * tree from R.layout.fragment_minimart_all_items_viewer and hands its root to bind. bind resolves
 * each child by id in field order and either returns a fully filled binding or throws, naming the
 * first id it could not find. The fields are final and set once, so the binding keeps no state
 * beyond these references.
 */
package com.ixrotia.waterfall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrotia.waterfall.R;

public final class FragmentMinimartAllItemsViewerBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, which returns it as the ConstraintLayout root of
   * the layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView allItemsRecyclerview;

  @NonNull
  public final TextView minimartAllItemNoItems;

  @NonNull
  public final TextView minimartCheckout;

  @NonNull
  public final ConstraintLayout minimartCheckoutBtn;

  @NonNull
  public final TextView minimartItemsCount;

  @NonNull
  public final TextView minimartItemsHeader;

  @NonNull
  public final TextView minimartTotalCount;

  @NonNull
  public final TextView minimartTotalCurrency;

  @NonNull
  public final TextView minimartTotalHeader;

  @NonNull
  public final ConstraintLayout orderbarLayout;

  /**
   * Reached only from bind once every child lookup has succeeded, so no field can hold null.
   */
  private FragmentMinimartAllItemsViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView allItemsRecyclerview, @NonNull TextView minimartAllItemNoItems,
      @NonNull TextView minimartCheckout, @NonNull ConstraintLayout minimartCheckoutBtn,
      @NonNull TextView minimartItemsCount, @NonNull TextView minimartItemsHeader,
      @NonNull TextView minimartTotalCount, @NonNull TextView minimartTotalCurrency,
      @NonNull TextView minimartTotalHeader, @NonNull ConstraintLayout orderbarLayout) {
    this.rootView = rootView;
    this.allItemsRecyclerview = allItemsRecyclerview;
    this.minimartAllItemNoItems = minimartAllItemNoItems;
    this.minimartCheckout = minimartCheckout;
    this.minimartCheckoutBtn = minimartCheckoutBtn;
    this.minimartItemsCount = minimartItemsCount;
    this.minimartItemsHeader = minimartItemsHeader;
    this.minimartTotalCount = minimartTotalCount;
    this.minimartTotalCurrency = minimartTotalCurrency;
    this.minimartTotalHeader = minimartTotalHeader;
    this.orderbarLayout = orderbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMinimartAllItemsViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, which suits a caller that adds the
    // view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMinimartAllItemsViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root; passing true would make
    // LayoutInflater return the parent, which bind could not use.
    View root = inflater.inflate(R.layout.fragment_minimart_all_items_viewer, parent, false);
    // Attaches manually only after inflating; callers that pass true must also pass a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMinimartAllItemsViewerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking out of this labelled block jumps straight to the throw, with id left on the view
    // that was missing. If minimart_total_count is absent, six lookups pass, id is
    // R.id.minimart_total_count, and only that name appears in the message even if later views are
    // absent too.
    missingId: {
      id = R.id.all_items_recyclerview;
      // A view with this id but of another class makes the cast throw ClassCastException instead
      // of reaching the null check.
      RecyclerView allItemsRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (allItemsRecyclerview == null) {
        break missingId;
      }

      id = R.id.minimart_all_item_no_items;
      TextView minimartAllItemNoItems = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (minimartAllItemNoItems == null) {
        break missingId;
      }

      id = R.id.minimart_checkout;
      TextView minimartCheckout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (minimartCheckout == null) {
        break missingId;
      }

      id = R.id.minimart_checkout_btn;
      ConstraintLayout minimartCheckoutBtn = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (minimartCheckoutBtn == null) {
        break missingId;
      }

      id = R.id.minimart_items_count;
      TextView minimartItemsCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (minimartItemsCount == null) {
        break missingId;
      }

      id = R.id.minimart_items_header;
      TextView minimartItemsHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (minimartItemsHeader == null) {
        break missingId;
      }

      id = R.id.minimart_total_count;
      TextView minimartTotalCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (minimartTotalCount == null) {
        break missingId;
      }

      id = R.id.minimart_total_currency;
      TextView minimartTotalCurrency = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (minimartTotalCurrency == null) {
        break missingId;
      }

      id = R.id.minimart_total_header;
      TextView minimartTotalHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (minimartTotalHeader == null) {
        break missingId;
      }

      id = R.id.orderbar_layout;
      ConstraintLayout orderbarLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderbarLayout == null) {
        break missingId;
      }

      // This cast requires rootView to be a ConstraintLayout and runs only after all ten children
      // are found.
      return new FragmentMinimartAllItemsViewerBinding((ConstraintLayout) rootView,
          allItemsRecyclerview, minimartAllItemNoItems, minimartCheckout, minimartCheckoutBtn,
          minimartItemsCount, minimartItemsHeader, minimartTotalCount, minimartTotalCurrency,
          minimartTotalHeader, orderbarLayout);
    }
    // Resolves the failing id to its resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
