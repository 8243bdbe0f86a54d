/*
 * Wraps the inflated fragment_my_events layout, holding its root ConstraintLayout plus the
 * loanStatusViewPager and tabs children. Both inflate overloads inflate the layout and delegate to
 * bind. bind checks each child id in turn and either constructs the instance or throws a
 * NullPointerException naming the first absent id.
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

public final class FragmentMyEventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 loanStatusViewPager;

  @NonNull
  public final TabLayout tabs;

  private FragmentMyEventsBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentMyEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no container LayoutParams and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching is left to addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyEventsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // loanStatusViewPager is looked up first, so if both views are absent the error names
    // loanStatusViewPager and never reaches tabs.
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

      // The root is cast only after both children are found; a root of any other type throws a
      // ClassCastException at this point.
      return new FragmentMyEventsBinding((ConstraintLayout) rootView, loanStatusViewPager, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
