/*
 * Binds one order row layout, whose root is a CardView, to typed fields for its amount, date and
 * location texts, their titles, the button container and the pay and repeat buttons. Either
 * inflate overload builds R.layout.fragment_my_orders_row and hands the root to bind, which can
 * also wrap a row view inflated elsewhere. bind resolves each child id in a fixed order and either
 * returns a binding whose fields are all non-null or throws.
 */
package com.ixrotia.waterfall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrotia.waterfall.R;

public final class FragmentMyOrdersRowBinding implements ViewBinding {
  /**
   * The same CardView object is stored here and in bbBackground, because bind passes the root for
   * both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView bbBackground;

  @NonNull
  public final TextView orderAmount;

  @NonNull
  public final TextView orderAmountTitle;

  @NonNull
  public final ConstraintLayout orderButtonLayout;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderDateTitle;

  @NonNull
  public final TextView orderLocation;

  @NonNull
  public final TextView orderLocationTitle;

  @NonNull
  public final Button usrbtnOrderPay;

  @NonNull
  public final Button usrbtnOrderRepeat;

  /**
   * Private, so bind is the only way to build a binding, and it passes only views it has already
   * found.
   */
  private FragmentMyOrdersRowBinding(@NonNull CardView rootView, @NonNull CardView bbBackground,
      @NonNull TextView orderAmount, @NonNull TextView orderAmountTitle,
      @NonNull ConstraintLayout orderButtonLayout, @NonNull TextView orderDate,
      @NonNull TextView orderDateTitle, @NonNull TextView orderLocation,
      @NonNull TextView orderLocationTitle, @NonNull Button usrbtnOrderPay,
      @NonNull Button usrbtnOrderRepeat) {
    this.rootView = rootView;
    this.bbBackground = bbBackground;
    this.orderAmount = orderAmount;
    this.orderAmountTitle = orderAmountTitle;
    this.orderButtonLayout = orderButtonLayout;
    this.orderDate = orderDate;
    this.orderDateTitle = orderDateTitle;
    this.orderLocation = orderLocation;
    this.orderLocationTitle = orderLocationTitle;
    this.usrbtnOrderPay = usrbtnOrderPay;
    this.usrbtnOrderRepeat = usrbtnOrderRepeat;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyOrdersRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to derive layout params from, and the row is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOrdersRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always false here and done by hand below, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_my_orders_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOrdersRowBinding bind(@NonNull View rootView) {
    // The row's root is itself the background card, so a layout whose root is not a CardView
    // throws ClassCastException before any child lookup.
    CardView bbBackground = (CardView) rootView;

    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.order_amount;
      // The lookup searches below rootView and its result is cast to the field's type, so a view
      // with this id but another class throws ClassCastException instead of breaking out.
      TextView orderAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderAmount == null) {
        break missingId;
      }

      id = R.id.order_amount_title;
      TextView orderAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderAmountTitle == null) {
        break missingId;
      }

      id = R.id.order_button_layout;
      ConstraintLayout orderButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderButtonLayout == null) {
        break missingId;
      }

      id = R.id.order_date;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.order_date_title;
      TextView orderDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDateTitle == null) {
        break missingId;
      }

      id = R.id.order_location;
      TextView orderLocation = ViewBindings.findChildViewById(rootView, id);
      if (orderLocation == null) {
        break missingId;
      }

      id = R.id.order_location_title;
      TextView orderLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderLocationTitle == null) {
        break missingId;
      }

      id = R.id.usrbtn_order_pay;
      Button usrbtnOrderPay = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnOrderPay == null) {
        break missingId;
      }

      id = R.id.usrbtn_order_repeat;
      Button usrbtnOrderRepeat = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnOrderRepeat == null) {
        break missingId;
      }

      // Reached only after all nine child lookups returned a view.
      return new FragmentMyOrdersRowBinding((CardView) rootView, bbBackground, orderAmount,
          orderAmountTitle, orderButtonLayout, orderDate, orderDateTitle, orderLocation,
          orderLocationTitle, usrbtnOrderPay, usrbtnOrderRepeat);
    }
    // getResourceName gives the full name, e.g. "com.ixrotia.waterfall:id/order_date", so
    // the message says which id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and inflate give either a complete binding or
    // this exception; with order_amount and order_amount_title found but order_button_layout
    // absent, the block breaks at the third check and the message names order_button_layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
