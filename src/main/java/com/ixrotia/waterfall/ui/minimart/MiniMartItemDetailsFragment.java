/*
 * Lets the user edit the list of size and price pairs for one item, backed by a MinimartViewModel
 * shared with the hosting activity. onResume copies the view model's item sizes into the text
 * fields, and onPause writes the fields back, so any way of leaving the screen stores the edits.
 * The spinner, the start-number panel and the single-price button only change field text; nothing
 * reaches the view model until setStoreData runs. The mart type decides how many rows are used:
 * entries 0 to 4 always, and entries 5 to 9 only when the type equals 3.
 */
package com.ixrotia.waterfall.ui.minimart;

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

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.model.viewmodels.MinimartViewModel;
import com.ixrotia.waterfall.utils.ToastUtils;

/*
EDIT ITEM DETAILS
When editing or adding item details there are a number of values needed
 */

    /*
    When martType < 3 only use size1 - size5 and price1 - price5
     */

public class MiniMartItemDetailsFragment extends Fragment {

    /**
     * Taken from the activity's ViewModelProvider, so it is the same instance the previous screen
     * uses, and stored sizes stay visible there after navigating up.
     */
    MinimartViewModel minimartViewModel;

    /**
     * Root area whose touch listener hides the soft keyboard when the user taps outside a field.
     */
    ConstraintLayout touchLayout;

    /**
     * Panel holding the start-number field; setSizes shows it and setNumberSizesListener hides it
     * again.
     */
    private ConstraintLayout setNumberSizeLayout;
    /**
     * Block made visible in onResume only when the mart type is 3 or higher.
     */
    private ConstraintLayout gigaSizesLayout;

    /**
     * Its positions select a preset in sizeListener, so the entry order of R.array.size_options
     * must match the switch cases there.
     */
    private Spinner sizeSpinner;

    /**
     * Whole number that setNumberSizesListener uses as the first size of a consecutive run.
     */
    private EditText numberSize;

    /**
     * sizeN and priceN edit the item size entry at index N-1 of minimartViewModel.getItemSizes().
     */
    private EditText size1;
    private EditText size2;
    private EditText size3;
    private EditText size4;
    private EditText size5;
    private EditText size6;
    private EditText size7;
    private EditText size8;
    private EditText size9;
    private EditText size10;

    private EditText price1;
    private EditText price2;
    private EditText price3;
    private EditText price4;
    private EditText price5;
    private EditText price6;
    private EditText price7;
    private EditText price8;
    private EditText price9;
    private EditText price10;

    /**
     * One price that singlePriceListener copies into every active price field.
     */
    private EditText singlePrice;

    private Button numberSizeSelect;
    private Button saveSizesButton;
    private Button singlePriceButton;

    /**
     * Enabled from creation; back presses navigate up through the nav host, and onPause then
     * stores the fields.
     */
    private OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            Navigation.findNavController(getActivity(),R.id.nav_host_fragment).navigateUp();
        }
    };

    public void onCreate(@Nullable  Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Registered with the fragment as lifecycle owner, so the dispatcher drops the callback
        // when this fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this,callback);
    }


    public View onCreateView(@NonNull LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_mini_mart_item_details,container,false);

        // Scoped to the activity, not the fragment, so the data outlives this screen.
        minimartViewModel = new ViewModelProvider(getActivity()).get(MinimartViewModel.class);

        touchLayout = (ConstraintLayout)root.findViewById(R.id.detail_touch_layout);
        touchLayout.setOnTouchListener(touchListener);

        sizeSpinner = (Spinner) root.findViewById(R.id.item_detail_choose_spinner);
        // Builds the spinner entries from R.array.size_options with a custom closed-item layout
        // and the platform drop-down layout.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.size_options, R.layout.subject_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sizeSpinner.setAdapter(adapter);
        // The first entry is selected before sizeListener is attached, so this call does not run
        // the listener.
        sizeSpinner.setSelection(0,false);
        sizeSpinner.setOnItemSelectedListener(sizeListener);

        singlePriceButton = (Button)root.findViewById(R.id.usrbtn_singleprice);
        singlePriceButton.setOnClickListener(singlePriceListener);

        singlePrice = (EditText)root.findViewById(R.id.detail_priceS);

        size1 = (EditText)root.findViewById(R.id.detail_size1);
        price1 = (EditText)root.findViewById(R.id.detail_price1);

        size2 = (EditText)root.findViewById(R.id.detail_size2);
        price2 = (EditText)root.findViewById(R.id.detail_price2);

        size3 = (EditText)root.findViewById(R.id.detail_size3);
        price3 = (EditText)root.findViewById(R.id.detail_price3);

        size4 = (EditText)root.findViewById(R.id.detail_size4);
        price4 = (EditText)root.findViewById(R.id.detail_price4);

        size5 = (EditText)root.findViewById(R.id.detail_size5);
        price5 = (EditText)root.findViewById(R.id.detail_price5);

        size6 = (EditText)root.findViewById(R.id.detail_size6);
        price6 = (EditText)root.findViewById(R.id.detail_price6);

        size7 = (EditText)root.findViewById(R.id.detail_size7);
        price7 = (EditText)root.findViewById(R.id.detail_price7);

        size8 = (EditText)root.findViewById(R.id.detail_size8);
        price8 = (EditText)root.findViewById(R.id.detail_price8);

        size9 = (EditText)root.findViewById(R.id.detail_size9);
        price9 = (EditText)root.findViewById(R.id.detail_price9);

        size10 = (EditText)root.findViewById(R.id.detail_size10);
        price10 = (EditText)root.findViewById(R.id.detail_price10);

        numberSize = (EditText)root.findViewById(R.id.detail_price_startval);
        setNumberSizeLayout = (ConstraintLayout)root.findViewById(R.id.setnumbersize_con);
        numberSizeSelect = (Button)root.findViewById(R.id.usrbtn_number_size);
        numberSizeSelect.setOnClickListener(setNumberSizesListener);

        gigaSizesLayout = (ConstraintLayout)root.findViewById(R.id.item_details_giga_options_con);

        saveSizesButton = (Button)root.findViewById(R.id.usrbtn_details);
        saveSizesButton.setOnClickListener(saveSizesListener);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Types below 3 hide the extra block and all others show it; setEditData runs afterwards,
        // so the fields are refilled from the view model on every resume, including the values
        // onPause saved.
        if(minimartViewModel.getMiniMartList().getMartType()<3){
            gigaSizesLayout.setVisibility(View.GONE);
        }else{
            gigaSizesLayout.setVisibility(View.VISIBLE);
        }
        setEditData();
    }
    @Override
    public void onPause() {
        // Storing here covers every exit path: the back callback, the save button and the app
        // going to the background.
        super.onPause();
        setStoreData();
    }

    /**
     * Needs at least 5 item size entries, or 10 when the mart type is 3, because each index is
     * read directly.
     */
    private void setEditData(){

        size1.setText(minimartViewModel.getItemSizes().get(0).getItemSize());
        // A price of exactly 0 is shown as an empty field; setStoreData turns an empty field back
        // into 0.0, so the value round-trips.
        if(minimartViewModel.getItemSizes().get(0).getItemPrice() == 0){
            price1.setText("");
        }else{
            // Whole prices are shown without a decimal part and others in full, so the value
            // onPause stores back matches the stored one.
            price1.setText(formatPrice(minimartViewModel.getItemSizes().get(0).getItemPrice()));
        }

        size2.setText(minimartViewModel.getItemSizes().get(1).getItemSize());
        if(minimartViewModel.getItemSizes().get(1).getItemPrice() == 0){
            price2.setText("");
        }else{
            price2.setText(formatPrice(minimartViewModel.getItemSizes().get(1).getItemPrice()));
        }

        size3.setText(minimartViewModel.getItemSizes().get(2).getItemSize());
        if(minimartViewModel.getItemSizes().get(2).getItemPrice() == 0){
            price3.setText("");
        }else{
            price3.setText(formatPrice(minimartViewModel.getItemSizes().get(2).getItemPrice()));
        }

        size4.setText(minimartViewModel.getItemSizes().get(3).getItemSize());
        if(minimartViewModel.getItemSizes().get(3).getItemPrice() == 0){
            price4.setText("");
        }else{
            price4.setText(formatPrice(minimartViewModel.getItemSizes().get(3).getItemPrice()));
        }

        size5.setText(minimartViewModel.getItemSizes().get(4).getItemSize());
        if(minimartViewModel.getItemSizes().get(4).getItemPrice() == 0){
            price5.setText("");
        }else{
            price5.setText(formatPrice(minimartViewModel.getItemSizes().get(4).getItemPrice()));
        }

        // Exactly 3, not 3 or more; for any other type, fields 6 to 10 are neither filled here nor
        // stored in setStoreData.
        if(minimartViewModel.getMiniMartList().getMartType() == 3) {
            size6.setText(minimartViewModel.getItemSizes().get(5).getItemSize());
            if(minimartViewModel.getItemSizes().get(5).getItemPrice() == 0){
                price6.setText("");
            }else{
                price6.setText(formatPrice(minimartViewModel.getItemSizes().get(5).getItemPrice()));
            }

            size7.setText(minimartViewModel.getItemSizes().get(6).getItemSize());
            if(minimartViewModel.getItemSizes().get(6).getItemPrice() == 0){
                price7.setText("");
            }else{
                price7.setText(formatPrice(minimartViewModel.getItemSizes().get(6).getItemPrice()));
            }

            size8.setText(minimartViewModel.getItemSizes().get(7).getItemSize());
            if(minimartViewModel.getItemSizes().get(7).getItemPrice() == 0){
                price8.setText("");
            }else{
                price8.setText(formatPrice(minimartViewModel.getItemSizes().get(7).getItemPrice()));
            }

            size9.setText(minimartViewModel.getItemSizes().get(8).getItemSize());
            if(minimartViewModel.getItemSizes().get(8).getItemPrice() == 0){
                price9.setText("");
            }else{
                price9.setText(formatPrice(minimartViewModel.getItemSizes().get(8).getItemPrice()));
            }

            size10.setText(minimartViewModel.getItemSizes().get(9).getItemSize());
            if(minimartViewModel.getItemSizes().get(9).getItemPrice() == 0){
                price10.setText("");
            }else{
                price10.setText(formatPrice(minimartViewModel.getItemSizes().get(9).getItemPrice()));
            }
        }

    }

    /**
     * Mirror of setEditData with the same index bounds. Non-empty price text that does not parse
     * as a double is stored as 0.0, like an empty field.
     */
    private void setStoreData(){
        // Size text is stored as typed, including an empty string.
        minimartViewModel.getItemSizes().get(0).setItemSize(size1.getText().toString());
        // Empty text takes the else branch and becomes 0.0 without calling parsePrice.
        if(price1.getText().toString().length()>0) {
            minimartViewModel.getItemSizes().get(0).setItemPrice(parsePrice(price1.getText().toString()));
        }else{
            minimartViewModel.getItemSizes().get(0).setItemPrice(0.0);
        }

        minimartViewModel.getItemSizes().get(1).setItemSize(size2.getText().toString());
        if(price2.getText().toString().length()>0) {
            minimartViewModel.getItemSizes().get(1).setItemPrice(parsePrice(price2.getText().toString()));
        }else{
            minimartViewModel.getItemSizes().get(1).setItemPrice(0.0);
        }

        minimartViewModel.getItemSizes().get(2).setItemSize(size3.getText().toString());
        if(price3.getText().toString().length()>0) {
            minimartViewModel.getItemSizes().get(2).setItemPrice(parsePrice(price3.getText().toString()));
        }else{
            minimartViewModel.getItemSizes().get(2).setItemPrice(0.0);
        }

        minimartViewModel.getItemSizes().get(3).setItemSize(size4.getText().toString());
        if(price4.getText().toString().length()>0) {
            minimartViewModel.getItemSizes().get(3).setItemPrice(parsePrice(price4.getText().toString()));
        }else{
            minimartViewModel.getItemSizes().get(3).setItemPrice(0.0);
        }

        minimartViewModel.getItemSizes().get(4).setItemSize(size5.getText().toString());
        if(price5.getText().toString().length()>0) {
            minimartViewModel.getItemSizes().get(4).setItemPrice(parsePrice(price5.getText().toString()));
        }else{
            minimartViewModel.getItemSizes().get(4).setItemPrice(0.0);
        }

        // Same bound as setEditData, so fields 6 to 10 are written only when they were loaded.
        if(minimartViewModel.getMiniMartList().getMartType() == 3) {


            minimartViewModel.getItemSizes().get(5).setItemSize(size6.getText().toString());
            if(price6.getText().toString().length()>0) {
                minimartViewModel.getItemSizes().get(5).setItemPrice(parsePrice(price6.getText().toString()));
            }else{
                minimartViewModel.getItemSizes().get(5).setItemPrice(0.0);
            }

            minimartViewModel.getItemSizes().get(6).setItemSize(size7.getText().toString());
            if(price7.getText().toString().length()>0) {
                minimartViewModel.getItemSizes().get(6).setItemPrice(parsePrice(price7.getText().toString()));
            }else{
                minimartViewModel.getItemSizes().get(6).setItemPrice(0.0);
            }

            minimartViewModel.getItemSizes().get(7).setItemSize(size8.getText().toString());
            if(price8.getText().toString().length()>0) {
                minimartViewModel.getItemSizes().get(7).setItemPrice(parsePrice(price8.getText().toString()));
            }else{
                minimartViewModel.getItemSizes().get(7).setItemPrice(0.0);
            }

            minimartViewModel.getItemSizes().get(8).setItemSize(size9.getText().toString());
            if(price9.getText().toString().length()>0) {
                minimartViewModel.getItemSizes().get(8).setItemPrice(parsePrice(price9.getText().toString()));
            }else{
                minimartViewModel.getItemSizes().get(8).setItemPrice(0.0);
            }

            minimartViewModel.getItemSizes().get(9).setItemSize(size10.getText().toString());
            if(price10.getText().toString().length()>0) {
                minimartViewModel.getItemSizes().get(9).setItemPrice(parsePrice(price10.getText().toString()));
            }else{
                minimartViewModel.getItemSizes().get(9).setItemPrice(0.0);
            }
        }
    }


    // SPINNER

    /*

    1 - Letter Sizes
    2 - Number Sizes
    3 - Measured Sizes
    4 - Weight Measured Size
    other - clears the sizes

     */

    private AdapterView.OnItemSelectedListener sizeListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Only size fields change; price fields keep their text whichever preset is chosen.
            switch(position){
                // Letter preset: five entries are set first, then for mart type 3 all ten fields
                // are overwritten with the full series, starting again at the first string.
                case 1:
                    size1.setText(getString(R.string.letter_size2));
                    size2.setText(getString(R.string.letter_size3));
                    size3.setText(getString(R.string.letter_size5));
                    size4.setText(getString(R.string.letter_size7));
                    size5.setText(getString(R.string.letter_size8));

                    if(minimartViewModel.getMiniMartList().getMartType() == 3) {

                        size1.setText(getString(R.string.letter_size1));
                        size2.setText(getString(R.string.letter_size2));
                        size3.setText(getString(R.string.letter_size3));
                        size4.setText(getString(R.string.letter_size4));
                        size5.setText(getString(R.string.letter_size5));
                        size6.setText(getString(R.string.letter_size6));
                        size7.setText(getString(R.string.letter_size7));
                        size8.setText(getString(R.string.letter_size8));
                        size9.setText(getString(R.string.letter_size9));
                        size10.setText(getString(R.string.letter_size10));
                    }
                    break;
                case 2:
                    // The number preset sets no text itself; it opens the start-number panel, and
                    // the button there fills the sizes.
                    setSizes();
                    break;
                case 3:
                    // Measured preset: same two-step scheme as the letter case, a five-entry set
                    // first and then the full ten when the type is 3.
                    size1.setText(getString(R.string.measured_size4));
                    size2.setText(getString(R.string.measured_size5));
                    size3.setText(getString(R.string.measured_size6));
                    size4.setText(getString(R.string.measured_size7));
                    size5.setText(getString(R.string.measured_size8));

                    if(minimartViewModel.getMiniMartList().getMartType() == 3) {

                        size1.setText(getString(R.string.measured_size1));
                        size2.setText(getString(R.string.measured_size2));
                        size3.setText(getString(R.string.measured_size3));
                        size4.setText(getString(R.string.measured_size4));
                        size5.setText(getString(R.string.measured_size5));
                        size6.setText(getString(R.string.measured_size6));
                        size7.setText(getString(R.string.measured_size7));
                        size8.setText(getString(R.string.measured_size8));
                        size9.setText(getString(R.string.measured_size9));
                        size10.setText(getString(R.string.measured_size10));
                    }
                    break;
                case 4:
                    // Weight preset: same two-step scheme, with the weight strings.
                    size1.setText(getString(R.string.weight_size4));
                    size2.setText(getString(R.string.weight_size5));
                    size3.setText(getString(R.string.weight_size6));
                    size4.setText(getString(R.string.weight_size7));
                    size5.setText(getString(R.string.weight_size8));

                    if(minimartViewModel.getMiniMartList().getMartType() == 3) {

                        size1.setText(getString(R.string.weight_size1));
                        size2.setText(getString(R.string.weight_size2));
                        size3.setText(getString(R.string.weight_size3));
                        size4.setText(getString(R.string.weight_size4));
                        size5.setText(getString(R.string.weight_size5));
                        size6.setText(getString(R.string.weight_size6));
                        size7.setText(getString(R.string.weight_size7));
                        size8.setText(getString(R.string.weight_size8));
                        size9.setText(getString(R.string.weight_size9));
                        size10.setText(getString(R.string.weight_size10));
                    }
                    break;
                // Position 0 and any position outside 1 to 4 land here and blank the size fields;
                // fields 6 to 10 are blanked only for type 3.
                default:
                    size1.setText("");
                    size2.setText("");
                    size3.setText("");
                    size4.setText("");
                    size5.setText("");
                    if(minimartViewModel.getMiniMartList().getMartType() == 3) {
                        size6.setText("");
                        size7.setText("");
                        size8.setText("");
                        size9.setText("");
                        size10.setText("");
                    }
            }
        }

        // Nothing is changed when the selection disappears.
        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Number size onClick listener
     */
    private View.OnClickListener setNumberSizesListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With an empty start field, the sizes are left as they are, but the panel is still
            // closed and the keyboard hidden below.
            if(numberSize.getText().toString().length()> 0){
                // Sizes count up by one from the start value; for example, 38 gives 38 to 42, or
                // 38 to 47 when the mart type is 3.
                int startSize = Integer.parseInt(numberSize.getText().toString());
                size1.setText(String.valueOf(startSize));
                size2.setText(String.valueOf(startSize + 1));
                size3.setText(String.valueOf(startSize + 2));
                size4.setText(String.valueOf(startSize + 3));
                size5.setText(String.valueOf(startSize + 4));

                if(minimartViewModel.getMiniMartList().getMartType() == 3) {

                    size6.setText(String.valueOf(startSize + 5));
                    size7.setText(String.valueOf(startSize + 6));
                    size8.setText(String.valueOf(startSize + 7));
                    size9.setText(String.valueOf(startSize + 8));
                    size10.setText(String.valueOf(startSize + 9));
                }

            }

            // Hides the panel after every click, whether or not sizes were set.
            setNumberSizeLayout.setVisibility(View.GONE);
            hideKeyboard();
        }
    };

    /**
     * hides keyboard when users taps the layout
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning false leaves the touch event unconsumed, so normal touch handling
            // continues after the keyboard is hidden.
            hideKeyboard();
            return false;
        }
    };

    /**
     * onClick for setting all the price values
     * will set the prices in the correct order
     */
    private View.OnClickListener singlePriceListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The text is copied as typed and parsed only when stored; for example, "2.50" is
            // stored as 2.5 and shown again as "2.5".
            if(singlePrice.getText().toString().length() > 0){
                price1.setText(singlePrice.getText().toString());
                price2.setText(singlePrice.getText().toString());
                price3.setText(singlePrice.getText().toString());
                price4.setText(singlePrice.getText().toString());
                price5.setText(singlePrice.getText().toString());

                if(minimartViewModel.getMiniMartList().getMartType() == 3) {

                    price6.setText(singlePrice.getText().toString());
                    price7.setText(singlePrice.getText().toString());
                    price8.setText(singlePrice.getText().toString());
                    price9.setText(singlePrice.getText().toString());
                    price10.setText(singlePrice.getText().toString());
                }

                // Clearing the field after copying means the next click with no new input shows
                // the error toast.
                singlePrice.setText("");
            }else{
                // An empty single price only shows an error toast; no price field is changed.
                ToastUtils.showErrorToast(getContext(),getString(R.string.minimart_edit_item_detail_alert));
            }
            hideKeyboard();
        }
    };

    /**
     * onClick to store the item details and take the user back to the previous screen
     */
    private View.OnClickListener saveSizesListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Stores before navigating up; onPause then stores the same field values a second
            // time.
            setStoreData();
            Navigation.findNavController(getActivity(),R.id.nav_host_fragment).navigateUp();
        }
    };

    /**
     * used to open the number size selection panel
     */
    private void setSizes(){
        // Only makes the panel visible; the sizes are filled by setNumberSizesListener once the
        // user confirms.
        setNumberSizeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Returns a whole value without its decimal part through a long cast and any other value in
     * Double's default form; for example, 12.0 gives "12" and 12.5 gives "12.5". It is static and
     * package-private, so it needs no fragment instance.
     */
    static String formatPrice(double price){
        // Math.rint returns the nearest integer-valued double, so equality holds only when price
        // has no fractional part.
        if(price == Math.rint(price)){
            return String.valueOf((long)price);
        }
        return String.valueOf(price);
    }

    /**
     * Text that Double.parseDouble rejects, such as "12,5" with a comma, yields 0.0 instead of
     * throwing, so onPause cannot fail on malformed input.
     */
    private double parsePrice(String text){
        try{
            return Double.parseDouble(text);
        }catch(NumberFormatException e){
            return 0.0;
        }
    }

    /**
     * forcefully closes the keyboard if the user is editing on an editText
     */
    private void hideKeyboard(){
        // Depends on getActivity(), so it must only run while the fragment is attached, as it does
        // from its view listeners.
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(getActivity().getBaseContext().INPUT_METHOD_SERVICE);
        // Uses the window token of the activity's decor view, so the keyboard is closed whichever
        // field has focus; flag 0 sets no hide conditions.
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(),0);
    }

}
