/*
 * Wraps the view tree inflated from the fragment_minimart_home_viewer layout and exposes 42 of its
 * child views, plus the root, as typed final fields. Callers get an instance through inflate,
 * which inflates the layout and may add it to a parent, or through bind, which takes a root that
 * is already inflated. bind looks up every required child by resource ID in a fixed order. It then
 * either builds the object through the private constructor or throws a NullPointerException naming
 * the first ID it could not find. After construction the object holds only these references.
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

/**
 * An instance exists only when all 42 lookups in bind succeeded, so none of the public fields is
 * null. The class sets no listeners or content itself; that is left to whoever holds the binding.
 */
public final class FragmentMinimartHomeViewerBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. Its static type is ConstraintLayout because bind
   * casts the root it is given, so a layout whose root is another view type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout logoWrapper;

  /**
   * A TextView. The minimartCheckoutBtn field beside it is typed ConstraintLayout rather than
   * Button, so only ViewGroup and ConstraintLayout methods are available on it without a cast.
   */
  @NonNull
  public final TextView minimartCheckout;

  @NonNull
  public final ConstraintLayout minimartCheckoutBtn;

  @NonNull
  public final ConstraintLayout minimartDescriptionWrapper;

  /**
   * Each field name is the camel-case form of the ID bind reads for it. minimart_displayimage,
   * which has no underscore before image, gives minimartDisplayimage, while
   * minimart_display_bg_image gives minimartDisplayBgImage.
   */
  @NonNull
  public final ImageView minimartDisplayBgImage;

  @NonNull
  public final ImageView minimartDisplayimage;

  @NonNull
  public final TextView minimartItemsCount;

  @NonNull
  public final TextView minimartItemsHeader;

  @NonNull
  public final ConstraintLayout minimartLogoImageCard;

  @NonNull
  public final TextView minimartProductTitle;

  @NonNull
  public final ConstraintLayout minimartStorefrontLayout;

  @NonNull
  public final TextView minimartTitle;

  @NonNull
  public final TextView minimartTitle2;

  /**
   * The total amount, its currency and its header are three separate TextViews, so each is set on
   * its own.
   */
  @NonNull
  public final TextView minimartTotalCount;

  @NonNull
  public final TextView minimartTotalCurrency;

  @NonNull
  public final TextView minimartTotalHeader;

  /**
   * The category views come in parallel sets numbered 1 to 3: a TextView (minimartViewerCat1..3),
   * a Button (usrbtnViewCat1..3) and a ConstraintLayout (viewerCat1Layout..3). Each is read under
   * its own ID, so a change to the number of categories touches all three sets.
   */
  @NonNull
  public final TextView minimartViewerCat1;

  @NonNull
  public final TextView minimartViewerCat2;

  @NonNull
  public final TextView minimartViewerCat3;

  @NonNull
  public final TextView minimartViewerCatHeader;

  @NonNull
  public final ConstraintLayout minimartViewerImageCard;

  /**
   * Each contact entry pairs a TextView with an ImageView header, for tel, web and whatsapp.
   * Buttons exist only for tel and whatsapp (usrbtnViewTel, usrbtnViewWhatsapp); the web entry has
   * no Button field.
   */
  @NonNull
  public final TextView minimartViewerTel;

  @NonNull
  public final ImageView minimartViewerTelHeader;

  @NonNull
  public final ConstraintLayout minimartViewerTitlelayout;

  @NonNull
  public final TextView minimartViewerWeb;

  @NonNull
  public final ImageView minimartViewerWebHeader;

  @NonNull
  public final TextView minimartViewerWhatsapp;

  @NonNull
  public final ImageView minimartViewerWhatsappHeader;

  @NonNull
  public final ConstraintLayout orderbarLayout;

  @NonNull
  public final ConstraintLayout productTypeWrapper;

  /**
   * Typed as plain View, so bind accepts any view class under this ID, and only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View text2divider;

  @NonNull
  public final Button usrbtnViewCat1;

  @NonNull
  public final Button usrbtnViewCat2;

  @NonNull
  public final Button usrbtnViewCat3;

  @NonNull
  public final Button usrbtnViewTel;

  @NonNull
  public final Button usrbtnViewWhatsapp;

  @NonNull
  public final ConstraintLayout viewerCat1Layout;

  @NonNull
  public final ConstraintLayout viewerCat2Layout;

  @NonNull
  public final ConstraintLayout viewerCat3Layout;

  /**
   * The three contact layouts differ only by the suffixes none, 2 and 3. Each maps to its own ID:
   * viewer_contact_layout, viewer_contact_layout2 and viewer_contact_layout3.
   */
  @NonNull
  public final ConstraintLayout viewerContactLayout;

  @NonNull
  public final ConstraintLayout viewerContactLayout2;

  @NonNull
  public final ConstraintLayout viewerContactLayout3;

  /**
   * Private, so bind is its only caller. The parameters are positional and many share a type, so
   * reordering them here or in bind's call still compiles but silently swaps fields. Both lists
   * must stay in the same order.
   */
  private FragmentMinimartHomeViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout logoWrapper, @NonNull TextView minimartCheckout,
      @NonNull ConstraintLayout minimartCheckoutBtn,
      @NonNull ConstraintLayout minimartDescriptionWrapper,
      @NonNull ImageView minimartDisplayBgImage, @NonNull ImageView minimartDisplayimage,
      @NonNull TextView minimartItemsCount, @NonNull TextView minimartItemsHeader,
      @NonNull ConstraintLayout minimartLogoImageCard, @NonNull TextView minimartProductTitle,
      @NonNull ConstraintLayout minimartStorefrontLayout, @NonNull TextView minimartTitle,
      @NonNull TextView minimartTitle2, @NonNull TextView minimartTotalCount,
      @NonNull TextView minimartTotalCurrency, @NonNull TextView minimartTotalHeader,
      @NonNull TextView minimartViewerCat1, @NonNull TextView minimartViewerCat2,
      @NonNull TextView minimartViewerCat3, @NonNull TextView minimartViewerCatHeader,
      @NonNull ConstraintLayout minimartViewerImageCard, @NonNull TextView minimartViewerTel,
      @NonNull ImageView minimartViewerTelHeader, @NonNull ConstraintLayout minimartViewerTitlelayout,
      @NonNull TextView minimartViewerWeb, @NonNull ImageView minimartViewerWebHeader,
      @NonNull TextView minimartViewerWhatsapp,
      @NonNull ImageView minimartViewerWhatsappHeader, @NonNull ConstraintLayout orderbarLayout,
      @NonNull ConstraintLayout productTypeWrapper, @NonNull View text2divider,
      @NonNull Button usrbtnViewCat1, @NonNull Button usrbtnViewCat2, @NonNull Button usrbtnViewCat3,
      @NonNull Button usrbtnViewTel, @NonNull Button usrbtnViewWhatsapp,
      @NonNull ConstraintLayout viewerCat1Layout, @NonNull ConstraintLayout viewerCat2Layout,
      @NonNull ConstraintLayout viewerCat3Layout, @NonNull ConstraintLayout viewerContactLayout,
      @NonNull ConstraintLayout viewerContactLayout2,
      @NonNull ConstraintLayout viewerContactLayout3) {
    // Plain reference copies; nothing is checked here because bind has already rejected every
    // null.
    this.rootView = rootView;
    this.logoWrapper = logoWrapper;
    this.minimartCheckout = minimartCheckout;
    this.minimartCheckoutBtn = minimartCheckoutBtn;
    this.minimartDescriptionWrapper = minimartDescriptionWrapper;
    this.minimartDisplayBgImage = minimartDisplayBgImage;
    this.minimartDisplayimage = minimartDisplayimage;
    this.minimartItemsCount = minimartItemsCount;
    this.minimartItemsHeader = minimartItemsHeader;
    this.minimartLogoImageCard = minimartLogoImageCard;
    this.minimartProductTitle = minimartProductTitle;
    this.minimartStorefrontLayout = minimartStorefrontLayout;
    this.minimartTitle = minimartTitle;
    this.minimartTitle2 = minimartTitle2;
    this.minimartTotalCount = minimartTotalCount;
    this.minimartTotalCurrency = minimartTotalCurrency;
    this.minimartTotalHeader = minimartTotalHeader;
    this.minimartViewerCat1 = minimartViewerCat1;
    this.minimartViewerCat2 = minimartViewerCat2;
    this.minimartViewerCat3 = minimartViewerCat3;
    this.minimartViewerCatHeader = minimartViewerCatHeader;
    this.minimartViewerImageCard = minimartViewerImageCard;
    this.minimartViewerTel = minimartViewerTel;
    this.minimartViewerTelHeader = minimartViewerTelHeader;
    this.minimartViewerTitlelayout = minimartViewerTitlelayout;
    this.minimartViewerWeb = minimartViewerWeb;
    this.minimartViewerWebHeader = minimartViewerWebHeader;
    this.minimartViewerWhatsapp = minimartViewerWhatsapp;
    this.minimartViewerWhatsappHeader = minimartViewerWhatsappHeader;
    this.orderbarLayout = orderbarLayout;
    this.productTypeWrapper = productTypeWrapper;
    this.text2divider = text2divider;
    this.usrbtnViewCat1 = usrbtnViewCat1;
    this.usrbtnViewCat2 = usrbtnViewCat2;
    this.usrbtnViewCat3 = usrbtnViewCat3;
    this.usrbtnViewTel = usrbtnViewTel;
    this.usrbtnViewWhatsapp = usrbtnViewWhatsapp;
    this.viewerCat1Layout = viewerCat1Layout;
    this.viewerCat2Layout = viewerCat2Layout;
    this.viewerCat3Layout = viewerCat3Layout;
    this.viewerContactLayout = viewerContactLayout;
    this.viewerContactLayout2 = viewerContactLayout2;
    this.viewerContactLayout3 = viewerContactLayout3;
  }

  /**
   * Meets ViewBinding with the narrower ConstraintLayout return type, so callers get the root
   * without casting. It is the same view that was passed to bind or produced by inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has no container against which to resolve the
   * root's layout parameters, and the view stays unattached.
   */
  @NonNull
  public static FragmentMinimartHomeViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets LayoutInflater build layout parameters for the root from the parent's
   * type. Passing attachToParent as true needs a non-null parent, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentMinimartHomeViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the view returned is the inflated layout
    // itself rather than the parent, and that is the view bind must search. Attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_minimart_home_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Builds a binding over a tree that is already inflated. rootView must be a ConstraintLayout
   * with every listed ID beneath it; otherwise this method throws.
   */
  @NonNull
  public static FragmentMinimartHomeViewerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block used as a single exit. Any failed lookup breaks out to the error path after
    // the block, and only falling through to its end builds the binding.
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the ID that failed. For
      // example, if logo_wrapper is found but minimart_checkout is not, id equals
      // R.id.minimart_checkout when the block is left.
      id = R.id.logo_wrapper;
      // findChildViewById returns a View subtype inferred from the target variable. A view under
      // this ID whose class is not ConstraintLayout therefore fails with a ClassCastException
      // rather than a null.
      ConstraintLayout logoWrapper = ViewBindings.findChildViewById(rootView, id);
      // The checks run in declaration order and stop at the first missing view, so only one
      // missing ID is reported even when several are absent.
      if (logoWrapper == null) {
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

      id = R.id.minimart_description_wrapper;
      ConstraintLayout minimartDescriptionWrapper = ViewBindings.findChildViewById(rootView, id);
      if (minimartDescriptionWrapper == null) {
        break missingId;
      }

      id = R.id.minimart_display_bg_image;
      ImageView minimartDisplayBgImage = ViewBindings.findChildViewById(rootView, id);
      if (minimartDisplayBgImage == null) {
        break missingId;
      }

      id = R.id.minimart_displayimage;
      ImageView minimartDisplayimage = ViewBindings.findChildViewById(rootView, id);
      if (minimartDisplayimage == null) {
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

      id = R.id.minimart_logo_image_card;
      ConstraintLayout minimartLogoImageCard = ViewBindings.findChildViewById(rootView, id);
      if (minimartLogoImageCard == null) {
        break missingId;
      }

      id = R.id.minimart_product_title;
      TextView minimartProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (minimartProductTitle == null) {
        break missingId;
      }

      id = R.id.minimart_storefront_layout;
      ConstraintLayout minimartStorefrontLayout = ViewBindings.findChildViewById(rootView, id);
      if (minimartStorefrontLayout == null) {
        break missingId;
      }

      id = R.id.minimart_title;
      TextView minimartTitle = ViewBindings.findChildViewById(rootView, id);
      if (minimartTitle == null) {
        break missingId;
      }

      id = R.id.minimart_title2;
      TextView minimartTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (minimartTitle2 == null) {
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

      id = R.id.minimart_viewer_cat1;
      TextView minimartViewerCat1 = ViewBindings.findChildViewById(rootView, id);
      if (minimartViewerCat1 == null) {
        break missingId;
      }

      id = R.id.minimart_viewer_cat2;
      TextView minimartViewerCat2 = ViewBindings.findChildViewById(rootView, id);
      if (minimartViewerCat2 == null) {
        break missingId;
      }

      id = R.id.minimart_viewer_cat3;
      TextView minimartViewerCat3 = ViewBindings.findChildViewById(rootView, id);
      if (minimartViewerCat3 == null) {
        break missingId;
      }

      id = R.id.minimart_viewer_cat_header;
      TextView minimartViewerCatHeader = ViewBindings.findChildViewById(rootView, id);
      if (minimartViewerCatHeader == null) {
        break missingId;
      }

      id = R.id.minimart_viewer_image_card;
      ConstraintLayout minimartViewerImageCard = ViewBindings.findChildViewById(rootView, id);
      if (minimartViewerImageCard == null) {
        break missingId;
      }

      id = R.id.minimart_viewer_tel;
      TextView minimartViewerTel = ViewBindings.findChildViewById(rootView, id);
      if (minimartViewerTel == null) {
        break missingId;
      }

      id = R.id.minimart_viewer_tel_header;
      ImageView minimartViewerTelHeader = ViewBindings.findChildViewById(rootView, id);
      if (minimartViewerTelHeader == null) {
        break missingId;
      }

      id = R.id.minimart_viewer_titlelayout;
      ConstraintLayout minimartViewerTitlelayout = ViewBindings.findChildViewById(rootView, id);
      if (minimartViewerTitlelayout == null) {
        break missingId;
      }

      id = R.id.minimart_viewer_web;
      TextView minimartViewerWeb = ViewBindings.findChildViewById(rootView, id);
      if (minimartViewerWeb == null) {
        break missingId;
      }

      id = R.id.minimart_viewer_web_header;
      ImageView minimartViewerWebHeader = ViewBindings.findChildViewById(rootView, id);
      if (minimartViewerWebHeader == null) {
        break missingId;
      }

      id = R.id.minimart_viewer_whatsapp;
      TextView minimartViewerWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (minimartViewerWhatsapp == null) {
        break missingId;
      }

      id = R.id.minimart_viewer_whatsapp_header;
      ImageView minimartViewerWhatsappHeader = ViewBindings.findChildViewById(rootView, id);
      if (minimartViewerWhatsappHeader == null) {
        break missingId;
      }

      id = R.id.orderbar_layout;
      ConstraintLayout orderbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderbarLayout == null) {
        break missingId;
      }

      id = R.id.product_type_wrapper;
      ConstraintLayout productTypeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (productTypeWrapper == null) {
        break missingId;
      }

      id = R.id.text2divider;
      View text2divider = ViewBindings.findChildViewById(rootView, id);
      if (text2divider == null) {
        break missingId;
      }

      id = R.id.usrbtn_view_cat1;
      Button usrbtnViewCat1 = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnViewCat1 == null) {
        break missingId;
      }

      id = R.id.usrbtn_view_cat2;
      Button usrbtnViewCat2 = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnViewCat2 == null) {
        break missingId;
      }

      id = R.id.usrbtn_view_cat3;
      Button usrbtnViewCat3 = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnViewCat3 == null) {
        break missingId;
      }

      id = R.id.usrbtn_view_tel;
      Button usrbtnViewTel = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnViewTel == null) {
        break missingId;
      }

      id = R.id.usrbtn_view_whatsapp;
      Button usrbtnViewWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnViewWhatsapp == null) {
        break missingId;
      }

      id = R.id.viewer_cat1_layout;
      ConstraintLayout viewerCat1Layout = ViewBindings.findChildViewById(rootView, id);
      if (viewerCat1Layout == null) {
        break missingId;
      }

      id = R.id.viewer_cat2_layout;
      ConstraintLayout viewerCat2Layout = ViewBindings.findChildViewById(rootView, id);
      if (viewerCat2Layout == null) {
        break missingId;
      }

      id = R.id.viewer_cat3_layout;
      ConstraintLayout viewerCat3Layout = ViewBindings.findChildViewById(rootView, id);
      if (viewerCat3Layout == null) {
        break missingId;
      }

      id = R.id.viewer_contact_layout;
      ConstraintLayout viewerContactLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewerContactLayout == null) {
        break missingId;
      }

      id = R.id.viewer_contact_layout2;
      ConstraintLayout viewerContactLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (viewerContactLayout2 == null) {
        break missingId;
      }

      // The last lookup. Getting past this check means all 42 required children were found.
      id = R.id.viewer_contact_layout3;
      ConstraintLayout viewerContactLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (viewerContactLayout3 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child lookup. A wrong root
      // type therefore shows up as a ClassCastException once all IDs are present, not as a
      // missing-ID error.
      return new FragmentMinimartHomeViewerBinding((ConstraintLayout) rootView, logoWrapper,
          minimartCheckout, minimartCheckoutBtn, minimartDescriptionWrapper, minimartDisplayBgImage,
          minimartDisplayimage, minimartItemsCount, minimartItemsHeader, minimartLogoImageCard,
          minimartProductTitle, minimartStorefrontLayout, minimartTitle, minimartTitle2,
          minimartTotalCount, minimartTotalCurrency, minimartTotalHeader, minimartViewerCat1,
          minimartViewerCat2, minimartViewerCat3, minimartViewerCatHeader, minimartViewerImageCard,
          minimartViewerTel, minimartViewerTelHeader, minimartViewerTitlelayout, minimartViewerWeb,
          minimartViewerWebHeader, minimartViewerWhatsapp, minimartViewerWhatsappHeader,
          orderbarLayout, productTypeWrapper, text2divider, usrbtnViewCat1, usrbtnViewCat2,
          usrbtnViewCat3, usrbtnViewTel, usrbtnViewWhatsapp, viewerCat1Layout, viewerCat2Layout,
          viewerCat3Layout, viewerContactLayout, viewerContactLayout2, viewerContactLayout3);
    }
    // Reached only through a break. getResourceName turns the failing integer ID into its
    // package:type/entry name, which in the example above ends in id/minimart_checkout.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view, with a message naming that view's resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
