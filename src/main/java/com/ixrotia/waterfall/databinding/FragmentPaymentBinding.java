/*
 * Holds typed references to every view that bind requires from the payment layout, so callers need
 * no further id lookups. Control runs from either inflate overload into bind. bind looks up each
 * required id in a fixed order and, only when all are found, passes them to the private
 * constructor, which stores them in public final fields. If any lookup returns null, bind throws a
 * NullPointerException naming the first id that failed, so a partly filled binding is never
 * returned. getRoot hands back the root view that was bound.
 */
package com.ixrotia.waterfall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrotia.waterfall.R;

public final class FragmentPaymentBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the root to that class; it is
   * exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView carrierChoose;

  @NonNull
  public final Spinner carrierChooseSpinner;

  @NonNull
  public final TextView carrierPhone;

  @NonNull
  public final ConstraintLayout carrierPhoneLayout;

  @NonNull
  public final CardView checkCv;

  @NonNull
  public final CheckBox checkboxTerms;

  @NonNull
  public final ConstraintLayout otpCon;

  @NonNull
  public final CardView otpCv;

  @NonNull
  public final ConstraintLayout paymentOrderSummary;

  @NonNull
  public final TextView paymentOrderdetails;

  @NonNull
  public final TextView paymentOrderdetailsHeader;

  @NonNull
  public final ConstraintLayout paymentPaymentLayout;

  @NonNull
  public final CardView paymentTouchLayout;

  @NonNull
  public final ConstraintLayout paymentconfirmCon;

  @NonNull
  public final TextView premierCheckTitle;

  @NonNull
  public final TextView premierCheckTitle2;

  @NonNull
  public final TextInputEditText premierOtp;

  @NonNull
  public final TextInputLayout premierOtpLayout;

  @NonNull
  public final TextView premierOtpTitle;

  @NonNull
  public final TextView premierOtpTitle2;

  @NonNull
  public final TextView premierPaymentHeader;

  @NonNull
  public final TextInputEditText premierPhoneNumber;

  @NonNull
  public final TextInputLayout premierPhoneNumberLayout;

  @NonNull
  public final TextView premierTermsText;

  @NonNull
  public final TextView premierTermsTitle;

  @NonNull
  public final TextView premierTermsTitle2;

  @NonNull
  public final ConstraintLayout termsCon;

  @NonNull
  public final CardView termsCv;

  /**
   * Typed as plain View, as is text5divider, so bind accepts a view of any class under these ids;
   * it still throws if either id is absent.
   */
  @NonNull
  public final View text4divider;

  @NonNull
  public final View text5divider;

  @NonNull
  public final ConstraintLayout userbuttonsLayout;

  @NonNull
  public final Button usrbtnPremierCheck;

  @NonNull
  public final Button usrbtnPremierOtp;

  @NonNull
  public final Button usrbtnPremierOtpExit;

  @NonNull
  public final Button usrbtnPremierPaylater;

  @NonNull
  public final Button usrbtnPremierPaynow;

  @NonNull
  public final Button usrbtnPremierSend;

  /**
   * Stores each argument without checking it; the non-null guarantee comes from bind, which calls
   * this only after every lookup succeeded. Many parameters share a type, so a swapped argument in
   * bind would still compile but bind the wrong view.
   */
  private FragmentPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView carrierChoose,
      @NonNull Spinner carrierChooseSpinner, @NonNull TextView carrierPhone,
      @NonNull ConstraintLayout carrierPhoneLayout, @NonNull CardView checkCv,
      @NonNull CheckBox checkboxTerms, @NonNull ConstraintLayout otpCon, @NonNull CardView otpCv,
      @NonNull ConstraintLayout paymentOrderSummary, @NonNull TextView paymentOrderdetails,
      @NonNull TextView paymentOrderdetailsHeader, @NonNull ConstraintLayout paymentPaymentLayout,
      @NonNull CardView paymentTouchLayout, @NonNull ConstraintLayout paymentconfirmCon,
      @NonNull TextView premierCheckTitle, @NonNull TextView premierCheckTitle2,
      @NonNull TextInputEditText premierOtp, @NonNull TextInputLayout premierOtpLayout,
      @NonNull TextView premierOtpTitle, @NonNull TextView premierOtpTitle2,
      @NonNull TextView premierPaymentHeader, @NonNull TextInputEditText premierPhoneNumber,
      @NonNull TextInputLayout premierPhoneNumberLayout, @NonNull TextView premierTermsText,
      @NonNull TextView premierTermsTitle, @NonNull TextView premierTermsTitle2,
      @NonNull ConstraintLayout termsCon, @NonNull CardView termsCv, @NonNull View text4divider,
      @NonNull View text5divider, @NonNull ConstraintLayout userbuttonsLayout,
      @NonNull Button usrbtnPremierCheck, @NonNull Button usrbtnPremierOtp,
      @NonNull Button usrbtnPremierOtpExit, @NonNull Button usrbtnPremierPaylater,
      @NonNull Button usrbtnPremierPaynow, @NonNull Button usrbtnPremierSend) {
    this.rootView = rootView;
    this.carrierChoose = carrierChoose;
    this.carrierChooseSpinner = carrierChooseSpinner;
    this.carrierPhone = carrierPhone;
    this.carrierPhoneLayout = carrierPhoneLayout;
    this.checkCv = checkCv;
    this.checkboxTerms = checkboxTerms;
    this.otpCon = otpCon;
    this.otpCv = otpCv;
    this.paymentOrderSummary = paymentOrderSummary;
    this.paymentOrderdetails = paymentOrderdetails;
    this.paymentOrderdetailsHeader = paymentOrderdetailsHeader;
    this.paymentPaymentLayout = paymentPaymentLayout;
    this.paymentTouchLayout = paymentTouchLayout;
    this.paymentconfirmCon = paymentconfirmCon;
    this.premierCheckTitle = premierCheckTitle;
    this.premierCheckTitle2 = premierCheckTitle2;
    this.premierOtp = premierOtp;
    this.premierOtpLayout = premierOtpLayout;
    this.premierOtpTitle = premierOtpTitle;
    this.premierOtpTitle2 = premierOtpTitle2;
    this.premierPaymentHeader = premierPaymentHeader;
    this.premierPhoneNumber = premierPhoneNumber;
    this.premierPhoneNumberLayout = premierPhoneNumberLayout;
    this.premierTermsText = premierTermsText;
    this.premierTermsTitle = premierTermsTitle;
    this.premierTermsTitle2 = premierTermsTitle2;
    this.termsCon = termsCon;
    this.termsCv = termsCv;
    this.text4divider = text4divider;
    this.text5divider = text5divider;
    this.userbuttonsLayout = userbuttonsLayout;
    this.usrbtnPremierCheck = usrbtnPremierCheck;
    this.usrbtnPremierOtp = usrbtnPremierOtp;
    this.usrbtnPremierOtpExit = usrbtnPremierOtpExit;
    this.usrbtnPremierPaylater = usrbtnPremierPaylater;
    this.usrbtnPremierPaynow = usrbtnPremierPaynow;
    this.usrbtnPremierSend = usrbtnPremierSend;
  }

  /**
   * Returns the same root instance on every call: the view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no parent to build layout parameters from, and the
    // returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, inflate would return the parent instead of the
    // inflated layout, and bind would then search the wrong view. The parent is still passed so
    // the inflater can build layout parameters of the parent's type.
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    // Attaching is done by hand after inflation; attachToParent true requires a non-null parent,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so when a required view is missing the exception
    // comes after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, provided the root is a ConstraintLayout and holds views
   * with all required ids; otherwise it throws rather than returning null.
   */
  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the throw below. The block is never left normally, only by returning or by a
    // break.
    missingId: {
      // id is written before every lookup, so after a break it still holds the id of the lookup
      // that failed, and the throw reads it from there.
      id = R.id.carrier_choose;
      // findChildViewById returns null when no view beneath rootView has the id. The result is
      // cast to the declared type at this assignment, so a view of another class under this id
      // raises ClassCastException instead of reaching the null check.
      TextView carrierChoose = ViewBindings.findChildViewById(rootView, id);
      if (carrierChoose == null) {
        break missingId;
      }

      id = R.id.carrier_choose_spinner;
      // Lookups run in this fixed order, so when several ids are missing only the first is
      // reported; with both absent, carrier_choose is named, not carrier_choose_spinner.
      Spinner carrierChooseSpinner = ViewBindings.findChildViewById(rootView, id);
      if (carrierChooseSpinner == null) {
        break missingId;
      }

      id = R.id.carrier_phone;
      TextView carrierPhone = ViewBindings.findChildViewById(rootView, id);
      if (carrierPhone == null) {
        break missingId;
      }

      id = R.id.carrier_phone_layout;
      ConstraintLayout carrierPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (carrierPhoneLayout == null) {
        break missingId;
      }

      id = R.id.check_cv;
      CardView checkCv = ViewBindings.findChildViewById(rootView, id);
      if (checkCv == null) {
        break missingId;
      }

      id = R.id.checkbox_terms;
      CheckBox checkboxTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTerms == null) {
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

      id = R.id.payment_order_summary;
      ConstraintLayout paymentOrderSummary = ViewBindings.findChildViewById(rootView, id);
      if (paymentOrderSummary == null) {
        break missingId;
      }

      id = R.id.payment_orderdetails;
      TextView paymentOrderdetails = ViewBindings.findChildViewById(rootView, id);
      if (paymentOrderdetails == null) {
        break missingId;
      }

      id = R.id.payment_orderdetails_header;
      TextView paymentOrderdetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (paymentOrderdetailsHeader == null) {
        break missingId;
      }

      id = R.id.payment_payment_layout;
      ConstraintLayout paymentPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentPaymentLayout == null) {
        break missingId;
      }

      id = R.id.payment_touch_layout;
      CardView paymentTouchLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentTouchLayout == null) {
        break missingId;
      }

      id = R.id.paymentconfirm_con;
      ConstraintLayout paymentconfirmCon = ViewBindings.findChildViewById(rootView, id);
      if (paymentconfirmCon == null) {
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
      // The edit text and the view under premier_otp_layout are separate lookups, so each must
      // carry its own id in the layout.
      TextInputEditText premierOtp = ViewBindings.findChildViewById(rootView, id);
      if (premierOtp == null) {
        break missingId;
      }

      id = R.id.premier_otp_layout;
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

      id = R.id.premier_payment_header;
      TextView premierPaymentHeader = ViewBindings.findChildViewById(rootView, id);
      if (premierPaymentHeader == null) {
        break missingId;
      }

      id = R.id.premier_phone_number;
      TextInputEditText premierPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (premierPhoneNumber == null) {
        break missingId;
      }

      id = R.id.premier_phone_number_layout;
      TextInputLayout premierPhoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (premierPhoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.premier_terms_text;
      TextView premierTermsText = ViewBindings.findChildViewById(rootView, id);
      if (premierTermsText == null) {
        break missingId;
      }

      id = R.id.premier_terms_title;
      TextView premierTermsTitle = ViewBindings.findChildViewById(rootView, id);
      if (premierTermsTitle == null) {
        break missingId;
      }

      id = R.id.premier_terms_title2;
      TextView premierTermsTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (premierTermsTitle2 == null) {
        break missingId;
      }

      id = R.id.terms_con;
      ConstraintLayout termsCon = ViewBindings.findChildViewById(rootView, id);
      if (termsCon == null) {
        break missingId;
      }

      id = R.id.terms_cv;
      CardView termsCv = ViewBindings.findChildViewById(rootView, id);
      if (termsCv == null) {
        break missingId;
      }

      id = R.id.text4divider;
      View text4divider = ViewBindings.findChildViewById(rootView, id);
      if (text4divider == null) {
        break missingId;
      }

      id = R.id.text5divider;
      View text5divider = ViewBindings.findChildViewById(rootView, id);
      if (text5divider == null) {
        break missingId;
      }

      id = R.id.userbuttons_layout;
      ConstraintLayout userbuttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (userbuttonsLayout == null) {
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

      id = R.id.usrbtn_premier_otp_exit;
      Button usrbtnPremierOtpExit = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnPremierOtpExit == null) {
        break missingId;
      }

      id = R.id.usrbtn_premier_paylater;
      Button usrbtnPremierPaylater = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnPremierPaylater == null) {
        break missingId;
      }

      id = R.id.usrbtn_premier_paynow;
      Button usrbtnPremierPaynow = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnPremierPaynow == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required id was found.
      id = R.id.usrbtn_premier_send;
      Button usrbtnPremierSend = ViewBindings.findChildViewById(rootView, id);
      if (usrbtnPremierSend == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout, which bind never checks first,
      // so any other root class raises ClassCastException here. Arguments are positional and must
      // follow the constructor's parameter order.
      return new FragmentPaymentBinding((ConstraintLayout) rootView, carrierChoose,
          carrierChooseSpinner, carrierPhone, carrierPhoneLayout, checkCv, checkboxTerms, otpCon,
          otpCv, paymentOrderSummary, paymentOrderdetails, paymentOrderdetailsHeader,
          paymentPaymentLayout, paymentTouchLayout, paymentconfirmCon, premierCheckTitle,
          premierCheckTitle2, premierOtp, premierOtpLayout, premierOtpTitle, premierOtpTitle2,
          premierPaymentHeader, premierPhoneNumber, premierPhoneNumberLayout, premierTermsText,
          premierTermsTitle, premierTermsTitle2, termsCon, termsCv, text4divider, text5divider,
          userbuttonsLayout, usrbtnPremierCheck, usrbtnPremierOtp, usrbtnPremierOtpExit,
          usrbtnPremierPaylater, usrbtnPremierPaynow, usrbtnPremierSend);
    }
    // getResourceName gives the full "package:type/entry" name. For a missing carrier_choose the
    // message reads "Missing required view with ID:
    // com.ixrotia.waterfall:id/carrier_choose".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, never after the return. Callers of inflate or bind get an
    // unchecked exception, with no checked signal in the signature.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
