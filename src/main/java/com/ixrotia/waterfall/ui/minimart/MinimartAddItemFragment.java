/*
 * Lets a user create or edit a store item of mart type 1, 2 or 3. The working copy of the item,
 * its size and detail rows and its image lists live in the activity-scoped MinimartViewModel, so
 * they survive trips to the sizes, details and images screens. onResume rebuilds the form from
 * that model and onPause writes it back. Saving validates, preUploadData sends image changes, and
 * uploadData sends the item. Existing items then go through preUploadItemDetails to the row calls
 * before finishItemEdit closes the screen, with each Retrofit call starting the next from its
 * success callback.
 */
package com.ixrotia.waterfall.ui.minimart;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.canhub.cropper.CropImage;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.adapter.CollageAdapter;
import com.ixrotia.waterfall.model.request.MiniMartItemDetailsRequest;
import com.ixrotia.waterfall.model.request.MiniMartItemImagesRequest;
import com.ixrotia.waterfall.model.request.MiniMartItemsRequest;
import com.ixrotia.waterfall.model.response.MiniMartSingleItemResponse;
import com.ixrotia.waterfall.model.response.UserDetailsModel;
import com.ixrotia.waterfall.model.viewmodels.AppViewModel;
import com.ixrotia.waterfall.model.viewmodels.MinimartViewModel;
import com.ixrotia.waterfall.network.ApiClient;
import com.ixrotia.waterfall.utils.ByteUtils;
import com.ixrotia.waterfall.utils.DialogUtils;
import com.ixrotia.waterfall.utils.FileUtil;
import com.ixrotia.waterfall.utils.ToastUtils;
import com.ixrotia.waterfall.utils.ValidatorUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//----------------------------------------------------------------------------------------------------------
//  Minimart Add Item Fragment
//      minimart and megamart edit items
//
public class MinimartAddItemFragment extends Fragment implements CollageAdapter.onClickListener {

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them, so all
     * setup happens in the lifecycle methods instead.
     */
    public MinimartAddItemFragment() {

    }

    /**
     * Static, so every instance overwrites it in onCreateView. It is read only there, to load the
     * saved login JSON.
     */
    private static SharedPreferences prefs;
    /**
     * One parser shared by all instances. It turns the stored login JSON into a UserDetailsModel.
     */
    private static final Gson gson = new Gson();
    /**
     * Taken from the activity rather than the fragment. A new instance of this screen therefore
     * finds the same edited item, rows and image lists that earlier visits left behind.
     */
    private MinimartViewModel minimartViewModel;
    private AppViewModel appViewModel;
    /**
     * Each network method assigns its own dialog here before enqueuing. This works because the
     * calls are chained from success callbacks and never overlap.
     */
    private SweetAlertDialog progress;
    /**
     * Every server call here passes this model's access token, except the add-images call, which
     * sends none.
     */
    private UserDetailsModel userDetailsModel;
    /**
     * The URI from the picker, then from the cropper. It is kept in a field so cropping can resume
     * after the read-storage permission request with code 201 returns.
     */
    private Uri itemImagePath;
    /**
     * Set from getImageUri after a resize, so it holds a media URI string, or an empty string when
     * saving the bitmap failed.
     */
    private String itemHex;

    private ConstraintLayout touchLayout;
    private TextInputEditText itemName;
    private TextInputEditText itemDescription;
    private Spinner productSpinner;
    private Spinner categorySpinner;
    private ImageView addImage;
    private ImageView removeImage;
    private ImageView editImages;
    private TextView imageHeader;

    /**
     * Single-price field. setEditData shows it only for mart type 1, or any type other than 2 and
     * 3.
     */
    private TextInputLayout priceSingleLayout;
    private TextInputEditText itemPrice;

    /**
     * Container for the button that opens the sizes screen. It is visible for types 2 and 3.
     */
    private ConstraintLayout priceListLayout;
    private Button priceListButton;
    /**
     * Container for the button that opens the details screen. It is visible only for type 3.
     */
    private ConstraintLayout detailListLayout;
    private Button detailsButton;

    private ImageView itemImage;
    /**
     * Shows every selected image after the first. setImage puts the first one into itemImage.
     */
    private RecyclerView collageRecycler;
    private CollageAdapter collageAdapter;

    /**
     * Shown only when the view model holds a template item whose name is non-empty.
     */
    private ConstraintLayout useTemplateLayout;
    /**
     * Checking it only records a flag. The save button copies the item into the template.
     */
    private SwitchCompat templateSwitch;
    /**
     * Swaps the template's fields into the edited item, or restores the values saved before the
     * swap.
     */
    private SwitchCompat useTemplateSwitch;

    private Button saveItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Back now navigates up within the navigation graph. The callback is registered with this
        // fragment as lifecycle owner, so it is active only while the fragment is started and is
        // dropped when it is destroyed.
        OnBackPressedCallback callback = new OnBackPressedCallback(true ) {
            @Override
            public void handleOnBackPressed() {
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigateUp();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_minimart_add_item, container, false);
        // Both view models come from the activity, not the fragment. Their state outlives this
        // view and is shared with any other screen of the same activity that asks for them.
        minimartViewModel =  new ViewModelProvider(this.getActivity()).get(MinimartViewModel.class);
        appViewModel =  new ViewModelProvider(this.getActivity()).get(AppViewModel.class);

        touchLayout = root.findViewById(R.id.add_item_touch_layout);
        // Any touch on the background layout hides the soft keyboard. The listener returns false,
        // so the touch is not consumed.
        touchLayout.setOnTouchListener(touchListener);

        itemName = root.findViewById(R.id.item_name);
        itemDescription = root.findViewById(R.id.item_description);
        productSpinner = root.findViewById(R.id.item_product_choose_spinner);
        itemPrice = root.findViewById(R.id.item_price);
        priceSingleLayout = root.findViewById(R.id.item_price_layout);

        priceListLayout = root.findViewById(R.id.minimart_item_pricelist_container);
        priceListButton = root.findViewById(R.id.usrbtn_pricelist);
        priceListButton.setOnClickListener(priceListListener);

        detailListLayout = root.findViewById(R.id.minimart_item_details_container);
        detailsButton = root.findViewById(R.id.usrbtn_detaillist);
        detailsButton.setOnClickListener(detailsListListener);

        categorySpinner = root.findViewById(R.id.item_category_choose_spinner);
        // Only the first three categories of the current mart fill the spinner. The list must hold
        // at least three entries, or get throws IndexOutOfBoundsException. Spinner positions 0 to
        // 2 then match the indexes used in categorySelectedListener and setEditData.
        String[] category = {minimartViewModel.getMiniMartList().getMiniMartCategory().get(0).getCategoryName(),
                minimartViewModel.getMiniMartList().getMiniMartCategory().get(1).getCategoryName(),
                minimartViewModel.getMiniMartList().getMiniMartCategory().get(2).getCategoryName()};

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.subject_spinner_item, category);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        categorySpinner.setAdapter(dataAdapter);
        // On selection the listener writes both the name and the id of the chosen category into
        // the edited item.
        categorySpinner.setOnItemSelectedListener(categorySelectedListener);

        imageHeader = root.findViewById(R.id.addimage_text);
        addImage = root.findViewById(R.id.addImage);
        addImage.setOnClickListener(addImageListener);

        removeImage = root.findViewById(R.id.removeImage);
        removeImage.setOnClickListener(removeImageListener);

        editImages = root.findViewById(R.id.editImages);
        editImages.setOnClickListener(editImagesListener);

        itemImage = root.findViewById(R.id.minimart_item_image);
        collageRecycler = root.findViewById(R.id.collage_recyclerview);

        templateSwitch = root.findViewById(R.id.template_switch);
        templateSwitch.setOnCheckedChangeListener(templateListener);

        useTemplateLayout = root.findViewById(R.id.minimart_item_usetemplate_con);
        // The template row appears only when a template with a non-empty name exists. A null name
        // falls to GONE through the first test.
        if(minimartViewModel.getTemplateItem().getName() != null && minimartViewModel.getTemplateItem().getName().length() > 0)useTemplateLayout.setVisibility(View.VISIBLE);
        else useTemplateLayout.setVisibility(View.GONE);

        useTemplateSwitch = root.findViewById(R.id.template_use_switch);
        useTemplateSwitch.setOnCheckedChangeListener(useTemplateListener);

        saveItem = root.findViewById(R.id.usrbtn_update_item);
        saveItem.setOnClickListener(saveItemListener);

        // Application context is used so the preference lookup does not hold the activity.
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        String userJson = prefs.getString("user_login_data", null);
        // Gson returns null for a null string, so the access-token reads in the upload methods
        // rely on a login having been saved under this key.
        userDetailsModel = gson.fromJson(userJson, UserDetailsModel.class);

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the sizes, details or images screens.
        // The title and the whole form are rebuilt from the view model each time.
        setTitleBar();
        setEditData();
    }

    private void setTitleBar(){
        // Mart type picks the action bar title and the image header text. Any value other than 2
        // or 3 falls through to the minimart strings.
        switch (minimartViewModel.getMiniMartList().getMartType()){
            case 3:
                //Gigamart
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.menu_gigamart_add_item);
                imageHeader.setText(R.string.gigamart_item_image_header);
                break;
            case 2:
                //Megamart
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.menu_megamart_add_item);
                imageHeader.setText(R.string.megamart_item_image_header);
                break;
            case 1:
            default:
                //minimart
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.menu_minimart_add_item);
                imageHeader.setText(R.string.minimart_item_image_header);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Writes the form back into the view model before the screen is left. Edits typed here
        // therefore survive a trip to the sizes or images screen, and setEditData reads them back
        // on resume.
        setStoreData();
    }

    private void setEditData(){
        // Type 3 shows both the price list and the detail list. Type 2 shows only the price list.
        // Every other type shows only the single price field.
        switch (minimartViewModel.getMiniMartList().getMartType()){
            case 3:
                //gigamart
                priceSingleLayout.setVisibility(View.GONE);
                priceListLayout.setVisibility(View.VISIBLE);
                detailListLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                //megamart
                priceSingleLayout.setVisibility(View.GONE);
                priceListLayout.setVisibility(View.VISIBLE);
                detailListLayout.setVisibility(View.GONE);
                break;
            case 1:
            default:
                //minimart
                priceSingleLayout.setVisibility(View.VISIBLE);
                priceListLayout.setVisibility(View.GONE);
                detailListLayout.setVisibility(View.GONE);
                break;
        }

        // Each button takes the second label string once its list holds real content, as judged by
        // checkDetails. Otherwise it keeps the label from the layout.
        if(checkDetails(true)){
            priceListButton.setText(R.string.minimart_edit_item_pricelist_button2);
        }

        if(checkDetails(false)){
            detailsButton.setText(R.string.minimart_edit_item_pricelist_button2);
        }

        itemName.setText(minimartViewModel.getMiniMartItemEdit().getName());
        itemDescription.setText(minimartViewModel.getMiniMartItemEdit().getDescription());
        // A whole minimart price shows without decimals, for example 12.0 shows as 12, and 12.5
        // stays 12.5. This needs getItemSizes to hold at least one row.
        if(minimartViewModel.getMiniMartList().getMartType() == 1) {
            itemPrice.setText(MiniMartItemDetailsFragment.formatPrice(minimartViewModel.getItemSizes().get(0).getItemPrice()));
        }

        // A new adapter is built on every resume. The stored product type is applied with animate
        // false before productListener is attached. The product type is stored as a spinner
        // position, so the order of minimart_item_product_options defines its values.
        ArrayAdapter<CharSequence> productAdapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.minimart_item_product_options, R.layout.subject_spinner_item);
        productAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        productSpinner.setAdapter(productAdapter);
        productSpinner.setSelection(minimartViewModel.getMiniMartItemEdit().getProductType(), false);
        productSpinner.setOnItemSelectedListener(productListener);

        // With at least one selected image the preview and collage are drawn. With none, only the
        // add button shows.
        if(minimartViewModel.getSelectImages().size() > 0)setImage();
        else hideImage();

        // The stored category is matched by name against the first three categories. If none
        // matches, the spinner keeps its current position.
        if(minimartViewModel.getMiniMartItemEdit().getCategoryName().equals(minimartViewModel.getMiniMartList().getMiniMartCategory().get(0).getCategoryName()))categorySpinner.setSelection(0);
        else if(minimartViewModel.getMiniMartItemEdit().getCategoryName().equals(minimartViewModel.getMiniMartList().getMiniMartCategory().get(1).getCategoryName()))categorySpinner.setSelection(1);
        else if(minimartViewModel.getMiniMartItemEdit().getCategoryName().equals(minimartViewModel.getMiniMartList().getMiniMartCategory().get(2).getCategoryName()))categorySpinner.setSelection(2);

    }

    /**
     * True checks the sizes list, where a row counts if its size is non-empty or its price is
     * above zero. False checks the details list, where only a non-empty size counts. An empty list
     * gives false. Example: sizes [("", 0), ("L", 0)] gives true at the second row.
     */
    private Boolean checkDetails(Boolean type){
        if(type){
            if(!(minimartViewModel.getItemSizes().size() > 0))return false;
            else{
                for(int i = 0; i < minimartViewModel.getItemSizes().size(); i++) {
                    if(minimartViewModel.getItemSizes().get(i).getItemSize().length() > 0 || minimartViewModel.getItemSizes().get(i).getItemPrice() > 0)return true;
                }

            }
        }else{
            if(!(minimartViewModel.getItemDetails().size() > 0))return false;
            else{
                for(int i = 0; i < minimartViewModel.getItemDetails().size(); i++) {
                    if(minimartViewModel.getItemDetails().get(i).getItemSize().length() > 0)return true;
                }
            }
        }
        return false;
    }

    /**
     * Formats with US grouping, so 1234567 becomes "1,234,567".
     */
    private String getFormatedAmount(int amount){
        return NumberFormat.getNumberInstance(Locale.US).format(amount);
    }

    private void setStoreData(){
        // Name and description are copied for every type. Only type 1 also has a price field to
        // store.
        minimartViewModel.getMiniMartItemEdit().setName(itemName.getText().toString());
        minimartViewModel.getMiniMartItemEdit().setDescription(itemDescription.getText().toString());

       if(minimartViewModel.getMiniMartList().getMartType() == 1){
                // This condition governs only the change flag on the next line. The "NA" size below
                // is written on every minimart pause, and the parsed price whenever the field is
                // not empty. Example: field "250"
                // against a stored price of 200.0 sets the flag.
                // Text that is not a number, such as a lone ".", keeps the stored price.
                try {
                if(minimartViewModel.getMiniMartItemEdit().getMiniMartItemDetails() != null && minimartViewModel.getMiniMartItemEdit().getMiniMartItemDetails().size() > 0 && minimartViewModel.getMiniMartItemEdit().getMiniMartItemDetails().get(0).getItemPrice() >= 0 && itemPrice.getText().toString().length() > 0)
                    if(!(minimartViewModel.getMiniMartItemEdit().getPrice() == Double.parseDouble(itemPrice.getText().toString())))minimartViewModel.setUpdateItemDetails(true);
                if(itemPrice.getText().toString().length() > 0)minimartViewModel.getItemSizes().get(0).setItemPrice(Double.parseDouble(itemPrice.getText().toString()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Outside the try, so the size label is set even when the price text did not
                // parse. setDetails keeps rows with a non-empty size, so this row survives into
                // the item's details.
                minimartViewModel.getItemSizes().get(0).setItemSize("NA");
       }

    }

    private void setTemplate(){
        // Only name, description, rows, category and mart id go into the template. The id, product
        // type and images are not carried over.
        MiniMartItemsRequest tempItem = new MiniMartItemsRequest();
        tempItem.setName(minimartViewModel.getMiniMartItemEdit().getName());
        tempItem.setDescription(minimartViewModel.getMiniMartItemEdit().getDescription());
        tempItem.setMiniMartItemDetails(minimartViewModel.getMiniMartItemEdit().getMiniMartItemDetails());
        tempItem.setCategoryId(minimartViewModel.getMiniMartItemEdit().getCategoryId());
        tempItem.setCategoryName(minimartViewModel.getMiniMartItemEdit().getCategoryName());
        tempItem.setMiniMartId(minimartViewModel.getMiniMartItemEdit().getMiniMartId());

        minimartViewModel.setTemplateItem(tempItem);
    }

    private void preUploadData(){
        // Items that already have a server id send only their image changes before the item data.
        // New items put every image into the create request. In each branch the chain reaches
        // uploadData, directly or from the last image call's success callback.
        if(minimartViewModel.getMiniMartItemEdit().getId() > 0){
            ArrayList<MiniMartItemImagesRequest> tempAdd = new ArrayList<>();
            ArrayList<MiniMartItemImagesRequest> tempDelete = new ArrayList<>();
            ArrayList<MiniMartItemImagesRequest> tempPosition = new ArrayList<>();

            if(minimartViewModel.getMiniMartList().getMartType() == 1){
                // For type 1, a non-empty image string marks a newly picked local image. That
                // image takes the id of the item's first stored image, so the update request
                // refers to the existing image, and the list becomes the item's images.
                if(minimartViewModel.getSelectImages().get(0).getImageString() != null && minimartViewModel.getSelectImages().get(0).getImageString().length() > 0){
                    minimartViewModel.getSelectImages().get(0).setId(minimartViewModel.getMiniMartItemEdit().getMartItemImages().get(0).getId());
                    minimartViewModel.getMiniMartItemEdit().setMartItemImages(minimartViewModel.getSelectImages());

                    // The image string holds a content URI. bittoBase64 reads the bytes behind it
                    // and encodes them for the request body.
                    minimartViewModel.getMiniMartItemEdit().getMartItemImages().get(0).setFinalImageString(bittoBase64(Uri.parse(minimartViewModel.getMiniMartItemEdit().getImageString(0))));
                    uploadImage(minimartViewModel.getMiniMartItemEdit().getMartItemImages(), tempAdd, tempDelete);
                }else{
                    uploadData();
                }
            }else{
                // Server images (id above zero) whose newPosition differs from their position go
                // to tempPosition. Images without an id go to tempAdd. Both take newPosition as
                // their position. Unchanged server images are not sent at all.
                for(int i = 0; i < minimartViewModel.getSelectImages().size(); i++){
                    if(minimartViewModel.getSelectImages().get(i).getId() > 0){
                        if(!(minimartViewModel.getSelectImages().get(i).getPosition() == minimartViewModel.getSelectImages().get(i).getNewPosition())){
                            tempPosition.add(minimartViewModel.getSelectImages().get(i));
                            tempPosition.get(tempPosition.size() - 1).setPosition(tempPosition.get(tempPosition.size() - 1).getNewPosition());
                        }
                    }else{
                        tempAdd.add(minimartViewModel.getSelectImages().get(i));
                        tempAdd.get(tempAdd.size() - 1).setPosition(tempAdd.get(tempAdd.size() - 1).getNewPosition());
                    }
                }

                // New images are encoded first, then matched by index with deleted images. Each
                // matched new image reuses a deleted image's id and travels through the update
                // call rather than the add call.
                if(tempAdd.size() > 0){
                    for(int i = 0; i < tempAdd.size(); i++){
                        tempAdd.get(i).setFinalImageString(bittoBase64(Uri.parse(tempAdd.get(i).getImageString())));
                    }

                    if(minimartViewModel.getDeleteImages().size() > 0){
                        // Equal counts: every new image takes a deleted id, so nothing is left to
                        // add or delete separately. Example: 2 new and 2 deleted gives one update
                        // request with those 2 images plus any moved ones.
                        if(tempAdd.size() == minimartViewModel.getDeleteImages().size()){
                            for(int i = 0; i < tempAdd.size(); i++){
                                tempAdd.get(i).setId(minimartViewModel.getDeleteImages().get(i).getId());
                                tempAdd.get(i).setPosition(tempAdd.get(i).getNewPosition());
                            }
                            if(tempPosition.size() > 0)tempAdd.addAll(tempPosition);
                            uploadImage(tempAdd, new ArrayList<>(), new ArrayList<>());
                        }else if(tempAdd.size() > minimartViewModel.getDeleteImages().size()){
                            for(int i = 0; i < tempAdd.size(); i++){
                                if(i < minimartViewModel.getDeleteImages().size()){
                                    tempAdd.get(i).setId(minimartViewModel.getDeleteImages().get(i).getId());
                                    tempAdd.get(i).setPosition(tempAdd.get(i).getNewPosition());
                                }else if(!(i >= tempAdd.size())){
                                    tempDelete.add(tempAdd.get(i));
                                    tempAdd.remove(i);
                                }else{
                                    break;
                                }
                            }
                            if(tempPosition.size() > 0)tempAdd.addAll(tempPosition);
                            uploadImage(tempAdd, tempDelete, new ArrayList<>());
                        }else{
                            for(int i = 0; i < minimartViewModel.getDeleteImages().size(); i++){
                                if(i < tempAdd.size()){
                                    tempAdd.get(i).setId(minimartViewModel.getDeleteImages().get(i).getId());
                                    tempAdd.get(i).setPosition(tempAdd.get(i).getNewPosition());
                                }else{
                                    tempDelete.add(minimartViewModel.getDeleteImages().get(i));
                                }
                            }
                            if(tempPosition.size() > 0)tempAdd.addAll(tempPosition);
                            uploadImage(tempAdd, new ArrayList<>(), tempDelete);
                        }

                    }else{
                        // Nothing was deleted, so the new images go through the add endpoint
                        // rather than the update endpoint, unless existing images were moved too.
                        if(tempPosition.size() > 0)uploadImage(tempPosition, tempAdd, new ArrayList<>());
                        else addImages(tempAdd, new ArrayList<>());
                    }
                }else{
                    // No new images. If any image was deleted, only the delete call runs.
                    // Otherwise moved images go through the update call, and with no image change
                    // at all only the item data is sent.
                    if(minimartViewModel.getDeleteImages().size() > 0){
                        deleteImages(minimartViewModel.getDeleteImages());
                    }else if(tempPosition.size() > 0){
                        uploadImage(tempPosition, new ArrayList<>(), new ArrayList<>());
                    }else{
                        uploadData();
                    }
                }
            }
        }else{
            // New item: every selected image is encoded and takes its newPosition. The whole list
            // then becomes the item's images, so the single create call carries them all.
            for(int i = 0; i < minimartViewModel.getSelectImages().size(); i++){
                minimartViewModel.getSelectImages().get(i).setFinalImageString(bittoBase64(Uri.parse(minimartViewModel.getSelectImages().get(i).getImageString())));
                minimartViewModel.getSelectImages().get(i).setPosition(minimartViewModel.getSelectImages().get(i).getNewPosition());
            }
            minimartViewModel.getMiniMartItemEdit().setMartItemImages(minimartViewModel.getSelectImages());
            // Writes the non-empty size rows, and for type 3 the non-empty detail rows, into the
            // item before it is created. uploadData's create branch therefore needs no later row
            // calls.
            setDetails(true);
            uploadData();
        }
    }

    /**
     * Collects the size rows with a non-empty size and, for type 3, the detail rows with a
     * non-empty size. Returns true only when at least one size row qualifies, because detail rows
     * alone leave the result false. With option true the collected list replaces the item's rows.
     * The save button passes false just to test.
     */
    private Boolean setDetails(Boolean option){
        Boolean result = false;
        ArrayList<MiniMartItemsRequest.ItemPrices> tempItems = new ArrayList<>();

        for(int i = 0; i < minimartViewModel.getItemSizes().size(); i++){
            if(minimartViewModel.getItemSizes().get(i).getItemSize().length() > 0){
                tempItems.add(minimartViewModel.getItemSizes().get(i));
            }
        }

        if(tempItems.size() > 0){
            if(minimartViewModel.getMiniMartList().getMartType() == 3){
                for(int i = 0; i < minimartViewModel.getItemDetails().size(); i++){
                    if(minimartViewModel.getItemDetails().get(i).getItemSize().length() > 0){
                        tempItems.add(minimartViewModel.getItemDetails().get(i));
                    }
                }
            }
            result = true;
        }

        if(option)minimartViewModel.getMiniMartItemEdit().setMiniMartItemDetails(tempItems);
        return result;
    }

    /**
     * Sends one update request holding editImages with addImages appended to it. On success the
     * item's image list is replaced by the server's copy. The chain then goes on to deleteImages
     * or uploadData. An unsuccessful response or a failure shows a toast and ends the chain.
     */
    private void uploadImage(ArrayList<MiniMartItemImagesRequest> editImages, ArrayList<MiniMartItemImagesRequest> addImages, ArrayList<MiniMartItemImagesRequest> deleteImages){
        MiniMartItemsRequest miniMartItemsRequest = new MiniMartItemsRequest();
        miniMartItemsRequest.setId(minimartViewModel.getMiniMartItemEdit().getId());

        if(addImages.size() > 0)editImages.addAll(addImages);

        miniMartItemsRequest.setMartItemImages(editImages);

        Call<MiniMartSingleItemResponse> miniMartSingleItemResponseCall = ApiClient.apiInterface().updateMiniMartItemImage(miniMartItemsRequest, userDetailsModel.getAccessToken());

        final Activity activity = getActivity();
        // The orientation is locked while the call runs, so a rotation does not recreate the
        // activity mid-request. Both callbacks unlock it through the saved activity reference,
        // even when the fragment is no longer added.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        progress = DialogUtils.showProgress(getActivity(), getString(R.string.loc_message7));
        progress.show();
        miniMartSingleItemResponseCall.enqueue(new Callback<MiniMartSingleItemResponse>() {
            @Override
            public void onResponse(Call<MiniMartSingleItemResponse> call, Response<MiniMartSingleItemResponse> response) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                // UI work and the next call happen only while the fragment is still attached. The
                // orientation reset above runs regardless, because it uses the captured activity.
                if(isAdded()){
                    progress.dismissWithAnimation();

                    // Success needs both HTTP 200 and status 1 in the body. A 200 with any other
                    // status gets the same failure toast as an error code.
                    if (response.code() == 200 && response.body().getStatus() == 1) {
                        minimartViewModel.getMiniMartItemEdit().setMartItemImages(response.body().getData().getMartItemImages());

                        if (deleteImages.size() > 0) {
                            deleteImages(deleteImages);
                        } else {
                            uploadData();
                        }

                    } else {
                        ToastUtils.showErrorToast(getActivity(), getString(R.string.premier_failure_message));
                    }
                }

            }

            @Override
            public void onFailure(Call<MiniMartSingleItemResponse> call, Throwable t) {
                if(isAdded()){
                    progress.dismissWithAnimation();
                    ToastUtils.showErrorToast(getActivity(), getString(R.string.premier_failure_message));
                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        });
    }

    /**
     * Works like uploadImage, but posts to the add endpoint without an access token. On success
     * the server's images replace the item's, then deleteImages or uploadData follows.
     */
    private void addImages(ArrayList<MiniMartItemImagesRequest> addImages, ArrayList<MiniMartItemImagesRequest> deleteImages){
        MiniMartItemsRequest miniMartItemsRequest = new MiniMartItemsRequest();
        miniMartItemsRequest.setId(minimartViewModel.getMiniMartItemEdit().getId());
        miniMartItemsRequest.setMartItemImages(addImages);

        Call<MiniMartSingleItemResponse> miniMartSingleItemResponseCall = ApiClient.apiInterface().addMiniMartItemImage(miniMartItemsRequest);

        final Activity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        progress = DialogUtils.showProgress(getActivity(), getString(R.string.loc_message7));
        progress.show();
        miniMartSingleItemResponseCall.enqueue(new Callback<MiniMartSingleItemResponse>() {
            @Override
            public void onResponse(Call<MiniMartSingleItemResponse> call, Response<MiniMartSingleItemResponse> response) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                if(isAdded()){
                    progress.dismissWithAnimation();

                    if (response.code() == 200 && response.body().getStatus() == 1) {
                        minimartViewModel.getMiniMartItemEdit().setMartItemImages(response.body().getData().getMartItemImages());

                        if(deleteImages.size() > 0){
                            deleteImages(deleteImages);
                        }else{
                            uploadData();
                        }

                    } else {
                        ToastUtils.showErrorToast(getActivity(), getString(R.string.premier_failure_message));
                    }
                }

            }

            @Override
            public void onFailure(Call<MiniMartSingleItemResponse> call, Throwable t) {
                 if(isAdded()){
                     progress.dismissWithAnimation();
                     ToastUtils.showErrorToast(getActivity(), getString(R.string.premier_failure_message));
                 }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        });
    }

    /**
     * Sends the images to remove. On success the server's remaining images replace the item's
     * list, and the item data is sent next.
     */
    private void deleteImages(ArrayList<MiniMartItemImagesRequest> deleteImages){
        MiniMartItemsRequest miniMartItemsRequest = new MiniMartItemsRequest();
        miniMartItemsRequest.setId(minimartViewModel.getMiniMartItemEdit().getId());
        miniMartItemsRequest.setMartItemImages(deleteImages);

        Call<MiniMartSingleItemResponse> miniMartSingleItemResponseCall = ApiClient.apiInterface().deleteMiniMartItemImage(miniMartItemsRequest, userDetailsModel.getAccessToken());

        final Activity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        progress = DialogUtils.showProgress(getActivity(), getString(R.string.loc_message7));
        progress.show();
        miniMartSingleItemResponseCall.enqueue(new Callback<MiniMartSingleItemResponse>() {
            @Override
            public void onResponse(Call<MiniMartSingleItemResponse> call, Response<MiniMartSingleItemResponse> response) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                if(isAdded()){
                    progress.dismissWithAnimation();

                    if (response.code() == 200 && response.body().getStatus() == 1) {
                        minimartViewModel.getMiniMartItemEdit().setMartItemImages(response.body().getData().getMartItemImages());
                        uploadData();

                    } else {
                        ToastUtils.showErrorToast(getActivity(), getString(R.string.premier_failure_message));
                    }
                }

            }

            @Override
            public void onFailure(Call<MiniMartSingleItemResponse> call, Throwable t) {
                if(isAdded()){
                    progress.dismissWithAnimation();
                    ToastUtils.showErrorToast(getActivity(), getString(R.string.premier_failure_message));
                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        });
    }

    /**
     * Sends the whole edited item: an update by id when it already has one, a create otherwise.
     * After an update the size and detail rows still need their own calls. After a create they
     * were already included by setDetails.
     */
    private void uploadData(){
        Call<MiniMartSingleItemResponse> itemResponseCall;

        if(minimartViewModel.getMiniMartItemEdit().getId() > 0){
            itemResponseCall = ApiClient.apiInterface().upDateMiniMartItem(minimartViewModel.getMiniMartItemEdit(), minimartViewModel.getMiniMartItemEdit().getId(), userDetailsModel.getAccessToken());
        }else{
            itemResponseCall = ApiClient.apiInterface().createMiniMartItem(minimartViewModel.getMiniMartItemEdit(), userDetailsModel.getAccessToken());
        }

        final Activity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        progress = DialogUtils.showProgress(getActivity(), getString(R.string.loc_message7));
        progress.show();
        itemResponseCall.enqueue(new Callback<MiniMartSingleItemResponse>() {
            @Override
            public void onResponse(Call<MiniMartSingleItemResponse> call, Response<MiniMartSingleItemResponse> response) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                if(!isAdded())return;
                progress.dismissWithAnimation();
                if (response.code() == 200 && response.body().getStatus() == 1) {
                    // The id test reads the item as sent. An item created here has no id yet, so
                    // it skips the row step and finishes at once.
                    if(minimartViewModel.getMiniMartItemEdit().getId() > 0){
                        // Writes the server's copy into the view model's item list before the rows
                        // are reconciled. deleteItemDetails or uploadItemDetails refresh that list
                        // again when they finish.
                        minimartViewModel.updateMiniMartItemsEditList(response.body().getData());
                        preUploadItemDetails();
                    }else{
                        minimartViewModel.addToMiniMartItemsEditList(response.body().getData());
                        finishItemEdit();
                    }

                } else {
                    ToastUtils.showErrorToast(getActivity(), getString(R.string.premier_failure_message));
                }
            }

            @Override
            public void onFailure(Call<MiniMartSingleItemResponse> call, Throwable t) {
                if(isAdded()){
                    progress.dismissWithAnimation();
                    ToastUtils.showErrorToast(getActivity(), getString(R.string.premier_failure_message));
                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        });
    }

    /**
     * Runs only after an existing item was updated. It matches the edited rows onto the rows the
     * item already had, by index, so matched rows keep their other fields, such as ids. Extra
     * edited rows go to addTemp and surplus old rows to deleteTemp. When nothing was edited, the
     * screen simply closes.
     */
    private void preUploadItemDetails(){
        switch (minimartViewModel.getMiniMartList().getMartType()){
            case 3:
                if (minimartViewModel.getIsItemDetailEdit()) {
                    Log.e("TAG", "preUploadItemDetails: ");
                    ArrayList<MiniMartItemsRequest.ItemPrices> tempSizes = new ArrayList<>();
                    ArrayList<MiniMartItemsRequest.ItemPrices> tempDetails = new ArrayList<>();

                    ArrayList<MiniMartItemsRequest.ItemPrices> tempSizes2 = new ArrayList<>();
                    ArrayList<MiniMartItemsRequest.ItemPrices> tempDetails2 = new ArrayList<>();

                    ArrayList<MiniMartItemsRequest.ItemPrices> addTemp = new ArrayList<>();
                    ArrayList<MiniMartItemsRequest.ItemPrices> deleteTemp = new ArrayList<>();

                    for (int i = 0; i < minimartViewModel.getMiniMartItemEdit().getMiniMartItemDetails().size(); i++) {
                        // The item's current rows are split by price: rows priced -99 go to the
                        // detail list, all others to the size list.
                        if (minimartViewModel.getMiniMartItemEdit().getMiniMartItemDetails().get(i).getItemPrice() == -99) {
                            tempDetails.add(minimartViewModel.getMiniMartItemEdit().getMiniMartItemDetails().get(i));
                        } else {
                            tempSizes.add(minimartViewModel.getMiniMartItemEdit().getMiniMartItemDetails().get(i));
                        }
                    }

                    // The two second lists hold only the edited rows whose size text is non-empty,
                    // so blank rows are never sent.
                    for (int i = 0; i < minimartViewModel.getItemSizes().size(); i++) {
                        if (minimartViewModel.getItemSizes().get(i).getItemSize().length() > 0) {
                            tempSizes2.add(minimartViewModel.getItemSizes().get(i));
                        }
                    }

                    for (int i = 0; i < minimartViewModel.getItemDetails().size(); i++) {
                        if (minimartViewModel.getItemDetails().get(i).getItemSize().length() > 0) {
                            tempDetails2.add(minimartViewModel.getItemDetails().get(i));
                        }
                    }

                    // At least as many old rows as edited ones. The first old rows take the edited
                    // size and price, and the rest are removed and queued for deletion. The i--
                    // keeps the index on the row that slid into the removed slot. Example: 3 old,
                    // 1 edited means row 0 is updated and rows 1 and 2 are deleted.
                    if (tempSizes.size() >= tempSizes2.size()) {
                        Log.e("TAG", "preUploadItemDetails2: ");
                        for (int i = 0; i < tempSizes.size(); i++) {
                            if (i < tempSizes2.size()) {
                                tempSizes.get(i).setItemSize(tempSizes2.get(i).getItemSize());
                                tempSizes.get(i).setItemPrice(tempSizes2.get(i).getItemPrice());
                            } else if (!(i >= tempSizes.size())) {
                                deleteTemp.add(tempSizes.get(i));
                                tempSizes.remove(i);
                                i--;
                            } else {
                                break;
                            }
                        }
                    } else {
                        Log.e("TAG", "preUploadItemDetails3: ");
                        for (int i = 0; i < tempSizes2.size(); i++) {
                            if (i < tempSizes.size()) {
                                tempSizes.get(i).setItemSize(tempSizes2.get(i).getItemSize());
                                tempSizes.get(i).setItemPrice(tempSizes2.get(i).getItemPrice());
                            } else {
                                addTemp.add(tempSizes2.get(i));
                            }
                        }
                    }

                    // Detail rows go through the same matching and feed the same add and delete
                    // queues as the size rows.
                    if (tempDetails.size() >= tempDetails2.size()) {
                        Log.e("TAG", "preUploadItemDetails4: ");
                        for (int i = 0; i < tempDetails.size(); i++) {
                            if (i < tempDetails2.size()) {
                                tempDetails.get(i).setItemSize(tempDetails2.get(i).getItemSize());
                                tempDetails.get(i).setItemPrice(tempDetails2.get(i).getItemPrice());
                            } else if (!(i >= tempDetails.size())) {
                                deleteTemp.add(tempDetails.get(i));
                                tempDetails.remove(i);
                                i--;
                            } else {
                                break;
                            }
                        }
                    } else {
                        Log.e("TAG", "preUploadItemDetails5: ");
                        for (int i = 0; i < tempDetails2.size(); i++) {
                            if (i < tempDetails.size()) {
                                tempDetails.get(i).setItemSize(tempDetails2.get(i).getItemSize());
                                tempDetails.get(i).setItemPrice(tempDetails2.get(i).getItemPrice());
                            } else {
                                addTemp.add(tempDetails2.get(i));
                            }
                        }
                    }

                    // Kept detail rows follow the kept size rows, so the item's list holds sizes
                    // first and details after, the same order setDetails builds.
                    for (int i = 0; i < tempDetails.size(); i++) {
                        tempSizes.add(tempDetails.get(i));
                    }

                    minimartViewModel.getMiniMartItemEdit().setMiniMartItemDetails(tempSizes);

                    // The item's rows go through the update call with addTemp appended, and
                    // deleteTemp is deleted only after that succeeds.
                    uploadItemDetails(addTemp, deleteTemp);
                } else {
                    finishItemEdit();
                }
                break;
            case 2:
                // Type 2 has only size rows. The item's own list is therefore matched in place
                // against the edited rows, with no split by price.
                if(minimartViewModel.getIsItemDetailEdit()){
                    ArrayList<MiniMartItemsRequest.ItemPrices> temp = new ArrayList<>();
                    ArrayList<MiniMartItemsRequest.ItemPrices> addTemp = new ArrayList<>();
                    ArrayList<MiniMartItemsRequest.ItemPrices> deleteTemp = new ArrayList<>();

                    for(int i = 0; i < minimartViewModel.getItemSizes().size(); i++){
                        if(minimartViewModel.getItemSizes().get(i).getItemSize().length() > 0){
                            temp.add(minimartViewModel.getItemSizes().get(i));
                        }
                    }

                    // Same count: every existing row takes the edited size and price at its index,
                    // and nothing is added or deleted.
                    if(minimartViewModel.getMiniMartItemEdit().getMiniMartItemDetails().size() == temp.size()) {
                        for (int i = 0; i < minimartViewModel.getMiniMartItemEdit().getMiniMartItemDetails().size(); i++) {
                            minimartViewModel.getMiniMartItemEdit().getMiniMartItemDetails().get(i).setItemSize(temp.get(i).getItemSize());
                            minimartViewModel.getMiniMartItemEdit().getMiniMartItemDetails().get(i).setItemPrice(temp.get(i).getItemPrice());
                        }
                    }else if(minimartViewModel.getMiniMartItemEdit().getMiniMartItemDetails().size() > temp.size()){
                        for (int i = 0; i < minimartViewModel.getMiniMartItemEdit().getMiniMartItemDetails().size(); i++) {
                            if(i < temp.size()){
                                minimartViewModel.getMiniMartItemEdit().getMiniMartItemDetails().get(i).setItemSize(temp.get(i).getItemSize());
                                minimartViewModel.getMiniMartItemEdit().getMiniMartItemDetails().get(i).setItemPrice(temp.get(i).getItemPrice());
                            }else if(!(i >= minimartViewModel.getMiniMartItemEdit().getMiniMartItemDetails().size())){
                                deleteTemp.add(minimartViewModel.getMiniMartItemEdit().getMiniMartItemDetails().get(i));
                                minimartViewModel.getMiniMartItemEdit().getMiniMartItemDetails().remove(i);
                                i--;
                            }else{
                                break;
                            }
                        }
                    }else{
                        // More edited rows than existing ones. Existing rows are overwritten in
                        // order and the rest are queued for adding.
                        for (int i = 0; i < temp.size(); i++) {
                            if(i < minimartViewModel.getMiniMartItemEdit().getMiniMartItemDetails().size()){
                                minimartViewModel.getMiniMartItemEdit().getMiniMartItemDetails().get(i).setItemSize(temp.get(i).getItemSize());
                                minimartViewModel.getMiniMartItemEdit().getMiniMartItemDetails().get(i).setItemPrice(temp.get(i).getItemPrice());
                            }else{
                                addTemp.add(temp.get(i));
                            }
                        }
                    }

                    uploadItemDetails(addTemp, deleteTemp);

                }else{
                    finishItemEdit();
                }
                break;
            case 1:
            default:
                // Type 1 keeps a single row. setStoreData raises this flag when the typed price
                // differs from the stored one. setDetails then rebuilds the row list from the size
                // rows, which is sent with nothing to add or delete.
                if(minimartViewModel.getUpdateItemDetails()){
                    setDetails(true);
                    uploadItemDetails(new ArrayList<>(), new ArrayList<>());
                }else{
                    finishItemEdit();
                }
                break;
        }
    }

    /**
     * Deletes the surplus rows. On success the server's remaining rows replace the item's,
     * fullUpdateMiniMartItemsEditList writes the item back into the view model, and the screen
     * closes.
     */
    private void deleteItemDetails(ArrayList<MiniMartItemsRequest.ItemPrices> deleteItems){
        final Activity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        progress = DialogUtils.showProgress(getActivity(), getString(R.string.loc_message7));
        progress.show();

        MiniMartItemDetailsRequest miniMartItemDetailsRequest = new MiniMartItemDetailsRequest();
        miniMartItemDetailsRequest.setId(minimartViewModel.getMiniMartItemEdit().getId());
        miniMartItemDetailsRequest.setMiniMartItemDetails(deleteItems);

        Call<MiniMartSingleItemResponse> miniMartSingleItemResponseCall = ApiClient.apiInterface().deleteMiniMartItemDetails(miniMartItemDetailsRequest, userDetailsModel.getAccessToken());
        miniMartSingleItemResponseCall.enqueue(new Callback<MiniMartSingleItemResponse>() {
            @Override
            public void onResponse(Call<MiniMartSingleItemResponse> call, Response<MiniMartSingleItemResponse> response) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                if(isAdded()){
                    progress.dismissWithAnimation();
                    if (response.code() == 200 && response.body().getStatus() == 1) {

                        minimartViewModel.getMiniMartItemEdit().setMiniMartItemDetails(response.body().getData().getMiniMartItemDetails());
                        minimartViewModel.fullUpdateMiniMartItemsEditList();
                        finishItemEdit();

                    } else {
                        ToastUtils.showErrorToast(getActivity(), getString(R.string.premier_failure_message));
                    }

                }

            }

            @Override
            public void onFailure(Call<MiniMartSingleItemResponse> call, Throwable t) {
                if(isAdded()){
                    progress.dismissWithAnimation();
                    ToastUtils.showErrorToast(getActivity(), getString(R.string.premier_failure_message));
                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

            }
        });
    }
    private void uploadItemDetails(ArrayList<MiniMartItemsRequest.ItemPrices> addItems, ArrayList<MiniMartItemsRequest.ItemPrices> deleteItems){

        final Activity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        progress = DialogUtils.showProgress(getActivity(), getString(R.string.loc_message7));
        progress.show();
        // The request carries the item's current rows plus any rows to add. Surplus rows are
        // deleted in a separate call after this one succeeds.
        MiniMartItemDetailsRequest miniMartItemDetailsRequest = new MiniMartItemDetailsRequest();
        miniMartItemDetailsRequest.setId(minimartViewModel.getMiniMartItemEdit().getId());
        miniMartItemDetailsRequest.setMiniMartItemDetails(minimartViewModel.getMiniMartItemEdit().getMiniMartItemDetails());

        if(addItems.size() > 0)miniMartItemDetailsRequest.getMiniMartItemDetails().addAll(addItems);

        Call<MiniMartSingleItemResponse> miniMartSingleItemResponseCall = ApiClient.apiInterface().updateMiniMartItemDetails(miniMartItemDetailsRequest, userDetailsModel.getAccessToken());
        miniMartSingleItemResponseCall.enqueue(new Callback<MiniMartSingleItemResponse>() {
            @Override
            public void onResponse(Call<MiniMartSingleItemResponse> call, Response<MiniMartSingleItemResponse> response) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                if(isAdded()){
                    progress.dismissWithAnimation();
                    if (response.code() == 200 && response.body().getStatus() == 1) {

                        // The server's rows replace the local ones before any deletion, so
                        // deleteItemDetails starts from the updated state.
                        minimartViewModel.getMiniMartItemEdit().setMiniMartItemDetails(response.body().getData().getMiniMartItemDetails());

                        if(deleteItems.size() > 0){
                            deleteItemDetails(deleteItems);
                        }else{
                            minimartViewModel.fullUpdateMiniMartItemsEditList();
                            finishItemEdit();
                        }

                    } else {
                        ToastUtils.showErrorToast(getActivity(), getString(R.string.premier_failure_message));
                    }

                }

            }

            @Override
            public void onFailure(Call<MiniMartSingleItemResponse> call, Throwable t) {
                if(isAdded()){
                    progress.dismissWithAnimation();
                    Log.e("TAG", "onFailure: ", t);
                    ToastUtils.showErrorToast(getActivity(), getString(R.string.premier_failure_message));
                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

            }
        });

    }

    /**
     * Shows the success toast, calls clearMiniMartItem, and resets both edit flags so the next
     * item starts without them. It then leaves the screen.
     */
    private void finishItemEdit(){
        ToastUtils.showSuccessToast(getActivity(), getString(R.string.minimart_item_savesuccess));
        minimartViewModel.clearMiniMartItem();
        minimartViewModel.setUpdateItemDetails(false);
        minimartViewModel.setIsItemDetailEdit(false);
        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigateUp();
    }

    /**
     * Reads the file behind the URI through FileUtil and encodes the bytes with ByteUtils. Any
     * exception is caught and leaves the result as an empty string.
     */
    public String bittoBase64(Uri uri) {
        String imageHex = "";
        try {
            byte[] bytes = FileUtil.getBytesFromFfile(uri, getActivity().getApplicationContext());
            imageHex = ByteUtils.bytesToBase64(bytes);
        } catch (Exception e) {
        }
        return imageHex;
    }

    private void hideKeyboard() {
        // Uses the decor view's window token, so the keyboard closes whichever field holds focus.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
    }

    private AdapterView.OnItemSelectedListener productListener = new AdapterView.OnItemSelectedListener(){
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            // The spinner position itself becomes the product type.
            minimartViewModel.getMiniMartItemEdit().setProductType(i);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    //----------------------------------------------------------------------------------------------------------------------------------------------------------
    // ------------------------------------------------------LIST LISTENERS-------------------------------------------------------------------------------
    //----------------------------------------------------------------------------------------------------------------------------------------------------------
    final View.OnClickListener priceListListener = new View.OnClickListener(){
        @Override
        public void onClick(View view) {
            // Raising this flag makes preUploadItemDetails send the rows after the next update.
            // Navigating away runs onPause, which saves the form first.
            minimartViewModel.setIsItemDetailEdit(true);
            Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_minimart_add_item_to_nav_minimart_add_item_sizes);
        }
    };

    final View.OnClickListener detailsListListener = new View.OnClickListener(){
        @Override
        public void onClick(View view) {
            // Raises the same flag as the price list button, then opens the details screen.
            minimartViewModel.setIsItemDetailEdit(true);
            Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_minimart_add_item_to_nav_minimart_add_item_details);
        }
    };

    //----------------------------------------------------------------------------------------------------------------------------------------------------------
    // ---------------------------------------------------------IMAGE LISTENERS---------------------------------------------------------------------------
    //----------------------------------------------------------------------------------------------------------------------------------------------------------
    private View.OnClickListener addImageListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Types 2 and 3 manage several images on the images screen. Type 1 picks its single
            // image right here.
            if(minimartViewModel.getMiniMartList().getMartType() > 1){
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_minimart_add_item_to_nav_minimart_add_item_images);
            }else{
                addItemImage();
            }
        }
    };

    private View.OnClickListener editImagesListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_minimart_add_item_to_nav_minimart_add_item_images);
        }
    };

    private View.OnClickListener removeImageListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Handles three cases for the single type 1 image. A new local image over a server
            // image only drops the local string, so the server image shows again. A local image
            // alone is removed from the list. A server image alone moves to the delete list. All
            // three read index 0, so they rely on the list holding an image.
            if(minimartViewModel.getSelectImages().get(0).getImageString() != null && minimartViewModel.getSelectImages().get(0).getImageString().length() > 0){
                if(minimartViewModel.getSelectImages().get(0).getImageUrl() != null && minimartViewModel.getSelectImages().get(0).getImageUrl().length() > 0){
                    minimartViewModel.getSelectImages().get(0).setImageString("");
                    setImage();
                }else{
                    minimartViewModel.getSelectImages().remove(0);
                    hideImage();
                }
            }else if(minimartViewModel.getSelectImages().get(0).getImageUrl() != null && minimartViewModel.getSelectImages().get(0).getImageUrl().length() > 0){
                minimartViewModel.getDeleteImages().add(minimartViewModel.getSelectImages().get(0));
                minimartViewModel.getSelectImages().remove(0);
                hideImage();
            }

        }
    };

    //----------------------------------------------------------------------------------------------------------------------------------------------------------
    // -------------------------------------------------------LISTENERS-------------------------------------------------------------------------------------
    //----------------------------------------------------------------------------------------------------------------------------------------------------------
    private AdapterView.OnItemSelectedListener categorySelectedListener = new AdapterView.OnItemSelectedListener(){

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int selectedLevel, long id) {
            // Positions 0 to 2 map to the same indexes in the mart's category list, and both the
            // name and the id are written.
            switch (selectedLevel){
                case 0:
                    minimartViewModel.getMiniMartItemEdit().setCategoryName(minimartViewModel.getMiniMartList().getMiniMartCategory().get(0).getCategoryName());
                    minimartViewModel.getMiniMartItemEdit().setCategoryId(minimartViewModel.getMiniMartList().getMiniMartCategory().get(0).getId());
                    break;
                case 1:
                    minimartViewModel.getMiniMartItemEdit().setCategoryName(minimartViewModel.getMiniMartList().getMiniMartCategory().get(1).getCategoryName());
                    minimartViewModel.getMiniMartItemEdit().setCategoryId(minimartViewModel.getMiniMartList().getMiniMartCategory().get(1).getId());
                    break;
                case 2:
                    minimartViewModel.getMiniMartItemEdit().setCategoryName(minimartViewModel.getMiniMartList().getMiniMartCategory().get(2).getCategoryName());
                    minimartViewModel.getMiniMartItemEdit().setCategoryId(minimartViewModel.getMiniMartList().getMiniMartCategory().get(2).getId());
                    break;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    private CompoundButton.OnCheckedChangeListener templateListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // Only records the choice. The save button copies the item into the template and then
            // clears this flag.
            minimartViewModel.setSetTemplate(b);
        }
    };

    private CompoundButton.OnCheckedChangeListener useTemplateListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // Switching on saves the item's name, description, rows and category into the temp
            // item, then loads the template's values into the item.
            if(b){
                minimartViewModel.getMiniMartItemEditTemp().setName(minimartViewModel.getMiniMartItemEdit().getName());
                minimartViewModel.getMiniMartItemEditTemp().setDescription(minimartViewModel.getMiniMartItemEdit().getDescription());
                minimartViewModel.getMiniMartItemEditTemp().setMiniMartItemDetails(minimartViewModel.getMiniMartItemEdit().getMiniMartItemDetails());
                minimartViewModel.getMiniMartItemEditTemp().setCategoryName(minimartViewModel.getMiniMartItemEdit().getCategoryName());
                minimartViewModel.getMiniMartItemEditTemp().setCategoryId(minimartViewModel.getMiniMartItemEdit().getCategoryId());

                minimartViewModel.getMiniMartItemEdit().setName(minimartViewModel.getTemplateItem().getName());
                minimartViewModel.getMiniMartItemEdit().setDescription(minimartViewModel.getTemplateItem().getDescription());
                minimartViewModel.getMiniMartItemEdit().setMiniMartItemDetails(minimartViewModel.getTemplateItem().getMiniMartItemDetails());
                minimartViewModel.getMiniMartItemEdit().setCategoryName(minimartViewModel.getTemplateItem().getCategoryName());
                minimartViewModel.getMiniMartItemEdit().setCategoryId(minimartViewModel.getTemplateItem().getCategoryId());

                // For types 2 and 3, the template's rows are split by the -99 price into sizes and
                // details and written over the start of the view model's lists. set throws
                // IndexOutOfBoundsException when the template has more rows of a kind than the
                // list holds.
                if(minimartViewModel.getMiniMartList().getMartType() > 1){
                    ArrayList<MiniMartItemsRequest.ItemPrices> tempSizes = new ArrayList<>();
                    ArrayList<MiniMartItemsRequest.ItemPrices> tempDetails = new ArrayList<>();

                    for(int i = 0; i < minimartViewModel.getTemplateItem().getMiniMartItemDetails().size(); i++){
                        // Rounds each of the template's own rows to a whole number, for example
                        // 12.6 becomes 13, before the -99 comparison.
                        int tempPrice = (int)Math.round(minimartViewModel.getTemplateItem().getMiniMartItemDetails().get(i).getItemPrice());
                        minimartViewModel.getTemplateItem().getMiniMartItemDetails().get(i).setItemPrice(tempPrice);
                        if(minimartViewModel.getTemplateItem().getMiniMartItemDetails().get(i).getItemPrice() == -99){
                            tempDetails.add(minimartViewModel.getTemplateItem().getMiniMartItemDetails().get(i));
                        }else{
                            tempSizes.add(minimartViewModel.getTemplateItem().getMiniMartItemDetails().get(i));
                        }
                    }

                    for(int i = 0; i < tempSizes.size(); i++){
                        minimartViewModel.getItemSizes().set(i, tempSizes.get(i));
                    }

                    for(int i = 0; i < tempDetails.size(); i++){
                        minimartViewModel.getItemDetails().set(i, tempDetails.get(i));
                    }
                }
            }else {
                // Switching off restores from the temp item when it holds a name. Otherwise the
                // item is reset to empty text, the first category, no rows and price zero.
                if (minimartViewModel.getMiniMartItemEditTemp().getName() != null && minimartViewModel.getMiniMartItemEditTemp().getName().length() > 0) {
                    minimartViewModel.getMiniMartItemEdit().setName(minimartViewModel.getMiniMartItemEditTemp().getName());
                    minimartViewModel.getMiniMartItemEdit().setDescription(minimartViewModel.getMiniMartItemEditTemp().getDescription());
                    minimartViewModel.getMiniMartItemEdit().setMiniMartItemDetails(minimartViewModel.getMiniMartItemEditTemp().getMiniMartItemDetails());
                    minimartViewModel.getMiniMartItemEdit().setCategoryName(minimartViewModel.getMiniMartItemEditTemp().getCategoryName());
                    minimartViewModel.getMiniMartItemEdit().setCategoryId(minimartViewModel.getMiniMartItemEditTemp().getCategoryId());

                    if(minimartViewModel.getMiniMartList().getMartType() > 1){
                        ArrayList<MiniMartItemsRequest.ItemPrices> tempSizes = new ArrayList<>();
                        ArrayList<MiniMartItemsRequest.ItemPrices> tempDetails = new ArrayList<>();

                        // The restored rows are rounded and split the same way as the template's,
                        // then written back over the view model's size and detail lists.
                        for(int i = 0; i < minimartViewModel.getMiniMartItemEdit().getMiniMartItemDetails().size(); i++){
                            int tempPrice = (int)Math.round(minimartViewModel.getMiniMartItemEdit().getMiniMartItemDetails().get(i).getItemPrice());
                            minimartViewModel.getMiniMartItemEdit().getMiniMartItemDetails().get(i).setItemPrice(tempPrice);
                            if(minimartViewModel.getMiniMartItemEdit().getMiniMartItemDetails().get(i).getItemPrice() == -99){
                                tempDetails.add(minimartViewModel.getMiniMartItemEdit().getMiniMartItemDetails().get(i));
                            }else{
                                tempSizes.add(minimartViewModel.getMiniMartItemEdit().getMiniMartItemDetails().get(i));
                            }
                        }

                        for(int i = 0; i < tempSizes.size(); i++){
                            minimartViewModel.getItemSizes().set(i, tempSizes.get(i));
                        }

                        for(int i = 0; i < tempDetails.size(); i++){
                            minimartViewModel.getItemDetails().set(i, tempDetails.get(i));
                        }
                    }

                } else {
                    minimartViewModel.getMiniMartItemEdit().setName("");
                    minimartViewModel.getMiniMartItemEdit().setDescription("");
                    minimartViewModel.getMiniMartItemEdit().setCategoryName(minimartViewModel.getMiniMartList().getMiniMartCategory().get(0).getCategoryName());
                    minimartViewModel.getMiniMartItemEdit().setCategoryId(minimartViewModel.getMiniMartList().getMiniMartCategory().get(0).getId());
                    minimartViewModel.getMiniMartItemEdit().setMiniMartItemDetails(new ArrayList<>());
                    minimartViewModel.getMiniMartItemEdit().setPrice(0);
                }
            }
            // Rebuilds the form so the fields, spinners and price views show the swapped values.
            setEditData();
        }
    };


    private View.OnClickListener saveItemListener =  new View.OnClickListener(){
        @Override
        public void onClick(View view) {
            // Name and description must pass validation first. Types 2 and 3 then need at least
            // one named size row and one image. Type 1 needs a valid price and one image.
            if(ValidatorUtils.validate(new EditText[] {itemName, itemDescription}, getString(R.string.loc_message9))) {
                if(minimartViewModel.getMiniMartList().getMartType() > 1){
                    if(setDetails(false)){
                        if(minimartViewModel.getSelectImages().size() > 0){
                            // The form is stored before the template copy and before the upload,
                            // so both use the values now in the fields.
                            setStoreData();
                            if(minimartViewModel.getSetTemplate()){
                                setTemplate();
                                minimartViewModel.setSetTemplate(false);
                            }
                            // A fresh temp item drops any values kept by the template switch, so
                            // they cannot be restored into the next item.
                            minimartViewModel.setMiniMartItemEditTemp(new MiniMartItemsRequest());
                            preUploadData();
                        }else{
                            ToastUtils.showErrorToast(getActivity(), getString(R.string.minimart_item_saveerror2));
                        }
                    }else{
                        ToastUtils.showErrorToast(getActivity(), getString(R.string.minimart_item_saveerror3));
                    }
                }else{
                    if(ValidatorUtils.validate(new EditText[] {itemPrice}, getString(R.string.loc_message9))) {
                        if(minimartViewModel.getSelectImages().size() > 0){
                            setStoreData();
                            if(minimartViewModel.getSetTemplate()){
                                setTemplate();
                                minimartViewModel.setSetTemplate(false);
                            }
                            minimartViewModel.setMiniMartItemEditTemp(new MiniMartItemsRequest());
                            preUploadData();
                        }else{
                            ToastUtils.showErrorToast(getActivity(), getString(R.string.minimart_item_saveerror2));
                        }
                    }
                }
            }

        }
    };

    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            hideKeyboard();
            return false;
        }
    };

    public void setImage(){
        // With more than one image, the list is sorted in place by newPosition first, so index 0
        // is the lowest newPosition. A single image is shown without sorting.
        if(minimartViewModel.getSelectImages().size() > 1){
            ArrayList<ItemImageView> imageList = new ArrayList<>();

            Collections.sort(minimartViewModel.getSelectImages(), new Comparator<MiniMartItemImagesRequest>() {
                @Override
                public int compare(final MiniMartItemImagesRequest position1, final MiniMartItemImagesRequest position2) {
                    return Integer.compare(position1.getNewPosition(), position2.getNewPosition());
                }
            });

            // Starts at 1 because image 0 goes to itemImage. For each image a local string wins
            // over the server URL, and images with neither are skipped.
            for(int i = 1; i < minimartViewModel.getSelectImages().size(); i++){
                if(minimartViewModel.getSelectImages().get(i).getImageString() != null && minimartViewModel.getSelectImages().get(i).getImageString().length() > 0){
                    ItemImageView itemImageView = new ItemImageView();
                    itemImageView.setImageUrl(minimartViewModel.getSelectImages().get(i).getImageString());
                    imageList.add(itemImageView);
                }else if(minimartViewModel.getSelectImages().get(i).getImageUrl() != null && minimartViewModel.getSelectImages().get(i).getImageUrl().length() > 0){
                    ItemImageView itemImageView = new ItemImageView();
                    itemImageView.setImageUrl(minimartViewModel.getSelectImages().get(i).getImageUrl());
                    imageList.add(itemImageView);
                }
            }
            setCollage(imageList);
        }

        // Glide loads either a content URI string or a server URL into the large view, preferring
        // the local string.
        if(minimartViewModel.getSelectImages().get(0).getImageString() != null && minimartViewModel.getSelectImages().get(0).getImageString().length() > 0)Glide.with(getContext()).load(minimartViewModel.getSelectImages().get(0).getImageString()).into(itemImage);
        else if(minimartViewModel.getSelectImages().get(0).getImageUrl() != null && minimartViewModel.getSelectImages().get(0).getImageUrl().length() > 0)Glide.with(getContext()).load(minimartViewModel.getSelectImages().get(0).getImageUrl()).into(itemImage);

        itemImage.setVisibility(View.VISIBLE);
        addImage.setVisibility(View.GONE);
        // Types 2 and 3 get the edit button, which opens the images screen. Type 1 gets the remove
        // button.
        if(minimartViewModel.getMiniMartList().getMartType() > 1)editImages.setVisibility(View.VISIBLE);
        else removeImage.setVisibility(View.VISIBLE);
        // Clears the flag that getPickImage raised when picking started.
        minimartViewModel.setIsMinimartImage(false);
    }

    private void setCollage(ArrayList<ItemImageView> collageList){
        // One column per image, so the whole collage sits in a single row. For example, 3 images
        // give 3 columns. GridLayoutManager rejects a span count below 1, so the list must not be
        // empty.
        collageRecycler.setLayoutManager(new GridLayoutManager(getContext(), collageList.size()));
        collageAdapter = new CollageAdapter(this);
        collageAdapter.setData(collageList);
        collageRecycler.setAdapter(collageAdapter);
        collageRecycler.setVisibility(View.VISIBLE);
    }

    public void hideImage(){
        // Shows only the add button. The selected image list itself is left unchanged.
        itemImage.setVisibility(View.GONE);
        collageRecycler.setVisibility(View.GONE);
        addImage.setVisibility(View.VISIBLE);
        removeImage.setVisibility(View.GONE);
        editImages.setVisibility(View.GONE);
    }

    public void addItemImage() {
        // Opens the picker only when the camera and both storage permissions are granted.
        // Otherwise it asks for all three under code 1, and onRequestPermissionsResult continues
        // from there.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            getPickImage();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }

    }

    private void getPickImage() {
        // The flag stays raised until setImage shows the new image.
        minimartViewModel.setIsMinimartImage(true);
        // The chooser result returns to onActivityResult under PICK_IMAGE_CHOOSER_REQUEST_CODE.
        CropImage.startPickImageActivity(getContext(), this);
    }

    private void startCropImageActivity(Uri imageUri) {
        // Crops to a square, and the result returns as CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(imageUri)
                .setAspectRatio(1, 1)
                .start(getContext(), this);
    }

    /**
     * Reads the cropped image's size, has Glide decode it at a bounded size, and saves the bitmap
     * through getImageUri. The resulting URI becomes the local string of the first selected image,
     * or a new entry when the list is empty.
     */
    public void resizeImage(Uri contentUri){
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        FileDescriptor fileDescriptor = null;
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            parcelFileDescriptor = getActivity().getContentResolver().openFileDescriptor(contentUri, "r");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        // Only reads the image bounds into options
        BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
        try {
            parcelFileDescriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Only the height is tested. Taller images are requested at 1080 by 1080, others at their
        // own size. Example: a 2000 by 2000 crop is requested at 1080 by 1080, and a 900 by 900
        // crop at 900 by 900.
        if (options.outHeight > 1080) {
            Glide.with(this)
                    .asBitmap()
                    .load(String.valueOf(contentUri))
                    .apply(new RequestOptions().override(1080, 1080))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Runs on the main thread once Glide has the bitmap. An empty result
                            // from getImageUri means saving failed, and nothing changes.
                            itemHex = getImageUri(getContext(), resource);
                            if (itemHex.length() > 0){
                                // Only the string of image 0 is replaced, keeping its id and URL.
                                // removeImageListener and preUploadData can therefore tell a new
                                // local image from the stored one.
                                if(minimartViewModel.getSelectImages().size() > 0)minimartViewModel.getSelectImages().get(0).setImageString(itemHex);
                                else{
                                    MiniMartItemImagesRequest tempItem = new MiniMartItemImagesRequest();
                                    tempItem.setImageString(itemHex);
                                    minimartViewModel.getSelectImages().add(tempItem);
                                }
                                setImage();

                            }
                        }
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        } else {
            Glide.with(this)
                    .asBitmap()
                    .load(String.valueOf(contentUri))
                    .apply(new RequestOptions().override(options.outWidth, options.outHeight))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // Same handling as the resized branch: the saved URI goes into
                                // image 0 or a new entry, and the preview is redrawn.
                                itemHex = getImageUri(getContext(), resource);
                                if (itemHex.length() > 0){
                                    if(minimartViewModel.getSelectImages().size() > 0)minimartViewModel.getSelectImages().get(0).setImageString(itemHex);
                                    else{
                                        MiniMartItemImagesRequest tempItem = new MiniMartItemImagesRequest();
                                        tempItem.setImageString(itemHex);
                                        minimartViewModel.getSelectImages().add(tempItem);
                                    }
                                    setImage();
                                }
                            }
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        }
    }

    /**
     * Writes the bitmap into the shared Pictures collection and returns the new item's URI as a
     * string. Any exception gives an empty string.
     */
    private String getImageUri(Context context, Bitmap bitmap){
        String imageDir;
        String imagePath = "";

        try{
            // Android 10 and later insert a MediaStore row with a relative path, then write the
            // bitmap as JPEG at quality 50 into that row's stream.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                final ContentValues values = new ContentValues();
                // The current time in the display name keeps the names of repeated saves apart.
                values.put(MediaStore.Images.Media.DISPLAY_NAME, "landmark_image_" + System.currentTimeMillis() + ".jpeg");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                OutputStream outputStream = context.getContentResolver().openOutputStream(uri);
                imageDir = String.valueOf(uri);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream);

                outputStream.close();
            }else{
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();

                // Older versions use insertImage, which returns null on failure, so null is turned
                // into an empty string.
                imageDir = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "landmark_image_"+System.currentTimeMillis(), null);
                if (imageDir == null) {
                    imageDir = "";
                }

                bytes.close();

            }
        }catch (Exception e){
            // Shows the exception text as a toast and falls back to the empty path.
            ToastUtils.showInfoToast(getContext(), String.valueOf(e));
            imageDir = imagePath;
        }
        return imageDir;

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picking runs in steps: the chooser returns a URI, the crop returns a square image, and
        // resizeImage stores it. A cancelled step shows its own error toast.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case (CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE):
                if (resultCode == Activity.RESULT_OK) {
                    itemImagePath = CropImage.getPickImageResultUri(getContext(), data);
                    // When the cropper library reports the picked URI needs read permission,
                    // cropping waits for request code 201 and resumes from the saved
                    // itemImagePath.
                    if (CropImage.isReadExternalStoragePermissionsRequired(getContext(), itemImagePath)) {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
                    } else {
                        startCropImageActivity(itemImagePath);
                    }
                } else {
                    ToastUtils.showErrorToast(getContext(), getString(R.string.loc_message3));
                }
                break;
            case (CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE):
                if (resultCode == Activity.RESULT_OK) {
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    // The cropped file's URI replaces the picked one in itemImagePath before the
                    // resize starts.
                    itemImagePath = result.getUri();
                    resizeImage(itemImagePath);
                } else {
                    ToastUtils.showErrorToast(getContext(), getString(R.string.loc_message4));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Code 1 checks only the first result, which is the camera permission in the order
                // of the request.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getPickImage();
                } else {
                    ToastUtils.showInfoToast(getContext(), getString(R.string.loc_message5));
                }
                break;
            case 201:
                // Cropping resumes only when a picked URI is still held and read permission was
                // granted.
                if (itemImagePath != null && grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCropImageActivity(itemImagePath);
                } else {
                    ToastUtils.showInfoToast(getContext(), getString(R.string.loc_message5));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Implements CollageAdapter.onClickListener with no action, so taps on collage images are
     * ignored.
     */
    @Override
    public void viewClicked(ItemImageView itemImageView) {

    }

}
