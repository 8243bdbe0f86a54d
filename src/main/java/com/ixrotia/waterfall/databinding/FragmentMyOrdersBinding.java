/*
 * Binds the fragment_my_orders layout, whose root must be a ConstraintLayout, to fifteen required
 * child views: a RecyclerView orderView with an ordernodata TextView, two CardViews,
 * ConstraintLayout containers, several title TextViews, a TextInputEditText and a TextInputLayout,
 * and three Buttons. Each inflate method inflates the layout and passes the root to bind. bind
 * finds every child in a fixed order and either constructs the binding or throws for the first one
 * missing. The fields are final references set once by the private constructor.
 */
package com.ixrotia.waterfall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrotia.waterfall.R;

public final class FragmentMyOrdersBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, so callers get the root typed without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView checkCv;

  @NonNull
  public final RecyclerView orderView;

  @NonNull
  public final TextView ordernodata;

  @NonNull
  public final ConstraintLayout otpCon;

  @NonNull
  public final CardView otpCv;

  @NonNull
  public final ConstraintLayout paymentconfirmOrdersCon;

  @NonNull
  public final TextView premierCheckTitle;

  @NonNull
  public final TextView premierCheckTitle2;

  /**
   * premierOtp and premierOtpLayout have separate ids and types, so both must exist in the layout;
   * bind checks each on its own.
   */
  @NonNull
  public final TextInputEditText premierOtp;

  @NonNull
  public final TextInputLayout premierOtpLayout;

  @NonNull
  public final TextView premierOtpTitle;

  @NonNull
  public final TextView premierOtpTitle2;

  @NonNull
  public final Button usrbtnPremierCheck;

  @NonNull
  public final Button usrbtnPremierOtp;

  @NonNull
  public final Button usrbtnPremierOtpExit;

  /**
   * Private, so only bind creates instances, and only after all fifteen lookups returned non-null
   * views.
   */
  private FragmentMyOrdersBinding(@NonNull ConstraintLayout rootView, @NonNull CardView checkCv,
      @NonNull RecyclerView orderView, @NonNull TextView ordernodata,
      @NonNull ConstraintLayout otpCon, @NonNull CardView otpCv,
      @NonNull ConstraintLayout paymentconfirmOrdersCon, @NonNull TextView premierCheckTitle,
      @NonNull TextView premierCheckTitle2, @NonNull TextInputEditText premierOtp,
      @NonNull TextInputLayout premierOtpLayout, @NonNull TextView premierOtpTitle,
      @NonNull TextView premierOtpTitle2, @NonNull Button usrbtnPremierCheck,
      @NonNull Button usrbtnPremierOtp, @NonNull Button usrbtnPremierOtpExit) {
    this.rootView = rootView;
    this.checkCv = checkCv;
    this.orderView = orderView;
    this.ordernodata = ordernodata;
    this.otpCon = otpCon;
    this.otpCv = otpCv;
    this.paymentconfirmOrdersCon = paymentconfirmOrdersCon;
    this.premierCheckTitle = premierCheckTitle;
    this.premierCheckTitle2 = premierCheckTitle2;
    this.premierOtp = premierOtp;
    this.premierOtpLayout = premierOtpLayout;
    this.premierOtpTitle = premierOtpTitle;
    this.premierOtpTitle2 = premierOtpTitle2;
    this.usrbtnPremierCheck = usrbtnPremierCheck;
    this.usrbtnPremierOtp = usrbtnPremierOtp;
    this.usrbtnPremierOtpExit = usrbtnPremierOtpExit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving an unattached root with no layout params
    // drawn from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would make LayoutInflater return parent rather than the
    // layout root, so the view is inflated unattached and added by hand. parent then only provides
    // layout params, and it must be non-null when attachToParent is true because addView is called
    // on it.
    View root = inflater.inflate(R.layout.fragment_my_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOrdersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the message names only
      // the first. For example, with check_cv and orderView present but ordernodata and otp_con
      // both absent, the checks stop at ordernodata and only that name is reported.
      id = R.id.check_cv;
      CardView checkCv = ViewBindings.findChildViewById(rootView, id);
      if (checkCv == null) {
        break missingId;
      }

      id = R.id.orderView;
      RecyclerView orderView = ViewBindings.findChildViewById(rootView, id);
      if (orderView == null) {
        break missingId;
      }

      id = R.id.ordernodata;
      TextView ordernodata = ViewBindings.findChildViewById(rootView, id);
      if (ordernodata == null) {
        break missingId;
      }

      id = R.id.otp_con;
      ConstraintLayout otpCon = ViewBindings.findChildViewById(rootView, id);
      if (otpCon == null) {
        break missingId;
      }

      id = R.id.otp_cv;
      CardView otpCv = ViewBindings.findChildViewById(rootView, id);
      if (otpCv == null) {
        break missingId;
      }

      id = R.id.paymentconfirm_orders_con;
      ConstraintLayout paymentconfirmOrdersCon = ViewBindings.findChildViewById(rootView, id);
      if (paymentconfirmOrdersCon == null) {
        break missingId;
      }

      id = R.id.premier_check_title;
      TextView premierCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (premierCheckTitle == null) {
        break missingId;
      }

      id = R.id.premier_check_title2;
      TextView premierCheckTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (premierCheckTitle2 == null) {
        break missingId;
      }

      id = R.id.premier_otp;
      TextInputEditText premierOtp = ViewBindings.findChildViewById(rootView, id);
      if (premierOtp == null) {
        break missingId;
      }

      id = R.id.premier_otp_layout;
      // The generic lookup casts at this assignment, so a view under premier_otp_layout that is
      // not a TextInputLayout throws ClassCastException instead of breaking to the missing-id
      // path.
      TextInputLayout premierOtpLayout = ViewBindings.findChildViewById(rootView, id);
      if (premierOtpLayout == null) {
        break missingId;
      }

      id = R.id.premier_otp_title;
      TextView premierOtpTitle = ViewBindings.findChildViewById(rootView, id);
      if (premierOtpTitle == null) {
        break missingId;
      }

      id = R.id.premier_otp_title2;
      TextView premierOtpTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (premierOtpTitle2 == null) {
        break missingId;
      }

      id = R.id.usrbtn_premier_check;
      Button usrbtnPremierCheck = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnPremierCheck == null) {
        break missingId;
      }

      id = R.id.usrbtn_premier_otp;
      Button usrbtnPremierOtp = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnPremierOtp == null) {
        break missingId;
      }

      // Final check; if it passes, all fifteen views are in hand and the constructor call below
      // cannot receive a null.
      id = R.id.usrbtn_premier_otp_exit;
      Button usrbtnPremierOtpExit = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnPremierOtpExit == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a ConstraintLayout; another root type
      // throws ClassCastException here.
      return new FragmentMyOrdersBinding((ConstraintLayout) rootView, checkCv, orderView,
          ordernodata, otpCon, otpCv, paymentconfirmOrdersCon, premierCheckTitle,
          premierCheckTitle2, premierOtp, premierOtpLayout, premierOtpTitle, premierOtpTitle2,
          usrbtnPremierCheck, usrbtnPremierOtp, usrbtnPremierOtpExit);
    }
    // Only reached through a break, with id still set to the constant that failed, so
    // getResourceName yields a package:id/name string, such as one ending in id/otp_cv when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
