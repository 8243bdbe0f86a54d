/*
 * Binds the views of the fragment_mini_mart_item_details layout to typed fields, so callers can
 * reach each child without their own id lookups. A caller either inflates the layout through one
 * of the two inflate methods, which both end in bind, or passes an already inflated root straight
 * to bind. bind looks up every child id in a fixed order. It stops at the first one it cannot find
 * and throws a NullPointerException naming that id's resource, so a binding object exists only
 * when all its views were found. The private constructor then stores the root and each child in
 * final fields, and getRoot hands the root back as the view to display.
 */
package com.ixrotia.waterfall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrotia.waterfall.R;

/**
 * Holds the root plus one reference per bound child view. Every field is final and set once by the
 * private constructor, so the object never changes after bind returns. Fields, constructor
 * parameters and bind's lookups all follow the ordinal string order of the names. That is why 10
 * follows 1, and why the S entries follow 9.
 */
public final class FragmentMiniMartItemDetailsBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. Its ConstraintLayout type comes from the cast in
   * bind, so binding a root of any other view class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only CardView among the children. Like every field here it is non-null, because bind
   * refuses to build the binding when any lookup returns null.
   */
  @NonNull
  public final CardView checkCv;

  /**
   * First of ten numbered price edit fields. Each detailPriceN shares its number with a
   * detailPriceLayoutN field declared below, but nothing in this class ties the two together; the
   * pairing exists only in the names.
   */
  @NonNull
  public final TextInputEditText detailPrice1;

  @NonNull
  public final TextInputEditText detailPrice10;

  @NonNull
  public final TextInputEditText detailPrice2;

  @NonNull
  public final TextInputEditText detailPrice3;

  @NonNull
  public final TextInputEditText detailPrice4;

  @NonNull
  public final TextInputEditText detailPrice5;

  @NonNull
  public final TextInputEditText detailPrice6;

  @NonNull
  public final TextInputEditText detailPrice7;

  @NonNull
  public final TextInputEditText detailPrice8;

  @NonNull
  public final TextInputEditText detailPrice9;

  /**
   * Ten TextInputLayout fields numbered like the price edit fields, again with 10 placed right
   * after 1 by the sorted order.
   */
  @NonNull
  public final TextInputLayout detailPriceLayout1;

  @NonNull
  public final TextInputLayout detailPriceLayout10;

  @NonNull
  public final TextInputLayout detailPriceLayout2;

  @NonNull
  public final TextInputLayout detailPriceLayout3;

  @NonNull
  public final TextInputLayout detailPriceLayout4;

  @NonNull
  public final TextInputLayout detailPriceLayout5;

  @NonNull
  public final TextInputLayout detailPriceLayout6;

  @NonNull
  public final TextInputLayout detailPriceLayout7;

  @NonNull
  public final TextInputLayout detailPriceLayout8;

  @NonNull
  public final TextInputLayout detailPriceLayout9;

  /**
   * An unnumbered price layout and edit field, separate from the ten numbered ones. They sit after
   * the numbered set only because the digits sort before the letters L and S.
   */
  @NonNull
  public final TextInputLayout detailPriceLayoutS;

  @NonNull
  public final TextInputEditText detailPriceS;

  /**
   * Its name suggests it belongs with detailStartPriceLayout, declared further down. The two are
   * far apart only because the sorted order separates detailPriceStartval from
   * detailStartPriceLayout.
   */
  @NonNull
  public final TextInputEditText detailPriceStartval;

  /**
   * Ten numbered size edit fields, each sharing its number with a detailSizeLayoutN below, in the
   * same 1, 10, 2 order as the prices.
   */
  @NonNull
  public final TextInputEditText detailSize1;

  @NonNull
  public final TextInputEditText detailSize10;

  @NonNull
  public final TextInputEditText detailSize2;

  @NonNull
  public final TextInputEditText detailSize3;

  @NonNull
  public final TextInputEditText detailSize4;

  @NonNull
  public final TextInputEditText detailSize5;

  @NonNull
  public final TextInputEditText detailSize6;

  @NonNull
  public final TextInputEditText detailSize7;

  @NonNull
  public final TextInputEditText detailSize8;

  @NonNull
  public final TextInputEditText detailSize9;

  @NonNull
  public final TextInputLayout detailSizeLayout1;

  @NonNull
  public final TextInputLayout detailSizeLayout10;

  @NonNull
  public final TextInputLayout detailSizeLayout2;

  @NonNull
  public final TextInputLayout detailSizeLayout3;

  @NonNull
  public final TextInputLayout detailSizeLayout4;

  @NonNull
  public final TextInputLayout detailSizeLayout5;

  @NonNull
  public final TextInputLayout detailSizeLayout6;

  @NonNull
  public final TextInputLayout detailSizeLayout7;

  @NonNull
  public final TextInputLayout detailSizeLayout8;

  @NonNull
  public final TextInputLayout detailSizeLayout9;

  /**
   * Sorted after all the detailSize names, since "detailSt" follows "detailSi" in ordinal order.
   */
  @NonNull
  public final TextInputLayout detailStartPriceLayout;

  @NonNull
  public final ConstraintLayout detailTouchLayout;

  /**
   * The Spinner is bound as it is: this class sets no adapter and no selection listener on it, so
   * the code that holds the binding must do both.
   */
  @NonNull
  public final Spinner itemDetailChooseSpinner;

  @NonNull
  public final TextView itemDetailPriceHeader;

  @NonNull
  public final TextView itemDetailSizeHeader;

  /**
   * Typed as ConstraintLayout, like five other children here. Each view under these ids must
   * really be a ConstraintLayout, or the lookup in bind throws a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout itemDetailsGigaOptionsCon;

  @NonNull
  public final ConstraintLayout itemDetailsMegaOptionsCon;

  @NonNull
  public final ConstraintLayout itemDetailsSpinnerCon;

  @NonNull
  public final ConstraintLayout minimartDetailSinglepriceContainer;

  @NonNull
  public final TextView premierCheckTitle;

  @NonNull
  public final ConstraintLayout setnumbersizeCon;

  /**
   * Typed as plain View, so any view class under these ids satisfies bind. Only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View text1divider;

  @NonNull
  public final View text2divider;

  /**
   * Three buttons that the binding attaches no click listeners to. Their handlers must be set by
   * whoever owns the binding.
   */
  @NonNull
  public final Button usrbtnDetails;

  @NonNull
  public final Button usrbtnNumberSize;

  @NonNull
  public final Button usrbtnSingleprice;

  /**
   * Private, so bind is the only way to create a binding. It does no null checks of its own and
   * relies on bind having rejected every missing view. Arguments must follow the parameter list
   * exactly: most neighbouring parameters share a type, so a swapped pair would still compile but
   * bind views to the wrong fields.
   */
  private FragmentMiniMartItemDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView checkCv, @NonNull TextInputEditText detailPrice1,
      @NonNull TextInputEditText detailPrice10, @NonNull TextInputEditText detailPrice2,
      @NonNull TextInputEditText detailPrice3, @NonNull TextInputEditText detailPrice4,
      @NonNull TextInputEditText detailPrice5, @NonNull TextInputEditText detailPrice6,
      @NonNull TextInputEditText detailPrice7, @NonNull TextInputEditText detailPrice8,
      @NonNull TextInputEditText detailPrice9, @NonNull TextInputLayout detailPriceLayout1,
      @NonNull TextInputLayout detailPriceLayout10, @NonNull TextInputLayout detailPriceLayout2,
      @NonNull TextInputLayout detailPriceLayout3, @NonNull TextInputLayout detailPriceLayout4,
      @NonNull TextInputLayout detailPriceLayout5, @NonNull TextInputLayout detailPriceLayout6,
      @NonNull TextInputLayout detailPriceLayout7, @NonNull TextInputLayout detailPriceLayout8,
      @NonNull TextInputLayout detailPriceLayout9, @NonNull TextInputLayout detailPriceLayoutS,
      @NonNull TextInputEditText detailPriceS, @NonNull TextInputEditText detailPriceStartval,
      @NonNull TextInputEditText detailSize1, @NonNull TextInputEditText detailSize10,
      @NonNull TextInputEditText detailSize2, @NonNull TextInputEditText detailSize3,
      @NonNull TextInputEditText detailSize4, @NonNull TextInputEditText detailSize5,
      @NonNull TextInputEditText detailSize6, @NonNull TextInputEditText detailSize7,
      @NonNull TextInputEditText detailSize8, @NonNull TextInputEditText detailSize9,
      @NonNull TextInputLayout detailSizeLayout1, @NonNull TextInputLayout detailSizeLayout10,
      @NonNull TextInputLayout detailSizeLayout2, @NonNull TextInputLayout detailSizeLayout3,
      @NonNull TextInputLayout detailSizeLayout4, @NonNull TextInputLayout detailSizeLayout5,
      @NonNull TextInputLayout detailSizeLayout6, @NonNull TextInputLayout detailSizeLayout7,
      @NonNull TextInputLayout detailSizeLayout8, @NonNull TextInputLayout detailSizeLayout9,
      @NonNull TextInputLayout detailStartPriceLayout, @NonNull ConstraintLayout detailTouchLayout,
      @NonNull Spinner itemDetailChooseSpinner, @NonNull TextView itemDetailPriceHeader,
      @NonNull TextView itemDetailSizeHeader, @NonNull ConstraintLayout itemDetailsGigaOptionsCon,
      @NonNull ConstraintLayout itemDetailsMegaOptionsCon,
      @NonNull ConstraintLayout itemDetailsSpinnerCon,
      @NonNull ConstraintLayout minimartDetailSinglepriceContainer,
      @NonNull TextView premierCheckTitle, @NonNull ConstraintLayout setnumbersizeCon,
      @NonNull View text1divider, @NonNull View text2divider, @NonNull Button usrbtnDetails,
      @NonNull Button usrbtnNumberSize, @NonNull Button usrbtnSingleprice) {
    this.rootView = rootView;
    this.checkCv = checkCv;
    this.detailPrice1 = detailPrice1;
    this.detailPrice10 = detailPrice10;
    this.detailPrice2 = detailPrice2;
    this.detailPrice3 = detailPrice3;
    this.detailPrice4 = detailPrice4;
    this.detailPrice5 = detailPrice5;
    this.detailPrice6 = detailPrice6;
    this.detailPrice7 = detailPrice7;
    this.detailPrice8 = detailPrice8;
    this.detailPrice9 = detailPrice9;
    this.detailPriceLayout1 = detailPriceLayout1;
    this.detailPriceLayout10 = detailPriceLayout10;
    this.detailPriceLayout2 = detailPriceLayout2;
    this.detailPriceLayout3 = detailPriceLayout3;
    this.detailPriceLayout4 = detailPriceLayout4;
    this.detailPriceLayout5 = detailPriceLayout5;
    this.detailPriceLayout6 = detailPriceLayout6;
    this.detailPriceLayout7 = detailPriceLayout7;
    this.detailPriceLayout8 = detailPriceLayout8;
    this.detailPriceLayout9 = detailPriceLayout9;
    this.detailPriceLayoutS = detailPriceLayoutS;
    this.detailPriceS = detailPriceS;
    this.detailPriceStartval = detailPriceStartval;
    this.detailSize1 = detailSize1;
    this.detailSize10 = detailSize10;
    this.detailSize2 = detailSize2;
    this.detailSize3 = detailSize3;
    this.detailSize4 = detailSize4;
    this.detailSize5 = detailSize5;
    this.detailSize6 = detailSize6;
    this.detailSize7 = detailSize7;
    this.detailSize8 = detailSize8;
    this.detailSize9 = detailSize9;
    this.detailSizeLayout1 = detailSizeLayout1;
    this.detailSizeLayout10 = detailSizeLayout10;
    this.detailSizeLayout2 = detailSizeLayout2;
    this.detailSizeLayout3 = detailSizeLayout3;
    this.detailSizeLayout4 = detailSizeLayout4;
    this.detailSizeLayout5 = detailSizeLayout5;
    this.detailSizeLayout6 = detailSizeLayout6;
    this.detailSizeLayout7 = detailSizeLayout7;
    this.detailSizeLayout8 = detailSizeLayout8;
    this.detailSizeLayout9 = detailSizeLayout9;
    this.detailStartPriceLayout = detailStartPriceLayout;
    this.detailTouchLayout = detailTouchLayout;
    this.itemDetailChooseSpinner = itemDetailChooseSpinner;
    this.itemDetailPriceHeader = itemDetailPriceHeader;
    this.itemDetailSizeHeader = itemDetailSizeHeader;
    this.itemDetailsGigaOptionsCon = itemDetailsGigaOptionsCon;
    this.itemDetailsMegaOptionsCon = itemDetailsMegaOptionsCon;
    this.itemDetailsSpinnerCon = itemDetailsSpinnerCon;
    this.minimartDetailSinglepriceContainer = minimartDetailSinglepriceContainer;
    this.premierCheckTitle = premierCheckTitle;
    this.setnumbersizeCon = setnumbersizeCon;
    this.text1divider = text1divider;
    this.text2divider = text2divider;
    this.usrbtnDetails = usrbtnDetails;
    this.usrbtnNumberSize = usrbtnNumberSize;
    this.usrbtnSingleprice = usrbtnSingleprice;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower ConstraintLayout return type. It returns the
   * same root instance that was passed to bind, so callers need no cast to use it as a
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is attached
   * nowhere. It suits callers that place the returned root themselves.
   */
  @NonNull
  public static FragmentMiniMartItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiniMartItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. With true,
    // LayoutInflater returns the parent instead of the inflated root, and bind would then search
    // and cast the wrong view. Passing parent still lets the inflater build the root's layout
    // params from it.
    View root = inflater.inflate(R.layout.fragment_mini_mart_item_details, parent, false);
    // When attachToParent is true the caller must supply a non-null parent. With a null parent
    // this line throws a NullPointerException before bind ever runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. A missing child therefore surfaces as an exception
    // only after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated view tree, not only on roots produced by inflate. Lookups happen
   * in field order, so when several ids are absent the error names the first of them in that
   * order.
   */
  @NonNull
  public static FragmentMiniMartItemDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    // A labelled block instead of separate returns. Each failed check jumps to the end of the
    // block, skipping the return inside it, and control falls through to the throw after it.
    missingId: {
      // id is set before each lookup so that at a break it still holds the id that was not found.
      // The throw below reads nothing else to build its message.
      id = R.id.check_cv;
      // findChildViewById is generic, and its result type is taken from this local. A view of the
      // wrong class under this id therefore fails here with a ClassCastException, not with null.
      CardView checkCv = ViewBindings.findChildViewById(rootView, id);
      if (checkCv == null) {
        break missingId;
      }

      id = R.id.detail_price1;
      TextInputEditText detailPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (detailPrice1 == null) {
        break missingId;
      }

      id = R.id.detail_price10;
      TextInputEditText detailPrice10 = ViewBindings.findChildViewById(rootView, id);
      if (detailPrice10 == null) {
        break missingId;
      }

      id = R.id.detail_price2;
      TextInputEditText detailPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (detailPrice2 == null) {
        break missingId;
      }

      id = R.id.detail_price3;
      TextInputEditText detailPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (detailPrice3 == null) {
        break missingId;
      }

      id = R.id.detail_price4;
      TextInputEditText detailPrice4 = ViewBindings.findChildViewById(rootView, id);
      if (detailPrice4 == null) {
        break missingId;
      }

      id = R.id.detail_price5;
      TextInputEditText detailPrice5 = ViewBindings.findChildViewById(rootView, id);
      if (detailPrice5 == null) {
        break missingId;
      }

      id = R.id.detail_price6;
      TextInputEditText detailPrice6 = ViewBindings.findChildViewById(rootView, id);
      if (detailPrice6 == null) {
        break missingId;
      }

      id = R.id.detail_price7;
      TextInputEditText detailPrice7 = ViewBindings.findChildViewById(rootView, id);
      if (detailPrice7 == null) {
        break missingId;
      }

      id = R.id.detail_price8;
      TextInputEditText detailPrice8 = ViewBindings.findChildViewById(rootView, id);
      if (detailPrice8 == null) {
        break missingId;
      }

      id = R.id.detail_price9;
      TextInputEditText detailPrice9 = ViewBindings.findChildViewById(rootView, id);
      if (detailPrice9 == null) {
        break missingId;
      }

      // Worked case: if detail_price_layout1 were absent, the eleven checks above pass and id
      // becomes R.id.detail_price_layout1. The null check then breaks out, none of the later
      // lookups run, and the message names this id.
      id = R.id.detail_price_layout1;
      TextInputLayout detailPriceLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (detailPriceLayout1 == null) {
        break missingId;
      }

      id = R.id.detail_price_layout10;
      TextInputLayout detailPriceLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (detailPriceLayout10 == null) {
        break missingId;
      }

      id = R.id.detail_price_layout2;
      TextInputLayout detailPriceLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (detailPriceLayout2 == null) {
        break missingId;
      }

      id = R.id.detail_price_layout3;
      TextInputLayout detailPriceLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (detailPriceLayout3 == null) {
        break missingId;
      }

      id = R.id.detail_price_layout4;
      TextInputLayout detailPriceLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (detailPriceLayout4 == null) {
        break missingId;
      }

      id = R.id.detail_price_layout5;
      TextInputLayout detailPriceLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (detailPriceLayout5 == null) {
        break missingId;
      }

      id = R.id.detail_price_layout6;
      TextInputLayout detailPriceLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (detailPriceLayout6 == null) {
        break missingId;
      }

      id = R.id.detail_price_layout7;
      TextInputLayout detailPriceLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (detailPriceLayout7 == null) {
        break missingId;
      }

      id = R.id.detail_price_layout8;
      TextInputLayout detailPriceLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (detailPriceLayout8 == null) {
        break missingId;
      }

      id = R.id.detail_price_layout9;
      TextInputLayout detailPriceLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (detailPriceLayout9 == null) {
        break missingId;
      }

      id = R.id.detail_price_layoutS;
      TextInputLayout detailPriceLayoutS = ViewBindings.findChildViewById(rootView, id);
      if (detailPriceLayoutS == null) {
        break missingId;
      }

      id = R.id.detail_priceS;
      TextInputEditText detailPriceS = ViewBindings.findChildViewById(rootView, id);
      if (detailPriceS == null) {
        break missingId;
      }

      // Checked long before detail_start_price_layout. With both views missing, the error
      // therefore names detail_price_startval.
      id = R.id.detail_price_startval;
      TextInputEditText detailPriceStartval = ViewBindings.findChildViewById(rootView, id);
      if (detailPriceStartval == null) {
        break missingId;
      }

      id = R.id.detail_size1;
      TextInputEditText detailSize1 = ViewBindings.findChildViewById(rootView, id);
      if (detailSize1 == null) {
        break missingId;
      }

      id = R.id.detail_size10;
      TextInputEditText detailSize10 = ViewBindings.findChildViewById(rootView, id);
      if (detailSize10 == null) {
        break missingId;
      }

      id = R.id.detail_size2;
      TextInputEditText detailSize2 = ViewBindings.findChildViewById(rootView, id);
      if (detailSize2 == null) {
        break missingId;
      }

      id = R.id.detail_size3;
      TextInputEditText detailSize3 = ViewBindings.findChildViewById(rootView, id);
      if (detailSize3 == null) {
        break missingId;
      }

      id = R.id.detail_size4;
      TextInputEditText detailSize4 = ViewBindings.findChildViewById(rootView, id);
      if (detailSize4 == null) {
        break missingId;
      }

      id = R.id.detail_size5;
      TextInputEditText detailSize5 = ViewBindings.findChildViewById(rootView, id);
      if (detailSize5 == null) {
        break missingId;
      }

      id = R.id.detail_size6;
      TextInputEditText detailSize6 = ViewBindings.findChildViewById(rootView, id);
      if (detailSize6 == null) {
        break missingId;
      }

      id = R.id.detail_size7;
      TextInputEditText detailSize7 = ViewBindings.findChildViewById(rootView, id);
      if (detailSize7 == null) {
        break missingId;
      }

      id = R.id.detail_size8;
      TextInputEditText detailSize8 = ViewBindings.findChildViewById(rootView, id);
      if (detailSize8 == null) {
        break missingId;
      }

      id = R.id.detail_size9;
      TextInputEditText detailSize9 = ViewBindings.findChildViewById(rootView, id);
      if (detailSize9 == null) {
        break missingId;
      }

      id = R.id.detail_size_layout1;
      TextInputLayout detailSizeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (detailSizeLayout1 == null) {
        break missingId;
      }

      id = R.id.detail_size_layout10;
      TextInputLayout detailSizeLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (detailSizeLayout10 == null) {
        break missingId;
      }

      id = R.id.detail_size_layout2;
      TextInputLayout detailSizeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (detailSizeLayout2 == null) {
        break missingId;
      }

      id = R.id.detail_size_layout3;
      TextInputLayout detailSizeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (detailSizeLayout3 == null) {
        break missingId;
      }

      id = R.id.detail_size_layout4;
      TextInputLayout detailSizeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (detailSizeLayout4 == null) {
        break missingId;
      }

      id = R.id.detail_size_layout5;
      TextInputLayout detailSizeLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (detailSizeLayout5 == null) {
        break missingId;
      }

      id = R.id.detail_size_layout6;
      TextInputLayout detailSizeLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (detailSizeLayout6 == null) {
        break missingId;
      }

      id = R.id.detail_size_layout7;
      TextInputLayout detailSizeLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (detailSizeLayout7 == null) {
        break missingId;
      }

      id = R.id.detail_size_layout8;
      TextInputLayout detailSizeLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (detailSizeLayout8 == null) {
        break missingId;
      }

      id = R.id.detail_size_layout9;
      TextInputLayout detailSizeLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (detailSizeLayout9 == null) {
        break missingId;
      }

      id = R.id.detail_start_price_layout;
      TextInputLayout detailStartPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailStartPriceLayout == null) {
        break missingId;
      }

      id = R.id.detail_touch_layout;
      ConstraintLayout detailTouchLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailTouchLayout == null) {
        break missingId;
      }

      id = R.id.item_detail_choose_spinner;
      Spinner itemDetailChooseSpinner = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailChooseSpinner == null) {
        break missingId;
      }

      id = R.id.item_detail_price_header;
      TextView itemDetailPriceHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailPriceHeader == null) {
        break missingId;
      }

      id = R.id.item_detail_size_header;
      TextView itemDetailSizeHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailSizeHeader == null) {
        break missingId;
      }

      id = R.id.item_details_giga_options_con;
      ConstraintLayout itemDetailsGigaOptionsCon = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailsGigaOptionsCon == null) {
        break missingId;
      }

      id = R.id.item_details_mega_options_con;
      ConstraintLayout itemDetailsMegaOptionsCon = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailsMegaOptionsCon == null) {
        break missingId;
      }

      id = R.id.item_details_spinner_con;
      ConstraintLayout itemDetailsSpinnerCon = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailsSpinnerCon == null) {
        break missingId;
      }

      id = R.id.minimart_detail_singleprice_container;
      ConstraintLayout minimartDetailSinglepriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (minimartDetailSinglepriceContainer == null) {
        break missingId;
      }

      id = R.id.premier_check_title;
      TextView premierCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (premierCheckTitle == null) {
        break missingId;
      }

      id = R.id.setnumbersize_con;
      ConstraintLayout setnumbersizeCon = ViewBindings.findChildViewById(rootView, id);
      if (setnumbersizeCon == null) {
        break missingId;
      }

      // text1divider and text2divider are read as plain View. No class check applies to them, only
      // that a view with the id is present.
      id = R.id.text1divider;
      View text1divider = ViewBindings.findChildViewById(rootView, id);
      if (text1divider == null) {
        break missingId;
      }

      id = R.id.text2divider;
      View text2divider = ViewBindings.findChildViewById(rootView, id);
      if (text2divider == null) {
        break missingId;
      }

      id = R.id.usrbtn_details;
      Button usrbtnDetails = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnDetails == null) {
        break missingId;
      }

      id = R.id.usrbtn_number_size;
      Button usrbtnNumberSize = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnNumberSize == null) {
        break missingId;
      }

      // Last of the sixty child lookups. Reaching the return below means every one of them found a
      // view.
      id = R.id.usrbtn_singleprice;
      Button usrbtnSingleprice = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnSingleprice == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups succeed. A root of
      // another class that does contain every id still fails, but with a ClassCastException
      // instead of the missing-view error.
      return new FragmentMiniMartItemDetailsBinding((ConstraintLayout) rootView, checkCv,
          detailPrice1, detailPrice10, detailPrice2, detailPrice3, detailPrice4, detailPrice5,
          detailPrice6, detailPrice7, detailPrice8, detailPrice9, detailPriceLayout1,
          detailPriceLayout10, detailPriceLayout2, detailPriceLayout3, detailPriceLayout4,
          detailPriceLayout5, detailPriceLayout6, detailPriceLayout7, detailPriceLayout8,
          detailPriceLayout9, detailPriceLayoutS, detailPriceS, detailPriceStartval, detailSize1,
          detailSize10, detailSize2, detailSize3, detailSize4, detailSize5, detailSize6, detailSize7,
          detailSize8, detailSize9, detailSizeLayout1, detailSizeLayout10, detailSizeLayout2,
          detailSizeLayout3, detailSizeLayout4, detailSizeLayout5, detailSizeLayout6,
          detailSizeLayout7, detailSizeLayout8, detailSizeLayout9, detailStartPriceLayout,
          detailTouchLayout, itemDetailChooseSpinner, itemDetailPriceHeader, itemDetailSizeHeader,
          itemDetailsGigaOptionsCon, itemDetailsMegaOptionsCon, itemDetailsSpinnerCon,
          minimartDetailSinglepriceContainer, premierCheckTitle, setnumbersizeCon, text1divider,
          text2divider, usrbtnDetails, usrbtnNumberSize, usrbtnSingleprice);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name in
    // package:type/entry form, so the message shows which view is absent, for example a name
    // ending in id/detail_price3.
    String missingId = rootView.getResources().getResourceName(id);
    // bind either returns a binding with all sixty children set or throws here; there is no partly
    // filled result. concat appends the resource name to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
