/*
 * Shows the user's landmarks from LandmarkResponse records as RecyclerView rows with name,
 * description, serial number and image, and sends each row action to one listener. setData gives
 * the list, onCreateViewHolder inflates a row and caches its views, and onBindViewHolder fills
 * them and resets the row's click handlers. Share, view and edit pass the record, transfer and
 * toggle pass the row's drawer layouts, and send passes the email box with the landmark id.
 */
package com.ixrotia.waterfall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.model.request.CreateRouteRequestV1;
import com.ixrotia.waterfall.model.response.LandmarkResponse;
import com.ixrotia.waterfall.utils.InputTextCheck;

import java.util.ArrayList;
import java.util.List;

public class MyLandmarksAdapter extends RecyclerView.Adapter<MyLandmarksAdapter.MyLandmarksAdapterVH> {
    /**
     * Assigned when a row is created and used by Glide during binding. RecyclerView creates a
     * holder before binding it, so the value is present when needed.
     */
    Context context;
    /**
     * Starts as an empty list, so the count is 0 until setData provides data.
     */
    List<LandmarkResponse.DataBean> landmarkResponseList = new ArrayList<>();
    private onClickListener onClickListener;

    public MyLandmarksAdapter(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
    /**
     * Keeps the passed list reference, not a copy, and asks RecyclerView to rebind every row.
     */
    public void setData(List<LandmarkResponse.DataBean> landmarkResponseList){
        this.landmarkResponseList= landmarkResponseList;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public MyLandmarksAdapterVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        return new MyLandmarksAdapterVH(LayoutInflater.from(context).inflate(R.layout.fragment_my_landmarks_row,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyLandmarksAdapterVH holder, int i) {

        // Captured as final by each handler below. Rebinding installs new handlers, so a recycled
        // row always acts on the landmark it currently shows.
        final LandmarkResponse.DataBean landmarkResponse =landmarkResponseList.get(i);

        String locationName = landmarkResponse.getLandmarkName();
        String locationDesc = landmarkResponse.getLandmarkDescription();
        String locationImage = landmarkResponse.getLandmarkImage();
        // Turned into a String first, because TextView.setText also has an int overload that
        // treats its argument as a string resource id. The text lands in the view found as
        // useDescription.
        String serialNo=String.valueOf( landmarkResponse.getSerial_No());


        holder.landmarkName.setText(locationName);
        holder.landmarkDescriptions.setText(locationDesc);
        holder.serialNumber.setText(serialNo);

        String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z.]+";
        // A recycled row starts with its transfer drawer closed and the email box empty.
        holder.transferDrawer.setVisibility(View.GONE);
        holder.transferDestination.setText("");
        // Not kept in a field, so only the constructor's effect on the email box counts, and it is
        // applied again at each bind.
        new InputTextCheck(holder.transferDestination, emailPattern);

        Glide.with(context)
                .load(locationImage)
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder)
                .centerCrop()
                .into(holder.landmarkImage);

        holder.landmarkShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share, view and edit each pass the bound landmark record to the listener.
                onClickListener.shareClicked(landmarkResponse);
            }
        });

        holder.landmarkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.viewClicked(landmarkResponse);
            }
        });

        holder.landmarkEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.editClicked(landmarkResponse);
            }
        });

        holder.landmarkTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's own layouts are handed over, so the listener controls what is shown
                // or hidden.
                onClickListener.transferClicked(holder.transferDrawer);
            }
        });

        holder.buttonToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.toggleClicked(holder.buttonDrawer);
            }
        });

        holder.transferSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the EditText rather than its text, plus this landmark's id, so
                // reading and checking the address happen there.
                onClickListener.transferSend(holder.transferDestination, landmarkResponse.getLandmark_Id());
            }
        });

    }

    @Override
    public int getItemCount() {
        return landmarkResponseList.size();
    }

    public interface onClickListener{
        void shareClicked(CreateRouteRequestV1.LandmarkData landmarkResponse);
        void viewClicked(CreateRouteRequestV1.LandmarkData landmarkResponse);
        void editClicked(CreateRouteRequestV1.LandmarkData landmarkResponse);
        void transferClicked(ConstraintLayout transferDrawer);
        void toggleClicked(ConstraintLayout buttonDrawers);
        void transferSend(EditText emailBox, Integer landmarkId);
    }

    public  class MyLandmarksAdapterVH extends RecyclerView.ViewHolder{

        ImageView landmarkImage;
        TextView landmarkName,landmarkDescriptions, serialNumber;
        LinearLayout landmarkShare, landmarkEdit, landmarkView, landmarkTransfer;
        ImageView buttonToggle;
        ConstraintLayout buttonDrawer, transferDrawer;
        EditText transferDestination;
        Button transferSend;

        /**
         * Looks up each row view once, at inflation, so binding only assigns values.
         */
        public MyLandmarksAdapterVH(@NonNull View itemView) {
            super(itemView);
            landmarkImage = itemView.findViewById(R.id.landmarkImage);
            landmarkName = itemView.findViewById(R.id.landmarkName);
            landmarkDescriptions = itemView.findViewById(R.id.landmarkDescription);
            serialNumber = itemView.findViewById(R.id.useDescription);

            landmarkShare = itemView.findViewById(R.id.buttonLandmarkShare);
            landmarkView = itemView.findViewById(R.id.buttonLandmarkView);
            landmarkEdit = itemView.findViewById(R.id.buttonLandmarkEdit);
            landmarkTransfer = itemView.findViewById(R.id.buttonLandmarkTransfer);
            buttonToggle = itemView.findViewById(R.id.buttonLandmarkToggle);
            buttonDrawer = itemView.findViewById(R.id.buttonLMActions);
            transferDrawer = itemView.findViewById(R.id.transferlandmark_con);
            transferDestination = itemView.findViewById(R.id.landmark_transfer_email);
            transferSend = itemView.findViewById(R.id.ldmk_Transfer);
        }
    }
}
