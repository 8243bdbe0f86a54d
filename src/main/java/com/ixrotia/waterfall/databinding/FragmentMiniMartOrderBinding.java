/*
 * Gives typed access to every required view in the fragment_mini_mart_order layout: the order
 * title, header and total texts, the RecyclerView, the name, phone and message input fields with
 * their layouts, the finalize containers and card, and four buttons. Control runs from inflate,
 * which builds the tree from the layout resource, into bind, which resolves each child id in a
 * fixed sequence and passes them all to the private constructor. bind may also be used on a root
 * inflated by other code, provided it holds every id. Instances keep only final references to
 * views, set once and never reassigned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrotia.waterfall.R;

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot without knowing the
 * concrete type.
 */
public final class FragmentMiniMartOrderBinding implements ViewBinding {
  /**
   * Root of the inflated order layout; private, with getRoot as its only accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The finalize views below, like every public field here, are non-null because bind refuses to
   * construct the object when any lookup fails.
   */
  @NonNull
  public final ConstraintLayout finalizeCon;

  @NonNull
  public final CardView finalizeCv;

  @NonNull
  public final ConstraintLayout finalizeTouch;

  @NonNull
  public final TextView itemsFinalizeTitle;

  @NonNull
  public final TextView itemsFinalizeTitle2;

  /**
   * Each of the three input fields (message, name, phone) is a separate view from its
   * TextInputLayout; both are stored, so text and layout-level settings are reached through
   * different fields.
   */
  @NonNull
  public final TextInputEditText itemsMessage;

  @NonNull
  public final TextInputLayout itemsMessageLayout;

  @NonNull
  public final TextInputEditText itemsName;

  @NonNull
  public final TextInputLayout itemsNameLayout;

  @NonNull
  public final TextInputEditText itemsPhone;

  @NonNull
  public final TextInputLayout itemsPhoneLayout;

  @NonNull
  public final TextView minimartItemHeader;

  @NonNull
  public final ConstraintLayout minimartOrderHeaderLayout;

  @NonNull
  public final ConstraintLayout minimartOrderItemsLayout;

  @NonNull
  public final ConstraintLayout minimartOrderSummaryLayout;

  @NonNull
  public final TextView minimartOrderTotal;

  @NonNull
  public final ConstraintLayout minimartOrderTouchlayout;

  @NonNull
  public final TextView minimartQuantityHeader;

  @NonNull
  public final TextView minimartSumHeader;

  @NonNull
  public final TextView minimartTitle;

  @NonNull
  public final TextView minimartTotalCurrency;

  @NonNull
  public final TextView minimartTotalHeader;

  /**
   * Held only as a view reference; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView orderRecyclerview;

  /**
   * Four buttons are bound and none has a listener set here.
   */
  @NonNull
  public final Button usrbtnItemsExit;

  @NonNull
  public final Button usrbtnItemsSubmit;

  @NonNull
  public final Button usrbtnOrderAddMore;

  @NonNull
  public final Button usrbtnOrderFinalize;

  /**
   * Accepts the root plus twenty-seven views in the same order bind finds them; it only assigns
   * fields and does no checking, since bind has done that already.
   */
  private FragmentMiniMartOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout finalizeCon, @NonNull CardView finalizeCv,
      @NonNull ConstraintLayout finalizeTouch, @NonNull TextView itemsFinalizeTitle,
      @NonNull TextView itemsFinalizeTitle2, @NonNull TextInputEditText itemsMessage,
      @NonNull TextInputLayout itemsMessageLayout, @NonNull TextInputEditText itemsName,
      @NonNull TextInputLayout itemsNameLayout, @NonNull TextInputEditText itemsPhone,
      @NonNull TextInputLayout itemsPhoneLayout, @NonNull TextView minimartItemHeader,
      @NonNull ConstraintLayout minimartOrderHeaderLayout,
      @NonNull ConstraintLayout minimartOrderItemsLayout,
      @NonNull ConstraintLayout minimartOrderSummaryLayout, @NonNull TextView minimartOrderTotal,
      @NonNull ConstraintLayout minimartOrderTouchlayout, @NonNull TextView minimartQuantityHeader,
      @NonNull TextView minimartSumHeader, @NonNull TextView minimartTitle,
      @NonNull TextView minimartTotalCurrency, @NonNull TextView minimartTotalHeader,
      @NonNull RecyclerView orderRecyclerview, @NonNull Button usrbtnItemsExit,
      @NonNull Button usrbtnItemsSubmit, @NonNull Button usrbtnOrderAddMore,
      @NonNull Button usrbtnOrderFinalize) {
    this.rootView = rootView;
    this.finalizeCon = finalizeCon;
    this.finalizeCv = finalizeCv;
    this.finalizeTouch = finalizeTouch;
    this.itemsFinalizeTitle = itemsFinalizeTitle;
    this.itemsFinalizeTitle2 = itemsFinalizeTitle2;
    this.itemsMessage = itemsMessage;
    this.itemsMessageLayout = itemsMessageLayout;
    this.itemsName = itemsName;
    this.itemsNameLayout = itemsNameLayout;
    this.itemsPhone = itemsPhone;
    this.itemsPhoneLayout = itemsPhoneLayout;
    this.minimartItemHeader = minimartItemHeader;
    this.minimartOrderHeaderLayout = minimartOrderHeaderLayout;
    this.minimartOrderItemsLayout = minimartOrderItemsLayout;
    this.minimartOrderSummaryLayout = minimartOrderSummaryLayout;
    this.minimartOrderTotal = minimartOrderTotal;
    this.minimartOrderTouchlayout = minimartOrderTouchlayout;
    this.minimartQuantityHeader = minimartQuantityHeader;
    this.minimartSumHeader = minimartSumHeader;
    this.minimartTitle = minimartTitle;
    this.minimartTotalCurrency = minimartTotalCurrency;
    this.minimartTotalHeader = minimartTotalHeader;
    this.orderRecyclerview = orderRecyclerview;
    this.usrbtnItemsExit = usrbtnItemsExit;
    this.usrbtnItemsSubmit = usrbtnItemsSubmit;
    this.usrbtnOrderAddMore = usrbtnOrderAddMore;
    this.usrbtnOrderFinalize = usrbtnOrderFinalize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact root passed to bind, so it is the view to attach or return when the layout
    // is shown.
    return rootView;
  }

  @NonNull
  public static FragmentMiniMartOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attaching; the inflated root then has no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiniMartOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so the parent, when given, only shapes the layout
    // params; attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_mini_mart_order, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this call throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    // The view is added before bind, so if a required child is missing the exception is thrown
    // after the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMiniMartOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the return and reaches the error path with id still
    // holding the id whose lookup just failed.
    missingId: {
      id = R.id.finalize_con;
      // Lookup is through the descendants of rootView, not rootView itself; a null result means
      // the layout given to bind lacks this id.
      ConstraintLayout finalizeCon = ViewBindings.findChildViewById(rootView, id);
      if (finalizeCon == null) {
        break missingId;
      }

      id = R.id.finalize_cv;
      CardView finalizeCv = ViewBindings.findChildViewById(rootView, id);
      if (finalizeCv == null) {
        break missingId;
      }

      id = R.id.finalize_touch;
      ConstraintLayout finalizeTouch = ViewBindings.findChildViewById(rootView, id);
      if (finalizeTouch == null) {
        break missingId;
      }

      id = R.id.items_finalize_title;
      TextView itemsFinalizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemsFinalizeTitle == null) {
        break missingId;
      }

      id = R.id.items_finalize_title2;
      TextView itemsFinalizeTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (itemsFinalizeTitle2 == null) {
        break missingId;
      }

      id = R.id.items_message;
      TextInputEditText itemsMessage = ViewBindings.findChildViewById(rootView, id);
      if (itemsMessage == null) {
        break missingId;
      }

      id = R.id.items_message_layout;
      TextInputLayout itemsMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsMessageLayout == null) {
        break missingId;
      }

      // Order decides which id is reported: if both items_name and usrbtn_items_submit are
      // missing, only items_name is named, because its check comes first and stops the sequence;
      // usrbtn_items_submit would surface on the next run once items_name exists.
      id = R.id.items_name;
      TextInputEditText itemsName = ViewBindings.findChildViewById(rootView, id);
      if (itemsName == null) {
        break missingId;
      }

      id = R.id.items_name_layout;
      TextInputLayout itemsNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsNameLayout == null) {
        break missingId;
      }

      id = R.id.items_phone;
      TextInputEditText itemsPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemsPhone == null) {
        break missingId;
      }

      id = R.id.items_phone_layout;
      TextInputLayout itemsPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsPhoneLayout == null) {
        break missingId;
      }

      id = R.id.minimart_item_header;
      TextView minimartItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (minimartItemHeader == null) {
        break missingId;
      }

      id = R.id.minimart_order_header_layout;
      ConstraintLayout minimartOrderHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (minimartOrderHeaderLayout == null) {
        break missingId;
      }

      id = R.id.minimart_order_items_layout;
      ConstraintLayout minimartOrderItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (minimartOrderItemsLayout == null) {
        break missingId;
      }

      id = R.id.minimart_order_summary_layout;
      ConstraintLayout minimartOrderSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (minimartOrderSummaryLayout == null) {
        break missingId;
      }

      id = R.id.minimart_order_total;
      TextView minimartOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (minimartOrderTotal == null) {
        break missingId;
      }

      id = R.id.minimart_order_touchlayout;
      ConstraintLayout minimartOrderTouchlayout = ViewBindings.findChildViewById(rootView, id);
      if (minimartOrderTouchlayout == null) {
        break missingId;
      }

      id = R.id.minimart_quantity_header;
      TextView minimartQuantityHeader = ViewBindings.findChildViewById(rootView, id);
      if (minimartQuantityHeader == null) {
        break missingId;
      }

      id = R.id.minimart_sum_header;
      TextView minimartSumHeader = ViewBindings.findChildViewById(rootView, id);
      if (minimartSumHeader == null) {
        break missingId;
      }

      id = R.id.minimart_title;
      TextView minimartTitle = ViewBindings.findChildViewById(rootView, id);
      if (minimartTitle == null) {
        break missingId;
      }

      id = R.id.minimart_total_currency;
      TextView minimartTotalCurrency = ViewBindings.findChildViewById(rootView, id);
      if (minimartTotalCurrency == null) {
        break missingId;
      }

      id = R.id.minimart_total_header;
      TextView minimartTotalHeader = ViewBindings.findChildViewById(rootView, id);
      if (minimartTotalHeader == null) {
        break missingId;
      }

      id = R.id.order_recyclerview;
      // The RecyclerView lookup follows the same rule as the rest: a view type other than
      // RecyclerView under this id is not checked here.
      RecyclerView orderRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (orderRecyclerview == null) {
        break missingId;
      }

      id = R.id.usrbtn_items_exit;
      Button usrbtnItemsExit = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnItemsExit == null) {
        break missingId;
      }

      id = R.id.usrbtn_items_submit;
      Button usrbtnItemsSubmit = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnItemsSubmit == null) {
        break missingId;
      }

      id = R.id.usrbtn_order_add_more;
      Button usrbtnOrderAddMore = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnOrderAddMore == null) {
        break missingId;
      }

      id = R.id.usrbtn_order_finalize;
      Button usrbtnOrderFinalize = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnOrderFinalize == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned views; the cast demands that the
      // layout root be a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentMiniMartOrderBinding((ConstraintLayout) rootView, finalizeCon, finalizeCv,
          finalizeTouch, itemsFinalizeTitle, itemsFinalizeTitle2, itemsMessage, itemsMessageLayout,
          itemsName, itemsNameLayout, itemsPhone, itemsPhoneLayout, minimartItemHeader,
          minimartOrderHeaderLayout, minimartOrderItemsLayout, minimartOrderSummaryLayout,
          minimartOrderTotal, minimartOrderTouchlayout, minimartQuantityHeader, minimartSumHeader,
          minimartTitle, minimartTotalCurrency, minimartTotalHeader, orderRecyclerview,
          usrbtnItemsExit, usrbtnItemsSubmit, usrbtnOrderAddMore, usrbtnOrderFinalize);
    }
    // The resource name has the form package:id/entry, so for a missing finalize_cv the message
    // ends in id/finalize_cv.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resource name is the only outcome when any required view is
    // missing; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
