/*
 * Binds the fragment_map_harvest layout to typed fields for its two floating action buttons and
 * its osmdroid MapView. inflate inflates the layout detached and passes the root to bind. bind
 * resolves the three ids in order and either returns a fully filled instance or throws, naming the
 * first missing id. getRoot returns the ConstraintLayout given to bind.
 */
package com.ixrotia.waterfall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixrotia.waterfall.R;

import org.osmdroid.views.MapView;

public final class FragmentMapHarvestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabHarvest;

  @NonNull
  public final FloatingActionButton fabHarvestGps;

  @NonNull
  public final MapView osmmapHarvest;

  private FragmentMapHarvestBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabHarvest, @NonNull FloatingActionButton fabHarvestGps,
      @NonNull MapView osmmapHarvest) {
    this.rootView = rootView;
    this.fabHarvest = fabHarvest;
    this.fabHarvestGps = fabHarvestGps;
    this.osmmapHarvest = osmmapHarvest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapHarvestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapHarvestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_map_harvest, parent, false);
    // Inflation above never attaches, so this addView is the only attach step, and it needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapHarvestBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fab_harvest;
      FloatingActionButton fabHarvest = ViewBindings.findChildViewById(rootView, id);
      if (fabHarvest == null) {
        break missingId;
      }

      id = R.id.fab_harvest_gps;
      FloatingActionButton fabHarvestGps = ViewBindings.findChildViewById(rootView, id);
      if (fabHarvestGps == null) {
        break missingId;
      }

      id = R.id.osmmap_harvest;
      MapView osmmapHarvest = ViewBindings.findChildViewById(rootView, id);
      if (osmmapHarvest == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must itself be a ConstraintLayout
      // for this cast.
      return new FragmentMapHarvestBinding((ConstraintLayout) rootView, fabHarvest, fabHarvestGps,
          osmmapHarvest);
    }
    // Runs only after a break, with id left at the failed lookup; for example, it is
    // R.id.fab_harvest_gps if only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
