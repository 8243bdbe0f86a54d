/*
 * Binds the fragment_map_router layout to typed fields: a ViewPager2, containers, text views, two
 * plain Views, image buttons, two floating action buttons, the gpostLat and gpostLon text inputs
 * with their TextInputLayout wrappers, and an osmdroid MapView. Callers inflate through either
 * inflate overload or bind a root that already exists. bind looks up all sixteen ids in order and
 * builds the instance only when every one is present; otherwise it throws, naming the first
 * missing id. Field values never change after construction, and getRoot returns the root
 * ConstraintLayout.
 */
package com.ixrotia.waterfall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrotia.waterfall.R;

import org.osmdroid.views.MapView;

public final class FragmentMapRouterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 addRouteViewerContainer;

  @NonNull
  public final ConstraintLayout addmanuallyCon;

  @NonNull
  public final TextView addtextmanual1;

  @NonNull
  public final TextView addtextmanual2;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup, unlike the typed
   * fields, which would fail on a class mismatch.
   */
  @NonNull
  public final View bottomLineLat;

  @NonNull
  public final View bottomLineLon;

  @NonNull
  public final ImageButton btnAddmanually;

  @NonNull
  public final ImageButton btnGppost;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FloatingActionButton fabGps;

  @NonNull
  public final TextInputEditText gpostLat;

  @NonNull
  public final TextInputEditText gpostLon;

  @NonNull
  public final ConstraintLayout gppostCon;

  @NonNull
  public final MapView osmmapRouter;

  @NonNull
  public final TextInputLayout wrapperLat;

  @NonNull
  public final TextInputLayout wrapperLon;

  /**
   * Private, so only bind builds instances. Pairs of same-typed arguments (two TextViews, two
   * plain Views, two ImageButtons, two TextInputEditTexts and two TextInputLayouts) would compile
   * if swapped, so the argument order must match the field assignments.
   */
  private FragmentMapRouterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 addRouteViewerContainer, @NonNull ConstraintLayout addmanuallyCon,
      @NonNull TextView addtextmanual1, @NonNull TextView addtextmanual2,
      @NonNull View bottomLineLat, @NonNull View bottomLineLon, @NonNull ImageButton btnAddmanually,
      @NonNull ImageButton btnGppost, @NonNull FloatingActionButton fab,
      @NonNull FloatingActionButton fabGps, @NonNull TextInputEditText gpostLat,
      @NonNull TextInputEditText gpostLon, @NonNull ConstraintLayout gppostCon,
      @NonNull MapView osmmapRouter, @NonNull TextInputLayout wrapperLat,
      @NonNull TextInputLayout wrapperLon) {
    this.rootView = rootView;
    this.addRouteViewerContainer = addRouteViewerContainer;
    this.addmanuallyCon = addmanuallyCon;
    this.addtextmanual1 = addtextmanual1;
    this.addtextmanual2 = addtextmanual2;
    this.bottomLineLat = bottomLineLat;
    this.bottomLineLon = bottomLineLon;
    this.btnAddmanually = btnAddmanually;
    this.btnGppost = btnGppost;
    this.fab = fab;
    this.fabGps = fabGps;
    this.gpostLat = gpostLat;
    this.gpostLon = gpostLon;
    this.gppostCon = gppostCon;
    this.osmmapRouter = osmmapRouter;
    this.wrapperLat = wrapperLat;
    this.wrapperLon = wrapperLon;
  }

  /**
   * Returns the view object passed to bind, not a new lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapRouterBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached, with no parent to resolve its
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the new root rather than the parent;
    // the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_map_router, parent, false);
    if (attachToParent) {
      // Attaching by hand needs a non-null parent. It happens before bind, so a missing view
      // throws after the root is already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapRouterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add_route_viewer_container;
      // The generic lookup casts on assignment, so a view with this id of another class throws
      // ClassCastException instead of the missing-view message.
      ViewPager2 addRouteViewerContainer = ViewBindings.findChildViewById(rootView, id);
      if (addRouteViewerContainer == null) {
        break missingId;
      }

      id = R.id.addmanually_Con;
      ConstraintLayout addmanuallyCon = ViewBindings.findChildViewById(rootView, id);
      if (addmanuallyCon == null) {
        break missingId;
      }

      id = R.id.addtextmanual1;
      TextView addtextmanual1 = ViewBindings.findChildViewById(rootView, id);
      if (addtextmanual1 == null) {
        break missingId;
      }

      id = R.id.addtextmanual2;
      TextView addtextmanual2 = ViewBindings.findChildViewById(rootView, id);
      if (addtextmanual2 == null) {
        break missingId;
      }

      // Requested as View, so this lookup checks only that the id is present, not the view's
      // class.
      id = R.id.bottom_line_lat;
      View bottomLineLat = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineLat == null) {
        break missingId;
      }

      id = R.id.bottom_line_lon;
      View bottomLineLon = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineLon == null) {
        break missingId;
      }

      id = R.id.btn_addmanually;
      ImageButton btnAddmanually = ViewBindings.findChildViewById(rootView, id);
      if (btnAddmanually == null) {
        break missingId;
      }

      id = R.id.btn_gppost;
      ImageButton btnGppost = ViewBindings.findChildViewById(rootView, id);
      if (btnGppost == null) {
        break missingId;
      }

      // The same fab id is used by the map layout's binding; the search is limited to this root,
      // so each binding gets its own button.
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab_gps;
      FloatingActionButton fabGps = ViewBindings.findChildViewById(rootView, id);
      if (fabGps == null) {
        break missingId;
      }

      id = R.id.gpost_lat;
      TextInputEditText gpostLat = ViewBindings.findChildViewById(rootView, id);
      if (gpostLat == null) {
        break missingId;
      }

      id = R.id.gpost_lon;
      TextInputEditText gpostLon = ViewBindings.findChildViewById(rootView, id);
      if (gpostLon == null) {
        break missingId;
      }

      id = R.id.gppost_con;
      ConstraintLayout gppostCon = ViewBindings.findChildViewById(rootView, id);
      if (gppostCon == null) {
        break missingId;
      }

      id = R.id.osmmap_router;
      MapView osmmapRouter = ViewBindings.findChildViewById(rootView, id);
      if (osmmapRouter == null) {
        break missingId;
      }

      id = R.id.wrapper_lat;
      TextInputLayout wrapperLat = ViewBindings.findChildViewById(rootView, id);
      if (wrapperLat == null) {
        break missingId;
      }

      id = R.id.wrapper_lon;
      TextInputLayout wrapperLon = ViewBindings.findChildViewById(rootView, id);
      if (wrapperLon == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; rootView itself must be a
      // ConstraintLayout, or this cast throws.
      return new FragmentMapRouterBinding((ConstraintLayout) rootView, addRouteViewerContainer,
          addmanuallyCon, addtextmanual1, addtextmanual2, bottomLineLat, bottomLineLon,
          btnAddmanually, btnGppost, fab, fabGps, gpostLat, gpostLon, gppostCon, osmmapRouter,
          wrapperLat, wrapperLon);
    }
    // Runs only after a break, with id left at the first failed lookup; for example, if gpost_lat
    // and wrapper_lon are both absent, only gpost_lat is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
