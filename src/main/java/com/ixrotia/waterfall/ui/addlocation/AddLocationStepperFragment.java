/*
 * Hosts a four-step location wizard in a StepperLayout: location, start point, landmarks, then
 * confirmation. The adapter builds each step fragment by position and picks button labels by
 * whether the shared request already has a positive route ID. The starting step is read from
 * AppViewModel's step index, and a StepperViewModel LiveData can move the stepper only while that
 * index is zero. Back presses step back within the wizard and leave it only from the first step,
 * where an active event flag is reset first.
 */
package com.ixrotia.waterfall.ui.addlocation;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;
import com.stepstone.stepper.viewmodel.StepViewModel;
import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.childfragments.create_location.AddLandmark;
import com.ixrotia.waterfall.childfragments.create_location.AddLocation;
import com.ixrotia.waterfall.childfragments.create_location.AddStartPoint;
import com.ixrotia.waterfall.childfragments.create_location.ConfirmRoute;
import com.ixrotia.waterfall.model.request.CreateRouteRequestV1;
import com.ixrotia.waterfall.model.viewmodels.AppViewModel;
import com.ixrotia.waterfall.model.viewmodels.StepperViewModel;
import com.ixrotia.waterfall.utils.MyBalloonMaker;

public class AddLocationStepperFragment extends Fragment {
    private static final String CURRENT_STEP_POSITION = "current_step";
    private static Gson gson = new Gson();
    // Initial Interface
    StepperLayout stepperLayout;

    // Global Variables
    public static CreateRouteRequestV1 createRouteRequestV1;
    private AppViewModel appViewModel;
    private StepperViewModel stepperViewModel;

    /**
     * Step index read from the view model when the adapter is attached.
     */
    private Integer curr;

    // Provides access to shared preferences
    SharedPreferences prefs;

    // Dynamic UI elements
    SweetAlertDialog progress;
    private MyBalloonMaker myBalloonMaker;

    public static AddLocationStepperFragment newInstance() {
        return new AddLocationStepperFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize ViewModels
        appViewModel = new ViewModelProvider(getActivity()).get(AppViewModel.class);
        // Both view models are activity-scoped, so they are shared with other fragments of the
        // same activity, such as the category screens.
        stepperViewModel = new ViewModelProvider(getActivity()).get(StepperViewModel.class);

        // Enabled from the start, so while this fragment is started, back goes through the
        // stepper's own handling instead of the default pop.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new AddLocationStepperFragment
                .MyOnBackPressedCallback(true));
    }

    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_add_location_stepper, container, false);
        final TextView title = (TextView) root.findViewById(R.id.title);
        stepperLayout = (StepperLayout) root.findViewById(R.id.stepperLayout);

        getActivity().getIntent();

        // The adapter is attached before the observer is registered, so any value the observer
        // delivers moves a stepper that already has its steps.
        setUpStepper();
        setReviewObserver();

        return root;
    }

    private void setUpStepper() {
            // Picks the step shown first; SelectCategoryFragment sets this index to 0 before it
            // opens this screen.
            curr = appViewModel.getStepInt();
        stepperLayout.setAdapter(new MyStepperAdapter(getChildFragmentManager(), getContext()), curr);
    }

    private void setReviewObserver() {
        // A new value moves the stepper and is stored only while the stored index is 0. Example:
        // with index 0, an emission of 3 jumps to the confirmation step and stores 3, so a later
        // emission of 1 is ignored.
        Observer<? super Integer> stepReview = new Observer<Integer>() {
            @Override
            public void onChanged(Integer newPostion) {
                if(appViewModel.getStepInt() == 0) {
                    stepperLayout.setCurrentStepPosition(newPostion);
                    appViewModel.setStepInt(newPostion);
                }
            }

        };
        // Bound to the view lifecycle, so it is removed when the view is destroyed and registered
        // again on each onCreateView.
        stepperViewModel.getStepIntRevMut().observe(getViewLifecycleOwner(), stepReview);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Reports every menu item as handled without acting on it.
        return true;
    }

    /**
     * Supplies the four step fragments and their titles and button labels to the StepperLayout.
     */
    public class MyStepperAdapter extends AbstractFragmentStepAdapter {

        private static final String CURRENT_STEP_POSITION_KEY = "to";

        public MyStepperAdapter(FragmentManager fm, Context context) {
            super(fm, context);
        }

        /**
         * Positions 0 to 2 map to their own fragments, and any other position builds the
         * confirmation step. The cast requires each of these classes to implement Step.
         */
        @Override
        public Step createStep(int position) {
            final Fragment step;
            switch (position) {
                case 0:
                    step = new AddLocation();
                    break;
                case 1:
                    step = new AddStartPoint();
                    break;
                case 2:
                    step = new AddLandmark();
                    break;
                default:
                    step = new ConfirmRoute();
            }

            return (Step)step;
        }

        private void addStepper(Fragment fm)
        {

        }

        /**
         * Logs the number of child fragments at error level.
         */
        public void createCount(){
            Log.e("Fragment counter", "onCreateView: "+ String.valueOf(getChildFragmentManager().getFragments().size()));
        }

        @Override
        public int getCount() {
            // Fixed at four, matching the three explicit cases plus the default in createStep.
            return 4;
        }

        @NonNull
        @Override
        public StepViewModel getViewModel(@IntRange(from = 0) int position) {
            StepViewModel.Builder builder = new StepViewModel.Builder(context);
            // Expects the view model to hold a request. With a route ID above 0, the first three
            // steps use sr_message6 as the next-button label; otherwise they use sr_message5. In
            // both branches, the last step uses sr_message7 and the first step has no back label.
            if(appViewModel.getCreateRouteRequestV1().getRouteId() > 0) {
                switch (position) {
                    case 0:
                        return new StepViewModel.Builder(context)
                                .setTitle(getString(R.string.sr_message1))
                                .setEndButtonLabel(getString(R.string.sr_message6))
                                .create();
                    case 1:
                        return new StepViewModel.Builder(context)
                                .setTitle(getString(R.string.sr_message2))
                                .setEndButtonLabel(getString(R.string.sr_message6))
                                .setBackButtonLabel(getString(R.string.sr_message8))
                                .create();
                    case 2:
                        return new StepViewModel.Builder(context)
                                .setTitle(getString(R.string.sr_message3))
                                .setEndButtonLabel(getString(R.string.sr_message6))
                                .setBackButtonLabel(getString(R.string.sr_message8))
                                .create();
                    default:
                        return new StepViewModel.Builder(context)
                                .setTitle(getString(R.string.sr_message4))
                                .setEndButtonLabel(getString(R.string.sr_message7))
                                .setBackButtonLabel(getString(R.string.sr_message8))
                                .create();
                }
            }
            else
            {
                // Route ID of 0 or less: same titles and back labels as above, with only the
                // next-button label of the first three steps changed.
                switch (position) {
                    case 0:
                        return new StepViewModel.Builder(context)
                                .setTitle(getString(R.string.sr_message1))
                                .setEndButtonLabel(getString(R.string.sr_message5))
                                .create();
                    case 1:
                        return new StepViewModel.Builder(context)
                                .setTitle(getString(R.string.sr_message2))
                                .setEndButtonLabel(getString(R.string.sr_message5))
                                .setBackButtonLabel(getString(R.string.sr_message8))
                                .create();
                    case 2:
                        return new StepViewModel.Builder(context)
                                .setTitle(getString(R.string.sr_message3))
                                .setEndButtonLabel(getString(R.string.sr_message5))
                                .setBackButtonLabel(getString(R.string.sr_message8))
                                .create();
                    default:
                        return new StepViewModel.Builder(context)
                                .setTitle(getString(R.string.sr_message4))
                                .setEndButtonLabel(getString(R.string.sr_message7))
                                .setBackButtonLabel(getString(R.string.sr_message8))
                                .create();
                }
            }
        }
    }

    /**
     * Back handler for the wizard, registered in onCreate.
     */
    private class MyOnBackPressedCallback extends OnBackPressedCallback {

        public MyOnBackPressedCallback(boolean enabled) {
            super(enabled);
        }

        @Override
        public void handleOnBackPressed() {
            Integer currentStepPosition = stepperLayout.getCurrentStepPosition();
            // Beyond the first step, back moves one step back through the stepper itself and stays
            // on this screen.
            if (currentStepPosition > 0) {
                stepperLayout.onBackClicked();
            } else {
                // On the first step, an active event flag is cleared and the category is reset to
                // (9, "") before leaving, so a later visit does not start as an event.
                if(appViewModel.getIsEvent())
                {
                    appViewModel.setCategory(9, "");
                    appViewModel.setIsEvent(false);
                }
                Navigation.findNavController(getActivity(),R.id.nav_host_fragment).navigateUp();
            }
        }
    }

}
