/*
 * Runs an editor screen for a user's mart listing. Its data lives in an activity-scoped
 * MinimartViewModel that sibling screens share, so the fragment mostly copies values between that
 * model and its views: setEditData pushes model fields into a display layout and an edit layout on
 * every resume, and setStoreData pulls edited text back on pause, on return and before saving.
 * Saving is a chain of Retrofit calls: an optional image upload, then creating or updating the
 * mart, then creating or updating its three categories, each locking orientation behind a progress
 * dialog until its callback. Images go through the CanHub picker and cropper, Glide resizing and a
 * MediaStore insert, and their bytes are later read back as Base64. The pay and upgrade buttons
 * fill the order held by an activity-scoped PremierViewModel and navigate to the payment screen.
 */
package com.ixrotia.waterfall.ui.minimart;

import android.app.Activity;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.util.Linkify;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.canhub.cropper.CropImage;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.model.request.MiniMartCategoryRequest;
import com.ixrotia.waterfall.model.request.MiniMartItemsRequest;
import com.ixrotia.waterfall.model.response.MiniMartCategoryResponse;
import com.ixrotia.waterfall.model.response.MiniMartItemsResponse;
import com.ixrotia.waterfall.model.response.MiniMartSingleResponse;
import com.ixrotia.waterfall.model.response.UserDetailsModel;
import com.ixrotia.waterfall.model.viewmodels.MinimartViewModel;
import com.ixrotia.waterfall.model.viewmodels.PremierViewModel;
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
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * View fields are bound once in onCreateView, and the listener fields below are built when the
 * fragment is constructed. Their lambdas touch views and view models only when invoked, so every
 * handler assumes onCreateView has already run and the view still exists.
 */
public class MinimartFragment extends Fragment {

    /**
     * A single static Gson instance is shared by all instances of this fragment. It only turns the
     * stored login JSON into a UserDetailsModel in onCreateView.
     */
    private final static Gson gson = new Gson();
    private ImageView minimartDisplayImage, miniMartMainImage;
    private TextView minimartTitle, minimartTitle2, minimartWhatsApp, miniMartCat1, miniMartCat2, miniMartCat3, miniMartPhone, miniMartLink, payDate;
    /**
     * Holds the string returned by getImageUri for the most recent resized image: a content URI on
     * Android 10 and later, or whatever MediaStore.insertImage returned before that.
     * preSaveMiniMart and saveMinimart parse it back into a Uri to read the JPEG bytes. It is an
     * instance field, not view-model state, so it is set only after an image finishes resizing in
     * this fragment instance.
     */
    private String miniMartHexImage;
    private Button editMiniMart, upDateMiniMart, returnMiniMart, editItems, viewMiniMart, submit, cancel, payMiniMart, upgradeMiniMart;
    private ScrollView scrollView;
    private ConstraintLayout displayLayout, editLayout, martChooseLayout, backgroundChooseLayout, payLayout, upgradeLayout, finaliseLayout, payTouchLayout, logoWrapper;
    private TextInputEditText miniMartName, miniMartDescription, miniMartEditCat1, miniMartEditCat2, miniMartEditCat3, miniMartEditWhatsApp, message1, message2, message3, adMessage;
    private Spinner productSpinner, martChooseSpinner, upgradeSpinner;
    private TextView backgroundChooseText, nameChooseText, descriptionChooseText, addImageText;
    private ImageView backgroundChooseImage;
    private Button backgroundChoose;
    private TextInputLayout nameInputLayout;
    private MinimartViewModel minimartViewModel;
    private UserDetailsModel userDetailsModel;
    private SweetAlertDialog progress;
    /**
     * Rebuilt as a new list at the start of each getMiniMartItems call. It is filled in the
     * response callback and then handed to the view model as the shared edit list.
     */
    private ArrayList<MiniMartItemsRequest> miniMartItems;
    private ImageView miniMartEditImage, addImage, removeImage;
    /**
     * Latest picked or cropped image URI. It is kept as a field so that onRequestPermissionsResult
     * can resume cropping the same picture after the read-storage prompt returns.
     */
    private Uri miniMartImagePath;
    /**
     * Static, but reassigned from the application context on every onCreateView. The only read is
     * the stored login JSON.
     */
    private static SharedPreferences prefs;
    private MyBalloonMaker myBalloonMaker;
    private PremierViewModel premierViewModel;
    /**
     * Hides the soft keyboard whenever the attached area is touched, then returns false so the
     * touch is not consumed and normal scrolling and clicks still happen. It is attached to the
     * edit layout and to the touch area behind the payment finalise overlay.
     */
    @SuppressLint("ClickableViewAccessibility")
    private final View.OnTouchListener touchListener = (view, motionEvent) -> {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        return false;
    };

    /**
     * Opens the background picker screen. The chosen value is expected back in the shared model's
     * backgroundImage, which setEditData reads when this fragment resumes.
     */
    private final View.OnClickListener backgroundChooseListener = view -> Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_minimart_to_nav_minimart_image);

    /**
     * Prepares an upgrade order and goes straight to payment, without the finalise overlay the pay
     * button uses. It does not set the amount or package selection: those come from
     * upgradeSelectedListener when the upgrade spinner reports a selection. Every field is written
     * onto the order already held by PremierViewModel, so values from an earlier order persist
     * unless overwritten here.
     */
    private final View.OnClickListener upgradeListener = view -> {
        // The guard checks only the mini price string. It shows the payment error toast when
        // prices have not been loaded, rather than going on with an incomplete order.
        if (minimartViewModel.getMiniMartPrice() != null && minimartViewModel.getMiniMartPrice().length() != 0) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
            // The order id is reset to 0 and the order is marked live on every press. Mart id,
            // location and phone are copied from the current model so the payment screen describes
            // this mart.
            premierViewModel.getCurrentOrder().setOrderId(0);
            premierViewModel.getCurrentOrder().setLiveOrder(1);
            premierViewModel.getCurrentOrder().setOrderType(getString(R.string.premier_orderType_upgrade));
            premierViewModel.getCurrentOrder().setMiniMartId(minimartViewModel.getMiniMartList().getId());
            premierViewModel.getCurrentOrder().setLocationName(minimartViewModel.getMiniMartList().getLocationName());
            premierViewModel.getCurrentOrder().setLocationId(minimartViewModel.getMiniMartList().getLocationId());
            premierViewModel.getCurrentOrder().setPhoneNo(minimartViewModel.getMiniMartList().getPhoneNo());
            premierViewModel.getCurrentOrder().setUserId(userDetailsModel.getUserId());
            premierViewModel.getCurrentOrder().setFirstName(userDetailsModel.getUsername());
            // The username goes into the first-name field and the second name is left empty. The
            // login e-mail is used for both the contact and the payment e-mail.
            premierViewModel.getCurrentOrder().setSecondName("");
            premierViewModel.getCurrentOrder().setEmail(userDetailsModel.getEmailAddress());
            premierViewModel.getCurrentOrder().setPaymentEmail(userDetailsModel.getEmailAddress());
            premierViewModel.getCurrentOrder().setPaymentType("mobile_money");
            premierViewModel.getCurrentOrder().setCurrency("GHS");
            premierViewModel.getCurrentOrder().setPackageOption("");
            premierViewModel.getCurrentOrder().setImageOption("");
            premierViewModel.setIsPayment(true);
            // All three premier messages and the ad message are cleared because an upgrade skips
            // the finalise overlay where they would otherwise be typed.
            premierViewModel.getCurrentOrder().setPremierMessage1("");
            premierViewModel.getCurrentOrder().setPremierMessage2("");
            premierViewModel.getCurrentOrder().setPremierMessage3("");
            premierViewModel.getCurrentOrder().setAdMessage("");

            // Builds the multi-line summary shown on the payment screen. Each label is separated
            // by a blank line, and the package text is read from
            // PremierViewModel.getServiceChoose, which this handler does not set.
            final String message = "Location Name: " + premierViewModel.getCurrentOrder().getLocationName() + "\n\nMinimart: " + minimartViewModel.getMiniMartList().getName() + "\n\nTelephone: " + premierViewModel.getCurrentOrder().getPhoneNo() + "\n\nPackage: " + premierViewModel.getServiceChoose() + "\n\nLocation-Promo message: " + premierViewModel.getCurrentOrder().getAdMessage();

            premierViewModel.getCurrentOrder().setMessage(message);
            // Orientation is locked at the start and restored to USER here before navigating, so
            // the lock spans only the order set-up in this handler.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_minimart_to_nav_payment);
        } else {
            ToastUtils.showErrorToast(getActivity(), getString(R.string.minimart_payment_error));
        }
    };

    /**
     * Fills a subscription order for the mart's current type and then shows the finalise overlay
     * instead of navigating. Navigation to payment happens only in submitListener, once the four
     * message fields are filled. The orientation lock set here stays in force while the overlay is
     * up, until cancelListener or submitListener restores it.
     */
    private final View.OnClickListener payListener = view -> {
        if (minimartViewModel.getMiniMartPrice() != null && minimartViewModel.getMiniMartPrice().length() != 0) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
            premierViewModel.getCurrentOrder().setOrderId(0);
            premierViewModel.getCurrentOrder().setLiveOrder(1);
            premierViewModel.getCurrentOrder().setMiniMartId(minimartViewModel.getMiniMartList().getId());
            premierViewModel.getCurrentOrder().setLocationName(minimartViewModel.getMiniMartList().getLocationName());
            premierViewModel.getCurrentOrder().setLocationId(minimartViewModel.getMiniMartList().getLocationId());
            premierViewModel.getCurrentOrder().setPhoneNo(minimartViewModel.getMiniMartList().getPhoneNo());
            // martType picks the price, label and order type. For example, type 2 with a mega
            // price of "150" gives amount 150.0 and a package selection ending in "150 Cedis". Any
            // other type leaves those three fields as the shared order already held them. The
            // guard checks only the mini price, so for types 2 and 3 the mega or giga string must
            // already hold a number, because Double.parseDouble throws on null or non-numeric
            // text.
            switch (minimartViewModel.getMiniMartList().getMartType()) {
                case 1 -> {
                    premierViewModel.getCurrentOrder().setPackageSelection(getString(R.string.minimart_subscription) + minimartViewModel.getMiniMartPrice() + " Cedis");
                    premierViewModel.getCurrentOrder().setAmount(Double.parseDouble(minimartViewModel.getMiniMartPrice()));
                    premierViewModel.getCurrentOrder().setOrderType(getString(R.string.premier_orderType_mini));
                }
                case 2 -> {
                    premierViewModel.getCurrentOrder().setPackageSelection(getString(R.string.megamart_subscription) + minimartViewModel.getMegaMartPrice() + " Cedis");
                    premierViewModel.getCurrentOrder().setAmount(Double.parseDouble(minimartViewModel.getMegaMartPrice()));
                    premierViewModel.getCurrentOrder().setOrderType(getString(R.string.premier_orderType_mega));
                }
                case 3 -> {
                    premierViewModel.getCurrentOrder().setPackageSelection(getString(R.string.gigamart_subscription) + minimartViewModel.getGigaMartPrice() + " Cedis");
                    premierViewModel.getCurrentOrder().setAmount(Double.parseDouble(minimartViewModel.getGigaMartPrice()));
                    premierViewModel.getCurrentOrder().setOrderType(getString(R.string.premier_orderType_giga));
                }
            }
            premierViewModel.getCurrentOrder().setUserId(userDetailsModel.getUserId());
            premierViewModel.getCurrentOrder().setFirstName(userDetailsModel.getUsername());
            premierViewModel.getCurrentOrder().setSecondName("");
            premierViewModel.getCurrentOrder().setEmail(userDetailsModel.getEmailAddress());
            premierViewModel.getCurrentOrder().setPaymentEmail(userDetailsModel.getEmailAddress());
            premierViewModel.getCurrentOrder().setPaymentType("mobile_money");
            premierViewModel.getCurrentOrder().setCurrency("GHS");
            premierViewModel.getCurrentOrder().setPackageOption("");
            premierViewModel.getCurrentOrder().setImageOption("");
            // The payment flag is raised on the shared PremierViewModel. Type and currency are
            // fixed string values here, not user choices.
            premierViewModel.setIsPayment(true);

            // The overlay collects the three premier messages and the ad message. Orientation is
            // still locked at this point.
            finaliseLayout.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.showErrorToast(getActivity(), getString(R.string.minimart_payment_error));

        }
    };

    /**
     * Closes the finalise overlay without navigating. It still copies whatever was typed into the
     * order, so the text is kept on the shared order if the overlay is opened again, and it
     * releases the orientation lock taken by payListener.
     */
    private View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            premierViewModel.getCurrentOrder().setPremierMessage1(message1.getText().toString());
            premierViewModel.getCurrentOrder().setPremierMessage2(message2.getText().toString());
            premierViewModel.getCurrentOrder().setPremierMessage3(message3.getText().toString());
            premierViewModel.getCurrentOrder().setAdMessage(adMessage.getText().toString());
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            finaliseLayout.setVisibility(View.GONE);
        }
    };

    private View.OnClickListener submitListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // All four fields must be non-empty. Otherwise an error toast is shown, the overlay
            // stays open and orientation stays locked.
            if (message1.getText().toString().length() > 0 && message2.getText().toString().length() > 0 && message3.getText().toString().length() > 0 && adMessage.getText().toString().length() > 0) {
                premierViewModel.getCurrentOrder().setPremierMessage1(message1.getText().toString());
                premierViewModel.getCurrentOrder().setPremierMessage2(message2.getText().toString());
                premierViewModel.getCurrentOrder().setPremierMessage3(message3.getText().toString());
                premierViewModel.getCurrentOrder().setAdMessage(adMessage.getText().toString());

                // Same summary layout as the upgrade path, but here the ad message line carries
                // the text just typed.
                final String message = "Location Name: " + premierViewModel.getCurrentOrder().getLocationName() + "\n\nMinimart: " + minimartViewModel.getMiniMartList().getName() + "\n\nTelephone: " + premierViewModel.getCurrentOrder().getPhoneNo() + "\n\nPackage: " + premierViewModel.getServiceChoose() + "\n\nLocation-Promo message: " + premierViewModel.getCurrentOrder().getAdMessage();

                premierViewModel.getCurrentOrder().setMessage(message);

                // The overlay is hidden and orientation restored before navigating, so neither
                // carries over to the payment screen.
                finaliseLayout.setVisibility(View.GONE);
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_minimart_to_nav_payment);
            } else {
                ToastUtils.showErrorToast(getContext(), getString(R.string.minimart_premier_text_error));
            }
        }
    };

    /**
     * Turns the chosen upgrade option into a price difference. For example, with mini "50", mega
     * "120" and giga "200": type 1 at position 0 gives amount 70 and position 1 gives 150, while
     * type 2 has a single option giving 200 − 120 = 80. The subtraction matches the one in
     * setEditData's spinner labels, so the displayed label and the amount agree. It is attached
     * only in setEditData when an expiry date exists and martType is below 3.
     */
    private AdapterView.OnItemSelectedListener upgradeSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int parentItem, long id) {

            switch (minimartViewModel.getMiniMartList().getMartType()) {
                case 1 -> {
                    // For a mini mart, position 0 is the mega option and anything else is giga,
                    // matching the order of the two labels built in setEditData.
                    if (parentItem == 0) {
                        premierViewModel.getCurrentOrder().setPackageSelection(getString(R.string.megamart_upgrade) + (Integer.parseInt(minimartViewModel.getMegaMartPrice()) - Integer.parseInt(minimartViewModel.getMiniMartPrice())) + " Cedis");
                        premierViewModel.getCurrentOrder().setAmount(Integer.parseInt(minimartViewModel.getMegaMartPrice()) - Integer.parseInt(minimartViewModel.getMiniMartPrice()));
                    } else {
                        premierViewModel.getCurrentOrder().setPackageSelection(getString(R.string.gigamart_upgrade) + (Integer.parseInt(minimartViewModel.getGigaMartPrice()) - Integer.parseInt(minimartViewModel.getMiniMartPrice())) + " Cedis");
                        premierViewModel.getCurrentOrder().setAmount(Integer.parseInt(minimartViewModel.getGigaMartPrice()) - Integer.parseInt(minimartViewModel.getMiniMartPrice()));
                    }
                }
                // A mega mart has only the giga option, so the position is ignored. A type 3 or
                // any other type writes nothing to the order.
                case 2 -> {
                    premierViewModel.getCurrentOrder().setPackageSelection(getString(R.string.gigamart_upgrade) + (Integer.parseInt(minimartViewModel.getGigaMartPrice()) - Integer.parseInt(minimartViewModel.getMegaMartPrice())) + " Cedis");
                    premierViewModel.getCurrentOrder().setAmount(Integer.parseInt(minimartViewModel.getGigaMartPrice()) - Integer.parseInt(minimartViewModel.getMegaMartPrice()));
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };


    /**
     * Maps the mart-type spinner position to martType as position + 1, so positions 0, 1 and 2
     * give types 1, 2 and 3. It relabels the name, image, background and description headers and
     * the action bar for that type. The default branch covers position 0 and hides the background
     * chooser. checkBackgroundImage later limits backgroundImage to what the chosen type allows.
     */
    private AdapterView.OnItemSelectedListener martChooseListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
            // The cases here are spinner positions, one less than the martType cases used by
            // setTitleBar and setEditData.
            switch (i) {
                case 1 -> {
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.menu_megamart);
                    nameInputLayout.setHint(getResources().getString(R.string.megamart_name_hint));
                    addImageText.setText(R.string.megamart_image_header);
                    backgroundChooseText.setText(R.string.megamart_backgroundimage_header);
                    nameChooseText.setText(R.string.megamart_name_header);
                    descriptionChooseText.setText(R.string.megamart_description_header);
                    minimartViewModel.getMiniMartList().setMartType(i + 1);
                    backgroundChooseLayout.setVisibility(View.VISIBLE);
                }
                case 2 -> {
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.menu_gigamart);
                    nameInputLayout.setHint(getResources().getString(R.string.gigamart_name_hint));
                    addImageText.setText(R.string.gigamart_image_header);
                    backgroundChooseText.setText(R.string.gigamart_backgroundimage_header);
                    nameChooseText.setText(R.string.gigamart_name_header);
                    descriptionChooseText.setText(R.string.gigamart_description_header);
                    minimartViewModel.getMiniMartList().setMartType(i + 1);
                    backgroundChooseLayout.setVisibility(View.VISIBLE);
                }
                default -> {
                    minimartViewModel.getMiniMartList().setMartType(i + 1);
                    backgroundChooseLayout.setVisibility(View.GONE);
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.menu_minimart);
                    nameInputLayout.setHint(getResources().getString(R.string.minimart_name_hint));
                    addImageText.setText(R.string.minimart_image_header);
                    backgroundChooseText.setText(R.string.minimart_backgroundimage_header);
                    nameChooseText.setText(R.string.minimart_name_header);
                    descriptionChooseText.setText(R.string.minimart_description_header);
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };

    /**
     * Stores the spinner position itself as the product type. setEditData selects the same
     * position, so the array resource minimart_product_options fixes what each number means.
     */
    private AdapterView.OnItemSelectedListener productListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
            minimartViewModel.getMiniMartList().setProductType(i);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    /**
     * The edit flag is kept in the view model, so after recreation or a return from a child screen
     * onCreateView reopens in edit mode. The scroll is reset to the top because the edit layout
     * replaces the display one inside the same ScrollView.
     */
    private final View.OnClickListener editMinimartListener = view -> {
        displayLayout.setVisibility(View.GONE);
        editLayout.setVisibility(View.VISIBLE);
        minimartViewModel.setIsMiniMartEdit(true);
        scrollView.scrollTo(0, 0);
    };

    /**
     * Opens the item list editor. When this fragment resumes, setEditData decides from the shared
     * item list whether the view button shows.
     */
    private final View.OnClickListener editItemsListener = view -> Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_minimart_to_nav_minimart_add_item_list);

    /**
     * setViewData must run first because the viewer reads the three per-category lists it
     * rebuilds. The two view-model flags are set before navigating so the viewer sees them on
     * arrival.
     */
    private final View.OnClickListener viewMiniMartListener = view -> {
        setViewData();
        minimartViewModel.setIsMinimartView(true);
        minimartViewModel.setIsAllItemView(0);
        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_minimart_to_nav_minimart_viewer);
    };

    /**
     * setStoreData runs before setEditData, so leaving edit mode keeps the unsaved edits in the
     * shared model rather than discarding them. The display layout then shows those edits, and
     * nothing is sent to the server.
     */
    private final View.OnClickListener returnMiniMartListener = view -> {
        setStoreData();
        setEditData();
        displayLayout.setVisibility(View.VISIBLE);
        editLayout.setVisibility(View.GONE);
        minimartViewModel.setIsMiniMartEdit(false);
    };

    /**
     * Validates the name, description and three category fields, with the WhatsApp field left
     * optional. It then requires either an uploaded image URL or a pending local image string
     * before copying the edits into the model and starting the save chain. getImageUrl must be
     * non-null here, since its length is read before the image string is checked.
     */
    private final View.OnClickListener updateMiniMartListener = view -> {

        EditText fieldsList[] = {miniMartName, miniMartDescription, miniMartEditCat1, miniMartEditCat2, miniMartEditCat3};
        if (ValidatorUtils.validate(fieldsList, getString(R.string.loc_message9))) {
            if (minimartViewModel.getMiniMartList().getImageUrl().length() > 0 || minimartViewModel.getMiniMartList().getImageString().length() > 0) {
                setStoreData();
                preSaveMiniMart();
            } else {
                ToastUtils.showErrorToast(getActivity(), getString(R.string.minimart_image_alert));
            }
        }
    };

    private final View.OnClickListener addImageListener = view -> addMiniMartImage();

    private final View.OnClickListener removeImageListener = view -> hideImage();

    /**
     * Fragments are recreated by the framework through a public no-argument constructor, so no
     * state is passed in here. All data comes from the activity-scoped view models.
     */
    public MinimartFragment() {
    }

    @Override
    public void onDestroyView() {

        if (isRemoving() && !minimartViewModel.getIsMiniMartView()) {
            premierViewModel.getIsPayment().booleanValue();
        }
        super.onDestroyView();
    }

    /**
     * The back callback is registered with this fragment as lifecycle owner, so it is active only
     * while the fragment is started and is removed with it. It replaces the default back action:
     * it clears the edit flag so the next visit opens in display mode, then navigates up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                minimartViewModel.setIsMiniMartEdit(false);
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigateUp();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * Fetches the view models before anything else, because the category check and the item fetch
     * below read them. It binds every view and listener, then restores display or edit mode from
     * the model. The mart's category list must hold at least three entries, since this screen
     * reads indexes 0 to 2 throughout.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_minimart, container, false);

        minimartViewModel = new ViewModelProvider(getActivity()).get(MinimartViewModel.class);
        premierViewModel = new ViewModelProvider(getActivity()).get(PremierViewModel.class);

        // An empty first category name marks categories as not yet created on the server, so
        // saveCategories will call the create endpoint instead of update. The flag is cleared only
        // after a successful create.
        if (minimartViewModel.getMiniMartList().getMiniMartCategory().get(0).getCategoryName().equals("")) {
            minimartViewModel.setCreateNewCategories(true);
        }

        logoWrapper = (ConstraintLayout) root.findViewById(R.id.logo_wrapper);

        payLayout = (ConstraintLayout) root.findViewById(R.id.minimart_pay_layout);
        payDate = (TextView) root.findViewById(R.id.pay_date);
        payMiniMart = (Button) root.findViewById(R.id.usrbtn_pay_minimart);
        payMiniMart.setOnClickListener(payListener);

        upgradeLayout = (ConstraintLayout) root.findViewById(R.id.minimart_upgrade_layout);
        upgradeSpinner = (Spinner) root.findViewById(R.id.upgrade_choose_spinner);
        upgradeMiniMart = (Button) root.findViewById(R.id.usrbtn_upgrade_minimart);
        upgradeMiniMart.setOnClickListener(upgradeListener);

        message1 = (TextInputEditText) root.findViewById(R.id.minimart_message1);
        message2 = (TextInputEditText) root.findViewById(R.id.minimart_message2);
        message3 = (TextInputEditText) root.findViewById(R.id.minimart_message3);
        adMessage = (TextInputEditText) root.findViewById(R.id.minimart_message);

        // The finalise overlay and its touch area belong to the pay flow. Touching outside the
        // fields dismisses the keyboard but leaves the overlay open.
        finaliseLayout = (ConstraintLayout) root.findViewById(R.id.minimart_finalize_con);
        payTouchLayout = (ConstraintLayout) root.findViewById(R.id.minimart_finalize_touch);
        payTouchLayout.setOnTouchListener(touchListener);
        cancel = (Button) root.findViewById(R.id.usrbtn_minimart_exit);
        cancel.setOnClickListener(cancelListener);
        submit = (Button) root.findViewById(R.id.usrbtn_minimart_submit);
        submit.setOnClickListener(submitListener);

        scrollView = (ScrollView) root.findViewById(R.id.minimart_scroll);
        displayLayout = (ConstraintLayout) root.findViewById(R.id.minimart_displaylayout);
        miniMartMainImage = (ImageView) root.findViewById(R.id.minimart_display_bg_image);
        minimartDisplayImage = (ImageView) root.findViewById(R.id.minimart_displayimage);
        minimartTitle = (TextView) root.findViewById(R.id.minimart_title);
        minimartTitle2 = (TextView) root.findViewById(R.id.minimart_title2);
        minimartWhatsApp = (TextView) root.findViewById(R.id.whatsapp);
        miniMartCat1 = (TextView) root.findViewById(R.id.cat1);
        miniMartCat2 = (TextView) root.findViewById(R.id.cat2);
        miniMartCat3 = (TextView) root.findViewById(R.id.cat3);
        miniMartPhone = (TextView) root.findViewById(R.id.tel);
        miniMartLink = (TextView) root.findViewById(R.id.weblink);
        editMiniMart = (Button) root.findViewById(R.id.usrbtn_edit_minimart);
        editMiniMart.setOnClickListener(editMinimartListener);
        editItems = (Button) root.findViewById(R.id.usrbtn_edit_minimart_items);
        editItems.setOnClickListener(editItemsListener);
        viewMiniMart = (Button) root.findViewById(R.id.usrbtn_view_minimart);
        viewMiniMart.setOnClickListener(viewMiniMartListener);

        editLayout = (ConstraintLayout) root.findViewById(R.id.minimart_editlayout);
        editLayout.setOnTouchListener(touchListener);

        martChooseLayout = (ConstraintLayout) root.findViewById(R.id.minimart_option_layout);
        martChooseSpinner = (Spinner) root.findViewById(R.id.mart_choose_spinner);
        backgroundChooseLayout = (ConstraintLayout) root.findViewById(R.id.minimart_backgroundimage_layout);
        backgroundChooseImage = (ImageView) root.findViewById(R.id.minimart_bgimage_choose);
        backgroundChoose = (Button) root.findViewById(R.id.usrbtn_backgroundchange_minimart);
        backgroundChoose.setOnClickListener(backgroundChooseListener);
        backgroundChooseText = (TextView) root.findViewById(R.id.minimart_image_header);
        nameChooseText = (TextView) root.findViewById(R.id.minimart_name_header);
        descriptionChooseText = (TextView) root.findViewById(R.id.minimart_description_header);

        miniMartName = (TextInputEditText) root.findViewById(R.id.minimart_name);
        nameInputLayout = (TextInputLayout) root.findViewById(R.id.minimart_name_layout);
        miniMartDescription = (TextInputEditText) root.findViewById(R.id.minimart_description);
        productSpinner = (Spinner) root.findViewById(R.id.product_choose_spinner);
        miniMartEditWhatsApp = (TextInputEditText) root.findViewById(R.id.minimart_whatsapp);

        miniMartEditCat1 = (TextInputEditText) root.findViewById(R.id.minimart_cat1);
        miniMartEditCat2 = (TextInputEditText) root.findViewById(R.id.minimart_cat2);
        miniMartEditCat3 = (TextInputEditText) root.findViewById(R.id.minimart_cat3);
        addImageText = (TextView) root.findViewById(R.id.addimage_text);
        miniMartEditImage = (ImageView) root.findViewById(R.id.minimart_image);
        addImage = (ImageView) root.findViewById(R.id.addImage);
        addImage.setOnClickListener(addImageListener);
        removeImage = (ImageView) root.findViewById(R.id.removeImage);
        removeImage.setOnClickListener(removeImageListener);

        returnMiniMart = (Button) root.findViewById(R.id.usrbtn_return_minimart);
        returnMiniMart.setOnClickListener(returnMiniMartListener);
        upDateMiniMart = (Button) root.findViewById(R.id.usrbtn_update_minimart);
        upDateMiniMart.setOnClickListener(updateMiniMartListener);

        // Items are fetched only for a saved mart (id above 0) and only when the shared list is
        // null or empty, so returning from child screens does not refetch a list that is already
        // loaded.
        if (minimartViewModel.getMiniMartList().getId() > 0) {
            if (minimartViewModel.getMiniMartItemsEditList() == null || minimartViewModel.getMiniMartItemsEditList().size() == 0) {
                getMiniMartItems();
            }
        }

        // The layout follows the persisted edit flag rather than always starting in display mode.
        if (minimartViewModel.getIsMiniMartEdit()) {
            displayLayout.setVisibility(View.GONE);
            editLayout.setVisibility(View.VISIBLE);
        } else {
            displayLayout.setVisibility(View.VISIBLE);
            editLayout.setVisibility(View.GONE);
        }
        // Gson returns null for a null string, so a missing "user_login_data" entry leaves
        // userDetailsModel null. The pay, upgrade and save handlers all read it, so they require a
        // stored login.
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());

        userDetailsModel = gson.fromJson(prefs.getString("user_login_data", null), UserDetailsModel.class);

        return root;
    }

    /**
     * Converts density-independent pixels to whole pixels with the current display metrics,
     * truncating the fraction in the int cast. For example, 16 dp at density 2.0 gives 32 px, and
     * 10.3 dp at density 1.5 gives 15.45, which becomes 15.
     */
    private int getPixels(Float dp) {
        Resources r = getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp,
                r.getDisplayMetrics());
    }

    /**
     * Rebinds everything from the shared model on every resume, so changes made by the background
     * picker, the item editor or the image flow appear when this screen returns. The intro balloon
     * is shown once: its flag is cleared before showing and it is skipped while editing.
     * setTitleBar runs last so its labels overwrite any set by the spinner listeners during
     * binding.
     */
    @Override
    public void onResume() {
        super.onResume();

        setEditData();

        if (minimartViewModel.getMiniMartBaloonFlag() && !minimartViewModel.getIsMiniMartEdit()) {
            minimartViewModel.setMiniMartBalloonFlag(false);
            startBalloons();
        }
        setTitleBar();
    }

    /**
     * Sets the action bar title and the edit-form headers from the stored martType: 2 is mega, 3
     * is giga and anything else is mini. These are the same label sets martChooseListener applies,
     * keyed here on the type rather than a spinner position.
     */
    private void setTitleBar() {
        switch (minimartViewModel.getMiniMartList().getMartType()) {
            case 2 -> {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.menu_megamart);
                nameInputLayout.setHint(getResources().getString(R.string.megamart_name_hint));
                addImageText.setText(R.string.megamart_image_header);
                backgroundChooseText.setText(R.string.megamart_backgroundimage_header);
                nameChooseText.setText(R.string.megamart_name_header);
                descriptionChooseText.setText(R.string.megamart_description_header);
            }
            case 3 -> {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.menu_gigamart);
                nameInputLayout.setHint(getResources().getString(R.string.gigamart_name_hint));
                addImageText.setText(R.string.gigamart_image_header);
                backgroundChooseText.setText(R.string.gigamart_backgroundimage_header);
                nameChooseText.setText(R.string.gigamart_name_header);
                descriptionChooseText.setText(R.string.gigamart_description_header);
            }
            default -> {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.menu_minimart);
                nameInputLayout.setHint(getResources().getString(R.string.minimart_name_hint));
                addImageText.setText(R.string.minimart_image_header);
                backgroundChooseText.setText(R.string.minimart_backgroundimage_header);
                nameChooseText.setText(R.string.minimart_name_header);
                descriptionChooseText.setText(R.string.minimart_description_header);
            }
        }
    }

    /**
     * Copies the edit fields into the shared model whenever the screen is paused. Edits therefore
     * survive navigation to child screens and recreation, because the view model outlives this
     * view. Because setStoreData ends with checkBackgroundImage, a background not allowed for the
     * current type is also reset here.
     */
    @Override
    public void onPause() {
        super.onPause();

        setStoreData();
    }

    /**
     * Binds the whole model to the screen in four parts. It chooses the pay, upgrade or
     * type-choice controls from the mart id and expiry. It fills the text fields of both layouts
     * and the image. It sets which buttons are visible. It then places the logo over the chosen
     * background with margins scaled from the screen size. It runs on every resume and after each
     * successful save.
     */
    @SuppressLint("SetTextI18n")
    private void setEditData() {
        // A saved mart (id above 0) has three cases. If martType is 1 or 2 with an expiry, the
        // upgrade spinner shows. If the type is 3 with an expiry, neither spinner shows. With no
        // expiry, the type-choice spinner shows, since the subscription has not been paid and the
        // type can still change.
        if (minimartViewModel.getMiniMartList().getId() > 0) {
            payLayout.setVisibility(View.VISIBLE);
            // Integer.parseInt throws when a price string is missing or not a whole number. The
            // catch shows the missing-prices toast and leaves the layouts in whatever state they
            // were.
            try {
                if (minimartViewModel.getMiniMartList().getMartType() < 3 && minimartViewModel.getMiniMartList().getExpiryDate() != null && minimartViewModel.getMiniMartList().getExpiryDate().length() > 0) {
                    String upgrades[];
                    switch (minimartViewModel.getMiniMartList().getMartType()) {
                        case 1 -> {
                            // Each label is the gap between the two tiers. For example, mini "50"
                            // and mega "120" give an option reading the mega label followed by 70
                            // and the cedis suffix.
                            upgrades = new String[]{getString(R.string.megamart_spinner) + (Integer.parseInt(minimartViewModel.getMegaMartPrice()) - Integer.parseInt(minimartViewModel.getMiniMartPrice())) + getString(R.string.minimart_viewer_cedis), getString(R.string.gigamart_spinner) + (Integer.parseInt(minimartViewModel.getGigaMartPrice()) - Integer.parseInt(minimartViewModel.getMiniMartPrice())) + getString(R.string.minimart_viewer_cedis)};
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.subject_spinner_item, upgrades);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            upgradeSpinner.setAdapter(adapter);
                            upgradeSpinner.setOnItemSelectedListener(upgradeSelectedListener);
                        }
                        case 2 -> {
                            upgrades = new String[]{getString(R.string.gigamart_spinner) + (Integer.parseInt(minimartViewModel.getGigaMartPrice()) - Integer.parseInt(minimartViewModel.getMegaMartPrice())) + getString(R.string.minimart_viewer_cedis)};
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.subject_spinner_item, upgrades);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            upgradeSpinner.setAdapter(adapter);
                            upgradeSpinner.setOnItemSelectedListener(upgradeSelectedListener);
                        }
                    }
                    martChooseLayout.setVisibility(View.GONE);
                    upgradeLayout.setVisibility(View.VISIBLE);
                } else if (minimartViewModel.getMiniMartList().getExpiryDate() != null && minimartViewModel.getMiniMartList().getExpiryDate().length() > 0) {
                    upgradeLayout.setVisibility(View.GONE);
                    martChooseLayout.setVisibility(View.GONE);
                } else {
                    // Full prices are listed, not differences, because no type has been paid for
                    // yet.
                    String[] upgrades = new String[]{getString(R.string.minimart_spinner) + Integer.parseInt(minimartViewModel.getMiniMartPrice()) + getString(R.string.minimart_viewer_cedis), getString(R.string.megamart_spinner) + Integer.parseInt(minimartViewModel.getMegaMartPrice()) + getString(R.string.minimart_viewer_cedis), getString(R.string.gigamart_spinner) + Integer.parseInt(minimartViewModel.getGigaMartPrice()) + getString(R.string.minimart_viewer_cedis)};
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.subject_spinner_item, upgrades);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    martChooseSpinner.setAdapter(adapter);
                    // martType 1 to 3 selects positions 0 to 2, the inverse of
                    // martChooseListener's position + 1. The listener is attached after the
                    // selection is set.
                    martChooseSpinner.setSelection(minimartViewModel.getMiniMartList().getMartType() - 1);
                    martChooseSpinner.setOnItemSelectedListener(martChooseListener);
                    upgradeLayout.setVisibility(View.GONE);
                    martChooseLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                ToastUtils.showErrorToast(getActivity(), getString(R.string.supermart_missing_prices_error));
            }

            // The expiry uses the pattern yyyy-MM-dd'T'HH:mm:ss, parsed in the device's default
            // time zone, and is shown day first as dd/MM/yyyy. It is coloured with the negative
            // colour once the current time passes the expiry instant, and with the primary colour
            // otherwise.
            if (minimartViewModel.getMiniMartList().getExpiryDate() != null && minimartViewModel.getMiniMartList().getExpiryDate().length() > 0) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                String dateString = minimartViewModel.getMiniMartList().getExpiryDate();
                Date date = new Date();

                try {
                    Date ddate = sdf.parse(dateString);
                    Long expiryTime = ddate.getTime();
                    Timestamp ts = new Timestamp(expiryTime);
                    dateString = formatter.format(new java.sql.Date(ts.getTime()));
                    payDate.setText(dateString);
                    if (Calendar.getInstance().getTimeInMillis() > expiryTime) {
                        payDate.setTextColor(getResources().getColor(R.color.colorNegativeButtonUnPressed));
                    } else {
                        payDate.setTextColor(getResources().getColor(R.color.colorPrimary));
                    }
                } catch (ParseException e) {
                    try {
                        Date ddate = sdf.parse(dateString);
                        Long expiryTime = ddate.getTime();
                        Timestamp ts = new Timestamp(expiryTime);
                        dateString = formatter.format(new java.sql.Date(ts.getTime()));
                        payDate.setText(dateString);
                        if (Calendar.getInstance().getTimeInMillis() > expiryTime) {
                            payDate.setTextColor(getResources().getColor(R.color.colorNegativeButtonUnPressed));
                        } else {
                            payDate.setTextColor(getResources().getColor(R.color.colorPrimary));
                        }
                    } catch (ParseException pe) {
                        // If parsing fails, payDate keeps the text it already held and no colour
                        // is applied.
                        pe.printStackTrace();
                    }
                }
            } else {
                payDate.setText(R.string.minimart_expiration);
            }
        } else {
            // For an unsaved mart, paying is not offered and the type-choice spinner is always
            // shown. This branch is outside the try above, so all three prices must parse as whole
            // numbers before a new mart can be shown.
            payLayout.setVisibility(View.GONE);
            payDate.setText(R.string.minimart_expiration);
            upgradeLayout.setVisibility(View.GONE);
            martChooseLayout.setVisibility(View.VISIBLE);
            String[] upgrades = new String[]{getString(R.string.minimart_spinner) + Integer.parseInt(minimartViewModel.getMiniMartPrice()) + getString(R.string.minimart_viewer_cedis), getString(R.string.megamart_spinner) + Integer.parseInt(minimartViewModel.getMegaMartPrice()) + getString(R.string.minimart_viewer_cedis), getString(R.string.gigamart_spinner) + Integer.parseInt(minimartViewModel.getGigaMartPrice()) + getString(R.string.minimart_viewer_cedis)};
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.subject_spinner_item, upgrades);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            martChooseSpinner.setAdapter(adapter);
            martChooseSpinner.setSelection(minimartViewModel.getMiniMartList().getMartType() - 1);
            martChooseSpinner.setOnItemSelectedListener(martChooseListener);
        }

        // An empty name shows a placeholder title for the mart type. The edit field is not cleared
        // in that case and keeps its current text.
        if (minimartViewModel.getMiniMartList().getName().length() > 0) {
            minimartTitle.setText(minimartViewModel.getMiniMartList().getName());
            miniMartName.setText(minimartViewModel.getMiniMartList().getName());
        } else {
            switch (minimartViewModel.getMiniMartList().getMartType()) {
                case 2 -> minimartTitle.setText(R.string.megamart_temp_title);
                case 3 -> minimartTitle.setText(R.string.gigamart_temp_title);
                default -> minimartTitle.setText(R.string.minimart_temp_title);
            }
        }
        if (minimartViewModel.getMiniMartList().getDescription().length() > 0) {
            minimartTitle2.setText(minimartViewModel.getMiniMartList().getDescription());
            miniMartDescription.setText(minimartViewModel.getMiniMartList().getDescription());
        } else {
            switch (minimartViewModel.getMiniMartList().getMartType()) {
                case 2 -> minimartTitle2.setText(R.string.megamart_temp_title2);
                case 3 -> minimartTitle2.setText(R.string.gigamart_temp_title2);
                default -> minimartTitle2.setText(R.string.minimart_temp_title2);
            }
        }
        // Index 0 to 2 categories feed both the display labels and, further down, the edit fields.
        // The list must hold at least three entries.
        miniMartCat1.setText(minimartViewModel.getMiniMartList().getMiniMartCategory().get(0).getCategoryName());
        miniMartCat2.setText(minimartViewModel.getMiniMartList().getMiniMartCategory().get(1).getCategoryName());
        miniMartCat3.setText(minimartViewModel.getMiniMartList().getMiniMartCategory().get(2).getCategoryName());
        miniMartPhone.setText(minimartViewModel.getMiniMartList().getPhoneNo());
        // Linkify turns phone numbers in the text into tappable links handled by
        // BetterLinkMovementMethod.
        BetterLinkMovementMethod.linkify(Linkify.PHONE_NUMBERS, miniMartPhone);
        // The link text is set only when a web link exists. Otherwise the view keeps whatever text
        // it held.
        if (minimartViewModel.getMiniMartList().getWebLink() != null && minimartViewModel.getMiniMartList().getWebLink().length() > 0) {
            miniMartLink.setText(minimartViewModel.getMiniMartList().getWebLink());
            BetterLinkMovementMethod.linkify(Linkify.WEB_URLS, miniMartLink);
        }
        // A new adapter is built on each bind. setSelection is called with animate set to false so
        // the stored product type is shown directly, and the listener is attached afterwards.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.minimart_product_options, R.layout.subject_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        productSpinner.setAdapter(adapter);
        productSpinner.setSelection(minimartViewModel.getMiniMartList().getProductType(), false);
        productSpinner.setOnItemSelectedListener(productListener);

        miniMartEditCat1.setText(minimartViewModel.getMiniMartList().getMiniMartCategory().get(0).getCategoryName());
        miniMartEditCat2.setText(minimartViewModel.getMiniMartList().getMiniMartCategory().get(1).getCategoryName());
        miniMartEditCat3.setText(minimartViewModel.getMiniMartList().getMiniMartCategory().get(2).getCategoryName());

        // The stored number has its leading zero removed by setStoreData. The display adds a fixed
        // prefix from a string resource to form a link, while the edit field shows the bare stored
        // number.
        if (minimartViewModel.getMiniMartList().getWhatsappLink() != null && minimartViewModel.getMiniMartList().getWhatsappLink().length() > 0) {
            minimartWhatsApp.setText(getString(R.string.minimart_whatsapp_root_ghana) + minimartViewModel.getMiniMartList().getWhatsappLink());
            BetterLinkMovementMethod.linkify(Linkify.WEB_URLS, minimartWhatsApp);
            miniMartEditWhatsApp.setText(minimartViewModel.getMiniMartList().getWhatsappLink());
        }

        // A pending local image string takes precedence over the uploaded URL, so a newly picked
        // picture shows before it is saved. With neither, the add control is shown and the preview
        // hidden.
        if (minimartViewModel.getMiniMartList().getImageString() != null && minimartViewModel.getMiniMartList().getImageString().length() > 0) {
            setImage(minimartViewModel.getMiniMartList().getImageString());
        } else if (minimartViewModel.getMiniMartList().getImageUrl() != null && minimartViewModel.getMiniMartList().getImageUrl().length() > 0) {
            setImage(minimartViewModel.getMiniMartList().getImageUrl());
        } else {
            addImage.setVisibility(View.VISIBLE);
            removeImage.setVisibility(View.GONE);
            miniMartEditImage.setVisibility(View.GONE);
            if (minimartViewModel.getMiniMartList().getImageUrl().length() > 0) {
                Glide.with(this)
                        .load(minimartViewModel.getMiniMartList().getImageUrl())
                        .into(minimartDisplayImage);
            } else {
                minimartDisplayImage.setImageResource(R.drawable.location1500);
            }
        }
        // Item editing needs a saved mart whose first category has a name. The view button needs
        // at least one item in the shared list.
        if (minimartViewModel.getMiniMartList().getId() > 0) {
            if (minimartViewModel.getMiniMartList().getMiniMartCategory().get(0).getCategoryName().equals("")) {
                editItems.setVisibility(View.GONE);
            } else {
                editItems.setVisibility(View.VISIBLE);

            }
            if (minimartViewModel.getMiniMartItemsEditList() != null && minimartViewModel.getMiniMartItemsEditList().size() > 0) {
                viewMiniMart.setVisibility(View.VISIBLE);
            } else {
                viewMiniMart.setVisibility(View.GONE);
            }
        } else {
            editItems.setVisibility(View.GONE);
            viewMiniMart.setVisibility(View.GONE);
        }
        // backgroundImage is stored as a numeric string and must parse as an int. Values 2 to 35
        // pick a drawable and a logo position, and any other value uses the default drawable. A
        // new LayoutParams is built on each call so margins from a previously chosen background do
        // not carry over.
        int bgVal = Integer.parseInt(minimartViewModel.getMiniMartList().getBackgroundImage());
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);

        // With top, start and end pinned to the parent, the wrap-content logo wrapper sits
        // horizontally centred. Each case then sets a top margin and one side margin, left or
        // right, that moves it off centre.
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;

        switch (bgVal) {
            // Margins are fractions of the screen size held in the view model, rounded to int. For
            // example, in portrait with a screen height of 2000 and a width of 1080, background 2
            // gives a top margin of round(188.0) = 188 and a right margin of round(28.08) = 28,
            // with the title at 8 sp.
            case 2 -> {
                miniMartMainImage.setImageResource(R.drawable.minimart_shop2);
                backgroundChooseImage.setImageResource(R.drawable.minimart_shop2);
                // Each case has separate portrait and landscape fractions and text sizes, so the
                // logo tracks the same spot on the background in either orientation.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.094);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.026);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(8);
                } else {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.209);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.039);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(17);
                }
            }
            case 3 -> {
                miniMartMainImage.setImageResource(R.drawable.minimart_shop3);
                backgroundChooseImage.setImageResource(R.drawable.minimart_shop3);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.213);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.162);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(7);
                } else {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.460);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.340);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(14);
                }
            }
            case 4 -> {
                miniMartMainImage.setImageResource(R.drawable.minimart_shop4);
                backgroundChooseImage.setImageResource(R.drawable.minimart_shop4);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.070);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.454);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(5);
                } else {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.159);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.947);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(11);
                }
            }
            case 5 -> {
                miniMartMainImage.setImageResource(R.drawable.minimart_shop5);
                backgroundChooseImage.setImageResource(R.drawable.minimart_shop5);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.144);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.520);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(6);
                } else {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.314);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 1.089);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(13);
                }
            }
            case 6 -> {
                miniMartMainImage.setImageResource(R.drawable.minimart_shop6);
                backgroundChooseImage.setImageResource(R.drawable.minimart_shop6);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.037);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.364);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(13);
                } else {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.101);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.826);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(26);
                }
            }
            case 7 -> {
                miniMartMainImage.setImageResource(R.drawable.minimart_shop7);
                backgroundChooseImage.setImageResource(R.drawable.minimart_shop7);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.083);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.084);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(10);
                } else {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.190);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.181);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(19);
                }
            }
            case 8 -> {
                miniMartMainImage.setImageResource(R.drawable.minimart_shop8);
                backgroundChooseImage.setImageResource(R.drawable.minimart_shop8);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.142);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.145);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(10);
                } else {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.314);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.313);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(21);
                }
            }
            case 9 -> {
                miniMartMainImage.setImageResource(R.drawable.minimart_shop9);
                backgroundChooseImage.setImageResource(R.drawable.minimart_shop9);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.003);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.006);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(10);
                } else {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.022);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.012);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(21);
                }
            }
            case 10 -> {
                miniMartMainImage.setImageResource(R.drawable.minimart_shop10);
                backgroundChooseImage.setImageResource(R.drawable.minimart_shop10);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.084);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.311);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(14);
                } else {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.196);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.656);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(28);
                }
            }
            case 11 -> {
                miniMartMainImage.setImageResource(R.drawable.minimart_shop11);
                backgroundChooseImage.setImageResource(R.drawable.minimart_shop11);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.066);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.041);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(10);
                } else {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.151);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.048);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(24);
                }
            }
            case 12 -> {
                miniMartMainImage.setImageResource(R.drawable.minimart_shop12);
                backgroundChooseImage.setImageResource(R.drawable.minimart_shop12);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.059);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.169);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(10);
                } else {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.135);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.316);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(24);
                }
            }
            case 13 -> {
                miniMartMainImage.setImageResource(R.drawable.minimart_shop13);
                backgroundChooseImage.setImageResource(R.drawable.minimart_shop13);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.13);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.06);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(12);
                } else {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.285);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.06);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(28);
                }
            }
            case 14 -> {
                miniMartMainImage.setImageResource(R.drawable.minimart_shop14);
                backgroundChooseImage.setImageResource(R.drawable.minimart_shop14);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.017);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.021);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(10);
                } else {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.054);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.041);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(22);
                }
            }
            case 15 -> {
                miniMartMainImage.setImageResource(R.drawable.minimart_shop15);
                backgroundChooseImage.setImageResource(R.drawable.minimart_shop15);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.033);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.189);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(12);
                } else {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.084);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.408);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(28);
                }
            }
            case 16 -> {
                miniMartMainImage.setImageResource(R.drawable.minimart_shop16);
                backgroundChooseImage.setImageResource(R.drawable.minimart_shop16);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.053);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.578);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(9);
                } else {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.125);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 1.191);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(20);
                }
            }
            case 17 -> {
                miniMartMainImage.setImageResource(R.drawable.minimart_shop17);
                backgroundChooseImage.setImageResource(R.drawable.minimart_shop17);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.168);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.002);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(5);
                } else {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.370);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.0);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(12);
                }
            }
            case 18 -> {
                miniMartMainImage.setImageResource(R.drawable.minimart_shop18);
                backgroundChooseImage.setImageResource(R.drawable.minimart_shop18);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.018);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.019);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(14);
                } else {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.060);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.024);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(28);
                }
            }
            case 19 -> {
                miniMartMainImage.setImageResource(R.drawable.minimart_shop19);
                backgroundChooseImage.setImageResource(R.drawable.minimart_shop19);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.008);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.194);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(12);
                } else {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.031);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.381);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(26);
                }
            }
            case 20 -> {
                miniMartMainImage.setImageResource(R.drawable.minimart_shop20);
                backgroundChooseImage.setImageResource(R.drawable.minimart_shop20);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.131);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.010);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(10);
                } else {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.290);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.000);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(23);
                }
            }
            case 21 -> {
                miniMartMainImage.setImageResource(R.drawable.minimart_shop21);
                backgroundChooseImage.setImageResource(R.drawable.minimart_shop21);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.103);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.048);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(7);
                } else {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.233);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.097);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(16);
                }
            }
            case 22 -> {
                miniMartMainImage.setImageResource(R.drawable.minimart_shop22);
                backgroundChooseImage.setImageResource(R.drawable.minimart_shop22);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.129);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.121);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(6);
                    // Only this background changes the title colour, setting it to white in both
                    // orientations.
                    minimartTitle.setTextColor(getResources().getColor(R.color.colorWhite));
                } else {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.289);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.243);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(12);
                    minimartTitle.setTextColor(getResources().getColor(R.color.colorWhite));
                }
            }
            case 23 -> {
                miniMartMainImage.setImageResource(R.drawable.minimart_shop23);
                backgroundChooseImage.setImageResource(R.drawable.minimart_shop23);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.132);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.006);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(9);
                } else {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.29);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.000);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(18);
                }
            }
            case 24 -> {
                miniMartMainImage.setImageResource(R.drawable.minimart_shop24);
                backgroundChooseImage.setImageResource(R.drawable.minimart_shop24);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.000);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.420);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(10);
                } else {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.008);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.860);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(24);
                }
            }
            case 25 -> {
                miniMartMainImage.setImageResource(R.drawable.minimart_shop25);
                backgroundChooseImage.setImageResource(R.drawable.minimart_shop25);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.047);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.210);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(10);
                } else {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.12);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.440);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(22);
                }

            }
            case 26 -> {
                miniMartMainImage.setImageResource(R.drawable.minimart_shop26);
                backgroundChooseImage.setImageResource(R.drawable.minimart_shop26);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.0815);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.003);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(10);
                } else {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.185);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.025);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(22);
                }
            }
            case 27 -> {
                miniMartMainImage.setImageResource(R.drawable.minimart_shop27);
                backgroundChooseImage.setImageResource(R.drawable.minimart_shop27);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.047);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.000);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(10);
                } else {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.114);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.000);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(22);
                }
            }
            case 28 -> {
                miniMartMainImage.setImageResource(R.drawable.minimart_shop28);
                backgroundChooseImage.setImageResource(R.drawable.minimart_shop28);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.065);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.050);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(9);
                } else {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.153);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.100);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(18);
                }
            }
            case 29 -> {
                miniMartMainImage.setImageResource(R.drawable.minimart_shop29);
                backgroundChooseImage.setImageResource(R.drawable.minimart_shop29);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.163);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.215);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(8);
                } else {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.355);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.440);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(18);
                }
            }
            case 30 -> {
                miniMartMainImage.setImageResource(R.drawable.minimart_shop30);
                backgroundChooseImage.setImageResource(R.drawable.minimart_shop30);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.115);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.290);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(8);
                } else {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.255);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.600);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(16);
                }
            }
            case 31 -> {
                miniMartMainImage.setImageResource(R.drawable.minimart_shop31);
                backgroundChooseImage.setImageResource(R.drawable.minimart_shop31);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.045);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.130);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(9);
                } else {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.107);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.280);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(20);
                }
            }
            case 32 -> {
                miniMartMainImage.setImageResource(R.drawable.minimart_shop32);
                backgroundChooseImage.setImageResource(R.drawable.minimart_shop32);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.007);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.000);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(13);
                } else {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.035);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.000);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(26);
                }
            }
            case 33 -> {
                miniMartMainImage.setImageResource(R.drawable.minimart_shop33);
                backgroundChooseImage.setImageResource(R.drawable.minimart_shop33);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.117);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.360);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(11);
                } else {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.261);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.728);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(22);
                }
            }
            case 34 -> {
                miniMartMainImage.setImageResource(R.drawable.minimart_shop34);
                backgroundChooseImage.setImageResource(R.drawable.minimart_shop34);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.075);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.030);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(10);
                } else {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.173);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.095);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(22);
                }
            }
            case 35 -> {
                miniMartMainImage.setImageResource(R.drawable.minimart_shop35);
                backgroundChooseImage.setImageResource(R.drawable.minimart_shop35);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.156);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.262);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(9);
                } else {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.347);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.540);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(18);
                }
            }
            // Covers background 1 and any value outside 2 to 35.
            default -> {
                miniMartMainImage.setImageResource(R.drawable.minimart_shop);
                backgroundChooseImage.setImageResource(R.drawable.minimart_shop);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.042);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.026);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(14);
                } else {
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.101);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.026);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(28);
                }
            }
        }
        // The background chooser is hidden for a mini mart because checkBackgroundImage allows
        // only background 1 for that type.
        if (minimartViewModel.getMiniMartList().getMartType() == 1) {
            backgroundChooseLayout.setVisibility(View.GONE);
        } else {
            backgroundChooseLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies the edit form into the shared model. It is called from onPause, from the return
     * button and before saving. checkCategoryUpdate must run before the three category names are
     * overwritten, or the comparison would always find them equal.
     */
    private void setStoreData() {
        minimartViewModel.getMiniMartList().setName(miniMartName.getText().toString());
        minimartViewModel.getMiniMartList().setDescription(miniMartDescription.getText().toString());

        if (miniMartEditWhatsApp.getText().toString().length() > 0) {
            // Whitespace is removed first, then every character that is not a letter, digit or
            // underscore. For example, "024 123-4567" becomes "0241234567", and then "241234567"
            // in the model. An empty field leaves the stored WhatsApp link unchanged rather than
            // clearing it.
            String cleanPhone = miniMartEditWhatsApp.getText().toString().replaceAll("\\s+", "").replaceAll("\\W", "");

            // Drop a leading trunk zero from the number
            if (cleanPhone.length() > 0 && cleanPhone.charAt(0) == '0') {
                minimartViewModel.getMiniMartList().setWhatsappLink(cleanPhone.substring(1));
            } else {
                minimartViewModel.getMiniMartList().setWhatsappLink(cleanPhone);
            }
        }

        // The update flag is only ever raised here. It is cleared after a successful category
        // save, so a change seen on an earlier pause still triggers a category save later.
        if (checkCategoryUpdate()) {
            minimartViewModel.setUpdateCategory(true);
        }

        minimartViewModel.getMiniMartList().getMiniMartCategory().get(0).setCategoryName(miniMartEditCat1.getText().toString());
        minimartViewModel.getMiniMartList().getMiniMartCategory().get(1).setCategoryName(miniMartEditCat2.getText().toString());
        minimartViewModel.getMiniMartList().getMiniMartCategory().get(2).setCategoryName(miniMartEditCat3.getText().toString());

        // Runs after martType may have been changed by the type spinner, so a background outside
        // the new type's range is reset before any save.
        checkBackgroundImage();

    }

    /**
     * Keeps backgroundImage within the range each mart type allows. Type 2 allows 1 to 6, type 3
     * allows any value, and all other types allow only 1. For example, switching from giga to mega
     * with background 12 resets it to "1" and shows a toast. This runs from every setStoreData,
     * including onPause.
     */
    private void checkBackgroundImage() {

        // The stored string must parse as an int, or Integer.parseInt throws.
        int bgimage = Integer.parseInt(minimartViewModel.getMiniMartList().getBackgroundImage());

        switch (minimartViewModel.getMiniMartList().getMartType()) {

            case 2 -> {
                if (bgimage > 6) {
                    minimartViewModel.getMiniMartList().setBackgroundImage("1");
                    ToastUtils.showErrorToast(getActivity(), getString(R.string.minimart_bg_image_error));
                }
            }
            case 3 -> {
            }
            default -> {
                if (bgimage > 1) {
                    minimartViewModel.getMiniMartList().setBackgroundImage("1");
                    ToastUtils.showErrorToast(getActivity(), getString(R.string.minimart_bg_image_error));
                }
            }
        }


    }

    /**
     * True when any of the three edit fields differs from the stored category name. The comparison
     * is an exact string match, so added spaces or a changed case count as an update.
     */
    private Boolean checkCategoryUpdate() {

        return !minimartViewModel.getMiniMartList().getMiniMartCategory().get(0).getCategoryName().equals(miniMartEditCat1.getText().toString()) || !minimartViewModel.getMiniMartList().getMiniMartCategory().get(1).getCategoryName().equals(miniMartEditCat2.getText().toString()) || !minimartViewModel.getMiniMartList().getMiniMartCategory().get(2).getCategoryName().equals(miniMartEditCat3.getText().toString());
    }

    /**
     * Rebuilds the three per-category lists from scratch for the viewer. Each item goes to the
     * first category whose id matches its categoryId, provided it is not deactivated. Deactivated
     * items and items matching no category are left out. The shared edit list must be non-null,
     * which the view button's visibility rule ensures.
     */
    private void setViewData() {
        minimartViewModel.setMiniMartItemsListCat1(new ArrayList<>());
        minimartViewModel.setMiniMartItemsListCat2(new ArrayList<>());
        minimartViewModel.setMiniMartItemsListCat3(new ArrayList<>());
        for (int i = 0; i < minimartViewModel.getMiniMartItemsEditList().size(); i++) {
            if (minimartViewModel.getMiniMartList().getMiniMartCategory().get(0).getId() == minimartViewModel.getMiniMartItemsEditList().get(i).getCategoryId() && !minimartViewModel.getMiniMartItemsEditList().get(i).getDeactivated()) {
                minimartViewModel.getMiniMartItemsListCat1().add(minimartViewModel.getMiniMartItemsEditList().get(i));
            } else if (minimartViewModel.getMiniMartList().getMiniMartCategory().get(1).getId() == minimartViewModel.getMiniMartItemsEditList().get(i).getCategoryId() && !minimartViewModel.getMiniMartItemsEditList().get(i).getDeactivated()) {
                minimartViewModel.getMiniMartItemsListCat2().add(minimartViewModel.getMiniMartItemsEditList().get(i));
            } else if (minimartViewModel.getMiniMartList().getMiniMartCategory().get(2).getId() == minimartViewModel.getMiniMartItemsEditList().get(i).getCategoryId() && !minimartViewModel.getMiniMartItemsEditList().get(i).getDeactivated()) {
                minimartViewModel.getMiniMartItemsListCat3().add(minimartViewModel.getMiniMartItemsEditList().get(i));
            }
        }
    }

    /**
     * If any of camera, write storage or read storage is missing, all three are requested with
     * request code 1, and onRequestPermissionsResult continues the flow. The fragment's own
     * requestPermissions is used so the result comes back to this fragment rather than the
     * activity.
     */
    public void addMiniMartImage() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        } else {
            getPickImage();
        }
    }

    /**
     * The image flag is raised before the picker opens, and setImage lowers it again. Passing this
     * fragment to CropImage routes the result to this fragment's onActivityResult.
     */
    private void getPickImage() {
        minimartViewModel.setIsMinimartImage(true);
        CropImage.startPickImageActivity(getContext(), MinimartFragment.this);
    }

    /**
     * The crop is fixed to a 1:1 aspect ratio. Its result arrives in onActivityResult under the
     * crop request code.
     */
    private void startCropImageActivity(Uri imageUri) {
        CropImage.activity(imageUri).setAspectRatio(1, 1).start(getContext(), MinimartFragment.this);
    }

    /**
     * Reads only the image's dimensions first, which allocates no pixel memory. It then has Glide
     * decode a bitmap, capped at 1080 when the height is above 1080 and otherwise at the original
     * size. The bitmap is saved through getImageUri, and the returned string becomes both the
     * model's image string and the preview. For example, a 3000 by 3000 crop is limited to 1080 by
     * 1080, while an 800 by 800 crop stays 800 by 800. Only the height is tested.
     */
    public void resizeImage(Uri miniMartUri) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        ParcelFileDescriptor fd = null;

        try {
            // openFileDescriptor must succeed here, since the descriptor is used right after the
            // catch. It is closed once the bounds are read, and Glide opens the URI again on its
            // own.
            fd = getActivity().getContentResolver().openFileDescriptor(miniMartUri, "r");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        BitmapFactory.decodeFileDescriptor(fd.getFileDescriptor(), null, options);
        try {
            fd.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (options.outHeight > 1080) {
            Glide
                    .with(this)
                    .asBitmap()
                    .load(String.valueOf(miniMartUri))
                    .apply(new RequestOptions()
                            .override(1080, 1080))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // getImageUri runs in Glide's ready callback. An empty return means
                            // saving failed, in which case the model and preview are left
                            // unchanged.
                            miniMartHexImage = getImageUri(getContext(), resource);
                            if (miniMartHexImage.length() > 0) {
                                minimartViewModel.getMiniMartList().setImageString(miniMartHexImage);
                                setImage(miniMartHexImage);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        } else {
            // A picture no taller than 1080 is requested at its own measured size.
            Glide
                    .with(this)
                    .asBitmap()
                    .load(String.valueOf(miniMartUri))
                    .apply(new RequestOptions()
                            .override(options.outWidth, options.outHeight))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            miniMartHexImage = getImageUri(getContext(), resource);
                            if (miniMartHexImage.length() > 0) {
                                minimartViewModel.getMiniMartList().setImageString(miniMartHexImage);
                                setImage(miniMartHexImage);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }
    }

    /**
     * Loads the same string, whether a content URI, a file path or a server URL, into the edit
     * preview and the display image. It swaps the add control for the remove control and clears
     * the image flag raised by getPickImage.
     */
    public void setImage(String miniMartUri) {
        Glide.with(this).load(miniMartUri).into(miniMartEditImage);
        Glide.with(this).load(miniMartUri).into(minimartDisplayImage);
        miniMartEditImage.setVisibility(View.VISIBLE);
        addImage.setVisibility(View.GONE);
        removeImage.setVisibility(View.VISIBLE);
        minimartViewModel.setIsMinimartImage(false);
    }

    /**
     * Drops only the pending local image. The uploaded URL is untouched, so on a saved mart the
     * display falls back to the server image and the update check still passes on that URL.
     * getImageUrl must be non-null here.
     */
    public void hideImage() {
        addImage.setVisibility(View.VISIBLE);
        removeImage.setVisibility(View.GONE);
        miniMartEditImage.setVisibility(View.GONE);
        minimartViewModel.getMiniMartList().setImageString("");
        if (minimartViewModel.getMiniMartList().getImageUrl().length() > 0) {
            Glide.with(this).load(minimartViewModel.getMiniMartList().getImageUrl()).into(minimartDisplayImage);
        } else {
            minimartDisplayImage.setImageResource(R.drawable.location1500);
        }
    }


    /**
     * Saves the bitmap to shared storage and returns its location as a string. On Android 10 and
     * later it inserts a MediaStore row under Pictures with a timestamped .jpeg name, writes the
     * JPEG at quality 50 and returns the new content URI. On older versions MediaStore.insertImage
     * does the write and its result is returned, with null turned into "". Any exception shows its
     * text in a toast and returns "", which callers treat as failure.
     */
    private String getImageUri(Context inContext, Bitmap inImage) {
        String path;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, "landmark_image_" + System.currentTimeMillis() + ".jpeg");
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

                // The row is inserted before the stream is opened, so the URI exists as soon as
                // insert returns, even if writing the bytes later fails.
                Uri savedUri = inContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                OutputStream imageOutStream = inContext.getContentResolver().openOutputStream(savedUri);
                path = String.valueOf(savedUri);
                inImage.compress(Bitmap.CompressFormat.JPEG, 50, imageOutStream);
                imageOutStream.close();
            } else {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "landmark_image_" + System.currentTimeMillis(), null);
                if (path == null) {
                    path = "";
                }
                bytes.close();
            }
        } catch (Exception e) {
            ToastUtils.showInfoToast(getContext(), String.valueOf(e));
            path = "";
        }
        return path;
    }

    /**
     * Handles the two CanHub steps in order. A picker result turns into a crop request, asking for
     * read permission first if the URI needs it. A crop result is passed to resizeImage. A
     * cancelled or failed step shows its own toast, and other request codes are ignored.
     */
    @SuppressLint("InlinedApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE -> {
                if (resultCode == AppCompatActivity.RESULT_OK) {
                    miniMartImagePath = CropImage.getPickImageResultUri(getContext(), data);
                    // miniMartImagePath is saved before the permission prompt so
                    // onRequestPermissionsResult can start cropping the same URI once access is
                    // granted.
                    if (CropImage.isReadExternalStoragePermissionsRequired(getContext(), miniMartImagePath)) {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, CropImage.PICK_IMAGE_PERMISSIONS_REQUEST_CODE);
                    } else {
                        startCropImageActivity(miniMartImagePath);
                    }
                } else {
                    ToastUtils.showErrorToast(getContext(), getString(R.string.loc_message3));
                }
            }
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                {
                    if (resultCode == AppCompatActivity.RESULT_OK) {
                        CropImage.ActivityResult result = CropImage.getActivityResult(data);
                        miniMartImagePath = result.getUri();
                        resizeImage(miniMartImagePath);
                    } else {
                        ToastUtils.showErrorToast(getContext(), getString(R.string.loc_message4));
                    }
                }
            }
        }
    }

    /**
     * Request code 1 comes from addMiniMartImage, and only the first entry decides, which is the
     * camera grant, since camera is listed first. The CanHub permission code resumes cropping of
     * the saved path. Any other code is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getPickImage();
            } else {
                ToastUtils.showInfoToast(getContext(), getString(R.string.loc_message5));
            }
        } else {
            if (requestCode == CropImage.PICK_IMAGE_PERMISSIONS_REQUEST_CODE) {
                // A null path means no picked image is waiting, so a grant alone does not start
                // cropping.
                if (miniMartImagePath != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCropImageActivity(miniMartImagePath);
                } else {
                    ToastUtils.showInfoToast(getContext(), getString(R.string.loc_message5));
                }
            }
        }
    }

    /**
     * For a saved mart with a pending local image, the image is uploaded first, and
     * saveMiniMartImage continues to saveMinimart on success. The bytes are read from the URI held
     * in miniMartHexImage, not from the image string, and the Base64 result replaces that string
     * for the upload. New marts skip this step because saveMinimart sends the image inside the
     * create request. An empty Base64 result aborts with the image alert.
     */
    private void preSaveMiniMart() {
        if (minimartViewModel.getMiniMartList().getId() > 0 && minimartViewModel.getMiniMartList().getImageString() != null && minimartViewModel.getMiniMartList().getImageString().length() > 0) {
            String imageBase64 = bittoBase64(Uri.parse(miniMartHexImage));
            if (imageBase64.length() == 0) {
                ToastUtils.showErrorToast(getActivity(), getString(R.string.minimart_image_alert));
                return;
            }
            minimartViewModel.getMiniMartList().setImageString(imageBase64);
            saveMiniMartImage();
        } else {
            saveMinimart();
        }
    }

    private void saveMiniMartImage() {

        // The request is built with the access token from the stored login before the screen is
        // locked.
        Call<MiniMartSingleResponse> call = ApiClient.apiInterface().upDateMiniMartImage(minimartViewModel.getMiniMartList(), userDetailsModel.getAccessToken());
        final Activity activity = getActivity();
        // Orientation is locked so rotation cannot recreate the fragment while the request and its
        // progress dialog are active. The activity is captured so the callback can unlock it even
        // after the fragment is detached.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        progress = DialogUtils.showProgress(getActivity(), getString(R.string.minimart_save_message));
        progress.show();
        call.enqueue(new Callback<MiniMartSingleResponse>() {
            @Override
            public void onResponse(Call<MiniMartSingleResponse> call, Response<MiniMartSingleResponse> response) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                // UI work runs only while the fragment is still added. The orientation reset above
                // runs regardless.
                if (isAdded()) {
                    progress.dismissWithAnimation();
                    // Success needs both HTTP 200 and a body status of 1. The returned URL is
                    // stored and the image string cleared, so the following update request and
                    // later saves do not send the image again.
                    if (response.code() == 200 && response.body().getStatus() == 1) {
                        minimartViewModel.getMiniMartList().setImageUrl(response.body().getData().getImageUrl());
                        minimartViewModel.getMiniMartList().setImageString("");
                        saveMinimart();
                    } else {
                        ToastUtils.showErrorToast(getActivity(), getString(R.string.premier_failure_message));
                    }
                }
            }

            @Override
            public void onFailure(Call<MiniMartSingleResponse> call, Throwable t) {
                if (isAdded()) {
                    progress.dismissWithAnimation();
                    ToastUtils.showErrorToast(getActivity(), getString(R.string.premier_failure_message));
                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        });
    }

    /**
     * For a saved mart, sends an update with the model as it stands. For a new mart, the picked
     * image is read into Base64 and sent inside the create request. An empty Base64 result aborts
     * with the image alert before any call is made or the screen is locked.
     */
    private void saveMinimart() {
        Call<MiniMartSingleResponse> call;

        if (minimartViewModel.getMiniMartList().getId() > 0) {
            call = ApiClient.apiInterface().updateMiniMart(minimartViewModel.getMiniMartList(), minimartViewModel.getMiniMartList().getId(), userDetailsModel.getAccessToken());
        } else {
            String imageBase64 = bittoBase64(Uri.parse(miniMartHexImage));
            if (imageBase64.length() == 0) {
                ToastUtils.showErrorToast(getActivity(), getString(R.string.minimart_image_alert));
                return;
            }
            minimartViewModel.getMiniMartList().setImageString(imageBase64);
            call = ApiClient.apiInterface().createMiniMart(minimartViewModel.getMiniMartList(), userDetailsModel.getAccessToken());
        }

        final Activity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        progress = DialogUtils.showProgress(getActivity(), getString(R.string.minimart_save_message));
        progress.show();
        call.enqueue(new Callback<MiniMartSingleResponse>() {
            @Override
            public void onResponse(Call<MiniMartSingleResponse> call, Response<MiniMartSingleResponse> response) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                if (isAdded()) {
                    progress.dismissWithAnimation();
                    // This path checks only the HTTP code, while the image upload and the category
                    // save also require a body status of 1.
                    if (response.code() == 200) {
                        minimartViewModel.setUpdateMiniMarts(true);
                        // The id is still the pre-save value here. Above 0 means this was an
                        // update, which saves categories only when checkCategoryUpdate had found a
                        // change. Otherwise it rebinds and returns to display mode directly.
                        if (minimartViewModel.getMiniMartList().getId() > 0) {
                            if (minimartViewModel.getUpdateCategory()) {
                                saveCategories();
                            } else {
                                setEditData();
                                editLayout.setVisibility(View.GONE);
                                displayLayout.setVisibility(View.VISIBLE);
                                minimartViewModel.setIsMiniMartEdit(false);
                                ToastUtils.showSuccessToast(getActivity(), getString(R.string.minimart_create_alert));
                            }
                        } else {
                            // For a new mart, the server record becomes the model through
                            // earlySetMiniMartList. Its new id is then written onto the three
                            // categories the model holds, before saveCategories sends them.
                            minimartViewModel.setUpdateLocations(true);
                            minimartViewModel.earlySetMiniMartList(response.body().getData());
                            minimartViewModel.getMiniMartList().getMiniMartCategory().get(0).setMiniMartId(response.body().getData().getId());
                            minimartViewModel.getMiniMartList().getMiniMartCategory().get(1).setMiniMartId(response.body().getData().getId());
                            minimartViewModel.getMiniMartList().getMiniMartCategory().get(2).setMiniMartId(response.body().getData().getId());
                            saveCategories();
                        }
                    } else {
                        ToastUtils.showErrorToast(getActivity(), getString(R.string.premier_failure_message));
                    }
                }
            }

            @Override
            public void onFailure(Call<MiniMartSingleResponse> call, Throwable t) {
                if (isAdded()) {
                    progress.dismissWithAnimation();
                    Log.e("TAG", "preSaveMiniMart fail: ", t);
                    ToastUtils.showErrorToast(getActivity(), getString(R.string.premier_failure_message));
                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        });
    }

    /**
     * Sends all three categories with the mart id, using the create endpoint while
     * createNewCategories is set and the update endpoint otherwise. After a create, the server's
     * category list replaces the local one. Those categories carry the ids that setViewData and
     * getMiniMartItems match items against. Success also clears the update flag, rebinds the
     * screen and leaves edit mode.
     */
    private void saveCategories() {

        MiniMartCategoryRequest miniMartCategoryRequest = new MiniMartCategoryRequest();
        miniMartCategoryRequest.setMiniMartCategoryPayloads(minimartViewModel.getMiniMartList().getMiniMartCategory());
        miniMartCategoryRequest.setMiniMartId(minimartViewModel.getMiniMartList().getId());

        Call<MiniMartCategoryResponse> call;
        if (!minimartViewModel.getCreateNewCategories()) {
            call = ApiClient.apiInterface().updateCategories(miniMartCategoryRequest, userDetailsModel.getAccessToken());
        } else {
            call = ApiClient.apiInterface().createCategories(miniMartCategoryRequest, userDetailsModel.getAccessToken());
        }

        final Activity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        progress = DialogUtils.showProgress(getActivity(), getString(R.string.minimart_save_message));
        progress.show();
        call.enqueue(new Callback<MiniMartCategoryResponse>() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<MiniMartCategoryResponse> call, Response<MiniMartCategoryResponse> response) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                if (isAdded()) {
                    progress.dismissWithAnimation();
                    // The check covers both the HTTP code and the body status. On failure the edit
                    // layout stays open, so the user can retry with the same input.
                    if (response.code() == 200 && response.body().getStatus() == 1) {
                        minimartViewModel.setUpdateCategory(false);
                        if (minimartViewModel.getCreateNewCategories()) {
                            minimartViewModel.getMiniMartList().setMiniMartCategory(response.body().getData());
                            minimartViewModel.setCreateNewCategories(false);
                        }

                        setEditData();
                        editLayout.setVisibility(View.GONE);
                        displayLayout.setVisibility(View.VISIBLE);
                        minimartViewModel.setIsMiniMartEdit(false);

                        ToastUtils.showSuccessToast(getActivity(), getString(R.string.minimart_create_alert));
                    } else {
                        // This failure message is a literal string, while the other toasts in this
                        // file come from string resources.
                        ToastUtils.showErrorToast(getActivity(), "Categories not saved.  Please try again.");
                    }
                }
            }

            @Override
            public void onFailure(Call<MiniMartCategoryResponse> call, Throwable t) {
                if (isAdded()) {
                    progress.dismissWithAnimation();
                    ToastUtils.showErrorToast(getActivity(), getString(R.string.premier_failure_message));
                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        });
    }

    /**
     * Reads every byte at the URI and returns it as Base64 text. Any exception is swallowed and ""
     * is returned, which preSaveMiniMart and saveMinimart both treat as a missing image.
     */
    public String bittoBase64(Uri premierUri) {

        String imageHex = "";
        try {
            imageHex = ByteUtils.bytesToBase64(FileUtil.getBytesFromFfile(premierUri, getActivity().getApplicationContext()));
        } catch (Exception e) {
        }
        return imageHex;
    }

    /**
     * Loads the saved mart's items without sending an access token. The reply is used only if the
     * fragment is still added and the navigation destination is still this screen, so a late
     * response after navigating away is dropped. Each item is labelled with the name of the
     * category whose id it matches, and items matching none keep their own name.
     */
    private void getMiniMartItems() {
        miniMartItems = new ArrayList<>();
        final Activity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        progress = DialogUtils.showProgress(getActivity(), getString(R.string.minimart_fetch_items));
        progress.show();
        Call<MiniMartItemsResponse> call = ApiClient.apiInterface().getMiniMartItemsByMiniMart(minimartViewModel.getMiniMartList().getId());
        call.enqueue(new Callback<MiniMartItemsResponse>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<MiniMartItemsResponse> call, Response<MiniMartItemsResponse> response) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                if (isAdded()) {
                    progress.dismiss();
                    // The nav host lookup is checked for null before findNavController, because
                    // findNavController throws when the view is absent.
                    if (getActivity().findViewById(R.id.nav_host_fragment) != null) {
                        NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
                        if (navController.getCurrentDestination().getId() == R.id.nav_minimart) {
                            if (response.isSuccessful()) {
                                assert response.body() != null;
                                if (response.body().getStatus() == 1) {
                                    // A null data list leaves the shared edit list and the view
                                    // button as they were. An empty list is stored and hides the
                                    // button.
                                    if (response.body().getData() != null) {
                                        for (MiniMartItemsResponse.DataBean dataBean : response.body().getData()) {
                                            // Logs each item's image count at error level.
                                            // getMartItemImages must be non-null for every item,
                                            // or the loop stops with an exception.
                                            Log.e("TAG", "onResponse: " + String.valueOf(dataBean.getMartItemImages().size()));
                                            if (minimartViewModel.getMiniMartList().getMiniMartCategory().get(0).getId() == dataBean.getCategoryId()) {
                                                dataBean.setCategoryName(minimartViewModel.getMiniMartList().getMiniMartCategory().get(0).getCategoryName());
                                            } else if (minimartViewModel.getMiniMartList().getMiniMartCategory().get(1).getId() == dataBean.getCategoryId()) {
                                                dataBean.setCategoryName(minimartViewModel.getMiniMartList().getMiniMartCategory().get(1).getCategoryName());
                                            } else if (minimartViewModel.getMiniMartList().getMiniMartCategory().get(2).getId() == dataBean.getCategoryId()) {
                                                dataBean.setCategoryName(minimartViewModel.getMiniMartList().getMiniMartCategory().get(2).getCategoryName());
                                            }
                                            miniMartItems.add(dataBean);
                                        }
                                        minimartViewModel.setMiniMartItemsEditList(miniMartItems);
                                        if (miniMartItems.size() > 0) {
                                            viewMiniMart.setVisibility(View.VISIBLE);
                                        } else {
                                            viewMiniMart.setVisibility(View.GONE);
                                        }
                                    }
                                } else {
                                    ToastUtils.showErrorToast(getContext(), getString(R.string.minimart_error_items));
                                }
                            } else {
                                ToastUtils.showErrorToast(getContext(), getString(R.string.minimart_error_items));
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MiniMartItemsResponse> call, Throwable t) {
                if (isAdded()) {
                    progress.dismiss();
                    ToastUtils.showErrorToast(getContext(), getString(R.string.minimart_error_items));
                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        });
    }

    /**
     * Builds the intro balloon from its layout with MyBalloonMaker, arrow at the top, and anchors
     * it below the display title. The price line shows the mini and giga prices as a range, for
     * example "50 - 200".
     */
    private void startBalloons() {

        myBalloonMaker = new MyBalloonMaker();
        Balloon startBalloon = myBalloonMaker.getStartBalloonLayout2(getContext(), 475, R.layout.balloon_minimart, getActivity(), ArrowOrientation.TOP, .3f);

        TextView miniMartPrice = startBalloon.getContentView().findViewById(R.id.minimart_price);
        miniMartPrice.setText(minimartViewModel.getMiniMartPrice() + " - " + minimartViewModel.getGigaMartPrice());

        TextView miniMartDescription = startBalloon.getContentView().findViewById(R.id.minimart_benefits);
        // The stored description contains literal backslash-n pairs, and these are turned into
        // real line breaks. For example, "Fast\nCheap" with a literal backslash shows on two
        // lines.
        miniMartDescription.setText(minimartViewModel.getMiniMartDescription().replace("\\n", "\n"));

        startBalloon.showAlignBottom(minimartTitle);
    }
}
