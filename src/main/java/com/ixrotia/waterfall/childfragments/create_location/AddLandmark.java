/*
 * Shows one step of a route-creation stepper: a list of the route's landmarks, which the user can
 * drag to reorder, with confirm dialogs before a landmark is removed or edited. All data lives in
 * the activity-scoped AppViewModel, which this step shares with the other steps and with the
 * add-landmark screen. onCreateView builds the views and reads the route request. The stepper
 * calls onSelected to fill the list or show the empty text, and onResume resets the view model's
 * per-landmark editing state. Adding and editing both write mode values into the view model and
 * then navigate to the add-landmark screen; Next on an unsaved route first serializes the whole
 * request to a private file.
 */
package com.ixrotia.waterfall.childfragments.create_location;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.OnBalloonClickListener;
import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;
import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.adapter.LandmarkAdapter;
import com.ixrotia.waterfall.model.request.CreateRouteRequestV1;
import com.ixrotia.waterfall.model.response.UserDetailsModel;
import com.ixrotia.waterfall.model.viewmodels.AppViewModel;
import com.ixrotia.waterfall.utils.DialogUtils;
import com.ixrotia.waterfall.utils.MyBalloonMaker;
import com.ixrotia.waterfall.utils.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.osmdroid.util.GeoPoint;

/**
 * As a BlockingStep, Next and Back only move once the matching callback is invoked, so the view
 * model can be updated first; the adapter calls back into cancelClicked and editClicked for each
 * row.
 */
public class AddLandmark extends Fragment   implements BlockingStep, LandmarkAdapter.OnLandmarkItemClickListner {

    TextView noData;
    RecyclerView recyclerView;
    AppViewModel appViewModel;
    /**
     * Same object the view model returns; it is fetched again after a removal so this field
     * follows the view model.
     */
    public CreateRouteRequestV1 createRouteRequestV1;
    public LandmarkAdapter landmarkAdapter;
    public List<CreateRouteRequestV1.LandmarkData> landmarkDataList = new ArrayList<>();
    MyBalloonMaker myBalloonMaker;
    private String landmarkKey;


    FloatingActionButton floatingActionBtn;
    /**
     * The + button always goes down the add path, never the edit path.
     */
    private View.OnClickListener floatingActionListener = new View.OnClickListener()
    {//listener on the + button in the landmark screen
        @Override
        public void onClick(View v)
        {
            anotherLandmark();
        }
    };

    /**
     * Drag is allowed in all four directions, while swipe directions are 0, so swiping is disabled
     * and onSwiped is an empty stub.
     */
    ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END,0) {
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            int from_postion = viewHolder.getAdapterPosition();//helps to find where the viewholder is and to where did it drag in our recycler view
            int to_postion = target.getAdapterPosition();

            // The landmark list and the geo point list are indexed in parallel, so both get the
            // same swap to keep landmark i and point i together. For example, dragging row 2 onto
            // row 1 swaps index 2 with 1 in each list.
            Collections.swap(appViewModel.getCreateRouteRequestV1().locationLandmarks, from_postion, to_postion);//to swap the data at particular index in the view model
            Collections.swap(appViewModel.getGeoList(), from_postion, to_postion);
            // Tells the adapter the row moved so the rows show the new order.
            landmarkAdapter.notifyItemMoved(from_postion, to_postion);

            // Returning true tells ItemTouchHelper the move was applied, so it keeps following the
            // drag.
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

        }
    };



    @Override
    public void onAttach(@NonNull Context context) {

        super.onAttach(context);


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }


    /**
     * Built in onCreateView but only attached in setLandmark, so dragging works only after the
     * list has been filled.
     */
    private ItemTouchHelper itemTouchHelper;

    private  ConstraintLayout startBox,locationBox;
    private TextView startName,locationName;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.add_landmark, container, false);

        landmarkAdapter = new LandmarkAdapter(this);

        recyclerView = v.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        itemTouchHelper = new ItemTouchHelper(simpleCallback);

        noData = v.findViewById(R.id.confirmdata);
        floatingActionBtn = (FloatingActionButton) v.findViewById(R.id.floating_action_btn);
        floatingActionBtn.setOnClickListener(floatingActionListener);


        startBox = v.findViewById(R.id.lm_startwrapper);
        locationBox = v.findViewById(R.id.lm_locationwrapper);
        startName = v.findViewById(R.id.lm_startname);
        locationName = v.findViewById(R.id.lm_locationname);


        // Scoped to the activity rather than the fragment, so the same instance, and the same
        // route request, is seen by every stepper page and by the add-landmark screen.
        appViewModel = new ViewModelProvider(getActivity()).get(AppViewModel.class);
        createRouteRequestV1 = appViewModel.getCreateRouteRequestV1();

        Log.e("TAG", "onCreateView 1: "+createRouteRequestV1.getLandmarkData() );
        // The start and location header boxes are only made visible when the route already has
        // landmarks. removeLandmark hides them again when the last one is gone.
        if (createRouteRequestV1.getLandmarkData() != null && createRouteRequestV1.getLandmarkData().size() > 0) {
            Log.e("TAG", "onCreateView 2: "+String.valueOf(createRouteRequestV1.getLandmarkData().size()) );
            startBox.setVisibility(View.VISIBLE);
            locationBox.setVisibility(View.VISIBLE);

            startName.setText(createRouteRequestV1.getStartName());
            locationName.setText(createRouteRequestV1.getName());
        }


        return v;
    }


    @Override
    public void onResume() {
        super.onResume();

        Log.e("TAG", "onResume: made it");
        // Record location and final id go back to -99, a value that is distinct from the 0 set by
        // addLandmark and from the list index set by editLandmark.
        appViewModel.setRecordLocation(-99);


        appViewModel.setFinalId(-99);
        appViewModel.setNewLandmarkImageConfirm(false);
        appViewModel.setOldLandmarkImageConfirm(false);


        // Serial number, temp point at (0,0) and the selected landmark are all reset, so coming
        // back to this step clears any leftover editing state.
        appViewModel.setLandmarkSerialNumber(1);
        appViewModel.setTempLandmark(new GeoPoint(0.0,0.0));
        appViewModel.clearSelectionLandmarkData();
    }

    /**
     * Hands the current list to the adapter and sets the adapter again on every call. It then
     * shows the list and hides the empty text with no check of its own, so callers must make sure
     * the list is not empty.
     */
    public void setLandmark() {
        landmarkAdapter.setData(createRouteRequestV1.locationLandmarks);
        recyclerView.setAdapter(landmarkAdapter);

        itemTouchHelper.attachToRecyclerView(recyclerView);

        noData.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }


    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {

        // A route id of 0 marks a route with no server id. Only then is the request written to a
        // local file; a false result from tempSaveData does not stop the move to the next step.
        if(appViewModel.getCreateRouteRequestV1().getRouteId() == 0) {//new route: keep a local copy of the data
            tempSaveData();
        }

        // Step numbers are kept in the view model: Next records 3 and Back records 1.
        appViewModel.setStepInt(3);
        callback.goToNextStep();
    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) { }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        appViewModel.setStepInt(1);
        callback.goToPrevStep();
    }

    /**
     * Returning null means the step always passes verification, even with no landmarks.
     */
    @Override
    public VerificationError verifyStep() { return null;}

    @Override
    public void onSelected() {

        // Chooses between the landmark list and the empty-data text based on locationLandmarks.
        if (createRouteRequestV1.locationLandmarks != null && createRouteRequestV1.locationLandmarks.size() > 0) {
            setLandmark();
        } else {
            recyclerView.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);

        }


        // Hint balloons appear only when the view switch is off and the route has no landmark data
        // yet.
        if(!appViewModel.getViewSwitch() && (createRouteRequestV1.getLandmarkData() == null || createRouteRequestV1.getLandmarkData().size() == 0)) {
            setBallons();
        }
    }

    /**
     * Chains two hints: a balloon under the start box, and a click on it opens a second balloon
     * above the + button.
     */
    private void setBallons() {

        myBalloonMaker = new MyBalloonMaker();

        Balloon startBalloon = myBalloonMaker.getStartBalloonLayout(getContext(),270, R.layout.balloon_addloc_landmarklist_start,getActivity(), startBalloonClickListener, ArrowOrientation.TOP,0.05f );
        startBalloon.showAlignBottom(getActivity().findViewById(R.id.lm_startwrapper));
    }
    private OnBalloonClickListener startBalloonClickListener = new OnBalloonClickListener() {
        @Override
        public void onBalloonClick(@NonNull View it) {
            Balloon balloon1 = myBalloonMaker.getBalloonLayout(getContext(),180, R.layout.balloon_addloc_landmarklist_add,getActivity(), ArrowOrientation.BOTTOM,0.5f );

            balloon1.showAlignTop(getActivity().findViewById(R.id.floating_action_btn));
        }
    };

    @Override
    public void onError(@NonNull VerificationError error) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The "addlandmark" mode and record location 0 are stored before navigating, because the
     * add-landmark screen reads its mode from the view model.
     */
    public void addLandmark(){

        appViewModel.setLandmarkEditAdd("addlandmark");
        appViewModel.setRecordLocation(0);

        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_addlocationsstepper_to_nav_addlandmark);
    }

    public void anotherLandmark() {
        addLandmark();
    }

    @Override
    public void cancelClicked(CreateRouteRequestV1.LandmarkData data) {

      removeLandmark(data);
    }



    @Override
    public void editClicked(CreateRouteRequestV1.LandmarkData data) {

        editLandmark(data);
    }

    /**
     * Removal happens only after the warning dialog is confirmed; cancelling leaves every list
     * unchanged.
     */
    public void removeLandmark(CreateRouteRequestV1.LandmarkData data){

        SweetAlertDialog warn = DialogUtils.showWarning(getContext(),getString(R.string.lm_message1),getString(R.string.lm_message2));
        warn.setCancelText(getString(R.string.lm_message3));
        warn.setConfirmText(getString(R.string.lm_message4));
        warn.setConfirmClickListener(sDialog -> {

            sDialog.dismissWithAnimation();

            // indexOf relies on the item's equals and finds the first match. That one index drives
            // every parallel removal below.
            int index = createRouteRequestV1.getLandmarkData().indexOf(data);
           appViewModel.removeSelectionLandmarkDataIndex(index);
           // The image tracker is shifted by one from the landmark list, so removing landmark 0
           // removes tracker entry 1.
           appViewModel.removeItemIndexImageTrackerLM(index+1);


            createRouteRequestV1 =  appViewModel.getCreateRouteRequestV1();

            // Old-image bookkeeping applies only to routes that already have a server id, greater
            // than 0.
            if(appViewModel.getCreateRouteRequestV1().getRouteId() > 0)
            {
                appViewModel.removeOldLandmarkImageList(index);
            }

            // Rebinds the list. If it is now empty, the block below hides the headers and shows
            // the empty text again, undoing the visibility setLandmark just set.
            setLandmark();

            if (createRouteRequestV1.getLandmarkData() == null || createRouteRequestV1.getLandmarkData().size() == 0) {
                startBox.setVisibility(View.GONE);
                locationBox.setVisibility(View.GONE);
                startName.setText("");
                locationName.setText("");
                noData.setVisibility(View.VISIBLE);
            }
        });
        warn.show();
        // Button styling is only cosmetic. Any exception here is swallowed, so the dialog still
        // works with the library's default look.
        try {
            Button btn = (Button) warn.findViewById(cn.pedant.SweetAlert.R.id.confirm_button);
            btn.setBackground(btn.getResources().getDrawable(R.drawable.bg_landmark_btn));
            Button btn2 = (Button) warn.findViewById(cn.pedant.SweetAlert.R.id.cancel_button);
            btn2.setBackground(btn2.getResources().getDrawable(R.drawable.bg_neg_btn));
        }catch (Exception e){

        }

    }

    /**
     * Like removal, editing only starts once the dialog is confirmed. The landmark's data is
     * loaded into the view model before navigating to the same screen used for adding.
     */
    public void editLandmark(CreateRouteRequestV1.LandmarkData data){


        SweetAlertDialog warn = DialogUtils.showInformation(getContext(),getString(R.string.lm_message1),getString(R.string.lm_message5));
        warn.setCancelText(getString(R.string.lm_message3));
        warn.setConfirmText(getString(R.string.lm_message6));
        warn.setConfirmClickListener(sDialog -> {

            sDialog.dismissWithAnimation();


            int index = createRouteRequestV1.getLandmarkData().indexOf(data);

            // A Gson round-trip makes a deep copy, so changes made on the edit screen do not touch
            // the entry still held in the list.
            appViewModel.tempSetSelectionLandmarkData(new Gson().fromJson(new Gson().toJson(data), CreateRouteRequestV1.LandmarkData.class));//this is to set editing data

            appViewModel.setLandmarkDirections(data.getLandmarkDirections(),data.getDirectionName());
            // A photo that is not uploaded yet stays new while the landmark is edited.
            appViewModel.setNewLandmarkImageConfirm(Boolean.TRUE.equals(data.getNewLandmarkImageCheck()));

            appViewModel.setLandmarkLat(data.getLandmarkLat());
            appViewModel.setLandmarkLon(data.getLandmarkLng());
            appViewModel.setLandmarkEditAdd("editlandmark");
            // Storing the list index, instead of 0 as addLandmark does, tells the edit screen
            // which entry it is changing.
            appViewModel.setRecordLocation(index);
            appViewModel.setOriginalLandmarkName(data.getLandmarkName());

            // For an existing route, the landmark's server id is kept. The signed-in user is read
            // from stored preferences, and only that user's own landmarks carry over their serial
            // number and the flag for an existing image.
            if(appViewModel.getCreateRouteRequestV1().getRouteId() > 0)
            {
                appViewModel.setFinalId(data.getLandmark_Id());
                SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
                Gson gson = new Gson();
                String json = preferences.getString("user_login_data",null);
                UserDetailsModel model = gson.fromJson(json, UserDetailsModel.class);

                if(model.getUserId() == data.getUserId())
                {
                    appViewModel.setLandmarkSerialNumber(data.getSerial_No());
                    // A non-empty image value means the landmark already has a stored image.
                    if(data.getLandmarkImage().length() > 0) {
                        appViewModel.setOldLandmarkImageConfirm(true);
                    }


                }

            }



            Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_addlocationsstepper_to_nav_addlandmark);


        });
        warn.show();
        try {
            Button btn = (Button) warn.findViewById(cn.pedant.SweetAlert.R.id.confirm_button);
            btn.setBackground(btn.getResources().getDrawable(R.drawable.bg_landmark_btn));
            Button btn2 = (Button) warn.findViewById(cn.pedant.SweetAlert.R.id.cancel_button);
            btn2.setBackground(btn2.getResources().getDrawable(R.drawable.bg_neg_btn));
        }catch (Exception e){

        }


    }

    /**
     * Writes the whole route request with Java serialization to app-private storage. Event routes
     * and normal routes use separate file names, so one never overwrites the other. It returns
     * true on success; on any exception, including a request that cannot be serialized, it shows
     * an error toast and returns false.
     */
    private Boolean tempSaveData() {
        ObjectOutputStream oos = null;
        CreateRouteRequestV1 cr = appViewModel.getCreateRouteRequestV1();
        String fileName = "";

        if(appViewModel.getIsEvent())
        {
            fileName =  "tempeventdata.wfr";
        } else {
            fileName =  "tempdata.wfr";
        }

        try {

            File newFile = new File(getActivity().getFilesDir(), fileName);
            // openFileOutput in MODE_PRIVATE truncates any existing file, so each save replaces
            // the previous copy instead of appending to it.
            newFile.createNewFile();

            FileOutputStream fos = getActivity().openFileOutput(fileName, getActivity().MODE_PRIVATE);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(cr);
            oos.close();
            fos.close();
            return true;
        } catch (FileNotFoundException ex) {
            ToastUtils.showErrorToast(getContext(), getString(R.string.loc_message8));
            return false;
        } catch (Exception e) {
            ToastUtils.showErrorToast(getContext(), getString(R.string.loc_message8));
            return false;
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    try {
                        oos.close();
                    } catch (IOException e1) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
