/*
 * Binds the recycler_quantity layout, a ConstraintLayout root with one TextView, quantity_select,
 * exposed as a typed field. inflate builds the tree and hands its root to bind, which throws a
 * NullPointerException naming quantity_select if that view is absent.
 */
package com.ixrotia.waterfall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrotia.waterfall.R;

public final class RecyclerQuantityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView quantitySelect;

  private RecyclerQuantityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView quantitySelect) {
    this.rootView = rootView;
    this.quantitySelect = quantitySelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's LayoutParams are not fitted to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned View is this layout's root; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.recycler_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerQuantityBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its ID.
    int id;
    missingId: {
      id = R.id.quantity_select;
      TextView quantitySelect = ViewBindings.findChildViewById(rootView, id);
      if (quantitySelect == null) {
        break missingId;
      }

      // The quantity_select lookup has already succeeded here; the cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new RecyclerQuantityBinding((ConstraintLayout) rootView, quantitySelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
