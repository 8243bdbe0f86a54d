/*
 * Drives an email sign-in screen that switches one layout among three modes: logging in with email
 * and password, creating a profile with name, email and photo, and requesting a lost password.
 * Each send handler validates the fields, collects error text in errorList, and then shows one
 * error dialog or builds a RegisterRequest and passes it to DashboardActivity. Profile creation
 * first asks the activity to confirm the email, then acts on the result posted to the shared
 * AppViewModel. For an address known from Google or Facebook, it runs that provider's sign-in and
 * registers when the account-confirm result arrives. The photo goes through picker, permission
 * check, square crop, downscale and a MediaStore save, and the saved URI is later read back and
 * Base64-encoded into the request.
 */
package com.ixrotia.waterfall.ui.userlogin;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.canhub.cropper.CropImage;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.OnBalloonClickListener;
import com.ixrotia.waterfall.DashboardActivity;
import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.model.request.RegisterRequest;
import com.ixrotia.waterfall.model.viewmodels.AppViewModel;
import com.ixrotia.waterfall.utils.ByteUtils;
import com.ixrotia.waterfall.utils.DialogUtils;
import com.ixrotia.waterfall.utils.FileUtil;
import com.ixrotia.waterfall.utils.InputTextCheck;
import com.ixrotia.waterfall.utils.MyBalloonMaker;
import com.ixrotia.waterfall.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class NormalEmailLoginFragment extends Fragment {
    /**
     * Fields are looked up once in onCreateView, except passwordtext and nametext, which the send
     * handlers fetch from the activity on each tap.
     */
    private EditText emailtext, nametext, passwordtext;
    private Button cpsbutton, lsbutton, fpsbutton, cpbutton, lbutton, fpbutton, picbutton;
    /**
     * uri holds the latest picked or cropped source image; newUri is the downscaled copy saved to
     * MediaStore, and profile creation is refused while it is null.
     */
    private Uri uri,newUri;
    private String errormsg;
    /**
     * Shared by both send handlers and cleared on each tap: index 0 is a heading message, each
     * later index is one check, and an empty string marks a check that passed.
     */
    ArrayList<String> errorList = new ArrayList<>();
    /**
     * Created in setBallons and reused by startBalloonClickListener, so the start balloon must
     * have been built before its click handler runs.
     */
    private MyBalloonMaker myBalloonMaker;
    /**
     * Set in onCreateView; onResume and the observers assume it is already set.
     */
    private AppViewModel appViewModel;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /***
         * This code code for intercepting the backpressbutton of the device with the Navcontroller.
         */
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // Back presses are routed to the navigation controller's up action instead of the
                // activity's default back handling.
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigateUp();
            }
        };
        // Registered with this fragment as lifecycle owner, so the callback only intercepts back
        // while the fragment is started and is dropped when it is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);

    }

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View root = inflater.inflate(R.layout.fragment_normal_email__login, container, false);
        // Scoped to the activity rather than the fragment, so the LiveData results observed later
        // are the same instances the activity and other fragments use.
        appViewModel = new ViewModelProvider(getActivity()).get(AppViewModel.class);

        /* Intialize the send register button for email login */
        lsbutton = root.findViewById(R.id.usrbtn_emaillogin_send);
        // The three send buttons submit the current mode's form; the three mode buttons below only
        // switch which fields and buttons are visible.
        lsbutton.setOnClickListener(emailloginsendListener);



        /*  Intialize the send register button for email create profile */
        cpsbutton = root.findViewById(R.id.usrbtn_email_createprofile_send);
        cpsbutton.setOnClickListener(createemailloginsendListener);

        fpsbutton = root.findViewById(R.id.usrbtn_email_forgotpassword_send);
        fpsbutton.setOnClickListener(forgotpasswordsendListener);

        /*
         * Function for setting the buttons according to type
         **/

        lbutton = root.findViewById(R.id.usrbtn_emaillogin);
        lbutton.setOnClickListener(emailloginListener);

        cpbutton = root.findViewById(R.id.usrbtn_email_createprofile);
        cpbutton.setOnClickListener(createemailloginListener);

        fpbutton = root.findViewById(R.id.usrbtn_email_forgotpassword);
        fpbutton.setOnClickListener(forgotpasswordListener);

        picbutton = root.findViewById(R.id.usrbtn_selectpic);
        picbutton.setOnClickListener(choosepicListener);

        /*
         * Function for validating the input text is valid or not
         **/
        emailtext = root.findViewById(R.id.email_login);
        String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
        // The send handlers treat any default text color of the email field other than black as an
        // invalid address, so the email check depends on this field's color.
        InputTextCheck ipwrapper = new InputTextCheck(emailtext, emailPattern);

        return root;
    }


    /*
     * Section for registering the required onclick function for buttons
     **/
    private View.OnClickListener emailloginsendListener = new View.OnClickListener() {
        public void onClick(final View v) {
            initializeEmailLoginSend(v);
        }
    };


    private View.OnClickListener createemailloginsendListener = new View.OnClickListener() {
        public void onClick(final View v) {
            initializeCreateEmailLoginSend(v);
        }
    };

    private View.OnClickListener forgotpasswordsendListener = new View.OnClickListener() {
        public void onClick(final View v) {
            initializeForgotPasswordSend(v);
        }
    };

    private View.OnClickListener emailloginListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            initializeEmailLogin();
        }
    };
    private View.OnClickListener createemailloginListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            initializeCreateEmailLogin();
        }
    };
    private View.OnClickListener forgotpasswordListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            initializeForgotPassword();
        }
    };
    /**
     * The picker only opens when camera, write-storage and read-storage are all granted; otherwise
     * all three are requested under code 1, answered in onRequestPermissionsResult.
     */
    private View.OnClickListener choosepicListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            /*
             * Checks the camera and storage permissions each time the user taps the button.
             */
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                getPickImage();

            } else {
                String[] dInfoGPerms = new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE};
                requestPermissions(dInfoGPerms, 1);

            }

        }
    };


    /**
     * Disables the button while it validates, then re-enables it on both outcomes; errorList ends
     * as heading, email check, password check.
     */
    private void initializeEmailLoginSend(View v) {
        v.setEnabled(false);
        passwordtext = getActivity().findViewById(R.id.password_login);
        errorList.clear();
        errormsg = null;
        // Example: with a valid email and a blank password the list is heading, "", message3, so
        // the dialog text is the heading followed by message3 only.
        errorList.add(getString(R.string.nelf_message1));
        if (emailtext.getTextColors().getDefaultColor() != Color.BLACK) {
            errorList.add(getString(R.string.nelf_message2));
        } else {
            errorList.add("");
        }
        // Whitespace-only passwords count as empty because the text is trimmed before the length
        // check.
        if (passwordtext.getText().toString().trim().length() == 0) {
            errorList.add(getString(R.string.nelf_message3));
        } else {
            errorList.add("");
        }
        if (errorList.get(1) == "" && errorList.get(2) == "") {
            RegisterRequest pregisterRequest = new RegisterRequest();
            // Only email and password identify the login; the username is a fixed filler and the
            // "Emaillogin" type plus the "emaillogin" tag tell the activity which login path this
            // is.
            pregisterRequest.setUsername("Placeholder User");
            pregisterRequest.setEmail(emailtext.getText().toString());
            pregisterRequest.setPassword(passwordtext.getText().toString());
            pregisterRequest.setLogin_Type("Emaillogin");
            DashboardActivity.getmInstanceActivity().passwordLogin(pregisterRequest, "emaillogin");
            v.setEnabled(true);
        } else {
            errormsg = errorList.get(0) + errorList.get(1) + errorList.get(2);
            SweetAlertDialog warningDialog = DialogUtils.showErrorWithButton(getActivity(), errormsg);
            warningDialog.show();
            // The confirm button is restyled by id inside a try block, so if the dialog layout
            // lacks that id the dialog still shows with its default style.
            try {
                Button confirmButton = (Button) warningDialog.findViewById(R.id.confirm_button);
                confirmButton.setBackground(confirmButton.getResources().getDrawable(R.drawable.bg_neg_btn));
            } catch (Exception e) {
            }
            v.setEnabled(true);
        }
    }

    /**
     * Same validation pattern with four entries: heading, name, email and photo, where the photo
     * check passes only once a downscaled image has been saved to newUri.
     */
    private void initializeCreateEmailLoginSend(View v) {
        v.setEnabled(false);
        nametext = getActivity().findViewById(R.id.name_login);
        errorList.clear();
        errormsg = null;
        errorList.add(getString(R.string.nelf_message1));
        if (nametext.getText().toString().trim().length() == 0) {
            errorList.add(getString(R.string.nelf_message4));
        } else {
            errorList.add("");
        }
        if (emailtext.getTextColors().getDefaultColor() != Color.BLACK) {
            errorList.add(getString(R.string.nelf_message2));
        } else {
            errorList.add("");
        }

        if (newUri==null){
            // Example: blank name, valid email, no photo gives heading, message4, "", message5,
            // and all four are joined into one dialog text.
            errorList.add(getString(R.string.nelf_message5));
        }
        else {
            errorList.add("");
        }

        if (errorList.get(1) == "" && errorList.get(2) == ""&&errorList.get(3) == "") {

            RegisterRequest registerRequest = new RegisterRequest();
            registerRequest.setUsername(nametext.getText().toString());
            registerRequest.setEmail(emailtext.getText().toString());
            // The confirm request only carries name and email; the password is a filler value.
            registerRequest.setPassword("irrelevant");
            registerRequest.setLogin_Type("Emailcert");

            /**
             * Livedata observer for the result of the email confirmation request
             */
            final boolean[] replaying = {true};
            Observer<String> emailObserver = new Observer<String>() {
                @Override
                public void onChanged(@Nullable final String newEmailResult) {
                    if (replaying[0]) return;
                    Log.e("Confirm Email Observer", "onChanged: " + newEmailResult);
                    // A social provider result offers to link the address via that provider,
                    // "Email" warns that the address is already registered, "absent" registers a
                    // new account, and "callfailure" reports a failed request.
                    switch (newEmailResult) {
                        case "Google":
                        case "Facebook":
                        case "Twitter":
                            SweetAlertDialog alert = DialogUtils.showInformation2(getContext(), getString(R.string.nelf_message10));
                            alert.setConfirmText(getString(R.string.cr_message6));
                            alert.setConfirmClickListener(sweetAlertDialog -> {
                                sweetAlertDialog.dismissWithAnimation();
                                // The dialog is dismissed before the provider flow starts, and the
                                // provider name is passed on so createEmailLoginAdd knows which
                                // sign-in to launch.
                                createEmailLoginAdd(newEmailResult);
                            });
                            alert.show();
                            try {
                                Button confirmButton = (Button) alert.findViewById(R.id.confirm_button);
                                confirmButton.setBackground(confirmButton.getResources().getDrawable(R.drawable.bg_landmark_btn));
                            }catch (Exception e){
                            }
                            break;
                        case "Email":
                            ToastUtils.showWarningToast(getContext(),getString(R.string.nelf_message7));
                            break;

                        case "absent":
                            createEmailLoginNew();
                            break;




                        case "callfailure":
                            ToastUtils.showErrorToast(getContext(),getString(R.string.nelf_message6));
                            break;
                    }
                    // Any result restores the real send listener and removes this observer, so
                    // each tap handles exactly one confirmation result.
                    cpsbutton.setOnClickListener(createemailloginsendListener);
                    appViewModel.getMutConfirmEmailResult().removeObserver(this);
                }
            };
            appViewModel.getMutConfirmEmailResult().observe(this, emailObserver);
            // Cleared only after observe returns, so only results posted after this point, such as
            // the reply to confirmEmail below, are handled.
            replaying[0] = false;
            // While the confirmation is pending, the send button gets a no-op listener so repeated
            // taps cannot start a second request or attach a second observer.
            cpsbutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                }
            });
            DashboardActivity.getmInstanceActivity().confirmEmail(registerRequest);
            v.setEnabled(true);
        } else {
            errormsg = errorList.get(0) + errorList.get(1) + errorList.get(2)+errorList.get(3);
            SweetAlertDialog warningDialog = DialogUtils.showErrorWithButton(getActivity(), errormsg);
            warningDialog.show();
            try {
                Button confirmButton = (Button) warningDialog.findViewById(R.id.confirm_button);
                confirmButton.setBackground(confirmButton.getResources().getDrawable(R.drawable.bg_neg_btn));
            } catch (Exception e) {

            }
            v.setEnabled(true);
        }
    }

    /**
     * Builds the full registration from the current fields and the saved photo; if reading or
     * encoding the photo fails, bittoBase64 yields an empty string and the request is still sent.
     */
    private void createEmailLoginNew() {
        String photoHex = bittoBase64(newUri);
        RegisterRequest registerRequest = new RegisterRequest();
        registerRequest.setUsername(nametext.getText().toString());
        registerRequest.setEmail(emailtext.getText().toString());
        registerRequest.setPassword("irrelevant");
        registerRequest.setTokenId("irrelevant");
        registerRequest.setPhotoString(photoHex);
        registerRequest.setLogin_Type("Email");
        DashboardActivity.getmInstanceActivity().registerUser(registerRequest, "emailauth");
    }

    /**
     * Marks the login type in the shared view model, waits for the account-confirm result, then
     * starts the provider sign-in named by the argument.
     */
    private void createEmailLoginAdd(String string) {
        appViewModel.setLoginType(true);
        // Uses the same replay guard as the email observer, so a confirm value left from an
        // earlier sign-in does not register an account.
        final boolean[] replaying = {true};
        Observer<Boolean> comAuthObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable final Boolean newComAuthResult) {
                if (replaying[0]) return;
                // Registration happens only on a true result; a false result just removes the
                // observer.
                if (newComAuthResult) {
                    String photoHex = bittoBase64(newUri);
                    RegisterRequest registerRequest = new RegisterRequest();
                    registerRequest.setUsername(nametext.getText().toString());
                    registerRequest.setEmail(emailtext.getText().toString());
                    registerRequest.setPassword("irrelevant");
                    registerRequest.setTokenId("irrelevant");
                    registerRequest.setPhotoString(photoHex);
                    registerRequest.setLogin_Type("Email");
                    DashboardActivity.getmInstanceActivity().registerUser(registerRequest, "emailauth");
                }
                // The observer is removed after the first result, so one confirmation registers
                // at most one account.
                appViewModel.getMutAccountConfirm().removeObserver(this); // To just observe only once
            }
        };
        appViewModel.getMutAccountConfirm().observe(this, comAuthObserver);
        replaying[0] = false;
        // Google and Facebook each start that provider's sign-in in the activity; the
        // account-confirm LiveData is expected to receive the outcome.
        switch (string) {
            case "Google":
                ((DashboardActivity) getActivity()).initializeGoogleAuth();
                break;
            case "Facebook":
                Log.e("Confirm Email Observer", "Third Step ");
                ((DashboardActivity) getActivity()).initializeFacebookAuth();
                break;

        }
    }

    /**
     * Sends the reset request only when the email field passes the color check; a failed check
     * shows one error dialog and stays on this screen.
     */
    private void initializeForgotPasswordSend(View v) {
        v.setEnabled(true);
        if (emailtext.getTextColors().getDefaultColor() != Color.BLACK) {
            SweetAlertDialog warningDialog = DialogUtils.showErrorWithButton(getActivity(),getString(R.string.nelf_message2));
            warningDialog.setConfirmText(getString(R.string.cr_message6));
            warningDialog.show();
            try {
                Button confirmButton = (Button) warningDialog.findViewById(R.id.confirm_button);
                confirmButton.setBackground(confirmButton.getResources().getDrawable(R.drawable.bg_neg_btn));
            } catch (Exception e) {

            }
            v.setEnabled(true);
        } else {
            // Only the email matters for recovery; the password and username are filler values and
            // the type is "Lostpassword".
            RegisterRequest lpregisterRequest = new RegisterRequest();
            lpregisterRequest.setEmail(emailtext.getText().toString());
            lpregisterRequest.setPassword("irrelevant");
            lpregisterRequest.setUsername("Placeholder User");
            lpregisterRequest.setLogin_Type("Lostpassword");
            ((DashboardActivity) getActivity()).forgotPassword(lpregisterRequest);
            // The information dialog is shown before navigating away, and the screen then moves to
            // the user profile destination.
            SweetAlertDialog alertDialog = DialogUtils.showInformation(getActivity(),getString(R.string.nelf_message8),getString(R.string.nelf_message9));
            alertDialog.setConfirmText(getString(R.string.cr_message6));
            alertDialog.show();
            try {
                Button confirmButton = (Button) alertDialog.findViewById(R.id.confirm_button);
                confirmButton.setBackground(confirmButton.getResources().getDrawable(R.drawable.bg_landmark_btn));
            } catch (Exception e) {

            }
            v.setEnabled(false);
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_emaillogin_to_nav_userprofile);
        }
    }

    /*
     * Switching the form between login, create profile and recover password modes
     **/

    private void initializeEmailLogin() {
        /* Code for initializing the title showing at the top */
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Email Login");
        // Login mode shows email and password, hides name and photo, and shows the buttons for the
        // two other modes.
        ConstraintLayout firstfield = getActivity().findViewById(R.id.name_login_layout);
        firstfield.setVisibility(View.GONE);
        ConstraintLayout secondfield = getActivity().findViewById(R.id.email_login_layout);
        secondfield.setVisibility(View.VISIBLE);
        ConstraintLayout thirdfield = getActivity().findViewById(R.id.password_login_layout);
        thirdfield.setVisibility(View.VISIBLE);
        ConstraintLayout picbox = getActivity().findViewById(R.id.emailpicprocess_frame);
        picbox.setVisibility(View.GONE);

        lsbutton.setVisibility(View.VISIBLE);
        lsbutton.requestFocus();
        cpsbutton.setVisibility(View.GONE);
        fpsbutton.setVisibility(View.GONE);
        lbutton.setVisibility(View.GONE);
        cpbutton.setVisibility(View.VISIBLE);


        fpbutton.setVisibility(View.VISIBLE);

    }

    private void initializeCreateEmailLogin() {
        /* Code for initializing the title showing at the top */
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Create Profile");
        // Create-profile mode shows name, email and the photo box and hides the password field,
        // matching the fields checked in initializeCreateEmailLoginSend.
        ConstraintLayout firstfield = getActivity().findViewById(R.id.name_login_layout);
        firstfield.setVisibility(View.VISIBLE);
        ConstraintLayout secondfield = getActivity().findViewById(R.id.email_login_layout);
        secondfield.setVisibility(View.VISIBLE);
        ConstraintLayout thirdfield = getActivity().findViewById(R.id.password_login_layout);
        thirdfield.setVisibility(View.GONE);
        ConstraintLayout picbox = getActivity().findViewById(R.id.emailpicprocess_frame);
        picbox.setVisibility(View.VISIBLE);

        lsbutton.setVisibility(View.GONE);
        cpsbutton.setVisibility(View.VISIBLE);
        cpsbutton.requestFocus();
        fpsbutton.setVisibility(View.GONE);
        lbutton.setVisibility(View.VISIBLE);
        cpbutton.setVisibility(View.GONE);
        fpbutton.setVisibility(View.VISIBLE);

    }

    private void initializeForgotPassword() {
        /* Code for initializing the title showing at the top */
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Recover Password");
        // Recovery mode shows only the email field, which is the only input
        // initializeForgotPasswordSend reads.
        ConstraintLayout firstfield = getActivity().findViewById(R.id.name_login_layout);
        firstfield.setVisibility(View.GONE);
        ConstraintLayout secondfield = getActivity().findViewById(R.id.email_login_layout);
        secondfield.setVisibility(View.VISIBLE);
        ConstraintLayout thirdfield = getActivity().findViewById(R.id.password_login_layout);
        thirdfield.setVisibility(View.GONE);
        ConstraintLayout picbox = getActivity().findViewById(R.id.emailpicprocess_frame);
        picbox.setVisibility(View.GONE);

        lsbutton.setVisibility(View.GONE);
        cpsbutton.setVisibility(View.GONE);
        fpsbutton.setVisibility(View.VISIBLE);
        fpsbutton.requestFocus();
        lbutton.setVisibility(View.VISIBLE);
        cpbutton.setVisibility(View.VISIBLE);
        fpbutton.setVisibility(View.GONE);

    }

    /*
     * Pic or Camera interface intialization in this section
     **/

    private void getPickImage() {
        // Records "parent" in the view model before launching the picker, which is started against
        // this fragment so its result arrives in onActivityResult.
        appViewModel.setIp("parent");
        CropImage.startPickImageActivity(getContext(), this);
    }

    private void startCropImageActivity(Uri imageUri) {

        // A 1:1 aspect ratio forces a square crop for the round profile image; the crop result
        // also comes back to this fragment's onActivityResult.
        CropImage.activity(imageUri)
                .setAspectRatio(1, 1)
                .start(getContext(), this);
    }

    /**
     * Reads only the image bounds first, so the full bitmap is not decoded just to learn its size.
     */
    private void resizeImage(Uri sUri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;


        ParcelFileDescriptor image = null;
        try {
            image = getActivity().getContentResolver().openFileDescriptor(sUri, "r");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // With inJustDecodeBounds set, decodeFileDescriptor fills outWidth and outHeight and
        // returns no bitmap.
        BitmapFactory.decodeFileDescriptor(image.getFileDescriptor(), null, options);
        try {
            image.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Only height is tested: a 1200x900 crop has height 900 above 300 and is loaded at
        // 300x300, while a 250x250 crop keeps its own size.
        if (options.outHeight > 300) {
            Glide.with(this)
                    .asBitmap()
                    .load(String.valueOf(sUri))
                    .apply(new RequestOptions().override(300, 300))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Each loaded bitmap is saved as a new MediaStore image; an empty path
                            // means the save failed, and newUri keeps its previous value.
                            String strUri = getImageUri(getContext(), resource);
                            if (strUri.length() > 0) {
                                newUri = Uri.parse(strUri);
                                setImage(newUri);
                            } else {
                                ToastUtils.showErrorToast(getContext(),getString(R.string.loc_message16));
                            }

                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        } else {
            // Small images are reloaded at their measured size so the saved copy keeps the
            // original dimensions.
            Glide.with(this)
                    .asBitmap()
                    .load(String.valueOf(sUri))
                    .apply(new RequestOptions().override(options.outWidth, options.outHeight))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            String strUri = getImageUri(getContext(), resource);
                            if (strUri.length() > 0) {
                                newUri = Uri.parse(strUri);
                                setImage(newUri);
                            } else {
                                ToastUtils.showErrorToast(getContext(),getString(R.string.loc_message16));
                            }

                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }
    }

    /**
     * Returns the saved image's URI as a string, or an empty string on any failure, which is what
     * the Glide callbacks test for.
     */
    private String getImageUri(Context inContext, Bitmap inImage) {
        String path = "";
        try {
            // From Android Q on, the image is inserted under Pictures through MediaStore and
            // written as a JPEG at quality 100 to the returned content URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                OutputStream imageOutStream;
                ContentValues cv = new ContentValues();
                // The current time in milliseconds makes each saved file name distinct, so
                // repeated crops do not overwrite each other.
                cv.put(MediaStore.Images.Media.DISPLAY_NAME, "profile_image_" + System.currentTimeMillis() + ".jpg");
                cv.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                cv.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri uri = inContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
                imageOutStream = inContext.getContentResolver().openOutputStream(uri);
                path = String.valueOf(uri);
                inImage.compress(Bitmap.CompressFormat.JPEG, 100, imageOutStream);
                imageOutStream.close();
                Log.e("TAG", "Q ");
            } else {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                // Before Q, insertImage stores the bitmap and returns its URI string, or null on
                // failure, which is turned into an empty string.
                path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "profile_image_" + System.currentTimeMillis(), null);
                if (path == null) {
                    path = "";
                }
                bytes.close();
                Log.e("TAG", "below ");
            }

        } catch (Exception e) {
            path = "";
        }
        return path;
    }

    /**
     * Reads all bytes behind the URI and Base64-encodes them; any failure, including a null URI,
     * returns the empty string.
     */
    public String bittoBase64(Uri Uriurl) {
        String imageHex ="";
        try {
            byte[] inputData = FileUtil.getBytesFromFfile(Uriurl, getActivity().getApplicationContext());
            imageHex = ByteUtils.bytesToBase64(inputData);
        }catch (Exception e){

        }
        return imageHex;
    }

    /**
     * Shows the saved photo in the round view, center-cropped to fill it.
     */
    private void setImage(Uri imageUri) {
        CircleImageView profilepic = (CircleImageView) getActivity().findViewById(R.id.emaillogin_usr_pic);
        Glide.with(this)
                .load(imageUri.toString())
                .centerCrop()
                .into(profilepic);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 is handled as the picker's result and 203 as the crop result; other
        // codes are ignored.
        switch (requestCode) {
            case 200:
                if (resultCode == Activity.RESULT_OK) {
                    uri = CropImage.getPickImageResultUri(getContext(), data);

                    boolean requirePermissions = false;
                    // Some picked URIs need read-storage permission; the crop then waits for code
                    // 201 in onRequestPermissionsResult, which reuses the stored uri.
                    if (CropImage.isReadExternalStoragePermissionsRequired(getContext(), uri)) {
                        // request permissions and handle the result in onRequestPermissionsResult()
                        requirePermissions = true;
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
                    }

                    if (!requirePermissions) {
                        startCropImageActivity(uri);
                    }


                } else {
                    ToastUtils.showErrorToast(getContext(),getString(R.string.loc_message3));
                }

                break;


            case 203:
                if (resultCode == Activity.RESULT_OK) {
                    // The cropped image's URI replaces uri and is then downscaled and saved by
                    // resizeImage.
                    uri = CropImage.getActivityResult(data).getUri();
                    resizeImage(uri);

                } else {
                    ToastUtils.showErrorToast(getContext(),getString(R.string.loc_message4));
                }
                break;

            default:

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // Only the first entry, the camera permission, is tested before opening the
                // picker.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    getPickImage();

                } else {

                    ToastUtils.showInfoToast(getContext(), getString(R.string.loc_message5));
                }
                return;
            }
            case 201:{
                // Cropping resumes only when a picked uri is still stored and read permission was
                // granted.
                if (uri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    startCropImageActivity(uri);
                else {
                    ToastUtils.showInfoToast(getContext(), getString(R.string.loc_message5));
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Displaying the balloons for explaining what each button do.
     * The function is called on the onresume function so each time the user switches to this page the function is called.
     */
    public void onResume() {
        // Balloons are shown on every resume unless the view model's view switch flag is set.
        super.onResume();
        if (!appViewModel.getViewSwitch())
            setBallons();
    }


    /**
     * Shows the starting balloon under the email field; tapping it shows the balloons for the
     * other two mode buttons.
     */
    private void setBallons() {
        myBalloonMaker = new MyBalloonMaker();
        Balloon startBalloon = myBalloonMaker.getStartBalloonLayout(getContext(),
                210, R.layout.balloon_emaillogin_start,
                getActivity(),
                startBalloonClickListener,
                ArrowOrientation.TOP,
                0.5f);
        startBalloon.showAlignBottom(getActivity().findViewById(R.id.email_login_layout));
    }

    private OnBalloonClickListener startBalloonClickListener = new OnBalloonClickListener() {
        @Override
        public void onBalloonClick(@NonNull View view) {
            // Both balloons point down at their buttons and are built on each tap of the start
            // balloon.
            Balloon firstBalloon = myBalloonMaker.getBalloonLayout(getContext(),
                    370,
                    R.layout.balloon_emaillogin_create,
                    getActivity(),
                    ArrowOrientation.BOTTOM,
                    0.5f);
            Balloon secBalloon = myBalloonMaker.getBalloonLayout(getContext(),
                    300,
                    R.layout.balloon_emaillogin_lostpassword,
                    getActivity(),
                    ArrowOrientation.BOTTOM,
                    0.5f);
            firstBalloon.showAlignTop(getActivity().findViewById(R.id.usrbtn_email_createprofile));
            // Chained so the lost-password balloon appears above its button after the
            // create-profile balloon is dismissed.
            firstBalloon.relayShowAlignTop(secBalloon, getActivity().findViewById(R.id.usrbtn_email_forgotpassword));
        }
    };

}
