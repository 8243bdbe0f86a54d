/*
 * Lists saved locations in a RecyclerView, showing each location's name, neighborhood,
 * sub-category and image. Each row has a premier button, a minimart button and a toggle. The first
 * two pass the row's SavedLocationResponse.DataBean to the onClickListener given at construction.
 * The toggle instead passes the row's action container view. setData replaces the whole list and
 * redraws every row.
 */
package com.ixrotia.waterfall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.model.response.SavedLocationResponse;

import java.util.ArrayList;
import java.util.List;

public class ServicesAdapter extends RecyclerView.Adapter<ServicesAdapter.ServicesAdapterVH> {

    Context context;
    /**
     * Starts empty, so the count is zero until setData supplies the locations.
     */
    List<SavedLocationResponse.DataBean> savedLocationResponseList = new ArrayList<>();
    private onClickListener onClickListener;

    public ServicesAdapter(ServicesAdapter.onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setData(List<SavedLocationResponse.DataBean> savedLocationResponseList) {
        this.savedLocationResponseList = savedLocationResponseList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ServicesAdapterVH onCreateViewHolder(@NonNull final ViewGroup viewGroup, int i) {
        // Kept for Glide in onBindViewHolder. A holder is always created before it is bound, so
        // this is set before it is used.
        context = viewGroup.getContext();
        final ServicesAdapterVH myHolder = new ServicesAdapterVH(LayoutInflater.from(context).inflate(R.layout.fragment_my_services_row, viewGroup, false));
        return myHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ServicesAdapterVH holder, final int position) {
        final SavedLocationResponse.DataBean savedLocationResponse = savedLocationResponseList.get(position);

        String locationName = savedLocationResponse.getName();
        String locationNeighborhood = savedLocationResponse.getNeighborhood();
        String locationImage = savedLocationResponse.getLocationUri();
        String locationCat = savedLocationResponse.getSubCategory();

        holder.locationName.setText(locationName);
        holder.locationNeighborhood.setText(locationNeighborhood);
        holder.locationCategory.setText(locationCat);
        // Glide shows the placeholder while the image loads and shows the same image if the load
        // fails. It then crops the result to fill the view.
        Glide.with(context).load(locationImage)
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder)
                .centerCrop()
                .into(holder.locationImage);

        // These listeners capture the location bound here and are replaced on each bind, so a
        // recycled row reports the location it currently shows.
        holder.locationPremier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.premierClicked(savedLocationResponse);
            }
        });

        holder.locationMinimart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.minimartClicked(savedLocationResponse);
            }
        });

        // The toggle hands over the view itself rather than data. Any change the listener makes to
        // that view stays on it, and a recycled holder keeps that change when it is bound to
        // another location.
        holder.buttonToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.toggleClicked(holder.buttonDrawer);
            }
        });
    }

    @Override
    public int getItemCount() {
        return savedLocationResponseList.size();
    }

    public class ServicesAdapterVH extends RecyclerView.ViewHolder {
        ImageView locationImage;
        TextView locationName, locationNeighborhood, locationCategory;
        LinearLayout locationPremier, locationMinimart;
        ImageView buttonToggle;
        ConstraintLayout buttonDrawer;

        public ServicesAdapterVH(@NonNull View itemView) {
            super(itemView);
            locationImage = itemView.findViewById(R.id.locationImage);
            locationName = itemView.findViewById(R.id.locationName);
            locationNeighborhood = itemView.findViewById(R.id.locationNeighborhood);
            locationCategory = itemView.findViewById(R.id.categoryDescription);
            locationPremier = itemView.findViewById(R.id.buttonPremier);
            locationMinimart = itemView.findViewById(R.id.buttonMinimart);
            buttonToggle = itemView.findViewById(R.id.buttonToggle);
            buttonDrawer = itemView.findViewById(R.id.buttonActions);
        }
    }

    public interface onClickListener {
        public void premierClicked(SavedLocationResponse.DataBean lastDetailsModel);

        public void minimartClicked(SavedLocationResponse.DataBean lastDetailsModel);

        public void toggleClicked(ConstraintLayout buttonActions);
    }
}
