/*
 * Lets the signed-in user send a contact message from a form that shows their name and email, a
 * subject spinner and a message box. onCreateView parses the login record stored as JSON in
 * default shared preferences into userDetailsModel, fills the sender fields and wires the
 * listeners. A spinner pick is kept in subjectText, and the send button checks the message field
 * before calling sendContactMessage. That method builds a SendWebEmail, locks screen orientation,
 * shows a progress dialog and sends the request through ApiClient with the stored access token.
 * Each callback path sets orientation back to SCREEN_ORIENTATION_USER.
 */
package com.ixrotia.waterfall.company_communication;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.model.request.SendWebEmail;
import com.ixrotia.waterfall.model.response.CommonResponse;
import com.ixrotia.waterfall.model.response.UserDetailsModel;
import com.ixrotia.waterfall.network.ApiClient;
import com.ixrotia.waterfall.utils.DialogUtils;
import com.ixrotia.waterfall.utils.ToastUtils;
import com.ixrotia.waterfall.utils.ValidatorUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendMessageFragment extends Fragment implements AdapterView.OnItemSelectedListener {

    private Spinner subject;
    /**
     * Stays null until the spinner reports a selection, and sendContactMessage sends "General
     * Inquiry" while it is null.
     */
    private String subjectText = null;

    private static SharedPreferences prefs;

    private TextInputEditText message;

    private TextView fromName;
    private TextView fromEmail;

    private Button sendButton;

    private CardView tchLayout;

    private static Gson gson = new Gson();

    /**
     * Set in onCreateView before the send button gets its listener, so sendContactMessage can rely
     * on it for the sender name, email and access token.
     */
    private UserDetailsModel userDetailsModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_send_message, container, false);

        this.fromName = rootView.findViewById(R.id.email_name);
        this.fromEmail = rootView.findViewById(R.id.email_address);
        this.subject = rootView.findViewById(R.id.subject_spinner);
        this.message = rootView.findViewById(R.id.email_message);
        this.sendButton = rootView.findViewById(R.id.usrbtn_contact_send);
        this.tchLayout = rootView.findViewById(R.id.sendmessage_cv);
        // Touching the card hides the soft keyboard.
        tchLayout.setOnTouchListener(touchListener);

        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        // The login record is stored as JSON under "user_login_data" and parsed back here on each
        // view creation.
        userDetailsModel = gson.fromJson(prefs.getString("user_login_data", null), UserDetailsModel.class);

        this.fromName.setText(userDetailsModel.getUsername());
        this.fromEmail.setText(userDetailsModel.getEmailAddress());

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.subject_options, R.layout.subject_spinner_item);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        subject.setAdapter(adapter);
        // The spinner also reports its initial selection, so subjectText normally holds the first
        // option before the user picks anything.
        subject.setOnItemSelectedListener(this);

        sendButton.setOnClickListener(messageSendListener);

        return rootView;
    }

    //Hide the Keyboard
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The decor view's token covers the whole window, so the keyboard is hidden whichever
            // field has focus.
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(getActivity().getBaseContext().INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
            // Returning false leaves the touch unconsumed, so the card's other touch handling
            // still runs.
            return false;
        }
    };

    private View.OnClickListener messageSendListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            String msg = getString(R.string.loc_message9);
            EditText[] requiredFields = { message };
            // Only the message field is checked, with msg as the text handed to the validator, and
            // nothing is sent unless validate returns true.
            boolean checkAlllssue = ValidatorUtils.validate(requiredFields, msg);
            if (checkAlllssue) {
                sendContactMessage();
            }
        }
    };

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // Stores the label of the chosen item, which becomes the email subject as is.
        subjectText = parent.getItemAtPosition(pos).toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    private void sendContactMessage() {

        // Locking orientation keeps a rotation from recreating the activity while the request and
        // its dialog are pending.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        // Captured now because getActivity() returns null once the fragment is detached, and the
        // callbacks still need to unlock orientation then.
        final Activity hostActivity = getActivity();

        SendWebEmail contactMessage = new SendWebEmail();
        contactMessage.setEmail(userDetailsModel.getEmailAddress());
        contactMessage.setMessage(message.getText().toString());
        contactMessage.setFirstName(userDetailsModel.getUsername());
        // Only one name field is sent, so the username goes into the first name and the second
        // name is left empty.
        contactMessage.setSecondName("");

        if (subjectText == null) {
            contactMessage.setSubject("General Inquiry");
        } else {
            contactMessage.setSubject(subjectText);
        }

        SweetAlertDialog pDialog = DialogUtils.showProgress(getActivity(), getString(R.string.cr_message12));
        pDialog.show();

        // The access token travels as its own argument next to the message body.
        Call<CommonResponse> call = ApiClient.apiInterface().sendEmailRequest (contactMessage, userDetailsModel.getAccessToken());
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {

                // The reply can arrive after the user has left this screen, and getActivity() or
                // getString() would then fail, so only orientation is restored in that case.
                if (isAdded()) {

                    pDialog.dismissWithAnimation();

                    // Success needs both HTTP 200 and a body status of 1; any other code, such as
                    // 201, or any other status shows the error toast.
                    if (response.code() == 200 && response.body().getStatus() == 1) {

                        SweetAlertDialog alert = DialogUtils.showSuccessButton(getActivity(), getString(R.string.sm_message1));

                        alert.setConfirmText(getString(R.string.cr_message6));
                        alert.setConfirmClickListener(sDialog -> {

                            sDialog.dismissWithAnimation();
                            // Confirming the success dialog takes the user to the map destination.
                            Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.nav_map);
                        });

                        alert.show();
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

                        // Restyles the dialog's confirm button after it is shown; any exception is
                        // ignored, so a styling failure leaves the dialog working with its default
                        // look.
                        try {
                            Button btn = alert.findViewById(R.id.confirm_button);
                            btn.setBackground(btn.getResources().getDrawable(R.drawable.bg_landmark_btn));
                        } catch (Exception e) {
                        }

                    } else {

                        pDialog.dismissWithAnimation();
                        ToastUtils.showErrorToast(getActivity(), getString(R.string.sm_message2));
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                    }
                } else {
                    // Detached from the screen, so no UI is touched and only the captured
                    // activity's orientation is unlocked.
                    hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {

                if (isAdded()) {
                    pDialog.dismissWithAnimation();
                    ToastUtils.showErrorToast(getActivity(), getString(R.string.sm_message2));
                }

                // Runs whether or not the fragment is still attached, so a failed request never
                // leaves orientation locked.
                hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        });
    }
}
