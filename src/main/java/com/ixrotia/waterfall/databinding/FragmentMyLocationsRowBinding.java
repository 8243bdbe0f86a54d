/*
 * Binds the fragment_my_locations_row layout, whose root must be a CardView, to twenty-one typed
 * child views: LinearLayout and ImageView controls, ConstraintLayout wrappers and containers,
 * location and category TextViews with their headers, a location ImageView, a Button with a
 * TextInputEditText, and a plain separator View. Both inflate methods inflate the layout and pass
 * the root to bind, the only caller of the private constructor. bind looks up the children in a
 * fixed order and stops at the first absent one, so a binding exists only when every field is
 * non-null.
 */
package com.ixrotia.waterfall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.ixrotia.waterfall.R;

public final class FragmentMyLocationsRowBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot with its CardView type, so callers reach the card
   * without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout buttonActions;

  @NonNull
  public final LinearLayout buttonDelete;

  @NonNull
  public final LinearLayout buttonEdit;

  @NonNull
  public final LinearLayout buttonQRcode;

  @NonNull
  public final LinearLayout buttonShare;

  /**
   * Typed as ImageView, unlike the LinearLayout button fields, so the layout must declare an
   * ImageView or subclass under buttonToggle.
   */
  @NonNull
  public final ImageView buttonToggle;

  @NonNull
  public final LinearLayout buttonTransfer;

  @NonNull
  public final LinearLayout buttonView;

  @NonNull
  public final ConstraintLayout buttonWrapperMiddle;

  @NonNull
  public final ConstraintLayout buttonWrapperTop;

  @NonNull
  public final TextView categoryDescription;

  @NonNull
  public final TextView categoryDescriptionHeader;

  /**
   * A Button separate from the buttonTransfer LinearLayout; both ids are required and looked up
   * independently.
   */
  @NonNull
  public final Button locTransfer;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final ConstraintLayout locationImageCon;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final TextView locationNeighborhood;

  @NonNull
  public final TextView locationNeighborhoodHeader;

  @NonNull
  public final ConstraintLayout transferCon;

  @NonNull
  public final TextInputEditText transferEmail;

  /**
   * Typed as plain View, so any view class under view_seperator passes bind; only its presence is
   * checked.
   */
  @NonNull
  public final View viewSeperator;

  private FragmentMyLocationsRowBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout buttonActions, @NonNull LinearLayout buttonDelete,
      @NonNull LinearLayout buttonEdit, @NonNull LinearLayout buttonQRcode,
      @NonNull LinearLayout buttonShare, @NonNull ImageView buttonToggle,
      @NonNull LinearLayout buttonTransfer, @NonNull LinearLayout buttonView,
      @NonNull ConstraintLayout buttonWrapperMiddle, @NonNull ConstraintLayout buttonWrapperTop,
      @NonNull TextView categoryDescription, @NonNull TextView categoryDescriptionHeader,
      @NonNull Button locTransfer, @NonNull ImageView locationImage,
      @NonNull ConstraintLayout locationImageCon, @NonNull TextView locationName,
      @NonNull TextView locationNeighborhood, @NonNull TextView locationNeighborhoodHeader,
      @NonNull ConstraintLayout transferCon, @NonNull TextInputEditText transferEmail,
      @NonNull View viewSeperator) {
    this.rootView = rootView;
    this.buttonActions = buttonActions;
    this.buttonDelete = buttonDelete;
    this.buttonEdit = buttonEdit;
    this.buttonQRcode = buttonQRcode;
    this.buttonShare = buttonShare;
    this.buttonToggle = buttonToggle;
    this.buttonTransfer = buttonTransfer;
    this.buttonView = buttonView;
    this.buttonWrapperMiddle = buttonWrapperMiddle;
    this.buttonWrapperTop = buttonWrapperTop;
    this.categoryDescription = categoryDescription;
    this.categoryDescriptionHeader = categoryDescriptionHeader;
    this.locTransfer = locTransfer;
    this.locationImage = locationImage;
    this.locationImageCon = locationImageCon;
    this.locationName = locationName;
    this.locationNeighborhood = locationNeighborhood;
    this.locationNeighborhoodHeader = locationNeighborhoodHeader;
    this.transferCon = transferCon;
    this.transferEmail = transferEmail;
    this.viewSeperator = viewSeperator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyLocationsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no ViewGroup to build layout params from, so the card
    // comes back unattached and without params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyLocationsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If the inflater attached the view itself, it would return parent instead of the row, and
    // bind would search the wrong view. Attachment therefore happens below, only on request, and a
    // true attachToParent requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_my_locations_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyLocationsRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonActions;
      // findChildViewById is generic, so the cast to ConstraintLayout happens at this assignment:
      // a view of another type under this id throws ClassCastException instead of taking the
      // missing-id path.
      ConstraintLayout buttonActions = ViewBindings.findChildViewById(rootView, id);
      if (buttonActions == null) {
        break missingId;
      }

      id = R.id.buttonDelete;
      LinearLayout buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonEdit;
      LinearLayout buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.buttonQRcode;
      LinearLayout buttonQRcode = ViewBindings.findChildViewById(rootView, id);
      if (buttonQRcode == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      LinearLayout buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.buttonToggle;
      ImageView buttonToggle = ViewBindings.findChildViewById(rootView, id);
      if (buttonToggle == null) {
        break missingId;
      }

      id = R.id.buttonTransfer;
      LinearLayout buttonTransfer = ViewBindings.findChildViewById(rootView, id);
      if (buttonTransfer == null) {
        break missingId;
      }

      id = R.id.buttonView;
      LinearLayout buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      // The R ids keep the layout's snake_case names while the fields are camelCase, and the error
      // message uses the resource name. If this view is absent, the message ends in
      // package:id/button_wrapper_middle, not buttonWrapperMiddle.
      id = R.id.button_wrapper_middle;
      ConstraintLayout buttonWrapperMiddle = ViewBindings.findChildViewById(rootView, id);
      if (buttonWrapperMiddle == null) {
        break missingId;
      }

      id = R.id.button_wrapper_top;
      ConstraintLayout buttonWrapperTop = ViewBindings.findChildViewById(rootView, id);
      if (buttonWrapperTop == null) {
        break missingId;
      }

      id = R.id.categoryDescription;
      TextView categoryDescription = ViewBindings.findChildViewById(rootView, id);
      if (categoryDescription == null) {
        break missingId;
      }

      // The underscored id categoryDescription_Header backs the field categoryDescriptionHeader,
      // so searches in the layout must use the underscored form.
      id = R.id.categoryDescription_Header;
      TextView categoryDescriptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (categoryDescriptionHeader == null) {
        break missingId;
      }

      id = R.id.loc_Transfer;
      Button locTransfer = ViewBindings.findChildViewById(rootView, id);
      if (locTransfer == null) {
        break missingId;
      }

      id = R.id.locationImage;
      ImageView locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.location_image_con;
      ConstraintLayout locationImageCon = ViewBindings.findChildViewById(rootView, id);
      if (locationImageCon == null) {
        break missingId;
      }

      id = R.id.locationName;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.locationNeighborhood;
      TextView locationNeighborhood = ViewBindings.findChildViewById(rootView, id);
      if (locationNeighborhood == null) {
        break missingId;
      }

      id = R.id.locationNeighborhood_Header;
      TextView locationNeighborhoodHeader = ViewBindings.findChildViewById(rootView, id);
      if (locationNeighborhoodHeader == null) {
        break missingId;
      }

      id = R.id.transfer_con;
      ConstraintLayout transferCon = ViewBindings.findChildViewById(rootView, id);
      if (transferCon == null) {
        break missingId;
      }

      id = R.id.transfer_email;
      TextInputEditText transferEmail = ViewBindings.findChildViewById(rootView, id);
      if (transferEmail == null) {
        break missingId;
      }

      // Last of the twenty-one checks; passing it means every lookup above returned a view.
      id = R.id.view_seperator;
      View viewSeperator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a CardView; any other root type throws
      // ClassCastException here, even after all children were found.
      return new FragmentMyLocationsRowBinding((CardView) rootView, buttonActions, buttonDelete,
          buttonEdit, buttonQRcode, buttonShare, buttonToggle, buttonTransfer, buttonView,
          buttonWrapperMiddle, buttonWrapperTop, categoryDescription, categoryDescriptionHeader,
          locTransfer, locationImage, locationImageCon, locationName, locationNeighborhood,
          locationNeighborhoodHeader, transferCon, transferEmail, viewSeperator);
    }
    // Reached only through a break, so id still holds the constant of the lookup that returned
    // null. getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
