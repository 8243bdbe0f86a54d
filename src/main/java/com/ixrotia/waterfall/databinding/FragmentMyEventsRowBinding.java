/*
 * Gives typed access to one inflated fragment_my_events_row view tree: a CardView root and
 * twenty-two required descendants. Both inflate overloads create the tree and pass it to bind.
 * bind looks up each child id in a fixed order and calls the private constructor only after every
 * lookup succeeds. A missing child stops binding with a NullPointerException naming the first id
 * not found. Instances hold nothing but these view references and never change after construction.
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

/**
 * Every public field is final and set once, so a binding always points at the views of the one
 * tree it was bound from. Calling bind again on the same root gives a new object referring to the
 * same views.
 */
public final class FragmentMyEventsRowBinding implements ViewBinding {
  /**
   * Kept private and typed as CardView because bind casts the root to that type; callers reach it
   * only through getRoot.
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
   * Declared as Button, so the view found at loc_Transfer is cast to Button when bind assigns it.
   * Any other type fails there with ClassCastException rather than with the missing-view error.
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
  public final TextView locationNameHeader;

  @NonNull
  public final TextView locationNeighborhood;

  @NonNull
  public final TextView locationNeighborhoodHeader;

  @NonNull
  public final ConstraintLayout transferCon;

  @NonNull
  public final TextInputEditText transferEmail;

  /**
   * Declared as plain View, so a widget of any type carrying the view_seperator id satisfies the
   * lookup.
   */
  @NonNull
  public final View viewSeperator;

  private FragmentMyEventsRowBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout buttonActions, @NonNull LinearLayout buttonDelete,
      @NonNull LinearLayout buttonEdit, @NonNull LinearLayout buttonQRcode,
      @NonNull LinearLayout buttonShare, @NonNull ImageView buttonToggle,
      @NonNull LinearLayout buttonTransfer, @NonNull LinearLayout buttonView,
      @NonNull ConstraintLayout buttonWrapperMiddle, @NonNull ConstraintLayout buttonWrapperTop,
      @NonNull TextView categoryDescription, @NonNull TextView categoryDescriptionHeader,
      @NonNull Button locTransfer, @NonNull ImageView locationImage,
      @NonNull ConstraintLayout locationImageCon, @NonNull TextView locationName,
      @NonNull TextView locationNameHeader, @NonNull TextView locationNeighborhood,
      @NonNull TextView locationNeighborhoodHeader, @NonNull ConstraintLayout transferCon,
      @NonNull TextInputEditText transferEmail, @NonNull View viewSeperator) {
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
    this.locationNameHeader = locationNameHeader;
    this.locationNeighborhood = locationNeighborhood;
    this.locationNeighborhoodHeader = locationNeighborhoodHeader;
    this.transferCon = transferCon;
    this.transferEmail = transferEmail;
    this.viewSeperator = viewSeperator;
  }

  /**
   * Returns the same CardView instance that bind received, on every call.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so nothing is attached and the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentMyEventsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentMyEventsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater still uses parent for layout parameters, but it
    // returns the row itself rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_my_events_row, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so if bind throws for a missing id the row stays in
      // parent with no binding returned.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a view inflated elsewhere, but rootView must be the row's CardView root. Lookups
   * search only below it, and the root itself is cast at the end.
   */
  @NonNull
  public static FragmentMyEventsRowBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run in declaration order. For example, if buttonActions is found but buttonDelete is
    // not, id ends up as R.id.buttonDelete and buttonEdit and every later lookup never run. The
    // message then reports only that first absent view, even when later ones are missing too.
    missingId: {
      id = R.id.buttonActions;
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

      // Ids keep the layout's spelling, so button_wrapper_middle binds to the camelCase field
      // buttonWrapperMiddle.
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

      id = R.id.locationName_Header;
      TextView locationNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (locationNameHeader == null) {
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

      id = R.id.view_seperator;
      View viewSeperator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeed. If the layout root is not a CardView,
      // the cast throws ClassCastException instead of the missing-view error.
      return new FragmentMyEventsRowBinding((CardView) rootView, buttonActions, buttonDelete,
          buttonEdit, buttonQRcode, buttonShare, buttonToggle, buttonTransfer, buttonView,
          buttonWrapperMiddle, buttonWrapperTop, categoryDescription, categoryDescriptionHeader,
          locTransfer, locationImage, locationImageCon, locationName, locationNameHeader,
          locationNeighborhood, locationNeighborhoodHeader, transferCon, transferEmail,
          viewSeperator);
    }
    // getResourceName turns the numeric id into its full resource name, so the message points at
    // the layout entry by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
