/*
 * Shows the user's published events in a list taken from the shared AppViewModel and handles each
 * row action that EventAdapter reports back through its click listener. onCreateView wires up the
 * list, turns the stored login JSON from default shared preferences into userDetailsModel, and
 * fills the adapter. The access token from that model is later sent with the delete and transfer
 * requests. Share and QR actions build a link from the event name and hand it to the system
 * chooser; the QR path first saves the code image to the media store. Editing copies the selected
 * event into the view model before opening the creation stepper, while delete and transfer run
 * Retrofit calls that, on success, set refresh flags and navigate to nav_myevents.
 */
package com.ixrotia.waterfall.childfragments.my_events;

import android.app.Activity;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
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

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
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
import com.ixrotia.waterfall.adapter.EventAdapter;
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
import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Random;

import org.osmdroid.util.GeoPoint;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Row callbacks from EventAdapter land here. The state they touch is either this fragment's fields
 * or the activity-scoped AppViewModel, so the map and stepper screens read what these methods
 * write.
 */
public class PublishedEventFragment extends Fragment implements EventAdapter.onClickListener {

    TextView nodata;
    RecyclerView recyclerView;
    /**
     * Replaced by the view model's list when that list is non-empty; otherwise it stays the empty
     * list made in onCreateView.
     */
    ArrayList<SavedLocationResponse.DataBean> publishedLocationResponseList;
    AppViewModel appViewModel;
    /**
     * Progress dialog shared by deleteRoute and transferLocation; each request replaces it and
     * that request's callback dismisses it.
     */
    SweetAlertDialog progress;
    EventAdapter eventAdapter;
    /**
     * Static, so every instance shares one preferences handle; it is reassigned on each
     * onCreateView.
     */
    private static SharedPreferences prefs;
    private static Gson gson = new Gson();
    /**
     * Parsed from the "user_login_data" preference; its access token goes with every delete and
     * transfer request.
     */
    private UserDetailsModel userDetailsModel;
    private String prefString;
    /**
     * Set by qrClicked to the last QR bitmap and its encoder.
     */
    Bitmap bitmap;
    QRGEncoder qrgEncoder;

    public static PublishedEventFragment newInstance() {

        // The arguments bundle is empty and nothing in this class reads from it.
        Bundle args = new Bundle();

        PublishedEventFragment fragment = new PublishedEventFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_locations_list, container, false);

        nodata = view.findViewById(R.id.nodata);
        recyclerView = view.findViewById(R.id.recyclerView);
        publishedLocationResponseList = new ArrayList<>();
        // Scoped to the activity, so the published list and the edit state are shared with other
        // fragments of that activity.
        appViewModel = new ViewModelProvider(getActivity()).get(AppViewModel.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The fragment itself is the adapter's click listener and receives every row action
        // handled below.
        eventAdapter = new EventAdapter(this);


        // Login data is stored as JSON text, and Gson turns it back into the user model.
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        prefString = prefs.getString("user_login_data", null);
        userDetailsModel = gson.fromJson(prefString, UserDetailsModel.class);

        // Runs before the view is returned, so either the list or the empty message is set on
        // first display.
        fetchPublishedRoute();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Uses only the list the view model already holds and makes no network request. A null or
     * empty list hides the RecyclerView and shows the nodata text, and in that case the adapter is
     * not attached.
     */
    public void fetchPublishedRoute() {
        if (appViewModel.getPublishedEvents() != null && appViewModel.getPublishedEvents().size() > 0) {
            publishedLocationResponseList = appViewModel.getPublishedEvents();
            nodata.setVisibility(View.GONE);
            eventAdapter.setData(publishedLocationResponseList);
            recyclerView.setAdapter(eventAdapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("QueryPermissionsNeeded")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void shareClicked(SavedLocationResponse.DataBean data) {
        // Shows a random motivation toast before opening the chooser, the same way qrClicked does.
        sendMessage();
        // Uri.encode escapes spaces and reserved characters in the name so that it fits in the
        // query string.
        String shareBody = " https://share.example/?name=" + Uri.encode(data.getName());
        android.content.Intent sharingIntent = new android.content.Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String ShareSub = getString(R.string.mdf_message23);
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, ShareSub);
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        // createChooser lets the user pick any app that accepts plain text.
        startActivity(android.content.Intent.createChooser(sharingIntent, getString(R.string.mdf_message24)));
    }

    @SuppressLint("QueryPermissionsNeeded")
    @Override
    public void qrClicked(SavedLocationResponse.DataBean data) {
        sendMessage();
        String shareBody = " https://share.example/?name=" + Uri.encode(data.getName());
        // Encodes the same link text as shareClicked into a QR bitmap, passing 2000 as the
        // dimension argument.
        qrgEncoder = new QRGEncoder(shareBody, null, "TEXT_TYPE", 2000);
        try {
            bitmap = qrgEncoder.getBitmap();
            // getImageUri returns an empty string when saving fails, and that empty string selects
            // the error toast below.
            String path = getImageUri(getContext(), bitmap);
            if (path.length() > 0) {
                Uri uriImage = Uri.parse(path);
                Intent imageShareIntent = new Intent(Intent.ACTION_SEND);
                imageShareIntent.setType("image/png");
                // Grants the receiving app read access to the saved image's content URI.
                imageShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                imageShareIntent.putExtra(Intent.EXTRA_STREAM, uriImage);

                startActivity(Intent.createChooser(imageShareIntent, getString(R.string.mdf_message14)));
            } else {
                ToastUtils.showErrorToast(getContext(), getString(R.string.loc_message16));
            }

        } catch (Exception e) {
            // Any exception from encoding, saving or starting the chooser is only logged, so the
            // user sees no message.
            Log.e("TAG", "qrClicked: ", e);
        }

    }

    /**
     * Picks a string resource named "pm" plus a number and shows it as a toast. nextFloat lies in
     * [0, 1), so f lies in [0, 100) and Math.round gives 0 to 100. For example, 42.6 rounds to 43
     * and the name becomes "pm43".
     */
    public void sendMessage() {
        Random generator = new Random();
        float f = generator.nextFloat() * 100;
        Integer n = Math.round(f);
        String name = "pm" + String.valueOf(n);

        // getIdentifier resolves the name at run time in this app's package, so a string resource
        // with that name is needed for each number in the 0 to 100 range.
        int DrawableResourceId = this.getResources().getIdentifier(name, "string", getActivity().getPackageName());
        String motivatingMsg = getString(DrawableResourceId);
        ToastUtils.showMotivationToast(getContext(), motivatingMsg);
    }

    /**
     * Saves the bitmap to shared storage and returns its URI as a string, or an empty string if
     * any step throws.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public String getImageUri(Context inContext, Bitmap inImage) {
        String path;
        try {
            // From API 29 the image is added through a MediaStore insert under the Pictures
            // relative path and written as JPEG at quality 50. Older versions use the one-step
            // insertImage helper instead.
            if (Build.VERSION.SDK_INT >= 29) {
                ContentValues values = new ContentValues();
                // The millisecond timestamp keeps display names distinct between saves.
                values.put(MediaStore.Images.Media.DISPLAY_NAME, "qr_image_" + System.currentTimeMillis() + ".jpg");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);


                Uri uri = inContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                OutputStream imageOutStream = inContext.getContentResolver().openOutputStream(uri);

                path = String.valueOf(uri);

                inImage.compress(Bitmap.CompressFormat.JPEG, 50, imageOutStream);

                // Closing the stream completes the write into the inserted media entry.
                imageOutStream.close();
            } else {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();

                path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "qr_image_" + System.currentTimeMillis(), null);

                bytes.close();
            }
        } catch (Exception e) {
            // Callers check for this empty string instead of catching an exception.
            path = "";
        }

        return path;
    }

    @Override
    public void viewClicked(SavedLocationResponse.DataBean data) {

        // Stores the event as the current route request and opens the map with the "viewroute" key
        // at zoom 17; the map screen reads the route from the view model.
        appViewModel.setCreateRouteRequestV1(data);
        Bundle bundle = new Bundle();
        bundle.putString("mapViewKey", "viewroute");
        appViewModel.setMapZoom(17.0);
        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_myevents_to_nav_map, bundle);
    }

    /**
     * Loads the chosen event into AppViewModel so that the add-location stepper opens prefilled,
     * then navigates there. Image-tracker entries hold a name where no image exists and an empty
     * string where one does, alongside flags that confirm old images are kept. Every new-image
     * check on the event and its landmarks is reset to false.
     */
    @Override
    public void editClicked(SavedLocationResponse.DataBean data) {

        // An empty location-image URI puts the event name into the tracker. Otherwise the tracker
        // slot is empty and the existing image is confirmed.
        if (data.getLocationUri().length() == 0) {
            appViewModel.firstSetImageTrackerLM(data.getName());
        } else {

            appViewModel.firstSetImageTrackerLM("");
            appViewModel.setOldLocationImageConfirm(true);
        }
        data.setNewLocationImageCheck(false);

        // The ad-image confirm flag is set only when an ad image is present; this method does not
        // clear it.
        if (data.getAdImage() != null && data.getAdImage().length() > 0) {
            appViewModel.setOldAdImageConfirm(true);
        }
        data.setNewAdImageCheck(false);

        ArrayList<GeoPoint> totalGeoList = new ArrayList<>();
        // A first entry whose name is null is removed through getLandmarkData().
        if (!data.locationLandmarks.isEmpty() && data.locationLandmarks.get(0).getLandmarkName() == null) {
            data.getLandmarkData().remove(0);
        }
        // Each landmark adds one geo point, one tracker entry and one old-image flag, in landmark
        // order.
        if (data.locationLandmarks.size() > 0) {
            for (int i = 0; i < data.locationLandmarks.size(); i++) {
                totalGeoList.add(new GeoPoint(data.locationLandmarks.get(i).getLandmarkLat(), data.locationLandmarks.get(i).getLandmarkLng()));

                if (data.locationLandmarks.get(i).getLandmarkImage().length() == 0) {
                    appViewModel.addItemImageTrackerLM(data.locationLandmarks.get(i).getLandmarkName());
                    data.locationLandmarks.get(i).setLandmarkImage("");
                    appViewModel.addOldLandmarkImageList(false);
                } else {
                    appViewModel.addItemImageTrackerLM("");
                    appViewModel.addOldLandmarkImageList(true);
                }
                data.locationLandmarks.get(i).setNewLandmarkImageCheck(false);
            }
            // The geo list is stored only when there is at least one landmark; with none, this
            // method does not call setTotalGeoList.
            appViewModel.setTotalGeoList(totalGeoList);
        }
        appViewModel.setCreateRouteRequestV1(data);
        appViewModel.setName(data.getName());
        appViewModel.setOriginalLocationName(data.getName());
        appViewModel.setLat(data.getLat());
        appViewModel.setLon(data.getLon());
        appViewModel.setStartLat(data.getStartLat());
        appViewModel.setStartLon(data.getStartLon());
        appViewModel.setRouteId(data.getRouteId());

        // A null WhatsApp link becomes an empty string, so the stepper receives a non-null value.
        if(appViewModel.getCreateRouteRequestV1().getWhatsappLink()==null)
            appViewModel.getCreateRouteRequestV1().setWhatsappLink("");
        appViewModel.setOldName(data.getName());

        // A start time above zero marks the event as timed. For zero or less, the time and date
        // fields are not set here.
        if (data.getStartTime() > 0) {
            appViewModel.setIsEvent(true);
            appViewModel.setStartTime(data.getStartTime());
            appViewModel.setEndTime(data.getEndTime());

            String sstartTime = getDateString(data.getStartTime());
            String sendTime = getDateString(data.getEndTime());
            String vstartTime = getDateString2(data.getStartTime());
            String vendTime = getDateString2(data.getEndTime());
            // getDateString2 yields "dd/MM/yyyy HH:mm:ss", so characters 11 to 12 are the hour and
            // 14 to 15 the minutes. For a time part of "14:05:30" this gives hour 14 and minutes
            // 5.
            Integer startHour = Integer.parseInt(vstartTime.substring(11, 13));
            Integer startMinutes = Integer.parseInt(vstartTime.substring(14, 16));
            Integer endHour = Integer.parseInt(vendTime.substring(11, 13));
            Integer endMinutes = Integer.parseInt(vendTime.substring(14, 16));
            // Converts the 24-hour start time to 12-hour text and pads minutes below 10 with a
            // zero. Hour 0 becomes 12 AM, 12 stays 12 PM, 13 to 23 lose 12 and get PM, 10 and 11
            // stay AM, and 1 to 9 get a leading zero. For example, 14:05 becomes "2:05 PM" and
            // 7:45 becomes "07:45 AM".
            if (startHour == 0) {
                if (startMinutes > 9)
                    appViewModel.setViewTimeStart(12 + ":" + startMinutes + " AM");
                else
                    appViewModel.setViewTimeStart(12 + ":0" + startMinutes + " AM");
            } else if (startHour == 12) {
                if (startMinutes > 9)
                    appViewModel.setViewTimeStart(String.valueOf(startHour) + ":" + String.valueOf(startMinutes) + " PM");
                else
                    appViewModel.setViewTimeStart(String.valueOf(startHour) + ":0" + String.valueOf(startMinutes) + " PM");
            } else if (startHour > 12) {
                if (startMinutes > 9)
                    appViewModel.setViewTimeStart(String.valueOf(startHour - 12) + ":" + String.valueOf(startMinutes) + " PM");
                else
                    appViewModel.setViewTimeStart(String.valueOf(startHour - 12) + ":0" + String.valueOf(startMinutes) + " PM");
            } else if (startHour < 13 && startHour > 9) {
                if (startMinutes > 9)
                    appViewModel.setViewTimeStart(String.valueOf(startHour) + ":" + String.valueOf(startMinutes) + " AM");
                else
                    appViewModel.setViewTimeStart(String.valueOf(startHour) + ":0" + String.valueOf(startMinutes) + " AM");
            } else {
                if (startMinutes > 9)
                    appViewModel.setViewTimeStart("0" + String.valueOf(startHour) + ":" + String.valueOf(startMinutes) + " AM");
                else
                    appViewModel.setViewTimeStart("0" + String.valueOf(startHour) + ":0" + String.valueOf(startMinutes) + " AM");
            }

            // Same conversion for the end time; for example, 0:30 becomes "12:30 AM" and 12:07
            // becomes "12:07 PM".
            if (endHour == 0) {
                if (endMinutes > 9)
                    appViewModel.setViewTimeEnd(12 + ":" + endMinutes + " AM");
                else
                    appViewModel.setViewTimeEnd(12 + ":0" + endMinutes + " AM");
            } else if (endHour == 12) {
                if (endMinutes > 9)
                    appViewModel.setViewTimeEnd(String.valueOf(endHour) + ":" + String.valueOf(endMinutes) + " PM");
                else
                    appViewModel.setViewTimeEnd(String.valueOf(endHour) + ":0" + String.valueOf(endMinutes) + " PM");
            } else if (endHour > 12) {
                if (endMinutes > 9)
                    appViewModel.setViewTimeEnd(String.valueOf(endHour - 12) + ":" + String.valueOf(endMinutes) + " PM");
                else
                    appViewModel.setViewTimeEnd(String.valueOf(endHour - 12) + ":0" + String.valueOf(endMinutes) + " PM");
            } else if (endHour < 13 && endHour > 9) {
                if (endMinutes > 9)
                    appViewModel.setViewTimeEnd(String.valueOf(endHour) + ":" + String.valueOf(endMinutes) + " AM");
                else
                    appViewModel.setViewTimeEnd(String.valueOf(endHour) + ":0" + String.valueOf(endMinutes) + " AM");
            } else {
                if (endMinutes > 9)
                    appViewModel.setViewTimeEnd("0" + String.valueOf(endHour) + ":" + String.valueOf(endMinutes) + " AM");
                else
                    appViewModel.setViewTimeEnd("0" + String.valueOf(endHour) + ":0" + String.valueOf(endMinutes) + " AM");
            }

            // getDateString yields "yyyy/MM/dd HH:mm:ss". The first ten characters are the date,
            // which gets a trailing space. Characters 11 to 18 are the time.
            appViewModel.setSStartDate(sstartTime.substring(0, 10) + " ");
            appViewModel.setSEndDate(sendTime.substring(0, 10) + " ");
            // The view dates keep the day-first order of getDateString2, while the S dates above
            // are year-first.
            appViewModel.setViewDateStart(vstartTime.substring(0, 10));
            appViewModel.setViewDateEnd(vendTime.substring(0, 10));
            appViewModel.setSStartTime(sstartTime.substring(11, 19));
            appViewModel.setSEndTime(sendTime.substring(11, 19));
        }

        // Navigation happens for both timed and untimed events.
        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_myevents_to_nav_addlocationsstepper);

    }

    /**
     * Formats epoch milliseconds with the device's default time zone as year-first text. The
     * fixed-width pattern is what editClicked's substring offsets rely on.
     */
    private String getDateString(long timeStamp) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Timestamp ts = new Timestamp(timeStamp);
        Date date = new Date(ts.getTime());
        String time = formatter.format(date);
        return time;
    }

    /**
     * Same as getDateString but day-first; editClicked uses it for the displayed dates and for
     * reading the hour and minutes.
     */
    private String getDateString2(long timeStamp) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Timestamp ts = new Timestamp(timeStamp);
        Date date = new Date(ts.getTime());
        String time = formatter.format(date);
        return time;
    }

    @Override
    public void transferClicked(ConstraintLayout button_drawer) {
        // The given drawer's own visibility decides whether this call shows or hides it.
        // toggleClicked works the same way.
        if (button_drawer.getVisibility() == View.VISIBLE) {
            button_drawer.setVisibility(View.GONE);
        } else {
            button_drawer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void deleteClicked(SavedLocationResponse.DataBean data) {
        // Asks for confirmation first; only the confirm listener calls deleteRoute.
        SweetAlertDialog warning = DialogUtils.showWarning(getContext(), getString(R.string.lm_message1), getString(R.string.mdf_message22));
        warning.setCancelText("Cancel");
        warning.setConfirmText("Remove");
        warning.setConfirmClickListener(sweetAlertDialog -> {
            sweetAlertDialog.dismissWithAnimation();
            deleteRoute(data);
        });
        warning.show();
        // Button styling runs after show() so that the dialog's views exist. Any lookup failure is
        // ignored and the dialog keeps its default button look.
        try {
            Button btn = (Button) warning.findViewById(cn.pedant.SweetAlert.R.id.confirm_button);
            btn.setBackground(btn.getResources().getDrawable(R.drawable.bg_landmark_btn));

            Button btc = (Button) warning.findViewById(cn.pedant.SweetAlert.R.id.cancel_button);
            btc.setBackground(btc.getResources().getDrawable(R.drawable.bg_neg_btn));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void toggleClicked(ConstraintLayout button_drawer) {
        if (button_drawer.getVisibility() == View.VISIBLE) {
            button_drawer.setVisibility(View.GONE);
        } else {
            button_drawer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void transferSend(EditText transferSend, Integer objectId) {
        // Only proceeds when the entered text is shown in black
        if (transferSend.getTextColors().getDefaultColor() == -16777216) {
            SweetAlertDialog warning = DialogUtils.showWarning(getContext(), getString(R.string.lm_message1), getString(R.string.mdf_message21) + transferSend.getText().toString() + ".");
            warning.setCancelText(getString(R.string.lm_message3));
            warning.setConfirmText(getString(R.string.mdf_message3));
            warning.setConfirmClickListener(sweetAlertDialog -> {
                sweetAlertDialog.dismissWithAnimation();
                // The field's text is sent as the recipient email together with the row's
                // objectId.
                transferLocation(transferSend.getText().toString(), objectId);
            });
            warning.show();
            try {
                Button btn = (Button) warning.findViewById(cn.pedant.SweetAlert.R.id.confirm_button);
                btn.setBackground(btn.getResources().getDrawable(R.drawable.bg_landmark_btn));

                Button btc = (Button) warning.findViewById(cn.pedant.SweetAlert.R.id.cancel_button);
                btc.setBackground(btc.getResources().getDrawable(R.drawable.bg_neg_btn));
            } catch (Exception ignored) {
            }
        } else {
            // This dialog has only a confirm button with no listener attached, so no request is
            // made.
            SweetAlertDialog warning = DialogUtils.showErrorWithButton2(getContext(), getString(R.string.mdf_message5), getString(R.string.mdf_message6));
            warning.setConfirmText(getString(R.string.cr_message6));
            warning.show();
            try {
                Button btn = (Button) warning.findViewById(cn.pedant.SweetAlert.R.id.confirm_button);
                btn.setBackground(btn.getResources().getDrawable(R.drawable.bg_neg_btn));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Deletes the route on the server by its id, using the user's access token. The screen
     * orientation is locked while the call runs and given back to user control in both callbacks,
     * through the activity captured before the call.
     */
    private void deleteRoute(SavedLocationResponse.DataBean data) {
        final Activity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        progress = DialogUtils.showProgress(getActivity(), getString(R.string.cr_message12));
        progress.show();
        Call<CommonResponse> call = ApiClient.apiInterface().deleteNavigationData(data.getRouteId(), userDetailsModel.getAccessToken());
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(@NonNull Call<CommonResponse> call, @NonNull Response<CommonResponse> response) {
                // UI work runs only while the fragment is still attached, because getString and
                // getActivity need a host. The orientation reset below runs either way.
                if (isAdded()) {
                    progress.dismissWithAnimation();
                    // HTTP 200 with status 1 is success, which sets both update flags and
                    // navigates to nav_myevents. A 200 with any other status shows a warning, and
                    // any other code shows an error toast.
                    if (response.code() == 200) {
                        if (response.body().getStatus() == 1) {
                            ToastUtils.showInfoToast(getActivity(), getString(R.string.mdf_message19));
                            appViewModel.setUpdateMyLandmarks(true);
                            appViewModel.setUpdateMyLocations(true);
                            Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.nav_myevents);
                        } else {
                            ToastUtils.showWarningToast(getActivity(), getString(R.string.mdf_message18));
                        }
                    } else {
                        ToastUtils.showErrorToast(getActivity(), getString(R.string.mdf_message20));
                    }
                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }

            @Override
            public void onFailure(@NonNull Call<CommonResponse> call, @NonNull Throwable t) {
                if (isAdded()) {
                    progress.dismissWithAnimation();
                    ToastUtils.showErrorToast(getActivity(), getString(R.string.mdf_message20));
                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        });
    }

    /**
     * Sends a transfer of objectId to the given email. It uses the same orientation lock, progress
     * dialog and callback checks as deleteRoute and differs only in the request body and the
     * messages shown.
     */
    private void transferLocation(String email, Integer objectId) {
        final Activity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        TransferRouteRequest transferRouteRequest = new TransferRouteRequest();
        transferRouteRequest.setEmail(email);
        transferRouteRequest.setObjectId(objectId);
        progress = DialogUtils.showProgress(getActivity(), getString(R.string.cr_message12));
        progress.show();
        Call<CommonResponse> call = ApiClient.apiInterface().transferLocationData(transferRouteRequest, userDetailsModel.getAccessToken());
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(@NonNull Call<CommonResponse> call, @NonNull Response<CommonResponse> response) {
                if (isAdded()) {
                    progress.dismissWithAnimation();
                    if (response.code() == 200) {
                        if (response.body().getStatus() == 1) {
                            ToastUtils.showInfoToast(getActivity(), getString(R.string.mdf_message11));
                            appViewModel.setUpdateMyLandmarks(true);
                            appViewModel.setUpdateMyLocations(true);
                            Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.nav_myevents);
                        } else {
                            ToastUtils.showWarningToast(getActivity(), getString(R.string.mdf_message10));
                        }
                    } else {
                        ToastUtils.showErrorToast(getActivity(), getString(R.string.mdf_message17));
                    }
                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }

            @Override
            public void onFailure(@NonNull Call<CommonResponse> call, @NonNull Throwable t) {
                if (isAdded()) {
                    progress.dismissWithAnimation();
                    ToastUtils.showErrorToast(getActivity(), getString(R.string.mdf_message17));
                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        });
    }

}
