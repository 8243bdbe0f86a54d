/*
 * Shows saved locations as cards in a list, each with name, description, neighborhood, an image
 * and a distance from the user. Callers push the list through setData and the user's coordinates
 * through setMyLoc. onBindViewHolder reads both, so the coordinates must be set before any row
 * binds. Tapping a row's route icon hands that row's location to the listener given at
 * construction. The card color and the mini-mart icon follow the location's premier and mini-mart
 * flags.
 */
package com.ixrotia.waterfall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.model.response.SavedLocationResponse;

import java.util.ArrayList;
import java.util.List;

public class BrowseLocationAdapter extends RecyclerView.Adapter<BrowseLocationAdapter.BrowseLocationAdapterVH> {

    /**
     * Starts empty, so getItemCount returns 0 before setData runs; setData swaps in the caller's
     * list reference.
     */
    List<SavedLocationResponse.DataBean> browseLocationResponseList = new ArrayList<>();
    /**
     * Taken from the parent in onCreateViewHolder and used for the Glide loads in
     * onBindViewHolder, which only runs after a holder has been created.
     */
    Context context;
    private BrowseLocationAdapter.onClickListener onClickListener;
    /**
     * Origin for distances, set by setMyLoc and read as unboxed doubles in onBindViewHolder and
     * getDistance.
     */
    Double myLat;
    Double myLon;

    public BrowseLocationAdapter(BrowseLocationAdapter.onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Replaces the whole list and redraws every row, with no per-item change tracking.
     */
    public void setData(List<SavedLocationResponse.DataBean> browseLocationResponseList) {
        this.browseLocationResponseList = browseLocationResponseList;
        notifyDataSetChanged();
    }

    /**
     * Gives the great-circle distance in km from (myLat, myLon) to the given point by the
     * haversine formula, rounded to two decimals.
     */
    private double getDistance(double locLat, double locLon ) {
        // raio da terra em KM
        int R = 6371;

        double latDistance = Math.toRadians(myLat - locLat);
        double lonDistance = Math.toRadians(myLon - locLon);
        double a = Math.sin(latDistance / 2) * Math.sin(latDistance / 2) + Math.cos(Math.toRadians(myLat)) * Math.cos(Math.toRadians(locLat)) * Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        // Scaling by 100, rounding and dividing back keeps two decimal places: a raw 12.3456 km
        // becomes 1234.56, rounds to 1235, and returns as 12.35.
        double distance = R * c * 100;
        distance = Math.round(distance);
        distance = distance / 100;

        return distance;
    }

    /**
     * Only stores the origin and does not notify, so rows already bound keep their old distance
     * text until they bind again.
     */
    public void setMyLoc(Double myLat, Double myLon) {
        this.myLat = myLat;
        this.myLon = myLon;
    }

    @NonNull
    @Override
    public BrowseLocationAdapter.BrowseLocationAdapterVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Cached for the later Glide calls in onBindViewHolder.
        context = viewGroup.getContext();
        return new BrowseLocationAdapter.BrowseLocationAdapterVH(LayoutInflater.from(context).inflate(R.layout.fragment_businessbrowse_row, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BrowseLocationAdapter.BrowseLocationAdapterVH holder, int position) {
        SavedLocationResponse.DataBean browseLocationResponse = browseLocationResponseList.get(position);
        String locationName = browseLocationResponse.getName();
        String locationeDescription = browseLocationResponse.getDescriptions();
        String locationImage = browseLocationResponse.getLocationUri();
        String locationNeighborhood = browseLocationResponse.getNeighborhood();

        double distance;
        String locationDistance;
        // A distance is shown only when the user's coordinates fall strictly inside latitude -39
        // to 37.4 and longitude -26 to 58; any position outside those ranges shows "-".
        if (myLat > -39 && myLat < 37.4 && myLon > -26 && myLon < 58) {
            // Exactly (0, 0) lies inside those ranges, so it is checked separately and also shows
            // "-".
            if (myLat == 0d && myLon == 0d) {
                locationDistance = "-";
            } else {
                distance = getDistance(browseLocationResponse.getLat(), browseLocationResponse.getLon());
                // String.valueOf on a double always prints a decimal part, so 12 km shows as
                // "12.0"; no unit is appended here.
                locationDistance = String.valueOf(distance);
            }
        } else {
            locationDistance = "-";
        }

        holder.locationName.setText(locationName);
        holder.locationDescription.setText(locationeDescription);
        holder.locationDistance.setText(locationDistance);
        holder.locationNeighborhood.setText(locationNeighborhood);

        // A non-empty ad image takes precedence; a null or empty one falls back to locationUri.
        // Both branches show the placeholder while loading and on error.
        if(browseLocationResponse.getAdImage() != null && browseLocationResponse.getAdImage().length() > 0) {
            Glide.with(context)
                    .load(browseLocationResponse.getAdImage())
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .centerCrop()
                    .into(holder.locationImage);
        } else {
            Glide.with(context)
                    .load(locationImage)
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .centerCrop()
                    .into(holder.locationImage);
        }

        // Set again on every bind because holders are recycled; the anonymous class captures this
        // row's item, so a tap always reports the location currently shown.
        holder.routeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.viewClicked(browseLocationResponse);
            }
        });

        // The premier flag wins: a premier location gets the light tint with the mini-mart icon
        // hidden, even when its mini-mart is active. Each branch sets both the color and the icon
        // visibility, so a recycled card never keeps the previous row's styling.
        if (browseLocationResponse.getActiveInPremierLocation()) {
            holder.itemCard.setCardBackgroundColor(holder.itemCard.getContext().getColor(R.color.colorPrimaryVeryLight));
            holder.miniMartView.setVisibility(View.GONE);
        } else {
            if (browseLocationResponse.getActiveMiniMart()) {
                holder.itemCard.setCardBackgroundColor(holder.itemCard.getContext().getColor(R.color.colorPrimaryVeryLight));
                holder.miniMartView.setVisibility(View.VISIBLE);
            } else {
                holder.itemCard.setCardBackgroundColor(holder.itemCard.getContext().getColor(R.color.colorWhite));
                holder.miniMartView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return browseLocationResponseList.size();
    }

    /**
     * Looks up each row's views once per inflation so binds reuse them.
     */
    public class BrowseLocationAdapterVH extends RecyclerView.ViewHolder {
        TextView locationName;
        TextView locationDescription;
        TextView locationDistance;
        TextView locationNeighborhood;
        ImageView locationImage;
        ImageView routeView;
        ImageView miniMartView;
        CardView itemCard;

        public BrowseLocationAdapterVH(@NonNull View itemView) {
            super(itemView);
            locationImage = itemView.findViewById(R.id.locationImage);
            locationName = itemView.findViewById(R.id.locationName);
            locationDescription = itemView.findViewById(R.id.locationDescription);
            locationDistance = itemView.findViewById(R.id.locationDistance);
            locationNeighborhood = itemView.findViewById(R.id.locationNeighborhood);
            routeView = itemView.findViewById(R.id.routeView);
            miniMartView = itemView.findViewById(R.id.miniMart_icon);
            itemCard = itemView.findViewById(R.id.bb_background);
        }
    }

    /**
     * Callback receiving the location whose route icon was tapped.
     */
    public interface onClickListener {
        void viewClicked(SavedLocationResponse.DataBean saveLocationResponse);
    }
}
