/*
 * Shows the user's saved landmarks from the shared AppViewModel and handles the row actions that
 * the list adapter reports back through its click listener. Viewing or editing copies a landmark
 * into the view model, resets its direction fields and navigates to the map or the add-landmark
 * screen. Transferring asks for confirmation, then sends the target email and landmark id with the
 * logged-in user's access token, locking screen orientation while the request runs. The user
 * record is parsed from default shared preferences in onCreateView, before any transfer can read
 * its token.
 */
package com.ixrotia.waterfall.childfragments.my_landmarks;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.adapter.MyLandmarksAdapter;
import com.ixrotia.waterfall.model.request.CreateRouteRequestV1;
import com.ixrotia.waterfall.model.request.TransferRouteRequest;
import com.ixrotia.waterfall.model.response.CommonResponse;
import com.ixrotia.waterfall.model.response.LandmarkResponse;
import com.ixrotia.waterfall.model.response.UserDetailsModel;
import com.ixrotia.waterfall.model.viewmodels.AppViewModel;
import com.ixrotia.waterfall.network.ApiClient;
import com.ixrotia.waterfall.utils.DialogUtils;
import com.ixrotia.waterfall.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The adapter is given this fragment and calls the share, view, edit, transfer, toggle and send
 * methods below for each row.
 */
public class SavedLandmarkFragment extends Fragment implements MyLandmarksAdapter.onClickListener {

    MyLandmarksAdapter myLandmarksAdapter;
    AppViewModel appViewModel;
    RecyclerView recyclerView;
    TextView nodata;
    /**
     * Raw JSON stored under "user_login_data"; when nothing is stored it is null, Gson then
     * returns null and userDetailsModel stays null.
     */
    private String prefString;
    /**
     * Static, so it is shared by every instance of this fragment and reassigned on each
     * onCreateView.
     */
    private static SharedPreferences prefs;
    private static Gson gson = new Gson();
    private UserDetailsModel userDetailsModel;
    SweetAlertDialog progress;

    /**
     * Stays the empty list made in onCreateView unless the view model holds at least one saved
     * landmark, in which case it is replaced by that list.
     */
    List<LandmarkResponse.DataBean> savedLandmarkResponseList;


    /**
     * The arguments bundle is empty; the fragment needs no creation parameters.
     */
    public static SavedLandmarkFragment newInstance() {

        Bundle args = new Bundle();

        SavedLandmarkFragment fragment = new SavedLandmarkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_landmarks_list, container, false);
        savedLandmarkResponseList = new ArrayList<>();
        nodata = view.findViewById(R.id.nodata_saved);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_saved);
        // Scoped to the activity, so the saved landmarks and the selection written below are
        // shared with the other screens of that activity.
        appViewModel = new ViewModelProvider(getActivity()).get(AppViewModel.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter gets data, and is attached to the RecyclerView, only in fetchSavedLandmarks
        // and only when landmarks exist.
        myLandmarksAdapter = new MyLandmarksAdapter(this);

        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        prefString = prefs.getString("user_login_data", null);
        userDetailsModel = gson.fromJson(prefString, UserDetailsModel.class);
        // Called last because it uses nodata, recyclerView, the adapter and the view model, all
        // set up above.
        fetchSavedLandmarks();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Reads only the list already cached in the view model, with no network call; a null or empty
     * list hides the RecyclerView and shows the empty-state text, while a list of, say, three
     * landmarks hides the text and binds all three rows.
     */
    public void fetchSavedLandmarks() {
        if (appViewModel.getSavedLandmarks() != null && appViewModel.getSavedLandmarks().size() > 0) {
            savedLandmarkResponseList = appViewModel.getSavedLandmarks();

            nodata.setVisibility(View.GONE);
            myLandmarksAdapter.setData(savedLandmarkResponseList);
            recyclerView.setAdapter(myLandmarksAdapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void shareClicked(CreateRouteRequestV1.LandmarkData dataBean) {
        // The landmark passed in is not used; the method only shows a one-button error dialog
        // whose confirm button dismisses it.
        SweetAlertDialog warningDialog = DialogUtils.showErrorWithButton(getActivity(), getString(R.string.mdf_message30));
        warningDialog.setConfirmText(getString(R.string.cr_message6));
        warningDialog.setConfirmClickListener(sweetAlertDialog -> {
            warningDialog.dismissWithAnimation();
        });
        warningDialog.show();
        // The confirm button is looked up by id for restyling; any exception here is swallowed, so
        // the dialog stays shown with its default style.
        try {
            Button confirmBtn2 = warningDialog.findViewById(R.id.confirm_button);
            confirmBtn2.setBackground(confirmBtn2.getResources().getDrawable(R.drawable.bg_neg_btn));
        } catch (Exception e) {
        }
    }

    @Override
    public void viewClicked(CreateRouteRequestV1.LandmarkData dataBean) {
        // A missing image becomes an empty string before the landmark is stored as the selection.
        if(dataBean.getLandmarkImage() == null)
            dataBean.setLandmarkImage("");
        // Direction fields are reset to 0 and "" so the map receives the landmark without a
        // direction.
        dataBean.setLandmarkDirections(0);
        dataBean.setDirectionName("");
        appViewModel.setSelectionLandmarkData(dataBean);
        Bundle bundle = new Bundle();
        // The map destination gets mapViewKey set to "viewlandmark" in its arguments, and zoom
        // 17.0 is written to the view model before navigating.
        bundle.putString("mapViewKey","viewlandmark");
        appViewModel.setMapZoom(17.0);
        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_mylandmarks_to_nav_map,bundle);
    }
    @Override
    public void editClicked(CreateRouteRequestV1.LandmarkData dataBean) {

        // This normalization is required here: the length check further down would throw on a null
        // image.
        if(dataBean.getLandmarkImage() == null)
            dataBean.setLandmarkImage("");
        // Unlike viewClicked, the landmark goes through tempSetSelectionLandmarkData, and its
        // position, original name and id are also stored separately for the add-landmark screen.
        appViewModel.tempSetSelectionLandmarkData(dataBean);
        appViewModel.setLandmarkLat(dataBean.getLandmarkLat());
        appViewModel.setLandmarkLon(dataBean.getLandmarkLng());
        dataBean.setLandmarkDirections(0);
        dataBean.setDirectionName("");
        appViewModel.setOriginalLandmarkName(dataBean.getLandmarkName());
        appViewModel.setFinalId(dataBean.getLandmark_Id());

        // The route-process flag is cleared before opening the add-landmark screen.
        appViewModel.setRouteProcessCheck(false);
        // An empty image, including one that was null on entry, records false; any non-empty image
        // string records true.
        if (dataBean.getLandmarkImage().length() == 0) {
            appViewModel.setOldLandmarkImageConfirm(false);
        } else {
            appViewModel.setOldLandmarkImageConfirm(true);
        }
        // The pager position is set to 1 before navigation.
        appViewModel.setPagerPosition(1);
        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_mylandmarks_to_nav_addlandmark);
    }

    @Override
    public void transferClicked(ConstraintLayout transferDrawer)
    {
        // Each row's drawer is toggled from its own current visibility, whichever drawer is passed in.
        if(transferDrawer.getVisibility() == View.VISIBLE)
            transferDrawer.setVisibility(View.GONE);
        else
            transferDrawer.setVisibility(View.VISIBLE);

    }

    @Override
    public void toggleClicked(ConstraintLayout buttonDrawer) {
        // Like the transfer drawer, each row's button drawer is toggled from its own current
        // visibility.
        if(buttonDrawer.getVisibility() == View.VISIBLE)
            buttonDrawer.setVisibility(View.GONE);
        else
            buttonDrawer.setVisibility(View.VISIBLE);

    }

    /**
     * When the user confirms, the email text is read again from the field and passed with the
     * row's landmark id to transferLandmark; cancelling sends nothing.
     */
    @Override
    public void transferSend(EditText transferSend, Integer id)
    {
        // the input counts as valid only while its text is shown in black
        if (transferSend.getTextColors().getDefaultColor() == Color.BLACK) {
            SweetAlertDialog warning = DialogUtils.showWarning(getContext(), getString(R.string.lm_message1),getString(R.string.mdf_message29) + transferSend.getText().toString() + ".");
            warning.setCancelText(getString(R.string.lm_message3));
            warning.setConfirmText(getString(R.string.mdf_message3));
            warning.setConfirmClickListener(sweetAlertDialog -> {
                warning.dismissWithAnimation();
                transferLandmark(transferSend.getText().toString(), id);

            });
            warning.show();
            try {
                Button confirmBtn = warning.findViewById(R.id.confirm_button);
                confirmBtn.setBackground(confirmBtn.getResources().getDrawable(R.drawable.bg_landmark_btn));
                Button cancelBtn = warning.findViewById(R.id.cancel_button);
                cancelBtn.setBackground(cancelBtn.getResources().getDrawable(R.drawable.bg_neg_btn));
            } catch (Exception ignored) {
            }
        }
        else {
            // For input that is not shown in black, only a one-button error dialog is shown, with
            // no action attached.
            SweetAlertDialog warning2 = DialogUtils.showErrorWithButton2(getContext(), getString(R.string.mdf_message5),getString(R.string.mdf_message6));
            warning2.setConfirmText(getString(R.string.cr_message6));
            warning2.show();
            try {
                Button confirmBtn2 = warning2.findViewById(R.id.confirm_button);
                confirmBtn2.setBackground(confirmBtn2.getResources().getDrawable(R.drawable.bg_neg_btn));

            } catch (Exception ignored) {
            }
        }
    }
    /**
     * Orientation is locked before the request and reset to SCREEN_ORIENTATION_USER in both
     * callbacks outside the isAdded check, so it is unlocked even after the fragment detaches; the
     * activity is kept in a final local because getActivity() returns null once detached.
     */
    private void transferLandmark(String email, Integer id) {
        TransferRouteRequest transferRouteRequest = new TransferRouteRequest();
        transferRouteRequest.setEmail(email);
        transferRouteRequest.setObjectId(id);

        final Activity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        // Kept in a field so both callbacks can dismiss the same progress dialog.
        progress = DialogUtils.showProgress(getActivity(), getString(R.string.cr_message12b));
        progress.show();
        // The access token comes from the user record parsed in onCreateView; a null record would
        // make this line throw.
        Call<CommonResponse> call = ApiClient.apiInterface().transferLandmarkData(transferRouteRequest, userDetailsModel.getAccessToken());

        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                // UI work runs only while the fragment is attached, because getActivity() and
                // getString() need an attached fragment.
                if (isAdded()) {
                    progress.dismissWithAnimation();
                    // Success needs both HTTP 200 and a body status of 1; any other code or status
                    // shows the generic transfer error toast.
                    if (response.code() == 200 && response.body().getStatus() == 1) {

                        // Even with status 1, the message "Email not found" is shown as a warning
                        // and nothing is refreshed or navigated.
                        if (response.body().getMessage().equals("Email not found")) {
                            ToastUtils.showWarningToast(getActivity(), getString(R.string.mdf_message26));

                        } else {
                            ToastUtils.showInfoToast(getActivity(), getString(R.string.mdf_message27));
                            // Both the landmark and location lists are flagged for refresh before
                            // navigating back to nav_mylandmarks, so the reopened list reflects
                            // the transfer.
                            appViewModel.setUpdateMyLandmarks(true);
                            appViewModel.setUpdateMyLocations(true);
                            Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.nav_mylandmarks);

                        }


                    } else {
                        ToastUtils.showErrorToast(getActivity(), getString(R.string.mdf_message28));
                    }
                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                if (isAdded()) {
                    progress.dismissWithAnimation();

                    // A network failure shows the same error toast as an unsuccessful response.
                    ToastUtils.showErrorToast(getActivity(), getString(R.string.mdf_message28));
                    Log.e("TAG", "onResponse: here2");
                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        });
    }
}
