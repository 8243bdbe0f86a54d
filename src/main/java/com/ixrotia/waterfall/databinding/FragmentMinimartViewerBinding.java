/*
 * Wraps the inflated fragment_minimart_viewer layout, holding its root ConstraintLayout, a
 * ViewPager2 and a TabLayout. inflate creates the view tree and passes its root to bind. bind
 * resolves both children by id and builds the instance, or throws and names the first id it could
 * not find.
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

public final class FragmentMinimartViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 miniMartPager;

  @NonNull
  public final TabLayout tabs;

  private FragmentMinimartViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 miniMartPager, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.miniMartPager = miniMartPager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMinimartViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container LayoutParams are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMinimartViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView instead of by the inflater, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_minimart_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMinimartViewerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The pager is checked before the tabs, so if both are missing only miniMartPager is named in
    // the message.
    missingId: {
      id = R.id.miniMartPager;
      ViewPager2 miniMartPager = ViewBindings.findChildViewById(rootView, id);
      if (miniMartPager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws a ClassCastException.
      return new FragmentMinimartViewerBinding((ConstraintLayout) rootView, miniMartPager, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
