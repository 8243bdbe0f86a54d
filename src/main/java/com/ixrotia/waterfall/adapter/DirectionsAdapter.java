/*
 * Lists directions, each with a name and an icon loaded from the direction's image URL, and
 * reports the tapped direction to the ClickedItem given at construction. setData supplies the list
 * and redraws every row. Each bind also rebinds the row's click listener to that row's direction.
 */
package com.ixrotia.waterfall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.model.response.DirectionsResponse;

import java.util.ArrayList;

public class DirectionsAdapter extends RecyclerView.Adapter<DirectionsAdapter.DirectionsAdapterVH> {

    /**
     * Null until setData runs, so setData must come before the RecyclerView asks for the count or
     * binds rows.
     */
    private ArrayList<DirectionsResponse.Direction> directionsResponseList;
    /**
     * Set in onCreateViewHolder and used for Glide when binding.
     */
    private Context context;
    private ClickedItem clickedItem;

    public DirectionsAdapter(ClickedItem clickedItem) {
        this.clickedItem = clickedItem;
    }

    public void setData(ArrayList<DirectionsResponse.Direction> directionsResponseList) {
        this.directionsResponseList = directionsResponseList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DirectionsAdapterVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new DirectionsAdapterVH(LayoutInflater.from(context).inflate(R.layout.row_direction, null));
    }

    @Override
    public void onBindViewHolder(@NonNull DirectionsAdapterVH holder, int position) {
        DirectionsResponse.Direction directionResponse = directionsResponseList.get(position);
        String description = directionResponse.getName();

        holder.tvName.setText(description);


        // The triple-arrow drawable stands in while the icon loads and replaces it if loading
        // fails.
        Glide.with(context)
                .load(directionResponse.getImagerUrl())
                .placeholder(R.drawable.ic_triple_arrow)
                .error(R.drawable.ic_triple_arrow)
                .centerCrop()
                .into(holder.directionIcon);


        // Rebound on every bind because holders are recycled, keeping taps tied to the direction
        // now shown.
        holder.clickedItem(directionResponse);
    }

    @Override
    public int getItemCount() {
        return directionsResponseList.size();
    }

    public class DirectionsAdapterVH extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView directionIcon;

        public DirectionsAdapterVH(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            directionIcon = itemView.findViewById(R.id.direction_icon);
        }

        /**
         * Sets the row root's listener, replacing any earlier one, so that a tap reports this
         * direction.
         */
        public void clickedItem(DirectionsResponse.Direction direction) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickedItem.selectedDirection(direction);
                }
            });
        }
    }

    /**
     * Callback receiving the direction whose row was tapped.
     */
    public interface ClickedItem {
        void selectedDirection(DirectionsResponse.Direction direction);
    }
}
