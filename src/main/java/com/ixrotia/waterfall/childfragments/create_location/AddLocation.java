/*
 * Runs the first step of a stepper that collects a location's or an event's details (name,
 * neighbourhood, description, coordinates, category, contacts, images and, for events, start and
 * end times) and keeps them in the activity-scoped AppViewModel and its CreateRouteRequestV1.
 * onResume copies the request into the fields through setEditData, and onPause, onBackClicked and
 * onNextClicked write the fields back through setStoreData, so the picker screens it navigates to
 * can update the shared request in between. The name is checked for uniqueness with the server
 * when the field loses focus or the background is touched; onNextClicked checks it again through
 * confirmName2 and advances only when the name is free. Images follow a fixed chain: permissions,
 * picker, 1:1 crop, resizeImage, getImageUri and setImage, with the view model's ad-image flag
 * deciding which of the two image slots receives the result. When the step is selected with an
 * empty name, a chain of help balloons walks through the form.
 */
package com.ixrotia.waterfall.childfragments.create_location;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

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
import android.graphics.Typeface;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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
import com.hbb20.CountryCodePicker;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.OnBalloonClickListener;
import com.skydoves.balloon.OnBalloonDismissListener;
import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;
import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.model.request.CreateRouteRequestV1;
import com.ixrotia.waterfall.model.request.NameRequest;
import com.ixrotia.waterfall.model.response.ConfirmLocationName;
import com.ixrotia.waterfall.model.response.UserDetailsModel;
import com.ixrotia.waterfall.model.viewmodels.AppViewModel;
import com.ixrotia.waterfall.network.ApiClient;
import com.ixrotia.waterfall.utils.DialogUtils;
import com.ixrotia.waterfall.utils.MyBalloonMaker;
import com.ixrotia.waterfall.utils.ToastUtils;
import com.ixrotia.waterfall.utils.ValidatorUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;

import org.osmdroid.util.GeoPoint;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements BlockingStep so the stepper waits for onNextClicked to call goToNextStep itself;
 * verifyStep never blocks.
 */
public class AddLocation extends Fragment implements BlockingStep {

    /**
     * Refreshed from the view model on every onResume and then used to fill the fields.
     */
    CreateRouteRequestV1 createRouteRequestV;
    /**
     * True from view creation and each onResume until onPause; checkName does nothing while it is
     * false, so focus changes fired while the fragment is being left send no name request.
     */
    private Boolean isFragment;
    private LinearLayout tchLayout;
    private static SharedPreferences prefs;
    /**
     * Latest picked or cropped URI of the location image; kept so the permission callback with
     * code 201 can resume cropping.
     */
    private Uri uri;
    /**
     * Same as uri but for the ad image slot.
     */
    private Uri adUri;
    private static GeoPoint geoPoint;
    private TextInputLayout nameInputLayout;
    private EditText etName;
    private EditText etNeighborhood;
    private EditText etAddress;
    private EditText etCategory;
    private EditText etSubCategory;
    private EditText etPhone;
    private EditText etWhatsApp;
    private EditText etWebsite;
    private EditText etDesc;
    private EditText etStartTime;
    private EditText etEndTime;
    private ImageView removeImage;
    private ImageView addMyImage;
    private ImageView imageView;
    private ImageView removeAdImage;
    private ImageView addMyAdImage;
    private ImageView adImageView;
    private RelativeLayout previewRoute;
    private ConstraintLayout startTimeWrapper, endTimeWrapper;
    private CountryCodePicker ccp;
    private Timestamp startTime = new Timestamp(0);
    private Timestamp endTime = new Timestamp(0);
    /**
     * Holds the location image's URI string, not hex; empty means no image. setStoreData copies it
     * to the view model and onNextClicked uses its length to tell whether an image was chosen.
     */
    String imageHex = "";
    /**
     * URI string of the ad image, empty when none; written back to the view model by setStoreData.
     */
    private String adImageHex = "";
    /**
     * Parsed from shared preferences in onCreateView; its access token authorises both
     * name-confirmation requests.
     */
    private UserDetailsModel userDetailsModel;
    private static Gson gson = new Gson();
    private ScrollView scrollView;
    private AppViewModel appViewModel;
    /**
     * Created only in setBallons; both balloon listeners use it, so the tour can run only after
     * setBallons has been called.
     */
    private MyBalloonMaker myBalloonMaker;
    /**
     * Progress dialog that confirmName2 shows and both of its callbacks dismiss.
     */
    SweetAlertDialog progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Binds every field and listener; the field contents themselves are filled later by
        // onResume, not here.
        View view = inflater.inflate(R.layout.add_location, container, false);


        // Scoped to the activity so the stepper's other steps and the map, category and date
        // screens read and write the same request.
        appViewModel = new ViewModelProvider(getActivity()).get(AppViewModel.class);

        tchLayout = view.findViewById(R.id.touch_layout_location);
        // Gives focus to the background layout so no text field holds focus, and the keyboard does
        // not open, when the step appears.
        tchLayout.requestFocus();
        tchLayout.setOnTouchListener(touchListener);
        nameInputLayout = view.findViewById(R.id.nameholder);
        etName = view.findViewById(R.id.et_name);
        etName.setOnFocusChangeListener(nameConfirmListener);
        etNeighborhood = view.findViewById(R.id.et_neighborhood);
        etDesc = view.findViewById(R.id.et_desc);
        etAddress = view.findViewById(R.id.etAddress);
        etAddress.setOnClickListener(addressListener);
        etCategory = view.findViewById(R.id.etCategory);
        // Events get a fixed category in onResume, so only ordinary locations can open the
        // category picker.
        if (!appViewModel.getIsEvent()) {
            etCategory.setOnClickListener(categoryListener);
        }
        etSubCategory = view.findViewById(R.id.etSubCategory);
        etSubCategory.setOnClickListener(subCategoryListener);
        etPhone = view.findViewById(R.id.et_phone);
        etWhatsApp = view.findViewById(R.id.et_whatsapp);
        etWebsite = view.findViewById(R.id.et_website);
        removeImage = view.findViewById(R.id.removeImage);
        removeImage.setOnClickListener(removeImageListener);
        addMyImage = view.findViewById(R.id.addMyImage);
        addMyImage.setOnClickListener(addMyImageListener);
        imageView = view.findViewById(R.id.imageView);
        removeAdImage = view.findViewById(R.id.removeAdImage);
        removeAdImage.setOnClickListener(removeAdImageListener);
        addMyAdImage = view.findViewById(R.id.addMyAdImage);
        addMyAdImage.setOnClickListener(addMyAdImageListener);
        adImageView = view.findViewById(R.id.adImageView);
        previewRoute = view.findViewById(R.id.previewRoute);
        previewRoute.setOnClickListener(previewRouteListener);
        ccp = view.findViewById(R.id.ccp);
        Typeface typeFace = Typeface.createFromAsset(getContext().getAssets(), "book.ttf");
        ccp.setTypeFace(typeFace);
        scrollView = view.findViewById(R.id.scrollview_addlocation);

        //Set Event time and date
        etStartTime = view.findViewById(R.id.etStartTime);
        etEndTime = view.findViewById(R.id.etEndTime);
        // Time fields are shown only for events; elsewhere the wrappers keep their layout
        // visibility.
        if (appViewModel.getIsEvent()) {
            startTimeWrapper = view.findViewById(R.id.start_Time_Wrapper);
            endTimeWrapper = view.findViewById(R.id.end_Time_Wrapper);
            startTimeWrapper.setVisibility(VISIBLE);
            endTimeWrapper.setVisibility(VISIBLE);
            etStartTime = view.findViewById(R.id.etStartTime);
            etStartTime.setOnClickListener(startTimeListener);
            etEndTime = view.findViewById(R.id.etEndTime);
            // The end-time picker is wired only when a start time already exists, so an end cannot
            // be chosen first; this is decided once per view creation.
            if (appViewModel.getStartTime() > 0) etEndTime.setOnClickListener(endTimeListener);
        }

        isFragment = true;

        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        // The login data is a JSON string under "user_login_data"; Gson maps it to
        // UserDetailsModel.
        userDetailsModel = gson.fromJson(prefs.getString("user_login_data", null), UserDetailsModel.class);


        return view;
    }

    //Hide Keyboard
    private void hideKeyboard() {
        // Uses the decor view's window token so the keyboard closes whichever field currently has
        // focus.
        FragmentActivity activity = getActivity();
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);

        inputManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    //Name confirmation
    private final View.OnFocusChangeListener nameConfirmListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            // Runs only when the name field loses focus, b being false, not when it gains it.
            if (!b) {
                checkName(); //Check if name exists already
            }
        }
    };

    //Touch outside the fields
    private final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            hideKeyboard();
            checkName(); //Check if name exists already
            // Returning false leaves the touch unconsumed, so the layout still handles it
            // normally.
            return false;
        }
    };


    /**
     * Sends a name check only while the fragment is active, the name is non-empty and passes
     * spaceValidate. A new route, with id 0, is always checked; an existing route is checked only
     * when the name differs from its original, so editing "Cafe" and leaving it "Cafe" sends no
     * request and is not reported as a clash with itself.
     */
    private void checkName() {

        // Two messages handed to spaceValidate, which picks between them for the failing case.
        String[] nameError = {getString(R.string.loc_message12), getString(R.string.loc_message13)};

        if (isFragment && etName.getText().toString().length() > 0) {
            if (ValidatorUtils.spaceValidate(etName, nameError))
                if (appViewModel.getCreateRouteRequestV1().getRouteId() == 0) {
                    confirmName();
                } else if (!appViewModel.getOriginalLocationName().equals(etName.getText().toString())) {
                    confirmName();
                }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isFragment = true;

        //Events always use the special event category
        if (appViewModel.getIsEvent()) {
            // Forcing the category before the request is read lets setEditData show it; for events
            // the category field has no click listener.
            appViewModel.setCategory(19, "Special Event");
        }

        createRouteRequestV = appViewModel.getCreateRouteRequestV1();
        // Reloads every field from the request, so values chosen on the map, category or date
        // screens show up when the user returns.
        setEditData(createRouteRequestV);
        // Field errors are lost when the text is reset above, so a name already reported as taken
        // gets its error shown again.
        if (!appViewModel.getLocationNameCheck())
            etName.setError(getActivity().getString(R.string.loc_message1));

    }

    @Override
    public void onPause() {
        // Cleared before the view loses focus so checkName skips the focus change caused by
        // leaving.
        isFragment = false;
        super.onPause();
        // Saving on pause keeps typed values when the user leaves for the map, picker or date
        // screens.
        setStoreData();
    }


    //Save the field data to the view model
    public void setStoreData() {
        // Copies every editable field back into the view model; coordinates, category and times
        // are set by their own screens and are not written here.
        appViewModel.setName(etName.getText().toString());
        appViewModel.setNeighborhood(etNeighborhood.getText().toString());
        appViewModel.setDescription(etDesc.getText().toString());
        // Stores the picker's code with a leading plus, e.g. "+44", which setEditData later parses
        // back with Integer.parseInt.
        appViewModel.setPhoneCcode(ccp.getSelectedCountryCodeWithPlus());
        appViewModel.setWebsite(etWebsite.getText().toString());
        appViewModel.setLocationImageUrl(imageHex);
        appViewModel.setAdImageUrl(adImageHex);
        if (etPhone.getText().toString().length() > 0) {
            // Normalises the phone: remove whitespace, then every non-word character, then one
            // leading zero. "(020) 7946-0018" becomes "02079460018" and is stored as "2079460018".
            String cleanPhone = etPhone.getText().toString().replaceAll("\\s+", "");
            cleanPhone = cleanPhone.replaceAll("\\W", "");
            if (cleanPhone.startsWith("0")) {
                appViewModel.setPhone(cleanPhone.substring(1));
            } else {
                appViewModel.setPhone(cleanPhone);
            }
        } else {
            // An empty field is stored as an empty string so a removed number is cleared, not
            // kept.
            appViewModel.setPhone("");
        }

        if (etWhatsApp.getText().toString().length() > 0) {
            // Same normalisation as the phone, but the result is written straight onto the
            // request's WhatsApp link.
            String cleanWA = etWhatsApp.getText().toString().replaceAll("\\s+", "");
            cleanWA = cleanWA.replaceAll("\\W", "");
            if (cleanWA.startsWith("0")) {
                appViewModel.getCreateRouteRequestV1().setWhatsappLink(cleanWA.substring(1));
            } else {
                appViewModel.getCreateRouteRequestV1().setWhatsappLink(cleanWA);
            }
        } else {
            appViewModel.getCreateRouteRequestV1().setWhatsappLink("");
        }
    }

    //Load the data from app memory
    public void setEditData(CreateRouteRequestV1 crv) {
        // Fills the form from a request; used by onResume with the view model's current request.
        String imageUrl = crv.getLocationUri();
        String adImageUrl = crv.getAdImage();
        etName.setText(crv.getName());
        etNeighborhood.setText(crv.getNeighborhood());
        etDesc.setText(crv.getDescriptions());
        // Shows the chosen coordinates as text, e.g. "( 51.5 , -0.12 )"; 0.0 values display when
        // nothing has been picked yet.
        etAddress.setText("( " + String.valueOf(crv.getLat()) + " , " + String.valueOf(crv.getLon()) + " )");
        etCategory.setText(crv.getCategoryName());
        etSubCategory.setText(crv.getSubCategory());
        etPhone.setText(crv.getPhone());
        etWhatsApp.setText(crv.getWhatsappLink());
        etWebsite.setText(crv.getWebsite());

        //Set Event time and date
        if (appViewModel.getIsEvent()) {

            // A stored time of 0 means unset, so the field is blanked instead of showing a date
            // for zero milliseconds.
            if (crv.getStartTime() > 0) {
                etStartTime.setText(getDateString(crv.getStartTime()));
            } else {
                etStartTime.setText("");
            }

            if (crv.getEndTime() > 0) {
                etEndTime.setText(getDateString(crv.getEndTime()));
            } else {
                etEndTime.setText("");
            }
        }

        //Set country code
        if (crv.getPhone() != null && crv.getPhone().length() > 0) {
            // A saved phone brings back its country code; Integer.parseInt accepts the leading
            // plus, so "+44" becomes 44. With no phone, the default chosen country applies.
            ccp.setCountryForPhoneCode(Integer.parseInt(crv.getPhoneCcode()));
        } else {
            ccp.setCountryForPhoneCode(appViewModel.getChooseCountryCode());
        }

        //Set Images
        if (imageUrl != null && imageUrl.length() > 0) {
            imageHex = imageUrl;
            setImage(imageHex, 0);

        }

        //Set ad Image
        Log.e("TAG", "setEditData: " + adImageUrl);
        if (adImageUrl != null && adImageUrl.length() > 0) {
            Log.e("TAG", "setEditData2: " + adImageUrl);
            adImageHex = adImageUrl;
            // Selector 1 targets the ad image view, and setImage also clears the ad-image flag.
            setImage(adImageHex, 1);
        }


    }

    //Convert timestamp to readable date string
    private String getDateString(long t) {
        // The date pattern comes from a string resource, so the format follows the app's locale
        // resources; t is in epoch milliseconds.
        SimpleDateFormat formatter = new SimpleDateFormat(getActivity().getString(R.string.loc_message2));
        Timestamp ts = new Timestamp(t);
        String dateString = formatter.format(new Date(ts.getTime()));
        return dateString;
    }

    //Add page open balloon
    private final OnBalloonClickListener startBalloonClickListener = new OnBalloonClickListener() {
        @Override
        public void onBalloonClick(View view) {
            // Builds the first part of the tour; events get their own wording from resources,
            // while anchors and arrow settings stay the same.
            Balloon balloon2, balloon3, balloon4, balloon5, balloon6;

            if (!appViewModel.getIsEvent()) {

                balloon2 = myBalloonMaker.getBalloon(getContext(),
                        getString(R.string.help_addlocation2c),
                        getActivity(), ArrowOrientation.TOP, 0.1f);
                balloon3 = myBalloonMaker.getBalloon(getContext(),
                        getString(R.string.help_addlocation3),
                        getActivity(), ArrowOrientation.TOP, 0.1f);
                balloon4 = myBalloonMaker.getBalloon(getContext(),
                        getString(R.string.help_addlocation4),
                        getActivity(), ArrowOrientation.BOTTOM, 0.1f);
                balloon5 = myBalloonMaker.getBalloon(getContext(),
                        getString(R.string.help_addlocation5),
                        getActivity(), ArrowOrientation.BOTTOM, 0.1f);
                //Balloon on-dismiss
                balloon6 =
                        myBalloonMaker.getBalloonDismiss(getContext(),
                                getString(R.string.help_addlocation6),
                                getActivity(), ArrowOrientation.BOTTOM, 0.1f, onBalloonDismissListener);

            } else {
                balloon2 = myBalloonMaker.getBalloon(getContext(),
                        getString(R.string.help_addlocation2d),
                        getActivity(), ArrowOrientation.TOP, 0.1f);
                balloon3 = myBalloonMaker.getBalloon(getContext(),
                        getString(R.string.help_addlocation3b),
                        getActivity(), ArrowOrientation.TOP, 0.1f);
                balloon4 = myBalloonMaker.getBalloon(getContext(),
                        getString(R.string.help_addlocation4b),
                        getActivity(), ArrowOrientation.BOTTOM, 0.1f);
                balloon5 = myBalloonMaker.getBalloon(getContext(),
                        getString(R.string.help_addlocation5b),
                        getActivity(), ArrowOrientation.BOTTOM, 0.1f);
                //Balloon on-dismiss
                balloon6 =
                        myBalloonMaker.getBalloonDismiss(getContext(),
                                getString(R.string.help_addlocation6b),
                                getActivity(), ArrowOrientation.BOTTOM, 0.1f, onBalloonDismissListener);
            }

            //Location name
            balloon2.showAlignBottom(getActivity().findViewById(R.id.et_name));
            //etAddress, then category
            balloon2
                    .relayShowAlignTop(balloon5, getActivity().findViewById(R.id.etAddress))
                    .relayShowAlignTop(balloon6, getActivity().findViewById(R.id.etCategory));
        }
    };

    //Fill out all remaining fields
    private final OnBalloonDismissListener onBalloonDismissListener = new OnBalloonDismissListener() {
        @Override
        public void onBalloonDismiss() {

            /**
             * Focus on views
             */
            focusOnView(scrollView, getScreenHeight());


            // Second part of the tour; ordinary locations start at the phone field, events first
            // point at the end-time wrapper.
            Balloon balloon7, balloon9, balloon10, balloon11;
            if (!appViewModel.getIsEvent()) {

                balloon7 = myBalloonMaker.getBalloon(getContext(),
                        getString(R.string.help_addlocation7d),
                        getActivity(), ArrowOrientation.BOTTOM, 0.0f);
                balloon9 = myBalloonMaker.getBalloon(getContext(),
                        getString(R.string.help_addlocation9),
                        getActivity(), ArrowOrientation.BOTTOM, 0.9f);
                balloon10 = myBalloonMaker.getBalloon(getContext(),
                        getString(R.string.help_addlocation10),
                        getActivity(), ArrowOrientation.BOTTOM, 0.5f);
                balloon11 = myBalloonMaker.getBalloon(getContext(),
                        getString(R.string.help_addlocation11),
                        getActivity(), ArrowOrientation.BOTTOM, 0.9f);

                //etPhone
                balloon7.showAlignTop(getActivity().findViewById(R.id.et_phone));
                //Ad image, then preview route
                balloon7
                        .relayShowAlignTop(balloon9, getActivity().findViewById(R.id.addimagelayout))
                        .relayShowAlignTop(balloon10, getActivity().findViewById(R.id.previewRoute))
                        .relayShowAlignTop(balloon11, getActivity().findViewById(R.id.previewRoute),
                                0, 150);
            } else {
                Balloon balloon12 = myBalloonMaker.getBalloon(getContext(),
                        getString(R.string.help_addlocation12),
                        getActivity(), ArrowOrientation.TOP, 0.1f);
                balloon7 = myBalloonMaker.getBalloon(getContext(),
                        getString(R.string.help_addlocation7d),
                        getActivity(), ArrowOrientation.BOTTOM, 0.0f);
                balloon9 = myBalloonMaker.getBalloon(getContext(),
                        getString(R.string.help_addlocation9b),
                        getActivity(), ArrowOrientation.BOTTOM, 0.9f);
                balloon10 = myBalloonMaker.getBalloon(getContext(),
                        getString(R.string.help_addlocation10),
                        getActivity(), ArrowOrientation.BOTTOM, 0.5f);
                balloon11 = myBalloonMaker.getBalloon(getContext(),
                        getString(R.string.help_addlocation11b),
                        getActivity(), ArrowOrientation.BOTTOM, 0.9f);

                //Event end time
                balloon12.showAlignBottom(getActivity().findViewById(R.id.end_Time_Wrapper));
                //etPhone, ad image, then preview route
                balloon12
                        .relayShowAlignTop(balloon7, getActivity().findViewById(R.id.et_phone))
                        .relayShowAlignTop(balloon9, getActivity().findViewById(R.id.addimagelayout))
                        .relayShowAlignTop(balloon10, getActivity().findViewById(R.id.previewRoute))
                        .relayShowAlignTop(balloon11, getActivity().findViewById(R.id.previewRoute),
                                0, 150);
            }
        }
    };

    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {

        String emptyError = getString(R.string.loc_message9);
        String mapError = getString(R.string.loc_message10);
        String websiteError = getString(R.string.loc_message15);
        String[] nameError = {getString(R.string.loc_message12), getString(R.string.loc_message13)};

        // Checks run in order and stop at the first failure: coordinates picked, required fields
        // non-empty, name spacing, then website format. Any failure scrolls back to the top.
        if (mapValidate(etAddress, appViewModel, mapError)
                && ValidatorUtils.validate(new EditText[]{
                etName, etNeighborhood, etCategory, etSubCategory, etDesc}, emptyError)
                && ValidatorUtils.spaceValidate(etName, nameError)
                && ValidatorUtils.websiteValidate(etWebsite, websiteError)) {

            //Store data
            setStoreData();


            //Check Image
            if (imageHex.length() == 0) {
                appViewModel.firstSetImageTrackerLM(appViewModel.getName());
            } else {
                appViewModel.firstSetImageTrackerLM("");
            }


            // A new route, or an existing one whose name changed, must pass the server name check
            // in confirmName2, which advances only if the name is free; an unchanged name advances
            // at once.
            if (!appViewModel.getIsEvent()) {

                if (appViewModel.getCreateRouteRequestV1().getRouteId() == 0) {
                    confirmName2(callback);
                } else if (!appViewModel.getOriginalLocationName().equals(etName.getText().toString())) {
                    confirmName2(callback);

                } else {
                    if (appViewModel.getCreateRouteRequestV1().getRouteId() == 0) {
                        tempSaveData();
                    }
                    // Records the stepper's target step before advancing.
                    appViewModel.setStepInt(1);
                    hideKeyboard();
                    callback.goToNextStep();
                }

            } else {
                String dateError = getString(R.string.loc_message14);
                // Events additionally require valid start and end dates; on failure the form
                // scrolls to y 1000 where the time fields sit.
                if (ValidatorUtils.dateValidate(new EditText[]{etStartTime, etEndTime}, dateError)) {

                    if (appViewModel.getCreateRouteRequestV1().getRouteId() == 0) {
                        confirmName2(callback);
                    } else if (!appViewModel.getOriginalLocationName().equals(etName.getText().toString())) {
                        confirmName2(callback);

                    } else {
                        if (appViewModel.getCreateRouteRequestV1().getRouteId() == 0) {
                            tempSaveData();
                        }
                        appViewModel.setStepInt(1);
                        hideKeyboard();
                        callback.goToNextStep();
                    }
                } else {
                    focusOnView(scrollView, 1000);
                }
            }
        } else {
            // Scrolls to the top, where the first failing fields are.
            focusOnView(scrollView, 0);
        }
    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {

    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {

        // Saves before going back so the earlier step and a later return see the current values.
        setStoreData();
        hideKeyboard();
        callback.goToPrevStep();
    }

    @Override
    public VerificationError verifyStep() {
        // Returning null never blocks; all checks and the advance happen in onNextClicked.
        return null;
    }

    @Override
    public void onSelected() {
        // The tour starts only for a fresh form, when the view switch is off and no name has been
        // entered.
        if (!appViewModel.getViewSwitch() && etName.getText().toString().length() == 0)
            setBallons();
    }

    private void setBallons() {

        myBalloonMaker = new MyBalloonMaker();
        // Creates the balloon maker the later tour balloons rely on; clicking this opening balloon
        // runs startBalloonClickListener.
        final Balloon balloon1 = myBalloonMaker.getStartBalloonLayout(getContext(), 210,
                R.layout.balloon_addloc_start, getActivity(), startBalloonClickListener, ArrowOrientation.TOP, 0.05f);

        if (appViewModel.getIsEvent()) {
            // For events, the opening balloon's text view gets event wording instead of the
            // layout's text.
            TextView tV = balloon1.getContentView().findViewById(R.id.balloon_addloc_text1);
            tV.setText(getString(R.string.help_addlocation1c));
        }

        balloon1
                .showAlignBottom(getActivity().findViewById(R.id.locationdetailstitle));

    }

    @Override
    public void onError(@NonNull VerificationError error) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Treats a coordinate pair of exactly 0 and 0 as not picked and puts the error on the given
     * field. lat 0 with lon 12 passes, only both zero fails.
     */
    public static boolean mapValidate(EditText field, AppViewModel appViewModel, String s) {
        if (appViewModel.getLat() == 0 && appViewModel.getLon() == 0) {
            field.setError(s);
            return false;
        } else {
            return true;
        }
    }

    //Category selection screen
    private final View.OnClickListener categoryListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            hideKeyboard();
            Navigation.findNavController(getActivity(), R.id.nav_host_fragment)
                    .navigate(R.id.action_nav_addlocationsstepper_to_nav_categoryselect);
        }
    };

    //Sub-Category selection screen
    private final View.OnClickListener subCategoryListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String emptyError = getString(R.string.loc_message9);
            // The sub-category depends on the category, so a category must be present before the
            // picker opens.
            if (ValidatorUtils.validate(new EditText[]{etCategory}, emptyError)) {
                hideKeyboard();
                Bundle result = new Bundle();
                // The current category id travels under "catKey" so the sub-category screen knows
                // which category to use.
                result.putInt("catKey", appViewModel.getCreateRouteRequestV1().getCategory());
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_addlocationsstepper_to_nav_subcategoryselect, result);
            }
        }
    };

    //Go to map to pick coordinates
    private final View.OnClickListener addressListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            hideKeyboard();
            Bundle result = new Bundle();
            // The "addlocation" value tells the shared map screen to pick this location's
            // coordinates; previewLocation uses the same destination with another value.
            result.putString("mapKey", "addlocation");
            Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_addlocationsstepper_to_nav_map_router, result);

        }
    };

    //Bundle for Date Picker
    private final View.OnClickListener startTimeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            hideKeyboard();
            Bundle result = new Bundle();
            // "start" or "end" under "timeKey" tells the shared date screen which time to set.
            result.putString("timeKey", "start");
            Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_addlocationsstepper_to_nav_setdate, result);

        }
    };

    //Bundle for Date Picker
    private final View.OnClickListener endTimeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            hideKeyboard();
            Bundle result = new Bundle();
            result.putString("timeKey", "end");
            Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_addlocationsstepper_to_nav_setdate, result);

        }
    };

    //Remove location image
    private final View.OnClickListener removeImageListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Clears the image in both the view model and local state, so setStoreData will not
            // write the old URI back.
            appViewModel.setLocationImageUrl("");
            appViewModel.setNewLocationImageConfirm(false);
            // Dropping the URI prevents a later permission callback from cropping the removed
            // image.
            uri = null;
            imageHex = "";
            removeImage.setVisibility(GONE);
            addMyImage.setVisibility(VISIBLE);
            imageView.setVisibility(GONE);
        }
    };
    //remove ad image
    private final View.OnClickListener removeAdImageListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            appViewModel.setAdImageUrl("");
            appViewModel.setNewAdImageConfirm(false);
            adUri = null;
            adImageHex = "";
            removeAdImage.setVisibility(GONE);
            addMyAdImage.setVisibility(VISIBLE);
            adImageView.setVisibility(GONE);
        }
    };

    //Add location image
    private final View.OnClickListener addMyImageListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // All three permissions must be granted before picking; otherwise they are requested
            // with code 1 and picking resumes in onRequestPermissionsResult. The location slot is
            // used while the ad-image flag is false.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                getPickImage();
            } else {
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        }
    };
    //Add ad image
    private final View.OnClickListener addMyAdImageListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The flag is raised before picking so onActivityResult, the permission callback and
            // resizeImage route the result to the ad slot.
            appViewModel.setIsAdImage(true);
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                getPickImage();
            } else {
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        }
    };

    //Preview Location
    private final View.OnClickListener previewRouteListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String emptyError = getString(R.string.loc_message9);
            String mapError = getString(R.string.loc_message10);
            //Data validation
            if (mapValidate(etAddress, appViewModel, mapError)
                    && ValidatorUtils.validate(new EditText[]{
                    etName, etNeighborhood, etCategory, etSubCategory}, emptyError)) {
                previewLocation();
            }
        }
    };


    public void previewLocation() {
        hideKeyboard();
        Bundle result = new Bundle();
        // The map screen shows the location in preview mode instead of picking coordinates.
        result.putString("mapKey", "previewlocation");
        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_addlocationsstepper_to_nav_map_router, result);
    }

    //Image Picker
    private void getPickImage() {
        // Sets the view model's step to 0 and the "child" marker before the picker activity opens.
        appViewModel.setStepInt(0);
        appViewModel.setIp("child");
        // Passing the fragment makes the picker's result come back to this fragment's
        // onActivityResult.
        CropImage.startPickImageActivity(getContext(), AddLocation.this);
    }

    //Image Cropper
    private void startCropImageActivity(Uri imageUri) {
        // Forces a square crop; the result returns through onActivityResult.
        CropImage.activity(imageUri)
                .setAspectRatio(1, 1)
                .start(getContext(), this);
    }

    //Downscale images taller than 1080px
    public void resizeImage(Uri imageUri) {
        // Decoding with inJustDecodeBounds reads only the image's width and height, without
        // allocating pixels.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            parcelFileDescriptor = getActivity().getContentResolver().openFileDescriptor(imageUri, "r");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor(), null, options);
        try {
            parcelFileDescriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Only the height is tested: a 3000 × 1000 image goes to the else branch unchanged, while
        // 800 × 2000 is loaded with a 1080 × 1080 override.
        if (options.outHeight > 1080) {
            Glide.with(this)
                    .asBitmap()
                    .load(String.valueOf(imageUri))
                    .apply(new RequestOptions().override(1080, 1080))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The ad-image flag, set when the ad picker started, decides which
                            // slot and view-model confirm flag receive the saved image.
                            if (!appViewModel.getIsAdImage()) {
                                Log.e("TAG", "onResourceReady: loc image");
                                // The bitmap is saved to the device gallery; an empty return means
                                // saving failed and triggers the error toast.
                                imageHex = getImageUri(getContext(), resource);
                                if (imageHex.length() > 0) {
                                    appViewModel.setNewLocationImageConfirm(true);
                                    setImage(imageHex, 0);
                                } else {
                                    ToastUtils.showErrorToast(getContext(), getString(R.string.loc_message16));
                                }
                            } else {
                                Log.e("TAG", "onResourceReady: ad image");
                                adImageHex = getImageUri(getContext(), resource);
                                if (adImageHex.length() > 0) {
                                    appViewModel.setNewAdImageConfirm(true);
                                    setImage(adImageHex, 1);
                                } else {
                                    ToastUtils.showErrorToast(getContext(), getString(R.string.loc_message16));
                                }
                            }

                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        } else {
            Glide.with(this)
                    .asBitmap()
                    .load(String.valueOf(imageUri))
                    .apply(new RequestOptions().override(options.outWidth, options.outHeight))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (!appViewModel.getIsAdImage()) {
                                Log.e("TAG", "onResourceReady: loc image 2");
                                imageHex = getImageUri(getContext(), resource);
                                if (imageHex.length() > 0) {
                                    appViewModel.setNewLocationImageConfirm(true);
                                    setImage(imageHex, 0);
                                } else {
                                    ToastUtils.showErrorToast(getContext(), getString(R.string.loc_message16));
                                }

                            } else {
                                Log.e("TAG", "onResourceReady: ad image 2");
                                adImageHex = getImageUri(getContext(), resource);
                                if (adImageHex.length() > 0) {
                                    appViewModel.setNewAdImageConfirm(true);
                                    setImage(adImageHex, 1);
                                } else {
                                    ToastUtils.showErrorToast(getContext(), getString(R.string.loc_message16));
                                }
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        }
    }

    //Save bitmap to the gallery and return its URI
    private String getImageUri(Context inContext, Bitmap inImage) {
        OutputStream imageOutStream = null;
        String imgHex = "";
        try {
            // On Android 10 and later the image is inserted through MediaStore with a relative
            // path in Pictures and written as JPEG at quality 50; older versions use insertImage.
            // The display name carries the current time in milliseconds so repeated saves get
            // distinct names.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, "location_image_" + System.currentTimeMillis() + ".jpg");
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri uri = inContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                imageOutStream = inContext.getContentResolver().openOutputStream(uri);
                // The returned value is the new entry's content URI as a string, later loaded by
                // Glide and stored in the request.
                imgHex = String.valueOf(uri);
                inImage.compress(Bitmap.CompressFormat.JPEG, 50, imageOutStream);
                imageOutStream.close();
            } else {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // insertImage compresses and stores the bitmap itself and returns the new entry's
                // URI string.
                String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "location_image_" + System.currentTimeMillis(), null);
                imgHex = path;
                bytes.close();
            }
            return imgHex;
        } catch (Exception e) {
            // Any failure shows the exception text and returns an empty string, which callers
            // treat as a failed save.
            ToastUtils.showInfoToast(getContext(), String.valueOf(e));
            return "";
        }
    }


    //results from image picker/cropper
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code 200 branch reads the picked image through getPickImageResultUri, and
        // the 203 branch reads the crop result through getActivityResult.
        switch (requestCode) {
            case 200:

                if (resultCode == Activity.RESULT_OK) {
                    if (!appViewModel.getIsAdImage()) {
                        uri = CropImage.getPickImageResultUri(getContext(), data);

                        boolean requirePermissions = false;
                        // If reading the picked URI needs storage permission, it is requested with
                        // code 201 and cropping resumes in onRequestPermissionsResult; otherwise
                        // cropping starts at once.
                        if (CropImage.isReadExternalStoragePermissionsRequired(getContext(), uri)) {
                            requirePermissions = true;
                            requestPermissions(
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                    201);
                        }
                        if (!requirePermissions) {
                            startCropImageActivity(uri);
                        }
                    } else {
                        adUri = CropImage.getPickImageResultUri(getContext(), data);

                        boolean requirePermissions = false;
                        if (CropImage.isReadExternalStoragePermissionsRequired(getContext(), adUri)) {
                            requirePermissions = true;
                            requestPermissions(
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                    201);
                        }
                        if (!requirePermissions) {
                            startCropImageActivity(adUri);
                        }

                    }


                } else {
                    // A cancelled pick resets the ad-image flag so the next pick goes to the
                    // location slot.
                    ToastUtils.showWarningToast(getContext(), getString(R.string.loc_message3));
                    appViewModel.setIsAdImage(false);
                }

                break;

            case 203:
                if (resultCode == Activity.RESULT_OK) {
                    if (!appViewModel.getIsAdImage()) {
                        // The cropped file's URI replaces the picked one before resizing and
                        // saving.
                        uri = CropImage.getActivityResult(data).getUri();
                        resizeImage(uri);
                    } else {
                        adUri = CropImage.getActivityResult(data).getUri();
                        resizeImage(adUri);
                    }
                } else {
                    ToastUtils.showErrorToast(getContext(), getString(R.string.loc_message4));
                }
                break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // Only the first result is checked; in the code 1 request that entry is the camera
                // permission.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getPickImage();
                } else {
                    ToastUtils.showInfoToast(getContext(), getString(R.string.loc_message5));
                    appViewModel.setIsAdImage(false);
                }
                break;
            }
            case 201:
                // Code 201 resumes cropping of the URI kept from the pick, for the slot chosen by
                // the ad-image flag; a missing URI or denial shows the info toast.
                if (!appViewModel.getIsAdImage()) {
                    if (uri != null && grantResults.length > 0
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        startCropImageActivity(uri);
                    } else {
                        ToastUtils.showInfoToast(getContext(), getString(R.string.loc_message5));
                    }
                } else {
                    if (adUri != null && grantResults.length > 0
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        startCropImageActivity(adUri);
                    } else {
                        ToastUtils.showInfoToast(getContext(), getString(R.string.loc_message5));
                        appViewModel.setIsAdImage(false);
                    }
                }

                break;
        }
    }

    /**
     * Selector 0 fills the location image and 1 the ad image, hiding the add button and showing
     * the remove button; any other value does nothing.
     */
    public void setImage(String imageString, int selector) {
        switch (selector) {
            case 0:
                Glide.with(this)
                        .load(imageString)
                        .into(imageView);
                imageView.setVisibility(VISIBLE);
                addMyImage.setVisibility(GONE);
                removeImage.setVisibility(VISIBLE);
                break;
            case 1:
                Glide.with(this)
                        .load(imageString)
                        .into(adImageView);
                adImageView.setVisibility(VISIBLE);
                addMyAdImage.setVisibility(GONE);
                removeAdImage.setVisibility(VISIBLE);
                // Clearing the flag after an ad image is shown makes later picks default to the
                // location slot.
                appViewModel.setIsAdImage(false);
                break;
        }
    }

    //Name confirm
    public void confirmName() {
        // Orientation is locked for the duration of the request so the activity is not recreated
        // mid-call; both callbacks unlock it.
        final FragmentActivity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        NameRequest nameRequest = new NameRequest();
        nameRequest.setName(etName.getText().toString());
        Call<ConfirmLocationName> call =
                ApiClient.apiInterface().confirmLocation(nameRequest, userDetailsModel.getAccessToken());
        call.enqueue(new Callback<ConfirmLocationName>() {
            @Override
            public void onResponse(Call<ConfirmLocationName> call, Response<ConfirmLocationName> response) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                // isAdded guards against a response arriving after the fragment was detached, when
                // getString and the views are unusable.
                if (isAdded()) {
                    // Success means HTTP 200 with status 1; data true means the name is taken,
                    // which shows the error and clears the name-check flag that onResume reads.
                    if ((response.code() == 200) && (response.body().getStatus() == 1)) {
                        if (response.body().getData()) {
                            etName.setError(getString(R.string.loc_message1));
                            appViewModel.setLocationNameCheck(false);
                        } else {
                            appViewModel.setLocationNameCheck(true);
                        }
                    } else {
                        ToastUtils.showErrorToast(getActivity(), getString(R.string.loc_message6));
                    }
                }
            }

            @Override
            public void onFailure(Call<ConfirmLocationName> call, Throwable t) {
                if (isAdded()) {
                    ToastUtils.showErrorToast(getActivity(), getString(R.string.loc_message6));
                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        });
    }

    //Name confirm and go-to-next
    public void confirmName2(StepperLayout.OnNextClickedCallback
                                     scallback) {
        // Same check as confirmName but with a progress dialog, and it advances the stepper when
        // the name is free.
        final FragmentActivity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        progress = DialogUtils.showProgress(getActivity(), getString(R.string.loc_message7));
        progress.show();
        NameRequest nameRequest = new NameRequest();
        nameRequest.setName(etName.getText().toString());
        Call<ConfirmLocationName> call =
                ApiClient.apiInterface().confirmLocation(nameRequest, userDetailsModel.getAccessToken());
        call.enqueue(new Callback<ConfirmLocationName>() {
            @Override
            public void onResponse(Call<ConfirmLocationName> call, Response<ConfirmLocationName> response) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                if (isAdded()) {
                    progress.dismissWithAnimation();
                    if ((response.code() == 200) && (response.body().getStatus() == 1)) {
                        if (response.body().getData()) {
                            etName.setError(getString(R.string.loc_message1));
                            appViewModel.setLocationNameCheck(false);
                        } else {
                            appViewModel.setLocationNameCheck(true);

                            // A new route is saved to a temp file before moving on; an existing
                            // route is not.
                            if (appViewModel.getCreateRouteRequestV1().getRouteId() == 0) {
                                tempSaveData();
                            }
                            hideKeyboard();
                            // Advancing happens only here, so a taken name, an error status or a
                            // network failure keeps the user on this step.
                            scallback.goToNextStep();
                        }
                    } else {
                        ToastUtils.showErrorToast(getActivity(), getString(R.string.loc_message6));
                    }
                }
            }

            @Override
            public void onFailure(Call<ConfirmLocationName> call, Throwable t) {
                if (isAdded()) {
                    progress.dismissWithAnimation();
                    ToastUtils.showErrorToast(getActivity(), getString(R.string.loc_message6));
                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        });
    }

    //Temporary store data
    private Boolean tempSaveData() {
        // Serialises the whole request with Java serialisation into app-private storage, one file
        // for events and another for locations, replacing any earlier content. Returns whether the
        // write succeeded.
        CreateRouteRequestV1 cr = appViewModel.getCreateRouteRequestV1();
        ObjectOutputStream oos = null;
        String fileName;
        if (appViewModel.getIsEvent()) {
            fileName = "tempeventdata.wfr";
        } else {
            fileName = "tempdata.wfr";
        }
        try {
            File file = new File(getContext().getFilesDir(), fileName);
            // Ensures the file exists; openFileOutput in private mode then truncates and rewrites
            // it.
            file.createNewFile();
            FileOutputStream fos = getContext().openFileOutput(fileName, Context.MODE_PRIVATE);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(cr);
            oos.close();
            fos.close();
            return true;
        } catch (FileNotFoundException e) {
            ToastUtils.showErrorToast(getContext(), getString(R.string.loc_message8));
            return false;
        } catch (Exception e) {
            ToastUtils.showErrorToast(getContext(), getString(R.string.loc_message8));
            return false;
        } finally {
            // The stream is closed again in finally so it is also released when writeObject
            // throws.
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                    try {
                        oos.close();
                    } catch (IOException e) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }

    //Scroll to a vertical position
    private void focusOnView(ScrollView scrollView, int i) {
        // Posting defers the scroll until after pending layout, so the target y in pixels is
        // measured against the laid-out content.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, i);
            }
        });
    }

    //Get Built in screen height
    private int getScreenHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Real metrics include system bars, so the height is the full physical screen height in
        // pixels.
        getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;
        return screenHeight;
    }

}
