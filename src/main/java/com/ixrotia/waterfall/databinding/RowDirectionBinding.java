/*
 * Binds the row_direction layout, a RelativeLayout root with two ImageViews and a TextView, to
 * typed fields. inflate builds the tree and passes its root to bind. bind finds direction_icon,
 * more_options and tv_name in that order and throws a NullPointerException naming the first one
 * missing.
 */
package com.ixrotia.waterfall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrotia.waterfall.R;

public final class RowDirectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView directionIcon;

  /**
   * more_options and tv_name are the same resource IDs that RowCategoryBinding uses; each lookup
   * searches only below this binding's root, so the shared IDs do not clash.
   */
  @NonNull
  public final ImageView moreOptions;

  @NonNull
  public final TextView tvName;

  private RowDirectionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView directionIcon,
      @NonNull ImageView moreOptions, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.directionIcon = directionIcon;
    this.moreOptions = moreOptions;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned View is the row root that bind needs; with
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.row_direction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDirectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.direction_icon;
      ImageView directionIcon = ViewBindings.findChildViewById(rootView, id);
      if (directionIcon == null) {
        break missingId;
      }

      id = R.id.more_options;
      ImageView moreOptions = ViewBindings.findChildViewById(rootView, id);
      if (moreOptions == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached after all three lookups succeed; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new RowDirectionBinding((RelativeLayout) rootView, directionIcon, moreOptions, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
