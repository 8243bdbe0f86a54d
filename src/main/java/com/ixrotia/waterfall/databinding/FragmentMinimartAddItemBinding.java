/*
 * Binds the views of the fragment_minimart_add_item layout to typed fields, so callers can reach
 * each widget without doing their own lookups. A caller either uses one of the inflate methods,
 * which creates the view tree and passes its root to bind, or hands an already inflated root
 * straight to bind. bind looks up 43 child views by id in a fixed order and stops at the first one
 * it cannot find, throwing a NullPointerException that names that id. Only when every lookup
 * succeeds does bind call the private constructor, which stores the views in final fields. getRoot
 * then hands back the root ConstraintLayout for the caller to display.
 */
package com.ixrotia.waterfall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrotia.waterfall.R;

/**
 * Holds one final reference for each bound widget plus the root, and none of them is reassigned
 * after construction, so a binding stays tied to the single view tree it was built from.
 */
public final class FragmentMinimartAddItemBinding implements ViewBinding {
  /**
   * The root view that bind received, cast to ConstraintLayout; it is kept private and reachable
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final ConstraintLayout addItemTouchLayout;

  @NonNull
  public final TextView addimageText;

  @NonNull
  public final ConstraintLayout collageImageCon;

  /**
   * Stored exactly as found in the layout; the binding sets no adapter or layout manager, so the
   * code holding the binding must configure it.
   */
  @NonNull
  public final RecyclerView collageRecyclerview;

  @NonNull
  public final TextView detaillistText;

  @NonNull
  public final ImageView editImages;

  @NonNull
  public final ConstraintLayout itemAddimageDetailsCon;

  @NonNull
  public final Spinner itemCategoryChooseSpinner;

  @NonNull
  public final TextView itemCategoryHeader;

  @NonNull
  public final TextInputEditText itemDescription;

  @NonNull
  public final TextView itemDescriptionHeader;

  @NonNull
  public final TextInputLayout itemDescriptionLayout;

  @NonNull
  public final TextView itemDetailHeader;

  @NonNull
  public final ConstraintLayout itemImageWrapper;

  @NonNull
  public final TextInputEditText itemName;

  @NonNull
  public final TextInputLayout itemNameLayout;

  @NonNull
  public final TextInputEditText itemPrice;

  @NonNull
  public final TextView itemPriceHeader;

  @NonNull
  public final TextInputLayout itemPriceLayout;

  @NonNull
  public final Spinner itemProductChooseSpinner;

  @NonNull
  public final ConstraintLayout itemTemplateCon;

  @NonNull
  public final ConstraintLayout minimartItemDetailsContainer;

  @NonNull
  public final ImageView minimartItemImage;

  @NonNull
  public final ConstraintLayout minimartItemPriceContainer;

  @NonNull
  public final ConstraintLayout minimartItemPricelistContainer;

  @NonNull
  public final TextView minimartItemProductHeader;

  @NonNull
  public final ConstraintLayout minimartItemUsetemplateCon;

  @NonNull
  public final TextView minimartNameHeader;

  @NonNull
  public final TextView pricelistText;

  @NonNull
  public final ImageView removeImage;

  /**
   * Both switches are typed as SwitchCompat, so the view carrying this id in the layout must be a
   * SwitchCompat or a subclass of it; any other class fails the typed assignment in bind instead
   * of producing null.
   */
  @NonNull
  public final SwitchCompat templateSwitch;

  @NonNull
  public final TextView templateText;

  @NonNull
  public final SwitchCompat templateUseSwitch;

  @NonNull
  public final TextView templateUseText;

  /**
   * The five dividers are bound as plain View, so whatever widget class carries these ids in the
   * layout is accepted without a cast failure.
   */
  @NonNull
  public final View text1adivider;

  @NonNull
  public final View text2divider;

  @NonNull
  public final View text4bdivider;

  @NonNull
  public final View text4divider;

  @NonNull
  public final View textbdivider;

  /**
   * The three buttons are bound with no click listeners attached; the binding only exposes them.
   */
  @NonNull
  public final Button usrbtnDetaillist;

  @NonNull
  public final Button usrbtnPricelist;

  @NonNull
  public final Button usrbtnUpdateItem;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup; the
   * parameters follow the same order as the field declarations and as the lookups in bind.
   */
  private FragmentMinimartAddItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addImage, @NonNull ConstraintLayout addItemTouchLayout,
      @NonNull TextView addimageText, @NonNull ConstraintLayout collageImageCon,
      @NonNull RecyclerView collageRecyclerview, @NonNull TextView detaillistText,
      @NonNull ImageView editImages, @NonNull ConstraintLayout itemAddimageDetailsCon,
      @NonNull Spinner itemCategoryChooseSpinner, @NonNull TextView itemCategoryHeader,
      @NonNull TextInputEditText itemDescription, @NonNull TextView itemDescriptionHeader,
      @NonNull TextInputLayout itemDescriptionLayout, @NonNull TextView itemDetailHeader,
      @NonNull ConstraintLayout itemImageWrapper, @NonNull TextInputEditText itemName,
      @NonNull TextInputLayout itemNameLayout, @NonNull TextInputEditText itemPrice,
      @NonNull TextView itemPriceHeader, @NonNull TextInputLayout itemPriceLayout,
      @NonNull Spinner itemProductChooseSpinner, @NonNull ConstraintLayout itemTemplateCon,
      @NonNull ConstraintLayout minimartItemDetailsContainer, @NonNull ImageView minimartItemImage,
      @NonNull ConstraintLayout minimartItemPriceContainer,
      @NonNull ConstraintLayout minimartItemPricelistContainer,
      @NonNull TextView minimartItemProductHeader,
      @NonNull ConstraintLayout minimartItemUsetemplateCon, @NonNull TextView minimartNameHeader,
      @NonNull TextView pricelistText, @NonNull ImageView removeImage,
      @NonNull SwitchCompat templateSwitch, @NonNull TextView templateText,
      @NonNull SwitchCompat templateUseSwitch, @NonNull TextView templateUseText,
      @NonNull View text1adivider, @NonNull View text2divider, @NonNull View text4bdivider,
      @NonNull View text4divider, @NonNull View textbdivider, @NonNull Button usrbtnDetaillist,
      @NonNull Button usrbtnPricelist, @NonNull Button usrbtnUpdateItem) {
    // These are plain assignments with no checks of their own; the @NonNull guarantees on the
    // fields rest entirely on bind.
    this.rootView = rootView;
    this.addImage = addImage;
    this.addItemTouchLayout = addItemTouchLayout;
    this.addimageText = addimageText;
    this.collageImageCon = collageImageCon;
    this.collageRecyclerview = collageRecyclerview;
    this.detaillistText = detaillistText;
    this.editImages = editImages;
    this.itemAddimageDetailsCon = itemAddimageDetailsCon;
    this.itemCategoryChooseSpinner = itemCategoryChooseSpinner;
    this.itemCategoryHeader = itemCategoryHeader;
    this.itemDescription = itemDescription;
    this.itemDescriptionHeader = itemDescriptionHeader;
    this.itemDescriptionLayout = itemDescriptionLayout;
    this.itemDetailHeader = itemDetailHeader;
    this.itemImageWrapper = itemImageWrapper;
    this.itemName = itemName;
    this.itemNameLayout = itemNameLayout;
    this.itemPrice = itemPrice;
    this.itemPriceHeader = itemPriceHeader;
    this.itemPriceLayout = itemPriceLayout;
    this.itemProductChooseSpinner = itemProductChooseSpinner;
    this.itemTemplateCon = itemTemplateCon;
    this.minimartItemDetailsContainer = minimartItemDetailsContainer;
    this.minimartItemImage = minimartItemImage;
    this.minimartItemPriceContainer = minimartItemPriceContainer;
    this.minimartItemPricelistContainer = minimartItemPricelistContainer;
    this.minimartItemProductHeader = minimartItemProductHeader;
    this.minimartItemUsetemplateCon = minimartItemUsetemplateCon;
    this.minimartNameHeader = minimartNameHeader;
    this.pricelistText = pricelistText;
    this.removeImage = removeImage;
    this.templateSwitch = templateSwitch;
    this.templateText = templateText;
    this.templateUseSwitch = templateUseSwitch;
    this.templateUseText = templateUseText;
    this.text1adivider = text1adivider;
    this.text2divider = text2divider;
    this.text4bdivider = text4bdivider;
    this.text4divider = text4divider;
    this.textbdivider = textbdivider;
    this.usrbtnDetaillist = usrbtnDetaillist;
    this.usrbtnPricelist = usrbtnPricelist;
    this.usrbtnUpdateItem = usrbtnUpdateItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMinimartAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout params from the XML are not applied to the root
    // and the view stays detached; adding it to a hierarchy is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMinimartAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root rather than parent, which bind
    // needs; parent is still used to build the root's layout params from the XML attributes.
    View root = inflater.inflate(R.layout.fragment_minimart_add_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing, the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMinimartAddItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which the error below reports.
    int id;
    // A labeled block instead of nested ifs: each failed lookup jumps past the return to the error
    // code, and the success path leaves only through the return inside the block.
    missingId: {
      // id is set before each lookup, so at the moment of a break it holds the id of the view that
      // was not found.
      id = R.id.addImage;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment; a view with this id but of another class throws ClassCastException instead of
      // reaching the null check.
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.add_item_touch_layout;
      ConstraintLayout addItemTouchLayout = ViewBindings.findChildViewById(rootView, id);
      if (addItemTouchLayout == null) {
        break missingId;
      }

      id = R.id.addimage_text;
      TextView addimageText = ViewBindings.findChildViewById(rootView, id);
      if (addimageText == null) {
        break missingId;
      }

      id = R.id.collage_image_con;
      ConstraintLayout collageImageCon = ViewBindings.findChildViewById(rootView, id);
      if (collageImageCon == null) {
        break missingId;
      }

      id = R.id.collage_recyclerview;
      RecyclerView collageRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (collageRecyclerview == null) {
        break missingId;
      }

      id = R.id.detaillist_text;
      TextView detaillistText = ViewBindings.findChildViewById(rootView, id);
      if (detaillistText == null) {
        break missingId;
      }

      id = R.id.editImages;
      ImageView editImages = ViewBindings.findChildViewById(rootView, id);
      if (editImages == null) {
        break missingId;
      }

      id = R.id.item_addimage_details_con;
      ConstraintLayout itemAddimageDetailsCon = ViewBindings.findChildViewById(rootView, id);
      if (itemAddimageDetailsCon == null) {
        break missingId;
      }

      id = R.id.item_category_choose_spinner;
      // The lookups keep one fixed order: a missing item_category_choose_spinner is reported only
      // after the eight earlier ids have all resolved.
      Spinner itemCategoryChooseSpinner = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryChooseSpinner == null) {
        break missingId;
      }

      id = R.id.item_category_header;
      TextView itemCategoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryHeader == null) {
        break missingId;
      }

      id = R.id.item_description;
      TextInputEditText itemDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDescription == null) {
        break missingId;
      }

      id = R.id.item_description_header;
      TextView itemDescriptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemDescriptionHeader == null) {
        break missingId;
      }

      id = R.id.item_description_layout;
      TextInputLayout itemDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.item_detail_header;
      TextView itemDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailHeader == null) {
        break missingId;
      }

      id = R.id.item_image_wrapper;
      ConstraintLayout itemImageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (itemImageWrapper == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextInputEditText itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_name_layout;
      TextInputLayout itemNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemNameLayout == null) {
        break missingId;
      }

      // Example: if item_price were absent, the first 17 lookups succeed, this one returns null,
      // id stays R.id.item_price, and later ids such as item_price_layout are never checked, so
      // only the first missing view in this order is ever reported.
      id = R.id.item_price;
      TextInputEditText itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.item_price_header;
      TextView itemPriceHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceHeader == null) {
        break missingId;
      }

      id = R.id.item_price_layout;
      TextInputLayout itemPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceLayout == null) {
        break missingId;
      }

      id = R.id.item_product_choose_spinner;
      Spinner itemProductChooseSpinner = ViewBindings.findChildViewById(rootView, id);
      if (itemProductChooseSpinner == null) {
        break missingId;
      }

      id = R.id.item_template_con;
      ConstraintLayout itemTemplateCon = ViewBindings.findChildViewById(rootView, id);
      if (itemTemplateCon == null) {
        break missingId;
      }

      id = R.id.minimart_item_details_container;
      ConstraintLayout minimartItemDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (minimartItemDetailsContainer == null) {
        break missingId;
      }

      id = R.id.minimart_item_image;
      ImageView minimartItemImage = ViewBindings.findChildViewById(rootView, id);
      if (minimartItemImage == null) {
        break missingId;
      }

      id = R.id.minimart_item_price_container;
      ConstraintLayout minimartItemPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (minimartItemPriceContainer == null) {
        break missingId;
      }

      id = R.id.minimart_item_pricelist_container;
      ConstraintLayout minimartItemPricelistContainer = ViewBindings.findChildViewById(rootView, id);
      if (minimartItemPricelistContainer == null) {
        break missingId;
      }

      id = R.id.minimart_item_product_header;
      TextView minimartItemProductHeader = ViewBindings.findChildViewById(rootView, id);
      if (minimartItemProductHeader == null) {
        break missingId;
      }

      id = R.id.minimart_item_usetemplate_con;
      ConstraintLayout minimartItemUsetemplateCon = ViewBindings.findChildViewById(rootView, id);
      if (minimartItemUsetemplateCon == null) {
        break missingId;
      }

      id = R.id.minimart_name_header;
      TextView minimartNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (minimartNameHeader == null) {
        break missingId;
      }

      id = R.id.pricelist_text;
      TextView pricelistText = ViewBindings.findChildViewById(rootView, id);
      if (pricelistText == null) {
        break missingId;
      }

      id = R.id.removeImage;
      ImageView removeImage = ViewBindings.findChildViewById(rootView, id);
      if (removeImage == null) {
        break missingId;
      }

      id = R.id.template_switch;
      SwitchCompat templateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (templateSwitch == null) {
        break missingId;
      }

      id = R.id.template_text;
      TextView templateText = ViewBindings.findChildViewById(rootView, id);
      if (templateText == null) {
        break missingId;
      }

      id = R.id.template_use_switch;
      SwitchCompat templateUseSwitch = ViewBindings.findChildViewById(rootView, id);
      if (templateUseSwitch == null) {
        break missingId;
      }

      id = R.id.template_use_text;
      TextView templateUseText = ViewBindings.findChildViewById(rootView, id);
      if (templateUseText == null) {
        break missingId;
      }

      id = R.id.text1adivider;
      // Typed as View, so any widget with this id passes; only a missing view stops the binding
      // here.
      View text1adivider = ViewBindings.findChildViewById(rootView, id);
      if (text1adivider == null) {
        break missingId;
      }

      id = R.id.text2divider;
      View text2divider = ViewBindings.findChildViewById(rootView, id);
      if (text2divider == null) {
        break missingId;
      }

      id = R.id.text4bdivider;
      View text4bdivider = ViewBindings.findChildViewById(rootView, id);
      if (text4bdivider == null) {
        break missingId;
      }

      id = R.id.text4divider;
      View text4divider = ViewBindings.findChildViewById(rootView, id);
      if (text4divider == null) {
        break missingId;
      }

      id = R.id.textbdivider;
      View textbdivider = ViewBindings.findChildViewById(rootView, id);
      if (textbdivider == null) {
        break missingId;
      }

      id = R.id.usrbtn_detaillist;
      Button usrbtnDetaillist = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnDetaillist == null) {
        break missingId;
      }

      id = R.id.usrbtn_pricelist;
      Button usrbtnPricelist = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnPricelist == null) {
        break missingId;
      }

      // This is the last of the 43 lookups, so reaching the return below means every field
      // argument is non-null.
      id = R.id.usrbtn_update_item;
      Button usrbtnUpdateItem = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnUpdateItem == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here, after all the child lookups have passed.
      return new FragmentMinimartAddItemBinding((ConstraintLayout) rootView, addImage,
          addItemTouchLayout, addimageText, collageImageCon, collageRecyclerview, detaillistText,
          editImages, itemAddimageDetailsCon, itemCategoryChooseSpinner, itemCategoryHeader,
          itemDescription, itemDescriptionHeader, itemDescriptionLayout, itemDetailHeader,
          itemImageWrapper, itemName, itemNameLayout, itemPrice, itemPriceHeader, itemPriceLayout,
          itemProductChooseSpinner, itemTemplateCon, minimartItemDetailsContainer,
          minimartItemImage, minimartItemPriceContainer, minimartItemPricelistContainer,
          minimartItemProductHeader, minimartItemUsetemplateCon, minimartNameHeader, pricelistText,
          removeImage, templateSwitch, templateText, templateUseSwitch, templateUseText,
          text1adivider, text2divider, text4bdivider, text4divider, textbdivider, usrbtnDetaillist,
          usrbtnPricelist, usrbtnUpdateItem);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.ixrotia.waterfall:id/item_price". It throws Resources.NotFoundException if the
    // id has no entry in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown with the resolved resource name appended, so the message
    // names the view rather than a raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
