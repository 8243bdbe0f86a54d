/*
 * Shows a list of images, each from an ItemImageView's URL loaded by Glide. Tapping an image
 * passes its ItemImageView to the listener given at construction. setData replaces the list and
 * redraws every row.
 */
package com.ixrotia.waterfall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.ui.minimart.ItemImageView;

import java.util.ArrayList;

public class CollageAdapter extends RecyclerView.Adapter<CollageAdapter.CollageAdapterVH> {

    /**
     * Starts empty, so the count is 0 until setData supplies a list.
     */
    private ArrayList<ItemImageView> imageList = new ArrayList<>();
    /**
     * Captured in onCreateViewHolder and used for the Glide loads during binding.
     */
    private Context context;
    private onClickListener onClickListener;

    public CollageAdapter(CollageAdapter.onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setData(ArrayList<ItemImageView> imageList) {
        this.imageList = imageList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CollageAdapterVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new CollageAdapterVH(LayoutInflater.from(context).inflate(R.layout.recycler_collage_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CollageAdapterVH holder, int position) {
        ItemImageView itemImageView = imageList.get(position);

        // No placeholder or error drawable is set, so the image view shows only what Glide manages
        // to load.
        Glide.with(context)
                .load(itemImageView.getImageUrl())
                .into(holder.itemImage);

        // Set on every bind so a recycled holder reports the image it currently shows.
        holder.itemImage.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                onClickListener.viewClicked(itemImageView);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    public class CollageAdapterVH extends RecyclerView.ViewHolder {
        ImageView itemImage;

        public CollageAdapterVH(@NonNull View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.collage_item_image);
        }
    }

    /**
     * Callback receiving the ItemImageView whose image was tapped.
     */
    public interface onClickListener{
        void viewClicked(ItemImageView itemImageView);
    }
}
