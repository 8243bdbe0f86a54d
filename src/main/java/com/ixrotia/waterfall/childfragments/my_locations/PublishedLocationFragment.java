/*
 * Lists the user's published locations from the activity-scoped AppViewModel and answers the row
 * actions that LocationAdapter reports back through its click interface. View, edit, share, QR and
 * drawer toggles act locally: they fill the shared view model, open share sheets or show and hide
 * row drawers, and view and edit then navigate elsewhere. Delete and transfer first ask for
 * confirmation in a SweetAlertDialog, then call the API with the access token read from
 * preferences in onCreateView. While either request runs, the screen orientation is locked and a
 * progress dialog shows. On success the view model's refresh flags are set and the list
 * destination is opened again.
 */
package com.ixrotia.waterfall.childfragments.my_locations;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidmads.library.qrgenearator.QRGEncoder;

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
import com.ixrotia.waterfall.adapter.LocationAdapter;
import com.ixrotia.waterfall.model.request.TransferRouteRequest;
import com.ixrotia.waterfall.model.response.CommonResponse;
import com.ixrotia.waterfall.model.response.SavedLocationResponse;
import com.ixrotia.waterfall.model.response.UserDetailsModel;
import com.ixrotia.waterfall.model.viewmodels.AppViewModel;
import com.ixrotia.waterfall.network.ApiClient;
import com.ixrotia.waterfall.utils.DialogUtils;
import com.ixrotia.waterfall.utils.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Random;

import org.osmdroid.util.GeoPoint;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublishedLocationFragment extends Fragment implements LocationAdapter.onClickListener {

    AppViewModel appViewModel;

    /**
     * Holds whatever the view model returned in fetchPublishedRoute; it is not loaded from the
     * network here.
     */
    ArrayList<SavedLocationResponse.DataBean> publishedLocationResponseList;

    LocationAdapter locationAdapter;

    TextView nodata;


    /**
     * One progress dialog field serves both deleteRoute and transferLocation, so the most recent
     * request's dialog is the one the callbacks dismiss.
     */
    SweetAlertDialog progress;

    RecyclerView recyclerView;
    /**
     * Static fields, so every instance of this fragment shares the same preferences handle and
     * Gson instance.
     */
    private static SharedPreferences prefs;
    private static Gson gson = new Gson();
    private String prefString;
    private UserDetailsModel userDetailsModel;

    QRGEncoder qrgEncoder;
    Bitmap bitmap;

    public static PublishedLocationFragment newInstance() {
        Bundle args = new Bundle();
        PublishedLocationFragment fragment = new PublishedLocationFragment();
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
        View view = inflater.inflate(R.layout.fragment_my_locations_list, container, false);

        nodata = view.findViewById(R.id.nodata);

        recyclerView = view.findViewById(R.id.recyclerView);
        publishedLocationResponseList = new ArrayList<>();
        // Scoped to the activity rather than the fragment, so the locations list and the edit
        // state set in editClicked stay visible to the other destinations this fragment navigates
        // to.
        appViewModel = new ViewModelProvider(getActivity()).get(AppViewModel.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));


        locationAdapter = new LocationAdapter(this);


        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        // The stored login JSON is parsed into UserDetailsModel, whose access token deleteRoute
        // and transferLocation send with each request.
        prefString = prefs.getString("user_login_data", null);
        userDetailsModel = gson.fromJson(prefString, UserDetailsModel.class);


        // Runs on every view creation, so returning to this destination re-reads the view model's
        // current list.
        fetchPublishedRoute();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    public void fetchPublishedRoute() {

        // The adapter is only attached when there is at least one item; a null or empty list hides
        // the RecyclerView and shows the no-data text instead.
        if ((appViewModel.getPublishedLocations() != null) && appViewModel.getPublishedLocations().size() > 0) {
            publishedLocationResponseList = appViewModel.getPublishedLocations();
            nodata.setVisibility(View.GONE);
            locationAdapter.setData(publishedLocationResponseList);
            recyclerView.setAdapter(locationAdapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void shareClicked(SavedLocationResponse.DataBean dataBean) {
        // A random motivation toast is shown before the share sheet opens.
        sendMessage();

        String oldName = dataBean.getName();
        // The name is percent-encoded for the query string, so "Falls A" becomes "Falls%20A".
        String name = Uri.encode(oldName);
        String newLink = " https://app.share.example/?name=" + name;

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String ShareSub = getString(R.string.mdf_message13);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, ShareSub);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, newLink);
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.mdf_message14)));
    }

    @Override
    public void qrClicked(SavedLocationResponse.DataBean dataBean) {
        sendMessage();

        String oldName = dataBean.getName();
        String name = Uri.encode(oldName);
        String newLink = "https://app.share.example/?name=" + name;
        // Encodes the same share link as shareClicked into a QR bitmap; the last argument is the
        // bitmap's dimension.
        qrgEncoder = new QRGEncoder(newLink, null, "TEXT_TYPE", 2000);

        try {
            bitmap = qrgEncoder.getBitmap();
            String imgshareUrl = getImageUri(getContext(),bitmap);

            // getImageUri returns "" when saving failed, which is reported with an error toast
            // instead of opening a share sheet.
            if(imgshareUrl.length() > 0)
            {
                Uri imageUri = Uri.parse(imgshareUrl);

                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("image/png");
                // Lets the receiving app read the MediaStore entry that was just created.
                sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sharingIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                startActivity(Intent.createChooser(sharingIntent, getString(R.string.mdf_message14)));
            }
            else
            {
                ToastUtils.showErrorToast(getContext(), getString(R.string.loc_message16));
            }

        } catch (Exception e) {
            Log.e("TAG", "qrClicked: ", e);
        }
    }

    public void sendMessage() {
        Random generator = new Random();

        // nextFloat is in [0, 1), so after scaling and rounding the result is an integer from 0 to
        // 100. For example, 0.437 becomes 43.7, then 44, which looks up the string resource
        // "pm44".
        Float random = generator.nextFloat() * 100;

        int roundold = Math.round(random);
        String num = String.valueOf(roundold);

        int res = getResources().getIdentifier("pm" + num, "string", getActivity().getPackageName());

        String msg = getString(res);
        ToastUtils.showMotivationToast(getContext(), msg);
    }

    /**
     * Saves the bitmap to shared storage and returns its content URI as a string, or "" if any
     * step throws.
     */
    public String getImageUri(Context inContext, Bitmap inImage) {
        String imageurl="";
        try {
            // From API 29 on, a MediaStore row is inserted under Pictures with a timestamped JPEG
            // name, and the bitmap is written through the resolver's output stream at quality 50.
            // Earlier versions use the single insertImage call.
            if (Build.VERSION.SDK_INT  >= 29) {
                ContentValues values = new ContentValues();

                values.put(MediaStore.MediaColumns.DISPLAY_NAME, "qr_image_" + System.currentTimeMillis() + ".jpg");
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

                Uri uri = inContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                OutputStream imageOutStream = inContext.getContentResolver().openOutputStream(uri);

                // The URI string is taken before the bitmap is written; if compress or close then
                // throws, the catch below still returns "".
                imageurl = String.valueOf(uri);

                inImage.compress(Bitmap.CompressFormat.JPEG, 50, imageOutStream);
                imageOutStream.close();
            } else {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();

                imageurl = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "qr_image_"+System.currentTimeMillis(), null);
                bytes.close();
                    }
        }

        catch (Exception e){
            imageurl="";
        }
        return imageurl;
    }

    @Override
    public void viewClicked(SavedLocationResponse.DataBean dataBean) {

        // The tapped item becomes the view model's current route; the "viewroute" key and zoom 17
        // tell the map destination how to show it.
        appViewModel.setCreateRouteRequestV1(dataBean);

        Bundle args = new Bundle();

        args.putString("mapViewKey", "viewroute");
        appViewModel.setMapZoom(17.0);
        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_mylocations_to_nav_map, args);
    }

    @Override
    public void editClicked(SavedLocationResponse.DataBean dataBean) {

        // A location that already has an image URI gets an empty tracker entry and the old-image
        // flag. A location without one gets its name as the tracker entry.
        if (dataBean.getLocationUri() != null && dataBean.getLocationUri().length() != 0) {
            appViewModel.firstSetImageTrackerLM("");
            appViewModel.setOldLocationImageConfirm(true);

        } else {
            appViewModel.firstSetImageTrackerLM(dataBean.getName());
        }

        // The tapped item itself is changed here: the new-image flags start as false, so the
        // stepper begins with nothing newly picked.
        dataBean.setNewLocationImageCheck(false);
        if (dataBean.getAdImage() != null && dataBean.getAdImage().length() > 0) {

            appViewModel.setOldAdImageConfirm(true);

        }
        dataBean.setNewAdImageCheck(false);
        ArrayList<GeoPoint> geoPoints = new ArrayList<>();
        // For each landmark, index i adds exactly one entry to the tracker list and one to the
        // old-image list, keeping both lists aligned with the landmarks. For example, with two
        // landmarks where only the first has an image, this adds "" and true for the first, and
        // the second's name and false for the second. Landmarks without an image have it set to
        // "".
        if (dataBean.locationLandmarks != null && dataBean.locationLandmarks.size() > 0) {
            for (int i = 0; i < dataBean.locationLandmarks.size(); i++) {
                GeoPoint geoPoint = new GeoPoint(dataBean.locationLandmarks.get(i).getLandmarkLat(), dataBean.locationLandmarks.get(i).getLandmarkLng());
                geoPoints.add(geoPoint);
                if (dataBean.locationLandmarks.get(i).getLandmarkImage() != null && dataBean.locationLandmarks.get(i).getLandmarkImage().length() != 0) {
                    appViewModel.addItemImageTrackerLM("");
                    appViewModel.addOldLandmarkImageList(true);
                } else {
                    appViewModel.addItemImageTrackerLM(dataBean.locationLandmarks.get(i).getLandmarkName());
                    dataBean.locationLandmarks.get(i).setLandmarkImage("");
                    appViewModel.addOldLandmarkImageList(false);
                }
                dataBean.locationLandmarks.get(i).setNewLandmarkImageCheck(false);
            }

            // The geo list is only replaced when there is at least one landmark.
            appViewModel.setTotalGeoList(geoPoints);
        }

        appViewModel.setCreateRouteRequestV1(dataBean);
        appViewModel.setName(dataBean.getName());
        appViewModel.setOriginalLocationName(dataBean.getName());
        appViewModel.setLat(dataBean.getLat());
        appViewModel.setLon(dataBean.getLon());
        appViewModel.setStartLat(dataBean.getStartLat());
        appViewModel.setStartLon(dataBean.getStartLon());
        appViewModel.setRouteId(dataBean.getRouteId());
        // Turns a null WhatsApp link on the view model's current request into "", so the stepper
        // reads a string instead of null.
        if (appViewModel.getCreateRouteRequestV1().getWhatsappLink() == null) {
            appViewModel.getCreateRouteRequestV1().setWhatsappLink("");
        }
        appViewModel.setOldName(dataBean.getName());
        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_mylocations_to_nav_addlocationsstepper);
    }

    @Override
    public void transferClicked(ConstraintLayout transferDrawer) {
        // The given row's drawer is shown or hidden by its own visibility.
        if (transferDrawer.getVisibility() == View.VISIBLE) {
            transferDrawer.setVisibility(View.GONE);

        } else {
            transferDrawer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void deleteClicked(SavedLocationResponse.DataBean dataBean) {
        SweetAlertDialog warning = DialogUtils.showWarning(getContext(), getString(R.string.lm_message1), getString(R.string.mdf_message2));
        warning.setCancelText(getString(R.string.lm_message3));
        warning.setConfirmText(getString(R.string.lm_message4));
        // The delete request runs only when the user confirms; cancel just closes the dialog.
        warning.setConfirmClickListener(sweetAlertDialog -> {
            sweetAlertDialog.dismissWithAnimation();
            deleteRoute(dataBean);

        });
        warning.show();
        // The buttons exist only once show() has created the dialog's layout, so they are restyled
        // after it. If a lookup fails, the exception is swallowed and the default styling stays.
        try {

            Button btn = (Button) warning.findViewById(R.id.confirm_button);
            btn.setBackground(btn.getResources().getDrawable(R.drawable.bg_landmark_btn));
            Button btn2 = (Button) warning.findViewById(R.id.cancel_button);
            btn2.setBackground(btn2.getResources().getDrawable(R.drawable.bg_neg_btn));
        } catch (Exception ex) {
        }
    }

    @Override
    public void toggleClicked(ConstraintLayout buttonDrawer) {
        // Same as the transfer drawer, for the button drawer.
        if (buttonDrawer.getVisibility() == View.VISIBLE) {
            buttonDrawer.setVisibility(View.GONE);

        } else {
            buttonDrawer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void transferSend(EditText transferSend, Integer id) {

        // The transfer goes ahead only when the field's default text colour is exactly
        // Color.BLACK. Any other colour shows an error dialog with a single button and sends
        // nothing.
        if (transferSend.getTextColors().getDefaultColor() == Color.BLACK) {
            SweetAlertDialog warning = DialogUtils.showWarning(getContext(), getString(R.string.lm_message1), getString(R.string.mdf_message4) + transferSend.getText().toString() + ".");

            warning.setCancelText(getString(R.string.lm_message3));
            warning.setConfirmText(getString(R.string.mdf_message3));
            warning.setConfirmClickListener(sweetAlertDialog -> {
                sweetAlertDialog.dismissWithAnimation();
                // The address is read again when the user confirms, so an edit made while the
                // dialog is open is what gets sent.
                transferLocation(transferSend.getText().toString(), id);


            });
            warning.show();
            try {

                Button btn = (Button) warning.findViewById(R.id.confirm_button);
                btn.setBackground(btn.getResources().getDrawable(R.drawable.bg_landmark_btn));
                Button btn2 = (Button) warning.findViewById(R.id.cancel_button);
                btn2.setBackground(btn2.getResources().getDrawable(R.drawable.bg_neg_btn));
            } catch (Exception ex) {
            }
        } else {
            SweetAlertDialog warning2 = DialogUtils.showErrorWithButton2(getContext(), getString(R.string.mdf_message5), getString(R.string.mdf_message6));
            warning2.setConfirmText(getString(R.string.cr_message6));
            warning2.show();
            try {

                Button btn = (Button) warning2.findViewById(R.id.confirm_button);
                btn.setBackground(btn.getResources().getDrawable(R.drawable.bg_neg_btn));
            } catch (Exception ex) {
            }

        }
    }

    private void deleteRoute(SavedLocationResponse.DataBean fetchRoute) {
        // The activity is captured up front, so orientation can still be restored in the callbacks
        // if the fragment has been detached by then.
        final Activity activity = getActivity();
        // Locking orientation keeps a rotation from recreating the activity while the progress
        // dialog and request are pending.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        progress = DialogUtils.showProgress(getActivity(), getString(R.string.cr_message12));
        progress.show();

        Call<CommonResponse> call = ApiClient.apiInterface().deleteNavigationData(fetchRoute.getRouteId(), userDetailsModel.getAccessToken());

        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                // isAdded guards the calls to getString, getActivity and navigation, which need an
                // attached fragment. Only the orientation reset below runs regardless.
                if (isAdded()) {
                    progress.dismissWithAnimation();

                    if (response.code() == 200) {

                        // HTTP 200 alone is not success: status 1 in the body is required. Any
                        // other status shows a warning, and any non-200 code shows an error toast.
                        if (response.body().getStatus() == 1) {

                            ToastUtils.showInfoToast(getActivity(), getString(R.string.mdf_message8));
                            // Both refresh flags are set before navigating, so the landmark and
                            // location lists reload without the deleted route.
                            appViewModel.setUpdateMyLandmarks(true);
                            appViewModel.setUpdateMyLocations(true);
                            Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.nav_mylocations);


                        } else {
                            ToastUtils.showWarningToast(getActivity(), getString(R.string.mdf_message7));
                        }
                    } else {

                        progress.dismissWithAnimation();
                        ToastUtils.showErrorToast(getActivity(), getString(R.string.mdf_message9));
                    }
                }
                // Runs on every response path, so the user's orientation setting is restored even
                // when the fragment is gone.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                if (isAdded()) {
                    progress.dismissWithAnimation();
                    ToastUtils.showErrorToast(getActivity(), getString(R.string.mdf_message9));
                }
                // A network failure leaves the list unchanged; only the error toast and the
                // orientation reset happen.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }

        });

    }

    private void transferLocation(String email, Integer id) {
        // The request pairs the recipient's email with the location's object id, and the access
        // token goes alongside it.
        TransferRouteRequest transferRouteRequest = new TransferRouteRequest();
        transferRouteRequest.setEmail(email);
        transferRouteRequest.setObjectId(id);

        final Activity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        progress = DialogUtils.showProgress(getActivity(), getString(R.string.cr_message12b));
        progress.show();
        Call<CommonResponse> call = ApiClient.apiInterface().transferLocationData(transferRouteRequest, userDetailsModel.getAccessToken());

        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (isAdded()) {
                    progress.dismissWithAnimation();

                    if (response.code() == 200) {

                        // As with delete, status 1 in a 200 response is the only success path; it
                        // sets the refresh flags and reopens the list destination.
                        if (response.body().getStatus() == 1) {

                            ToastUtils.showInfoToast(getActivity(), getString(R.string.mdf_message11));
                            appViewModel.setUpdateMyLandmarks(true);
                            appViewModel.setUpdateMyLocations(true);
                            Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.nav_mylocations);

                        } else {
                            ToastUtils.showWarningToast(getActivity(), getString(R.string.mdf_message10));
                        }
                    } else {
                        ToastUtils.showErrorToast(getActivity(), getString(R.string.mdf_message12));
                    }
                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                if (isAdded()) {
                    progress.dismissWithAnimation();
                    ToastUtils.showErrorToast(getActivity(), getString(R.string.mdf_message12));
                }
                // Restored whether or not the fragment is still attached, matching deleteRoute.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }

        });

    }
}
