/*
 * Holds typed references to the views of the fragment_map layout, so callers can reach them
 * without repeated id lookups. Callers get an instance from either inflate overload, which
 * inflates the layout and passes its root to bind, or by calling bind directly on a root that is
 * already inflated. bind resolves every view in a fixed order and builds the object only when all
 * twenty-eight are found, so every public field of a returned instance is non-null. Fields are
 * final and set once in the private constructor, which only bind reaches. getRoot hands back the
 * top ConstraintLayout of the layout.
 */
package com.ixrotia.waterfall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixrotia.waterfall.R;

import org.osmdroid.views.MapView;

/**
 * Implements ViewBinding so generic code can ask for the root view; everything else it offers is
 * the public final view fields below.
 */
public final class FragmentMapBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout animationCon;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FloatingActionButton fabAd;

  @NonNull
  public final FloatingActionButton fabNavigate;

  @NonNull
  public final Button locationqrsearchbtn;

  @NonNull
  public final SearchView locationsearch;

  @NonNull
  public final Button locationsearchbtn;

  @NonNull
  public final ViewPager2 mapRouteViewerContainer;

  @NonNull
  public final ConstraintLayout minimartAdCon;

  @NonNull
  public final CardView minimartAdCv;

  @NonNull
  public final TextView minimartAdInfoText;

  @NonNull
  public final ConstraintLayout minimartAdLayout;

  @NonNull
  public final ImageView minimartAdLogob;

  @NonNull
  public final TextView minimartAdText;

  /**
   * The media3 PlayerView is only looked up and stored here; this class attaches no player to it.
   */
  @NonNull
  public final PlayerView minimartAdVideoPlayer;

  @NonNull
  public final ConstraintLayout minimartLayout;

  @NonNull
  public final ImageView minimartLogob;

  @NonNull
  public final TextView minimartText;

  @NonNull
  public final ViewPager2 minmartAdViewerContainer;

  /**
   * The osmdroid MapView is only held as a reference; nothing in this class configures the map or
   * drives its lifecycle.
   */
  @NonNull
  public final MapView osmmap;

  @NonNull
  public final ConstraintLayout qrWrapper;

  @NonNull
  public final ConstraintLayout searchbox;

  @NonNull
  public final ImageView sliderArrow1;

  @NonNull
  public final ImageView sliderArrow2;

  @NonNull
  public final ImageView sliderArrow3;

  @NonNull
  public final ImageView sliderArrow4;

  @NonNull
  public final CardView sliderMessage;

  @NonNull
  public final TextView sliderText;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Several arguments
   * share a type, such as the four ImageView slider arrows, so swapping two of them would still
   * compile but would wire the wrong views to the fields.
   */
  private FragmentMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout animationCon, @NonNull FloatingActionButton fab,
      @NonNull FloatingActionButton fabAd, @NonNull FloatingActionButton fabNavigate,
      @NonNull Button locationqrsearchbtn, @NonNull SearchView locationsearch,
      @NonNull Button locationsearchbtn, @NonNull ViewPager2 mapRouteViewerContainer,
      @NonNull ConstraintLayout minimartAdCon, @NonNull CardView minimartAdCv,
      @NonNull TextView minimartAdInfoText, @NonNull ConstraintLayout minimartAdLayout,
      @NonNull ImageView minimartAdLogob, @NonNull TextView minimartAdText,
      @NonNull PlayerView minimartAdVideoPlayer, @NonNull ConstraintLayout minimartLayout,
      @NonNull ImageView minimartLogob, @NonNull TextView minimartText,
      @NonNull ViewPager2 minmartAdViewerContainer, @NonNull MapView osmmap,
      @NonNull ConstraintLayout qrWrapper, @NonNull ConstraintLayout searchbox,
      @NonNull ImageView sliderArrow1, @NonNull ImageView sliderArrow2,
      @NonNull ImageView sliderArrow3, @NonNull ImageView sliderArrow4,
      @NonNull CardView sliderMessage, @NonNull TextView sliderText) {
    this.rootView = rootView;
    this.animationCon = animationCon;
    this.fab = fab;
    this.fabAd = fabAd;
    this.fabNavigate = fabNavigate;
    this.locationqrsearchbtn = locationqrsearchbtn;
    this.locationsearch = locationsearch;
    this.locationsearchbtn = locationsearchbtn;
    this.mapRouteViewerContainer = mapRouteViewerContainer;
    this.minimartAdCon = minimartAdCon;
    this.minimartAdCv = minimartAdCv;
    this.minimartAdInfoText = minimartAdInfoText;
    this.minimartAdLayout = minimartAdLayout;
    this.minimartAdLogob = minimartAdLogob;
    this.minimartAdText = minimartAdText;
    this.minimartAdVideoPlayer = minimartAdVideoPlayer;
    this.minimartLayout = minimartLayout;
    this.minimartLogob = minimartLogob;
    this.minimartText = minimartText;
    this.minmartAdViewerContainer = minmartAdViewerContainer;
    this.osmmap = osmmap;
    this.qrWrapper = qrWrapper;
    this.searchbox = searchbox;
    this.sliderArrow1 = sliderArrow1;
    this.sliderArrow2 = sliderArrow2;
    this.sliderArrow3 = sliderArrow3;
    this.sliderArrow4 = sliderArrow4;
    this.sliderMessage = sliderMessage;
    this.sliderText = sliderText;
  }

  /**
   * Returns the same view object given to bind, not a fresh lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the layout's own layout_ attributes
   * have no parent to be resolved against and the root is left detached.
   */
  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when the caller asked to attach, because LayoutInflater
    // would otherwise return the parent instead of the new root, and bind needs the layout's own
    // root. The parent is still passed so the root gets layout params from it.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    // Attaching is done by hand, so this path needs a non-null parent; addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added, so a missing view throws with the root already
    // attached to parent.
    return bind(root);
  }

  /**
   * Works on any root that is a ConstraintLayout and contains every id below;
   * ViewBindings.findChildViewById searches the root's descendants, and a null result for any id
   * stops the build.
   */
  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets each failed check jump straight past the return. The block ends only
    // by returning or by break, so the code after it runs only when a view was missing, with id
    // still holding that view's id.
    missingId: {
      id = R.id.animation_con;
      // findChildViewById is generic, and the cast to the declared type happens on assignment, so
      // a view with this id but a different class fails here with ClassCastException rather than
      // with the missing-view message.
      ConstraintLayout animationCon = ViewBindings.findChildViewById(rootView, id);
      if (animationCon == null) {
        break missingId;
      }

      id = R.id.fab;
      // The fab id is also used by the router layout's binding; there is no clash because the
      // search covers only the rootView given.
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab_ad;
      FloatingActionButton fabAd = ViewBindings.findChildViewById(rootView, id);
      if (fabAd == null) {
        break missingId;
      }

      id = R.id.fab_navigate;
      FloatingActionButton fabNavigate = ViewBindings.findChildViewById(rootView, id);
      if (fabNavigate == null) {
        break missingId;
      }

      id = R.id.locationqrsearchbtn;
      Button locationqrsearchbtn = ViewBindings.findChildViewById(rootView, id);
      if (locationqrsearchbtn == null) {
        break missingId;
      }

      id = R.id.locationsearch;
      SearchView locationsearch = ViewBindings.findChildViewById(rootView, id);
      if (locationsearch == null) {
        break missingId;
      }

      id = R.id.locationsearchbtn;
      Button locationsearchbtn = ViewBindings.findChildViewById(rootView, id);
      if (locationsearchbtn == null) {
        break missingId;
      }

      id = R.id.map_route_viewer_container;
      ViewPager2 mapRouteViewerContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapRouteViewerContainer == null) {
        break missingId;
      }

      id = R.id.minimart_ad_con;
      ConstraintLayout minimartAdCon = ViewBindings.findChildViewById(rootView, id);
      if (minimartAdCon == null) {
        break missingId;
      }

      id = R.id.minimart_ad_cv;
      CardView minimartAdCv = ViewBindings.findChildViewById(rootView, id);
      if (minimartAdCv == null) {
        break missingId;
      }

      id = R.id.minimart_ad_info_text;
      TextView minimartAdInfoText = ViewBindings.findChildViewById(rootView, id);
      if (minimartAdInfoText == null) {
        break missingId;
      }

      id = R.id.minimart_ad_layout;
      ConstraintLayout minimartAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (minimartAdLayout == null) {
        break missingId;
      }

      id = R.id.minimart_ad_logob;
      ImageView minimartAdLogob = ViewBindings.findChildViewById(rootView, id);
      if (minimartAdLogob == null) {
        break missingId;
      }

      id = R.id.minimart_ad_text;
      TextView minimartAdText = ViewBindings.findChildViewById(rootView, id);
      if (minimartAdText == null) {
        break missingId;
      }

      id = R.id.minimart_ad_video_player;
      PlayerView minimartAdVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (minimartAdVideoPlayer == null) {
        break missingId;
      }

      id = R.id.minimart_layout;
      ConstraintLayout minimartLayout = ViewBindings.findChildViewById(rootView, id);
      if (minimartLayout == null) {
        break missingId;
      }

      id = R.id.minimart_logob;
      ImageView minimartLogob = ViewBindings.findChildViewById(rootView, id);
      if (minimartLogob == null) {
        break missingId;
      }

      id = R.id.minimart_text;
      TextView minimartText = ViewBindings.findChildViewById(rootView, id);
      if (minimartText == null) {
        break missingId;
      }

      id = R.id.minmart_ad_viewer_container;
      ViewPager2 minmartAdViewerContainer = ViewBindings.findChildViewById(rootView, id);
      if (minmartAdViewerContainer == null) {
        break missingId;
      }

      id = R.id.osmmap;
      MapView osmmap = ViewBindings.findChildViewById(rootView, id);
      if (osmmap == null) {
        break missingId;
      }

      id = R.id.qr_wrapper;
      ConstraintLayout qrWrapper = ViewBindings.findChildViewById(rootView, id);
      if (qrWrapper == null) {
        break missingId;
      }

      id = R.id.searchbox;
      ConstraintLayout searchbox = ViewBindings.findChildViewById(rootView, id);
      if (searchbox == null) {
        break missingId;
      }

      id = R.id.slider_arrow1;
      ImageView sliderArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (sliderArrow1 == null) {
        break missingId;
      }

      id = R.id.slider_arrow2;
      ImageView sliderArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (sliderArrow2 == null) {
        break missingId;
      }

      id = R.id.slider_arrow3;
      ImageView sliderArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (sliderArrow3 == null) {
        break missingId;
      }

      id = R.id.slider_arrow4;
      ImageView sliderArrow4 = ViewBindings.findChildViewById(rootView, id);
      if (sliderArrow4 == null) {
        break missingId;
      }

      id = R.id.slider_message;
      CardView sliderMessage = ViewBindings.findChildViewById(rootView, id);
      if (sliderMessage == null) {
        break missingId;
      }

      // Lookups stop at the first failure in this order, so if both fab and slider_text were
      // absent, the message would name only fab.
      id = R.id.slider_text;
      TextView sliderText = ViewBindings.findChildViewById(rootView, id);
      if (sliderText == null) {
        break missingId;
      }

      // This cast requires rootView itself to be a ConstraintLayout; any other root type throws
      // ClassCastException even after all the children were found.
      return new FragmentMapBinding((ConstraintLayout) rootView, animationCon, fab, fabAd,
          fabNavigate, locationqrsearchbtn, locationsearch, locationsearchbtn, mapRouteViewerContainer,
          minimartAdCon, minimartAdCv, minimartAdInfoText, minimartAdLayout, minimartAdLogob,
          minimartAdText, minimartAdVideoPlayer, minimartLayout, minimartLogob, minimartText,
          minmartAdViewerContainer, osmmap, qrWrapper, searchbox, sliderArrow1, sliderArrow2,
          sliderArrow3, sliderArrow4, sliderMessage, sliderText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, for example one
    // ending in id/osmmap, so the message names the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, and no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
