/*
 * Runs the order and checkout screen for the mart picked in the shared MinimartViewModel. The list
 * shows the view model's order items, and a live observer keeps the total up to date as quantities
 * change. Finalize opens a panel for buyer details. Submit cleans the phone number, drops
 * zero-quantity items, swaps unit prices for line totals and posts the order. A failed request
 * puts the unit prices back, while success clears the order, may build a WhatsApp message link and
 * navigates to the map.
 */
package com.ixrotia.waterfall.ui.minimart;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.adapter.OrderItemsAdapter;
import com.ixrotia.waterfall.model.request.OrderItemsRequest;
import com.ixrotia.waterfall.model.response.OrderItemsResponse;
import com.ixrotia.waterfall.model.response.UserDetailsModel;
import com.ixrotia.waterfall.model.viewmodels.AppViewModel;
import com.ixrotia.waterfall.model.viewmodels.MinimartViewModel;
import com.ixrotia.waterfall.network.ApiClient;
import com.ixrotia.waterfall.ui.myorders.OrderItem;
import com.ixrotia.waterfall.utils.DialogUtils;
import com.ixrotia.waterfall.utils.ToastUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MiniMartOrderFragment extends Fragment implements OrderItemsAdapter.OrderItemsClickListener {

    private Button addMore,finalize;
    private RecyclerView orderRecyclerView;
    private OrderItemsAdapter orderItemsAdapter;
    private TextView orderTotal;
    private MinimartViewModel minimartViewModel;
    private AppViewModel appViewModel;
    private ConstraintLayout finalizeLayout, touchLayout;
    private Button cancelButton, submitButton;
    private TextInputEditText buyerName,buyerPhone,buyerMessage;
    private static Gson gson = new Gson();
    private static SharedPreferences prefs;
    /**
     * Unit prices saved by fixPrices, by index into the filtered order list, so restoreUnitPrices
     * can write them back after a failed send; it is empty at other times.
     */
    private final ArrayList<Integer> unitPrices = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses go up the navigation graph. The callback is tied to this fragment's
        // lifecycle, so it only takes effect while the fragment is started.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigateUp();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_mini_mart_order, container, false);

        // Both view models are scoped to the activity, so the order list, mart data and map zoom
        // are shared with the other screens in that activity.
        minimartViewModel = new ViewModelProvider(getActivity()).get(MinimartViewModel.class);
        appViewModel = new ViewModelProvider(getActivity()).get(AppViewModel.class);

        orderRecyclerView = root.findViewById(R.id.order_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        orderRecyclerView.setLayoutManager(linearLayoutManager);
        orderItemsAdapter = new OrderItemsAdapter(this);
        // The adapter gets the view model's own list, so quantity edits made through the click
        // callbacks change the same objects the request later sends.
        orderItemsAdapter.setData(minimartViewModel.getOrderItems().getOrderItems());
        orderRecyclerView.setAdapter(orderItemsAdapter);

        orderTotal = root.findViewById(R.id.minimart_order_total);
        addMore = root.findViewById(R.id.usrbtn_order_add_more);
        addMore.setOnClickListener(addMoreListener);
        finalize = root.findViewById(R.id.usrbtn_order_finalize);
        finalize.setOnClickListener(finalizeListener);

        // Assigned on every view creation and used by finalizeListener to read the stored login
        // JSON.
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());

        finalizeLayout = root.findViewById(R.id.finalize_con);
        touchLayout = root.findViewById(R.id.finalize_touch);
        // Touching the finalize backdrop hides the soft keyboard.
        touchLayout.setOnTouchListener(touchListener);

        buyerName = root.findViewById(R.id.items_name);
        buyerPhone = root.findViewById(R.id.items_phone);
        buyerMessage = root.findViewById(R.id.items_message);

        cancelButton = root.findViewById(R.id.usrbtn_items_exit);
        cancelButton.setOnClickListener(cancelListener);
        submitButton = root.findViewById(R.id.usrbtn_items_submit);
        submitButton.setOnClickListener(submitListener);

        setOrderObserver();

        return root;
    }

    // Listeners
    View.OnClickListener addMoreListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_minimart_order_finalize_to_nav_minimart_item_viewer);
        }
    };

    View.OnClickListener finalizeListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // set user to order request
            if (prefs.contains("user_login_data")) {
                // The stored value is a JSON UserDetailsModel. A positive id fills in the name and
                // attaches the user to the order, and anything else sets the user id to 0. With no
                // stored key the order's user id is left unchanged.
                UserDetailsModel user = gson.fromJson(prefs.getString("user_login_data", null), UserDetailsModel.class);
                if (user.getUserId() > 0) {
                    buyerName.setText(user.getUsername());
                    minimartViewModel.getOrderItems().setUserId(user.getUserId());
                } else {
                    minimartViewModel.getOrderItems().setUserId(0);
                }
            }
            // Orientation stays locked while the finalize panel is visible. Cancel and both
            // network callbacks set it back to SCREEN_ORIENTATION_USER.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
            finalizeLayout.setVisibility(View.VISIBLE);
        }
    };

    // Finalize
    View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            finalizeLayout.setVisibility(View.GONE);
        }
    };

    View.OnClickListener submitListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Needs a non-empty name and more than 7 characters of raw phone text, spaces and
            // symbols included, so "123 4567" passes the check but is sent as "1234567".
            if (buyerName.getText().toString().length() > 0 && buyerPhone.getText().toString().length() > 7) {
                minimartViewModel.getOrderItems().setName(buyerName.getText().toString());
                minimartViewModel.getOrderItems().setMiniMartId(minimartViewModel.getMiniMartList().getId());
                String phone = buyerPhone.getText().toString();
                String phone1,phone2;
                phone1 = phone.replaceAll("\\s+","");
                // Whitespace is removed first, then every non-word character, so "024 123-4567"
                // becomes "0241234567".
                phone2 = phone1.replaceAll("\\W","");
                minimartViewModel.getOrderItems().setPhone(phone2);
                minimartViewModel.getOrderItems().setMessage(buyerMessage.getText().toString());
                // fixPrices must run before sendOrder because the request carries the line totals
                // it writes.
                fixPrices();
                sendOrder();
            } else {
                ToastUtils.showErrorToast(getActivity(),getString(R.string.minimart_order_finalize_error));
            }
        }
    };

    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
            // Returning false lets the touch carry on to other handlers after the keyboard is
            // hidden.
            return false;
        }
    };

    /**
     * Keeps only items with a positive quantity, then replaces each item's price with price times
     * quantity, saving the unit price in unitPrices at the same index. Example: price 5 and
     * quantity 3 stores 5 and sets the price to "15".
     */
    private void fixPrices() {

        // remove items with no orders
        ArrayList<OrderItem> newOrderList = new ArrayList<>();
        for (int i = 0; i < minimartViewModel.getOrderItems().getOrderItems().size(); i++) {
            if (minimartViewModel.getOrderItems().getOrderItems().get(i).getQuantity() > 0) {
                newOrderList.add(minimartViewModel.getOrderItems().getOrderItems().get(i));
            }
        }
        // The filtered list is set directly on the request object and is not republished, so the
        // observer does not recompute the total here.
        minimartViewModel.getOrderItems().setOrderItems(newOrderList);

        unitPrices.clear();
        for (int i = 0; i < minimartViewModel.getOrderItems().getOrderItems().size(); i++) {
            int mult = minimartViewModel.getOrderItems().getOrderItems().get(i).getPrice() * minimartViewModel.getOrderItems().getOrderItems().get(i).getQuantity();
            unitPrices.add(minimartViewModel.getOrderItems().getOrderItems().get(i).getPrice());
            minimartViewModel.getOrderItems().getOrderItems().get(i).setPrice(String.valueOf(mult));
        }
    }

    /**
     * Writes the saved unit prices back by index, stopping at the shorter of the two lists. It
     * then clears them and republishes the order, so the observer recomputes the total and the
     * adapter redraws.
     */
    private void restoreUnitPrices() {
        for (int i = 0; i < unitPrices.size() && i < minimartViewModel.getOrderItems().getOrderItems().size(); i++) {
            minimartViewModel.getOrderItems().getOrderItems().get(i).setPrice(String.valueOf(unitPrices.get(i)));
        }
        unitPrices.clear();
        minimartViewModel.setOrderItems(minimartViewModel.getOrderItems());
        orderItemsAdapter.setData(minimartViewModel.getOrderItems().getOrderItems());
    }


    private void setOrderObserver() {

        Observer<OrderItemsRequest> itemsObserver = new Observer<OrderItemsRequest>() {
            @Override
            public void onChanged(OrderItemsRequest orderItemsRequest) {

                // order total
                if (orderItemsRequest.getOrderItems() != null) {
                    // Each item adds quantity times price. Example: 2 at 5 plus 1 at 10 gives 20.
                    // With a null list the total text is left unchanged.
                    int orderTotalInt = 0;
                    if (orderItemsRequest.getOrderItems().size() > 0) {
                        for (int i = 0; i < orderItemsRequest.getOrderItems().size(); i++) {
                            int price = orderItemsRequest.getOrderItems().get(i).getQuantity() * orderItemsRequest.getOrderItems().get(i).getPrice();
                            orderTotalInt = orderTotalInt + price;
                        }
                    }

                    orderTotal.setText(getFormatedAmount(orderTotalInt));
                }
            }
        };
        // Observed with the view's lifecycle as owner, so the observer is removed when this view
        // is destroyed.
        minimartViewModel.getMOrderItems().observe(getViewLifecycleOwner(), itemsObserver);
    }

    private String getFormatedAmount(int amount) {
        // The US locale fixes the grouping to commas and the decimal mark to a point, so 12345
        // shows as "12,345" whatever the device locale.
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        return nf.format(amount);
    }

    private void sendOrder() {

        // The activity is captured before the request so the callbacks can still reset its
        // orientation after the fragment is detached.
        final Activity activity = getActivity();
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.minimart_order_sending));
        progressDialog.show();

        // The request object sent here is the one fixPrices just edited, holding line totals and
        // only items with a positive quantity.
        Call<OrderItemsResponse> call = ApiClient.apiInterface().orderMiniMartItems(minimartViewModel.getOrderItems());
        call.enqueue(new Callback<OrderItemsResponse>() {
            @Override
            public void onResponse(Call<OrderItemsResponse> call, Response<OrderItemsResponse> response) {
                // Orientation is restored on the activity that sent the order, even if this
                // fragment has already been detached.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                // Check to see that the Fragment is still attached. If not, the response is irrelevant.
                if (isAdded()) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        assert response.body() != null;
                        if (response.body().getStatus() == 1) {
                            ToastUtils.showSuccessToast(getActivity(),getString(R.string.minimart_order_success));
                            // A non-empty WhatsApp link on the mart sends the flow through the
                            // alert and sendWhatsAppOrder, and both routes end in finishOrder.
                            if (minimartViewModel.getMiniMartList().getWhatsappLink().length() > 0) {
                                showWhatsAppAlert();
                            } else {
                                finishOrder();
                            }

                        } else {
                            restoreUnitPrices();
                            ToastUtils.showErrorToast(getContext(),getString(R.string.minimart_order_error));
                        }
                    } else {
                        restoreUnitPrices();
                        ToastUtils.showErrorToast(getContext(),getString(R.string.minimart_order_error));
                    }
                } else if (!response.isSuccessful() || response.body() == null || response.body().getStatus() != 1) {
                    restoreUnitPrices();
                }
            }

            @Override
            public void onFailure(Call<OrderItemsResponse> call, Throwable t) {
                // A network failure always restores unit prices, attached or not.
                restoreUnitPrices();
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                // Check to see that the Fragment is still attached. If not, the response is irrelevant.
                if (isAdded()) {
                    progressDialog.dismiss();
                    ToastUtils.showErrorToast(getContext(),getString(R.string.minimart_order_error));
                }
            }
        });
    }

    public void showWhatsAppAlert() {
        // On confirm the dialog is dismissed first and then the WhatsApp link is built, which
        // leads to finishOrder.
        final SweetAlertDialog warningDialog = DialogUtils.showInformation2(getActivity(), getString(R.string.minimart_order_finalize_whatsapp));
        warningDialog.setConfirmText("OK");
        warningDialog.setConfirmClickListener(sweetAlertDialog -> {
            sweetAlertDialog.dismissWithAnimation();
            sendWhatsAppOrder();
        });
        warningDialog.show();
        // Restyling the confirm button is best effort, and any exception leaves the dialog with
        // its default look.
        try {
            Button confirmButton = warningDialog.findViewById(R.id.confirm_button);
            confirmButton.setBackground(confirmButton.getResources().getDrawable(R.drawable.bg_landmark_btn));
        } catch (Exception ex) {
            // Nothing
        }
    }

    public void sendWhatsAppOrder() {

        StringBuilder sb = new StringBuilder();
        // One line per item: quantity, item, description, then its price. After fixPrices the
        // price is the line total, so 3 at 5 shows "15". A zero price shows a string resource
        // instead.
        for (int i = 0; i < minimartViewModel.getOrderItems().getOrderItems().size(); i++) {
            sb.append(String.valueOf(minimartViewModel.getOrderItems().getOrderItems().get(i).getQuantity()));
            sb.append(" ");
            sb.append(minimartViewModel.getOrderItems().getOrderItems().get(i).getItem());
            sb.append(" ");
            sb.append(minimartViewModel.getOrderItems().getOrderItems().get(i).getDescription());
            sb.append(": ");
            if (minimartViewModel.getOrderItems().getOrderItems().get(i).getPrice() > 0) {
                sb.append(String.valueOf(minimartViewModel.getOrderItems().getOrderItems().get(i).getPrice()));
            } else {
                sb.append(getString(R.string.minimart_item_zero_priceb));
            }
            sb.append("GHC");
            sb.append("\n\n");
        }

        // The phone stored on the order, already stripped of spaces and symbols, is shown after a
        // "+233" prefix.
        String msg = "Hello!  Here is my Waterfall Minimart Order:\n\nFrom: " + buyerName.getText().toString() + "\n\nPhone: +233" + minimartViewModel.getOrderItems().getPhone() + "\n\nOrder:\n\n" + sb.toString() + "\n\nMessage:\n\n" + buyerMessage.getText().toString();
        // The whole message is URI-encoded so it can go into the text query parameter.
        String encodedMessage = Uri.encode(msg);

        String qString = getString(R.string.minimart_whatsapp_root_ghana) + minimartViewModel.getMiniMartList().getWhatsappLink() + "?text=" + encodedMessage;

        Log.e("TAG", "sendWhatsAppOrder: " + qString );
        // The link is only stored on the view model, and finishOrder then leaves this screen.
        minimartViewModel.setSendWhatsApp(qString);

        finishOrder();
    }

    // Order Adapter clicks
    @Override
    public void deleteClicked(OrderItem orderItem) {
        // Removal goes through the view model, then the adapter gets the whole updated list.
        minimartViewModel.removeOrderItem(orderItem);
        orderItemsAdapter.setData(minimartViewModel.getOrderItems().getOrderItems());
    }

    @Override
    public void decClicked(OrderItem orderItem) {
        // Quantity never drops below zero. A zero-quantity item stays in the list until fixPrices
        // drops it at submit.
        if (orderItem.getQuantity() > 0) {
            orderItem.setQuantity(orderItem.getQuantity() - 1);
            // Looks up the item's current index in the order list.
            int position = minimartViewModel.getOrderItems().getOrderItems().indexOf(orderItem);
            minimartViewModel.getOrderItems().getOrderItems().set(position, orderItem);
            // Republishing the same request object fires the observer so the total updates.
            minimartViewModel.setOrderItems(minimartViewModel.getOrderItems());
            orderItemsAdapter.setData2(minimartViewModel.getOrderItems().getOrderItems(), position);
        }
    }

    @Override
    public void incClicked(OrderItem orderItem) {
        orderItem.setQuantity(orderItem.getQuantity() + 1);
        int position = minimartViewModel.getOrderItems().getOrderItems().indexOf(orderItem);
        minimartViewModel.getOrderItems().getOrderItems().set(position, orderItem);
        // Same republish as decClicked, which updates the total, and the adapter is passed the
        // changed position.
        minimartViewModel.setOrderItems(minimartViewModel.getOrderItems());
        orderItemsAdapter.setData2(minimartViewModel.getOrderItems().getOrderItems(), position);
    }

    // finished with order
    private void finishOrder() {
        // Clears the order and sets the return flag and a zoom of 17.0 on the shared view models.
        // It then opens the map with "mapViewKey" set to "minimartroute".
        minimartViewModel.clearOrder();
        minimartViewModel.setMiniMartReturn(true);
        appViewModel.setMapZoom(17.0);
        Bundle bundle = new Bundle();
        bundle.putString("mapViewKey","minimartroute");
        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_minimart_order_finalize_to_nav_map,bundle);
    }
}
