/*
 * Gives typed access to the views of the fragment_premier_ad_popup layout. inflate builds the view
 * tree from that layout and passes its root to bind. bind looks up seven child views by id in a
 * fixed order. It either returns a binding holding all of them or throws, naming the first id it
 * could not find. The constructor is private, so every instance comes from bind and has each field
 * set.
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

public final class FragmentPremierAdPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView premierPopupLocationImage;

  @NonNull
  public final ConstraintLayout premierPopupLocationImageCard;

  @NonNull
  public final TextView premierPopupLocationName;

  @NonNull
  public final TextView premierPopupLocationTitle;

  @NonNull
  public final TextView premierPopupMessage1;

  @NonNull
  public final TextView premierPopupMessage2;

  @NonNull
  public final TextView premierPopupMessage3;

  private FragmentPremierAdPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView premierPopupLocationImage,
      @NonNull ConstraintLayout premierPopupLocationImageCard,
      @NonNull TextView premierPopupLocationName, @NonNull TextView premierPopupLocationTitle,
      @NonNull TextView premierPopupMessage1, @NonNull TextView premierPopupMessage2,
      @NonNull TextView premierPopupMessage3) {
    this.rootView = rootView;
    this.premierPopupLocationImage = premierPopupLocationImage;
    this.premierPopupLocationImageCard = premierPopupLocationImageCard;
    this.premierPopupLocationName = premierPopupLocationName;
    this.premierPopupLocationTitle = premierPopupLocationTitle;
    this.premierPopupMessage1 = premierPopupMessage1;
    this.premierPopupMessage2 = premierPopupMessage2;
    this.premierPopupMessage3 = premierPopupMessage3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentPremierAdPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremierAdPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching. A non-null parent here only supplies layout params for
    // the root, and attaching is done separately below, so the same layout root reaches bind
    // either way.
    View root = inflater.inflate(R.layout.fragment_premier_ad_popup, parent, false);
    // parent is dereferenced only on this path, so a null parent works only with attachToParent
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremierAdPopupBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // The block ends in a return, so control reaches the throw below only through a break; id then
    // still holds the value of the lookup that came back null.
    missingId: {
      id = R.id.premier_popup_location_image;
      ImageView premierPopupLocationImage = ViewBindings.findChildViewById(rootView, id);
      if (premierPopupLocationImage == null) {
        break missingId;
      }

      id = R.id.premier_popup_location_image_card;
      ConstraintLayout premierPopupLocationImageCard = ViewBindings.findChildViewById(rootView, id);
      if (premierPopupLocationImageCard == null) {
        break missingId;
      }

      id = R.id.premier_popup_location_name;
      TextView premierPopupLocationName = ViewBindings.findChildViewById(rootView, id);
      if (premierPopupLocationName == null) {
        break missingId;
      }

      id = R.id.premier_popup_location_title;
      TextView premierPopupLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (premierPopupLocationTitle == null) {
        break missingId;
      }

      id = R.id.premier_popup_message1;
      TextView premierPopupMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (premierPopupMessage1 == null) {
        break missingId;
      }

      id = R.id.premier_popup_message2;
      TextView premierPopupMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (premierPopupMessage2 == null) {
        break missingId;
      }

      id = R.id.premier_popup_message3;
      TextView premierPopupMessage3 = ViewBindings.findChildViewById(rootView, id);
      if (premierPopupMessage3 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root view type
      // fails here with a ClassCastException.
      return new FragmentPremierAdPopupBinding((ConstraintLayout) rootView, premierPopupLocationImage,
          premierPopupLocationImageCard, premierPopupLocationName, premierPopupLocationTitle,
          premierPopupMessage1, premierPopupMessage2, premierPopupMessage3);
    }
    // getResourceName gives the full package:id/entry name, for example ending in
    // premier_popup_message2 if that lookup failed, so the message tells which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
