/*
 * Holds typed references to the views of the confirm_location layout, so callers need no repeated
 * id lookups. Callers either call inflate, which builds the view tree and hands the new root to
 * bind, or call bind directly on a root they already have. bind resolves all 26 child views by id
 * in a fixed order and passes them to the private constructor. If any view is absent, bind throws
 * and names the first missing id, so a returned binding has every field set. The root must be a
 * RelativeLayout, because bind casts it to that type.
 */
package com.ixrotia.waterfall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrotia.waterfall.R;

/**
 * Instances come only from bind, so each one wraps a root whose lookups all succeeded. The public
 * fields are final and keep the same views for the life of the binding.
 */
public final class ConfirmLocationBinding implements ViewBinding {
  /**
   * The root given to bind, kept private and exposed through getRoot with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the view that bind found for the matching id, for example
   * R.id.edit_landmark for editLandmark. The generic lookup is cast to the field's type on
   * assignment, so a view of another class at that id fails in bind with a ClassCastException
   * rather than the missing-view message.
   */
  @NonNull
  public final ImageView adViewConfirm;

  @NonNull
  public final TextView confirmdata;

  @NonNull
  public final TextView destPlace;

  @NonNull
  public final ImageView editLandmark;

  @NonNull
  public final ImageView editLocation;

  @NonNull
  public final ImageView editStartpoint;

  @NonNull
  public final ImageView imageViewConfirm;

  @NonNull
  public final TextView landmarkTitle;

  @NonNull
  public final ConstraintLayout landmarkWrapper;

  @NonNull
  public final ConstraintLayout locNameContainer;

  @NonNull
  public final ConstraintLayout locNeighborhoodContainer;

  @NonNull
  public final TextView namePlacemat;

  @NonNull
  public final TextView neighborhoodConfirm;

  @NonNull
  public final TextView neighborhoodPlacemat;

  @NonNull
  public final RelativeLayout previewRoute;

  @NonNull
  public final RecyclerView recyclerConfirmation;

  @NonNull
  public final ConstraintLayout rvLocation;

  @NonNull
  public final ConstraintLayout rvStartPoint;

  @NonNull
  public final ScrollView scrollviewAddconfirm;

  @NonNull
  public final TextView startDescriptionPlacemat;

  @NonNull
  public final ConstraintLayout startNameContainer;

  @NonNull
  public final TextView startNamePlacemat;

  @NonNull
  public final TextView startPlace;

  @NonNull
  public final TextView startPointDescrtiption;

  @NonNull
  public final TextView startPointName;

  @NonNull
  public final TextView titlee;

  /**
   * Only stores references. All null checks happen in bind before this runs, which is why the
   * constructor is private and takes each view in the order bind finds them.
   */
  private ConfirmLocationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adViewConfirm,
      @NonNull TextView confirmdata, @NonNull TextView destPlace, @NonNull ImageView editLandmark,
      @NonNull ImageView editLocation, @NonNull ImageView editStartpoint,
      @NonNull ImageView imageViewConfirm, @NonNull TextView landmarkTitle,
      @NonNull ConstraintLayout landmarkWrapper, @NonNull ConstraintLayout locNameContainer,
      @NonNull ConstraintLayout locNeighborhoodContainer, @NonNull TextView namePlacemat,
      @NonNull TextView neighborhoodConfirm, @NonNull TextView neighborhoodPlacemat,
      @NonNull RelativeLayout previewRoute, @NonNull RecyclerView recyclerConfirmation,
      @NonNull ConstraintLayout rvLocation, @NonNull ConstraintLayout rvStartPoint,
      @NonNull ScrollView scrollviewAddconfirm, @NonNull TextView startDescriptionPlacemat,
      @NonNull ConstraintLayout startNameContainer, @NonNull TextView startNamePlacemat,
      @NonNull TextView startPlace, @NonNull TextView startPointDescrtiption,
      @NonNull TextView startPointName, @NonNull TextView titlee) {
    this.rootView = rootView;
    this.adViewConfirm = adViewConfirm;
    this.confirmdata = confirmdata;
    this.destPlace = destPlace;
    this.editLandmark = editLandmark;
    this.editLocation = editLocation;
    this.editStartpoint = editStartpoint;
    this.imageViewConfirm = imageViewConfirm;
    this.landmarkTitle = landmarkTitle;
    this.landmarkWrapper = landmarkWrapper;
    this.locNameContainer = locNameContainer;
    this.locNeighborhoodContainer = locNeighborhoodContainer;
    this.namePlacemat = namePlacemat;
    this.neighborhoodConfirm = neighborhoodConfirm;
    this.neighborhoodPlacemat = neighborhoodPlacemat;
    this.previewRoute = previewRoute;
    this.recyclerConfirmation = recyclerConfirmation;
    this.rvLocation = rvLocation;
    this.rvStartPoint = rvStartPoint;
    this.scrollviewAddconfirm = scrollviewAddconfirm;
    this.startDescriptionPlacemat = startDescriptionPlacemat;
    this.startNameContainer = startNameContainer;
    this.startNamePlacemat = startNamePlacemat;
    this.startPlace = startPlace;
    this.startPointDescrtiption = startPointDescrtiption;
    this.startPointName = startPointName;
    this.titlee = titlee;
  }

  /**
   * Returns the same root that bind received. When it comes from inflate without attaching, the
   * caller still has to place it in a window or parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container and the view stays detached.
   */
  @NonNull
  public static ConfirmLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView.
   */
  @NonNull
  public static ConfirmLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater uses parent only to build layout parameters. Attaching
    // with true would make the inflater return parent, and bind would then receive the parent
    // instead of the new root. The explicit addView below attaches without that problem.
    View root = inflater.inflate(R.layout.confirm_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere. Lookups run in declaration order, so if both
   * destPlace and titlee are absent, the exception names destPlace.
   */
  @NonNull
  public static ConfirmLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed.
      id = R.id.adViewConfirm;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches.
      ImageView adViewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (adViewConfirm == null) {
        break missingId;
      }

      id = R.id.confirmdata;
      TextView confirmdata = ViewBindings.findChildViewById(rootView, id);
      if (confirmdata == null) {
        break missingId;
      }

      id = R.id.destPlace;
      TextView destPlace = ViewBindings.findChildViewById(rootView, id);
      if (destPlace == null) {
        break missingId;
      }

      id = R.id.edit_landmark;
      ImageView editLandmark = ViewBindings.findChildViewById(rootView, id);
      if (editLandmark == null) {
        break missingId;
      }

      id = R.id.edit_location;
      ImageView editLocation = ViewBindings.findChildViewById(rootView, id);
      if (editLocation == null) {
        break missingId;
      }

      id = R.id.edit_startpoint;
      ImageView editStartpoint = ViewBindings.findChildViewById(rootView, id);
      if (editStartpoint == null) {
        break missingId;
      }

      id = R.id.imageViewConfirm;
      ImageView imageViewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (imageViewConfirm == null) {
        break missingId;
      }

      id = R.id.landmark_title;
      TextView landmarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (landmarkTitle == null) {
        break missingId;
      }

      id = R.id.landmark_wrapper;
      ConstraintLayout landmarkWrapper = ViewBindings.findChildViewById(rootView, id);
      if (landmarkWrapper == null) {
        break missingId;
      }

      id = R.id.loc_name_container;
      ConstraintLayout locNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (locNameContainer == null) {
        break missingId;
      }

      id = R.id.loc_neighborhood_container;
      ConstraintLayout locNeighborhoodContainer = ViewBindings.findChildViewById(rootView, id);
      if (locNeighborhoodContainer == null) {
        break missingId;
      }

      id = R.id.name_placemat;
      TextView namePlacemat = ViewBindings.findChildViewById(rootView, id);
      if (namePlacemat == null) {
        break missingId;
      }

      id = R.id.neighborhood_confirm;
      TextView neighborhoodConfirm = ViewBindings.findChildViewById(rootView, id);
      if (neighborhoodConfirm == null) {
        break missingId;
      }

      id = R.id.neighborhood_placemat;
      TextView neighborhoodPlacemat = ViewBindings.findChildViewById(rootView, id);
      if (neighborhoodPlacemat == null) {
        break missingId;
      }

      id = R.id.previewRoute;
      RelativeLayout previewRoute = ViewBindings.findChildViewById(rootView, id);
      if (previewRoute == null) {
        break missingId;
      }

      id = R.id.recycler_confirmation;
      RecyclerView recyclerConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerConfirmation == null) {
        break missingId;
      }

      id = R.id.rvLocation;
      ConstraintLayout rvLocation = ViewBindings.findChildViewById(rootView, id);
      if (rvLocation == null) {
        break missingId;
      }

      id = R.id.rvStartPoint;
      ConstraintLayout rvStartPoint = ViewBindings.findChildViewById(rootView, id);
      if (rvStartPoint == null) {
        break missingId;
      }

      id = R.id.scrollview_addconfirm;
      ScrollView scrollviewAddconfirm = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewAddconfirm == null) {
        break missingId;
      }

      id = R.id.start_description_placemat;
      TextView startDescriptionPlacemat = ViewBindings.findChildViewById(rootView, id);
      if (startDescriptionPlacemat == null) {
        break missingId;
      }

      id = R.id.start_name_container;
      ConstraintLayout startNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (startNameContainer == null) {
        break missingId;
      }

      id = R.id.start_name_placemat;
      TextView startNamePlacemat = ViewBindings.findChildViewById(rootView, id);
      if (startNamePlacemat == null) {
        break missingId;
      }

      id = R.id.startPlace;
      TextView startPlace = ViewBindings.findChildViewById(rootView, id);
      if (startPlace == null) {
        break missingId;
      }

      id = R.id.startPointDescrtiption;
      TextView startPointDescrtiption = ViewBindings.findChildViewById(rootView, id);
      if (startPointDescrtiption == null) {
        break missingId;
      }

      id = R.id.startPointName;
      TextView startPointName = ViewBindings.findChildViewById(rootView, id);
      if (startPointName == null) {
        break missingId;
      }

      id = R.id.titlee;
      TextView titlee = ViewBindings.findChildViewById(rootView, id);
      if (titlee == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null. The cast throws ClassCastException if
      // the root is not a RelativeLayout, the type that getRoot returns.
      return new ConfirmLocationBinding((RelativeLayout) rootView, adViewConfirm, confirmdata,
          destPlace, editLandmark, editLocation, editStartpoint, imageViewConfirm, landmarkTitle,
          landmarkWrapper, locNameContainer, locNeighborhoodContainer, namePlacemat,
          neighborhoodConfirm, neighborhoodPlacemat, previewRoute, recyclerConfirmation, rvLocation,
          rvStartPoint, scrollviewAddconfirm, startDescriptionPlacemat, startNameContainer,
          startNamePlacemat, startPlace, startPointDescrtiption, startPointName, titlee);
    }
    // Turns the numeric id into its package-qualified name, for example
    // com.ixrotia.waterfall:id/titlee, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException matches the @NonNull promise on every field. The caller sees the
    // failure at bind time rather than later, when it first uses a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
