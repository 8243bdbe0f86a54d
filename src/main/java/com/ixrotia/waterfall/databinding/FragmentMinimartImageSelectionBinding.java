/*
 * Wraps the inflated fragment_minimart_image_selection layout, holding its root ConstraintLayout
 * and four child views as final fields so callers reach them without repeated lookups. Either
 * inflate overload inflates the layout and hands the root to bind. bind resolves every child by id
 * and builds the instance through the private constructor. bind can also be called directly on a
 * view that was inflated elsewhere.
 */
package com.ixrotia.waterfall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrotia.waterfall.R;

public final class FragmentMinimartImageSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView backgroundCard;

  @NonNull
  public final ConstraintLayout backgroundImageWrapper;

  @NonNull
  public final ImageView minimartChooseBgImage;

  @NonNull
  public final TextView minimartImageText;

  private FragmentMinimartImageSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView backgroundCard, @NonNull ConstraintLayout backgroundImageWrapper,
      @NonNull ImageView minimartChooseBgImage, @NonNull TextView minimartImageText) {
    this.rootView = rootView;
    this.backgroundCard = backgroundCard;
    this.backgroundImageWrapper = backgroundImageWrapper;
    this.minimartChooseBgImage = minimartChooseBgImage;
    this.minimartImageText = minimartImageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMinimartImageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no LayoutParams from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMinimartImageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams for the root
    // from parent, while attachment is left to the explicit addView below; parent must be non-null
    // whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_minimart_image_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMinimartImageSelectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Ids are checked in the order listed, so only the first missing one is reported; for example,
    // if only minimart_image_text is absent, id still holds that value when the block exits and
    // the message names id/minimart_image_text.
    missingId: {
      id = R.id.background_card;
      CardView backgroundCard = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCard == null) {
        break missingId;
      }

      id = R.id.background_image_wrapper;
      ConstraintLayout backgroundImageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageWrapper == null) {
        break missingId;
      }

      id = R.id.minimart_choose_bg_image;
      ImageView minimartChooseBgImage = ViewBindings.findChildViewById(rootView, id);
      if (minimartChooseBgImage == null) {
        break missingId;
      }

      id = R.id.minimart_image_text;
      TextView minimartImageText = ViewBindings.findChildViewById(rootView, id);
      if (minimartImageText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, so any other root type fails here
      // with a ClassCastException even after every child was found.
      return new FragmentMinimartImageSelectionBinding((ConstraintLayout) rootView, backgroundCard,
          backgroundImageWrapper, minimartChooseBgImage, minimartImageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
