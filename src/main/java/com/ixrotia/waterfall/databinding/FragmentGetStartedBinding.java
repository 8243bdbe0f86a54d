/*
 * Binds the views of the fragment_get_started layout to typed final fields, so callers can reach
 * each widget without doing their own lookups. Callers get an instance in one of two ways: through
 * inflate, which inflates the layout and hands its root to bind, or by calling bind directly with
 * a root that is already inflated. bind looks up thirty child views by id in a fixed order. It
 * uses the root itself as the ScrollView field getstartedScroll, and only then calls the private
 * constructor, so every field of a returned instance is non-null. Any missing id stops binding
 * with a NullPointerException that names that id.
 */
package com.ixrotia.waterfall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixrotia.waterfall.R;

public final class FragmentGetStartedBinding implements ViewBinding {
  /**
   * This is the layout's root view, returned by getRoot. bind casts whatever view it receives to
   * ScrollView, so a root of another type fails with a ClassCastException once the lookups before
   * that cast succeed.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout adWrapper;

  @NonNull
  public final Button addlocBtn;

  @NonNull
  public final ImageView addlocationImage;

  @NonNull
  public final CardView backgroundShadow;

  @NonNull
  public final CardView backgroundWhite;

  @NonNull
  public final ConstraintLayout backgroundimageCon;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final Button businessbrowserBtn;

  @NonNull
  public final ConstraintLayout buttonBackground;

  @NonNull
  public final ConstraintLayout buttonWrapperTop;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final CardView emailLoginCv;

  @NonNull
  public final FloatingActionButton fabPremierPopup;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final View getstartedButtondividerr;

  /**
   * This field is not looked up by id: bind assigns the root view itself here, so this field and
   * getRoot() refer to the same ScrollView object.
   */
  @NonNull
  public final ScrollView getstartedScroll;

  @NonNull
  public final SwitchCompat getstartedSwitch;

  @NonNull
  public final Button mapBtn;

  @NonNull
  public final Button mylocBtn;

  @NonNull
  public final TextView openChoose;

  @NonNull
  public final ViewPager2 premierAdsViewer;

  @NonNull
  public final ConstraintLayout premierContentCon;

  @NonNull
  public final ConstraintLayout premierPopupCon;

  @NonNull
  public final ConstraintLayout premierPopupContentCon;

  @NonNull
  public final ViewPager2 premierSmallAdsViewer;

  @NonNull
  public final ConstraintLayout switchWrapper;

  @NonNull
  public final ConstraintLayout topInfo;

  @NonNull
  public final Button userprofileBtn;

  @NonNull
  public final LinearLayout usrbtnCallus;

  @NonNull
  public final LinearLayout usrbtnMessageus;

  @NonNull
  public final LinearLayout usrbtnWebsite;

  /**
   * The constructor is private, so instances come only from bind, which passes views it has
   * already checked against null. The constructor only stores each reference, matching parameters
   * to fields by position.
   */
  private FragmentGetStartedBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout adWrapper, @NonNull Button addlocBtn,
      @NonNull ImageView addlocationImage, @NonNull CardView backgroundShadow,
      @NonNull CardView backgroundWhite, @NonNull ConstraintLayout backgroundimageCon,
      @NonNull ImageView bgImage, @NonNull Button businessbrowserBtn,
      @NonNull ConstraintLayout buttonBackground, @NonNull ConstraintLayout buttonWrapperTop,
      @NonNull Spinner countrySpinner, @NonNull CardView emailLoginCv,
      @NonNull FloatingActionButton fabPremierPopup, @NonNull ImageView flag,
      @NonNull View getstartedButtondividerr, @NonNull ScrollView getstartedScroll,
      @NonNull SwitchCompat getstartedSwitch, @NonNull Button mapBtn, @NonNull Button mylocBtn,
      @NonNull TextView openChoose, @NonNull ViewPager2 premierAdsViewer,
      @NonNull ConstraintLayout premierContentCon, @NonNull ConstraintLayout premierPopupCon,
      @NonNull ConstraintLayout premierPopupContentCon,
      @NonNull ViewPager2 premierSmallAdsViewer, @NonNull ConstraintLayout switchWrapper,
      @NonNull ConstraintLayout topInfo, @NonNull Button userprofileBtn,
      @NonNull LinearLayout usrbtnCallus, @NonNull LinearLayout usrbtnMessageus,
      @NonNull LinearLayout usrbtnWebsite) {
    this.rootView = rootView;
    this.adWrapper = adWrapper;
    this.addlocBtn = addlocBtn;
    this.addlocationImage = addlocationImage;
    this.backgroundShadow = backgroundShadow;
    this.backgroundWhite = backgroundWhite;
    this.backgroundimageCon = backgroundimageCon;
    this.bgImage = bgImage;
    this.businessbrowserBtn = businessbrowserBtn;
    this.buttonBackground = buttonBackground;
    this.buttonWrapperTop = buttonWrapperTop;
    this.countrySpinner = countrySpinner;
    this.emailLoginCv = emailLoginCv;
    this.fabPremierPopup = fabPremierPopup;
    this.flag = flag;
    this.getstartedButtondividerr = getstartedButtondividerr;
    this.getstartedScroll = getstartedScroll;
    this.getstartedSwitch = getstartedSwitch;
    this.mapBtn = mapBtn;
    this.mylocBtn = mylocBtn;
    this.openChoose = openChoose;
    this.premierAdsViewer = premierAdsViewer;
    this.premierContentCon = premierContentCon;
    this.premierPopupCon = premierPopupCon;
    this.premierPopupContentCon = premierPopupContentCon;
    this.premierSmallAdsViewer = premierSmallAdsViewer;
    this.switchWrapper = switchWrapper;
    this.topInfo = topInfo;
    this.userprofileBtn = userprofileBtn;
    this.usrbtnCallus = usrbtnCallus;
    this.usrbtnMessageus = usrbtnMessageus;
    this.usrbtnWebsite = usrbtnWebsite;
  }

  /**
   * Returns the root that was passed to bind, which is the same ScrollView that getstartedScroll
   * holds.
   */
  @NonNull
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * This overload passes no parent, so the root is inflated without parent layout parameters and
   * is not attached anywhere; adding it to a container is left to the caller.
   */
  @NonNull
  public static FragmentGetStartedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because parent.addView is called on
   * it directly.
   */
  @NonNull
  public static FragmentGetStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false makes LayoutInflater return the layout's own root
    // rather than the parent, and bind needs that root. A non-null parent still supplies the
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_get_started, parent, false);
    // The root is attached by hand after inflation, so the binding is still built from the
    // inflated root and not from the container.
    if (attachToParent) {
      parent.addView(root);
    }
    // If any id is missing from the inflated layout, this call throws, so inflate never returns a
    // partly bound object.
    return bind(root);
  }

  /**
   * Each lookup below first stores its id in id and then searches. When a search returns null and
   * the labelled block is exited, id still names the view that was missing. All lookups after the
   * first failure are skipped.
   */
  @NonNull
  public static FragmentGetStartedBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every null check jump to the single error path after it. The only
    // normal way out of the block is the return at its end.
    missingId: {
      id = R.id.ad_wrapper;
      // findChildViewById searches beneath rootView and returns null when no view has the id. It
      // is generic, so its result is assigned to the declared type with no written cast, and a
      // view of another class under this id would surface as a ClassCastException rather than the
      // missing-view error.
      ConstraintLayout adWrapper = ViewBindings.findChildViewById(rootView, id);
      if (adWrapper == null) {
        break missingId;
      }

      id = R.id.addloc_btn;
      Button addlocBtn = ViewBindings.findChildViewById(rootView, id);
      if (addlocBtn == null) {
        break missingId;
      }

      id = R.id.addlocation_image;
      ImageView addlocationImage = ViewBindings.findChildViewById(rootView, id);
      if (addlocationImage == null) {
        break missingId;
      }

      id = R.id.background_shadow;
      CardView backgroundShadow = ViewBindings.findChildViewById(rootView, id);
      if (backgroundShadow == null) {
        break missingId;
      }

      id = R.id.background_white;
      CardView backgroundWhite = ViewBindings.findChildViewById(rootView, id);
      if (backgroundWhite == null) {
        break missingId;
      }

      id = R.id.backgroundimage_con;
      ConstraintLayout backgroundimageCon = ViewBindings.findChildViewById(rootView, id);
      if (backgroundimageCon == null) {
        break missingId;
      }

      id = R.id.bg_image;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.businessbrowser_btn;
      Button businessbrowserBtn = ViewBindings.findChildViewById(rootView, id);
      if (businessbrowserBtn == null) {
        break missingId;
      }

      id = R.id.button_background;
      ConstraintLayout buttonBackground = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackground == null) {
        break missingId;
      }

      id = R.id.button_wrapper_top;
      ConstraintLayout buttonWrapperTop = ViewBindings.findChildViewById(rootView, id);
      if (buttonWrapperTop == null) {
        break missingId;
      }

      id = R.id.country_spinner;
      Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.email_login_cv;
      CardView emailLoginCv = ViewBindings.findChildViewById(rootView, id);
      if (emailLoginCv == null) {
        break missingId;
      }

      id = R.id.fab_premier_popup;
      FloatingActionButton fabPremierPopup = ViewBindings.findChildViewById(rootView, id);
      if (fabPremierPopup == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.getstarted_buttondividerr;
      View getstartedButtondividerr = ViewBindings.findChildViewById(rootView, id);
      if (getstartedButtondividerr == null) {
        break missingId;
      }

      // This step has no lookup and no null check, because the root itself is the ScrollView. It
      // cannot fail on a missing id, only on the cast if the root is some other type.
      ScrollView getstartedScroll = (ScrollView) rootView;

      id = R.id.getstarted_switch;
      SwitchCompat getstartedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (getstartedSwitch == null) {
        break missingId;
      }

      id = R.id.map_btn;
      Button mapBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapBtn == null) {
        break missingId;
      }

      id = R.id.myloc_btn;
      Button mylocBtn = ViewBindings.findChildViewById(rootView, id);
      if (mylocBtn == null) {
        break missingId;
      }

      id = R.id.open_choose;
      TextView openChoose = ViewBindings.findChildViewById(rootView, id);
      if (openChoose == null) {
        break missingId;
      }

      id = R.id.premier_ads_viewer;
      ViewPager2 premierAdsViewer = ViewBindings.findChildViewById(rootView, id);
      if (premierAdsViewer == null) {
        break missingId;
      }

      id = R.id.premier_content_con;
      ConstraintLayout premierContentCon = ViewBindings.findChildViewById(rootView, id);
      if (premierContentCon == null) {
        break missingId;
      }

      id = R.id.premier_popup_con;
      ConstraintLayout premierPopupCon = ViewBindings.findChildViewById(rootView, id);
      if (premierPopupCon == null) {
        break missingId;
      }

      id = R.id.premier_popup_content_con;
      ConstraintLayout premierPopupContentCon = ViewBindings.findChildViewById(rootView, id);
      if (premierPopupContentCon == null) {
        break missingId;
      }

      id = R.id.premier_small_ads_viewer;
      ViewPager2 premierSmallAdsViewer = ViewBindings.findChildViewById(rootView, id);
      if (premierSmallAdsViewer == null) {
        break missingId;
      }

      id = R.id.switch_wrapper;
      ConstraintLayout switchWrapper = ViewBindings.findChildViewById(rootView, id);
      if (switchWrapper == null) {
        break missingId;
      }

      id = R.id.top_info;
      ConstraintLayout topInfo = ViewBindings.findChildViewById(rootView, id);
      if (topInfo == null) {
        break missingId;
      }

      id = R.id.userprofile_btn;
      Button userprofileBtn = ViewBindings.findChildViewById(rootView, id);
      if (userprofileBtn == null) {
        break missingId;
      }

      id = R.id.usrbtn_callus;
      LinearLayout usrbtnCallus = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnCallus == null) {
        break missingId;
      }

      id = R.id.usrbtn_messageus;
      LinearLayout usrbtnMessageus = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnMessageus == null) {
        break missingId;
      }

      id = R.id.usrbtn_website;
      LinearLayout usrbtnWebsite = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnWebsite == null) {
        break missingId;
      }

      // This is reached only when all thirty lookups returned non-null. rootView is cast again
      // here for the root field, which gives the same object as getstartedScroll.
      return new FragmentGetStartedBinding((ScrollView) rootView, adWrapper, addlocBtn,
          addlocationImage, backgroundShadow, backgroundWhite, backgroundimageCon, bgImage,
          businessbrowserBtn, buttonBackground, buttonWrapperTop, countrySpinner, emailLoginCv,
          fabPremierPopup, flag, getstartedButtondividerr, getstartedScroll, getstartedSwitch,
          mapBtn, mylocBtn, openChoose, premierAdsViewer, premierContentCon, premierPopupCon,
          premierPopupContentCon, premierSmallAdsViewer, switchWrapper, topInfo, userprofileBtn,
          usrbtnCallus, usrbtnMessageus, usrbtnWebsite);
    }
    // For example, if the layout lacked the flag view, id holds R.id.flag here. getResourceName
    // then yields the package-qualified name com.ixrotia.waterfall:id/flag, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws here instead of returning null, so callers need no null check on its result; it
    // has no path that returns without every view bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
