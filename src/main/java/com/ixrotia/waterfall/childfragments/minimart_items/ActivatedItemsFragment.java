/*
 * Lists the active items of the mart held in a shared MinimartViewModel, grouped under its first
 * three categories, and lets the user add, edit or deactivate them. onCreateView gets the
 * activity-scoped view model, reads the logged-in user from default SharedPreferences, fills the
 * list with setItems and then observes an update flag so the list is rebuilt whenever that flag
 * turns true. Adding and editing both prepare the view model's edit item, its size and detail
 * slots and its image arrays, then navigate to the same add-item destination. Deactivating asks
 * for confirmation, sends a delete request carrying the user's access token, and on status 1
 * removes the item from the view model and raises the update flags.
 */
package com.ixrotia.waterfall.childfragments.minimart_items;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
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
import com.ixrotia.waterfall.model.request.MiniMarketCategorySingleRequest;
import com.ixrotia.waterfall.model.request.MiniMartItemImagesRequest;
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

public class ActivatedItemsFragment extends Fragment implements EditItemsAdapter.EditItemsClickListener {

    /**
     * One Gson instance shared by all fragment instances; it only parses the stored login JSON.
     */
    private static final Gson gson = new Gson();
    /**
     * Static, but reassigned from the application context on every onCreateView.
     */
    private static SharedPreferences prefs;
    private RecyclerView addItemsRecyclerView;
    private EditItemsAdapter editItemsAdapter;
    private FloatingActionButton addMiniMartItem;
    private TextView noData;
    private MinimartViewModel minimartViewModel;
    /**
     * Parsed from the JSON stored under "user_login_data"; deactivateItem reads its access token
     * for the delete call.
     */
    private UserDetailsModel userDetailsModel;

    /**
     * Arguments are an empty Bundle; all state comes from the activity's view model instead.
     */
    public static ActivatedItemsFragment newInstance() {
        ActivatedItemsFragment fragment = new ActivatedItemsFragment();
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


        View root = inflater.inflate(R.layout.fragment_activated_items, container, false);
        // Scoped to the activity, so this fragment and the add-item screen it navigates to read
        // and write the same MinimartViewModel.
        minimartViewModel = new ViewModelProvider(getActivity()).get(MinimartViewModel.class);

        noData = root.findViewById(R.id.minimart_add_item_no_items);

        // Mart type 2 and 3 get their own empty-list text; every other type value falls back to
        // the minimart text.
        switch (minimartViewModel.getMiniMartList().getMartType()) {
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

        // The adapter gets this fragment as its listener, so its edit and delete actions come back
        // to editClicked and deleteClicked.
        editItemsAdapter = new EditItemsAdapter(this);

        addMiniMartItem = root.findViewById(R.id.add_items_fab);
        addMiniMartItem.setOnClickListener(addItemListener);


        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        userDetailsModel = gson.fromJson(prefs.getString("user_login_data", null), UserDetailsModel.class);

        // setItems runs before the observer is attached; because LiveData hands an active observer
        // its latest value, a flag already set to true causes one more rebuild and resets it.
        setItems();
        setObserver();

        return root;
    }


    /**
     * Prepares a blank edit item with defaults before opening the add-item screen.
     */
    private View.OnClickListener addItemListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // The edit item is cleared first so that setImageArrays below starts from the cleared
            // item's images instead of those of a previously edited item.
            minimartViewModel.clearMiniMartItem();
            Boolean b = false;

            // A template is kept when it has no name or belongs to the current mart; a named
            // template from a different mart is replaced with an empty one and template mode is
            // switched off.
            if (minimartViewModel.getTemplateItem() != null && minimartViewModel.getTemplateItem().getName() != null
                    && minimartViewModel.getTemplateItem().getName().length() > 0
                    && minimartViewModel.getTemplateItem().getMiniMartId() != minimartViewModel.getMiniMartList().getId()) {

                minimartViewModel.setTemplateItem(new MiniMartItemsRequest());
                minimartViewModel.setSetTemplate(b);
            }
            setImageArrays();
            minimartViewModel.getMiniMartItemEdit().setName("");
            minimartViewModel.getMiniMartItemEdit().setDescription("");
            // New items default to the first category, so the mart must have at least one category
            // here.
            minimartViewModel.getMiniMartItemEdit().setCategoryName(minimartViewModel.getMiniMartList().getMiniMartCategory().get(0).getCategoryName());
            minimartViewModel.getMiniMartItemEdit().setCategoryId(minimartViewModel.getMiniMartList().getMiniMartCategory().get(0).getId());
            minimartViewModel.getMiniMartItemEdit().setPrice(0);
            minimartViewModel.getMiniMartItemEdit().setMiniMartId(minimartViewModel.getMiniMartList().getId());
            minimartViewModel.getMiniMartItemEdit().setProductType(0);
            minimartViewModel.getMiniMartItemEdit().setDeactivated(b);
            // Resets the size slots that the add-item screen fills in.
            minimartViewModel.initializeItemSizes();
            final NavController controller = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
            controller.navigate(R.id.action_nav_minimart_add_item_list_to_nav_minimart_add_item);
        }
    };


    /**
     * Builds the adapter list from non-deactivated items whose category id matches category 0, 1
     * or 2; items with any other category id are left out. Each kept item also gets its category
     * name written back into the view model's own list.
     */
    private void setItems() {

        ArrayList<MiniMartItemsRequest> tempList = new ArrayList<>();

        if (minimartViewModel.getMiniMartItemsEditList() != null && minimartViewModel.getMiniMartItemsEditList().size() > 0) {

            ArrayList<MiniMartItemsRequest> tempListCat1 = new ArrayList<>();
            ArrayList<MiniMartItemsRequest> tempListCat2 = new ArrayList<>();
            ArrayList<MiniMartItemsRequest> tempListCat3 = new ArrayList<>();

            for (int i = 0; i < minimartViewModel.getMiniMartItemsEditList().size(); i++) {
                if (!minimartViewModel.getMiniMartItemsEditList().get(i).getDeactivated()) {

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
                }
            }

            // Insertion order gives category 1, then 2, then 3. With cat1=[A], cat2=[B,C],
            // cat3=[D] the list goes [D], then [B,C,D], then [A,B,C,D].
            tempList.addAll(tempListCat3);
            tempList.addAll(0, tempListCat2);
            tempList.addAll(0, tempListCat1);


            if (tempList.size() > 0) {

                // setData always reads three category names, so this path needs the mart to have
                // at least three categories.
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
            addItemsRecyclerView.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        }

        // The add button hides once the shown active items reach the limit looked up by mart type;
        // with a limit of 10 and 10 active items it is hidden, with 9 it shows. Deactivated items
        // and items outside the three categories do not count.
        if (tempList.size() >= minimartViewModel.getItemLimits().get(minimartViewModel.getMiniMartList().getMartType())) {
            addMiniMartItem.setVisibility(View.GONE);
        } else {
            addMiniMartItem.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Starts both image lists empty, then sets each image's newPosition to its current position
     * and adds that same image object to selectImages, so the edit screen begins with the item's
     * images in their stored order and nothing marked for deletion.
     */
    private void setImageArrays() {
        minimartViewModel.setDeleteImages(new ArrayList<>());
        minimartViewModel.setSelectImages(new ArrayList<MiniMartItemImagesRequest>());

        for (int i = 0; i < minimartViewModel.getMiniMartItemEdit().getMartItemImages().size(); i++) {
            minimartViewModel.getMiniMartItemEdit().getMartItemImages().get(i).setNewPosition(minimartViewModel.getMiniMartItemEdit().getMartItemImages().get(i).getPosition());
            minimartViewModel.getSelectImages().add(minimartViewModel.getMiniMartItemEdit().getMartItemImages().get(i));
        }

    }

    /**
     * Confirming closes the warning and then starts the deactivate request for this item.
     */
    @Override
    public void deleteClicked(MiniMartItemsRequest miniMartItemsRequest) {
        SweetAlertDialog warningDialog = DialogUtils.showWarning(getActivity(), getString(R.string.upf_message1), getString(R.string.minimart_list_deactivate_alert));
        warningDialog.setConfirmText(getString(R.string.mhf_message4));
        warningDialog.setCancelText(getString(R.string.lm_message3));
        warningDialog.setConfirmClickListener(sweetAlertDialog -> {
            sweetAlertDialog.dismiss();
            deactivateItem(miniMartItemsRequest);
        });
        warningDialog.show();

        // Runs after show() so the dialog's buttons exist; any exception here is swallowed and the
        // buttons keep their default look.
        try {
            Button btn = warningDialog.findViewById(R.id.confirm_button);
            Drawable drawable = btn.getResources().getDrawable(R.drawable.bg_landmark_btn);
            btn.setBackground(drawable);
            Button btn2 = warningDialog.findViewById(R.id.cancel_button);
            Drawable drawable2 = btn2.getResources().getDrawable(R.drawable.bg_neg_btn);
            btn2.setBackground(drawable2);

        } catch (Exception e) {

        }

    }

    private void deactivateItem(MiniMartItemsRequest miniMartItemsRequest) {

        // Keep the orientation fixed while the request is running
        final Activity activity = getActivity();
        // The activity is held in a local so the orientation can still be restored in the
        // callbacks after the fragment is detached, when getActivity() returns null.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        final ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.minimart_list_delete));
        progressDialog.show();

        // The item is identified by its id and authorized with the stored user's access token.
        Call<CommonResponse> call = ApiClient.apiInterface().deleteMiniMartItem(miniMartItemsRequest.getId(), userDetailsModel.getAccessToken());
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {

                // The progress dialog and orientation are restored before the detached check, so
                // they are undone on every response.
                progressDialog.dismiss();
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                if (getActivity() == null) {
                    return;
                }
                Log.e("TAG", "onResponse: ");

                // Results are applied only while the item list is still the current destination;
                // otherwise the response is dropped, including the view model update.
                if (getActivity().findViewById(R.id.nav_host_fragment) != null) {
                    NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
                    if (navController.getCurrentDestination().getId() == R.id.nav_minimart_add_item_list) {
                        if (response.isSuccessful()) {
                            assert response.body() != null;
                            // Status 1 is the only success case; setUpdateItems(true) wakes the
                            // observer in setObserver, which rebuilds the list without the removed
                            // item.
                            if (response.body().getStatus() == 1) {
                                minimartViewModel.removeItemMiniMartItemsEditList(miniMartItemsRequest);

                                minimartViewModel.setUpdateItems(true);
                                minimartViewModel.setUpdateItemsDel(true);
                                ToastUtils.showSuccessToast(getActivity(), getString(R.string.minimart_list_delete_success));
                            } else {
                                Log.e("TAG", "onResponse2: ");
                                ToastUtils.showErrorToast(getContext(), getString(R.string.minimart_error_item_delete));
                            }
                        } else {
                            Log.e("TAG", "onResponse3: ");
                            ToastUtils.showErrorToast(getContext(), getString(R.string.minimart_error_item_delete));
                        }
                    }
                }


            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // Network or conversion failures restore the screen the same way and show the same
                // error as a refused request.
                progressDialog.dismiss();
                Log.e("TAG", "onResponse4: ");
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                if (getActivity() == null) {
                    return;
                }
                ToastUtils.showErrorToast(getContext(), getString(R.string.minimart_error_item_delete));
            }
        });


    }


    /**
     * The clicked object itself becomes the edit item, so rounding prices below changes that same
     * item in place.
     */
    @Override
    public void editClicked(MiniMartItemsRequest miniMartItemsRequest) {

        minimartViewModel.setMiniMartItemEdit(miniMartItemsRequest);
        Log.e("TAG", "editClicked: " + String.valueOf(minimartViewModel.getTemplateItem().getId()));
        Log.e("TAG", "editClickedb: " + String.valueOf(minimartViewModel.getMiniMartList().getId()));
        if (minimartViewModel.getTemplateItem() != null && minimartViewModel.getTemplateItem().getName() != null && minimartViewModel.getTemplateItem().getName().length() > 0
                && minimartViewModel.getTemplateItem().getMiniMartId() != minimartViewModel.getMiniMartList().getId()) {
            Log.e("TAG", "editClicked2: ");
            minimartViewModel.setTemplateItem(new MiniMartItemsRequest());
            minimartViewModel.setSetTemplate(false);
        }

        // Slots are reset first, so any slot the item does not fill keeps its initialized value.
        minimartViewModel.initializeItemSizes();

        int tempPrice;
        switch (minimartViewModel.getMiniMartList().getMartType()) {

            case 3:
                ArrayList<MiniMartItemsRequest.ItemPrices> tempSizes = new ArrayList<>();
                ArrayList<MiniMartItemsRequest.ItemPrices> tempDetails = new ArrayList<>();

                // Entries priced at -99 are details, the rest are sizes
                for (int i = 0; i < miniMartItemsRequest.getMiniMartItemDetails().size(); i++) {
                    // Prices are rounded to whole numbers before the -99 comparison, so a stored
                    // -99.0 still matches. With prices 12.6, -99.0 and 5.4 the sizes become [13,
                    // 5] and the details become [-99].
                    tempPrice = (int) Math.round(miniMartItemsRequest.getMiniMartItemDetails().get(i).getItemPrice());
                    miniMartItemsRequest.getMiniMartItemDetails().get(i).setItemPrice(tempPrice);

                    if (miniMartItemsRequest.getMiniMartItemDetails().get(i).getItemPrice() == -99) {
                        tempDetails.add(miniMartItemsRequest.getMiniMartItemDetails().get(i));
                    } else {
                        tempSizes.add(miniMartItemsRequest.getMiniMartItemDetails().get(i));
                    }

                }

                for (int i = 0; i < tempSizes.size(); i++) {
                    // set(i) overwrites existing slots, so an item must not have more sizes or
                    // details than initializeItemSizes created.
                    minimartViewModel.getItemSizes().set(i, tempSizes.get(i));
                }

                for (int i = 0; i < tempDetails.size(); i++) {
                    minimartViewModel.getItemDetails().set(i, tempDetails.get(i));
                }
                break;
            default:
                // Other mart types have no detail entries: every entry, once rounded, goes to the
                // size slots in its original order.
                for (int i = 0; i < miniMartItemsRequest.getMiniMartItemDetails().size(); i++) {
                    tempPrice = (int) Math.round(miniMartItemsRequest.getMiniMartItemDetails().get(i).getItemPrice());
                    miniMartItemsRequest.getMiniMartItemDetails().get(i).setItemPrice(tempPrice);
                    minimartViewModel.getItemSizes().set(i, miniMartItemsRequest.getMiniMartItemDetails().get(i));
                }

                break;
        }

        // Runs after the edit item is set so the image lists are built from the clicked item's
        // images.
        setImageArrays();

        final NavController controller = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
        controller.navigate(R.id.action_nav_minimart_add_item_list_to_nav_minimart_add_item);

    }


    /**
     * Rebuilds the list whenever the update flag becomes true, clearing the flag first so the same
     * change is not handled twice.
     */
    private void setObserver() {

        Observer<Boolean> itemObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(final Boolean newState) {
                if (newState) {
                    minimartViewModel.setUpdateItems(false);
                    setItems();
                }
            }
        };

        // Bound to the fragment view's lifecycle, so it is removed when the view is destroyed.
        minimartViewModel.getMUpdateItems().observe(getViewLifecycleOwner(), itemObserver);
    }


}
