/*
 * Wraps the view tree of the fragment_mini_mart_item_details2 layout so callers get typed,
 * non-null references to its five detail fields, their size layouts, the spinner, containers,
 * dividers and button without searching for them. Either inflate overload builds the tree and
 * hands its root to bind, which looks up every required child in a fixed order and passes the
 * results to the private constructor. bind can also be called directly on a root inflated
 * elsewhere. An instance holds only final references, so it reflects the tree as it was at bind
 * time.
 */
package com.ixrotia.waterfall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrotia.waterfall.R;

public final class FragmentMiniMartItemDetails2Binding implements ViewBinding {
  /**
   * The inflated layout root, kept private and handed out through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and every public view field below is non-null because bind builds no instance when any of
   * them is absent.
   */
  @NonNull
  public final TextInputEditText detail1;

  @NonNull
  public final TextInputEditText detail2;

  @NonNull
  public final TextInputEditText detail3;

  @NonNull
  public final TextInputEditText detail4;

  @NonNull
  public final TextInputEditText detail5;

  @NonNull
  public final TextInputLayout detailSizeLayout1;

  @NonNull
  public final TextInputLayout detailSizeLayout2;

  @NonNull
  public final TextInputLayout detailSizeLayout3;

  @NonNull
  public final TextInputLayout detailSizeLayout4;

  @NonNull
  public final TextInputLayout detailSizeLayout5;

  @NonNull
  public final ConstraintLayout detailTouchLayout;

  @NonNull
  public final Spinner itemDetailChooseSpinner;

  @NonNull
  public final TextView itemDetailSizeHeader;

  @NonNull
  public final ConstraintLayout itemDetailsMegaOptionsCon;

  @NonNull
  public final ConstraintLayout itemDetailsSpinnerCon;

  @NonNull
  public final View text1divider;

  @NonNull
  public final View text2divider;

  @NonNull
  public final Button usrbtnDetails;

  /**
   * Private, so bind is the only way in, and bind has already checked every argument for null; the
   * constructor just stores them.
   */
  private FragmentMiniMartItemDetails2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText detail1, @NonNull TextInputEditText detail2,
      @NonNull TextInputEditText detail3, @NonNull TextInputEditText detail4,
      @NonNull TextInputEditText detail5, @NonNull TextInputLayout detailSizeLayout1,
      @NonNull TextInputLayout detailSizeLayout2, @NonNull TextInputLayout detailSizeLayout3,
      @NonNull TextInputLayout detailSizeLayout4, @NonNull TextInputLayout detailSizeLayout5,
      @NonNull ConstraintLayout detailTouchLayout, @NonNull Spinner itemDetailChooseSpinner,
      @NonNull TextView itemDetailSizeHeader, @NonNull ConstraintLayout itemDetailsMegaOptionsCon,
      @NonNull ConstraintLayout itemDetailsSpinnerCon, @NonNull View text1divider,
      @NonNull View text2divider, @NonNull Button usrbtnDetails) {
    this.rootView = rootView;
    this.detail1 = detail1;
    this.detail2 = detail2;
    this.detail3 = detail3;
    this.detail4 = detail4;
    this.detail5 = detail5;
    this.detailSizeLayout1 = detailSizeLayout1;
    this.detailSizeLayout2 = detailSizeLayout2;
    this.detailSizeLayout3 = detailSizeLayout3;
    this.detailSizeLayout4 = detailSizeLayout4;
    this.detailSizeLayout5 = detailSizeLayout5;
    this.detailTouchLayout = detailTouchLayout;
    this.itemDetailChooseSpinner = itemDetailChooseSpinner;
    this.itemDetailSizeHeader = itemDetailSizeHeader;
    this.itemDetailsMegaOptionsCon = itemDetailsMegaOptionsCon;
    this.itemDetailsSpinnerCon = itemDetailsSpinnerCon;
    this.text1divider = text1divider;
    this.text2divider = text2divider;
    this.usrbtnDetails = usrbtnDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, not a copy or a new view.
    return rootView;
  }

  @NonNull
  public static FragmentMiniMartItemDetails2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from one and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiniMartItemDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so the parent only
    // supplies layout params and the view is added by hand below; attachToParent true with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mini_mart_item_details2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view still throws while the root already sits
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMiniMartItemDetails2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so breaking out leaves id naming the first missing
    // view in listed order; if detail_1 to detail_4 are found but detail_5 is not, the block exits
    // at that check with id equal to R.id.detail_5 and the later lookups never run.
    missingId: {
      id = R.id.detail_1;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when nothing matches, which is what the check below tests.
      TextInputEditText detail1 = ViewBindings.findChildViewById(rootView, id);
      if (detail1 == null) {
        break missingId;
      }

      id = R.id.detail_2;
      TextInputEditText detail2 = ViewBindings.findChildViewById(rootView, id);
      if (detail2 == null) {
        break missingId;
      }

      id = R.id.detail_3;
      TextInputEditText detail3 = ViewBindings.findChildViewById(rootView, id);
      if (detail3 == null) {
        break missingId;
      }

      id = R.id.detail_4;
      TextInputEditText detail4 = ViewBindings.findChildViewById(rootView, id);
      if (detail4 == null) {
        break missingId;
      }

      id = R.id.detail_5;
      TextInputEditText detail5 = ViewBindings.findChildViewById(rootView, id);
      if (detail5 == null) {
        break missingId;
      }

      id = R.id.detail_size_layout1;
      TextInputLayout detailSizeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (detailSizeLayout1 == null) {
        break missingId;
      }

      id = R.id.detail_size_layout2;
      TextInputLayout detailSizeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (detailSizeLayout2 == null) {
        break missingId;
      }

      id = R.id.detail_size_layout3;
      TextInputLayout detailSizeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (detailSizeLayout3 == null) {
        break missingId;
      }

      id = R.id.detail_size_layout4;
      TextInputLayout detailSizeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (detailSizeLayout4 == null) {
        break missingId;
      }

      id = R.id.detail_size_layout5;
      TextInputLayout detailSizeLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (detailSizeLayout5 == null) {
        break missingId;
      }

      id = R.id.detail_touch_layout;
      ConstraintLayout detailTouchLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailTouchLayout == null) {
        break missingId;
      }

      id = R.id.item_detail_choose_spinner;
      Spinner itemDetailChooseSpinner = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailChooseSpinner == null) {
        break missingId;
      }

      id = R.id.item_detail_size_header;
      TextView itemDetailSizeHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailSizeHeader == null) {
        break missingId;
      }

      id = R.id.item_details_mega_options_con;
      ConstraintLayout itemDetailsMegaOptionsCon = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailsMegaOptionsCon == null) {
        break missingId;
      }

      id = R.id.item_details_spinner_con;
      ConstraintLayout itemDetailsSpinnerCon = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailsSpinnerCon == null) {
        break missingId;
      }

      id = R.id.text1divider;
      View text1divider = ViewBindings.findChildViewById(rootView, id);
      if (text1divider == null) {
        break missingId;
      }

      id = R.id.text2divider;
      View text2divider = ViewBindings.findChildViewById(rootView, id);
      if (text2divider == null) {
        break missingId;
      }

      id = R.id.usrbtn_details;
      Button usrbtnDetails = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnDetails == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast requires the layout root to be
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentMiniMartItemDetails2Binding((ConstraintLayout) rootView, detail1, detail2,
          detail3, detail4, detail5, detailSizeLayout1, detailSizeLayout2, detailSizeLayout3,
          detailSizeLayout4, detailSizeLayout5, detailTouchLayout, itemDetailChooseSpinner,
          itemDetailSizeHeader, itemDetailsMegaOptionsCon, itemDetailsSpinnerCon, text1divider,
          text2divider, usrbtnDetails);
    }
    // Turns the numeric id into its full resource name of the form package:id/entry, so in the
    // detail_5 example the message ends in id/detail_5.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never hold a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
