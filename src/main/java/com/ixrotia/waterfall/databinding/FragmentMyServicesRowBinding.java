/*
 * Binds one services row, a CardView root, to eighteen typed child views: location name,
 * neighborhood and category texts with their headers, a location image and its container, several
 * button containers and a toggle image, a transfer button with an email input and its container,
 * and a separator. The inflate overloads build R.layout.fragment_my_services_row and pass the root
 * to bind, which can also wrap a row view inflated elsewhere. bind checks each id in the order the
 * fields are declared and stops at the first one absent, so a returned binding has every field set
 * and non-null.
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

public final class FragmentMyServicesRowBinding implements ViewBinding {
  /**
   * Unlike the orders row, no public field holds the root card; getRoot is the only way to reach
   * it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout buttonActions;

  @NonNull
  public final LinearLayout buttonMinimart;

  @NonNull
  public final LinearLayout buttonPremier;

  @NonNull
  public final ImageView buttonToggle;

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

  /**
   * Declared as TextInputEditText, so a plain EditText under this id would make the cast in bind
   * throw ClassCastException.
   */
  @NonNull
  public final TextInputEditText transferEmail;

  /**
   * Typed as plain View, so the lookup accepts whatever widget carries view_seperator; only its
   * absence fails.
   */
  @NonNull
  public final View viewSeperator;

  /**
   * Private; bind is its only caller and passes the eighteen views in declaration order once all
   * were found.
   */
  private FragmentMyServicesRowBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout buttonActions, @NonNull LinearLayout buttonMinimart,
      @NonNull LinearLayout buttonPremier, @NonNull ImageView buttonToggle,
      @NonNull LinearLayout buttonView, @NonNull ConstraintLayout buttonWrapperMiddle,
      @NonNull ConstraintLayout buttonWrapperTop, @NonNull TextView categoryDescription,
      @NonNull TextView categoryDescriptionHeader, @NonNull Button locTransfer,
      @NonNull ImageView locationImage, @NonNull ConstraintLayout locationImageCon,
      @NonNull TextView locationName, @NonNull TextView locationNeighborhood,
      @NonNull TextView locationNeighborhoodHeader, @NonNull ConstraintLayout transferCon,
      @NonNull TextInputEditText transferEmail, @NonNull View viewSeperator) {
    this.rootView = rootView;
    this.buttonActions = buttonActions;
    this.buttonMinimart = buttonMinimart;
    this.buttonPremier = buttonPremier;
    this.buttonToggle = buttonToggle;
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
  public static FragmentMyServicesRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root gets no layout params from a container
    // and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyServicesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false keeps the root's layout params from the XML
    // without adding it; the manual addView runs only on request, and a true flag with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.fragment_my_services_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyServicesRowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.buttonActions;
      // Each lookup searches below rootView and casts to the declared type; a null result jumps
      // past the return to the error path with id still holding this view's id.
      ConstraintLayout buttonActions = ViewBindings.findChildViewById(rootView, id);
      if (buttonActions == null) {
        break missingId;
      }

      id = R.id.buttonMinimart;
      LinearLayout buttonMinimart = ViewBindings.findChildViewById(rootView, id);
      if (buttonMinimart == null) {
        break missingId;
      }

      id = R.id.buttonPremier;
      LinearLayout buttonPremier = ViewBindings.findChildViewById(rootView, id);
      if (buttonPremier == null) {
        break missingId;
      }

      id = R.id.buttonToggle;
      ImageView buttonToggle = ViewBindings.findChildViewById(rootView, id);
      if (buttonToggle == null) {
        break missingId;
      }

      id = R.id.buttonView;
      LinearLayout buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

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

      // Resource ids keep their own spelling, such as categoryDescription_Header, while the field
      // uses camel case; an id renamed in the layout must be renamed here too.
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

      // The last of eighteen checks; if only this view were missing, the seventeen lookups above
      // would succeed and the message would name view_seperator.
      id = R.id.view_seperator;
      View viewSeperator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator == null) {
        break missingId;
      }

      // rootView is cast to CardView only here, after every child was found, so a root that is not
      // a card surfaces as ClassCastException rather than as the missing-view error.
      return new FragmentMyServicesRowBinding((CardView) rootView, buttonActions, buttonMinimart,
          buttonPremier, buttonToggle, buttonView, buttonWrapperMiddle, buttonWrapperTop,
          categoryDescription, categoryDescriptionHeader, locTransfer, locationImage,
          locationImageCon, locationName, locationNeighborhood, locationNeighborhoodHeader,
          transferCon, transferEmail, viewSeperator);
    }
    // Yields, for example, "com.ixrotia.waterfall:id/transfer_email" when the email field
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull contract on bind and both inflate methods: callers never receive
    // a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
