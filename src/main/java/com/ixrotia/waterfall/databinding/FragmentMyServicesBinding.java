/*
 * Binds the services screen layout, a ConstraintLayout root holding a ViewPager2 and a TabLayout,
 * to two typed fields. The inflate overloads build R.layout.fragment_my_services and pass its root
 * to bind, which looks up both children and returns a binding only when both exist, throwing
 * otherwise.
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

public final class FragmentMyServicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 servicesViewPager;

  @NonNull
  public final TabLayout tabs;

  private FragmentMyServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 servicesViewPager, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.servicesViewPager = servicesViewPager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is added by hand below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyServicesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The pager is checked before the tabs, so when both are missing the message names
      // servicesViewPager.
      id = R.id.servicesViewPager;
      ViewPager2 servicesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (servicesViewPager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, and only after both
      // children were found.
      return new FragmentMyServicesBinding((ConstraintLayout) rootView, servicesViewPager, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, e.g. "com.ixrotia.waterfall:id/tabs".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
