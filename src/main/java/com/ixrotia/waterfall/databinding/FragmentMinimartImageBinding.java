/*
 * Wraps the view tree inflated from the fragment_minimart_image layout and exposes a ScrollView, a
 * ViewPager2 and a Button as non-null fields. inflate never lets the inflater attach; it adds the
 * root to parent by hand when asked, then calls bind. bind looks up the three views by ID in order
 * and throws a NullPointerException naming the first one that is absent.
 */
package com.ixrotia.waterfall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixrotia.waterfall.R;

public final class FragmentMinimartImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView bgImageScroll;

  @NonNull
  public final ViewPager2 bgImageViewer;

  @NonNull
  public final Button btnSelectBgImage;

  /**
   * Private; bind is its only caller, and it passes views already checked for null.
   */
  private FragmentMinimartImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView bgImageScroll, @NonNull ViewPager2 bgImageViewer,
      @NonNull Button btnSelectBgImage) {
    this.rootView = rootView;
    this.bgImageScroll = bgImageScroll;
    this.bgImageViewer = bgImageViewer;
    this.btnSelectBgImage = btnSelectBgImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMinimartImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMinimartImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps root as the inflated layout rather than the parent. Passing
    // attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_minimart_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMinimartImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID of the lookup in progress. If bg_image_viewer is missing, the error names
    // that ID even though bg_image_scroll was found.
    missingId: {
      id = R.id.bg_image_scroll;
      ScrollView bgImageScroll = ViewBindings.findChildViewById(rootView, id);
      if (bgImageScroll == null) {
        break missingId;
      }

      id = R.id.bg_image_viewer;
      ViewPager2 bgImageViewer = ViewBindings.findChildViewById(rootView, id);
      if (bgImageViewer == null) {
        break missingId;
      }

      id = R.id.btn_select_bg_image;
      Button btnSelectBgImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectBgImage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups succeed.
      return new FragmentMinimartImageBinding((ConstraintLayout) rootView, bgImageScroll,
          bgImageViewer, btnSelectBgImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
