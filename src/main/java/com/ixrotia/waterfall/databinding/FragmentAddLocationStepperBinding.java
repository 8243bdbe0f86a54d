/*
 * Binds the fragment_add_location_stepper layout, exposing its root ConstraintLayout twice, as the
 * private root and as relativeLayout2, alongside one required StepperLayout child. inflate builds
 * the tree and passes it to bind, which looks that child up by id and throws if it is absent. A
 * returned binding therefore has all three fields set.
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

import com.stepstone.stepper.StepperLayout;
import com.ixrotia.waterfall.R;

public final class FragmentAddLocationStepperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView. bind assigns it from the cast root rather than from a
   * lookup, so it can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final StepperLayout stepperLayout;

  private FragmentAddLocationStepperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout relativeLayout2, @NonNull StepperLayout stepperLayout) {
    this.rootView = rootView;
    this.relativeLayout2 = relativeLayout2;
    this.stepperLayout = stepperLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddLocationStepperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddLocationStepperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_location_stepper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddLocationStepperBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block through break skips the constructor and reaches the error report, where
    // id still holds the id of the lookup that failed.
    missingId: {
      ConstraintLayout relativeLayout2 = (ConstraintLayout) rootView;

      id = R.id.stepperLayout;
      StepperLayout stepperLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepperLayout == null) {
        break missingId;
      }

      return new FragmentAddLocationStepperBinding((ConstraintLayout) rootView, relativeLayout2,
          stepperLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
