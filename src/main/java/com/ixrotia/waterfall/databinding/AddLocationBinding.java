/*
 * Wraps the add_location layout in an object holding its root CoordinatorLayout and final, typed
 * references to 29 views found inside it by id. Callers either use an inflate overload, and both
 * overloads end in bind, or pass an existing view tree straight to bind. bind looks up each view
 * in a fixed order and constructs the object only when all are found, so it throws rather than
 * returning an instance with a gap. Instances share no state, and each reference stays tied to the
 * tree it was bound from.
 */
package com.ixrotia.waterfall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.ixrotia.waterfall.R;

public final class AddLocationBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. bind casts the root it is given to this type, so
   * the layout's top element must be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field below is set once in the constructor and is non-null, because bind
   * builds an instance only after every lookup has returned a view.
   */
  @NonNull
  public final ImageView adImageView;

  @NonNull
  public final RelativeLayout addAdImagelayout;

  @NonNull
  public final ImageView addMyAdImage;

  @NonNull
  public final ImageView addMyImage;

  @NonNull
  public final RelativeLayout addimagelayout;

  /**
   * Typed as the com.hbb20 picker class, so the view with id ccp must be that class or a subclass;
   * a view of another class fails with a ClassCastException when bind assigns it, rather than
   * being treated as missing.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final TextInputLayout endTimeTextLayout;

  @NonNull
  public final ConstraintLayout endTimeWrapper;

  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputEditText etCategory;

  @NonNull
  public final TextInputEditText etDesc;

  @NonNull
  public final TextInputEditText etEndTime;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etNeighborhood;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etStartTime;

  @NonNull
  public final TextInputEditText etSubCategory;

  @NonNull
  public final TextInputEditText etWebsite;

  @NonNull
  public final TextInputEditText etWhatsapp;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView locationdetailstitle;

  @NonNull
  public final TextInputLayout nameholder;

  @NonNull
  public final RelativeLayout previewRoute;

  @NonNull
  public final ImageView removeAdImage;

  @NonNull
  public final ImageView removeImage;

  @NonNull
  public final ScrollView scrollviewAddlocation;

  @NonNull
  public final TextInputLayout startTimeTextLayout;

  @NonNull
  public final ConstraintLayout startTimeWrapper;

  @NonNull
  public final LinearLayout touchLayoutLocation;

  /**
   * Private, so instances come only from bind. It stores the arguments as given, with no checks of
   * its own, and relies on bind having rejected any missing view.
   */
  private AddLocationBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView adImageView,
      @NonNull RelativeLayout addAdImagelayout, @NonNull ImageView addMyAdImage,
      @NonNull ImageView addMyImage, @NonNull RelativeLayout addimagelayout,
      @NonNull CountryCodePicker ccp, @NonNull TextInputLayout endTimeTextLayout,
      @NonNull ConstraintLayout endTimeWrapper, @NonNull TextInputEditText etAddress,
      @NonNull TextInputEditText etCategory, @NonNull TextInputEditText etDesc,
      @NonNull TextInputEditText etEndTime, @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etNeighborhood, @NonNull TextInputEditText etPhone,
      @NonNull TextInputEditText etStartTime, @NonNull TextInputEditText etSubCategory,
      @NonNull TextInputEditText etWebsite, @NonNull TextInputEditText etWhatsapp,
      @NonNull ImageView imageView, @NonNull TextView locationdetailstitle,
      @NonNull TextInputLayout nameholder, @NonNull RelativeLayout previewRoute,
      @NonNull ImageView removeAdImage, @NonNull ImageView removeImage,
      @NonNull ScrollView scrollviewAddlocation, @NonNull TextInputLayout startTimeTextLayout,
      @NonNull ConstraintLayout startTimeWrapper, @NonNull LinearLayout touchLayoutLocation) {
    this.rootView = rootView;
    this.adImageView = adImageView;
    this.addAdImagelayout = addAdImagelayout;
    this.addMyAdImage = addMyAdImage;
    this.addMyImage = addMyImage;
    this.addimagelayout = addimagelayout;
    this.ccp = ccp;
    this.endTimeTextLayout = endTimeTextLayout;
    this.endTimeWrapper = endTimeWrapper;
    this.etAddress = etAddress;
    this.etCategory = etCategory;
    this.etDesc = etDesc;
    this.etEndTime = etEndTime;
    this.etName = etName;
    this.etNeighborhood = etNeighborhood;
    this.etPhone = etPhone;
    this.etStartTime = etStartTime;
    this.etSubCategory = etSubCategory;
    this.etWebsite = etWebsite;
    this.etWhatsapp = etWhatsapp;
    this.imageView = imageView;
    this.locationdetailstitle = locationdetailstitle;
    this.nameholder = nameholder;
    this.previewRoute = previewRoute;
    this.removeAdImage = removeAdImage;
    this.removeImage = removeImage;
    this.scrollviewAddlocation = scrollviewAddlocation;
    this.startTimeTextLayout = startTimeTextLayout;
    this.startTimeWrapper = startTimeWrapper;
    this.touchLayoutLocation = touchLayoutLocation;
  }

  /**
   * Returns the same CoordinatorLayout that bind received, typed more narrowly than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflater has no parent to build layout params for the
   * root from, and the root is left detached.
   */
  @NonNull
  public static AddLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; when it
   * is false, parent may be null and is only used by the inflater.
   */
  @NonNull
  public static AddLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. Passing parent lets the inflater build
    // the root's layout params from it, and the addView below attaches the root. bind therefore
    // gets the layout's own root, not the parent that inflate returns when attachToRoot is true.
    View root = inflater.inflate(R.layout.add_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching. If a view is missing, bind throws while the root stays in
    // parent, since nothing here removes it.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a CoordinatorLayout, whether it was inflated here or elsewhere,
   * and searches for each id beneath that root.
   */
  @NonNull
  public static AddLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Example: if the first two lookups succeed and addMyAdImage's returns null, id still holds
      // R.id.addMyAdImage when the block exits, and the later views are never searched.
      id = R.id.adImageView;
      ImageView adImageView = ViewBindings.findChildViewById(rootView, id);
      if (adImageView == null) {
        break missingId;
      }

      id = R.id.addAdImagelayout;
      RelativeLayout addAdImagelayout = ViewBindings.findChildViewById(rootView, id);
      if (addAdImagelayout == null) {
        break missingId;
      }

      id = R.id.addMyAdImage;
      ImageView addMyAdImage = ViewBindings.findChildViewById(rootView, id);
      if (addMyAdImage == null) {
        break missingId;
      }

      id = R.id.addMyImage;
      ImageView addMyImage = ViewBindings.findChildViewById(rootView, id);
      if (addMyImage == null) {
        break missingId;
      }

      id = R.id.addimagelayout;
      RelativeLayout addimagelayout = ViewBindings.findChildViewById(rootView, id);
      if (addimagelayout == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.end_Time_TextLayout;
      TextInputLayout endTimeTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTextLayout == null) {
        break missingId;
      }

      id = R.id.end_Time_Wrapper;
      ConstraintLayout endTimeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (endTimeWrapper == null) {
        break missingId;
      }

      id = R.id.etAddress;
      TextInputEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etCategory;
      TextInputEditText etCategory = ViewBindings.findChildViewById(rootView, id);
      if (etCategory == null) {
        break missingId;
      }

      // The R.id constant, not the field name, decides which view is bound: id et_desc fills
      // etDesc, and end_Time_TextLayout filled endTimeTextLayout above. Renaming an id in the
      // layout means changing its lookup line.
      id = R.id.et_desc;
      TextInputEditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.etEndTime;
      TextInputEditText etEndTime = ViewBindings.findChildViewById(rootView, id);
      if (etEndTime == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_neighborhood;
      TextInputEditText etNeighborhood = ViewBindings.findChildViewById(rootView, id);
      if (etNeighborhood == null) {
        break missingId;
      }

      id = R.id.et_phone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etStartTime;
      TextInputEditText etStartTime = ViewBindings.findChildViewById(rootView, id);
      if (etStartTime == null) {
        break missingId;
      }

      id = R.id.etSubCategory;
      TextInputEditText etSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (etSubCategory == null) {
        break missingId;
      }

      id = R.id.et_website;
      TextInputEditText etWebsite = ViewBindings.findChildViewById(rootView, id);
      if (etWebsite == null) {
        break missingId;
      }

      id = R.id.et_whatsapp;
      TextInputEditText etWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (etWhatsapp == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.locationdetailstitle;
      TextView locationdetailstitle = ViewBindings.findChildViewById(rootView, id);
      if (locationdetailstitle == null) {
        break missingId;
      }

      id = R.id.nameholder;
      TextInputLayout nameholder = ViewBindings.findChildViewById(rootView, id);
      if (nameholder == null) {
        break missingId;
      }

      id = R.id.previewRoute;
      RelativeLayout previewRoute = ViewBindings.findChildViewById(rootView, id);
      if (previewRoute == null) {
        break missingId;
      }

      id = R.id.removeAdImage;
      ImageView removeAdImage = ViewBindings.findChildViewById(rootView, id);
      if (removeAdImage == null) {
        break missingId;
      }

      id = R.id.removeImage;
      ImageView removeImage = ViewBindings.findChildViewById(rootView, id);
      if (removeImage == null) {
        break missingId;
      }

      id = R.id.scrollview_addlocation;
      ScrollView scrollviewAddlocation = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewAddlocation == null) {
        break missingId;
      }

      id = R.id.start_Time_TextLayout;
      TextInputLayout startTimeTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTextLayout == null) {
        break missingId;
      }

      id = R.id.start_Time_Wrapper;
      ConstraintLayout startTimeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (startTimeWrapper == null) {
        break missingId;
      }

      id = R.id.touch_layout_location;
      LinearLayout touchLayoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (touchLayoutLocation == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The arguments follow the constructor's
      // parameter order, so reordering those parameters needs the same change here.
      return new AddLocationBinding((CoordinatorLayout) rootView, adImageView, addAdImagelayout,
          addMyAdImage, addMyImage, addimagelayout, ccp, endTimeTextLayout, endTimeWrapper,
          etAddress, etCategory, etDesc, etEndTime, etName, etNeighborhood, etPhone, etStartTime,
          etSubCategory, etWebsite, etWhatsapp, imageView, locationdetailstitle, nameholder,
          previewRoute, removeAdImage, removeImage, scrollviewAddlocation, startTimeTextLayout,
          startTimeWrapper, touchLayoutLocation);
    }
    // Turns the numeric id into its resource name for a readable message. getResourceName throws
    // Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required view fails here, at bind time, rather than later when a
    // field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
