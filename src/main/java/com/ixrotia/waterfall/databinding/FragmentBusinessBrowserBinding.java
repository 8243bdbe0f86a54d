/*
 * Binds the fragment_business_browser layout, exposing seventeen child views as public final
 * fields next to the private root: a RecyclerView, a ViewPager2, a FloatingActionButton, two
 * Buttons, three Spinners, two TextViews and seven ConstraintLayouts. Both inflate overloads
 * create the view tree and hand it to bind, which resolves the children by id one after another.
 * The binding is built only when all of them are found. The fields are set once in the constructor
 * and never change, so each binding stays tied to the single view tree it was made from.
 */
package com.ixrotia.waterfall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixrotia.waterfall.R;

public final class FragmentBusinessBrowserBinding implements ViewBinding {
  /**
   * The inflated ConstraintLayout itself, kept private and reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView browseView;

  @NonNull
  public final ConstraintLayout browsebox;

  @NonNull
  public final TextView browsenodata;

  @NonNull
  public final Spinner categorySpinner;

  @NonNull
  public final ConstraintLayout categorySpinnerContainer;

  @NonNull
  public final FloatingActionButton fabPremierPopup;

  @NonNull
  public final Button locationbrowsebtn;

  @NonNull
  public final Button locationclearbtn;

  @NonNull
  public final ViewPager2 premierAdsViewer;

  @NonNull
  public final ConstraintLayout premierPopupCon;

  @NonNull
  public final ConstraintLayout premierPopupContentCon;

  @NonNull
  public final ConstraintLayout sortBox;

  @NonNull
  public final TextView sortLabel;

  @NonNull
  public final Spinner sortSpinner;

  @NonNull
  public final ConstraintLayout sortSpinnerContainer;

  @NonNull
  public final Spinner subcategorySpinner;

  @NonNull
  public final ConstraintLayout subcategorySpinnerContainer;

  /**
   * Private, so instances come only from bind. The argument order must match the call in bind, and
   * because several neighbours share a type (three Spinners, seven ConstraintLayouts), a swapped
   * pair would still compile.
   */
  private FragmentBusinessBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView browseView, @NonNull ConstraintLayout browsebox,
      @NonNull TextView browsenodata, @NonNull Spinner categorySpinner,
      @NonNull ConstraintLayout categorySpinnerContainer,
      @NonNull FloatingActionButton fabPremierPopup, @NonNull Button locationbrowsebtn,
      @NonNull Button locationclearbtn, @NonNull ViewPager2 premierAdsViewer,
      @NonNull ConstraintLayout premierPopupCon,
      @NonNull ConstraintLayout premierPopupContentCon, @NonNull ConstraintLayout sortBox,
      @NonNull TextView sortLabel, @NonNull Spinner sortSpinner,
      @NonNull ConstraintLayout sortSpinnerContainer, @NonNull Spinner subcategorySpinner,
      @NonNull ConstraintLayout subcategorySpinnerContainer) {
    this.rootView = rootView;
    this.browseView = browseView;
    this.browsebox = browsebox;
    this.browsenodata = browsenodata;
    this.categorySpinner = categorySpinner;
    this.categorySpinnerContainer = categorySpinnerContainer;
    this.fabPremierPopup = fabPremierPopup;
    this.locationbrowsebtn = locationbrowsebtn;
    this.locationclearbtn = locationclearbtn;
    this.premierAdsViewer = premierAdsViewer;
    this.premierPopupCon = premierPopupCon;
    this.premierPopupContentCon = premierPopupContentCon;
    this.sortBox = sortBox;
    this.sortLabel = sortLabel;
    this.sortSpinner = sortSpinner;
    this.sortSpinnerContainer = sortSpinnerContainer;
    this.subcategorySpinner = subcategorySpinner;
    this.subcategorySpinnerContainer = subcategorySpinnerContainer;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete layout
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is left detached from any container.
   */
  @NonNull
  public static FragmentBusinessBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater returning the new root. The addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_business_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessBrowserBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error path after the block can report the child
    // that was not found.
    int id;
    // Every check below exits this labelled block on null, and control reaches the constructor
    // call only when all seventeen lookups succeed.
    missingId: {
      id = R.id.browseView;
      RecyclerView browseView = ViewBindings.findChildViewById(rootView, id);
      if (browseView == null) {
        break missingId;
      }

      // Lookups stop at the first absent child. If browseView exists but browsebox does not, id is
      // left as R.id.browsebox and none of the remaining fifteen children are searched.
      id = R.id.browsebox;
      ConstraintLayout browsebox = ViewBindings.findChildViewById(rootView, id);
      if (browsebox == null) {
        break missingId;
      }

      id = R.id.browsenodata;
      TextView browsenodata = ViewBindings.findChildViewById(rootView, id);
      if (browsenodata == null) {
        break missingId;
      }

      id = R.id.category_spinner;
      Spinner categorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (categorySpinner == null) {
        break missingId;
      }

      id = R.id.category_spinner_container;
      ConstraintLayout categorySpinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (categorySpinnerContainer == null) {
        break missingId;
      }

      id = R.id.fab_premier_popup;
      // The field type must match the view declared in the layout. findChildViewById has a generic
      // return, so a mismatch shows up as ClassCastException on this assignment rather than as a
      // missing id.
      FloatingActionButton fabPremierPopup = ViewBindings.findChildViewById(rootView, id);
      if (fabPremierPopup == null) {
        break missingId;
      }

      id = R.id.locationbrowsebtn;
      Button locationbrowsebtn = ViewBindings.findChildViewById(rootView, id);
      if (locationbrowsebtn == null) {
        break missingId;
      }

      id = R.id.locationclearbtn;
      Button locationclearbtn = ViewBindings.findChildViewById(rootView, id);
      if (locationclearbtn == null) {
        break missingId;
      }

      id = R.id.premier_ads_viewer;
      ViewPager2 premierAdsViewer = ViewBindings.findChildViewById(rootView, id);
      if (premierAdsViewer == null) {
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

      id = R.id.sortBox;
      ConstraintLayout sortBox = ViewBindings.findChildViewById(rootView, id);
      if (sortBox == null) {
        break missingId;
      }

      id = R.id.sort_label;
      TextView sortLabel = ViewBindings.findChildViewById(rootView, id);
      if (sortLabel == null) {
        break missingId;
      }

      id = R.id.sort_spinner;
      Spinner sortSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sortSpinner == null) {
        break missingId;
      }

      id = R.id.sort_spinner_container;
      ConstraintLayout sortSpinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (sortSpinnerContainer == null) {
        break missingId;
      }

      id = R.id.subcategory_spinner;
      Spinner subcategorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (subcategorySpinner == null) {
        break missingId;
      }

      id = R.id.subcategory_spinner_container;
      ConstraintLayout subcategorySpinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (subcategorySpinnerContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all children are found, so a root of
      // another type fails with ClassCastException rather than the missing-view error.
      return new FragmentBusinessBrowserBinding((ConstraintLayout) rootView, browseView, browsebox,
          browsenodata, categorySpinner, categorySpinnerContainer, fabPremierPopup,
          locationbrowsebtn, locationclearbtn, premierAdsViewer, premierPopupCon,
          premierPopupContentCon, sortBox, sortLabel, sortSpinner, sortSpinnerContainer,
          subcategorySpinner, subcategorySpinnerContainer);
    }
    // The message carries the full resource name, for example
    // "com.ixrotia.waterfall:id/sort_spinner" when the sort spinner is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
