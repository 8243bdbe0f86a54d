/*
 * Lets the user fill in five free-text item details, prefilled from one of four preset categories
 * picked in a dropdown, and keeps them in an activity-scoped view model. Data flows one way on
 * resume, from view-model entries 0–4 into fields detail1–detail5, and back the other way on pause
 * and when the save button is pressed, before navigating up. Picking a spinner entry overwrites
 * whatever is in the five fields. Touching the background layout closes the soft keyboard.
 */
package com.ixrotia.waterfall.ui.minimart;

import android.content.Context;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.model.viewmodels.MinimartViewModel;

public class MiniMartItemDetails2Fragment extends Fragment {

    private Spinner detailSpinner;
    private EditText detail1;
    private EditText detail2;
    private EditText detail3;
    private EditText detail4;
    private EditText detail5;
    private Button saveDetailsButton;
    /**
     * Obtained through the activity's provider in onCreateView, so the item details outlive this
     * fragment and are shared with anything else using the same activity scope.
     */
    MinimartViewModel minimartViewModel;
    ConstraintLayout entireLayout;

    /**
     * Position 0 and any unmatched position fall to the default case and clear all five fields.
     * Positions 1–4 follow the order of R.array.detail_options; for example, position 2 fills the
     * fields with dimen_1 through dimen_5. Typed text is replaced, not merged.
     */
    private AdapterView.OnItemSelectedListener detailListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            switch (i){
                //color
                case(1):
                    detail1.setText(getString(R.string.color_1));
                    detail2.setText(getString(R.string.color_2));
                    detail3.setText(getString(R.string.color_3));
                    detail4.setText(getString(R.string.color_4));
                    detail5.setText(getString(R.string.color_5));
                    break;
                //dimensions
                case(2):
                    detail1.setText(getString(R.string.dimen_1));
                    detail2.setText(getString(R.string.dimen_2));
                    detail3.setText(getString(R.string.dimen_3));
                    detail4.setText(getString(R.string.dimen_4));
                    detail5.setText(getString(R.string.dimen_5));
                    break;
                //phone
                case(3):
                    detail1.setText(getString(R.string.phone_1));
                    detail2.setText(getString(R.string.phone_2));
                    detail3.setText(getString(R.string.phone_3));
                    detail4.setText(getString(R.string.phone_4));
                    detail5.setText(getString(R.string.phone_5));
                    break;
                //finish
                case(4):
                    detail1.setText(getString(R.string.finish_1));
                    detail2.setText(getString(R.string.finish_2));
                    detail3.setText(getString(R.string.finish_3));
                    detail4.setText(getString(R.string.finish_4));
                    detail5.setText(getString(R.string.finish_5));
                    break;
                default:
                    detail1.setText("");
                    detail2.setText("");
                    detail3.setText("");
                    detail4.setText("");
                    detail5.setText("");
                    break;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Uses the decor view's window token, so the keyboard closes whichever field currently
            // holds focus.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
            // Returning false leaves the touch unconsumed, so the layout still gets its normal
            // handling.
            return false;
        }
    };

    private View.OnClickListener saveDetailsListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Stores before navigating up; the onPause that follows stores the same text a second
            // time.
            setStoreData();
            Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigateUp();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Back navigates up without saving directly; the fields are still written to the view
        // model by onPause.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigateUp();
            }
        };
        // Registered with this fragment as lifecycle owner, so the callback only intercepts back
        // while the fragment is at least started and is removed when it is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_mini_mart_item_details2, container, false);
        minimartViewModel = new ViewModelProvider(getActivity()).get(MinimartViewModel.class);
        entireLayout = root.findViewById(R.id.detail_touch_layout);
        entireLayout.setOnTouchListener(touchListener);
        detailSpinner = root.findViewById(R.id.item_detail_choose_spinner);
        //dropdown adapter
        ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter.createFromResource(getActivity(),R.array.detail_options, R.layout.subject_spinner_item);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        detailSpinner.setAdapter(spinnerAdapter);
        // The selection is set before the listener is attached, so this call cannot trigger the
        // prefill logic.
        detailSpinner.setSelection(0, false);
        detailSpinner.setOnItemSelectedListener(detailListener);
        detail1 = root.findViewById(R.id.detail_1);
        detail2 = root.findViewById(R.id.detail_2);
        detail3 = root.findViewById(R.id.detail_3);
        detail4 = root.findViewById(R.id.detail_4);
        detail5 = root.findViewById(R.id.detail_5);
        saveDetailsButton = root.findViewById(R.id.usrbtn_details);
        saveDetailsButton.setOnClickListener(saveDetailsListener);
        return root;
    }

    @Override
    public void onResume() {

        super.onResume();
        // Runs on every resume, so the fields always show what the view model holds, including
        // values stored on the previous pause.
        setEditData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving here covers every way of leaving the screen, including back navigation and the
        // app going to the background.
        setStoreData();
    }

    /**
     * Requires getItemDetails() to hold at least five entries; field n reads entry n−1 (detail1
     * reads index 0), and a shorter list throws IndexOutOfBoundsException.
     */
    private void setEditData() {
        detail1.setText(minimartViewModel.getItemDetails().get(0).getItemSize());
        detail2.setText(minimartViewModel.getItemDetails().get(1).getItemSize());
        detail3.setText(minimartViewModel.getItemDetails().get(2).getItemSize());
        detail4.setText(minimartViewModel.getItemDetails().get(3).getItemSize());
        detail5.setText(minimartViewModel.getItemDetails().get(4).getItemSize());
    }

    /**
     * Mirror of setEditData. Each field's current text is written into the entry at the same
     * index, so field n always pairs with entry n−1 in both directions.
     */
    private void setStoreData() {
        minimartViewModel.getItemDetails().get(0).setItemSize(detail1.getText().toString());
        minimartViewModel.getItemDetails().get(1).setItemSize(detail2.getText().toString());
        minimartViewModel.getItemDetails().get(2).setItemSize(detail3.getText().toString());
        minimartViewModel.getItemDetails().get(3).setItemSize(detail4.getText().toString());
        minimartViewModel.getItemDetails().get(4).setItemSize(detail5.getText().toString());
    }

}
