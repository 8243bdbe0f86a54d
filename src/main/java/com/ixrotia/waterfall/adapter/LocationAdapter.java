/*
 * Shows saved-location records as location rows in a RecyclerView and routes each row action to a
 * single listener given at construction. setData supplies the list, onCreateViewHolder inflates a
 * row and caches its views in a LocationAdapterVH, and onBindViewHolder fills those views from one
 * record, including its category name, and replaces the row's click handlers. Share, view, edit,
 * QR and delete pass the record, transfer and toggle pass the row's drawer layouts, and send
 * passes the email box with the route id.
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

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.LocationAdapterVH> {
    /**
     * Filled from the parent each time a row is created and read by Glide while binding. Creation
     * always comes before binding, so the field is never read before it is set.
     */
    Context context;
    /**
     * Empty by default, so the list shows no rows until setData is called.
     */
    List<SavedLocationResponse.DataBean> savedLocationResponseList = new ArrayList<>();
    private onClickListener onClickListener;
    public LocationAdapter(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
    /**
     * Stores the caller's list reference without copying and rebinds all rows. Changes made to
     * that list later appear only after the adapter is notified again.
     */
    public void setData(List<SavedLocationResponse.DataBean> savedLocationResponseList){
        this.savedLocationResponseList= savedLocationResponseList;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public LocationAdapterVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        return new LocationAdapterVH(LayoutInflater.from(context).inflate(R.layout.fragment_my_locations_row,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull LocationAdapterVH holder, int i) {

        // Declared final so the click handlers below can capture it. Because every bind replaces
        // those handlers, a reused row never acts on the item it showed before.
        final SavedLocationResponse.DataBean savedLocationResponse =savedLocationResponseList.get(i);

        String locationName = savedLocationResponse.getName();
        String locationNeighborhood = savedLocationResponse.getNeighborhood();
        String locationImage = savedLocationResponse.getLocationUri();
        // The category name is shown here, not a sub-category.
        String locationCat = savedLocationResponse.getCategoryName();

        holder.locationName.setText(locationName);
        holder.locationNeighborhood.setText(locationNeighborhood);
        holder.locationCategory.setText(locationCat);
        // A recycled row starts with its transfer drawer closed and the email box empty.
        holder.transferDrawer.setVisibility(View.GONE);
        holder.transferDestination.setText("");

        String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z.]+";
        // The instance is discarded at once, so only side effects of its constructor on the email
        // box matter, and these repeat on every bind.
        new InputTextCheck(holder.transferDestination, emailPattern);

        // image_placeholder is shown both while the image loads and if the load fails.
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
                // The row's transfer layout goes to the listener, which decides its visibility.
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
                // The address is not read here. The listener receives the EditText and the
                // record's route id, and does any reading and validation itself.
                onClickListener.transferSend(holder.transferDestination, savedLocationResponse.getRouteId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return savedLocationResponseList.size();
    }

    /**
     * Each callback gets either the bound record or a view from the row; the adapter itself only
     * forwards taps.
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
     * Caches every row view at inflation so binding never searches the view tree. The category
     * text uses the view with id categoryDescription.
     */
    public  class LocationAdapterVH extends RecyclerView.ViewHolder{

        ImageView locationImage;
        TextView locationName,locationNeighborhood, locationCategory;
        LinearLayout locationShare, locationEdit, locationView, locationQR, locationTransfer, locationDelete;
        ImageView buttonToggle;
        ConstraintLayout buttonDrawer, transferDrawer;
        EditText transferDestination;
        Button transferSend;

        public LocationAdapterVH(@NonNull View itemView) {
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
