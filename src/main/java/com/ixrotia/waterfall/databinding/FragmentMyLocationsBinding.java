/*
 * Wraps the fragment_my_locations layout, whose root must be a ConstraintLayout, and exposes its
 * ViewPager2 and TabLayout as final fields. Both inflate methods inflate the layout and hand the
 * root to bind, which also accepts a view inflated elsewhere. bind looks up each child by id and
 * builds the instance only if both are found.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixrotia.waterfall.R;

public final class FragmentMyLocationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 loanStatusViewPager;

  @NonNull
  public final TabLayout tabs;

  /**
   * Private, so instances come only from bind, after each view has been found non-null.
   */
  private FragmentMyLocationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 loanStatusViewPager, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.loanStatusViewPager = loanStatusViewPager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached because attaching here would make LayoutInflater return
    // parent instead of the layout root; parent only supplies layout params, and it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyLocationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.loanStatusViewPager;
      ViewPager2 loanStatusViewPager = ViewBindings.findChildViewById(rootView, id);
      if (loanStatusViewPager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new FragmentMyLocationsBinding((ConstraintLayout) rootView, loanStatusViewPager, tabs);
    }
    // If loanStatusViewPager is found but tabs is not, id still holds R.id.tabs here, so the
    // message ends in a name of the form package:id/tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
