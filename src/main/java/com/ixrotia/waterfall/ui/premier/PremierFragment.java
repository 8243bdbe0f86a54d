/*
 * Builds a premium advertisement order for a location and hands it on to the payment screen.
 * onCreateView binds the widgets and labels the four tier buttons with prices from the
 * activity-scoped AppViewModel. It reads the logged-in user from default SharedPreferences, then
 * either refills the form from an order being repeated or starts a fresh order seeded from the
 * current route request. The spinner and radio listeners write the image, option, tier label and
 * amount into the activity-scoped PremierViewModel, and the send listener checks the form before
 * goToPayment copies the texts into the current order and navigates. Pressing back clears the
 * current order before navigating up.
 */
package com.ixrotia.waterfall.ui.premier;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.model.response.UserDetailsModel;
import com.ixrotia.waterfall.model.viewmodels.AppViewModel;
import com.ixrotia.waterfall.model.viewmodels.PremierViewModel;
import com.ixrotia.waterfall.utils.MyBalloonMaker;
import com.ixrotia.waterfall.utils.ToastUtils;
import com.ixrotia.waterfall.utils.ValidatorUtils;

public class PremierFragment extends Fragment {

    private TextView fromName, fromEmail;
    private TextView subjectHeader;
    private Spinner imageChoose;
    private Spinner optionChoose;
    private TextInputLayout adPromoCon;
    private TextInputEditText promoContent;
    private TextView locationContent;
    /**
     * Set on each send click, from the location text or the promo field depending on the chosen
     * option, and then read by goToPayment as the order's ad message.
     */
    private String finalMessageContent = "";
    private RadioGroup premierRadioGroup;
    private RadioButton premierPlatinumRadioButton;
    private RadioButton premierGoldRadioButton;
    private RadioButton premierSilverRadioButton;
    private RadioButton premierBronzeRadioButton;
    private TextInputEditText message1;
    private TextInputEditText message2;
    private TextInputEditText message3;
    private Button sendButton;
    /**
     * Static, so one Gson and one preferences handle are shared by every instance of this
     * fragment; prefs is reassigned on each onCreateView.
     */
    private static Gson gson = new Gson();
    private static SharedPreferences prefs;
    private AppViewModel appViewModel;
    private MyBalloonMaker myBalloonMaker;
    private CardView tchLayout;
    private PremierViewModel premierViewModel;
    /**
     * Kept from onCreateView so goToPayment can put the user id on the order.
     */
    private UserDetailsModel userDetailsModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered with the fragment as lifecycle owner, so it only intercepts back while this
        // fragment is started and is removed when the fragment is destroyed.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // premierViewModel is only assigned in onCreateView, and the isAdded check keeps
                // the handler from running once the fragment has left its activity; clearing drops
                // the draft or repeated order so it is not reused after leaving.
                if (isAdded()) {
                    premierViewModel.clearCurrentOrder();
                    Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigateUp();
                }
            }
        };

        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_premier, container, false);

        // Both view models are scoped to the activity, not the fragment, so the current order
        // survives the move to the payment screen and back, and it is shared with other fragments
        // of the same activity.
        appViewModel = new ViewModelProvider(getActivity()).get(AppViewModel.class);
        premierViewModel = new ViewModelProvider(getActivity()).get(PremierViewModel.class);
        fromName = (TextView) root.findViewById(R.id.premier_email_name);
        fromEmail = (TextView) root.findViewById(R.id.premier_email_address);
        subjectHeader = (TextView) root.findViewById(R.id.premier_email_subject_header);
        imageChoose = (Spinner) root.findViewById(R.id.image_choose_spinner);
        optionChoose = (Spinner) root.findViewById(R.id.option_choose_spinner);
        adPromoCon = (TextInputLayout) root.findViewById(R.id.premier_main_message_layout);
        promoContent = (TextInputEditText) root.findViewById(R.id.premier_main_message);
        locationContent = (TextView) root.findViewById(R.id.location_content);
        // The location text is not edited here; tapping it only shows an informational toast.
        locationContent.setOnClickListener(locationTextListener);

        premierRadioGroup = (RadioGroup) root.findViewById(R.id.premier_choose);
        premierPlatinumRadioButton = (RadioButton) root.findViewById(R.id.premier_platinum_choose);
        premierGoldRadioButton = (RadioButton) root.findViewById(R.id.premier_gold_choose);
        premierSilverRadioButton = (RadioButton) root.findViewById(R.id.premier_silver_choose);
        premierBronzeRadioButton = (RadioButton) root.findViewById(R.id.premier_bronze_choose);
        premierRadioGroup.setOnCheckedChangeListener(premierSelectionListener);

        message1 = (TextInputEditText) root.findViewById(R.id.premier_message1);
        message2 = (TextInputEditText) root.findViewById(R.id.premier_message2);
        message3 = (TextInputEditText) root.findViewById(R.id.premier_message3);

        sendButton = (Button) root.findViewById(R.id.usrbtn_premier_send);

        tchLayout = root.findViewById(R.id.premiermessage_cv);
        // Touches on the message card hide the soft keyboard, using touchListener below.
        tchLayout.setOnTouchListener(touchListener);


        // A non-empty gold price is taken as the sign that all tier prices are loaded. Children 0
        // to 3 are assumed to be platinum, gold, silver and bronze, and each gets its label text
        // followed by the price and " Cedis". For example, a gold price of "50" gives the gold
        // label plus "50 Cedis", and that full label later becomes the service choice.
        if (appViewModel.getPremierGoldPrice().length() > 0) {
            (( RadioButton) premierRadioGroup.getChildAt(0)).setText(getString(R.string.premier_platinum_message) + appViewModel.getPremierPlatinumPrice() + " Cedis");
            (( RadioButton) premierRadioGroup.getChildAt(1)).setText(getString(R.string.premier_gold_message) + appViewModel.getPremierGoldPrice() + " Cedis");
            (( RadioButton) premierRadioGroup.getChildAt(2)).setText(getString(R.string.premier_silver_message) + appViewModel.getPremierSilverPrice() + " Cedis");
            (( RadioButton) premierRadioGroup.getChildAt(3)).setText(getString(R.string.premier_bronze_message) + appViewModel.getPremierBronzePrice() + " Cedis");
        } else {
            // The form is still built without prices; choosing a tier then fails to parse the
            // empty price and is handled in premierSelectionListener.
            ToastUtils.showErrorToast(getActivity(), getString(R.string.minimart_payment_error));
        }

        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        // The user JSON saved under "user_login_data" is turned into a UserDetailsModel. The name
        // and email set here must be in place before the fresh-order branch below copies them from
        // these views.
        UserDetailsModel userDetails = gson.fromJson(prefs.getString("user_login_data", null), UserDetailsModel.class);
        userDetailsModel = userDetails;
        fromName.setText(userDetails.getUsername());
        fromEmail.setText(userDetails.getEmailAddress());

        // The image spinner lists the premier_image_options array; in the repeat path, position 1
        // is the entry used for a "Location Image" order.
        ArrayAdapter<CharSequence> adapterX = ArrayAdapter.createFromResource(getActivity(),
                R.array.premier_image_options, R.layout.subject_spinner_item);

        adapterX.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        imageChoose.setAdapter(adapterX);
        imageChoose.setOnItemSelectedListener(imageSelectedListener);

        // In the option spinner, position 0 shows the location text and position 1 shows the promo
        // field (see optionSelectedListener).
        ArrayAdapter<CharSequence> myAdapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.premier_option_options, R.layout.subject_spinner_item);
        myAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        optionChoose.setAdapter(myAdapter);
        optionChoose.setOnItemSelectedListener(optionSelectedListener);

        // Repeat path: the form is refilled from the order already held in PremierViewModel, and
        // its id is reset to 0, the same value a fresh order gets below.
        if (premierViewModel.getRepeatOrder()) {
            premierViewModel.getCurrentOrder().setOrderId(0);
            message1.setText(premierViewModel.getCurrentOrder().getPremierMessage1());
            message2.setText(premierViewModel.getCurrentOrder().getPremierMessage2());
            message3.setText(premierViewModel.getCurrentOrder().getPremierMessage3());
            // An "Option A" order keeps its ad message in the location text. Any other option puts
            // it in the promo field and moves the option spinner to position 1 so the promo field
            // is the one shown.
            if (premierViewModel.getCurrentOrder().getPackageOption().equals("Option A")) {
                locationContent.setText(premierViewModel.getCurrentOrder().getAdMessage());
            } else {
                promoContent.setText(premierViewModel.getCurrentOrder().getAdMessage());
                optionChoose.setSelection(1);
            }
            // The option is locked for a repeated order, so the ad message stays in the field
            // chosen above.
            optionChoose.setEnabled(false);
            if (premierViewModel.getCurrentOrder().getImageOption().equals("Location Image")) {
                imageChoose.setSelection(1);
            }
            // Only the first letter of the stored package selection picks the tier button, e.g. a
            // selection beginning with "S" marks the silver button; a letter other than B, S, G or
            // P marks none.
            if (premierViewModel.getCurrentOrder().getPackageSelection().substring(0, 1).equals("B")) {
                premierBronzeRadioButton.setSelected(true);
            } else if (premierViewModel.getCurrentOrder().getPackageSelection().substring(0, 1).equals("S")) {
                premierSilverRadioButton.setSelected(true);
            } else if (premierViewModel.getCurrentOrder().getPackageSelection().substring(0, 1).equals("G")) {
                premierGoldRadioButton.setSelected(true);
            } else if (premierViewModel.getCurrentOrder().getPackageSelection().substring(0, 1).equals("P")) {
                premierPlatinumRadioButton.setSelected(true);
            }
        } else {
            // Fresh path: the order is cleared and then seeded with the route's description,
            // phone, name and id, plus fixed values: order id 0, mobile money payment, GHS
            // currency and an empty second name.
            premierViewModel.clearCurrentOrder();
            locationContent.setText(appViewModel.getCreateRouteRequestV1().getDescriptions());
            premierViewModel.getCurrentOrder().setPhoneNo(appViewModel.getCreateRouteRequestV1().getPhone());
            premierViewModel.getCurrentOrder().setOrderType(getString(R.string.premier_orderType_ad));
            premierViewModel.getCurrentOrder().setOrderId(0);
            premierViewModel.getCurrentOrder().setLocationName(appViewModel.getCreateRouteRequestV1().getName());
            premierViewModel.getCurrentOrder().setLocationId(appViewModel.getCreateRouteRequestV1().getRouteId());
            premierViewModel.getCurrentOrder().setFirstName(fromName.getText().toString());
            premierViewModel.getCurrentOrder().setSecondName("");
            premierViewModel.getCurrentOrder().setEmail(fromEmail.getText().toString());
            premierViewModel.getCurrentOrder().setPaymentType("mobile_money");
            premierViewModel.getCurrentOrder().setCurrency("GHS");
        }
        // The send listener is attached last, once the current order has been either refilled or
        // seeded.
        sendButton.setOnClickListener(premierMessageSendListener);

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The help balloon is built and shown again on every resume, not only on the first
        // creation.
        startBalloons();
    }

    private void startBalloons() {
        Log.e("TAG", "startBalloons: ");
        myBalloonMaker = new MyBalloonMaker();
        // The balloon shows the per-tier and per-option descriptions from AppViewModel and is
        // anchored below the sender name.
        Balloon premierBalloon = myBalloonMaker.getStartBalloonLayout2(getContext(), 485, R.layout.balloon_premier, getActivity(), ArrowOrientation.TOP, (float) 0.3);
        TextView platinumInfo = premierBalloon.getContentView().findViewById(R.id.platinum_info);
        platinumInfo.setText(appViewModel.getPremierPlatinumInfo());
        TextView goldInfo = premierBalloon.getContentView().findViewById(R.id.gold_info);
        goldInfo.setText(appViewModel.getPremierGoldInfo());
        TextView silverInfo = premierBalloon.getContentView().findViewById(R.id.silver_info);
        silverInfo.setText(appViewModel.getPremierSilverInfo());
        TextView bronzeInfo = premierBalloon.getContentView().findViewById(R.id.bronze_info);
        bronzeInfo.setText(appViewModel.getPremierBronzeInfo());
        TextView optionA = premierBalloon.getContentView().findViewById(R.id.premier_optionA);
        optionA.setText(appViewModel.getPremierOptionAInfo());
        TextView optionB = premierBalloon.getContentView().findViewById(R.id.premier_optionB);
        optionB.setText(appViewModel.getPremierOptionBInfo());
        premierBalloon.showAlignBottom(fromName);
    }

    private OnClickListener locationTextListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            ToastUtils.showInfoToast(getActivity(), getString(R.string.content_alert));
        }
    };


    private AdapterView.OnItemSelectedListener imageSelectedListener = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                                   int pos, long id) {
            // Stores the selected entry's label text, not its position, as the image choice that
            // goes into the order summary.
            premierViewModel.setImageChoose(parent.getItemAtPosition(pos).toString());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Another interface callback
        }
    };

    private AdapterView.OnItemSelectedListener optionSelectedListener = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                                   int pos, long id) {
            Log.e("TAG", "onItemSelected: " + pos);
            // Only the field matching the option stays visible: position 1 shows the promo input
            // and hides the location text, position 0 does the reverse.
            switch (pos) {
                case 1:
                    adPromoCon.setVisibility(View.VISIBLE);
                    locationContent.setVisibility(View.GONE);
                    break;
                case 0:
                    locationContent.setVisibility(View.VISIBLE);
                    adPromoCon.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            // The stored label is compared with the premier_option_A string on send to decide
            // which field supplies the ad message.
            premierViewModel.setOptionChoose(parent.getItemAtPosition(pos).toString());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Another interface callback
        }
    };

    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Hides the keyboard for the whole window; returning false leaves the touch
            // unconsumed, so the card's other handling still runs.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().getBaseContext().INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
            return false;
        }
    };


    private RadioGroup.OnCheckedChangeListener premierSelectionListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // checkedId is the RadioButton selected
            try {
            // Each case stores the tapped button's label, price text included, as the service
            // choice and parses the matching price as the order amount, e.g. "50" becomes 50.0.
            switch (checkedId) {
                case R.id.premier_platinum_choose:
                    premierViewModel.setServiceChoose(premierPlatinumRadioButton.getText().toString());
                    premierViewModel.getCurrentOrder().setAmount(Double.parseDouble(appViewModel.getPremierPlatinumPrice()));
                    break;
                case R.id.premier_gold_choose:
                    premierViewModel.setServiceChoose(premierGoldRadioButton.getText().toString());
                    premierViewModel.getCurrentOrder().setAmount(Double.parseDouble(appViewModel.getPremierGoldPrice()));
                    break;
                case R.id.premier_silver_choose:
                    premierViewModel.setServiceChoose(premierSilverRadioButton.getText().toString());
                    premierViewModel.getCurrentOrder().setAmount((Double.parseDouble(appViewModel.getPremierSilverPrice())));
                    break;
                case R.id.premier_bronze_choose:
                    premierViewModel.setServiceChoose(premierBronzeRadioButton.getText().toString());
                    premierViewModel.getCurrentOrder().setAmount((Double.parseDouble(appViewModel.getPremierBronzePrice())));
                    break;
            }
            } catch (NumberFormatException e) {
                // Clearing the service choice makes the send check fail, so no order goes to
                // payment until a tier is chosen with a price that parses.
                premierViewModel.setServiceChoose("");
                ToastUtils.showErrorToast(getActivity(), getString(R.string.minimart_payment_error));
            }
        }
    };

    private View.OnClickListener premierMessageSendListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The error text passed to ValidatorUtils for the three message fields.
            String emptyError = getString(R.string.loc_message9);
            // The ad message comes from the location text only when the stored option equals the
            // premier_option_A string; any other option takes the promo field.
            if (premierViewModel.getOptionChoose().equals(getString(R.string.premier_option_A))) {
                finalMessageContent = locationContent.getText().toString();
            } else {
                finalMessageContent = promoContent.getText().toString();
            }
            // Payment is reached only when ValidatorUtils.validate accepts the three message
            // fields, a tier label is stored and the chosen ad message is not empty; otherwise a
            // missing-selection toast is shown.
            if (ValidatorUtils.validate(new EditText[]{message1, message2, message3}, emptyError)) {
                if (premierViewModel.getServiceChoose() != null && premierViewModel.getServiceChoose().length() > 0 && finalMessageContent.length() > 0) {
                    goToPayment();
                } else {
                    ToastUtils.showErrorToast(getActivity(), getString(R.string.premier_missingselection));
                }
            }
        }
    };

    private void goToPayment() {
        // Everything the user entered is written into the order here, just before navigating, so
        // anything typed after an earlier failed send is what gets saved.
        premierViewModel.getCurrentOrder().setLiveOrder(1);
        premierViewModel.getCurrentOrder().setPaymentEmail(fromEmail.getText().toString());
        premierViewModel.getCurrentOrder().setUserId(userDetailsModel.getUserId());
        premierViewModel.getCurrentOrder().setPremierMessage1(message1.getText().toString());
        premierViewModel.getCurrentOrder().setPremierMessage2(message2.getText().toString());
        premierViewModel.getCurrentOrder().setPremierMessage3(message3.getText().toString());
        premierViewModel.getCurrentOrder().setAdMessage(finalMessageContent);

        // A readable summary of the order, one labelled section per value separated by blank
        // lines. The package line repeats the tier label with its price.
        String message = "Location Name: " + premierViewModel.getCurrentOrder().getLocationName() + "\n\n"
                + "Telephone: " + premierViewModel.getCurrentOrder().getPhoneNo() + "\n\n"
                + "Package: " + premierViewModel.getServiceChoose() + "\n\n"
                + "Option: " + premierViewModel.getOptionChoose() + "\n\n"
                + "Location-Promo message: " + finalMessageContent + "\n\n"
                + "Image: " + premierViewModel.getImageChoose() + "\n\n"
                + "Message 1: " + message1.getText().toString() + "\n\n"
                + "Message 2: " + message2.getText().toString() + "\n\n"
                + "Message 3: " + message3.getText().toString();

        premierViewModel.getCurrentOrder().setMessage(message);
        // The filled order stays in the activity-scoped PremierViewModel, so a payment screen
        // using the same activity scope can read it after this navigation.
        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_premierAds_to_nav_payment);
    }

}
