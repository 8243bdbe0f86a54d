/*
 * Gives typed access to fragment_my_landmarks_list, a LinearLayout root holding a TextView and a
 * RecyclerView. inflate creates the tree, optionally adds it to parent, and calls bind. bind
 * resolves nodata_saved and then recyclerView_saved, and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.ixrotia.waterfall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrotia.waterfall.R;

public final class FragmentMyLandmarksListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nodataSaved;

  @NonNull
  public final RecyclerView recyclerViewSaved;

  private FragmentMyLandmarksListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nodataSaved, @NonNull RecyclerView recyclerViewSaved) {
    this.rootView = rootView;
    this.nodataSaved = nodataSaved;
    this.recyclerViewSaved = recyclerViewSaved;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyLandmarksListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyLandmarksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; nothing is attached until the explicit addView
    // call below.
    View root = inflater.inflate(R.layout.fragment_my_landmarks_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyLandmarksListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Both children are required, so a layout variant lacking either id cannot be bound with this
    // class.
    missingId: {
      id = R.id.nodata_saved;
      TextView nodataSaved = ViewBindings.findChildViewById(rootView, id);
      if (nodataSaved == null) {
        break missingId;
      }

      id = R.id.recyclerView_saved;
      RecyclerView recyclerViewSaved = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSaved == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentMyLandmarksListBinding((LinearLayout) rootView, nodataSaved,
          recyclerViewSaved);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
