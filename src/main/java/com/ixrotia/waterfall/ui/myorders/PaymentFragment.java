/*
 * Runs checkout for the order held in the activity-scoped PremierViewModel. The user picks a
 * carrier or cash, checks the phone number and accepts the terms, and the order is then posted to
 * the server. The returned status either shows the OTP panel or the payment-check panel, or ends
 * the flow through finalizePayment. The access token for both server calls comes from login data
 * that onCreateView reads, so requests are sent only after the view has been built. submitOtp is
 * reached only from the OTP panel, which is shown only after a send_otp reply to
 * sendPremierMessage.
 */
package com.ixrotia.waterfall.ui.myorders;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.model.request.SendOtpRequest;
import com.ixrotia.waterfall.model.response.ChargeResponse;
import com.ixrotia.waterfall.model.response.UserDetailsModel;
import com.ixrotia.waterfall.model.viewmodels.AppViewModel;
import com.ixrotia.waterfall.model.viewmodels.PremierViewModel;
import com.ixrotia.waterfall.network.ApiClient;
import com.ixrotia.waterfall.utils.DialogUtils;
import com.ixrotia.waterfall.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentFragment extends Fragment {

        private TextView orderDetails, terms;
        private CardView tchLayout;
        private Button sendButton, acceptButton, submitOtpButton, exitButton, checkPaymentButton,
                       acceptPayLaterButton;
        /**
         * Static, so every instance shares one reference; it is reassigned each time onCreateView
         * runs.
         */
        private static SharedPreferences prefs;
        private static Gson gson = new Gson();
        private PremierViewModel premierViewModel;
        private AppViewModel appViewModel;
        private TextInputEditText paymentPhone, otp;
        private CheckBox termsCheckBox;
        private Spinner telcomChoose;
        /**
         * checkCon and paymentConfirmCon are both bound to the same paymentconfirm_con view, and
         * only paymentConfirmCon is read afterwards.
         */
        private ConstraintLayout termsCon, checkCon, paymentConfirmCon, phoneCon, otpCon;
        private SweetAlertDialog progress;
        /**
         * Parsed from the "user_login_data" preference in onCreateView; Gson returns null when
         * that preference is absent.
         */
        private UserDetailsModel userDetailsModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both view models are scoped to the activity, so the current order and flags outlive this
        // fragment and are shared with the screens it navigates to.
        premierViewModel = new ViewModelProvider(getActivity()).get(PremierViewModel.class);
        appViewModel = new ViewModelProvider(getActivity()).get(AppViewModel.class);
        // The callback is registered against this fragment's lifecycle, and the isAdded check
        // skips navigation when the fragment is no longer attached.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                if (isAdded()) {
                    Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigateUp();
                }
            }};
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public void onDestroyView() {
        // isRemoving is true only when the fragment itself is leaving, not when its view is
        // rebuilt on rotation, so the order survives a configuration change and is cleared once it
        // leaves.
        if (isRemoving()) {
            premierViewModel.clearCurrentOrder();
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View root = inflater.inflate(R.layout.fragment_payment, container, false);
            premierViewModel.setIsPayment(false);
            orderDetails = (TextView) root.findViewById(R.id.payment_orderdetails);
            orderDetails.setText(premierViewModel.getCurrentOrder().getPackageSelection());
            sendButton = (Button) root.findViewById(R.id.usrbtn_premier_send);
            sendButton.setOnClickListener(premierMessageSendListener);
            tchLayout = (CardView) root.findViewById(R.id.payment_touch_layout);
            tchLayout.setOnTouchListener(touchListener);
            terms = (TextView) root.findViewById(R.id.premier_terms_text);
            termsCon = (ConstraintLayout) root.findViewById(R.id.terms_con);
            termsCheckBox = (CheckBox) root.findViewById(R.id.checkbox_terms);
            termsCheckBox.setOnCheckedChangeListener(termsCheckListener);
            acceptButton = (Button) root.findViewById(R.id.usrbtn_premier_paynow);
            acceptButton.setOnClickListener(premierMessageAcceptListener);
            acceptPayLaterButton = (Button) root.findViewById(R.id.usrbtn_premier_paylater);
            acceptPayLaterButton.setOnClickListener(premierMessageAcceptPayLaterListener);
            checkCon = (ConstraintLayout) root.findViewById(R.id.paymentconfirm_con);
            phoneCon = (ConstraintLayout) root.findViewById(R.id.carrier_phone_layout);
            paymentPhone= (TextInputEditText) root.findViewById(R.id.premier_phone_number);
            // The stored phone number is shown with a leading zero added, e.g. "241234567" becomes
            // "0241234567".
            paymentPhone.setText("0"+ appViewModel.getCreateRouteRequestV1().getPhone());
            telcomChoose = (Spinner) root.findViewById(R.id.carrier_choose_spinner);
            // The selection listener below treats positions 0 to 3 as MTN, Tigo, Vodafone and
            // cash, so the array resource must keep that order.
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.payment_options, R.layout.subject_spinner_item);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            telcomChoose.setAdapter(adapter);
            telcomChoose.setOnItemSelectedListener(telcomSelectedListener);
            otpCon = (ConstraintLayout) root.findViewById(R.id.otp_con);
            otp = (TextInputEditText) root.findViewById(R.id.premier_otp);
            exitButton = (Button) root.findViewById(R.id.usrbtn_premier_otp_exit);
            exitButton.setOnClickListener(exitPaymentListener);
            submitOtpButton = (Button) root.findViewById(R.id.usrbtn_premier_otp);
            submitOtpButton.setOnClickListener(submitOtpListener);
            paymentConfirmCon = (ConstraintLayout) root.findViewById(R.id.paymentconfirm_con);
            checkPaymentButton = (Button) root.findViewById(R.id.usrbtn_premier_check);
            checkPaymentButton.setOnClickListener(checkPaymentListener);

            // For a repeat order, the saved phone replaces the prefilled one and the spinner is
            // moved to the saved provider. The selection listener then rewrites provider and
            // payment mode from that position. A provider matching none of the labels leaves the
            // default selection.
            if (premierViewModel.getRepeatOrder()) {

                paymentPhone.setText(premierViewModel.getCurrentOrder().getPaymentPhoneNo());
                if (premierViewModel.getCurrentOrder().getProvider().equals(getString(R.string.premier_carrier_mtn_label))) {
                    telcomChoose.setSelection(0);
                }
                else if(premierViewModel.getCurrentOrder().getProvider().equals(getString(R.string.premier_carrier_tigo_label))) {
                    telcomChoose.setSelection(1);
                }
                else if(premierViewModel.getCurrentOrder().getProvider().equals(getString(R.string.premier_carrier_vodafone_label))) {
                    telcomChoose.setSelection(2);
                }
                else if(premierViewModel.getCurrentOrder().getProvider().equals(getString(R.string.premier_carrier_cash_label))) {
                    telcomChoose.setSelection(3);
                }
            }

        // Loaded last, so userDetailsModel is set before any button can start a request.
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        userDetailsModel = gson.fromJson(prefs.getString("user_login_data", null), UserDetailsModel.class);

        return root;
    }

    /**
     * Writes provider and payment mode into the current order. Carriers set payment 1 and show the
     * phone field and pay-later button. Cash hides both and sets 0 or 2.
     */
    private AdapterView.OnItemSelectedListener telcomSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
           switch (position) {
               case 0:
                   phoneCon.setVisibility(View.VISIBLE);
                   premierViewModel.getCurrentOrder().setProvider(getString(R.string.premier_carrier_mtn_label));
                   premierViewModel.getCurrentOrder().setPayment(1);
                   acceptPayLaterButton.setVisibility(View.VISIBLE);
                   break;
               case 1:
                   phoneCon.setVisibility(View.VISIBLE);
                   premierViewModel.getCurrentOrder().setProvider(getString(R.string.premier_carrier_tigo_label));
                   premierViewModel.getCurrentOrder().setPayment(1);
                   acceptPayLaterButton.setVisibility(View.VISIBLE);
                   break;
               case 2:
                   phoneCon.setVisibility(View.VISIBLE);
                   premierViewModel.getCurrentOrder().setProvider(getString(R.string.premier_carrier_vodafone_label));
                   premierViewModel.getCurrentOrder().setPayment(1);
                   acceptPayLaterButton.setVisibility(View.VISIBLE);
                   break;
               case 3:
                   phoneCon.setVisibility(View.GONE);
                   premierViewModel.getCurrentOrder().setProvider(getString(R.string.premier_carrier_cash_label));
                   // A cash order with a positive miniMartId gets payment 0, the same value the
                   // pay-later button sets. Any other cash order gets 2, which also mutes the
                   // empty-phone warning in the send listener.
                   if(premierViewModel.getCurrentOrder().getMiniMartId() > 0) {
                       premierViewModel.getCurrentOrder().setPayment(0);
                   }
                   else {
                       premierViewModel.getCurrentOrder().setPayment(2);
                   }

                   acceptPayLaterButton.setVisibility(View.GONE);
                   break;
           }
        }
        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };

    /**
     * Returns false so the touch is not consumed and still reaches other handlers after the
     * keyboard is hidden.
     */
    private View.OnTouchListener touchListener =new View.OnTouchListener()
    {

        // hide the Keyboard & Cursor when screen is touched
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {

            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);

            return false;
        }
    };

    private View.OnClickListener premierMessageSendListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A non-empty phone reveals the terms panel. With an empty phone, the warning appears
            // only while payment is below 2, so a cash order with payment 2 does nothing.
            if (paymentPhone.getText().toString().length() > 0) {
                // The terms are assembled from two server-supplied messages around the chosen
                // service. Literal backslash-n pairs become real line breaks, and {{client}}
                // becomes the first name followed by the email in brackets.
                String termString = appViewModel.getPremierContractMessage1() + premierViewModel.getServiceChoose() +
                        appViewModel.getPremierContractMessage2();
                terms.setText(termString.replace("\\n", "\n")
                                        .replace("{{client}}", premierViewModel.getCurrentOrder().getFirstName() +
                                                " (" + premierViewModel.getCurrentOrder().getEmail() + ")"));
                // Pay-later stays offered only for the ad order type. If reading the order type
                // throws, the exception is swallowed and the button keeps its current visibility.
                try {
                    if (!premierViewModel.getCurrentOrder().getOrderType().equals(getString(R.string.premier_orderType_ad))) {
                        acceptPayLaterButton.setVisibility(View.GONE);
                    }
                }
                catch (Exception e) {

                }
                termsCon.setVisibility(View.VISIBLE);
            } else if (premierViewModel.getCurrentOrder().getPayment() < 2) {
                ToastUtils.showErrorToast(getActivity(), getString(R.string.payment_phone_alert));
            }
        }
    };

    /**
     * The checkbox state is mirrored into the view model, and both accept buttons read it from
     * there.
     */
    private CompoundButton.OnCheckedChangeListener termsCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            premierViewModel.setTermsAccepted(isChecked);
        }
    };

    private View.OnClickListener premierMessageAcceptListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (premierViewModel.getTermsAccepted()) {
                sendPremierMessage();
            }
            else {
                ToastUtils.showInfoToast(getActivity(), getString(R.string.premier_accept_warning));
            }
        }
    };

    /**
     * Forces payment mode 0 before sending, overriding the 1 set for a carrier.
     */
    private View.OnClickListener premierMessageAcceptPayLaterListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (premierViewModel.getTermsAccepted()) {
                premierViewModel.getCurrentOrder().setPayment(0);
                sendPremierMessage();
            }
            else {
                ToastUtils.showInfoToast(getActivity(), getString(R.string.premier_accept_warning));
            }
        }
    };

    /**
     * Leaving the OTP panel is handled as pay later: no OTP is sent, and the flow ends through
     * finalizePayment.
     */
    private View.OnClickListener exitPaymentListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ToastUtils.showInfoToast(getActivity(), getString(R.string.pay_later_message));
            finalizePayment();
        }
    };

    private View.OnClickListener submitOtpListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String otpCode = otp.getText().toString();
            // Only emptiness is checked here; the text is parsed as an int in submitOtp.
            if (otpCode.length() > 0) {
                premierViewModel.setOtp(otpCode);
                submitOtp();
            } else {
                ToastUtils.showErrorToast(getActivity(), getString(R.string.premier_otp_add));
            }
        }
    };

    /**
     * Sends no request; it only records the update and navigates away through finalizePayment.
     */
    private View.OnClickListener checkPaymentListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finalizePayment();
        }
    };

    /**
     * Posts the current order and branches on the reply. It must run after the terms are accepted,
     * and its send_otp reply is what opens the OTP step.
     */
    private void sendPremierMessage() {
        termsCon.setVisibility(View.GONE);
        premierViewModel.getCurrentOrder().setLiveOrder(1);
        // Whitespace and every non-word character are stripped, e.g. "+233 24-123 4567" becomes
        // "233241234567".
        String cleanPhone = paymentPhone.getText().toString().replaceAll("\\s+","").replaceAll("\\W","");
        premierViewModel.getCurrentOrder().setPaymentPhoneNo(cleanPhone);
        // Orientation is locked while the request runs. It is restored to USER in onFailure, when
        // the response code or status fails, and in every finalizePayment branch.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        progress = DialogUtils.showProgress(getActivity(),getString(R.string.loc_message7));
        progress.show();

        // The current order object itself is the request body; provider, payment mode, live flag
        // and cleaned phone were all written into it above.
        Call<ChargeResponse> call = ApiClient.apiInterface().createOrder(premierViewModel.getCurrentOrder(), userDetailsModel.getAccessToken());
        call.enqueue(new Callback<ChargeResponse>() {
            @Override
            public void onResponse(Call<ChargeResponse> call, Response<ChargeResponse> response) {
                // progress is a field that each request overwrites, so this dismisses the dialog
                // shown by the latest call.
                progress.dismissWithAnimation();
                // Any status other than 1, or any code other than 200, shows an error and releases
                // the orientation. The user stays on the screen with the terms hidden.
                if (response.code() == 200 && response.body().getStatus()==1) {
                    //Server status of 1 means call successful
                    premierViewModel.setOrderId(response.body().getData().getOrderId());
                    if (response.body().getData().getStatus().equals("send_otp")) {
                        ToastUtils.showInfoToast(getActivity(), getString(R.string.premier_payment_success_message));
                        // The OTP panel opens while orientation stays locked; it is released later
                        // through finalizePayment or by a failing OTP request.
                        otpCon.setVisibility(View.VISIBLE);
                    }
                    else if (response.body().getData().getStatus().equals("pay_offline")) {
                        ToastUtils.showInfoToast(getActivity(), getString(R.string.premier_payment_success_message));
                        // The payment-check panel opens and orientation stays locked until its
                        // button calls finalizePayment.
                        paymentConfirmCon.setVisibility(View.VISIBLE);
                    }
                    else if (response.body().getData().getStatus().equals("success")) {
                        ToastUtils.showSuccessToast(getActivity(), getString(R.string.premier_payment_success_message2));
                        finalizePayment();
                    }
                    else if (response.body().getData().getStatus().equals("cash_payment")) {
                        ToastUtils.showSuccessToast(getActivity(), getString(R.string.premier_cash_payment_success_message2));
                        finalizePayment();
                    }
                    else if (response.body().getData().getStatus().equals("pay_later")) {
                        ToastUtils.showWarningToast(getActivity(), getString(R.string.pay_later_message));
                        finalizePayment();
                    }
                    else {
                        ToastUtils.showErrorToast(getActivity(), getString(R.string.premier_payment_failure_message));
                        finalizePayment();
                    }
                }
                else {
                    ToastUtils.showErrorToast(getActivity(), getString(R.string.premier_failure_message));
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                }
            }

            @Override
            public void onFailure(Call<ChargeResponse> call, Throwable t) {
                progress.dismissWithAnimation();
                ToastUtils.showErrorToast(getActivity(), getString(R.string.premier_failure_message));
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        });
    }

    /**
     * Sends the stored OTP together with the current order's id. It does not lock orientation
     * itself; the lock from sendPremierMessage is still in place.
     */
    private void submitOtp() {

        progress = DialogUtils.showProgress(getActivity(),  getString(R.string.loc_message7));
        progress.show();

        SendOtpRequest sendOtpRequest = new SendOtpRequest();
        // Integer.parseInt throws NumberFormatException for non-digit text or values outside the
        // int range.
        sendOtpRequest.setOtp(Integer.parseInt(premierViewModel.getOtp()));
        sendOtpRequest.setId(premierViewModel.getCurrentOrder().getOrderId());
        Call<ChargeResponse> call = ApiClient.apiInterface().sendOtp(sendOtpRequest, userDetailsModel.getAccessToken());
        call.enqueue(new Callback<ChargeResponse>() {
            @Override
            public void onResponse(Call<ChargeResponse> call, Response<ChargeResponse> response) {

                progress.dismissWithAnimation();
                // The OTP panel is hidden whatever the outcome, so a new code cannot be entered
                // from this screen after a reply.
                otpCon.setVisibility(View.GONE);
                if (response.code() == 200 && response.body().getStatus()==1) {
                    // Only pay_offline counts as success here and opens the payment-check panel.
                    // Any other status shows a failure toast and ends the flow.
                    if (response.body().getData().getStatus().equals("pay_offline")) {
                        ToastUtils.showSuccessToast(getActivity(), getString(R.string.premier_otp_success_message));
                        paymentConfirmCon.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.showErrorToast(getActivity(), getString(R.string.premier_otp_failure_message));
                        finalizePayment();
                    }
                }
                else {
                    Log.e("TAG", "onResponse: " );
                    ToastUtils.showErrorToast(getActivity(), getString(R.string.premier_failure_message));
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                }
            }

            @Override
            public void onFailure(Call<ChargeResponse> call, Throwable t) {

                progress.dismissWithAnimation();
                otpCon.setVisibility(View.GONE);
                ToastUtils.showErrorToast(getActivity(),  getString(R.string.premier_failure_message));
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        });
    }

    /**
     * Flags My Orders for refresh, hides the payment-check panel, releases the orientation lock in
     * every branch, then navigates according to the order type.
     */
    private void finalizePayment() {
        appViewModel.setUpdateMyOrders(true);
        paymentConfirmCon.setVisibility(View.GONE);
        // Mart order types also flag locations for refresh and open My Services. For example,
        // "megamart" goes to My Services, while an ad order goes to My Orders.
        if ( premierViewModel.getCurrentOrder().getOrderType().equals("minimart") ||
                premierViewModel.getCurrentOrder().getOrderType().equals("megamart") ||
                premierViewModel.getCurrentOrder().getOrderType().equals("gigamart") ) {
            appViewModel.setUpdateMyLocations(true);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_payment_to_nav_myservices);
        }
        else if ( premierViewModel.getCurrentOrder().getOrderType().equals("mart_upgrade")) {
            ToastUtils.showInfoToast(getActivity(), getString(R.string.upgrade_message));
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_payment_to_nav_myservices);
        }
        else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_payment_to_nav_myorders);
        }
    }
}
