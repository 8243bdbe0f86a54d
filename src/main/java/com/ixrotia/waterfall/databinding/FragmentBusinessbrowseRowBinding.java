/*
 * Binds the fragment_businessbrowse_row layout, whose root is a CardView, to eleven child views
 * plus the root itself. bind exposes the root twice, as the private rootView and as the public
 * bbBackground, then resolves the other children by id in constructor order. The first child that
 * is absent aborts binding with a NullPointerException naming its resource. inflate builds the
 * tree first and then delegates to bind.
 */
package com.ixrotia.waterfall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrotia.waterfall.R;

public final class FragmentBusinessbrowseRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object that getRoot returns. bind takes it from the cast root, so it needs no id
   * lookup and cannot be reported missing.
   */
  @NonNull
  public final CardView bbBackground;

  @NonNull
  public final TextView locationDescription;

  @NonNull
  public final TextView locationDistance;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final ConstraintLayout locationImageCon;

  @NonNull
  public final TextView locationKM;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final TextView locationNeighborhood;

  @NonNull
  public final TextView locationNeighborhoodHeader;

  @NonNull
  public final ImageView miniMartIcon;

  @NonNull
  public final ImageView routeView;

  /**
   * Typed as plain View, so any view class under view_seperator satisfies the binding and only its
   * presence is checked.
   */
  @NonNull
  public final View viewSeperator;

  private FragmentBusinessbrowseRowBinding(@NonNull CardView rootView,
      @NonNull CardView bbBackground, @NonNull TextView locationDescription,
      @NonNull TextView locationDistance, @NonNull ImageView locationImage,
      @NonNull ConstraintLayout locationImageCon, @NonNull TextView locationKM,
      @NonNull TextView locationName, @NonNull TextView locationNeighborhood,
      @NonNull TextView locationNeighborhoodHeader, @NonNull ImageView miniMartIcon,
      @NonNull ImageView routeView, @NonNull View viewSeperator) {
    this.rootView = rootView;
    this.bbBackground = bbBackground;
    this.locationDescription = locationDescription;
    this.locationDistance = locationDistance;
    this.locationImage = locationImage;
    this.locationImageCon = locationImageCon;
    this.locationKM = locationKM;
    this.locationName = locationName;
    this.locationNeighborhood = locationNeighborhood;
    this.locationNeighborhoodHeader = locationNeighborhoodHeader;
    this.miniMartIcon = miniMartIcon;
    this.routeView = routeView;
    this.viewSeperator = viewSeperator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessbrowseRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessbrowseRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the row the container's layout parameters while
    // leaving attachment to the check below.
    View root = inflater.inflate(R.layout.fragment_businessbrowse_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessbrowseRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException before any missing child could be reported.
      CardView bbBackground = (CardView) rootView;

      // Each lookup reassigns id first. If locationImage were absent, id would remain
      // R.id.locationImage after the break, and the eight lookups after it would not run.
      id = R.id.locationDescription;
      TextView locationDescription = ViewBindings.findChildViewById(rootView, id);
      if (locationDescription == null) {
        break missingId;
      }

      id = R.id.locationDistance;
      TextView locationDistance = ViewBindings.findChildViewById(rootView, id);
      if (locationDistance == null) {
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

      id = R.id.locationKM;
      TextView locationKM = ViewBindings.findChildViewById(rootView, id);
      if (locationKM == null) {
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

      id = R.id.locationNeighborhoodHeader;
      TextView locationNeighborhoodHeader = ViewBindings.findChildViewById(rootView, id);
      if (locationNeighborhoodHeader == null) {
        break missingId;
      }

      id = R.id.miniMart_icon;
      ImageView miniMartIcon = ViewBindings.findChildViewById(rootView, id);
      if (miniMartIcon == null) {
        break missingId;
      }

      id = R.id.routeView;
      ImageView routeView = ViewBindings.findChildViewById(rootView, id);
      if (routeView == null) {
        break missingId;
      }

      id = R.id.view_seperator;
      View viewSeperator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator == null) {
        break missingId;
      }

      // rootView and bbBackground both receive the same CardView, cast again here.
      return new FragmentBusinessbrowseRowBinding((CardView) rootView, bbBackground,
          locationDescription, locationDistance, locationImage, locationImageCon, locationKM,
          locationName, locationNeighborhood, locationNeighborhoodHeader, miniMartIcon, routeView,
          viewSeperator);
    }
    // Resolves the failed id to its full resource name for the message. An id unknown to these
    // resources would instead raise Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
