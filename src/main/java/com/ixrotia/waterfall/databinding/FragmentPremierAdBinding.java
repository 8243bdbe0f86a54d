/*
 * Collects the views that bind requires from the premier ad layout into public final fields, along
 * the same path as the payment binding. inflate builds the layout and hands it to bind, which
 * checks each required id in order and only then calls the private constructor. A missing id stops
 * bind with a NullPointerException naming that id, so a returned binding always has all its fields
 * set.
 */
package com.ixrotia.waterfall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrotia.waterfall.R;

public final class FragmentPremierAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView premierLocationImage;

  @NonNull
  public final ConstraintLayout premierLocationImageCard;

  @NonNull
  public final TextView premierLocationName;

  @NonNull
  public final TextView premierMessage1;

  @NonNull
  public final TextView premierMessage2;

  @NonNull
  public final TextView premierMessage3;

  @NonNull
  public final Button premierViewBtn;

  @NonNull
  public final ConstraintLayout premierlocCard;

  /**
   * Stores the views as given; they are non-null because only bind calls this, after all eight
   * lookups succeeded.
   */
  private FragmentPremierAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView premierLocationImage,
      @NonNull ConstraintLayout premierLocationImageCard, @NonNull TextView premierLocationName,
      @NonNull TextView premierMessage1, @NonNull TextView premierMessage2,
      @NonNull TextView premierMessage3, @NonNull Button premierViewBtn,
      @NonNull ConstraintLayout premierlocCard) {
    this.rootView = rootView;
    this.premierLocationImage = premierLocationImage;
    this.premierLocationImageCard = premierLocationImageCard;
    this.premierLocationName = premierLocationName;
    this.premierMessage1 = premierMessage1;
    this.premierMessage2 = premierMessage2;
    this.premierMessage3 = premierMessage3;
    this.premierViewBtn = premierViewBtn;
    this.premierlocCard = premierlocCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremierAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremierAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root for bind; attaching
    // happens separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_premier_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremierAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks from this labelled block to the throw below, with id still holding the
    // id of the view that failed.
    missingId: {
      id = R.id.premier_location_image;
      ImageView premierLocationImage = ViewBindings.findChildViewById(rootView, id);
      if (premierLocationImage == null) {
        break missingId;
      }

      id = R.id.premier_location_image_card;
      // Typed as ConstraintLayout, so a view of another class under this id fails with
      // ClassCastException at this assignment rather than at the null check.
      ConstraintLayout premierLocationImageCard = ViewBindings.findChildViewById(rootView, id);
      if (premierLocationImageCard == null) {
        break missingId;
      }

      id = R.id.premier_location_name;
      TextView premierLocationName = ViewBindings.findChildViewById(rootView, id);
      if (premierLocationName == null) {
        break missingId;
      }

      id = R.id.premier_message1;
      TextView premierMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (premierMessage1 == null) {
        break missingId;
      }

      id = R.id.premier_message2;
      TextView premierMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (premierMessage2 == null) {
        break missingId;
      }

      id = R.id.premier_message3;
      TextView premierMessage3 = ViewBindings.findChildViewById(rootView, id);
      if (premierMessage3 == null) {
        break missingId;
      }

      id = R.id.premier_view_btn;
      Button premierViewBtn = ViewBindings.findChildViewById(rootView, id);
      if (premierViewBtn == null) {
        break missingId;
      }

      id = R.id.premierloc_card;
      ConstraintLayout premierlocCard = ViewBindings.findChildViewById(rootView, id);
      if (premierlocCard == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout requires the layout's top-level view to be of that
      // class; the eight found views are passed in constructor parameter order.
      return new FragmentPremierAdBinding((ConstraintLayout) rootView, premierLocationImage,
          premierLocationImageCard, premierLocationName, premierMessage1, premierMessage2,
          premierMessage3, premierViewBtn, premierlocCard);
    }
    // The message carries the resource name, for example
    // "com.ixrotia.waterfall:id/premier_view_btn", not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break; when several ids are missing, the message names the first one in
    // lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
