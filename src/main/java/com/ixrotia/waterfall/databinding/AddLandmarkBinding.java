/*
 * Gives typed access to the root CoordinatorLayout of the add_landmark layout and to twelve views
 * inside it. Both inflate overloads inflate the layout and pass the root to bind. bind looks up
 * each required view by id in a fixed order. It returns a binding only when all twelve are found,
 * and otherwise throws a NullPointerException naming the first missing id.
 */
package com.ixrotia.waterfall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixrotia.waterfall.R;

public final class AddLandmarkBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView confirmdata;

  @NonNull
  public final FloatingActionButton floatingActionBtn;

  @NonNull
  public final ImageView lmDownarrow;

  @NonNull
  public final TextView lmLocationlabel;

  @NonNull
  public final TextView lmLocationname;

  @NonNull
  public final ConstraintLayout lmLocationwrapper;

  @NonNull
  public final TextView lmStartlabel;

  @NonNull
  public final TextView lmStartname;

  @NonNull
  public final ConstraintLayout lmStartwrapper;

  @NonNull
  public final ConstraintLayout lmWrapper;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ConstraintLayout spWrapper;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private AddLandmarkBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView confirmdata,
      @NonNull FloatingActionButton floatingActionBtn, @NonNull ImageView lmDownarrow,
      @NonNull TextView lmLocationlabel, @NonNull TextView lmLocationname,
      @NonNull ConstraintLayout lmLocationwrapper, @NonNull TextView lmStartlabel,
      @NonNull TextView lmStartname, @NonNull ConstraintLayout lmStartwrapper,
      @NonNull ConstraintLayout lmWrapper, @NonNull RecyclerView recyclerview,
      @NonNull ConstraintLayout spWrapper) {
    this.rootView = rootView;
    this.confirmdata = confirmdata;
    this.floatingActionBtn = floatingActionBtn;
    this.lmDownarrow = lmDownarrow;
    this.lmLocationlabel = lmLocationlabel;
    this.lmLocationname = lmLocationname;
    this.lmLocationwrapper = lmLocationwrapper;
    this.lmStartlabel = lmStartlabel;
    this.lmStartname = lmStartname;
    this.lmStartwrapper = lmStartwrapper;
    this.lmWrapper = lmWrapper;
    this.recyclerview = recyclerview;
    this.spWrapper = spWrapper;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddLandmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater ignores the root's layout_ attributes from the XML until
    // the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddLandmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand afterwards, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.add_landmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddLandmarkBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the view that was not
    // found.
    int id;
    // Any break out of this block skips the return and falls through to the exception, so the
    // lookups stop at the first missing view and later ones are never checked.
    missingId: {
      id = R.id.confirmdata;
      // The search runs through rootView's descendants, so nesting inside the wrapper layouts does
      // not matter.
      TextView confirmdata = ViewBindings.findChildViewById(rootView, id);
      if (confirmdata == null) {
        break missingId;
      }

      id = R.id.floating_action_btn;
      FloatingActionButton floatingActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionBtn == null) {
        break missingId;
      }

      id = R.id.lm_downarrow;
      ImageView lmDownarrow = ViewBindings.findChildViewById(rootView, id);
      if (lmDownarrow == null) {
        break missingId;
      }

      id = R.id.lm_locationlabel;
      TextView lmLocationlabel = ViewBindings.findChildViewById(rootView, id);
      if (lmLocationlabel == null) {
        break missingId;
      }

      id = R.id.lm_locationname;
      TextView lmLocationname = ViewBindings.findChildViewById(rootView, id);
      if (lmLocationname == null) {
        break missingId;
      }

      id = R.id.lm_locationwrapper;
      ConstraintLayout lmLocationwrapper = ViewBindings.findChildViewById(rootView, id);
      if (lmLocationwrapper == null) {
        break missingId;
      }

      id = R.id.lm_startlabel;
      TextView lmStartlabel = ViewBindings.findChildViewById(rootView, id);
      if (lmStartlabel == null) {
        break missingId;
      }

      id = R.id.lm_startname;
      TextView lmStartname = ViewBindings.findChildViewById(rootView, id);
      if (lmStartname == null) {
        break missingId;
      }

      id = R.id.lm_startwrapper;
      ConstraintLayout lmStartwrapper = ViewBindings.findChildViewById(rootView, id);
      if (lmStartwrapper == null) {
        break missingId;
      }

      id = R.id.lm_wrapper;
      ConstraintLayout lmWrapper = ViewBindings.findChildViewById(rootView, id);
      if (lmWrapper == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.sp_wrapper;
      ConstraintLayout spWrapper = ViewBindings.findChildViewById(rootView, id);
      if (spWrapper == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException even when all
      // twelve children were found.
      return new AddLandmarkBinding((CoordinatorLayout) rootView, confirmdata, floatingActionBtn,
          lmDownarrow, lmLocationlabel, lmLocationname, lmLocationwrapper, lmStartlabel, lmStartname,
          lmStartwrapper, lmWrapper, recyclerview, spWrapper);
    }
    // getResourceName gives the full package:type/entry form, so a missing lm_startname yields a
    // message ending in "id/lm_startname".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
