/*
 * Final confirmation step of a route-creation stepper. It shows the route request held in the
 * activity-scoped AppViewModel: name, neighborhood, location and ad images, start point and
 * landmarks. Its edit buttons send the user back to earlier steps through StepperViewModel. On
 * Complete it checks landmark directions and asks through dialogs whether to publish or save. It
 * then sends a Gson copy of the request, with images base64-encoded, cleared or queued for
 * deletion, to a create or update endpoint. An optional image-delete call can follow before
 * completeSave resets the shared state and navigates away, and orientation stays locked while
 * these calls run.
 */
package com.ixrotia.waterfall.childfragments.create_location;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.OnBalloonClickListener;
import com.skydoves.balloon.OnBalloonDismissListener;
import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;
import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.adapter.ConfirmLandmarkAdapter;
import com.ixrotia.waterfall.adapter.LandmarkAdapter;
import com.ixrotia.waterfall.model.request.CreateRouteRequestV1;
import com.ixrotia.waterfall.model.request.LocLandImageDeleteRequest;
import com.ixrotia.waterfall.model.response.CommonResponse;
import com.ixrotia.waterfall.model.response.LocationCreatedSuccessfully;
import com.ixrotia.waterfall.model.response.UserDetailsModel;
import com.ixrotia.waterfall.model.viewmodels.AppViewModel;
import com.ixrotia.waterfall.model.viewmodels.StepperViewModel;
import com.ixrotia.waterfall.network.ApiClient;
import com.ixrotia.waterfall.utils.ByteUtils;
import com.ixrotia.waterfall.utils.DialogUtils;
import com.ixrotia.waterfall.utils.FileUtil;
import com.ixrotia.waterfall.utils.MyBalloonMaker;
import com.ixrotia.waterfall.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The stepper drives this fragment through BlockingStep: onSelected when the step appears,
 * onCompleteClicked for the final action and onBackClicked to leave. The landmark item callbacks
 * are implemented empty.
 */
public class ConfirmRoute extends Fragment implements BlockingStep, LandmarkAdapter.OnLandmarkItemClickListner {

    /**
     * Created in onCreateView but only attached to the RecyclerView in setRecyclerView, so the
     * list stays empty until onSelected finds landmarks.
     */
    public ConfirmLandmarkAdapter landmarkAdapter;
    private AppViewModel appViewModel;
    private StepperViewModel stepperViewModel;
    private RecyclerView recyclerViewConfirm;
    private ConstraintLayout lmwrapper;
    private RelativeLayout previewRoute;
    private ConstraintLayout rvStartPoint;
    private ImageView editStartPointButton, editLandmarkButton, editLocationButton;
    /**
     * Reference taken from appViewModel in onSelected. setRecyclerView reads its
     * locationLandmarks, so onSelected must run before setRecyclerView.
     */
    private CreateRouteRequestV1 createRouteRequestV1;
    private TextView confirmdata, titlee, neighborhood, startPointName, startPointDescrtiption;
    private ImageView imageview, adImageView;
    /**
     * Shared by saveLocation, deleteImages and completeSave: saveLocation creates and shows it
     * before the request, and the later callbacks dismiss it on their ending paths.
     */
    private SweetAlertDialog progress;
    MyBalloonMaker myBalloonMaker;
    /**
     * Static, yet reassigned on every onCreateView from the application context.
     */
    private static SharedPreferences prefs;
    private static Gson gson = new Gson();
    private String prefString;
    /**
     * Parsed from the "user_login_data" JSON preference. It supplies the user id used to filter
     * landmark images and the access token sent with both network calls.
     */
    private UserDetailsModel userDetailsModel;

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
        View view = inflater.inflate(R.layout.confirm_location, container, false);

        landmarkAdapter = new ConfirmLandmarkAdapter(); // For all landmarks
        recyclerViewConfirm = view.findViewById(R.id.recycler_confirmation);
        recyclerViewConfirm.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewConfirm.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        lmwrapper = view.findViewById(R.id.landmark_wrapper);

        rvStartPoint = view.findViewById(R.id.rvStartPoint);
        editStartPointButton = view.findViewById(R.id.edit_startpoint);
        editLandmarkButton = view.findViewById(R.id.edit_landmark);
        editLocationButton = view.findViewById(R.id.edit_location);

        editStartPointButton.setOnClickListener(startPointEditListener);
        editLandmarkButton.setOnClickListener(landmarkEditListener);
        editLocationButton.setOnClickListener(locationEditListener);

        confirmdata = view.findViewById(R.id.confirmdata);
        titlee = view.findViewById(R.id.titlee);
        neighborhood = view.findViewById(R.id.neighborhood_confirm);
        imageview = view.findViewById(R.id.imageViewConfirm);
        adImageView = view.findViewById(R.id.adViewConfirm);
        startPointName = view.findViewById(R.id.startPointName);
        startPointDescrtiption = view.findViewById(R.id.startPointDescrtiption);

        previewRoute = view.findViewById(R.id.previewRoute);
        previewRoute.setOnClickListener(previewRouteListener);

        // Both view models are scoped to the activity, so this step reads and writes the same
        // instances as the other stepper fragments.
        appViewModel = new ViewModelProvider(getActivity()).get(AppViewModel.class);
        stepperViewModel = new ViewModelProvider(getActivity()).get(StepperViewModel.class);
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        prefString = prefs.getString("user_login_data", null);
        userDetailsModel = gson.fromJson(prefString, UserDetailsModel.class);

        return view;
    }

    /**
     * Sets the map zoom to 17.0 and passes "mapKey" = "previewroute" before navigating to the map
     * router destination.
     */
    private View.OnClickListener previewRouteListener = new View.OnClickListener() {
        public void onClick(View v) {
            Bundle result = new Bundle();
            result.putString("mapKey", "previewroute");
            appViewModel.setMapZoom(17.0);
            Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_addlocationsstepper_to_nav_map_router, result);
        }
    };

    /**
     * The three edit listeners differ only in the setStepIntRev value: 1 for the start point, 2
     * for landmarks and 0 for the location. Each first resets appViewModel's step int to 0.
     */
    private View.OnClickListener startPointEditListener = new View.OnClickListener() {
        public void onClick(View v) {
            appViewModel.setStepInt(0);
            stepperViewModel.setStepIntRev(1);
        }

    };

    private View.OnClickListener landmarkEditListener = new View.OnClickListener() {
        public void onClick(View v) {
            appViewModel.setStepInt(0);
            stepperViewModel.setStepIntRev(2);
        }
    };

    private View.OnClickListener locationEditListener = new View.OnClickListener() {
        public void onClick(View v) {
            appViewModel.setStepInt(0);
            stepperViewModel.setStepIntRev(0);
        }
    };

    /**
     * Left empty because this is the last step, which finishes through onCompleteClicked instead.
     */
    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {

    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {
        // Every landmark needs a non-zero direction value. The first zero stops the scan and shows
        // the error toast instead of the save dialogs. An empty landmark list passes the check.
        Boolean directionCheck = true;
        for (int i = 0; i < appViewModel.getCreateRouteRequestV1().locationLandmarks.size(); i++) {
            if (appViewModel.getCreateRouteRequestV1().locationLandmarks.get(i).getLandmarkDirections() == 0) {
                directionCheck = false;
                break;
            }
        }
        if (directionCheck) {
            savePublishRoute();
        } else ToastUtils.showErrorToast(getActivity(), getString(R.string.confirmpage_directions_error));
    }

    /**
     * Decides the save type before calling saveLocation. The confirm button publishes (type 1)
     * only when the image tracker status is true, and otherwise shows the missing-images error.
     * The cancel button, labelled as save, offers a second publish-or-save choice when images are
     * complete, and saves directly as type 0 when they are not.
     */
    public void savePublishRoute() {

        SweetAlertDialog imageLayoutDialog = DialogUtils.showInformation(getContext(), getString(R.string.cr_message1), getString(R.string.cr_message2));
        imageLayoutDialog.setCancelText(getString(R.string.addlandmark_save));
        imageLayoutDialog.setConfirmText(getString(R.string.cr_message4));

        imageLayoutDialog.setConfirmClickListener(sweetAlertDialog -> {
            sweetAlertDialog.dismissWithAnimation();
            if (appViewModel.getImageTrackerStatusLM()) {
                appViewModel.setType(1);
                saveLocation();
            } else {
                // The message is HTML-like text joined with <br> by missingImagesMessage.
                SweetAlertDialog imageErrorDialog = DialogUtils.showErrorWithButton2(getContext(), getString(R.string.cr_message5), missingImagesMessage());
                imageErrorDialog.setConfirmText(getString(R.string.cr_message6));
                imageErrorDialog.show();
                // Button restyling is done inside try/catch, and any exception is ignored, so the
                // dialog still works with its default button look.
                try {
                    Button imageErrorButton = imageErrorDialog.findViewById(R.id.confirm_button);
                    imageErrorButton.setBackground(imageErrorButton.getResources().getDrawable(R.drawable.bg_neg_btn));
                } catch (Exception e) {
                }
            }
        });

        imageLayoutDialog.setCancelClickListener(sweetAlertDialog -> {
            sweetAlertDialog.dismissWithAnimation();
            if (appViewModel.getImageTrackerStatusLM()) {
                SweetAlertDialog publishDialog = DialogUtils.showInformation(getContext(), getString(R.string.lm_message1), getString(R.string.cr_message7));
                publishDialog.setCancelText(getString(R.string.addlandmark_save));
                publishDialog.setConfirmText(getString(R.string.cr_message4));

                publishDialog.setConfirmClickListener(sweetAlertDialog2 -> {
                    sweetAlertDialog2.dismissWithAnimation();
                    appViewModel.setType(1);
                    saveLocation();
                });
                publishDialog.setCancelClickListener(sweetAlertDialog2 -> {
                    sweetAlertDialog2.dismissWithAnimation();
                    appViewModel.setType(0);
                    saveLocation();
                });
                publishDialog.show();
                try {
                    Button confirmButton2 = publishDialog.findViewById(R.id.confirm_button);
                    confirmButton2.setBackground(confirmButton2.getResources().getDrawable(R.drawable.bg_landmark_btn));
                    Button cancelButton2 = publishDialog.findViewById(R.id.cancel_button);
                    cancelButton2.setBackground(cancelButton2.getResources().getDrawable(R.drawable.bg_neg_btn));
                } catch (Exception e) {
                }
            } else {
                appViewModel.setType(0);
                saveLocation();
            }
        });
        // The dialog is shown first and its buttons are restyled afterwards, again with exceptions
        // swallowed.
        imageLayoutDialog.show();
        try {
            Button confirmButton = imageLayoutDialog.findViewById(R.id.confirm_button);
            confirmButton.setBackground(confirmButton.getResources().getDrawable(R.drawable.bg_landmark_btn));
            Button cancelButton = imageLayoutDialog.findViewById(R.id.cancel_button);
            cancelButton.setBackground(cancelButton.getResources().getDrawable(R.drawable.bg_neg_btn));
        } catch (Exception e) {
        }
    }

    /**
     * Builds the missing-images text from a copy of the tracker list, so the inserts below don't
     * change the view model's list. For ["X"] the result is [msg11, msg8, "X"]. For ["A","B"] it
     * becomes [msg8,"A",msg9,"B"] and then gets msg11 prepended. For ["","B"] the empty head is
     * replaced, giving [msg11, msg10, "B"].
     */
    public String missingImagesMessage() {
        ArrayList<String> alertList = new ArrayList<>();
        ArrayList<String> alertListt = appViewModel.getImageTrackerLM();
        for (int i = 0; i < alertListt.size(); i++) alertList.add(alertListt.get(i));

        if (alertList.size() == 1) {
            alertList.add(0, getString(R.string.cr_message8));
        } else {
            if (alertList.get(0).length() > 0) {
                alertList.add(0, getString(R.string.cr_message8));
                alertList.add(2, getString(R.string.cr_message9));
            } else alertList.set(0, getString(R.string.cr_message10));
        }
        alertList.add(0, getString(R.string.cr_message11));
        StringBuilder starter = new StringBuilder();
        for (String data : alertList) {
            // Each entry, the last one included, is followed by "<br>".
            starter.append(data).append("<br>");
        }
        return starter.toString();
    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        // Sets the shared step int to 2 before the stepper moves back one step.
        appViewModel.setStepInt(2);
        callback.goToPrevStep();
    }

    @Override
    public VerificationError verifyStep() {
        // Returning null reports no verification error, so the stepper never blocks on this step.
        return null;
    }

    @Override
    public void onSelected() {
        // Runs each time the step is shown and refreshes everything from the view model, so edits
        // made in earlier steps appear here.
        createRouteRequestV1 = appViewModel.getCreateRouteRequestV1();
        setLocationPoint(createRouteRequestV1);
        rvStartPoint.setVisibility(View.VISIBLE);
        setStartPoint(createRouteRequestV1);
        // The landmark section is only made visible when there is landmark data. It is never
        // hidden again here.
        if (createRouteRequestV1.getLandmarkData().size() > 0) {
            recyclerViewConfirm.setVisibility(View.VISIBLE);
            lmwrapper.setVisibility(View.VISIBLE);
            setRecyclerView();
        }
        // The guided balloon tour starts only when appViewModel's view switch is false.
        if (!appViewModel.getViewSwitch()) setBallons();
    }

    /**
     * Starts a balloon chain. The first balloon sits below R.id.startPlace, and clicking it shows
     * a dismissible balloon beside the start-point edit button. Dismissing that one scrolls down
     * and shows two balloons above the preview button, one after the other.
     */
    private void setBallons() {
        myBalloonMaker = new MyBalloonMaker();
        Balloon balloonStart = myBalloonMaker.getStartBalloonLayout(getContext(), 200, R.layout.balloon_addloc_comfirm_start, getActivity(), startBalloonClickListener, ArrowOrientation.TOP, 0.05f);
        balloonStart.showAlignBottom(getActivity().findViewById(R.id.startPlace));
    }

    /**
     * The scroll is posted to the view's queue, so it runs after the work already pending on the
     * UI thread rather than immediately.
     */
    final private void focusOnView(ScrollView scrollView, int y) {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, y);
            }
        });
    }

    private OnBalloonClickListener startBalloonClickListener = new OnBalloonClickListener() {
        @Override
        public void onBalloonClick(@NonNull View view) {
            Balloon balloonLayout = myBalloonMaker.getBalloonDismiss(getContext(), getString(R.string.help_addconfirm2), getActivity(), ArrowOrientation.RIGHT, 0.5f, onBalloonDismissListener);
            balloonLayout.showAlignLeft(getActivity().findViewById(R.id.edit_startpoint));
        }
    };

    /**
     * Uses real metrics, which include system decorations. As a scroll target this passes the full
     * screen height, which ScrollView clamps to its maximum scroll, so the view scrolls toward the
     * bottom.
     */
    private int getScreenHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((getActivity()).getWindowManager().getDefaultDisplay()).getRealMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;
        return screenHeight;
    }


    private OnBalloonDismissListener onBalloonDismissListener = new OnBalloonDismissListener() {
        @Override
        public void onBalloonDismiss() {
            focusOnView(getActivity().findViewById(R.id.scrollview_addconfirm), getScreenHeight());
            Balloon balloon2 = myBalloonMaker.getBalloon(getContext(), getString(R.string.help_addconfirm3), getActivity(), ArrowOrientation.BOTTOM, 0.5f);
            Balloon balloon3 = myBalloonMaker.getBalloonLayout(getContext(), 460, R.layout.balloon_addloc_confirm_pubsave, getActivity(), ArrowOrientation.BOTTOM, 0.9f);
            balloon2.showAlignTop(getActivity().findViewById(R.id.previewRoute));
            // balloon3 is relayed to appear after balloon2 is dismissed, anchored to the same view
            // and offset 150 pixels vertically.
            balloon2.relayShowAlignTop(balloon3, getActivity().findViewById(R.id.previewRoute), 0, 150);
        }
    };


    public void setStartPoint(CreateRouteRequestV1 createRouteRequestV1) {
        startPointName.setText(createRouteRequestV1.getStartName());
        startPointDescrtiption.setText(createRouteRequestV1.getStartDescriptions());
    }

    public void setLocationPoint(CreateRouteRequestV1 createRouteRequestV1) {
        titlee.setText(createRouteRequestV1.getName());
        neighborhood.setText(createRouteRequestV1.getNeighborhood());
        // The ad image is loaded only when its string is non-null and non-empty. Otherwise
        // adImageView keeps whatever it showed before.
        Glide.with(this).load(createRouteRequestV1.getLocationUri()).into(imageview);
        if (createRouteRequestV1.getAdImage() != null && createRouteRequestV1.getAdImage().length() > 0)
            Glide.with(this).load(createRouteRequestV1.getAdImage()).into(adImageView);
    }

    public void setRecyclerView() {
        // Reads the locationLandmarks field of the request captured in onSelected. The adapter is
        // re-attached on every call.
        landmarkAdapter.setData(createRouteRequestV1.locationLandmarks);
        recyclerViewConfirm.setAdapter(landmarkAdapter);
    }

    @Override
    public void onError(@NonNull VerificationError error) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void cancelClicked(CreateRouteRequestV1.LandmarkData data) {
    }

    @Override
    public void editClicked(CreateRouteRequestV1.LandmarkData data) {
    }

    /**
     * The Gson round trip builds a separate copy of the request, so replacing image URIs with
     * base64 below leaves the view model's request with its URIs if the save fails and the user
     * stays on this step.
     */
    public void saveLocation() {
        Gson tempCRV1 = new Gson();
        String json = tempCRV1.toJson(appViewModel.getCreateRouteRequestV1());
        CreateRouteRequestV1 createRouteRequestEdit = tempCRV1.fromJson(json, CreateRouteRequestV1.class);

        // Edit mode: only send images that changed, queue removed ones for deletion.
        if (createRouteRequestEdit.getRouteId() > 0) {
            // Edit mode, location image. Old and new flags both set means the image was replaced:
            // it is encoded and sent with newLocationImageCheck true. Old set, new unset and a
            // non-empty URI means the image is unchanged: "" is sent with the check false. An
            // empty URI means the image was removed: "" is sent with the check true, and a type-1
            // delete is queued for the route id.
            if (appViewModel.getOldLocationImageConfirm()) {
                if (appViewModel.getNewLocationImageConfirm()) {
                    String getDetails = createRouteRequestEdit.getLocationUri();
                    createRouteRequestEdit.setLocationUri(bittoBase64(Uri.parse(getDetails)));
                    createRouteRequestEdit.setNewLocationImageCheck(true);
                } else if (createRouteRequestEdit.getLocationUri().length() > 0) {
                    createRouteRequestEdit.setLocationUri("");
                    createRouteRequestEdit.setNewLocationImageCheck(false);
                } else {
                    createRouteRequestEdit.setLocationUri("");
                    createRouteRequestEdit.setNewLocationImageCheck(true);
                    LocLandImageDeleteRequest.ImageDeleteData imDaLo = new LocLandImageDeleteRequest.ImageDeleteData();
                    imDaLo.setDeletedType(1);
                    imDaLo.setId(createRouteRequestEdit.getRouteId());
                    appViewModel.getImageDel().addImageDeleteData(imDaLo);
                }
            } else {
                // When no old location image was flagged, any picked image is encoded but sent
                // with newLocationImageCheck false.
                if (createRouteRequestEdit.getLocationUri().length() > 0) {
                    String getDetails = createRouteRequestEdit.getLocationUri();
                    createRouteRequestEdit.setLocationUri(bittoBase64(Uri.parse(getDetails)));
                    createRouteRequestEdit.setNewLocationImageCheck(false);
                }
            }

            // The ad image follows the same three cases as the location image, with a type-2
            // delete queued for the route id when the ad image was removed.
            if (appViewModel.getOldAdImageConfirm()) {
                Log.e("TAG", "saveLocation: 1");

                if (appViewModel.getNewAdImageConfirm()) {
                    Log.e("TAG", "saveLocation: 2");

                    String getDetails = createRouteRequestEdit.getAdImage();
                    createRouteRequestEdit.setAdImage(bittoBase64(Uri.parse(getDetails)));
                    createRouteRequestEdit.setNewAdImageCheck(true);
                } else {
                    Log.e("TAG", "saveLocation: 3");

                    if (createRouteRequestEdit.getAdImage().length() > 0) {
                        Log.e("TAG", "saveLocation: 4");

                        createRouteRequestEdit.setAdImage("");
                        createRouteRequestEdit.setNewAdImageCheck(false);
                    } else {
                        Log.e("TAG", "saveLocation: 5");

                        createRouteRequestEdit.setAdImage("");
                        createRouteRequestEdit.setNewAdImageCheck(true);
                        LocLandImageDeleteRequest.ImageDeleteData imDaLo = new LocLandImageDeleteRequest.ImageDeleteData();
                        imDaLo.setDeletedType(2);
                        imDaLo.setId(createRouteRequestEdit.getRouteId());
                        appViewModel.getImageDel().addImageDeleteData(imDaLo);
                    }
                }
            } else {
                Log.e("TAG", "saveLocation: 6");

                // Without the old-ad flag, a non-empty ad image is encoded and newAdImageCheck
                // stays false.
                if (createRouteRequestEdit.getAdImage().length() > 0) {
                    Log.e("TAG", "saveLocation: 7");

                    String getDetails = createRouteRequestEdit.getAdImage();
                    createRouteRequestEdit.setAdImage(bittoBase64(Uri.parse(getDetails)));
                    createRouteRequestEdit.setNewAdImageCheck(false);
                }
            }
        } else {
            // New route: encode the location image if one was picked.
            if (createRouteRequestEdit.getLocationUri().length() > 0) {
                String getDetails = createRouteRequestEdit.getLocationUri();
                createRouteRequestEdit.setLocationUri(bittoBase64(Uri.parse(getDetails)));
            }
            // New route: encode the ad image if one was picked.
            if (createRouteRequestEdit.getAdImage().length() > 0) {
                String getDetails = createRouteRequestEdit.getAdImage();
                createRouteRequestEdit.setAdImage(bittoBase64(Uri.parse(getDetails)));
            }
        }

        // Landmark images: only the current user's own landmarks may send images.
        if (createRouteRequestEdit.getLandmarkData().size() > 0) {
            // oldList is only filled in edit mode and is indexed with the same i as landmarkData.
            // It must therefore hold one entry per landmark, in the same order.
            ArrayList<Boolean> oldList = new ArrayList<>();
            if (createRouteRequestEdit.getRouteId() > 0) oldList = appViewModel.getOldLandmarkImageList();
            Integer id = userDetailsModel.getUserId();
            for (int i = 0; i < createRouteRequestEdit.getLandmarkData().size(); i++) {
                String getDetails = createRouteRequestEdit.getLandmarkData().get(i).getLandmarkImage();
                // A saved landmark (non-zero id) owned by another user never sends an image: it is
                // blanked and skipped. The setImageList("") call is only made in edit mode.
                if (createRouteRequestEdit.getLandmarkData().get(i).getLandmark_Id() != 0 && createRouteRequestEdit.getLandmarkData().get(i).getUserId() != id) {
                    createRouteRequestEdit.getLandmarkData().get(i).setLandmarkImage("");
                    if (createRouteRequestEdit.getRouteId() > 0) appViewModel.setImageList("");
                    continue;
                }
                // Edit mode.
                if (createRouteRequestEdit.getRouteId() > 0) {
                    // If new landmarks.
                    if (oldList.get(i) == false) {
                        createRouteRequestEdit.getLandmarkData().get(i).setLandmarkImage("");
                        // A landmark that was new in this edit sends an encoded image only when
                        // its new-image flag is set.
                        if (createRouteRequestEdit.getLandmarkData().get(i).getNewLandmarkImageCheck()) {
                            // If new image is added.
                            createRouteRequestEdit.getLandmarkData().get(i).setLandmarkImage(bittoBase64(Uri.parse(getDetails)));
                        } else {
                            // If no image
                            appViewModel.setImageList("");
                        }
                    } else {
                        // If old landmark has new image.
                        if (createRouteRequestEdit.getLandmarkData().get(i).getNewLandmarkImageCheck()) {
                            createRouteRequestEdit.getLandmarkData().get(i).setLandmarkImage("");
                            createRouteRequestEdit.getLandmarkData().get(i).setLandmarkImage(bittoBase64(Uri.parse(getDetails)));
                        } else {
                            // For an old landmark without a new image, a non-empty current value
                            // means the image is kept, so "" is sent. An empty value means it was
                            // cleared, so a type-3 delete keyed by the landmark id is queued.
                            appViewModel.setImageList("");
                            if (createRouteRequestEdit.getLandmarkData().get(i).getLandmarkImage().length() > 0) {
                                // If old image set as is.
                                createRouteRequestEdit.getLandmarkData().get(i).setLandmarkImage("");
                            } else {
                                // If old image is cleared and no new image.
                                LocLandImageDeleteRequest.ImageDeleteData imDaLo = new LocLandImageDeleteRequest.ImageDeleteData();
                                imDaLo.setDeletedType(3);
                                imDaLo.setId(createRouteRequestEdit.getLandmarkData().get(i).getLandmark_Id());
                                appViewModel.getImageDel().addImageDeleteData(imDaLo);
                            }
                        }
                    }
                } else {
                    // New route.
                    createRouteRequestEdit.getLandmarkData().get(i).setLandmarkImage("");
                    // For a new route, the image is blanked first, so saved landmarks send none.
                    // Only unsaved landmarks (id 0) with a true, non-null new-image flag send an
                    // encoded image. Those without one get the flag forced to false.
                    if (createRouteRequestEdit.getLandmarkData().get(i).getLandmark_Id() == 0) {
                        //  For New landmarks
                        if (createRouteRequestEdit.getLandmarkData().get(i).getNewLandmarkImageCheck() != null && createRouteRequestEdit.getLandmarkData().get(i).getNewLandmarkImageCheck()) {
                            // If new image is added.
                            createRouteRequestEdit.getLandmarkData().get(i).setLandmarkImage(bittoBase64(Uri.parse(getDetails)));
                        } else {
                            //  If no image.
                            createRouteRequestEdit.getLandmarkData().get(i).setNewLandmarkImageCheck(false);
                            appViewModel.setImageList("");
                        }
                    }
                }
            }
        }

        final FragmentActivity activity = getActivity();
        // Orientation is locked while the request runs. Each callback path below, including the
        // deleteImages and completeSave paths, sets it back to SCREEN_ORIENTATION_USER.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        progress = DialogUtils.showProgress(getActivity(), getString(R.string.cr_message12));
        progress.show();
        Call<LocationCreatedSuccessfully> createNDestinationForm;

        // A positive route id selects the update endpoint with that id. Otherwise a new
        // destination is uploaded.
        if (createRouteRequestEdit.getRouteId() > 0) {
            createNDestinationForm = ApiClient.apiInterface().updateDestination(createRouteRequestEdit, createRouteRequestEdit.getRouteId(), userDetailsModel.getAccessToken());
            // Flags a name change by comparing the sent name with the name recorded before
            // editing.
            if (!createRouteRequestEdit.getName().equals(appViewModel.getOldName())) appViewModel.setNewName(true);
        } else
            createNDestinationForm = ApiClient.apiInterface().uploadDestination(createRouteRequestEdit, userDetailsModel.getAccessToken());

        createNDestinationForm.enqueue(new Callback<LocationCreatedSuccessfully>() {
            @Override
            public void onResponse(Call<LocationCreatedSuccessfully> call, Response<LocationCreatedSuccessfully> response) {
                // Fragment resources and dialogs are only touched while the fragment is added. The
                // activity captured before the call is used to restore orientation when it is not.
                if (isAdded()) {
                    // Success needs both HTTP 200 and a body status of 1. Anything else dismisses
                    // the progress dialog and shows the save error.
                    if (response.code() == 200 && response.body().getStatus() == 1) {
                        ToastUtils.showSuccessToast(getActivity(), getString(R.string.cr_message13));
                        // Delete images removed during editing before finishing.
                        if (appViewModel.getImageDel().getImageDeleteData().size() > 0) deleteImages();
                        else completeSave();
                    } else {
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                        progress.dismissWithAnimation();
                        ToastUtils.showErrorToast(getActivity(), getString(R.string.cr_message14));
                    }
                } else activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

            }

            @Override
            public void onFailure(Call<LocationCreatedSuccessfully> call, Throwable t) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                if (isAdded()) {
                    progress.dismissWithAnimation();
                    ToastUtils.showErrorToast(getActivity(), "failure3" + t.getLocalizedMessage());
                }
            }
        });
    }

    /**
     * Sends the delete list collected in saveLocation. It is only reached after the save succeeded
     * and the list is non-empty, and it also needs HTTP 200 with status 1 before completeSave
     * runs.
     */
    private void deleteImages() {
        final FragmentActivity activity = getActivity();
        Call<CommonResponse> deleteImages = ApiClient.apiInterface().deleteLocLandImages(appViewModel.getImageDel(), userDetailsModel.getAccessToken());

        deleteImages.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (isAdded()) {
                    if (response.code() == 200 && response.body().getStatus() == 1) {
                        completeSave();
                    } else {
                        progress.dismissWithAnimation();
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                        ToastUtils.showErrorToast(getActivity(), getString(R.string.cr_message19));
                    }
                } else activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                if (isAdded()) {
                    progress.dismissWithAnimation();
                    ToastUtils.showErrorToast(getActivity(), "failure3" + t.getLocalizedMessage());
                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                Log.e("TAG", "onFailure: ", t);
            }
        });
    }

    /**
     * Runs after a fully successful save. It sets the pager to position 1 for a save (type 0) and
     * 0 for a publish, then resets the creation data and navigates to events or locations.
     */
    private void completeSave() {
        progress.dismissWithAnimation();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        appViewModel.setUpdateMyLandmarks(true);
        appViewModel.setUpdateMyLocations(true);

        if (appViewModel.getType() == 0) appViewModel.setPagerPosition(1);
        else appViewModel.setPagerPosition(0);

        // This must run before setIsEvent(false), because deleteTempFile picks its file name from
        // the same event flag.
        deleteTempFile();
        if (appViewModel.getIsEvent()) {
            Log.e("TAG", "completeSave: event");
            appViewModel.clearLocationCreationData();
            appViewModel.initializeData();
            appViewModel.setIsEvent(false);
            Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_addlocationsstepper_to_nav_myevents);
        } else {
            Log.e("TAG", "completeSave: location");
            appViewModel.clearLocationCreationData();
            appViewModel.initializeData();
            Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_addlocationsstepper_to_nav_mylocations);
        }
    }

    /**
     * Reads the image bytes behind the URI and returns them as base64. Any exception yields "", so
     * an unreadable image is sent as an empty string.
     */
    public String bittoBase64(Uri imageHex) {
        String encodedBytesEncrypt = "";
        try {
            encodedBytesEncrypt = ByteUtils.bytesToBase64(FileUtil.getBytesFromFfile(imageHex, getActivity().getApplicationContext()));
        } catch (Exception e) { }
        return encodedBytesEncrypt;
    }


    /**
     * Deletes the app-private temp file, named for event or location drafts, and reports whether
     * File.delete succeeded. A missing file gives false, and completeSave ignores the result.
     */
    private Boolean deleteTempFile() {
        String fileName;
        if (appViewModel.getIsEvent()) fileName = "tempeventdata.wfr";
        else fileName = "tempdata.wfr";
        File dir = getActivity().getFilesDir();
        File file = new File(dir, fileName);
        boolean deleted = file.delete();

        if (!deleted) return false;
        return true;
    }
}
