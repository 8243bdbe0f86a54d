/*
 * Shows the deactivated items of the current mart, held in the activity-scoped MinimartViewModel,
 * as one list grouped by the mart's first three categories, and lets the user reactivate or edit
 * an item. onCreateView wires the views, reads the logged-in user from default SharedPreferences,
 * fills the list with setItems and observes the view model's update-items-del flag so the list is
 * rebuilt when that flag turns true. Reactivation goes through deleteClicked, which checks the
 * active-item limit and asks for confirmation before activateItem sends the request. editClicked
 * copies the item's prices and images into the view model and then navigates to the add-item
 * screen.
 */
package com.ixrotia.waterfall.childfragments.minimart_items;

import android.app.Activity;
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

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.adapter.EditItemsAdapter;
import com.ixrotia.waterfall.model.request.MiniMartItemsRequest;
import com.ixrotia.waterfall.model.response.CommonResponse;
import com.ixrotia.waterfall.model.response.UserDetailsModel;
import com.ixrotia.waterfall.model.viewmodels.MinimartViewModel;
import com.ixrotia.waterfall.network.ApiClient;
import com.ixrotia.waterfall.utils.DialogUtils;
import com.ixrotia.waterfall.utils.ToastUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeactivatedItemsFragment extends Fragment implements EditItemsAdapter.EditItemsClickListener {

    /**
     * Obtained from the activity's ViewModelProvider, so this fragment shares item lists, flags
     * and limits with the other screens of the same activity.
     */
    private MinimartViewModel minimartViewModel;
    private FloatingActionButton addMiniMartItem;

    /**
     * Static but reassigned on every onCreateView; only used there to read the stored login data.
     */
    private static SharedPreferences prefs;
    private final static Gson gson = new Gson();
    /**
     * Parsed from the JSON stored under "user_login_data"; activateItem sends its access token
     * with the request.
     */
    private UserDetailsModel userDetailsModel;
    private RecyclerView addItemsRecyclerView;
    private EditItemsAdapter editItemsAdapter;
    private TextView noData;
    /**
     * Count of items that are not deactivated, as found by the last setItems run; deleteClicked
     * compares it against the mart type's item limit.
     */
    private int activeItems;

    public DeactivatedItemsFragment() {
    }

    public static DeactivatedItemsFragment newInstance() {
        DeactivatedItemsFragment fragment = new DeactivatedItemsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activated-items layout is reused here; its add button is hidden further down,
        // because this screen only lists deactivated items.
        View root = inflater.inflate(R.layout.fragment_activated_items, container, false);
        minimartViewModel = new ViewModelProvider(getActivity()).get(MinimartViewModel.class);
        noData = root.findViewById(R.id.minimart_add_item_no_items);
        // Mart types 2 and 3 get their own empty-list texts; every other value falls back to the
        // minimart text.
        switch ((minimartViewModel.getMiniMartList().getMartType())) {
            case 2:
                noData.setText(R.string.megamart_list_no_data);
                break;
            case 3:
                noData.setText(R.string.gigamart_list_no_data);
                break;
            default:
                noData.setText(R.string.minimart_list_no_data);
                break;
        }
        addItemsRecyclerView = root.findViewById(R.id.add_items_recyclerview);
        addItemsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        editItemsAdapter = new EditItemsAdapter(this);
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        userDetailsModel = gson.fromJson(prefs.getString("user_login_data", null), UserDetailsModel.class);

        // Runs only after the RecyclerView, adapter and no-data view are assigned, since setItems
        // uses all three.
        setItems();

        addMiniMartItem = root.findViewById(R.id.add_items_fab);
        addMiniMartItem.setVisibility(View.GONE);
        // The observer is bound to the view lifecycle, so it stops when this view is destroyed and
        // a new one is added on the next onCreateView.
        setObserver();
        return root;
    }

    /**
     * Rebuilds the displayed list from the view model's edit list. Deactivated items are split by
     * matching their category id against categories 0, 1 and 2, which must exist, and each gets
     * that category's name written onto it. A deactivated item matching none of the three is shown
     * nowhere and is not counted as active. Example: five items, two active and three deactivated
     * in category 1, give activeItems = 2 and a three-row list.
     */
    private void setItems() {
        if (minimartViewModel.getMiniMartItemsEditList() != null && minimartViewModel.getMiniMartItemsEditList().size() > 0) {
            ArrayList<MiniMartItemsRequest> tempList = new ArrayList<>();
            ArrayList<MiniMartItemsRequest> tempListCat1 = new ArrayList<>();
            ArrayList<MiniMartItemsRequest> tempListCat2 = new ArrayList<>();
            ArrayList<MiniMartItemsRequest> tempListCat3 = new ArrayList<>();
            // Reset before counting so that repeated rebuilds do not add to the previous total.
            activeItems = 0;
            // Group deactivated items by category and count the active ones
            for (int i = 0; i < minimartViewModel.getMiniMartItemsEditList().size(); i++) {
                if (minimartViewModel.getMiniMartItemsEditList().get(i).getDeactivated()) {
                    if (minimartViewModel.getMiniMartItemsEditList().get(i).getCategoryId() == minimartViewModel.getMiniMartList().getMiniMartCategory().get(0).getId()) {
                        minimartViewModel.getMiniMartItemsEditList().get(i).setCategoryName(minimartViewModel.getMiniMartList().getMiniMartCategory().get(0).getCategoryName());
                        tempListCat1.add(minimartViewModel.getMiniMartItemsEditList().get(i));
                    } else if (minimartViewModel.getMiniMartItemsEditList().get(i).getCategoryId() == minimartViewModel.getMiniMartList().getMiniMartCategory().get(1).getId()) {
                        minimartViewModel.getMiniMartItemsEditList().get(i).setCategoryName(minimartViewModel.getMiniMartList().getMiniMartCategory().get(1).getCategoryName());
                        tempListCat2.add(minimartViewModel.getMiniMartItemsEditList().get(i));
                    } else if (minimartViewModel.getMiniMartItemsEditList().get(i).getCategoryId() == minimartViewModel.getMiniMartList().getMiniMartCategory().get(2).getId()) {
                        minimartViewModel.getMiniMartItemsEditList().get(i).setCategoryName(minimartViewModel.getMiniMartList().getMiniMartCategory().get(2).getCategoryName());
                        tempListCat3.add(minimartViewModel.getMiniMartItemsEditList().get(i));
                    }
                } else {
                    activeItems++;
                }
            }
            // Category 3 goes in first and categories 2 and 1 are each inserted at index 0, giving
            // the order cat1, cat2, cat3; e.g. [c3] becomes [c2, c3], then [c1, c2, c3].
            tempList.addAll(tempListCat3);
            tempList.addAll(0, tempListCat2);
            tempList.addAll(0, tempListCat1);
            // Empty when every item is active, which shows the no-data text instead of the list.
            if (tempList.size() > 0) {
                editItemsAdapter.setData(tempList, minimartViewModel.getMiniMartList().getMiniMartCategory().get(0).getCategoryName(),
                        minimartViewModel.getMiniMartList().getMiniMartCategory().get(1).getCategoryName(),
                        minimartViewModel.getMiniMartList().getMiniMartCategory().get(2).getCategoryName());
                addItemsRecyclerView.setAdapter(editItemsAdapter);
                addItemsRecyclerView.setVisibility(View.VISIBLE);
                noData.setVisibility(View.GONE);
            } else {
                addItemsRecyclerView.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
            }
        } else {
            // Reached when the edit list is null or empty.
            addItemsRecyclerView.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adapter callback that, on this screen, starts reactivation. It goes ahead only while the
     * active count is strictly below the limit stored for this mart type; e.g. with a limit of 10,
     * nine active items open the dialog and ten show the error toast.
     */
    @Override
    public void deleteClicked(MiniMartItemsRequest miniMartItemsRequest) {
        if (activeItems < minimartViewModel.getItemLimits().get(minimartViewModel.getMiniMartList().getMartType())) {
            Log.e("TAG", "deleteClicked: ");
            SweetAlertDialog warningDialog = DialogUtils.showWarning(getActivity(), getString(R.string.upf_message1), getString(R.string.minimart_list_activate_alert));
            warningDialog.setConfirmText(getString(R.string.mhf_message4));
            warningDialog.setCancelText(getString(R.string.lm_message3));
            // Confirming closes the dialog first and then starts the request; cancelling only
            // closes the dialog.
            warningDialog.setConfirmClickListener(sweetAlertDialog -> {
                sweetAlertDialog.dismiss();
                activateItem(miniMartItemsRequest);
            });
            warningDialog.show();
            // The buttons are restyled after show(), once the dialog's views exist; any failure
            // here is ignored so the dialog still works with its default look.
            try {
                Button confirmButton = (Button) warningDialog.findViewById(R.id.confirm_button);
                confirmButton.setBackground(confirmButton.getResources().getDrawable(R.drawable.bg_landmark_btn));
                Button cancelButton = (Button) warningDialog.findViewById(R.id.cancel_button);
                cancelButton.setBackground(cancelButton.getResources().getDrawable(R.drawable.bg_neg_btn));
            } catch (Exception ignored) {
            }
        } else {
            ToastUtils.showErrorToast(getContext(), getString(R.string.minimart_list_activate_error));
        }
    }


    /**
     * Sends the item's id and the user's access token to the deleteMiniMartItem endpoint behind a
     * progress dialog. Screen orientation is locked while the call is pending and restored in both
     * callbacks. The activity is kept in a local so the orientation can still be restored after
     * the fragment is detached.
     */
    private void activateItem(MiniMartItemsRequest miniMartItemsRequest) {
        final Activity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.minimart_list_activate));
        progressDialog.show();
        Call<CommonResponse> call = ApiClient.apiInterface().deleteMiniMartItem(miniMartItemsRequest.getId(), userDetailsModel.getAccessToken());
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                progressDialog.dismiss();
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                // When the fragment is no longer attached, nothing else happens after the dialog
                // is closed and the orientation is restored.
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().findViewById(R.id.nav_host_fragment) != null) {
                    NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
                    // The result is acted on only while the list screen is still the current
                    // destination; otherwise no update and no toast happen.
                    if (navController.getCurrentDestination().getId() == R.id.nav_minimart_add_item_list) {
                        if (response.isSuccessful()) {
                            // A successful HTTP response without a body throws AssertionError
                            // here.
                            if (response.body() == null) {
                                throw new AssertionError();
                            }
                            // Status 1 is treated as success: the item is added to the view
                            // model's edit list, both update flags are raised for other observers,
                            // and the list is rebuilt at once.
                            if (response.body().getStatus() == 1) {
                                minimartViewModel.addItemMiniMartItemsEditList(miniMartItemsRequest);
                                minimartViewModel.setUpdateItems(true);
                                minimartViewModel.setUpdateItemsDel(true);
                                setItems();
                                ToastUtils.showSuccessToast(getActivity(), getString(R.string.minimart_list_activate_success));
                            } else {
                                ToastUtils.showErrorToast(getContext(), getString(R.string.minimart_error_item_activate));
                            }
                        } else {
                            ToastUtils.showErrorToast(getContext(), getString(R.string.minimart_error_item_activate));
                        }
                    }
                }
            }

            // Network or conversion failure: the same cleanup runs, and an error toast is shown
            // only if the fragment is still attached.
            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                progressDialog.dismiss();
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                if (getActivity() == null) {
                    return;
                }
                ToastUtils.showErrorToast(getContext(), getString(R.string.minimart_error_item_activate));
            }
        });
    }

    /**
     * Makes this item the one being edited, drops a stored template item that belongs to a
     * different mart, then resets the size slots before filling them. set() only replaces existing
     * slots, so the number of entries copied must not exceed the lengths of the view model lists
     * after initializeItemSizes.
     */
    @Override
    public void editClicked(MiniMartItemsRequest miniMartItemsRequest) {
        minimartViewModel.setMiniMartItemEdit(miniMartItemsRequest);
        if (minimartViewModel.getTemplateItem() != null && minimartViewModel.getTemplateItem().getName() != null
                && minimartViewModel.getTemplateItem().getName().length() > 0
                && minimartViewModel.getTemplateItem().getMiniMartId() != minimartViewModel.getMiniMartList().getId()) {
            // Replaced by an empty request and template mode turned off, so the editor does not
            // prefill data from another mart.
            minimartViewModel.setTemplateItem(new MiniMartItemsRequest());
            minimartViewModel.setSetTemplate(false);
        }
        minimartViewModel.initializeItemSizes();
        switch (minimartViewModel.getMiniMartList().getMartType()) {
            case 3:
                ArrayList<MiniMartItemsRequest.ItemPrices> tempSizes = new ArrayList<>();
                ArrayList<MiniMartItemsRequest.ItemPrices> tempDetails = new ArrayList<>();
                // Entries priced -99 are details, the rest are sizes
                for (int i = 0; i < miniMartItemsRequest.getMiniMartItemDetails().size(); i++) {
                    int tempPrice = (int) Math.round(miniMartItemsRequest.getMiniMartItemDetails().get(i).getItemPrice());
                    miniMartItemsRequest.getMiniMartItemDetails().get(i).setItemPrice(tempPrice);
                    if (miniMartItemsRequest.getMiniMartItemDetails().get(i).getItemPrice() == -99) {
                        tempDetails.add(miniMartItemsRequest.getMiniMartItemDetails().get(i));
                    } else {
                        tempSizes.add(miniMartItemsRequest.getMiniMartItemDetails().get(i));
                    }
                }
                for (int i = 0; i < tempSizes.size(); i++) {
                    minimartViewModel.getItemSizes().set(i, tempSizes.get(i));
                }
                for (int i = 0; i < tempDetails.size(); i++) {
                    minimartViewModel.getItemDetails().set(i, tempDetails.get(i));
                }
                break;
            default:
                // For other mart types every entry is rounded and copied into the size slot with
                // the same index; no detail entries are split off.
                for (int i = 0; i < miniMartItemsRequest.getMiniMartItemDetails().size(); i++) {
                    int tempPrice = (int) Math.round(miniMartItemsRequest.getMiniMartItemDetails().get(i).getItemPrice());
                    miniMartItemsRequest.getMiniMartItemDetails().get(i).setItemPrice(tempPrice);
                    minimartViewModel.getItemSizes().set(i, miniMartItemsRequest.getMiniMartItemDetails().get(i));
                }
                break;
        }
        // Navigation comes last, once the view model holds the item, its sizes and its images.
        setImageArrays();
        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_minimart_add_item_list_to_nav_minimart_add_item);
    }

    /**
     * For mart types above 1, starts new delete and selection lists and copies the item's images
     * into the selection in their stored order. Each image's new position starts equal to its
     * current one. Type 1 leaves both lists as they were.
     */
    private void setImageArrays() {
        if (minimartViewModel.getMiniMartList().getMartType() > 1) {
            minimartViewModel.setDeleteImages(new ArrayList<>());
            minimartViewModel.setSelectImages(new ArrayList<>());
            for (int i = 0; i < minimartViewModel.getMiniMartItemEdit().getMartItemImages().size(); i++) {
                minimartViewModel.getMiniMartItemEdit().getMartItemImages().get(i).setNewPosition(minimartViewModel.getMiniMartItemEdit().getMartItemImages().get(i).getPosition());
                minimartViewModel.getSelectImages().add(minimartViewModel.getMiniMartItemEdit().getMartItemImages().get(i));
            }
        }
    }


    /**
     * The flag is set back to false before rebuilding, so the same true value is not handled again
     * when LiveData hands its latest value to a new observer after the view is recreated.
     */
    private void setObserver() {
        Observer<Boolean> itemObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean newState) {
                Log.e("TAG", "onChanged2: " + newState);
                if (newState) {
                    minimartViewModel.setUpdateItemsDel(false);
                    setItems();
                }
            }
        };
        minimartViewModel.getMUpdateItemsDel().observe(getViewLifecycleOwner(), itemObserver);
    }
}
