/*
 * Gives typed access to one inflated fragment_my_landmarks_row view tree: a CardView root and
 * seventeen required descendants. inflate creates the tree, optionally adds it to a parent, and
 * passes it to bind. bind resolves each id in declaration order and only then calls the private
 * constructor, so every field of a returned binding is set. The first id that cannot be found ends
 * the lookup with a NullPointerException that names it. Instances hold nothing beyond these view
 * references.
 */
package com.ixrotia.waterfall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.ixrotia.waterfall.R;

/**
 * Has no delete or QR-code fields, unlike the events-row binding, so code written against one row
 * binding cannot be reused for the other without changes.
 */
public final class FragmentMyLandmarksRowBinding implements ViewBinding {
  /**
   * Private and typed CardView; getRoot is the only way to reach it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout buttonLMActions;

  @NonNull
  public final LinearLayout buttonLandmarkEdit;

  @NonNull
  public final LinearLayout buttonLandmarkShare;

  @NonNull
  public final ImageView buttonLandmarkToggle;

  @NonNull
  public final LinearLayout buttonLandmarkTransfer;

  @NonNull
  public final LinearLayout buttonLandmarkView;

  @NonNull
  public final TextView landmarkDescription;

  @NonNull
  public final TextView landmarkDescriptionHeader;

  @NonNull
  public final ImageView landmarkImage;

  @NonNull
  public final ConstraintLayout landmarkImageCon;

  @NonNull
  public final TextView landmarkName;

  /**
   * The found view is cast to TextInputEditText on assignment in bind. A plain EditText at that id
   * fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final TextInputEditText landmarkTransferEmail;

  @NonNull
  public final Button ldmkTransfer;

  @NonNull
  public final ConstraintLayout transferlandmarkCon;

  @NonNull
  public final TextView useDescription;

  @NonNull
  public final TextView useDescriptionHeader;

  /**
   * Bound from the same R.id.view_seperator constant as the events-row binding. The two do not
   * conflict, because each lookup searches only under its own rootView.
   */
  @NonNull
  public final View viewSeperator;

  private FragmentMyLandmarksRowBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout buttonLMActions, @NonNull LinearLayout buttonLandmarkEdit,
      @NonNull LinearLayout buttonLandmarkShare, @NonNull ImageView buttonLandmarkToggle,
      @NonNull LinearLayout buttonLandmarkTransfer, @NonNull LinearLayout buttonLandmarkView,
      @NonNull TextView landmarkDescription, @NonNull TextView landmarkDescriptionHeader,
      @NonNull ImageView landmarkImage, @NonNull ConstraintLayout landmarkImageCon,
      @NonNull TextView landmarkName, @NonNull TextInputEditText landmarkTransferEmail,
      @NonNull Button ldmkTransfer, @NonNull ConstraintLayout transferlandmarkCon,
      @NonNull TextView useDescription, @NonNull TextView useDescriptionHeader,
      @NonNull View viewSeperator) {
    this.rootView = rootView;
    this.buttonLMActions = buttonLMActions;
    this.buttonLandmarkEdit = buttonLandmarkEdit;
    this.buttonLandmarkShare = buttonLandmarkShare;
    this.buttonLandmarkToggle = buttonLandmarkToggle;
    this.buttonLandmarkTransfer = buttonLandmarkTransfer;
    this.buttonLandmarkView = buttonLandmarkView;
    this.landmarkDescription = landmarkDescription;
    this.landmarkDescriptionHeader = landmarkDescriptionHeader;
    this.landmarkImage = landmarkImage;
    this.landmarkImageCon = landmarkImageCon;
    this.landmarkName = landmarkName;
    this.landmarkTransferEmail = landmarkTransferEmail;
    this.ldmkTransfer = ldmkTransfer;
    this.transferlandmarkCon = transferlandmarkCon;
    this.useDescription = useDescription;
    this.useDescriptionHeader = useDescriptionHeader;
    this.viewSeperator = viewSeperator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller must place getRoot() into a container itself.
   */
  @NonNull
  public static FragmentMyLandmarksRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyLandmarksRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView separately keeps the return value the row itself
    // rather than the parent, which bind requires.
    View root = inflater.inflate(R.layout.fragment_my_landmarks_row, parent, false);
    // A null parent with attachToParent true throws NullPointerException here, before any binding
    // happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be the row's CardView root, because lookups search only below it and
   * the root itself is cast at the end.
   */
  @NonNull
  public static FragmentMyLandmarksRowBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // For example, with landmarkImage absent, the eight lookups before it succeed and id becomes
    // R.id.landmarkImage. The eight lookups after it are skipped, and only that id is reported.
    missingId: {
      id = R.id.buttonLMActions;
      ConstraintLayout buttonLMActions = ViewBindings.findChildViewById(rootView, id);
      if (buttonLMActions == null) {
        break missingId;
      }

      id = R.id.buttonLandmarkEdit;
      LinearLayout buttonLandmarkEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonLandmarkEdit == null) {
        break missingId;
      }

      id = R.id.buttonLandmarkShare;
      LinearLayout buttonLandmarkShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonLandmarkShare == null) {
        break missingId;
      }

      id = R.id.buttonLandmarkToggle;
      ImageView buttonLandmarkToggle = ViewBindings.findChildViewById(rootView, id);
      if (buttonLandmarkToggle == null) {
        break missingId;
      }

      id = R.id.buttonLandmarkTransfer;
      LinearLayout buttonLandmarkTransfer = ViewBindings.findChildViewById(rootView, id);
      if (buttonLandmarkTransfer == null) {
        break missingId;
      }

      id = R.id.buttonLandmarkView;
      LinearLayout buttonLandmarkView = ViewBindings.findChildViewById(rootView, id);
      if (buttonLandmarkView == null) {
        break missingId;
      }

      id = R.id.landmarkDescription;
      TextView landmarkDescription = ViewBindings.findChildViewById(rootView, id);
      if (landmarkDescription == null) {
        break missingId;
      }

      id = R.id.landmarkDescription_Header;
      TextView landmarkDescriptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (landmarkDescriptionHeader == null) {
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

      id = R.id.landmarkName;
      TextView landmarkName = ViewBindings.findChildViewById(rootView, id);
      if (landmarkName == null) {
        break missingId;
      }

      id = R.id.landmark_transfer_email;
      TextInputEditText landmarkTransferEmail = ViewBindings.findChildViewById(rootView, id);
      if (landmarkTransferEmail == null) {
        break missingId;
      }

      id = R.id.ldmk_Transfer;
      Button ldmkTransfer = ViewBindings.findChildViewById(rootView, id);
      if (ldmkTransfer == null) {
        break missingId;
      }

      id = R.id.transferlandmark_con;
      ConstraintLayout transferlandmarkCon = ViewBindings.findChildViewById(rootView, id);
      if (transferlandmarkCon == null) {
        break missingId;
      }

      id = R.id.useDescription;
      TextView useDescription = ViewBindings.findChildViewById(rootView, id);
      if (useDescription == null) {
        break missingId;
      }

      id = R.id.useDescription_Header;
      TextView useDescriptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (useDescriptionHeader == null) {
        break missingId;
      }

      id = R.id.view_seperator;
      View viewSeperator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator == null) {
        break missingId;
      }

      // Reached only after seventeen successful lookups; a root that is not a CardView throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentMyLandmarksRowBinding((CardView) rootView, buttonLMActions,
          buttonLandmarkEdit, buttonLandmarkShare, buttonLandmarkToggle, buttonLandmarkTransfer,
          buttonLandmarkView, landmarkDescription, landmarkDescriptionHeader, landmarkImage,
          landmarkImageCon, landmarkName, landmarkTransferEmail, ldmkTransfer, transferlandmarkCon,
          useDescription, useDescriptionHeader, viewSeperator);
    }
    // getResourceName converts the numeric id into its full resource name, so the message
    // identifies the layout entry to correct.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
