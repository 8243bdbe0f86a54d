/*
 * Holds typed references to the views of the fragment_mini_mart_item layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree from that layout and
 * hands its root to bind. bind finds each required child by id in a fixed order and passes all of
 * them to the private constructor. The resulting object keeps the root and every child in final
 * fields, so its state is fixed once bind returns. If any required id is absent under the root,
 * bind throws instead of returning a partly filled binding.
 */
package com.ixrotia.waterfall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixrotia.waterfall.R;

/**
 * Implements ViewBinding so generic code can reach the tree through getRoot. Every other view is a
 * public final field that is non-null once an instance exists, because the constructor is private
 * and bind, which checks each view first, is the only caller.
 */
public final class FragmentMiniMartItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout animationCon;

  @NonNull
  public final CardView checkCv;

  @NonNull
  public final ConstraintLayout collageBottomContainer;

  @NonNull
  public final ConstraintLayout collageCon;

  @NonNull
  public final RecyclerView collageRecyclerview;

  @NonNull
  public final TextView itemAddLayout;

  @NonNull
  public final ConstraintLayout itemBottomSpacer;

  @NonNull
  public final ConstraintLayout itemDescriptionWrapper;

  @NonNull
  public final Spinner itemDetailsChooseSpinner;

  @NonNull
  public final ViewPager2 itemImageViewerContainer;

  @NonNull
  public final ScrollView itemScrollview;

  @NonNull
  public final Spinner itemSizesChooseSpinner;

  @NonNull
  public final TextView minimartItemDescription;

  @NonNull
  public final ConstraintLayout minimartItemDetailsWrapper;

  @NonNull
  public final ImageView minimartItemImage;

  @NonNull
  public final ConstraintLayout minimartItemImageCard;

  @NonNull
  public final TextView minimartItemName;

  @NonNull
  public final TextView minimartItemNameHeader;

  @NonNull
  public final TextView minimartItemPriceHeader;

  @NonNull
  public final TextView minimartItemQuantityHeader;

  @NonNull
  public final ConstraintLayout minimartItemSizeWrapper;

  @NonNull
  public final ConstraintLayout minimartItemTitlelayout;

  @NonNull
  public final ConstraintLayout minimartItemTouchlayout;

  @NonNull
  public final TextView minimartViewerDetail;

  @NonNull
  public final TextView minimartViewerPrice;

  @NonNull
  public final CardView quantityCard;

  @NonNull
  public final RecyclerView quantityRecyclerview;

  @NonNull
  public final ConstraintLayout singleImageCon;

  /**
   * Four separate fields, one per slider_arrow id, each checked on its own in bind; none of them
   * is optional.
   */
  @NonNull
  public final ImageView sliderArrow1;

  @NonNull
  public final ImageView sliderArrow2;

  @NonNull
  public final ImageView sliderArrow3;

  @NonNull
  public final ImageView sliderArrow4;

  @NonNull
  public final CardView sliderMessage;

  @NonNull
  public final TextView sliderText;

  @NonNull
  public final ImageButton usrbtnItemAdd;

  @NonNull
  public final ConstraintLayout viewerItemOrderLayout;

  @NonNull
  public final ConstraintLayout viewerOrderHeaderLayout;

  /**
   * Private so instances come only from bind, which has already rejected null for every argument.
   * The parameter order must match the argument list in bind: many neighbouring parameters share a
   * type, such as the ConstraintLayout ones, so a swap would still compile but wire the wrong view
   * to a field.
   */
  private FragmentMiniMartItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout animationCon, @NonNull CardView checkCv,
      @NonNull ConstraintLayout collageBottomContainer, @NonNull ConstraintLayout collageCon,
      @NonNull RecyclerView collageRecyclerview, @NonNull TextView itemAddLayout,
      @NonNull ConstraintLayout itemBottomSpacer, @NonNull ConstraintLayout itemDescriptionWrapper,
      @NonNull Spinner itemDetailsChooseSpinner, @NonNull ViewPager2 itemImageViewerContainer,
      @NonNull ScrollView itemScrollview, @NonNull Spinner itemSizesChooseSpinner,
      @NonNull TextView minimartItemDescription,
      @NonNull ConstraintLayout minimartItemDetailsWrapper, @NonNull ImageView minimartItemImage,
      @NonNull ConstraintLayout minimartItemImageCard, @NonNull TextView minimartItemName,
      @NonNull TextView minimartItemNameHeader, @NonNull TextView minimartItemPriceHeader,
      @NonNull TextView minimartItemQuantityHeader,
      @NonNull ConstraintLayout minimartItemSizeWrapper,
      @NonNull ConstraintLayout minimartItemTitlelayout,
      @NonNull ConstraintLayout minimartItemTouchlayout, @NonNull TextView minimartViewerDetail,
      @NonNull TextView minimartViewerPrice, @NonNull CardView quantityCard,
      @NonNull RecyclerView quantityRecyclerview, @NonNull ConstraintLayout singleImageCon,
      @NonNull ImageView sliderArrow1, @NonNull ImageView sliderArrow2,
      @NonNull ImageView sliderArrow3, @NonNull ImageView sliderArrow4,
      @NonNull CardView sliderMessage, @NonNull TextView sliderText,
      @NonNull ImageButton usrbtnItemAdd, @NonNull ConstraintLayout viewerItemOrderLayout,
      @NonNull ConstraintLayout viewerOrderHeaderLayout) {
    // Plain assignments with no checks of their own; the @NonNull guarantees rest entirely on
    // bind.
    this.rootView = rootView;
    this.animationCon = animationCon;
    this.checkCv = checkCv;
    this.collageBottomContainer = collageBottomContainer;
    this.collageCon = collageCon;
    this.collageRecyclerview = collageRecyclerview;
    this.itemAddLayout = itemAddLayout;
    this.itemBottomSpacer = itemBottomSpacer;
    this.itemDescriptionWrapper = itemDescriptionWrapper;
    this.itemDetailsChooseSpinner = itemDetailsChooseSpinner;
    this.itemImageViewerContainer = itemImageViewerContainer;
    this.itemScrollview = itemScrollview;
    this.itemSizesChooseSpinner = itemSizesChooseSpinner;
    this.minimartItemDescription = minimartItemDescription;
    this.minimartItemDetailsWrapper = minimartItemDetailsWrapper;
    this.minimartItemImage = minimartItemImage;
    this.minimartItemImageCard = minimartItemImageCard;
    this.minimartItemName = minimartItemName;
    this.minimartItemNameHeader = minimartItemNameHeader;
    this.minimartItemPriceHeader = minimartItemPriceHeader;
    this.minimartItemQuantityHeader = minimartItemQuantityHeader;
    this.minimartItemSizeWrapper = minimartItemSizeWrapper;
    this.minimartItemTitlelayout = minimartItemTitlelayout;
    this.minimartItemTouchlayout = minimartItemTouchlayout;
    this.minimartViewerDetail = minimartViewerDetail;
    this.minimartViewerPrice = minimartViewerPrice;
    this.quantityCard = quantityCard;
    this.quantityRecyclerview = quantityRecyclerview;
    this.singleImageCon = singleImageCon;
    this.sliderArrow1 = sliderArrow1;
    this.sliderArrow2 = sliderArrow2;
    this.sliderArrow3 = sliderArrow3;
    this.sliderArrow4 = sliderArrow4;
    this.sliderMessage = sliderMessage;
    this.sliderText = sliderText;
    this.usrbtnItemAdd = usrbtnItemAdd;
    this.viewerItemOrderLayout = viewerItemOrderLayout;
    this.viewerOrderHeaderLayout = viewerOrderHeaderLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, the top of the inflated tree that a
    // caller places on screen.
    return rootView;
  }

  @NonNull
  public static FragmentMiniMartItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root gets no layout params
    // generated from a parent and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiniMartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so LayoutInflater can build layout params for the root suited to that
    // parent, but attaching stays false here. With true, inflate would return the parent rather
    // than the inflated layout, and bind needs the layout's own root to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_mini_mart_item, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException. Adding happens before bind, so if bind then throws, the inflated root
    // remains inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMiniMartItemBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup just failed; each step assigns it before searching.
    int id;
    // Labelled block acting as one exit for every failed lookup: the return inside it is the
    // success path, and any break falls through to the throw at the end. Lookups follow field
    // declaration order, so when several views are missing only the first in this order is
    // reported.
    missingId: {
      id = R.id.animation_con;
      // findChildViewById searches the views under rootView for this id and yields null when none
      // matches. The type comes from the variable, so a view with this id but another class fails
      // with ClassCastException, not null.
      ConstraintLayout animationCon = ViewBindings.findChildViewById(rootView, id);
      if (animationCon == null) {
        break missingId;
      }

      // Example: if animation_con is found but check_cv is not, id now equals R.id.check_cv, the
      // lookup returns null, and the break skips every later lookup and the return, so the message
      // names check_cv.
      id = R.id.check_cv;
      CardView checkCv = ViewBindings.findChildViewById(rootView, id);
      if (checkCv == null) {
        break missingId;
      }

      id = R.id.collage_bottom_container;
      ConstraintLayout collageBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (collageBottomContainer == null) {
        break missingId;
      }

      id = R.id.collage_con;
      ConstraintLayout collageCon = ViewBindings.findChildViewById(rootView, id);
      if (collageCon == null) {
        break missingId;
      }

      id = R.id.collage_recyclerview;
      RecyclerView collageRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (collageRecyclerview == null) {
        break missingId;
      }

      id = R.id.item_add_layout;
      TextView itemAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemAddLayout == null) {
        break missingId;
      }

      id = R.id.item_bottom_spacer;
      ConstraintLayout itemBottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomSpacer == null) {
        break missingId;
      }

      id = R.id.item_description_wrapper;
      ConstraintLayout itemDescriptionWrapper = ViewBindings.findChildViewById(rootView, id);
      if (itemDescriptionWrapper == null) {
        break missingId;
      }

      id = R.id.item_details_choose_spinner;
      Spinner itemDetailsChooseSpinner = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailsChooseSpinner == null) {
        break missingId;
      }

      id = R.id.item_image_viewer_container;
      ViewPager2 itemImageViewerContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemImageViewerContainer == null) {
        break missingId;
      }

      id = R.id.item_scrollview;
      ScrollView itemScrollview = ViewBindings.findChildViewById(rootView, id);
      if (itemScrollview == null) {
        break missingId;
      }

      id = R.id.item_sizes_choose_spinner;
      Spinner itemSizesChooseSpinner = ViewBindings.findChildViewById(rootView, id);
      if (itemSizesChooseSpinner == null) {
        break missingId;
      }

      id = R.id.minimart_item_description;
      TextView minimartItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (minimartItemDescription == null) {
        break missingId;
      }

      id = R.id.minimart_item_details_wrapper;
      ConstraintLayout minimartItemDetailsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (minimartItemDetailsWrapper == null) {
        break missingId;
      }

      id = R.id.minimart_item_image;
      ImageView minimartItemImage = ViewBindings.findChildViewById(rootView, id);
      if (minimartItemImage == null) {
        break missingId;
      }

      id = R.id.minimart_item_image_card;
      ConstraintLayout minimartItemImageCard = ViewBindings.findChildViewById(rootView, id);
      if (minimartItemImageCard == null) {
        break missingId;
      }

      id = R.id.minimart_item_name;
      TextView minimartItemName = ViewBindings.findChildViewById(rootView, id);
      if (minimartItemName == null) {
        break missingId;
      }

      id = R.id.minimart_item_name_header;
      TextView minimartItemNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (minimartItemNameHeader == null) {
        break missingId;
      }

      id = R.id.minimart_item_price_header;
      TextView minimartItemPriceHeader = ViewBindings.findChildViewById(rootView, id);
      if (minimartItemPriceHeader == null) {
        break missingId;
      }

      id = R.id.minimart_item_quantity_header;
      TextView minimartItemQuantityHeader = ViewBindings.findChildViewById(rootView, id);
      if (minimartItemQuantityHeader == null) {
        break missingId;
      }

      id = R.id.minimart_item_size_wrapper;
      ConstraintLayout minimartItemSizeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (minimartItemSizeWrapper == null) {
        break missingId;
      }

      id = R.id.minimart_item_titlelayout;
      ConstraintLayout minimartItemTitlelayout = ViewBindings.findChildViewById(rootView, id);
      if (minimartItemTitlelayout == null) {
        break missingId;
      }

      id = R.id.minimart_item_touchlayout;
      ConstraintLayout minimartItemTouchlayout = ViewBindings.findChildViewById(rootView, id);
      if (minimartItemTouchlayout == null) {
        break missingId;
      }

      id = R.id.minimart_viewer_detail;
      TextView minimartViewerDetail = ViewBindings.findChildViewById(rootView, id);
      if (minimartViewerDetail == null) {
        break missingId;
      }

      id = R.id.minimart_viewer_price;
      TextView minimartViewerPrice = ViewBindings.findChildViewById(rootView, id);
      if (minimartViewerPrice == null) {
        break missingId;
      }

      id = R.id.quantity_card;
      CardView quantityCard = ViewBindings.findChildViewById(rootView, id);
      if (quantityCard == null) {
        break missingId;
      }

      id = R.id.quantity_recyclerview;
      RecyclerView quantityRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (quantityRecyclerview == null) {
        break missingId;
      }

      id = R.id.single_image_con;
      ConstraintLayout singleImageCon = ViewBindings.findChildViewById(rootView, id);
      if (singleImageCon == null) {
        break missingId;
      }

      // The four arrows are looked up one by one; a layout with only three of them fails at
      // slider_arrow4.
      id = R.id.slider_arrow1;
      ImageView sliderArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (sliderArrow1 == null) {
        break missingId;
      }

      id = R.id.slider_arrow2;
      ImageView sliderArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (sliderArrow2 == null) {
        break missingId;
      }

      id = R.id.slider_arrow3;
      ImageView sliderArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (sliderArrow3 == null) {
        break missingId;
      }

      id = R.id.slider_arrow4;
      ImageView sliderArrow4 = ViewBindings.findChildViewById(rootView, id);
      if (sliderArrow4 == null) {
        break missingId;
      }

      id = R.id.slider_message;
      CardView sliderMessage = ViewBindings.findChildViewById(rootView, id);
      if (sliderMessage == null) {
        break missingId;
      }

      id = R.id.slider_text;
      TextView sliderText = ViewBindings.findChildViewById(rootView, id);
      if (sliderText == null) {
        break missingId;
      }

      id = R.id.usrbtn_item_add;
      ImageButton usrbtnItemAdd = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnItemAdd == null) {
        break missingId;
      }

      id = R.id.viewer_item_order_layout;
      ConstraintLayout viewerItemOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewerItemOrderLayout == null) {
        break missingId;
      }

      // Last required lookup; passing it means every constructor argument is non-null.
      id = R.id.viewer_order_header_layout;
      ConstraintLayout viewerOrderHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewerOrderHeaderLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, only after all child lookups have succeeded.
      return new FragmentMiniMartItemBinding((ConstraintLayout) rootView, animationCon, checkCv,
          collageBottomContainer, collageCon, collageRecyclerview, itemAddLayout, itemBottomSpacer,
          itemDescriptionWrapper, itemDetailsChooseSpinner, itemImageViewerContainer, itemScrollview,
          itemSizesChooseSpinner, minimartItemDescription, minimartItemDetailsWrapper,
          minimartItemImage, minimartItemImageCard, minimartItemName, minimartItemNameHeader,
          minimartItemPriceHeader, minimartItemQuantityHeader, minimartItemSizeWrapper,
          minimartItemTitlelayout, minimartItemTouchlayout, minimartViewerDetail, minimartViewerPrice,
          quantityCard, quantityRecyclerview, singleImageCon, sliderArrow1, sliderArrow2,
          sliderArrow3, sliderArrow4, sliderMessage, sliderText, usrbtnItemAdd, viewerItemOrderLayout,
          viewerOrderHeaderLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so for the example above the message ends in id/check_cv rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull promise of bind and both inflate methods: a caller gets either a
    // fully populated binding or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
