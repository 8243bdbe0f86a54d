/*
 * Wraps the inflated fragment_minimart_item_viewer layout, holding its root ConstraintLayout and
 * twenty child views as final public fields. The path is the same for every entry point. inflate
 * creates the view tree, and bind looks up each child by id in a fixed order. If all children are
 * present, bind passes them to the private constructor; the first missing one aborts with an
 * exception that names its resource. Instances hold plain references only, so they stay valid only
 * as long as the caller keeps the view tree they were bound to.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrotia.waterfall.R;

public final class FragmentMinimartItemViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView counter;

  @NonNull
  public final ConstraintLayout counterLayout;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView minimartCheckout;

  @NonNull
  public final ConstraintLayout minimartCheckoutBtn;

  /**
   * Each of the three ViewPager2 fields is bound to its own id, so bind rejects the layout unless
   * all three are declared in it.
   */
  @NonNull
  public final ViewPager2 minimartItemsContainer1;

  @NonNull
  public final ViewPager2 minimartItemsContainer2;

  @NonNull
  public final ViewPager2 minimartItemsContainer3;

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
   * The edit text is looked up by its own quantity id rather than through quantityLayout, so it
   * must carry that id in the layout and not just sit inside the TextInputLayout.
   */
  @NonNull
  public final TextInputEditText quantity;

  @NonNull
  public final ConstraintLayout quantityCon;

  @NonNull
  public final CardView quantityCv;

  @NonNull
  public final TextInputLayout quantityLayout;

  @NonNull
  public final TextView quantityTitle;

  @NonNull
  public final Button usrbtnQuantity;

  private FragmentMinimartItemViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView counter, @NonNull ConstraintLayout counterLayout,
      @NonNull FloatingActionButton fab, @NonNull TextView minimartCheckout,
      @NonNull ConstraintLayout minimartCheckoutBtn,
      @NonNull ViewPager2 minimartItemsContainer1,
      @NonNull ViewPager2 minimartItemsContainer2,
      @NonNull ViewPager2 minimartItemsContainer3, @NonNull TextView minimartItemsCount,
      @NonNull TextView minimartItemsHeader, @NonNull TextView minimartTotalCount,
      @NonNull TextView minimartTotalCurrency, @NonNull TextView minimartTotalHeader,
      @NonNull ConstraintLayout orderbarLayout, @NonNull TextInputEditText quantity,
      @NonNull ConstraintLayout quantityCon, @NonNull CardView quantityCv,
      @NonNull TextInputLayout quantityLayout, @NonNull TextView quantityTitle,
      @NonNull Button usrbtnQuantity) {
    this.rootView = rootView;
    this.counter = counter;
    this.counterLayout = counterLayout;
    this.fab = fab;
    this.minimartCheckout = minimartCheckout;
    this.minimartCheckoutBtn = minimartCheckoutBtn;
    this.minimartItemsContainer1 = minimartItemsContainer1;
    this.minimartItemsContainer2 = minimartItemsContainer2;
    this.minimartItemsContainer3 = minimartItemsContainer3;
    this.minimartItemsCount = minimartItemsCount;
    this.minimartItemsHeader = minimartItemsHeader;
    this.minimartTotalCount = minimartTotalCount;
    this.minimartTotalCurrency = minimartTotalCurrency;
    this.minimartTotalHeader = minimartTotalHeader;
    this.orderbarLayout = orderbarLayout;
    this.quantity = quantity;
    this.quantityCon = quantityCon;
    this.quantityCv = quantityCv;
    this.quantityLayout = quantityLayout;
    this.quantityTitle = quantityTitle;
    this.usrbtnQuantity = usrbtnQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is set once in the constructor and never replaced, so repeated calls return the
    // same view.
    return rootView;
  }

  @NonNull
  public static FragmentMinimartItemViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent gives the root no container LayoutParams and leaves it
    // unattached; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMinimartItemViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams for the root; attach stays
    // false here because attachment, if asked for, happens through addView below, which throws if
    // parent is null.
    View root = inflater.inflate(R.layout.fragment_minimart_item_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing child still fails even though the root may
    // already be in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMinimartItemViewerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Twenty lookups run in field order, and each one overwrites id before it searches; for
    // example, if counter and counter_layout are found but fab is not, the break leaves id equal
    // to R.id.fab and only fab is reported, whatever is missing after it.
    missingId: {
      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.counter_layout;
      ConstraintLayout counterLayout = ViewBindings.findChildViewById(rootView, id);
      if (counterLayout == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.minimart_checkout;
      TextView minimartCheckout = ViewBindings.findChildViewById(rootView, id);
      if (minimartCheckout == null) {
        break missingId;
      }

      id = R.id.minimart_checkout_btn;
      ConstraintLayout minimartCheckoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (minimartCheckoutBtn == null) {
        break missingId;
      }

      id = R.id.minimart_items_container1;
      ViewPager2 minimartItemsContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (minimartItemsContainer1 == null) {
        break missingId;
      }

      id = R.id.minimart_items_container2;
      ViewPager2 minimartItemsContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (minimartItemsContainer2 == null) {
        break missingId;
      }

      id = R.id.minimart_items_container3;
      ViewPager2 minimartItemsContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (minimartItemsContainer3 == null) {
        break missingId;
      }

      id = R.id.minimart_items_count;
      TextView minimartItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (minimartItemsCount == null) {
        break missingId;
      }

      id = R.id.minimart_items_header;
      TextView minimartItemsHeader = ViewBindings.findChildViewById(rootView, id);
      if (minimartItemsHeader == null) {
        break missingId;
      }

      id = R.id.minimart_total_count;
      TextView minimartTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (minimartTotalCount == null) {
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

      id = R.id.orderbar_layout;
      ConstraintLayout orderbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderbarLayout == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextInputEditText quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.quantity_con;
      ConstraintLayout quantityCon = ViewBindings.findChildViewById(rootView, id);
      if (quantityCon == null) {
        break missingId;
      }

      id = R.id.quantity_cv;
      CardView quantityCv = ViewBindings.findChildViewById(rootView, id);
      if (quantityCv == null) {
        break missingId;
      }

      id = R.id.quantity_layout;
      TextInputLayout quantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (quantityLayout == null) {
        break missingId;
      }

      id = R.id.quantity_title;
      TextView quantityTitle = ViewBindings.findChildViewById(rootView, id);
      if (quantityTitle == null) {
        break missingId;
      }

      id = R.id.usrbtn_quantity;
      Button usrbtnQuantity = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnQuantity == null) {
        break missingId;
      }

      // The cast is done only after all children are found; a root that is not a ConstraintLayout
      // fails here with a ClassCastException rather than with the missing-view message.
      return new FragmentMinimartItemViewerBinding((ConstraintLayout) rootView, counter,
          counterLayout, fab, minimartCheckout, minimartCheckoutBtn, minimartItemsContainer1,
          minimartItemsContainer2, minimartItemsContainer3, minimartItemsCount,
          minimartItemsHeader, minimartTotalCount, minimartTotalCurrency, minimartTotalHeader,
          orderbarLayout, quantity, quantityCon, quantityCv, quantityLayout, quantityTitle,
          usrbtnQuantity);
    }
    // getResourceName yields package:type/entry. For example, a missing counter gives "Missing
    // required view with ID: com.ixrotia.waterfall:id/counter".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
