/*
 * Gives typed access to the fragment_my_landmarks layout, which holds a ViewPager2 and a TabLayout
 * under a ConstraintLayout root. inflate creates the tree, optionally attaches it, and then calls
 * bind. bind looks up both children in order and builds the immutable binding only if both exist.
 * Otherwise it throws a NullPointerException carrying the resource name of the first missing id.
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

public final class FragmentMyLandmarksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 loanStatusViewPager2;

  @NonNull
  public final TabLayout tabs2;

  private FragmentMyLandmarksBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 loanStatusViewPager2, @NonNull TabLayout tabs2) {
    this.rootView = rootView;
    this.loanStatusViewPager2 = loanStatusViewPager2;
    this.tabs2 = tabs2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyLandmarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because parent.addView is called on it.
   */
  @NonNull
  public static FragmentMyLandmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_landmarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyLandmarksBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // If loanStatusViewPager2 is missing, tabs2 is never looked up and the error names only
    // loanStatusViewPager2's id.
    missingId: {
      id = R.id.loanStatusViewPager2;
      ViewPager2 loanStatusViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (loanStatusViewPager2 == null) {
        break missingId;
      }

      id = R.id.tabs2;
      TabLayout tabs2 = ViewBindings.findChildViewById(rootView, id);
      if (tabs2 == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast; any other type throws
      // ClassCastException here.
      return new FragmentMyLandmarksBinding((ConstraintLayout) rootView, loanStatusViewPager2,
          tabs2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
