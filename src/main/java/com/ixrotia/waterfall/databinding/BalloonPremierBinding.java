/*
 * Wraps the balloon_premier layout in a typed holder. The layout has four tiers (bronze, gold,
 * platinum, silver), each with an info text and a cup image, plus option and title texts. inflate
 * builds the view tree and hands it to bind. bind looks up all fourteen child views by ID,
 * stopping at the first one that is missing, and only if every lookup succeeds does it build the
 * immutable binding. Callers read the public fields for direct view access and use getRoot to
 * attach or display the tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrotia.waterfall.R;

public final class BalloonPremierBinding implements ViewBinding {
  /**
   * Held privately and exposed only as the ConstraintLayout returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bronzeInfo;

  @NonNull
  public final ImageView bronzecup;

  @NonNull
  public final TextView goldInfo;

  @NonNull
  public final ImageView goldcup;

  @NonNull
  public final TextView platinumInfo;

  @NonNull
  public final ImageView platinumcup;

  @NonNull
  public final TextView premierOptionA;

  @NonNull
  public final TextView premierOptionATitle;

  @NonNull
  public final TextView premierOptionB;

  @NonNull
  public final TextView premierOptionBTitle;

  @NonNull
  public final TextView premierOptionsTitle;

  @NonNull
  public final TextView premierPackageTitle;

  @NonNull
  public final TextView silverInfo;

  @NonNull
  public final ImageView silvercup;

  /**
   * Private, so instances come only from bind, which passes views that have each already been
   * checked for null.
   */
  private BalloonPremierBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bronzeInfo,
      @NonNull ImageView bronzecup, @NonNull TextView goldInfo, @NonNull ImageView goldcup,
      @NonNull TextView platinumInfo, @NonNull ImageView platinumcup,
      @NonNull TextView premierOptionA, @NonNull TextView premierOptionATitle,
      @NonNull TextView premierOptionB, @NonNull TextView premierOptionBTitle,
      @NonNull TextView premierOptionsTitle, @NonNull TextView premierPackageTitle,
      @NonNull TextView silverInfo, @NonNull ImageView silvercup) {
    this.rootView = rootView;
    this.bronzeInfo = bronzeInfo;
    this.bronzecup = bronzecup;
    this.goldInfo = goldInfo;
    this.goldcup = goldcup;
    this.platinumInfo = platinumInfo;
    this.platinumcup = platinumcup;
    this.premierOptionA = premierOptionA;
    this.premierOptionATitle = premierOptionATitle;
    this.premierOptionB = premierOptionB;
    this.premierOptionBTitle = premierOptionBTitle;
    this.premierOptionsTitle = premierOptionsTitle;
    this.premierPackageTitle = premierPackageTitle;
    this.silverInfo = silverInfo;
    this.silvercup = silvercup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalloonPremierBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a container, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalloonPremierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false. parent is used only for the root's layout
    // parameters, and attaching happens by hand in the next step.
    View root = inflater.inflate(R.layout.balloon_premier, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalloonPremierBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out so the first missing view ID is reported.
    int id;
    // Lookups run in field order. If both goldcup and silvercup are missing, the exception names
    // goldcup, because it is checked first; any later missing views go unreported until that one
    // is fixed.
    missingId: {
      // Each ID is assigned before its lookup, so after a break, id identifies the view that
      // failed.
      id = R.id.bronze_info;
      TextView bronzeInfo = ViewBindings.findChildViewById(rootView, id);
      if (bronzeInfo == null) {
        break missingId;
      }

      id = R.id.bronzecup;
      ImageView bronzecup = ViewBindings.findChildViewById(rootView, id);
      if (bronzecup == null) {
        break missingId;
      }

      id = R.id.gold_info;
      TextView goldInfo = ViewBindings.findChildViewById(rootView, id);
      if (goldInfo == null) {
        break missingId;
      }

      id = R.id.goldcup;
      ImageView goldcup = ViewBindings.findChildViewById(rootView, id);
      if (goldcup == null) {
        break missingId;
      }

      id = R.id.platinum_info;
      TextView platinumInfo = ViewBindings.findChildViewById(rootView, id);
      if (platinumInfo == null) {
        break missingId;
      }

      id = R.id.platinumcup;
      ImageView platinumcup = ViewBindings.findChildViewById(rootView, id);
      if (platinumcup == null) {
        break missingId;
      }

      id = R.id.premier_optionA;
      TextView premierOptionA = ViewBindings.findChildViewById(rootView, id);
      if (premierOptionA == null) {
        break missingId;
      }

      id = R.id.premier_optionA_title;
      TextView premierOptionATitle = ViewBindings.findChildViewById(rootView, id);
      if (premierOptionATitle == null) {
        break missingId;
      }

      id = R.id.premier_optionB;
      TextView premierOptionB = ViewBindings.findChildViewById(rootView, id);
      if (premierOptionB == null) {
        break missingId;
      }

      id = R.id.premier_optionB_title;
      TextView premierOptionBTitle = ViewBindings.findChildViewById(rootView, id);
      if (premierOptionBTitle == null) {
        break missingId;
      }

      id = R.id.premier_options_title;
      TextView premierOptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (premierOptionsTitle == null) {
        break missingId;
      }

      id = R.id.premier_package_title;
      TextView premierPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (premierPackageTitle == null) {
        break missingId;
      }

      id = R.id.silver_info;
      TextView silverInfo = ViewBindings.findChildViewById(rootView, id);
      if (silverInfo == null) {
        break missingId;
      }

      id = R.id.silvercup;
      ImageView silvercup = ViewBindings.findChildViewById(rootView, id);
      if (silvercup == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The cast throws a
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new BalloonPremierBinding((ConstraintLayout) rootView, bronzeInfo, bronzecup, goldInfo,
          goldcup, platinumInfo, platinumcup, premierOptionA, premierOptionATitle, premierOptionB,
          premierOptionBTitle, premierOptionsTitle, premierPackageTitle, silverInfo, silvercup);
    }
    // getResourceName gives a name in package:id/entry form, such as one ending in
    // id/platinum_info, so the message shows a readable ID instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
