/*
 * Shows the published landmarks cached in the activity-scoped AppViewModel, or a no-data label
 * when that cache is null or empty, and handles the row callbacks from MyLandmarksAdapter. Share
 * sends a plain-text link built from the landmark's encoded name through the system chooser. View
 * and edit copy the tapped landmark into the view model and navigate away. Transfer confirms the
 * typed email in a dialog and then posts it with the stored access token. On success it flags the
 * landmark and location lists for refresh and reopens the landmarks screen. The list is read only
 * from the view model, never fetched here.
 */
package com.ixrotia.waterfall.childfragments.my_landmarks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the published landmarks held in AppViewModel and handles the row actions from
 * MyLandmarksAdapter. Each row's drawers open and close by their own visibility.
 */
public class PublishedLandmarkFragment extends Fragment implements MyLandmarksAdapter.onClickListener {
    /**
     * Shared with the other fragments of the same activity; it supplies the list and receives the
     * selection state written by the click handlers.
     */
    AppViewModel appViewModel;
    TextView nodata;
    RecyclerView recyclerView;
    MyLandmarksAdapter myLandmarksAdapter;
    /**
     * Starts empty on each onCreateView and is replaced by the view model's list only when that
     * list has entries.
     */
    ArrayList<LandmarkResponse.DataBean> publishedLandmarkResponseList;
    private static Gson gson = new Gson();
    /**
     * Static, so it is shared by every instance and reassigned each time a view is created.
     */
    private static SharedPreferences prefs;
    private String prefString;
    /**
     * Parsed from the "user_login_data" preference JSON on each onCreateView; its access token
     * authorizes the transfer request.
     */
    private UserDetailsModel userDetailsModel;
    /**
     * Kept in a field so the asynchronous transfer callbacks can dismiss the dialog that
     * transferLandmark opened.
     */
    SweetAlertDialog progress;

    public static PublishedLandmarkFragment newInstance() {
        Bundle args = new Bundle();
        PublishedLandmarkFragment fragment = new PublishedLandmarkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_landmarks_list, container, false);

        publishedLandmarkResponseList = new ArrayList<>();
        nodata = view.findViewById(R.id.nodata_saved);
        recyclerView = view.findViewById(R.id.recyclerView_saved);

        // Scoping the provider to the activity returns the same AppViewModel instance to every
        // fragment of that activity, which is how the cached list arrives and the selection
        // leaves.
        appViewModel = new ViewModelProvider(getActivity()).get(AppViewModel.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        myLandmarksAdapter = new MyLandmarksAdapter(this);

        // Login data is read before any row can be tapped, so transferLandmark can rely on
        // userDetailsModel being assigned.
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        prefString = prefs.getString("user_login_data", null);
        userDetailsModel = gson.fromJson(prefString, UserDetailsModel.class);

        // Must run last, because it uses appViewModel, nodata, recyclerView and the adapter, all
        // assigned above.
        fetchPublishedLandmarks();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * With five cached landmarks, the label is hidden and the adapter gets those five rows; with a
     * null or empty list, the recycler is hidden and the label is shown. The adapter is attached
     * only in the non-empty branch.
     */
    public void fetchPublishedLandmarks() {
        if (appViewModel.getPublishedLandmarks() != null && appViewModel.getPublishedLandmarks().size() > 0) {
            publishedLandmarkResponseList = appViewModel.getPublishedLandmarks();
            nodata.setVisibility(View.GONE);
            myLandmarksAdapter.setData(publishedLandmarkResponseList);
            recyclerView.setAdapter(myLandmarksAdapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void shareClicked(CreateRouteRequestV1.LandmarkData dataBean) {
        // Uri.encode escapes the name so it survives as a query value; for example, "Old Mill" is
        // appended as "Old%20Mill".
        String uri = " https://app.routes.example/?landmark="
                + Uri.encode(dataBean.getLandmarkName());
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String ShareSub = getString(R.string.mdf_message31);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, ShareSub);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, uri);
        // The chooser lets the user pick the receiving app; the subject and the link go as
        // standard ACTION_SEND extras.
        startActivity(Intent.createChooser(sharingIntent,
                getString(R.string.mdf_message14)));
    }

    /**
     * A null image becomes "" so later readers get a string. The direction fields are reset before
     * the landmark is stored as the selection, and the map opens in "viewlandmark" mode with the
     * zoom set beforehand.
     */
    @Override
    public void viewClicked(CreateRouteRequestV1.LandmarkData dataBean) {
        if (dataBean.getLandmarkImage() == null) {
            dataBean.setLandmarkImage("");
        }
        dataBean.setLandmarkDirections(0);
        dataBean.setDirectionName("");

        appViewModel.setSelectionLandmarkData(dataBean);

        Bundle args = new Bundle();
        args.putString("mapViewKey", "viewlandmark");
        appViewModel.setMapZoom(17.0);
        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(
                R.id.action_nav_mylandmarks_to_nav_map, args);
    }

    @Override
    public void editClicked(CreateRouteRequestV1.LandmarkData dataBean) {
        // Logs the incoming direction value before it is overwritten with 0 further down.
        Log.e("TAG", "editClicked: " + dataBean.getLandmarkDirections());
        // Replacing a null image with "" first lets the length check below run without a null
        // check. For example, "" gives setOldLandmarkImageConfirm(false), while any non-empty path
        // gives true.
        if (dataBean.getLandmarkImage() == null) {
            dataBean.setLandmarkImage("");
        }
        appViewModel.tempSetSelectionLandmarkData(dataBean);

        //setting lat lon
        appViewModel.setLandmarkLat(dataBean.getLandmarkLat());
        appViewModel.setLandmarkLon(dataBean.getLandmarkLng());

        dataBean.setLandmarkDirections(0);
        dataBean.setDirectionName("");
        // The original name, id and serial number are copied into the view model before navigating
        // to the add-landmark screen.
        appViewModel.setOriginalLandmarkName(dataBean.getLandmarkName());
        appViewModel.setFinalId(dataBean.getLandmark_Id());
        appViewModel.setLandmarkSerialNumber(dataBean.getSerial_No());

        appViewModel.setRouteProcessCheck(false);
        if (dataBean.getLandmarkImage().length() == 0) {
            appViewModel.setOldLandmarkImageConfirm(false);
        } else {
            appViewModel.setOldLandmarkImageConfirm(true);
        }

        // The homeless list passes 2 here instead of 0.
        appViewModel.setPagerPosition(0);
        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(
                R.id.action_nav_mylandmarks_to_nav_addlandmark);


    }

    /**
     * Flips between VISIBLE and GONE; a drawer in any other state, such as INVISIBLE, counts as
     * closed and opens.
     */
    @Override
    public void transferClicked(ConstraintLayout transferDrawer) {
        if (transferDrawer.getVisibility() == View.VISIBLE) {
            transferDrawer.setVisibility(View.GONE);
        } else {
            transferDrawer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void toggleClicked(ConstraintLayout buttonDrawer) {
        if (buttonDrawer.getVisibility() == View.VISIBLE) {
            buttonDrawer.setVisibility(View.GONE);
        } else {

            buttonDrawer.setVisibility(View.VISIBLE);

        }


    }

    /**
     * The confirmation path is taken only when the field's default text color is exactly
     * Color.BLACK. Any other color shows an error dialog and sends nothing. The email is read
     * again when confirm is tapped, not when the dialog is built.
     */
    @Override
    public void transferSend(EditText transferSend, Integer id) {
        if (transferSend.getTextColors().getDefaultColor() == Color.BLACK) {
            SweetAlertDialog warning =
                    DialogUtils.showWarning(getContext(),
                            getString(R.string.lm_message1),
                            getString(R.string.mdf_message29)
                                    + transferSend.getText().toString() + ".");
            warning.setCancelText(getString(R.string.lm_message3));
            warning.setConfirmText(getString(R.string.mdf_message3));
            warning.setConfirmClickListener(sweetAlertDialog -> {
                sweetAlertDialog.dismissWithAnimation();
                transferLandmark(transferSend.getText().toString(), id);
            });
            warning.show();
            // The restyle runs after show(), once the dialog has built its views. The empty catch
            // leaves the default button look if the lookup or drawable load throws, instead of
            // crashing.
            try {
                Button btn = warning.findViewById(R.id.confirm_button);
                btn.setBackground(btn.getResources().getDrawable(R.drawable.bg_landmark_btn));
                Button btn2 = warning.findViewById(R.id.cancel_button);
                btn2.setBackground(btn2.getResources().getDrawable(R.drawable.bg_neg_btn));
            } catch (Exception e) {
            }

        } else {
            SweetAlertDialog warningDialog = DialogUtils.showErrorWithButton2(getContext(),
                    getString(R.string.mdf_message5),
                    getString(R.string.mdf_message6));
            warningDialog.setConfirmText(getString(R.string.cr_message6));
            warningDialog.show();
            try {
                Button btn = warningDialog.findViewById(R.id.confirm_button);
                btn.setBackground(btn.getResources().getDrawable(R.drawable.bg_neg_btn));
            } catch (Exception e) {
            }
        }
    }


    /**
     * Orientation is locked before the request so a rotation cannot recreate the activity while
     * the progress dialog is up. Each callback path restores SCREEN_ORIENTATION_USER through the
     * captured activity, even after the fragment has been detached.
     */
    private void transferLandmark(String email, Integer id) {
        TransferRouteRequest transferRouteRequest = new TransferRouteRequest();
        transferRouteRequest.setEmail(email);
        transferRouteRequest.setObjectId(id);
        final Activity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        progress = DialogUtils.showProgress(getActivity(), getString(R.string.cr_message12b));
        progress.show();

        Call<CommonResponse> call = ApiClient.apiInterface().transferLandmarkData(transferRouteRequest,
                userDetailsModel.getAccessToken());
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                // getActivity and getString need an attached fragment, so all UI work is skipped
                // if the user left before the reply arrived.
                if (isAdded()) {
                    progress.dismissWithAnimation();

                    // Success needs HTTP 200 and body status 1. Within that, a message equal to
                    // "Email not found" gives only a warning and refreshes nothing. Any other code
                    // or status gives the error toast.
                    if (response.code() == 200 && response.body().getStatus() == 1) {
                        if (response.body().getMessage().equals("Email not found")) {
                            ToastUtils.showWarningToast(getActivity(), getString(R.string.mdf_message26));
                        } else {
                            ToastUtils.showInfoToast(getActivity(), getString(R.string.mdf_message27));
                            // These flags, together with navigating back to nav_mylandmarks, make
                            // the lists reload without the transferred landmark.
                            appViewModel.setUpdateMyLandmarks(true);
                            appViewModel.setUpdateMyLocations(true);
                            Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(
                                    R.id.nav_mylandmarks);
                        }
                    } else {
                        ToastUtils.showErrorToast(getActivity(), getString(R.string.mdf_message28));
                    }
                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // A network failure gets the same error toast as a rejected response.
                if (isAdded()) {
                    progress.dismissWithAnimation();
                    ToastUtils.showErrorToast(getActivity(), getString(R.string.mdf_message28));
                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        });
    }
}
