/*
 * Shows a list of mini-mart item images in a RecyclerView, each row numbered by its position, with
 * the image loaded through Glide. Delete taps go to a listener that the caller supplies. The
 * caller pushes the list in through setData, which redraws every row. The adapter never removes
 * entries itself, so a deletion shows only after the caller passes back an updated list.
 */
package com.ixrotia.waterfall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.model.request.MiniMartItemImagesRequest;

import java.util.ArrayList;
import java.util.List;

public class AddItemImagesAdapter extends RecyclerView.Adapter<AddItemImagesAdapter.AddItemImagesAdapterVH> {

    /**
     * Starts empty so getItemCount returns 0 until setData is first called.
     */
    private List<MiniMartItemImagesRequest> itemImagesList = new ArrayList<>();
    private Context context;
    private onClickListener onClickListener;

    public interface onClickListener {
        void deleteClicked(MiniMartItemImagesRequest miniMartItemImagesRequest);
    }

    public AddItemImagesAdapter(AddItemImagesAdapter.onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Keeps the caller's list reference instead of copying it, then redraws all rows, so the
     * caller's list is the one read on every later bind.
     */
    public void setData(List<MiniMartItemImagesRequest> miniMartItemImagesRequests) {
        this.itemImagesList = miniMartItemImagesRequests;
        notifyDataSetChanged();
    }

    @Override
    public AddItemImagesAdapterVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saved here because onBindViewHolder uses it for string lookups and Glide; RecyclerView
        // creates a holder before binding it, so it is set by then.
        context = parent.getContext();
        return new AddItemImagesAdapterVH(LayoutInflater.from(context).inflate(R.layout.fragment_mini_mart_add_item_images_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final AddItemImagesAdapterVH holder, int position) {
        final MiniMartItemImagesRequest miniMartItemImagesRequest = itemImagesList.get(position);

        // Numbers rows from 1, so position 0 reads as the images-name string followed by " 1".
        holder.itemName.setText(context.getString(R.string.minimart_item_images_name) + " " + String.valueOf(position + 1));

        // A non-empty image string wins over the URL; when both are null or empty, no load is
        // started for this row.
        if (miniMartItemImagesRequest.getImageString() != null && miniMartItemImagesRequest.getImageString().length() > 0) {
            Glide.with(context).load(miniMartItemImagesRequest.getImageString()).placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .centerCrop().into(holder.itemImage);
        } else if (miniMartItemImagesRequest.getImageUrl() != null && miniMartItemImagesRequest.getImageUrl().length() > 0) {
            Glide.with(context).load(miniMartItemImagesRequest.getImageUrl()).placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .centerCrop().into(holder.itemImage);
        }

        holder.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the row's request object rather than its position, so the caller finds
                // the image to delete by object.
                onClickListener.deleteClicked(miniMartItemImagesRequest);
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemImagesList.size();
    }

    public class AddItemImagesAdapterVH extends RecyclerView.ViewHolder {
        ImageView itemImage;
        TextView itemName;
        ImageView deleteImage;

        public AddItemImagesAdapterVH(View itemView) {
            super(itemView);

            itemImage = itemView.findViewById(R.id.addItemImage);
            itemName = itemView.findViewById(R.id.add_item_image);
            deleteImage = itemView.findViewById(R.id.item_image_delete_btn);
        }
    }
}
