/*
 * Shows saved-location records as event rows in a RecyclerView and forwards every row action to
 * one listener given at construction. The caller hands over the list with setData. RecyclerView
 * then inflates and caches a row in an EventAdapterVH, and onBindViewHolder fills that row from
 * one record and re-wires its handlers. Share, view, edit, QR and delete pass the record, transfer
 * and toggle pass the row's own drawer layouts, and send passes the email box with the record's
 * route id.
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
import com.ixrotia.waterfall.model.response.SavedLocationResponse;
import com.ixrotia.waterfall.utils.InputTextCheck;

import java.util.ArrayList;
import java.util.List;

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.EventAdapterVH> {
    /**
     * Set from the parent in onCreateViewHolder and used by Glide in onBindViewHolder.
     * RecyclerView creates a holder before it binds that holder, so the field is already filled
     * when it is read.
     */
    Context context;
    /**
     * Starts empty, so getItemCount returns 0 and nothing is bound until setData supplies a list.
     */
    List<SavedLocationResponse.DataBean> savedLocationResponseList = new ArrayList<>();
    private onClickListener onClickListener;

    public EventAdapter(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
    /**
     * Keeps the caller's list object itself rather than a copy, and redraws every row. Later edits
     * to that list show only after another setData or notify call.
     */
    public void setData(List<SavedLocationResponse.DataBean> savedLocationResponseList){
        this.savedLocationResponseList= savedLocationResponseList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public EventAdapterVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        return new EventAdapterVH(LayoutInflater.from(context).inflate(R.layout.fragment_my_events_row,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull EventAdapterVH holder, int i) {

        // Each handler below captures this final record, and every bind sets fresh handlers. A
        // recycled row's buttons therefore always act on the item now shown in it.
        final SavedLocationResponse.DataBean savedLocationResponse =savedLocationResponseList.get(i);

        String locationName = savedLocationResponse.getName();
        String locationNeighborhood = savedLocationResponse.getNeighborhood();
        String locationImage = savedLocationResponse.getLocationUri();
        String locationCat = savedLocationResponse.getSubCategory();

        holder.locationName.setText(locationName);
        holder.locationNeighborhood.setText(locationNeighborhood);
        holder.locationCategory.setText(locationCat);

        // A recycled row starts with its transfer drawer closed and the email box empty.
        holder.transferDrawer.setVisibility(View.GONE);
        holder.transferDestination.setText("");
        String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z.]+";
        // The new object is not stored, so only what its constructor does to the email box takes
        // effect, and it runs again on every bind of the row.
        new InputTextCheck(holder.transferDestination, emailPattern);

        // The same drawable serves while the image loads and when the load fails.
        Glide.with(context)
                .load(locationImage)
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder)
                .centerCrop()
                .into(holder.locationImage);

        holder.locationShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.shareClicked(savedLocationResponse);
            }
        });

        holder.locationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.viewClicked(savedLocationResponse);
            }
        });

        holder.locationEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.editClicked(savedLocationResponse);
            }
        });

        holder.locationQR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.qrClicked(savedLocationResponse);
            }
        });

        holder.locationTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's own layout is passed instead of the record, so the listener decides
                // whether to show or hide it.
                onClickListener.transferClicked(holder.transferDrawer);
            }
        });

        holder.locationDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.deleteClicked(savedLocationResponse);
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
                // The listener gets the email box itself, not its text, together with the route
                // id. Reading and checking the address happen on the listener's side.
                onClickListener.transferSend(holder.transferDestination, savedLocationResponse.getRouteId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return savedLocationResponseList.size();
    }

    /**
     * The adapter does no work for any of these actions; the host implements each one.
     */
    public interface onClickListener{
        void shareClicked(SavedLocationResponse.DataBean datum);
        void viewClicked(SavedLocationResponse.DataBean datum);
        void editClicked(SavedLocationResponse.DataBean datum);
        void qrClicked(SavedLocationResponse.DataBean datum);
        void transferClicked(ConstraintLayout transferDrawer);
        void deleteClicked(SavedLocationResponse.DataBean datum);
        void toggleClicked(ConstraintLayout buttonDrawers);
        void transferSend(EditText emailBox, Integer routeId);
    }

    /**
     * Looks up each row view once, when the row is inflated, so binding only sets values. The
     * category text goes into the view with id categoryDescription.
     */
    public  class EventAdapterVH extends RecyclerView.ViewHolder{

        ImageView locationImage;
        TextView locationName,locationNeighborhood, locationCategory;
        LinearLayout locationShare, locationEdit, locationView, locationQR, locationTransfer, locationDelete;
        ImageView buttonToggle;
        ConstraintLayout buttonDrawer, transferDrawer;
        EditText transferDestination;
        Button transferSend;

        public EventAdapterVH(@NonNull View itemView) {
            super(itemView);
            locationImage = itemView.findViewById(R.id.locationImage);
            locationName = itemView.findViewById(R.id.locationName);
            locationNeighborhood = itemView.findViewById(R.id.locationNeighborhood);
            locationCategory = itemView.findViewById(R.id.categoryDescription);

            locationShare = itemView.findViewById(R.id.buttonShare);
            locationEdit = itemView.findViewById(R.id.buttonEdit);
            locationView = itemView.findViewById(R.id.buttonView);
            locationQR = itemView.findViewById(R.id.buttonQRcode);
            locationTransfer = itemView.findViewById(R.id.buttonTransfer);
            locationDelete = itemView.findViewById(R.id.buttonDelete);
            buttonToggle = itemView.findViewById(R.id.buttonToggle);
            buttonDrawer = itemView.findViewById(R.id.buttonActions);
            transferDrawer = itemView.findViewById(R.id.transfer_con);
            transferDestination = itemView.findViewById(R.id.transfer_email);
            transferSend = itemView.findViewById(R.id.loc_Transfer);
        }
    }
}
