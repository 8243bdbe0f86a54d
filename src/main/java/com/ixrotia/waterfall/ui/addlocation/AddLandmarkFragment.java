/*
 * A form screen for adding or editing one landmark, with name, map coordinates, directions,
 * description and an optional photo. onResume fills the form from the selection landmark held in
 * the activity-scoped AppViewModel, and onPause writes it back through createRequest unless a
 * one-shot pause flag says to skip. The name is checked against the route's other landmarks and
 * then against the server. Photos go through pick, square crop, resize, and a save to the shared
 * Pictures collection, whose reference is kept in imageHex. Save either hands the landmark back to
 * the route stepper or sends a standalone edit to the server, followed by an optional image
 * deletion.
 */
package com.ixrotia.waterfall.ui.addlocation;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.canhub.cropper.CropImage;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.OnBalloonClickListener;
import com.skydoves.balloon.OnBalloonDismissListener;
import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.model.request.CreateRouteRequestV1;
import com.ixrotia.waterfall.model.request.LocLandImageDeleteRequest;
import com.ixrotia.waterfall.model.request.NameRequest;
import com.ixrotia.waterfall.model.response.CommonResponse;
import com.ixrotia.waterfall.model.response.ConfirmLocationName;
import com.ixrotia.waterfall.model.response.DirectionsResponse;
import com.ixrotia.waterfall.model.response.UserDetailsModel;
import com.ixrotia.waterfall.model.viewmodels.AppViewModel;
import com.ixrotia.waterfall.network.ApiClient;
import com.ixrotia.waterfall.utils.ByteUtils;
import com.ixrotia.waterfall.utils.DialogUtils;
import com.ixrotia.waterfall.utils.FileUtil;
import com.ixrotia.waterfall.utils.MyBalloonMaker;
import com.ixrotia.waterfall.utils.ToastUtils;
import com.ixrotia.waterfall.utils.ValidatorUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the form views and the working landmark state. landmarkKey and recordLocation are read
 * from the view model each time the view is created, and the save listener captures them. imageHex
 * follows the current image reference through pick, remove and save.
 */
public class AddLandmarkFragment extends Fragment {
    private AppViewModel appViewModel;
    EditText etName;
    TextInputLayout tvName,tvAddress,tvDesc;
    EditText etAddress;
    EditText etDesc;
    EditText etDirections;
    LinearLayout tchLayout;
    Button btnAddLandmark;
    ImageView removeImage, addMyImage, imageview;
    private Uri uri;
    /**
     * Compared against "addlandmark" and "editlandmark" throughout. Any other value makes
     * returnData skip both branches but still navigate to the stepper.
     */
    public String landmarkKey;
    /**
     * Position of the landmark being edited in the route's landmark list. returnData passes it
     * directly to replaceSelectionLandmarkData, and passes it plus one to editItemImageTrackerLM.
     */
    public Integer recordLocation;
    /**
     * Set in onResume: the edited landmark's owner in edit mode, otherwise the logged-in user.
     * createRequest uses it only when the request's userId is still 0, so an existing owner is
     * never overwritten.
     */
    private Integer userId;
    CreateRouteRequestV1.LandmarkData landmarkData;
    private Gson gson = new Gson();
    private UserDetailsModel userDetailsModel;
    private SharedPreferences prefs;
    private Uri newUri;
    /**
     * Either the stored landmark image string or the string returned by getImageUri. Null or empty
     * means no image, and createRequest turns null into an empty string.
     */
    String imageHex;
    /**
     * One dialog field is shared by the confirm, update and delete calls, so each call replaces
     * the previous reference before showing its own dialog.
     */
    SweetAlertDialog progress;
    private ScrollView scrollView;
    /**
     * True from onCreateView and onResume until onPause. checkName does nothing while it is false,
     * so focus changes caused by leaving the screen start no name checks.
     */
    private Boolean isFragment;

    private MyBalloonMaker myBalloonMaker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel is scoped to the hosting activity, so the same instance is shared with
        // other fragments of that activity, such as the map, directions and stepper screens this
        // fragment navigates to.
        appViewModel = new ViewModelProvider(getActivity()).get(AppViewModel.class);
        // On back, the pause flag is cleared before navigating up, so the onPause that follows
        // skips saving the form into the selection and resets the flag to true.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                appViewModel.setLandmarkPauseOK(false);
                Navigation.findNavController(getActivity(),R.id.nav_host_fragment).navigateUp();
            }
        };
        // The callback is registered with this fragment as lifecycle owner, so it is active only
        // while the fragment is started and is removed when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);

    }
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_add_landmark, container, false);

        //touchable layout
        tchLayout = (LinearLayout) root.findViewById(R.id.touch_layout_landmark);
        // Touching the background hides the keyboard and runs the name check, which also covers
        // the case where the name field never loses focus.
        tchLayout.setOnTouchListener(touchListener);
        tchLayout.requestFocus();
        etName = (EditText) root.findViewById(R.id.et_nameLM);
        // The check runs when focus leaves the name field (b is false), not on every keystroke.
        etName.setOnFocusChangeListener(nameConfirmListener);
        tvName=(TextInputLayout) root.findViewById(R.id.tv_name);
        etAddress = (EditText) root.findViewById(R.id.etAddressLM);
        etAddress.setOnClickListener(etAddressListener);
        tvAddress=(TextInputLayout) root.findViewById(R.id.tv_address);
        etDesc = (EditText) root.findViewById(R.id.et_descLM);
        tvDesc=(TextInputLayout) root.findViewById(R.id.tv_desc);
        removeImage = (ImageView) root.findViewById(R.id.removeImage);
        removeImage.setOnClickListener(removeImageListener);
        addMyImage = (ImageView) root.findViewById(R.id.addMyImage);
        addMyImage.setOnClickListener(addMyImageListener);
        imageview = (ImageView) root.findViewById(R.id.imageView);
        etDirections = (EditText) root.findViewById(R.id.etDirectionsLM);
        etDirections.setOnClickListener(etDirectionsListener);
        // Records step 2 in the shared view model. completeSave resets it to 0 after a standalone
        // edit.
        appViewModel.setStepInt(2);
        landmarkKey = appViewModel.getLandmarkEditAdd();
        recordLocation = appViewModel.getRecordLocation();
        btnAddLandmark = (Button) root.findViewById(R.id.btn_add_landmark);
        // The key and location are captured at view creation. If the view model values change
        // without the view being recreated, the button keeps the old values.
        btnAddLandmark.setOnClickListener(new SaveOnClickListener(landmarkKey, recordLocation));
        scrollView = (ScrollView) root.findViewById(R.id.scrollview_addlandmark);
        isFragment = true;
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        // Reads the logged-in user from the JSON stored under "user_login_data". Its id decides
        // ownership in onResume and on save, and its access token is sent with every server call
        // below.
        userDetailsModel = gson.fromJson(prefs.getString("user_login_data", null), UserDetailsModel.class);
        return root;
    }
    private View.OnFocusChangeListener nameConfirmListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            // b is false when the field has just lost focus.
            if(!b){
                checkName();
            }
        }
    };

    /**
     * Checks the entered name against the names already in the route's landmark list and stops at
     * the first matching index. On a route with id 0, a match at recordLocation is skipped in edit
     * mode and any other match fails. On a saved route, a match at recordLocation passes only if
     * the name equals the original name, and returns at once without looking at later entries.
     * Example: names ["Falls","Bridge"], route id 0, editing index 1 with "Bridge" is skipped and
     * passes, while "Falls" matches index 0 and fails with loc_message17.
     */
    private Boolean confirmCurrentNames(){
        Log.e("TAG", "confirmCurrentNames: 1");
        ArrayList<CreateRouteRequestV1.LandmarkData> landmarkData = appViewModel.getCreateRouteRequestV1().getLandmarkData();
        Boolean valid = true;
        // A null or empty landmark list means there is nothing to collide with, so the name is
        // valid.
        if(landmarkData != null && appViewModel.getCreateRouteRequestV1().getLandmarkData().size()>0) {
            Log.e("TAG", "confirmCurrentNames: 2");
            for (int i = 0; i < appViewModel.getCreateRouteRequestV1().getLandmarkData().size(); ++i) {
                Log.e("TAG", "confirmCurrentNames: 3");
                if (etName.getText().toString().equals(appViewModel.getCreateRouteRequestV1().getLandmarkData().get(i).getLandmarkName())) {
                    Log.e("TAG", "confirmCurrentNames: 4");
                    if (appViewModel.getCreateRouteRequestV1().getRouteId() == 0) {
                        Log.e("TAG", "confirmCurrentNames: 5");
                        // landmarkKey is only dereferenced here when a name matches on an unsaved
                        // route.
                        if (landmarkKey.equals("editlandmark") && i == appViewModel.getRecordLocation()) {
                            continue;
                        }
                        etName.setError(getString(R.string.loc_message17));
                        return false;
                    } else if (i == appViewModel.getRecordLocation()) {
                        Log.e("TAG", "confirmCurrentNames: 6");
                        if (!appViewModel.getOriginalLandmarkName().equals(etName.getText().toString())) {
                            etName.setError(getString(R.string.loc_message17));
                            return false;
                        }
                        return valid;
                    } else {
                        Log.e("TAG", "confirmCurrentNames: 7");
                        etName.setError(getString(R.string.loc_message17));
                        return false;
                    }
                }
            }
        }
        return valid;

    }

    /**
     * The server check runs only while the fragment is active, the name is non-empty, the landmark
     * has no server id (finalId 0), the space rules pass and the name is unique within the route.
     * On a saved route the server is always asked; on an unsaved route only when the name differs
     * from the original. For example, an unsaved route keeping its original name makes no call.
     */
    private void checkName(){
        if(isFragment) {
            if (etName.getText().toString().length() > 0 && appViewModel.getFinalId() == 0) {
                String[] nameError = {getString(R.string.loc_message12), getString(R.string.loc_message13)};
                if (ValidatorUtils.spaceValidate(etName, nameError)) {

                    if (confirmCurrentNames()) {
                        if (appViewModel.getCreateRouteRequestV1().getRouteId() > 0) {
                            confirmName();
                        } else if (!appViewModel.getOriginalLandmarkName().equals(etName.getText().toString())) {
                            confirmName();
                        }
                    }
                }
            }
        }
    }

    /**
     * Returning false leaves the touch unconsumed, so the layout's normal handling still runs
     * after the keyboard is hidden.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            hideKeyboard();
            checkName();
            return false;
        }
    };

    private void hideKeyboard(){
        // Uses the decor view's window token, which hides the keyboard whichever field currently
        // has focus.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().getBaseContext().INPUT_METHOD_SERVICE);
        View view = getActivity().getWindow().getDecorView();
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }






    /**
     * Rebuilds the form from the view model every time the screen becomes visible, including on
     * return from the map and directions screens.
     */
    public void onResume(){
        super.onResume();
        isFragment = true;
        landmarkData = appViewModel.getSelectionLandmarkData();

        // A null selection means a fresh add. An empty LandmarkData is placed in the view model so
        // createRequest always has an object to fill, and the form, image and finalId are reset.
        if(landmarkData == null){
            appViewModel.tempSetSelectionLandmarkData(new CreateRouteRequestV1.LandmarkData());
            Log.e("TAG", "onResume: " + appViewModel.getSelectionLandmarkData());
            etName.setText("");
            etDesc.setText("");
            imageHex = null;
            appViewModel.setFinalId(0);
        }else {
            etName.setText(landmarkData.getLandmarkName());
            etDesc.setText(landmarkData.getLandmarkDescription());
            if (landmarkData.getLandmarkImage() != null && landmarkData.getLandmarkImage().length() > 0) {
                imageHex = landmarkData.getLandmarkImage();
                setImage(imageHex);
            }
            Log.e("TAG", "onResume: " + String.valueOf(landmarkData.getLandmark_Id()));
            appViewModel.setFinalId(landmarkData.getLandmark_Id());
            Log.e("TAG", "onResume2: " + appViewModel.getFinalId());
            // A landmark that already has a server id but belongs to another user becomes
            // read-only. Name and description stop taking focus, tapping the address shows an info
            // toast, both image buttons are hidden, and the new-image flag is cleared.
            if(appViewModel.getFinalId() > 0 && userDetailsModel.getUserId() != landmarkData.getUserId()){
                etName.setFocusable(false);
                etDesc.setFocusable(false);
                etAddress.setOnClickListener(noAddressListener);
                addMyImage.setVisibility(View.GONE);
                removeImage.setVisibility(View.GONE);
                appViewModel.setNewLandmarkImageConfirm(false);
            }
        }

        // Shows the view model's coordinates, for example "( 12.5 , 77.1 )". An unset location
        // shows as "( 0.0 , 0.0 )", which mapValidate rejects.
        etAddress.setText("( " + appViewModel.getLandmarkLat() + " , " + appViewModel.getLandmarkLon() + " )");
        etDirections.setText(appViewModel.getLandmarkDirections());
        // The direction id is one-based. An id of 3 loads the image URL of element 2 of the
        // direction data as a 48x48 icon at the start of the directions field, and an id of 0
        // loads nothing.
        if(appViewModel.getLandmarkDirectionId() > 0){
            Glide.with(this)
                    .asBitmap()
                    .load(((DirectionsResponse.Direction) appViewModel.getDirectionData().get(appViewModel.getLandmarkDirectionId() - 1)).getImagerUrl())
                    .apply(new RequestOptions().override(48, 48))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            etDirections.setCompoundDrawablesWithIntrinsicBounds( new BitmapDrawable(etDirections.getResources(), resource), null, null, null);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });

        }
        // Shows again a server-reported name clash that was recorded before the screen was left.
        if (!appViewModel.getLandmarkNameCheck()) {
            etName.setError(getString(R.string.loc_message1));
        }
        // In edit mode the owner comes from the restored landmark rather than the logged-in user,
        // so editing keeps the original owner.
        if(landmarkKey.equals("editlandmark")){
            userId = landmarkData.getUserId();
        }else{
            userId = userDetailsModel.getUserId();
        }
        // When the route-process flag is off, choosing a direction is replaced by an info toast.
        // This matches the save path, which then does not require directions.
        if(!appViewModel.getRouteProcessCheck()){
            etDirections.setOnClickListener(noDirectionsListener);
        }

        // The help tour starts only when the view switch is off and the route has no landmarks
        // yet.
        if(!appViewModel.getViewSwitch()) {
            if (appViewModel.getCreateRouteRequestV1().getLandmarkData() == null || appViewModel.getCreateRouteRequestV1().getLandmarkData().size() == 0) {
                setBallons();
            }
        }
    }

    /**
     * Shows the opening balloon under the landmark title. Clicking it starts the rest of the tour
     * in startBalloonClickListener.
     */
    private void setBallons(){
        myBalloonMaker = new MyBalloonMaker();
        Balloon startBalloon = myBalloonMaker.getStartBalloonLayout(getContext(),200, R.layout.balloon_addloc_addlandmark,
                getActivity(), startBalloonClickListener, ArrowOrientation.TOP, 0.05f);
        startBalloon.showAlignBottom(getActivity().findViewById(R.id.landmark_name_title));

    }
    /**
     * Chains help balloons for name, address, directions and description. relayShow shows each
     * next balloon after the previous one is dismissed. The last balloon carries the dismiss
     * listener that continues the tour further down the form.
     */
    private OnBalloonClickListener startBalloonClickListener = new OnBalloonClickListener() {
        @Override
        public void onBalloonClick(View view) {
            Balloon locNameBalloon = myBalloonMaker.getBalloon(getContext(), getString(R.string.help_addlandmark2), getActivity(), ArrowOrientation.TOP, 0.05f);
            Balloon addressBalloon = myBalloonMaker.getBalloon(getContext(), getString(R.string.help_addlandmark3), getActivity(), ArrowOrientation.TOP, 0.05f);
            Balloon directionsBalloon = myBalloonMaker.getBalloon(getContext(), getString(R.string.help_addlandmark4), getActivity(), ArrowOrientation.BOTTOM, 0.05f);
            Balloon landmarkDescBalloon = myBalloonMaker.getBalloonDismiss(getContext(), getString(R.string.help_addlandmark5), getActivity(), ArrowOrientation.BOTTOM, 0.05f,
                    onBalloonDismissListener);
            locNameBalloon.showAlignBottom(getActivity().findViewById(R.id.et_nameLM));
            locNameBalloon.relayShowAlignBottom(addressBalloon, getActivity().findViewById(R.id.etAddressLM))
                    .relayShowAlignTop(directionsBalloon, getActivity().findViewById(R.id.etDirectionsLM))
                    .relayShowAlignTop(landmarkDescBalloon, getActivity().findViewById(R.id.et_descLM));

        }
    };
    /**
     * Scrolls down by one screen height first so the image and save controls are on screen before
     * their balloons are anchored to them.
     */
    private OnBalloonDismissListener onBalloonDismissListener = new OnBalloonDismissListener() {
        @Override
        public void onBalloonDismiss() {
            focusOnView((ScrollView) getActivity().findViewById(R.id.scrollview_addlandmark), getScreenHeight());
            Balloon landmarkImageBalloon = myBalloonMaker.getBalloon(getContext(), getString(R.string.help_addlandmark6), getActivity(), ArrowOrientation.BOTTOM, 0.9f);
            Balloon saveBalloon = myBalloonMaker.getBalloon(getContext(), getString(R.string.help_addlandmark7), getActivity(), ArrowOrientation.BOTTOM, 0.5f);
            landmarkImageBalloon.showAlignTop(getActivity().findViewById(R.id.addlandmark_image));
            landmarkImageBalloon.relayShowAlignTop(saveBalloon, getActivity().findViewById(R.id.btn_add_landmark));
        }
    };
    /**
     * getRealMetrics reports the full display height, including system bars. The result is only
     * used as a scroll offset.
     */
    private int getScreenHeight() {
        DisplayMetrics displayMetrics= new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * isFragment is cleared before anything else so no name check runs while leaving. If the pause
     * flag is set, the form is saved into the selection. Otherwise the flag was cleared by back
     * navigation or returnData; it is reset and this pause's save is skipped.
     */
    public void onPause(){
        isFragment = false;
        super.onPause();
        if(appViewModel.getLandmarkPauseOK()) {
            appViewModel.tempSetSelectionLandmarkData(createRequest());
        }else{
            appViewModel.setLandmarkPauseOK(true);
        }
    }

    /**
     * Copies the form and the view model's location and direction values onto the object returned
     * by getSelectionLandmarkData and returns it. onResume guarantees that object exists. The
     * owner is only filled when unset, a missing image becomes an empty string, and user_check is
     * forced false only for landmarks without a server id.
     */
    public CreateRouteRequestV1.LandmarkData createRequest(){
        CreateRouteRequestV1.LandmarkData landmarkPreviewRequest = appViewModel.getSelectionLandmarkData();

        landmarkPreviewRequest.setLandmarkDescription(etDesc.getText().toString());
        landmarkPreviewRequest.setLandmarkDirections(appViewModel.getLandmarkDirectionId());
        landmarkPreviewRequest.setDirectionName(appViewModel.getLandmarkDirections());
        landmarkPreviewRequest.setLandmarkDirections(appViewModel.getLandmarkDirectionId());
        landmarkPreviewRequest.setLandmarkLat(appViewModel.getLandmarkLat());
        landmarkPreviewRequest.setLandmarkLng(appViewModel.getLandmarkLon());
        landmarkPreviewRequest.setLandmarkName(etName.getText().toString());
        landmarkPreviewRequest.setLandmark_Id(appViewModel.getFinalId());
        if(landmarkPreviewRequest.getUserId() == 0){
            landmarkPreviewRequest.setUserId(userId);
        }
        if(imageHex != null) {
            landmarkPreviewRequest.setLandmarkImage(imageHex);
        }else{
            landmarkPreviewRequest.setLandmarkImage("");
        }

        if(appViewModel.getFinalId() == 0){
            landmarkPreviewRequest.setUser_check(false);
        }

        landmarkPreviewRequest.setNewLandmarkImageCheck(appViewModel.getNewLandmarkImageConfirm());

        return landmarkPreviewRequest;
    }

    /**
     * Opens the map screen with mapKey "addlandmark". onResume then shows whatever coordinates the
     * view model holds when this screen comes back.
     */
    private View.OnClickListener etAddressListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            hideKeyboard();
            Bundle result = new Bundle();
            result.putString("mapKey", "addlandmark");
            Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_addlandmark_to_nav_map_router, result);
        }
    };

    /**
     * Treats latitude and longitude both equal to 0.0 as "no location chosen". Only the exact pair
     * fails: (0.0, 12.3) passes.
     */
    public static boolean mapValidate(EditText field, AppViewModel appViewModel, String text) {
        if (appViewModel.getLandmarkLat() == 0.0 && appViewModel.getLandmarkLon() == 0.0) {
            field.setError(text);
            return false;
        }
        return true;
    }

    private View.OnClickListener noAddressListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ToastUtils.showInfoToast(getActivity(), getString(R.string.lm2_message1));

        }
    };
    /**
     * Opens the direction picker. onResume later shows its name and icon from the view model.
     */
    private View.OnClickListener etDirectionsListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            hideKeyboard();
            Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_addlandmark_to_nav_directionsselect);
        }
    };
    private View.OnClickListener noDirectionsListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ToastUtils.showInfoToast(getActivity(), getString(R.string.lm2_message7));

        }
    };

    /**
     * Posted to the view's queue so the scroll runs after pending layout. i is an absolute y
     * offset within the scroll content, not a delta.
     */
    private final void focusOnView(ScrollView scrollView, int i){
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, i);
            }
        });
    }
    /**
     * Save handler with two paths, chosen by the route-process flag. Any failed validation scrolls
     * back to the name field.
     */
    public class SaveOnClickListener implements View.OnClickListener {
        String landmarkKey;
        Integer recordLocation;

        public SaveOnClickListener(String landmarkKey, Integer recordLocation) {
            this.landmarkKey = landmarkKey;
            this.recordLocation = recordLocation;
        }
        @Override
        public void onClick(View view) {

            String emptyError = getString(R.string.loc_message9);
            String mapError = getString(R.string.loc_message10);
            String[] nameError = {getString(R.string.loc_message12), getString(R.string.loc_message13)};

            // Route path: location, non-empty name and directions, space rules and route-local
            // uniqueness must all pass. Another user's existing landmark is returned without a
            // server check. A new landmark always gets one. An edit is blocked if its old image
            // was removed without a replacement and its serial number is above 1; otherwise it is
            // checked with the server only when renamed.
            if(appViewModel.getRouteProcessCheck()) {
                Log.e("TAG", "onClick1: ");
                if (mapValidate(etAddress, appViewModel, mapError)
                        && ValidatorUtils.validate(new EditText[]{etName, etDirections}, emptyError)
                        && ValidatorUtils.spaceValidate(etName, nameError)
                        && confirmCurrentNames()) {
                    Log.e("TAG", "onClick2: ");
                    if (appViewModel.getFinalId() > 0 && appViewModel.getSelectionLandmarkData().getUserId() != userDetailsModel.getUserId()) {
                        Log.e("TAG", "onClick3: ");
                        returnData();
                    } else if (landmarkKey.equals("addlandmark")) {
                        confirmName2();
                    } else {
                        if (appViewModel.getOldLandmarkImageConfirm() && !appViewModel.getNewLandmarkImageConfirm() && appViewModel.getLandmarkSerialNumber() > 1) {
                            ToastUtils.showErrorToast(getActivity(), getString(R.string.lm2_message2));
                        } else {
                            if (!appViewModel.getOriginalLandmarkName().equals(etName.getText().toString())) {
                                confirmName2();
                            } else {
                                returnData();
                            }
                        }

                    }
                } else {
                    focusOnView(scrollView, etName.getBottom());
                }
            }else{
                // Standalone path: directions are not required, and there is no route-local
                // uniqueness check. A renamed landmark is checked with the server before the edit
                // request; an unchanged name goes straight to updateIndividualLandmark.
                if (mapValidate(etAddress, appViewModel, mapError)
                        && ValidatorUtils.validate(new EditText[]{etName}, emptyError)
                        && ValidatorUtils.spaceValidate(etName, nameError)) {
                    if(!appViewModel.getOriginalLandmarkName().equals(etName.getText().toString())) {
                        confirmName3();
                    }else{
                        updateIndividualLandmark();
                    }
                } else {
                    focusOnView(scrollView, etName.getBottom());
                }
            }
        }

    }
    /**
     * When the landmark had an image before and its serial number is above 1, removal needs
     * confirmation, and confirming also clears the new-image flag. Otherwise the image is cleared
     * at once, and the flag is cleared only in edit mode.
     */
    private View.OnClickListener removeImageListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(appViewModel.getOldLandmarkImageConfirm() && appViewModel.getLandmarkSerialNumber() > 1){
                SweetAlertDialog warning = DialogUtils.showInformation(getContext(),getString(R.string.lm_message1),getString(R.string.lm2_message3));
                warning.setCancelText(getString(R.string.lm_message3));
                warning.setConfirmText(getString(R.string.lm2_message4));
                warning.setConfirmClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismissWithAnimation();
                    uri = null;
                    imageHex = null;
                    removeImage.setVisibility(View.GONE);
                    addMyImage.setVisibility(View.VISIBLE);
                    imageview.setVisibility(View.GONE);
                    appViewModel.setNewLandmarkImageConfirm(false);
                });
                warning.show();
                // Restyling the dialog buttons runs after show, and any exception is swallowed, so
                // a missing button only leaves the default style.
                try {
                    Button button = (Button) warning.findViewById(R.id.confirm_button);
                    button.setBackground(button.getResources().getDrawable(R.drawable.bg_landmark_btn));
                    Button button2 = (Button) warning.findViewById(R.id.cancel_button);
                    button2.setBackground(button2.getResources().getDrawable(R.drawable.bg_neg_btn));
                }catch(Exception e){

                }
            }else {
                uri = null;
                imageHex = null;
                removeImage.setVisibility(View.GONE);
                addMyImage.setVisibility(View.VISIBLE);
                imageview.setVisibility(View.GONE);

                if (landmarkKey.equals("editlandmark")) {
                    appViewModel.setNewLandmarkImageConfirm(false);
                }
            }
        }
    };
    private View.OnClickListener addMyImageListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            addMyImage();
        }
    };


    /**
     * All three permissions must already be granted to open the picker. Otherwise they are
     * requested together under code 1, and the result handler checks only the first entry, CAMERA.
     */
    public void addMyImage() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            getPickImage();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }
    private void getPickImage(){
        appViewModel.setIp("parent");
        // Passing this fragment sends the picker result to this fragment's onActivityResult rather
        // than the activity's.
        CropImage.startPickImageActivity(getContext(),this);
    }

    private void startCropImageActivity(Uri imageUri) {
        // The crop is fixed at 1:1, so images reaching resizeImage are square. Its result also
        // returns to onActivityResult.
        CropImage.activity(imageUri).setAspectRatio(1, 1).start(getContext(),this);
    }

    /**
     * Only the stored height is compared with 1080. A 2000x2000 crop is loaded at 1080x1080 and a
     * 800x800 crop at 800x800. Loading and saving finish asynchronously in the Glide callback,
     * while the new-image flag below is set at once, before imageHex holds the new reference.
     */
    public void resizeImage(Uri imageUri){
        // Decode only the bounds to read height and width.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            parcelFileDescriptor = getActivity().getContentResolver().openFileDescriptor(imageUri, "r");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor(),  null, options);
        try {
            parcelFileDescriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Images taller than 1080 pixels are scaled down to 1080x1080
        if(options.outHeight >1080) {
            Glide.with(this)
                    .asBitmap()
                    .load(String.valueOf(imageUri))
                    .apply(new RequestOptions().override(1080, 1080))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The bitmap is saved to the gallery, and only a non-empty saved
                            // reference replaces the preview. On a failed save imageHex becomes
                            // empty and the old preview stays.
                            imageHex = getImageUri(getContext(), resource);
                            if (imageHex.length() > 0) {
                                setImage(imageHex);
                            }
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });
        }else{
            Glide.with(this)
                    .asBitmap()
                    .load(String.valueOf(imageUri))
                    .apply(new RequestOptions().override(options.outWidth, options.outHeight))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            imageHex = getImageUri(getContext(), resource);
                            if (imageHex.length() > 0) {
                                setImage(imageHex);
                            }
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });
        }
        appViewModel.setNewLandmarkImageConfirm(true);
    }

    /**
     * Saves the bitmap to the shared Pictures collection and returns its reference as a string. On
     * Android Q and later it inserts a MediaStore row named with the current time in milliseconds,
     * writes JPEG at quality 50, and returns the content URI string. Earlier versions use
     * insertImage, with null turned into "". Any exception shows its text in a toast and returns
     * "".
     */
    private String getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes;
        String path = "";
        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, "landmark_image_" + System.currentTimeMillis() + ".jpeg");
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

                android.net.Uri savedUri = inContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                OutputStream imageOutStream = inContext.getContentResolver().openOutputStream(savedUri);
                path = String.valueOf(savedUri);
                inImage.compress(Bitmap.CompressFormat.JPEG, 50, imageOutStream);
                imageOutStream.close();

            } else {
                bytes = new ByteArrayOutputStream();
                path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "landmark_image_" + System.currentTimeMillis(), null);
                if (path == null) {
                    path = "";
                }
                bytes.close();

            }
        }catch (Exception e){
            ToastUtils.showInfoToast(getContext(),String.valueOf(e));
            path = "";
        }
        return path;
    }

    /**
     * Glide loads the string as given, so it works for both stored image strings and the content
     * URIs from getImageUri. The preview is shown and the add button swapped for remove.
     */
    public void setImage(String imageString){
        Glide.with(this).load(imageString).into(imageview);
        imageview.setVisibility(View.VISIBLE);
        addMyImage.setVisibility(View.GONE);
        removeImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The 200 branch takes the picked image URI; if reading it needs storage permission, it
        // asks under code 201 before cropping. The 203 branch takes the cropped URI and resizes
        // it. Cancelled results only show an error toast, and other request codes are ignored.
        switch (requestCode) {
            case 200:
                if(resultCode == Activity.RESULT_OK) {
                    uri =  CropImage.getPickImageResultUri(getContext(), intent);
                    if (CropImage.isReadExternalStoragePermissionsRequired(getContext(), uri)) {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
                    } else {
                        startCropImageActivity(uri);
                    }
                }else{
                    ToastUtils.showErrorToast(getContext(),getString(R.string.loc_message3));
                }
                break;
            case 203:
                if (resultCode == Activity.RESULT_OK) {
                    uri = CropImage.getActivityResult(intent).getUri();
                    resizeImage(uri);

                } else {
                    ToastUtils.showErrorToast(getContext(),getString(R.string.loc_message4));

                }
                break;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array means the request was cancelled and is treated as denied. Code 201
        // also needs the uri saved by the picker branch to continue to the crop.
        switch (requestCode) {
            case 1:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getPickImage();
                } else {
                    ToastUtils.showInfoToast(getContext(), getString(R.string.loc_message5));
                }
                break;
            case 201:
                if (uri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCropImageActivity(uri);
                } else {
                    ToastUtils.showInfoToast(getContext(), getString(R.string.loc_message5));
                }
                break;
        }
    }


    /**
     * Background server check of the name, with no progress dialog. Screen orientation is locked
     * during the call and restored in both callbacks even if the fragment is gone, using the
     * activity captured before the call. A true data value means the name is taken: an error is
     * shown and the flag that onResume reads is cleared.
     */
    public void confirmName(){
        final Activity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        NameRequest nameRequest = new NameRequest();
        nameRequest.setName(etName.getText().toString());
        Call<ConfirmLocationName> call = ApiClient.apiInterface().confirmLandmark(nameRequest,userDetailsModel.getAccessToken());
        call.enqueue(new Callback<ConfirmLocationName>() {
            @Override
            public void onResponse(Call<ConfirmLocationName> call, Response<ConfirmLocationName> response) {
                if(isAdded()) {
                    if (response.code() == 200 && response.body().getStatus() == 1) {
                        if(response.body().getData()) {
                            etName.setError(getString(R.string.loc_message1));
                            appViewModel.setLandmarkNameCheck(false);
                        }else{
                            appViewModel.setLandmarkNameCheck(true);
                        }
                    } else {
                        ToastUtils.showErrorToast(getActivity(), getString(R.string.lm2_message5));
                    }
                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }

            @Override
            public void onFailure(Call<ConfirmLocationName> call, Throwable t) {
                if(isAdded()) {
                    ToastUtils.showErrorToast(getActivity(), getString(R.string.lm2_message5));
                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        });
    }

    /**
     * Same server check as confirmName, with a progress dialog. A free name goes on to returnData,
     * and a taken name stays on this screen with an error.
     */
    public void confirmName2(){
        final Activity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        progress = DialogUtils.showProgress(getActivity(), getString(R.string.loc_message7));
        progress.show();
        NameRequest nameRequest = new NameRequest();
        nameRequest.setName(etName.getText().toString());
        Call<ConfirmLocationName> call = ApiClient.apiInterface().confirmLandmark(nameRequest,userDetailsModel.getAccessToken());
        call.enqueue(new Callback<ConfirmLocationName>() {
            @Override
            public void onResponse(Call<ConfirmLocationName> call, Response<ConfirmLocationName> response) {
                if(isAdded()) {
                    progress.dismissWithAnimation();
                    if (response.code() == 200 && response.body().getStatus() == 1) {
                        if(response.body().getData()) {
                            etName.setError(getString(R.string.loc_message1));
                            appViewModel.setLandmarkNameCheck(false);
                        }else{
                            returnData();
                        }
                    } else {
                        progress.dismissWithAnimation();
                        ToastUtils.showErrorToast(getActivity(), getString(R.string.lm2_message5));
                    }
                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }

            @Override
            public void onFailure(Call<ConfirmLocationName> call, Throwable t) {
                if(isAdded()) {
                    progress.dismissWithAnimation();
                    ToastUtils.showErrorToast(getActivity(), getString(R.string.lm2_message5));
                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        });
    }
    /**
     * Same server check for the standalone path. A free name goes on to updateIndividualLandmark
     * instead of returnData.
     */
    public void confirmName3(){
        final Activity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        progress = DialogUtils.showProgress(getActivity(), getString(R.string.loc_message7));
        progress.show();
        NameRequest nameRequest = new NameRequest();
        nameRequest.setName(etName.getText().toString());
        Call<ConfirmLocationName> call = ApiClient.apiInterface().confirmLandmark(nameRequest,userDetailsModel.getAccessToken());
        call.enqueue(new Callback<ConfirmLocationName>() {
            @Override
            public void onResponse(Call<ConfirmLocationName> call, Response<ConfirmLocationName> response) {
                if(isAdded()) {
                    progress.dismissWithAnimation();
                    if (response.code() == 200 && response.body().getStatus() == 1) {
                        if(response.body().getData()) {
                            etName.setError(getString(R.string.loc_message1));
                            appViewModel.setLandmarkNameCheck(false);
                        }else{
                            updateIndividualLandmark();
                        }
                    } else {
                        ToastUtils.showErrorToast(getActivity(), getString(R.string.lm2_message5));
                    }
                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }

            @Override
            public void onFailure(Call<ConfirmLocationName> call, Throwable t) {
                if(isAdded()) {
                    progress.dismissWithAnimation();
                    ToastUtils.showErrorToast(getActivity(), getString(R.string.lm2_message5));
                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        });
    }

    /**
     * Hands the landmark back to the route stepper. In add mode the image tracker gets an empty
     * string when there is an image and the name otherwise, the selection is set, and a saved
     * route also gets a false entry in the old-image list. In edit mode the tracker entry at
     * recordLocation + 1 (position 1 for index 0) and the landmark at recordLocation are replaced.
     */
    private void returnData(){
        appViewModel.setLandmarkNameCheck(true);
        if(imageHex == null){
            imageHex = "";
        }
        if(landmarkKey.equals("addlandmark")) { //new one
            if(imageHex.length() > 0){
                appViewModel.addItemImageTrackerLM("");
            }else{
                appViewModel.addItemImageTrackerLM(etName.getText().toString());
            }
            appViewModel.setSelectionLandmarkData(createRequest());
            if(appViewModel.getCreateRouteRequestV1().getRouteId() > 0) {
                appViewModel.addOldLandmarkImageList(false);
            }
        }else if(landmarkKey.equals("editlandmark")){ //edit
            if(imageHex.length() > 0){
                appViewModel.editItemImageTrackerLM(recordLocation + 1 ,"");
            }else{
                appViewModel.editItemImageTrackerLM(recordLocation + 1,etName.getText().toString());
            }

            appViewModel.replaceSelectionLandmarkData(createRequest(), recordLocation);
            Log.e("TAG", "returnData: ");
        }
        // Clearing the pause flag makes the onPause caused by this navigation skip createRequest,
        // so the stored selection is not rewritten.
        appViewModel.setLandmarkPauseOK(false);
        Navigation.findNavController(getActivity(),R.id.nav_host_fragment).navigate(R.id.action_nav_addlandmark_to_nav_addlocationsstepper);
    }



    /**
     * Builds the edit payload from createRequest and picks one of five image cases: old image
     * replaced, old image kept, old image removed, new image added, or none. Replaced and added
     * images are sent as Base64 of the file behind the saved URI. A kept image is sent as an empty
     * string. A removed image queues an id and type for deletion, which runs only after the edit
     * succeeds.
     */
    private void updateIndividualLandmark(){
        CreateRouteRequestV1.LandmarkData editData = createRequest();
        LocLandImageDeleteRequest locLandImageDeleteRequest = new LocLandImageDeleteRequest();
        LocLandImageDeleteRequest.ImageDeleteData imageDeleteData = new LocLandImageDeleteRequest.ImageDeleteData();
        imageDeleteData.setId(editData.getLandmark_Id());
        imageDeleteData.setDeletedType(3);

        if(appViewModel.getOldLandmarkImageConfirm()){ //old image exists - there are 3 combinations = remove image, change image, keep image
            if(appViewModel.getNewLandmarkImageConfirm()) {
                Log.e("TAG", "updateIndividualLandmark: made it 1");
                editData.setNewLandmarkImageCheck(true);
                String b64 = bittoBase64(Uri.parse(editData.getLandmarkImage()));
                editData.setLandmarkImage(b64);
                editData.setLandmarkType(1);
            } else if(editData.getLandmarkImage().length()>0) { //image is reused
                Log.e("TAG", "updateIndividualLandmark: made it 2");
                editData.setNewLandmarkImageCheck(false);
                editData.setLandmarkImage("");
                editData.setLandmarkType(1);

            }else{ //deleted image
                Log.e("TAG", "updateIndividualLandmark: made it 3");
                editData.setNewLandmarkImageCheck(true);
                editData.setLandmarkType(0);
                locLandImageDeleteRequest.addImageDeleteData(imageDeleteData);
            }
        }else{ //old image does not exist
            if(appViewModel.getNewLandmarkImageConfirm()) {
                Log.e("TAG", "updateIndividualLandmark: made it 4");
                editData.setNewLandmarkImageCheck(false);
                String b64 = bittoBase64(Uri.parse(editData.getLandmarkImage()));
                editData.setLandmarkImage(b64);
                editData.setLandmarkType(1);
            }else{ //no image
                Log.e("TAG", "updateIndividualLandmark: made it 5");
                editData.setNewLandmarkImageCheck(false);
                editData.setLandmarkImage("");
                editData.setLandmarkType(0);

            }

        }
        final Activity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        progress = DialogUtils.showProgress(getActivity(), getString(R.string.loc_message7));
        progress.show();
        // Sends the edit under the landmark's own id. Success goes on to the image deletion when
        // one was queued, otherwise straight to completeSave.
        Call<CommonResponse> call = ApiClient.apiInterface().editLandmark(editData.getLandmark_Id(), editData, userDetailsModel.getAccessToken());
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if(isAdded()) {
                    progress.dismissWithAnimation();
                    if (response.code() == 200 && response.body().getStatus() == 1) {
                        if(locLandImageDeleteRequest.getImageDeleteData().size()>0) {
                            deleteIndividualLandmarkImage(locLandImageDeleteRequest);
                        } else {
                            completeSave();
                        }
                    } else {
                        ToastUtils.showErrorToast(getActivity(), getString(R.string.lm2_message6));
                    }
                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                if(isAdded()) {
                    progress.dismissWithAnimation();
                    ToastUtils.showErrorToast(getActivity(), getString(R.string.lm2_message6));
                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        });
    }
    /**
     * Deletes the image queued by updateIndividualLandmark. Only on success does completeSave
     * navigate away; on failure the landmark edit already sent stays saved and the user stays
     * here.
     */
    private void deleteIndividualLandmarkImage(LocLandImageDeleteRequest locLandImageDeleteRequest){
        final Activity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        Call<CommonResponse> call = ApiClient.apiInterface().deleteLocLandImages(locLandImageDeleteRequest, userDetailsModel.getAccessToken());
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (isAdded()) {
                    progress.dismissWithAnimation();
                    if (response.code() == 200 && response.body().getStatus() == 1) {
                        completeSave();
                    } else {
                        ToastUtils.showErrorToast(getActivity(), getString(R.string.cr_message19b));
                    }
                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                if (isAdded()) {
                    progress.dismissWithAnimation();
                    ToastUtils.showErrorToast(getActivity(), getString(R.string.cr_message19b));
                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        });
    }
    /**
     * Marks the landmark and location lists for refresh, resets the step to 0, and leaves for the
     * user's landmark list.
     */
    private void completeSave(){
        appViewModel.setUpdateMyLandmarks(true);
        appViewModel.setUpdateMyLocations(true);
        appViewModel.setStepInt(0);
        Navigation.findNavController(getActivity(),R.id.nav_host_fragment).navigate(R.id.action_nav_addlandmark_to_nav_mylandmarks);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    }

    /**
     * Reads the file behind the URI through FileUtil and encodes it with ByteUtils. Any exception
     * yields "". The local imageHex shadows the field, so the field is left unchanged.
     */
    public String bittoBase64(Uri newUri) {
        String imageHex = "";
        try {
            byte[] inputData = FileUtil.getBytesFromFfile(newUri, getActivity().getApplicationContext());

            imageHex = ByteUtils.bytesToBase64(inputData);
        } catch (Exception ignored) {

        }
        return imageHex;
    }

}
