/*
 * Shows the signed-in user's orders in a list and lets them pay an unpaid order or repeat one. On
 * view creation it parses the stored login JSON from default shared preferences. Without it, a
 * dialog sends the user to login. With it, orders come from the activity-scoped AppViewModel
 * cache, or from the server through callData when that cache is empty or flagged stale. Paying
 * runs payClicked, then payOrder, whose reply opens either the OTP panel or the offline-payment
 * confirm panel; a valid OTP leads to the confirm panel, and confirming reloads the list through
 * callData. Screen orientation is locked while a request runs and handed back to the user when it
 * ends.
 */
package com.ixrotia.waterfall.ui.myorders;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.adapter.OrdersAdapter;
import com.ixrotia.waterfall.model.request.CreateOrder;
import com.ixrotia.waterfall.model.request.SendOtpRequest;
import com.ixrotia.waterfall.model.response.ChargeResponse;
import com.ixrotia.waterfall.model.response.UserDetailsModel;
import com.ixrotia.waterfall.model.response.UserOrdersResponse;
import com.ixrotia.waterfall.model.viewmodels.AppViewModel;
import com.ixrotia.waterfall.model.viewmodels.PremierViewModel;
import com.ixrotia.waterfall.network.ApiClient;
import com.ixrotia.waterfall.utils.DialogUtils;
import com.ixrotia.waterfall.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyOrdersFragment extends Fragment implements OrdersAdapter.onClickListener {
    RecyclerView recyclerView;
    TextView nodata;
    AppViewModel appViewModel;
    PremierViewModel premierViewModel;
    OrdersAdapter ordersAdapter;
    /**
     * Working list that callData clears, refills from the server reply and hands to AppViewModel
     * as the cached orders; a new empty list is made on each view creation.
     */
    ArrayList<CreateOrder> ordersResponseList;
    /**
     * Panel shown after a "pay_offline" reply from payOrder or submitOtp; its check button hides
     * it and reloads the orders.
     */
    ConstraintLayout payConfirmCon;
    Button checkPayConfirm, exitPayConfirm;
    /**
     * Panel shown when payOrder's reply asks for a one-time code; it holds the code field, the
     * submit button and the exit button.
     */
    private ConstraintLayout otpCon;
    private TextInputEditText otp;
    private Button submitOtpButton;
    /**
     * Static, so every instance shares these; prefs is reassigned on each view creation.
     */
    private static Gson gson = new Gson();
    private static SharedPreferences prefs;

    /**
     * Kept as a field so submitOtp's callbacks can dismiss the dialog it opened.
     */
    private SweetAlertDialog progress;
    /**
     * Parsed from the stored login JSON and read by every request for the user id and access
     * token; Gson returns null for a null string, so onCreateView only starts requests after
     * checking the key exists.
     */
    private UserDetailsModel userDetailsModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Back press moves up the navigation graph instead of using the activity's default
        // handling; registering with this fragment as owner ties the callback to the fragment's
        // lifecycle.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
                navController.navigateUp();
            }
        };

        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_my_orders, container, false);

        // Activity scope lets the cached orders, the stale flag and the pending order id outlive
        // this fragment's view and be shared with other screens.
        appViewModel = new ViewModelProvider(getActivity()).get(AppViewModel.class);
        premierViewModel = new ViewModelProvider(getActivity()).get(PremierViewModel.class);
        // Starts with no current order; repeatClicked sets one again before navigating.
        premierViewModel.clearCurrentOrder();

        nodata = root.findViewById(R.id.ordernodata);
        recyclerView = root.findViewById(R.id.orderView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ordersAdapter = new OrdersAdapter(this);
        ordersResponseList = new ArrayList<>();

        payConfirmCon = root.findViewById(R.id.paymentconfirm_orders_con);
        checkPayConfirm = root.findViewById(R.id.usrbtn_premier_check);
        checkPayConfirm.setOnClickListener(finishPaymentListener);

        otpCon = root.findViewById(R.id.otp_con);
        otp = root.findViewById(R.id.premier_otp);
        exitPayConfirm = root.findViewById(R.id.usrbtn_premier_otp_exit);
        exitPayConfirm.setOnClickListener(exitPaymentListener);
        submitOtpButton = root.findViewById(R.id.usrbtn_premier_otp);
        submitOtpButton.setOnClickListener(submitOtpListener);

        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        userDetailsModel = gson.fromJson(prefs.getString("user_login_data", null), UserDetailsModel.class);

        if (prefs.contains("user_login_data")) {
            // Fetches when the cache is null, empty or marked stale; otherwise it shows the cached
            // list without a network call, e.g. returning here after a fetch with the flag false
            // reuses the list.
            if (appViewModel.getUserOrders() == null || appViewModel.getUserOrders().size() == 0 || appViewModel.getUpdateMyOrders()) {
                callData();
            } else {
                setData();
            }
        } else {

            // Not signed in: confirming sets "myorders" as the login return tag, then opens the
            // login screen.
            SweetAlertDialog warningDialog = DialogUtils.showErrorWithButton(getActivity(), getString(R.string.lel_msg9));
            warningDialog.setConfirmText("OK");
            warningDialog.setConfirmClickListener(sweetAlertDialog -> {
                sweetAlertDialog.dismissWithAnimation();
                appViewModel.setLoginReturn("myorders");
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.nav_userlogin);
            });

            warningDialog.show();
            // Restyles the dialog's confirm button after show(); any exception while finding or
            // restyling it is swallowed so the dialog stays up.
            try {
                Button confirmButton = warningDialog.findViewById(R.id.confirm_button);
                confirmButton.setBackground(confirmButton.getResources().getDrawable(R.drawable.bg_neg_btn));
            } catch (Exception e) {
            }
        }

        return root;
    }

    /**
     * Fetches the user's orders, rebuilds the cache and flags it fresh. Every outcome handled
     * while the fragment is still added ends in setData, so a failed request or a status other
     * than 1 shows whatever was cached before.
     */
    private void callData() {
        // Captured once so both callbacks can restore orientation even if getActivity() returns
        // null after the fragment detaches.
        final FragmentActivity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.mlr_orders));
        progressDialog.show();

        int userId = userDetailsModel.getUserId();
        Call<UserOrdersResponse> call = ApiClient.apiInterface().getUserOrders(userId, userDetailsModel.getAccessToken());
        call.enqueue(new Callback<UserOrdersResponse>() {
            @Override
            public void onResponse(Call<UserOrdersResponse> call, Response<UserOrdersResponse> response) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                // Skips all view work when the fragment was detached while the request ran.
                if (isAdded()) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        assert response.body() != null;

                        if (response.body().getStatus() == 1) {
                            // Rebuild the list so a reload does not duplicate orders
                            ordersResponseList.clear();
                            if (response.body().getData() != null) {
                                for (CreateOrder dataBean : response.body().getData()) {
                                    // Runs only after a payment from this screen, while a pending
                                    // order id above 0 is set. The matching order's payment picks
                                    // the toast: with pending id 42, order 42 with payment 150
                                    // shows success, and payment 0 shows the warning.
                                    if (premierViewModel.getOrderId() > 0 && premierViewModel.getOrderId() == dataBean.getOrderId()) {
                                        if (dataBean.getPayment() > 0) {
                                            ToastUtils.showSuccessToast(getActivity(), getString(R.string.premier_payment_success_message2));
                                        } else {
                                            ToastUtils.showWarningToast(getActivity(), getString(R.string.premier_payment_failure_message2));
                                        }
                                    }
                                    ordersResponseList.add(dataBean);
                                }
                            } else {
                                // A status of 1 with no data still clears the cache, so the
                                // empty-state view appears.
                                ToastUtils.showInfoToast(getContext(), response.body().getMessage());
                            }
                            // Reverses the server's order before caching, so the last order
                            // returned is listed first.
                            Collections.reverse(ordersResponseList);
                            appViewModel.setUserOrders(ordersResponseList);
                            // Clears the stale flag so the next visit reuses this list instead of
                            // fetching.
                            appViewModel.setUpdateMyOrders(false);
                            setData();
                        } else {
                            ToastUtils.showInfoToast(getContext(), getString(R.string.cr_message21b));
                            setData();
                        }
                    } else {
                        ToastUtils.showErrorToast(getContext(), getString(R.string.cr_message21));
                        setData();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserOrdersResponse> call, Throwable t) {
                progressDialog.dismiss();
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                if (isAdded()) {
                    ToastUtils.showErrorToast(getContext(), getString(R.string.cr_message21));
                    setData();
                }
            }
        });
    }

    private void setData() {

        // Resets the pending order id here, so the payment toast in callData fires only on the
        // first fetch after a payment.
        premierViewModel.setOrderId(0);

        if (appViewModel.getUserOrders() == null || appViewModel.getUserOrders().size() <= 0) {
            recyclerView.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            nodata.setVisibility(View.GONE);
            ordersAdapter.setData(appViewModel.getUserOrders());
            recyclerView.setAdapter(ordersAdapter);
        }
    }

    @Override
    public void payClicked(CreateOrder dataBean) {
        premierViewModel.setOrderId(dataBean.getOrderId());
        payOrder();
    }

    @Override
    public void repeatClicked(CreateOrder dataBean) {
        premierViewModel.setCurrentOrder(dataBean);
        premierViewModel.setRepeatOrder(true);
        if (dataBean.getOrderType().equals("ad")) {
            Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_orders_to_nav_premierAds);
        } else {
            Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_myorders_to_nav_payment);
        }
    }

    /**
     * Asks the server to charge the pending order and routes on the returned data status:
     * "send_otp" opens the OTP panel, "pay_offline" opens the confirm panel, "success" navigates
     * away, and any other value shows a failure toast.
     */
    private void payOrder() {
        final FragmentActivity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.mlr_payment));
        progressDialog.show();

        Call<ChargeResponse> call = ApiClient.apiInterface().payOrder(premierViewModel.getOrderId(), userDetailsModel.getAccessToken());
        call.enqueue(new Callback<ChargeResponse>() {
            @Override
            public void onResponse(Call<ChargeResponse> call, Response<ChargeResponse> response) {
                progressDialog.dismiss();
                // Acts only while the activity still has the nav host and this screen is the
                // current destination, so a reply that arrives after navigating away changes
                // nothing on screen.
                if (getActivity() != null && getActivity().findViewById(R.id.nav_host_fragment) != null) {
                    NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
                    if (navController.getCurrentDestination().getId() == R.id.nav_myorders) {
                        if (response.isSuccessful()) {
                            if (response.body().getStatus() == 1) {
                                if (response.body().getData().getStatus().equals("send_otp")) {
                                    ToastUtils.showInfoToast(getActivity(), getString(R.string.premier_payment_success_message));
                                    // Orientation stays locked while the OTP panel is open;
                                    // exitPaymentListener or submitOtp's callbacks unlock it.
                                    otpCon.setVisibility(View.VISIBLE);
                                } else if (response.body().getData().getStatus().equals("pay_offline")) {
                                    ToastUtils.showInfoToast(getActivity(), getString(R.string.premier_payment_success_message));
                                    // Orientation stays locked here as well; the check button's
                                    // callData unlocks it when the reload ends.
                                    payConfirmCon.setVisibility(View.VISIBLE);
                                } else if (response.body().getData().getStatus().equals("success")) {
                                    ToastUtils.showSuccessToast(getActivity(), getString(R.string.premier_payment_success_message2));
                                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                                    Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_premierAds_to_nav_orders);
                                } else {
                                    ToastUtils.showErrorToast(getActivity(), getString(R.string.premier_payment_failure_message));
                                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                                }
                            } else {
                                // A status other than 1 shows the server's own message.
                                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                                ToastUtils.showErrorToast(getContext(), response.body().getMessage());
                            }
                        } else {
                            // An unsuccessful HTTP reply shows and logs the HTTP status message.
                            ToastUtils.showErrorToast(getActivity(), response.message());
                            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                            Log.e("TAG", "onResponse: " + response.message());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ChargeResponse> call, Throwable t) {
                progressDialog.dismiss();
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                if (isAdded()) {
                    // The toast needs an attached fragment, but dismissing the dialog and
                    // unlocking orientation happen either way.
                    ToastUtils.showErrorToast(getContext(), t.getLocalizedMessage());
                }
                Log.e("TAG", "onFailure: ", t);
            }
        });
    }

    /**
     * Closes only the OTP panel and unlocks orientation, showing the pay-later toast; no request
     * is sent.
     */
    private View.OnClickListener exitPaymentListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ToastUtils.showInfoToast(getActivity(), getString(R.string.pay_later_message));
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            otpCon.setVisibility(View.GONE);
        }
    };

    /**
     * Stores a non-empty code in the view model, where submitOtp reads it back; an empty field
     * only shows an error toast.
     */
    private View.OnClickListener submitOtpListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String otpCode = otp.getText().toString();
            if (otpCode.length() > 0) {
                premierViewModel.setOtp(otpCode);
                submitOtp();
            } else {
                ToastUtils.showErrorToast(getActivity(), getString(R.string.premier_otp_add));
            }
        }
    };

    /**
     * After the user confirms the offline payment, hides the panel and refetches; the pending
     * order id is still set, so callData shows the payment toast for that order.
     */
    private View.OnClickListener finishPaymentListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            payConfirmCon.setVisibility(View.GONE);
            callData();
        }
    };

    /**
     * Sends the entered code with the current order's id. Only an HTTP 200 reply with status 1 and
     * data status "pay_offline" moves on to the confirm panel; every other reply or failure shows
     * an error and unlocks orientation. The OTP panel is hidden in all cases.
     */
    private void submitOtp() {
        progress = DialogUtils.showProgress(getActivity(), getString(R.string.loc_message7));
        progress.show();

        SendOtpRequest sendOtpRequest = new SendOtpRequest();
        sendOtpRequest.setId(premierViewModel.getCurrentOrder().getOrderId());
        // The code is parsed as an int, so it must be decimal digits within int range, e.g. "4821"
        // is sent as 4821.
        sendOtpRequest.setOtp(Integer.parseInt(premierViewModel.getOtp()));

        Call<ChargeResponse> call = ApiClient.apiInterface().sendOtp(sendOtpRequest, userDetailsModel.getAccessToken());
        call.enqueue(new Callback<ChargeResponse>() {
            @Override
            public void onResponse(Call<ChargeResponse> call, Response<ChargeResponse> response) {
                progress.dismissWithAnimation();
                otpCon.setVisibility(View.GONE);
                if (response.code() == 200 && response.body().getStatus() == 1) {
                    if (response.body().getData().getStatus().equals("pay_offline")) {
                        ToastUtils.showSuccessToast(getActivity(), getString(R.string.premier_otp_success_message));
                        payConfirmCon.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.showErrorToast(getActivity(), getString(R.string.premier_otp_failure_message));
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                    }
                } else {
                    Log.e("TAG", "onResponse: ");
                    ToastUtils.showErrorToast(getActivity(), getString(R.string.premier_failure_message));
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                }
            }

            @Override
            public void onFailure(Call<ChargeResponse> call, Throwable t) {
                progress.dismissWithAnimation();
                otpCon.setVisibility(View.GONE);
                ToastUtils.showErrorToast(getActivity(), getString(R.string.premier_failure_message));
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        });
    }
}
