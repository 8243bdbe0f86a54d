/*
 * Connects the views of the fragment_current_route_viewer layout to typed fields, so callers can
 * use each child without looking it up themselves. Both inflate overloads inflate the layout,
 * optionally add its root to a parent, and then pass that root to bind. bind looks up every child
 * by ID in a fixed order and builds the instance through the private constructor, which is the
 * only way one is made. Because bind throws rather than returning when any child is missing, every
 * field of a returned binding holds a view. getRoot returns the root that bind cast to
 * ConstraintLayout.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixrotia.waterfall.R;

/**
 * Holds final references to the layout's root and its 56 looked-up children; it keeps no other
 * state, so one instance stays tied to the single view tree it was bound from.
 */
public final class FragmentCurrentRouteViewerBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind fills it by casting the view it was given, so
   * the root of this layout must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so bind accepts any view class under this ID, and callers get only
   * View methods here without a cast of their own.
   */
  @NonNull
  public final View cardCollapseBackground;

  /**
   * Like every public field below, this is assigned once in the constructor from a value bind has
   * already checked for null, and it is never reassigned.
   */
  @NonNull
  public final ImageView cardCollapseButton;

  @NonNull
  public final TextView categoryPlacemat;

  @NonNull
  public final TextView descriptionPlacemat;

  @NonNull
  public final TextView endTimePlacemat;

  /**
   * Typed as the Material FloatingActionButton, so the view under this ID must be that class or a
   * subclass; otherwise the assignment in bind fails with a ClassCastException before the null
   * check runs.
   */
  @NonNull
  public final FloatingActionButton fabPopup;

  @NonNull
  public final ConstraintLayout imageContainerPopup;

  @NonNull
  public final ImageView imagePopup;

  /**
   * A Button rather than a TextView, so the layout must declare a Button or a subclass under
   * image_toggle for the lookup in bind to succeed.
   */
  @NonNull
  public final Button imageToggle;

  @NonNull
  public final ConstraintLayout imageToggleCon;

  @NonNull
  public final ConstraintLayout imageWrapper;

  @NonNull
  public final Button infoButton;

  @NonNull
  public final ConstraintLayout infoContainerPopup;

  @NonNull
  public final ImageView infoPic;

  @NonNull
  public final TextView nameInfo;

  @NonNull
  public final TextView namePlacemat;

  @NonNull
  public final TextView navDir;

  @NonNull
  public final ImageView navIcon;

  @NonNull
  public final TextView navigateNext;

  @NonNull
  public final ImageView navigateNextIcon;

  @NonNull
  public final TextView navigatePrevious;

  @NonNull
  public final ImageView navigatePreviousIcon;

  @NonNull
  public final TextView neighborhood;

  @NonNull
  public final ImageView neighborhoodIcon;

  @NonNull
  public final ConstraintLayout phoneCon;

  @NonNull
  public final TextView popupCategory;

  @NonNull
  public final ConstraintLayout popupCategoryCon;

  @NonNull
  public final TextView popupDesc;

  @NonNull
  public final TextView popupEndTime;

  @NonNull
  public final ConstraintLayout popupEndTimeCon;

  @NonNull
  public final TextView popupLeader;

  @NonNull
  public final TextView popupName;

  @NonNull
  public final TextView popupRouteName;

  @NonNull
  public final ConstraintLayout popupRouteNameCon;

  @NonNull
  public final ConstraintLayout popupStartDateCon;

  @NonNull
  public final TextView popupStartTime;

  @NonNull
  public final TextView popupSubCategory;

  @NonNull
  public final ConstraintLayout popupSubCategoryCon;

  @NonNull
  public final ConstraintLayout popupTelephoneCon;

  @NonNull
  public final TextView popupWebsite;

  @NonNull
  public final ConstraintLayout popupWebsiteCon;

  @NonNull
  public final TextView routeNamePlacemat;

  @NonNull
  public final TextView startTimePlacemat;

  @NonNull
  public final TextView subCategoryPlacemat;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final ImageView titlePin;

  /**
   * The field names usrbtnCurrentTel and usrbtnCurrentWhatsapp match the IDs usrbtn_current_tel
   * and usrbtn_current_whatsapp with underscores removed and camel case applied; renaming an ID in
   * the layout changes the field name callers must use.
   */
  @NonNull
  public final Button usrbtnCurrentTel;

  @NonNull
  public final Button usrbtnCurrentWhatsapp;

  @NonNull
  public final TextView websitePlacemat;

  @NonNull
  public final ConstraintLayout whatsappCon;

  @NonNull
  public final ConstraintLayout wrapperDetailsCard;

  @NonNull
  public final ConstraintLayout wrapperInfoPic;

  @NonNull
  public final ConstraintLayout wrapperNavigateDirections;

  @NonNull
  public final ConstraintLayout wrapperNavigateNeighborhood;

  @NonNull
  public final ConstraintLayout wrapperNavigateNext;

  @NonNull
  public final ConstraintLayout wrapperNavigatePrevious;

  private FragmentCurrentRouteViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cardCollapseBackground, @NonNull ImageView cardCollapseButton,
      @NonNull TextView categoryPlacemat, @NonNull TextView descriptionPlacemat,
      @NonNull TextView endTimePlacemat, @NonNull FloatingActionButton fabPopup,
      @NonNull ConstraintLayout imageContainerPopup, @NonNull ImageView imagePopup,
      @NonNull Button imageToggle, @NonNull ConstraintLayout imageToggleCon,
      @NonNull ConstraintLayout imageWrapper, @NonNull Button infoButton,
      @NonNull ConstraintLayout infoContainerPopup, @NonNull ImageView infoPic,
      @NonNull TextView nameInfo, @NonNull TextView namePlacemat, @NonNull TextView navDir,
      @NonNull ImageView navIcon, @NonNull TextView navigateNext,
      @NonNull ImageView navigateNextIcon, @NonNull TextView navigatePrevious,
      @NonNull ImageView navigatePreviousIcon, @NonNull TextView neighborhood,
      @NonNull ImageView neighborhoodIcon, @NonNull ConstraintLayout phoneCon,
      @NonNull TextView popupCategory, @NonNull ConstraintLayout popupCategoryCon,
      @NonNull TextView popupDesc, @NonNull TextView popupEndTime,
      @NonNull ConstraintLayout popupEndTimeCon, @NonNull TextView popupLeader,
      @NonNull TextView popupName, @NonNull TextView popupRouteName,
      @NonNull ConstraintLayout popupRouteNameCon, @NonNull ConstraintLayout popupStartDateCon,
      @NonNull TextView popupStartTime, @NonNull TextView popupSubCategory,
      @NonNull ConstraintLayout popupSubCategoryCon,
      @NonNull ConstraintLayout popupTelephoneCon, @NonNull TextView popupWebsite,
      @NonNull ConstraintLayout popupWebsiteCon, @NonNull TextView routeNamePlacemat,
      @NonNull TextView startTimePlacemat, @NonNull TextView subCategoryPlacemat,
      @NonNull TextView titleName, @NonNull ImageView titlePin,
      @NonNull Button usrbtnCurrentTel, @NonNull Button usrbtnCurrentWhatsapp,
      @NonNull TextView websitePlacemat, @NonNull ConstraintLayout whatsappCon,
      @NonNull ConstraintLayout wrapperDetailsCard, @NonNull ConstraintLayout wrapperInfoPic,
      @NonNull ConstraintLayout wrapperNavigateDirections,
      @NonNull ConstraintLayout wrapperNavigateNeighborhood,
      @NonNull ConstraintLayout wrapperNavigateNext,
      @NonNull ConstraintLayout wrapperNavigatePrevious) {
    // Plain field copies with no validation; the parameter order here must stay aligned with the
    // argument list in bind, because many neighbours share a type and a swapped pair would still
    // compile.
    this.rootView = rootView;
    this.cardCollapseBackground = cardCollapseBackground;
    this.cardCollapseButton = cardCollapseButton;
    this.categoryPlacemat = categoryPlacemat;
    this.descriptionPlacemat = descriptionPlacemat;
    this.endTimePlacemat = endTimePlacemat;
    this.fabPopup = fabPopup;
    this.imageContainerPopup = imageContainerPopup;
    this.imagePopup = imagePopup;
    this.imageToggle = imageToggle;
    this.imageToggleCon = imageToggleCon;
    this.imageWrapper = imageWrapper;
    this.infoButton = infoButton;
    this.infoContainerPopup = infoContainerPopup;
    this.infoPic = infoPic;
    this.nameInfo = nameInfo;
    this.namePlacemat = namePlacemat;
    this.navDir = navDir;
    this.navIcon = navIcon;
    this.navigateNext = navigateNext;
    this.navigateNextIcon = navigateNextIcon;
    this.navigatePrevious = navigatePrevious;
    this.navigatePreviousIcon = navigatePreviousIcon;
    this.neighborhood = neighborhood;
    this.neighborhoodIcon = neighborhoodIcon;
    this.phoneCon = phoneCon;
    this.popupCategory = popupCategory;
    this.popupCategoryCon = popupCategoryCon;
    this.popupDesc = popupDesc;
    this.popupEndTime = popupEndTime;
    this.popupEndTimeCon = popupEndTimeCon;
    this.popupLeader = popupLeader;
    this.popupName = popupName;
    this.popupRouteName = popupRouteName;
    this.popupRouteNameCon = popupRouteNameCon;
    this.popupStartDateCon = popupStartDateCon;
    this.popupStartTime = popupStartTime;
    this.popupSubCategory = popupSubCategory;
    this.popupSubCategoryCon = popupSubCategoryCon;
    this.popupTelephoneCon = popupTelephoneCon;
    this.popupWebsite = popupWebsite;
    this.popupWebsiteCon = popupWebsiteCon;
    this.routeNamePlacemat = routeNamePlacemat;
    this.startTimePlacemat = startTimePlacemat;
    this.subCategoryPlacemat = subCategoryPlacemat;
    this.titleName = titleName;
    this.titlePin = titlePin;
    this.usrbtnCurrentTel = usrbtnCurrentTel;
    this.usrbtnCurrentWhatsapp = usrbtnCurrentWhatsapp;
    this.websitePlacemat = websitePlacemat;
    this.whatsappCon = whatsappCon;
    this.wrapperDetailsCard = wrapperDetailsCard;
    this.wrapperInfoPic = wrapperInfoPic;
    this.wrapperNavigateDirections = wrapperNavigateDirections;
    this.wrapperNavigateNeighborhood = wrapperNavigateNeighborhood;
    this.wrapperNavigateNext = wrapperNavigateNext;
    this.wrapperNavigatePrevious = wrapperNavigatePrevious;
  }

  /**
   * Returns the same ConstraintLayout on every call; this is the view a fragment hands back as its
   * content, and the children in the fields all lie inside it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the views with no parent: null is passed as the parent and false as the attach flag, so
   * the root gets no layout params from any container, and the caller must attach it later.
   */
  @NonNull
  public static FragmentCurrentRouteViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent decides whether this method adds the root to parent itself; when it is true,
   * parent must be non-null, since it is used directly for addView.
   */
  @NonNull
  public static FragmentCurrentRouteViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, even when attaching is requested, so the call
    // returns the layout's own root rather than the parent; parent still supplies the layout
    // params that the root is inflated with.
    View root = inflater.inflate(R.layout.fragment_current_route_viewer, parent, false);
    // Attaching here, after inflating, rather than through the inflater's own attach flag keeps
    // root pointing at the layout root that bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation alone does not check the children; bind does, so a layout missing any ID fails
    // here rather than later in use.
    return bind(root);
  }

  /**
   * Looks up each child of rootView by ID in the order the fields are declared; the first lookup
   * that returns null ends the search and turns into an exception, and only when all 56 are found
   * is an instance built.
   */
  @NonNull
  public static FragmentCurrentRouteViewerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that the first missing view can be reported.
    int id;
    // The labelled block lets each null check jump straight to the error code below with break,
    // skipping the remaining lookups and the return, without a flag or nested ifs.
    missingId: {
      // id is set before each lookup, so after any break it names exactly the child that was not
      // found; for example, if card_collapse_button is absent, the break fires with id holding
      // R.id.card_collapse_button and the other 54 lookups never run.
      id = R.id.card_collapse_background;
      // findChildViewById searches below rootView and returns the match typed to the local's
      // declared class, so a view with the right ID but a different class fails with a
      // ClassCastException at the assignment, not here at the null check.
      View cardCollapseBackground = ViewBindings.findChildViewById(rootView, id);
      // Each null check guards one lookup; a single absent ID anywhere in the layout is enough to
      // stop the binding.
      if (cardCollapseBackground == null) {
        break missingId;
      }

      id = R.id.card_collapse_button;
      ImageView cardCollapseButton = ViewBindings.findChildViewById(rootView, id);
      if (cardCollapseButton == null) {
        break missingId;
      }

      id = R.id.category_placemat;
      TextView categoryPlacemat = ViewBindings.findChildViewById(rootView, id);
      if (categoryPlacemat == null) {
        break missingId;
      }

      id = R.id.description_placemat;
      TextView descriptionPlacemat = ViewBindings.findChildViewById(rootView, id);
      if (descriptionPlacemat == null) {
        break missingId;
      }

      id = R.id.end_time_placemat;
      TextView endTimePlacemat = ViewBindings.findChildViewById(rootView, id);
      if (endTimePlacemat == null) {
        break missingId;
      }

      id = R.id.fab_popup;
      FloatingActionButton fabPopup = ViewBindings.findChildViewById(rootView, id);
      if (fabPopup == null) {
        break missingId;
      }

      id = R.id.image_container_popup;
      ConstraintLayout imageContainerPopup = ViewBindings.findChildViewById(rootView, id);
      if (imageContainerPopup == null) {
        break missingId;
      }

      id = R.id.image_popup;
      ImageView imagePopup = ViewBindings.findChildViewById(rootView, id);
      if (imagePopup == null) {
        break missingId;
      }

      // For Button locals such as this one, the cast also rejects a plain TextView declared under
      // the same ID, even though Button extends TextView.
      id = R.id.image_toggle;
      Button imageToggle = ViewBindings.findChildViewById(rootView, id);
      if (imageToggle == null) {
        break missingId;
      }

      id = R.id.image_toggle_con;
      ConstraintLayout imageToggleCon = ViewBindings.findChildViewById(rootView, id);
      if (imageToggleCon == null) {
        break missingId;
      }

      id = R.id.image_wrapper;
      ConstraintLayout imageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imageWrapper == null) {
        break missingId;
      }

      id = R.id.info_button;
      Button infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.info_container_popup;
      ConstraintLayout infoContainerPopup = ViewBindings.findChildViewById(rootView, id);
      if (infoContainerPopup == null) {
        break missingId;
      }

      id = R.id.info_pic;
      ImageView infoPic = ViewBindings.findChildViewById(rootView, id);
      if (infoPic == null) {
        break missingId;
      }

      id = R.id.name_info;
      TextView nameInfo = ViewBindings.findChildViewById(rootView, id);
      if (nameInfo == null) {
        break missingId;
      }

      id = R.id.name_placemat;
      TextView namePlacemat = ViewBindings.findChildViewById(rootView, id);
      if (namePlacemat == null) {
        break missingId;
      }

      id = R.id.nav_dir;
      TextView navDir = ViewBindings.findChildViewById(rootView, id);
      if (navDir == null) {
        break missingId;
      }

      id = R.id.nav_icon;
      ImageView navIcon = ViewBindings.findChildViewById(rootView, id);
      if (navIcon == null) {
        break missingId;
      }

      id = R.id.navigate_next;
      TextView navigateNext = ViewBindings.findChildViewById(rootView, id);
      if (navigateNext == null) {
        break missingId;
      }

      id = R.id.navigate_next_icon;
      ImageView navigateNextIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigateNextIcon == null) {
        break missingId;
      }

      id = R.id.navigate_previous;
      TextView navigatePrevious = ViewBindings.findChildViewById(rootView, id);
      if (navigatePrevious == null) {
        break missingId;
      }

      id = R.id.navigate_previous_icon;
      ImageView navigatePreviousIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigatePreviousIcon == null) {
        break missingId;
      }

      id = R.id.neighborhood;
      TextView neighborhood = ViewBindings.findChildViewById(rootView, id);
      if (neighborhood == null) {
        break missingId;
      }

      id = R.id.neighborhood_icon;
      ImageView neighborhoodIcon = ViewBindings.findChildViewById(rootView, id);
      if (neighborhoodIcon == null) {
        break missingId;
      }

      // Container lookups like this one are checked the same way as leaf views, so removing a
      // wrapper layout from the XML fails bind even if its children stay.
      id = R.id.phone_con;
      ConstraintLayout phoneCon = ViewBindings.findChildViewById(rootView, id);
      if (phoneCon == null) {
        break missingId;
      }

      id = R.id.popup_category;
      TextView popupCategory = ViewBindings.findChildViewById(rootView, id);
      if (popupCategory == null) {
        break missingId;
      }

      id = R.id.popup_category_con;
      ConstraintLayout popupCategoryCon = ViewBindings.findChildViewById(rootView, id);
      if (popupCategoryCon == null) {
        break missingId;
      }

      id = R.id.popup_desc;
      TextView popupDesc = ViewBindings.findChildViewById(rootView, id);
      if (popupDesc == null) {
        break missingId;
      }

      id = R.id.popup_end_time;
      TextView popupEndTime = ViewBindings.findChildViewById(rootView, id);
      if (popupEndTime == null) {
        break missingId;
      }

      id = R.id.popup_end_time_con;
      ConstraintLayout popupEndTimeCon = ViewBindings.findChildViewById(rootView, id);
      if (popupEndTimeCon == null) {
        break missingId;
      }

      id = R.id.popup_leader;
      TextView popupLeader = ViewBindings.findChildViewById(rootView, id);
      if (popupLeader == null) {
        break missingId;
      }

      id = R.id.popup_name;
      TextView popupName = ViewBindings.findChildViewById(rootView, id);
      if (popupName == null) {
        break missingId;
      }

      id = R.id.popup_route_name;
      TextView popupRouteName = ViewBindings.findChildViewById(rootView, id);
      if (popupRouteName == null) {
        break missingId;
      }

      id = R.id.popup_route_name_con;
      ConstraintLayout popupRouteNameCon = ViewBindings.findChildViewById(rootView, id);
      if (popupRouteNameCon == null) {
        break missingId;
      }

      id = R.id.popup_start_date_con;
      ConstraintLayout popupStartDateCon = ViewBindings.findChildViewById(rootView, id);
      if (popupStartDateCon == null) {
        break missingId;
      }

      id = R.id.popup_start_time;
      TextView popupStartTime = ViewBindings.findChildViewById(rootView, id);
      if (popupStartTime == null) {
        break missingId;
      }

      id = R.id.popup_sub_category;
      TextView popupSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (popupSubCategory == null) {
        break missingId;
      }

      id = R.id.popup_sub_category_con;
      ConstraintLayout popupSubCategoryCon = ViewBindings.findChildViewById(rootView, id);
      if (popupSubCategoryCon == null) {
        break missingId;
      }

      id = R.id.popup_telephone_con;
      ConstraintLayout popupTelephoneCon = ViewBindings.findChildViewById(rootView, id);
      if (popupTelephoneCon == null) {
        break missingId;
      }

      id = R.id.popup_website;
      TextView popupWebsite = ViewBindings.findChildViewById(rootView, id);
      if (popupWebsite == null) {
        break missingId;
      }

      id = R.id.popup_website_con;
      ConstraintLayout popupWebsiteCon = ViewBindings.findChildViewById(rootView, id);
      if (popupWebsiteCon == null) {
        break missingId;
      }

      id = R.id.route_name_placemat;
      TextView routeNamePlacemat = ViewBindings.findChildViewById(rootView, id);
      if (routeNamePlacemat == null) {
        break missingId;
      }

      id = R.id.start_time_placemat;
      TextView startTimePlacemat = ViewBindings.findChildViewById(rootView, id);
      if (startTimePlacemat == null) {
        break missingId;
      }

      id = R.id.sub_category_placemat;
      TextView subCategoryPlacemat = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryPlacemat == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.title_pin;
      ImageView titlePin = ViewBindings.findChildViewById(rootView, id);
      if (titlePin == null) {
        break missingId;
      }

      // Keeps the same pattern as the lookups above: set id, look up, break on null; any lookup
      // added here must also be added to the constructor call below, or the new field stays unset.
      id = R.id.usrbtn_current_tel;
      Button usrbtnCurrentTel = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnCurrentTel == null) {
        break missingId;
      }

      id = R.id.usrbtn_current_whatsapp;
      Button usrbtnCurrentWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnCurrentWhatsapp == null) {
        break missingId;
      }

      id = R.id.website_placemat;
      TextView websitePlacemat = ViewBindings.findChildViewById(rootView, id);
      if (websitePlacemat == null) {
        break missingId;
      }

      id = R.id.whatsapp_con;
      ConstraintLayout whatsappCon = ViewBindings.findChildViewById(rootView, id);
      if (whatsappCon == null) {
        break missingId;
      }

      id = R.id.wrapper_details_card;
      ConstraintLayout wrapperDetailsCard = ViewBindings.findChildViewById(rootView, id);
      if (wrapperDetailsCard == null) {
        break missingId;
      }

      id = R.id.wrapper_info_pic;
      ConstraintLayout wrapperInfoPic = ViewBindings.findChildViewById(rootView, id);
      if (wrapperInfoPic == null) {
        break missingId;
      }

      id = R.id.wrapper_navigate_directions;
      ConstraintLayout wrapperNavigateDirections = ViewBindings.findChildViewById(rootView, id);
      if (wrapperNavigateDirections == null) {
        break missingId;
      }

      id = R.id.wrapper_navigate_neighborhood;
      ConstraintLayout wrapperNavigateNeighborhood = ViewBindings.findChildViewById(rootView, id);
      if (wrapperNavigateNeighborhood == null) {
        break missingId;
      }

      id = R.id.wrapper_navigate_next;
      ConstraintLayout wrapperNavigateNext = ViewBindings.findChildViewById(rootView, id);
      if (wrapperNavigateNext == null) {
        break missingId;
      }

      // Last lookup in the chain; passing its null check means all 56 children were found, so
      // control falls through to the return.
      id = R.id.wrapper_navigate_previous;
      ConstraintLayout wrapperNavigatePrevious = ViewBindings.findChildViewById(rootView, id);
      if (wrapperNavigatePrevious == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a root that is not a
      // ConstraintLayout throws a ClassCastException instead of the missing-view error; the
      // arguments follow the constructor's parameter order one for one.
      return new FragmentCurrentRouteViewerBinding((ConstraintLayout) rootView,
          cardCollapseBackground, cardCollapseButton, categoryPlacemat, descriptionPlacemat,
          endTimePlacemat, fabPopup, imageContainerPopup, imagePopup, imageToggle, imageToggleCon,
          imageWrapper, infoButton, infoContainerPopup, infoPic, nameInfo, namePlacemat, navDir,
          navIcon, navigateNext, navigateNextIcon, navigatePrevious, navigatePreviousIcon,
          neighborhood, neighborhoodIcon, phoneCon, popupCategory, popupCategoryCon, popupDesc,
          popupEndTime, popupEndTimeCon, popupLeader, popupName, popupRouteName, popupRouteNameCon,
          popupStartDateCon, popupStartTime, popupSubCategory, popupSubCategoryCon,
          popupTelephoneCon, popupWebsite, popupWebsiteCon, routeNamePlacemat, startTimePlacemat,
          subCategoryPlacemat, titleName, titlePin, usrbtnCurrentTel, usrbtnCurrentWhatsapp,
          websitePlacemat, whatsappCon, wrapperDetailsCard, wrapperInfoPic,
          wrapperNavigateDirections, wrapperNavigateNeighborhood, wrapperNavigateNext,
          wrapperNavigatePrevious);
    }
    // Reached only through a break, with id still holding the ID of the first child that was not
    // found; getResourceName turns that integer into a readable name of the form package:id/entry,
    // for example ending in id/card_collapse_button.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown so that a missing child fails at bind time with the name of
    // the ID, instead of a null field failing later at some unrelated use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
