/*
 * Shows a read-only preview of the landmarks in a route request, with a name, a description and an
 * image for each row. The row's cancel and edit buttons are hidden on every bind, and no click
 * handling is set up here. Data comes only through setData, which redraws the whole list.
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

public class ConfirmLandmarkAdapter extends RecyclerView.Adapter<ConfirmLandmarkAdapter.LandmarkAdapterVH> {

    /**
     * Null until setData runs, so setData must come before the RecyclerView asks for the count or
     * binds rows.
     */
    private List<CreateRouteRequestV1.LandmarkData> landmarkPreviewRequestList;
    /**
     * Captured in onCreateViewHolder for the Glide loads in onBindViewHolder.
     */
    private Context context;

    public void setData(List<CreateRouteRequestV1.LandmarkData> landmarkPreviewRequestList) {
        this.landmarkPreviewRequestList = landmarkPreviewRequestList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LandmarkAdapterVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new LandmarkAdapterVH(LayoutInflater.from(context).inflate(R.layout.item_landmark, null));
    }

    @Override
    public void onBindViewHolder(@NonNull LandmarkAdapterVH holder, int position) {
        CreateRouteRequestV1.LandmarkData landmarkPreviewRequest = landmarkPreviewRequestList.get(position);
        String description = landmarkPreviewRequest.getLandmarkDescription();
        String name = landmarkPreviewRequest.getLandmarkName();
        landmarkPreviewRequest.getDirectionName();
        String imageString;

        // A null landmark image is replaced with an empty string before the Glide load. The
        // placeholder drawable covers both the loading and the error cases.
        if (landmarkPreviewRequest.getLandmarkImage() != null) {
            imageString = landmarkPreviewRequest.getLandmarkImage();
        } else {
            imageString = "";
        }

        holder.tvName.setText(name);
        holder.tvDescription.setText(description);
        // Both buttons are hidden on every bind, so this list only displays landmarks and offers
        // no per-row actions.
        holder.cancel_btn.setVisibility(View.GONE);
        holder.edit_btn.setVisibility(View.GONE);

        Glide.with(context)
                .load(imageString)
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder)
                .centerCrop()
                .into(holder.imLandmark);
    }

    @Override
    public int getItemCount() {
        return landmarkPreviewRequestList.size();
    }

    /**
     * Holds the row's views, found once when the row is inflated.
     */
    public class LandmarkAdapterVH extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvDescription;
        ImageView imLandmark;
        ImageView cancel_btn;
        ImageView edit_btn;

        public LandmarkAdapterVH(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.landmark_name);
            tvDescription = itemView.findViewById(R.id.landmark_desc);
            imLandmark = itemView.findViewById(R.id.landmarkImage);
            cancel_btn = itemView.findViewById(R.id.cancel_btn);
            edit_btn = itemView.findViewById(R.id.edit_btn);
        }

    }
}
