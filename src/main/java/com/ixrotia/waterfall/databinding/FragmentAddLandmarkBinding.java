/*
 * Binds the fragment_add_landmark layout and exposes fifteen child views: image views, a button,
 * text input fields and their TextInputLayout wrappers, a scroll view and two containers. inflate
 * creates the tree and passes the root to bind. bind looks up every child by id in declaration
 * order and throws with the first missing id's resource name, so no field of a returned binding is
 * null.
 */
package com.ixrotia.waterfall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrotia.waterfall.R;

/**
 * Instances exist only through bind. The fields are final, so a binding keeps the same view
 * references even if those views are later removed from the hierarchy.
 */
public final class FragmentAddLandmarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addMyImage;

  @NonNull
  public final RelativeLayout addlandmarkImage;

  @NonNull
  public final Button btnAddLandmark;

  /**
   * There are four TextInputEditText fields. tvAddress, tvDesc and tvName are TextInputLayout
   * views bound separately, and etDirectionsLM has no matching TextInputLayout field here.
   */
  @NonNull
  public final TextInputEditText etAddressLM;

  @NonNull
  public final TextInputEditText etDescLM;

  @NonNull
  public final TextInputEditText etDirectionsLM;

  @NonNull
  public final TextInputEditText etNameLM;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView landmarkNameTitle;

  @NonNull
  public final ImageView removeImage;

  @NonNull
  public final ScrollView scrollviewAddlandmark;

  @NonNull
  public final LinearLayout touchLayoutLandmark;

  @NonNull
  public final TextInputLayout tvAddress;

  @NonNull
  public final TextInputLayout tvDesc;

  @NonNull
  public final TextInputLayout tvName;

  /**
   * Stores references only; bind ensures each argument is non-null before calling.
   */
  private FragmentAddLandmarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addMyImage, @NonNull RelativeLayout addlandmarkImage,
      @NonNull Button btnAddLandmark, @NonNull TextInputEditText etAddressLM,
      @NonNull TextInputEditText etDescLM, @NonNull TextInputEditText etDirectionsLM,
      @NonNull TextInputEditText etNameLM, @NonNull ImageView imageView,
      @NonNull TextView landmarkNameTitle, @NonNull ImageView removeImage,
      @NonNull ScrollView scrollviewAddlandmark, @NonNull LinearLayout touchLayoutLandmark,
      @NonNull TextInputLayout tvAddress, @NonNull TextInputLayout tvDesc,
      @NonNull TextInputLayout tvName) {
    this.rootView = rootView;
    this.addMyImage = addMyImage;
    this.addlandmarkImage = addlandmarkImage;
    this.btnAddLandmark = btnAddLandmark;
    this.etAddressLM = etAddressLM;
    this.etDescLM = etDescLM;
    this.etDirectionsLM = etDirectionsLM;
    this.etNameLM = etNameLM;
    this.imageView = imageView;
    this.landmarkNameTitle = landmarkNameTitle;
    this.removeImage = removeImage;
    this.scrollviewAddlandmark = scrollviewAddlandmark;
    this.touchLayoutLandmark = touchLayoutLandmark;
    this.tvAddress = tvAddress;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentAddLandmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddLandmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that bind gets the inflated root rather than parent. When attachToParent
    // is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_add_landmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides the error message. If tv_desc and tv_name are both missing, the
   * exception names tv_desc, because it is checked first.
   */
  @NonNull
  public static FragmentAddLandmarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.addMyImage;
      ImageView addMyImage = ViewBindings.findChildViewById(rootView, id);
      if (addMyImage == null) {
        break missingId;
      }

      id = R.id.addlandmark_image;
      RelativeLayout addlandmarkImage = ViewBindings.findChildViewById(rootView, id);
      if (addlandmarkImage == null) {
        break missingId;
      }

      id = R.id.btn_add_landmark;
      Button btnAddLandmark = ViewBindings.findChildViewById(rootView, id);
      if (btnAddLandmark == null) {
        break missingId;
      }

      id = R.id.etAddressLM;
      // The assignment casts the found view to TextInputEditText, so a plain EditText at that id
      // throws ClassCastException instead of reporting a missing view.
      TextInputEditText etAddressLM = ViewBindings.findChildViewById(rootView, id);
      if (etAddressLM == null) {
        break missingId;
      }

      id = R.id.et_descLM;
      TextInputEditText etDescLM = ViewBindings.findChildViewById(rootView, id);
      if (etDescLM == null) {
        break missingId;
      }

      id = R.id.etDirectionsLM;
      TextInputEditText etDirectionsLM = ViewBindings.findChildViewById(rootView, id);
      if (etDirectionsLM == null) {
        break missingId;
      }

      id = R.id.et_nameLM;
      TextInputEditText etNameLM = ViewBindings.findChildViewById(rootView, id);
      if (etNameLM == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.landmark_name_title;
      TextView landmarkNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (landmarkNameTitle == null) {
        break missingId;
      }

      id = R.id.removeImage;
      ImageView removeImage = ViewBindings.findChildViewById(rootView, id);
      if (removeImage == null) {
        break missingId;
      }

      id = R.id.scrollview_addlandmark;
      ScrollView scrollviewAddlandmark = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewAddlandmark == null) {
        break missingId;
      }

      id = R.id.touch_layout_landmark;
      // touch_layout_landmark is found as long as it sits anywhere below rootView, because the
      // lookup searches each child's whole subtree, not only direct children.
      LinearLayout touchLayoutLandmark = ViewBindings.findChildViewById(rootView, id);
      if (touchLayoutLandmark == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextInputLayout tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextInputLayout tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextInputLayout tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentAddLandmarkBinding((ConstraintLayout) rootView, addMyImage,
          addlandmarkImage, btnAddLandmark, etAddressLM, etDescLM, etDirectionsLM, etNameLM,
          imageView, landmarkNameTitle, removeImage, scrollviewAddlandmark, touchLayoutLandmark,
          tvAddress, tvDesc, tvName);
    }
    // getResourceName gives the package-qualified name, for example
    // com.ixrotia.waterfall:id/tv_name, which identifies the view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets this at inflate or bind time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
