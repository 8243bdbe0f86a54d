/*
 * Lists the landmark entries of a route-creation request in a RecyclerView, showing each one's
 * name, direction name and image. Cancel and edit taps go to a listener given at construction.
 * setData supplies the list and redraws, then RecyclerView inflates rows into LandmarkAdapterVH
 * holders and binds each from one LandmarkData.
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
import com.ixrotia.waterfall.model.request.CreateRouteRequestV1;

import java.util.List;

public class LandmarkAdapter extends RecyclerView.Adapter<LandmarkAdapter.LandmarkAdapterVH> {

    /**
     * Holds the caller's list object as given. It has no starting value, so setData must run
     * before RecyclerView asks getItemCount for a size.
     */
    private List<CreateRouteRequestV1.LandmarkData> landmarkPreviewRequestList;
    private Context context;
    private OnLandmarkItemClickListner onLandmarkItemClickListner;

    public LandmarkAdapter(OnLandmarkItemClickListner in) {
        this.onLandmarkItemClickListner = in;
    }

    public void setData(List<CreateRouteRequestV1.LandmarkData> landmarkPreviewRequestList) {
        this.landmarkPreviewRequestList = landmarkPreviewRequestList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LandmarkAdapterVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured for Glide in onBindViewHolder, which RecyclerView calls only after a holder has
        // been created.
        context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.item_landmark, null);
        return new LandmarkAdapterVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull LandmarkAdapterVH holder, int position) {
        final CreateRouteRequestV1.LandmarkData landmarkPreviewRequest = landmarkPreviewRequestList.get(position);

        landmarkPreviewRequest.getLandmarkDescription();
        String landmarkName = landmarkPreviewRequest.getLandmarkName();
        String directionName = landmarkPreviewRequest.getDirectionName();
        // A null image is replaced by an empty string before loading. If the load fails, the error
        // drawable set below shows image_placeholder.
        String imageUri = null;
        if (landmarkPreviewRequest.getLandmarkImage() != null) {
            imageUri = landmarkPreviewRequest.getLandmarkImage();
        } else {
            imageUri = "";
        }
        holder.tvName.setText(landmarkName);
        // The second text view shows the direction name, not the landmark description.
        holder.tvDescription.setText(directionName);

        Glide.with(context)
                .load(imageUri)
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder)
                .centerCrop()
                .into(holder.imLandmark);

        holder.cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both handlers hand back the bound LandmarkData itself, so the listener can find
                // or change that entry in its own list.
                onLandmarkItemClickListner.cancelClicked(landmarkPreviewRequest);
            }
        });

        holder.edit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLandmarkItemClickListner.editClicked(landmarkPreviewRequest);
            }
        });

    }

    @Override
    public int getItemCount() {
        return landmarkPreviewRequestList.size();
    }

    /**
     * Taps are only forwarded here; removing or editing the entry is up to the implementer.
     */
    public interface OnLandmarkItemClickListner {
        void cancelClicked(CreateRouteRequestV1.LandmarkData datum);

        void editClicked(CreateRouteRequestV1.LandmarkData datum);
    }

    public class LandmarkAdapterVH extends RecyclerView.ViewHolder {
        TextView tvName, tvDescription;
        ImageView imLandmark, cancel_btn, edit_btn;


        public LandmarkAdapterVH(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.landmark_name);
            tvDescription = itemView.findViewById(R.id.landmark_desc);
            imLandmark = itemView.findViewById(R.id.landmarkImage);
            cancel_btn = itemView.findViewById(R.id.cancel_btn);
            edit_btn = itemView.findViewById(R.id.edit_btn);
        }
    }
}
