/*
 * Gives typed, non-null access to the seven child views of the item_landmark layout, whose root is
 * a RelativeLayout. A binding comes from inflate, which builds the tree and passes its root to
 * bind, or from bind alone on a tree inflated elsewhere. bind looks up every child before calling
 * the private constructor, so no built binding has a null field. A layout lacking any of the IDs
 * fails with a NullPointerException that names it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrotia.waterfall.R;

public final class ItemLandmarkBinding implements ViewBinding {
  /**
   * Private because getRoot exposes it, narrowing the ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final ImageView editBtn;

  @NonNull
  public final TextView landmarkDesc;

  @NonNull
  public final ImageView landmarkImage;

  @NonNull
  public final ConstraintLayout landmarkImageCon;

  @NonNull
  public final TextView landmarkName;

  /**
   * Found by searching below the root, so this is a child that carries the ID main, not the
   * RelativeLayout root itself.
   */
  @NonNull
  public final ConstraintLayout main;

  private ItemLandmarkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancelBtn,
      @NonNull ImageView editBtn, @NonNull TextView landmarkDesc,
      @NonNull ImageView landmarkImage, @NonNull ConstraintLayout landmarkImageCon,
      @NonNull TextView landmarkName, @NonNull ConstraintLayout main) {
    // The constructor only stores; it is private, so each instance comes from bind after every
    // view has been checked as non-null.
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.editBtn = editBtn;
    this.landmarkDesc = landmarkDesc;
    this.landmarkImage = landmarkImage;
    this.landmarkImageCon = landmarkImageCon;
    this.landmarkName = landmarkName;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLandmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no container-specific LayoutParams until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLandmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent,
    // not the inflated root that bind needs; the parent is still passed so the root's LayoutParams
    // match it.
    View root = inflater.inflate(R.layout.item_landmark, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here, so callers must
      // supply one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLandmarkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still names the view that
      // failed.
      id = R.id.cancel_btn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      ImageView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.landmark_desc;
      TextView landmarkDesc = ViewBindings.findChildViewById(rootView, id);
      if (landmarkDesc == null) {
        break missingId;
      }

      id = R.id.landmarkImage;
      ImageView landmarkImage = ViewBindings.findChildViewById(rootView, id);
      if (landmarkImage == null) {
        break missingId;
      }

      id = R.id.landmark_image_con;
      ConstraintLayout landmarkImageCon = ViewBindings.findChildViewById(rootView, id);
      if (landmarkImageCon == null) {
        break missingId;
      }

      id = R.id.landmark_name;
      TextView landmarkName = ViewBindings.findChildViewById(rootView, id);
      if (landmarkName == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ItemLandmarkBinding((RelativeLayout) rootView, cancelBtn, editBtn, landmarkDesc,
          landmarkImage, landmarkImageCon, landmarkName, main);
    }
    // Example message: "Missing required view with ID:
    // com.ixrotia.waterfall:id/cancel_btn".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here rather than returning a partial binding keeps every @NonNull field backed by a
    // real view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
