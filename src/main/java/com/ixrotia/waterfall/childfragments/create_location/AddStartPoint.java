/*
 * A stepper page that collects a route's name plus the start point's name, description and map
 * coordinates. It then asks the server for landmarks in a box around the start point and the
 * location point. onResume fills the fields from the activity-scoped AppViewModel, and onPause,
 * back and next write the typed text back to it. The start coordinates are picked on a separate
 * map screen and read back through the same view model. On next, the page validates the form, may
 * write a draft file, shows a progress dialog and fetches the landmarks. Only then does it
 * advance; the screen orientation is locked while the request runs.
 */
package com.ixrotia.waterfall.childfragments.create_location;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.OnBalloonClickListener;
import com.skydoves.balloon.OnBalloonDismissListener;
import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;
import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.model.request.CreateRouteRequestV1;
import com.ixrotia.waterfall.model.request.LandmarksWithinBoundsRequest;
import com.ixrotia.waterfall.model.response.LandmarkResponse;
import com.ixrotia.waterfall.model.response.UserDetailsModel;
import com.ixrotia.waterfall.model.viewmodels.AppViewModel;
import com.ixrotia.waterfall.model.viewmodels.StepperViewModel;
import com.ixrotia.waterfall.network.ApiClient;
import com.ixrotia.waterfall.utils.ConsoleUtills;
import com.ixrotia.waterfall.utils.DialogUtils;
import com.ixrotia.waterfall.utils.MyBalloonMaker;
import com.ixrotia.waterfall.utils.ToastUtils;
import com.ixrotia.waterfall.utils.ValidatorUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import org.osmdroid.util.GeoPoint;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * As a BlockingStep, the stepper does not move on by itself: it waits until goToNextStep or
 * goToPrevStep is called on the callback this fragment receives.
 */
public class AddStartPoint extends Fragment implements BlockingStep {
    /**
     * Only createRouteRequestV1() uses this object; that method fills it in place and returns this
     * same instance.
     */
    public CreateRouteRequestV1 createRouteRequestV1 = new CreateRouteRequestV1();
    LinearLayout tchLayout;
    /**
     * The request last read from the view model in onResume, used to refill the fields.
     */
    private CreateRouteRequestV1 createRouteRequestV;
    private String prefString;
    private UserDetailsModel userDetailsModel;
    private EditText etRouteName, etName, etAddress, etDesc;
    private RelativeLayout previewRoute;
    /**
     * These static fields are shared by every instance; prefs is reassigned on each onCreateView,
     * and geoPoint is read only by createRouteRequestV1().
     */
    private static SharedPreferences prefs;
    private static GeoPoint geoPoint;
    private static Gson gson = new Gson();
    private MyBalloonMaker myBalloonMaker;
    private AppViewModel appViewModel;
    private ScrollView scrollView;
    private StepperViewModel stepperViewModel;

    public AddStartPoint() {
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.add_start_point, container, false);

        // Touching the background hides the keyboard; the listener returns false, so the touch
        // still reaches the views below.
        tchLayout = view.findViewById(R.id.touch_layout_start_point);
        tchLayout.setOnTouchListener(touchListener);

        etRouteName = view.findViewById(R.id.et_routeName);
        etName = view.findViewById(R.id.et_nameSP);
        etAddress = view.findViewById(R.id.etAddressSP);
        // The address field is not typed into: clicking it opens the map screen to pick the start
        // coordinates.
        etAddress.setOnClickListener(etAddressListener);
        etDesc = view.findViewById(R.id.et_descSP);
        previewRoute = view.findViewById(R.id.previewRouteSP);
        previewRoute.setOnClickListener(previewRouteListener);
        scrollView = view.findViewById(R.id.scrollview_addstartpoint);

        // Both view models are scoped to the activity, so other fragments of the same activity see
        // the same instances and data.
        appViewModel = new ViewModelProvider(getActivity()).get(AppViewModel.class);
        stepperViewModel = new ViewModelProvider(getActivity()).get(StepperViewModel.class);
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        //get json string from preferences
        prefString = prefs.getString("user_login_data", null);
        // The login JSON saved in preferences is parsed here; its access token authorises the
        // landmark request in setChooseLandmarks.
        userDetailsModel = gson.fromJson(prefString, UserDetailsModel.class);

        return view;
    }


    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            hideKeyboard();
            return false;
        }
    };


    private void hideKeyboard() {
        // The decor view's window token is used, so the keyboard closes whichever field currently
        // has focus.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().getBaseContext().INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
    }

    private View.OnClickListener etAddressListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            getLocationAddress();
        }
    };

    private View.OnClickListener previewRouteListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            //below will do all validation for the fields

            String emptyError = getString(R.string.loc_message9);
            // The || short-circuits: if the map pin is missing, ValidatorUtils is not called, so
            // the empty name fields get no error mark yet.
            if (!mapValidate(etAddress, appViewModel) ||
                    !ValidatorUtils.validate(new EditText[]{etName, etRouteName}, emptyError)) {

            } else {
                previewStartPoint();
            }


        }
    };

    @Override
    public void onResume() {
        super.onResume();
        Log.e("TAG", "onResume: already open");
        // Runs on every return to this page, for example after picking a point on the map, so the
        // new coordinates appear in the address field.
        createRouteRequestV = appViewModel.getCreateRouteRequestV1();
        setEditData(createRouteRequestV);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving on pause keeps typed text when the user leaves for the map screen; onResume then
        // reads it back through the view model.
        setStoreData();

    }

    /**
     * Copies only the three text fields; the start coordinates are never written here because they
     * come from the map screen through the view model.
     */
    public void setStoreData() {
        appViewModel.setStartName(etName.getText().toString());
        appViewModel.setStartDescription(etDesc.getText().toString());
        appViewModel.setRouteName(etRouteName.getText().toString());

    }

    public void setEditData(CreateRouteRequestV1 createRouteRequestV1) {
        etRouteName.setText(createRouteRequestV1.getRouteName());
        etName.setText(createRouteRequestV1.getStartName());
        etDesc.setText(createRouteRequestV1.getStartDescriptions());
        // Shows the pair as "( lat , lon )", e.g. "( 12.5 , 77.1 )" for a start point at latitude
        // 12.5 and longitude 77.1.
        etAddress.setText("( " + String.valueOf(createRouteRequestV1.getStartLat()) + " , " + String.valueOf(createRouteRequestV1.getStartLon()) + " )");
    }


    @Override
    public void onNextClicked(final StepperLayout.OnNextClickedCallback callback) {

        String emptyError = getString(R.string.loc_message9);
        if (!mapValidate(etAddress, appViewModel) ||
                !ValidatorUtils.validate(new EditText[]{etName, etRouteName}, emptyError)) {

            // On failed validation, scrolls to the bottom edge of the route name field so the
            // marked field is in view.
            focusOnView(scrollView, etRouteName.getBottom());
        } else {

            setStoreData();

            appViewModel.setImagePickerInt(1);

            // The draft file is written only while the route id is 0; a request with any other id
            // writes no file.
            if (appViewModel.getCreateRouteRequestV1().getRouteId()==0){
                tempSaveData();
            }


            // The move to the next step happens inside the network callbacks of
            // setChooseLandmarks, not here.
            setChooseLandmarks(callback);
        }

    }

    /**
     * A pin counts as missing only when both coordinates are exactly 0. So (0, 5) passes, while a
     * real point at (0, 0) is rejected. Being static, it takes the view model as an argument.
     */
    public static boolean mapValidate(EditText etMapPin, AppViewModel appViewModel) {
        if (appViewModel.getStartLat() == 0 && appViewModel.getStartLon() == 0) {

            etMapPin.setError("Map pin required");

            return false;

        } else {

            return true;
        }
    }

    /**
     * Posting delays the scroll until the view has handled its pending layout, so the target
     * position is measured on the current layout.
     */
    private final void focusOnView(final ScrollView scrollView, final int scrollVal) {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, scrollVal);
            }
        });
    }

    private int getScreenHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getRealMetrics includes the system bars. Used as a scroll target, this height is clamped
        // by the ScrollView to its maximum, so the view ends up scrolled to the bottom.
        getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    @Override
    public void onCompleteClicked(final StepperLayout.OnCompleteClickedCallback callback) {

    }

    @Override
    public void onBackClicked(final StepperLayout.OnBackClickedCallback callback) {
        setStoreData();
        // Records step index 0 in the view model before the stepper goes back.
        appViewModel.setStepInt(0);
        hideKeyboard();
        callback.goToPrevStep();

    }

    @Nullable
    @Override
    public VerificationError verifyStep() {
        // return null if the user can go to the next step, create a new VerificationError instance otherwise


        return null;
    }

    @Override
    public void onSelected() {
        //show the help balloons when the view switch is off and no start name has been entered yet
        if (!appViewModel.getViewSwitch()) {
            // Help balloons show only while the view switch is off and the start name is still
            // empty, so a filled-in form skips the tour.
            if (etName.getText().toString().length() == 0)
                setBallons();
        }
    }

    @Override
    public void onError(@NonNull VerificationError error) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    // To set help section

    private void setBallons() {


        // The help tour is chained. Clicking this first balloon shows two relayed balloons,
        // dismissing the second shows three more, and each balloon is anchored to a field of the
        // form.
        myBalloonMaker = new MyBalloonMaker();

        //start of first balloon
        Balloon balloon = myBalloonMaker.getStartBalloonLayout(getContext(), 200, R.layout.balloon_addloc_startpoint_start, getActivity(), startBalloonClickListener, ArrowOrientation.TOP, 0.05f);

        balloon.showAlignBottom(getActivity().findViewById(R.id.start_title));
    }


    private com.skydoves.balloon.OnBalloonClickListener startBalloonClickListener = new com.skydoves.balloon.OnBalloonClickListener() {
        @Override
        public void onBalloonClick(View view) {
            Balloon balloonFirst = myBalloonMaker.getBalloon(getContext(), getString(R.string.help_addstartpoint2), getActivity(), ArrowOrientation.TOP, 0.1f);
            // The second balloon carries the dismiss listener that starts the last part of the
            // tour.
            Balloon balloonSecond = myBalloonMaker.getBalloonDismiss(getContext(), getString(R.string.help_addstartpoint3), getActivity(), ArrowOrientation.TOP, 0.1f, onBalloonDismissListener);

            balloonFirst.showAlignBottom(getActivity().findViewById(R.id.et_routeName));
            // With relayShowAlignBottom, balloonSecond appears under the start name field once
            // balloonFirst is dismissed.
            balloonFirst.relayShowAlignBottom(balloonSecond, getActivity().findViewById(R.id.et_nameSP));
        }
    };

    private OnBalloonDismissListener onBalloonDismissListener = new OnBalloonDismissListener() {
        @Override
        public void onBalloonDismiss() {
            // Scrolls to the bottom first, so the address, description and preview views are on
            // screen before balloons are anchored above them.
            focusOnView(scrollView, getScreenHeight());

            Balloon balloon1 = myBalloonMaker.getBalloon(getContext(), getString(R.string.help_addstartpoint4), getActivity(), ArrowOrientation.BOTTOM, 0.1f);
            Balloon balloon2 = myBalloonMaker.getBalloon(getContext(), getString(R.string.help_addstartpoint5), getActivity(), ArrowOrientation.BOTTOM, 0.1f);
            Balloon balloon3 = myBalloonMaker.getBalloon(getContext(), getString(R.string.help_addstartpoint6), getActivity(), ArrowOrientation.BOTTOM, 0.5f);

            balloon1.showAlignTop(getActivity().findViewById(R.id.etAddressSP));
            // The relays show the three balloons one after another, each after the previous one is
            // dismissed.
            balloon1.relayShowAlignTop(balloon2, getActivity().findViewById(R.id.et_descSP)).relayShowAlignTop(balloon3, getActivity().findViewById(R.id.previewRouteSP));
        }
    };


    // To pick the start point coordinates on the map
    public void getLocationAddress() {
        //navigate to map fragment
        hideKeyboard();

        Bundle bundle = new Bundle();
        // The map destination is the same for picking and previewing; the value under "mapKey"
        // tells it which of the two to do.
        bundle.putString("mapKey", "addstartpoint");

        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_addlocationsstepper_to_nav_map_router, bundle);

    }

    public void previewStartPoint() {
        // Checks the pin again and saves the text before leaving, so onResume can refill the form
        // on return.
        if (mapValidate(etAddress, appViewModel)) {

            setStoreData();
            hideKeyboard();
            Bundle bundle = new Bundle();
            bundle.putString("mapKey", "previewstartpoint");

            Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_addlocationsstepper_to_nav_map_router, bundle);

        }

    }

    public CreateRouteRequestV1 createRouteRequestV1() {
        // The field object is changed in place, so earlier callers holding this instance see the
        // new values too.
        CreateRouteRequestV1 crv = createRouteRequestV1;
        crv.setRouteName(etRouteName.getText().toString());
        crv.setStartName(etName.getText().toString());
        crv.setStartDescriptions(etDesc.getText().toString());
        // With no geoPoint set, the start coordinates become 0.0, 0.0, which mapValidate treats as
        // a missing pin.
        if (geoPoint != null) {
            crv.setStartLat(geoPoint.getLatitude());
            crv.setStartLon(geoPoint.getLongitude());

        } else {
            crv.setStartLat(0.0);
            crv.setStartLon(0.0);
        }

        ConsoleUtills.print("geo point " +  crv.toString());
        return crv;
    }


    /*
     ***************get landmarks from coordinates(north, south, east, west)**********************
     */
    private void setChooseLandmarks(StepperLayout.OnNextClickedCallback callback) {
        // Orientation stays locked until one of the callbacks below sets it back to
        // SCREEN_ORIENTATION_USER, so the screen does not rotate while the request runs.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        Double locationLat = appViewModel.getLat();
        Double startPointLat = appViewModel.getStartLat();
        Double locationLon = appViewModel.getLon();
        Double startPointLon = appViewModel.getStartLon();

        //calculate padding for the bounding box around both points

        Double latAdjust;
        Double lonAdjust;
        LandmarksWithinBoundsRequest landmarksWithinBoundsRequest = new LandmarksWithinBoundsRequest();
        // The padding is the smaller absolute value divided by the larger, times their difference.
        // Example: location 12.0 and start 10.0 give 10/12 × 2 ≈ 1.6667. If the smaller absolute
        // value is 0, the padding is 0.
        if (Math.abs(locationLat) > Math.abs(startPointLat)) {
            latAdjust = (Math.abs(startPointLat) / Math.abs(locationLat)) * (Math.abs(locationLat) - Math.abs(startPointLat));
        } else {
            latAdjust = (Math.abs(locationLat) / Math.abs(startPointLat)) * (Math.abs(startPointLat) - Math.abs(locationLat));
        }
        if (Math.abs(locationLon) > Math.abs(startPointLon)) {
            lonAdjust = (Math.abs(startPointLon) / Math.abs(locationLon)) * (Math.abs(locationLon) - Math.abs(startPointLon));
        } else {
            lonAdjust = (Math.abs(locationLon) / Math.abs(startPointLon)) * (Math.abs(startPointLon) - Math.abs(locationLon));
        }

        // The larger latitude becomes the north edge. Continuing the example: north = 12 + 1.6667
        // + 0.005 ≈ 13.6717 and south = 10 − 1.6667 − 0.005 ≈ 8.3283. The fixed 0.005 keeps the
        // box non-empty when both points are equal.
        if (locationLat > startPointLat) {
            landmarksWithinBoundsRequest.setNorth(locationLat + latAdjust + 0.005);
            landmarksWithinBoundsRequest.setSouth(startPointLat - latAdjust - 0.005);
        } else {
            landmarksWithinBoundsRequest.setNorth(startPointLat + latAdjust + 0.005);
            landmarksWithinBoundsRequest.setSouth(locationLat - latAdjust - 0.005);
        }

        // The longitudes follow the same rule: the larger one, plus padding and 0.005, becomes the
        // east edge.
        if (locationLon > startPointLon) {
            landmarksWithinBoundsRequest.setEast(locationLon + lonAdjust + 0.005);
            landmarksWithinBoundsRequest.setWest(startPointLon - lonAdjust - 0.005);
        } else {
            landmarksWithinBoundsRequest.setEast(startPointLon + lonAdjust + 0.005);
            landmarksWithinBoundsRequest.setWest(locationLon - lonAdjust - 0.005);
        }


        SweetAlertDialog progress = DialogUtils.showProgress(getActivity(), getString(R.string.stp_message3));//build alert dialog
        progress.show();

        /***************** ApiCall for get Bounded Landmarks **********/

        Call<LandmarkResponse> call = ApiClient.apiInterface().getBoundedLandmarks(landmarksWithinBoundsRequest, userDetailsModel.getAccessToken());
        call.enqueue(new Callback<LandmarkResponse>() {
            @Override
            public void onResponse(Call<LandmarkResponse> call, Response<LandmarkResponse> response) {
                // The answer can arrive after the fragment has left its activity. The UI work is
                // then skipped, but the orientation is still restored when an activity exists.
                if (isAdded()) {
                    progress.dismissWithAnimation();//hide progress dialog

                    // Landmarks are stored only for HTTP 200 with status 1. A "No Landmarks Found"
                    // message gives an info toast and leaves the stored list unchanged.
                    if (response.code() == 200 && response.body().getStatus() == 1) {
                        if (response.body().getMessage().equals("No Landmarks Found")) {
                            ToastUtils.showInfoToast(getActivity(), getString(R.string.stp_message1));
                        } else {
                            stepperViewModel.setLandmarkChooseList(response.body().getData());
                        }
                    } else {
                        ToastUtils.showErrorToast(getActivity(), getString(R.string.stp_message2));
                    }


                    // The step advances in both cases, so an error response only costs a toast and
                    // the landmark list is not updated.
                    appViewModel.setStepInt(2);
                    hideKeyboard();
                    callback.goToNextStep();//next step
                }
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                }
            }

            @Override
            public void onFailure(Call<LandmarkResponse> call, Throwable t) {
                if (isAdded()) {
                    progress.dismissWithAnimation();//hide progress dialog

                    // A network failure also advances to step 2 after an error toast, the same as
                    // an error response.
                    ToastUtils.showErrorToast(getActivity(), getString(R.string.stp_message2));
                    appViewModel.setStepInt(2);
                    hideKeyboard();
                    callback.goToNextStep();//next step
                }
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                }
            }
        });
    }

    //to save temporary data
    private Boolean tempSaveData() {

        // Writes the whole request held in the view model with Java serialization; if it is not
        // Serializable, writeObject throws and the generic catch below handles it.
        CreateRouteRequestV1 tempdata = appViewModel.getCreateRouteRequestV1();

        FileOutputStream fos;
        File file;
        String fileName;
        // Event drafts and route drafts use separate file names, so writing one never replaces the
        // other.
        if (appViewModel.getIsEvent()) {
            fileName = "tempeventdata.wfr";
        } else {
            fileName = "tempdata.wfr";
        }

        ObjectOutputStream oos = null;
        try {
            file = new File(getActivity().getFilesDir().toString(), fileName);
            file.createNewFile();
            // MODE_PRIVATE replaces any earlier draft with the same name instead of appending to
            // it.
            fos = getActivity().openFileOutput(fileName, Context.MODE_PRIVATE);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(tempdata);
            oos.close();
            fos.close();
            return true;

        } catch (FileNotFoundException e) {
            // Both catches show the same toast and return false; onNextClicked ignores the result,
            // so a failed save does not stop the step from advancing.
            ToastUtils.showErrorToast(getContext(), getString(R.string.loc_message8));
            return false;
        } catch (Exception e) {
            ToastUtils.showErrorToast(getContext(), getString(R.string.loc_message8));
            return false;
        } finally {
            // The finally block closes the stream again on every path, which covers the case where
            // writeObject threw before the close calls in the try block ran.
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException ioexp) {
                    ioexp.printStackTrace();
                    try {
                        oos.close();
                    } catch (IOException e) {
                        ioexp.printStackTrace();
                    }
                }
            }


        }

    }

}
