/*
 * Wraps the add_start_point layout in an object holding its root LinearLayout and final, typed
 * references to nine views found inside it by id. Both inflate overloads inflate the layout and
 * hand the root to bind, and callers with an existing tree call bind directly. bind resolves the
 * ids in a fixed order and constructs the object only when all nine are found; otherwise it
 * throws, naming the first missing id.
 */
package com.ixrotia.waterfall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrotia.waterfall.R;

public final class AddStartPointBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root it is given to LinearLayout, which is
   * separate from the touchLayoutStartPoint field: that one is a LinearLayout found by id beneath
   * the root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is non-null and set once, because the private constructor runs only after
   * every lookup in bind has succeeded.
   */
  @NonNull
  public final TextInputEditText etAddressSP;

  @NonNull
  public final TextInputEditText etDescSP;

  @NonNull
  public final TextInputEditText etNameSP;

  @NonNull
  public final TextInputEditText etRouteName;

  @NonNull
  public final RelativeLayout previewRouteSP;

  @NonNull
  public final ScrollView scrollviewAddstartpoint;

  @NonNull
  public final TextView startTitle;

  @NonNull
  public final LinearLayout touchLayoutStartPoint;

  @NonNull
  public final TextInputLayout tvName;

  private AddStartPointBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etAddressSP, @NonNull TextInputEditText etDescSP,
      @NonNull TextInputEditText etNameSP, @NonNull TextInputEditText etRouteName,
      @NonNull RelativeLayout previewRouteSP, @NonNull ScrollView scrollviewAddstartpoint,
      @NonNull TextView startTitle, @NonNull LinearLayout touchLayoutStartPoint,
      @NonNull TextInputLayout tvName) {
    this.rootView = rootView;
    this.etAddressSP = etAddressSP;
    this.etDescSP = etDescSP;
    this.etNameSP = etNameSP;
    this.etRouteName = etRouteName;
    this.previewRouteSP = previewRouteSP;
    this.scrollviewAddstartpoint = scrollviewAddstartpoint;
    this.startTitle = startTitle;
    this.touchLayoutStartPoint = touchLayoutStartPoint;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddStartPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddStartPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent, when given, only supplies layout params, and an
    // attachToParent of true adds the root to parent with addView, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.add_start_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddStartPointBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Example: if etAddressSP and etDescSP are found but et_nameSP is not, id holds
      // R.id.et_nameSP when the block exits, and that name goes into the exception.
      id = R.id.etAddressSP;
      TextInputEditText etAddressSP = ViewBindings.findChildViewById(rootView, id);
      if (etAddressSP == null) {
        break missingId;
      }

      id = R.id.et_descSP;
      TextInputEditText etDescSP = ViewBindings.findChildViewById(rootView, id);
      if (etDescSP == null) {
        break missingId;
      }

      id = R.id.et_nameSP;
      TextInputEditText etNameSP = ViewBindings.findChildViewById(rootView, id);
      if (etNameSP == null) {
        break missingId;
      }

      id = R.id.et_routeName;
      TextInputEditText etRouteName = ViewBindings.findChildViewById(rootView, id);
      if (etRouteName == null) {
        break missingId;
      }

      id = R.id.previewRouteSP;
      RelativeLayout previewRouteSP = ViewBindings.findChildViewById(rootView, id);
      if (previewRouteSP == null) {
        break missingId;
      }

      id = R.id.scrollview_addstartpoint;
      ScrollView scrollviewAddstartpoint = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewAddstartpoint == null) {
        break missingId;
      }

      id = R.id.start_title;
      TextView startTitle = ViewBindings.findChildViewById(rootView, id);
      if (startTitle == null) {
        break missingId;
      }

      id = R.id.touch_layout_start_point;
      LinearLayout touchLayoutStartPoint = ViewBindings.findChildViewById(rootView, id);
      if (touchLayoutStartPoint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextInputLayout tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout; this
      // happens after all the lookups have passed.
      return new AddStartPointBinding((LinearLayout) rootView, etAddressSP, etDescSP, etNameSP,
          etRouteName, previewRouteSP, scrollviewAddstartpoint, startTitle, touchLayoutStartPoint,
          tvName);
    }
    // The numeric id is converted to its resource name for the message, and the failure is
    // reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
