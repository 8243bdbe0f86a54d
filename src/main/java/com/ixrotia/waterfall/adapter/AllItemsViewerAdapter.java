/*
 * Renders mini-mart items, each with its name, a price or price range, and its first image by
 * position. Taps on a row's view button go to a listener. setData supplies the items and the pixel
 * size for the image tile. Binding builds the price text from the item's size prices, sorts the
 * item's own image list in place, and then loads the first entry through Glide. Every bind reuses
 * the context saved in onCreateViewHolder.
 */
package com.ixrotia.waterfall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.model.request.MiniMartItemImagesRequest;
import com.ixrotia.waterfall.model.request.MiniMartItemsRequest;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class AllItemsViewerAdapter extends RecyclerView.Adapter<AllItemsViewerAdapter.AllItemsViewerAdapterVH> {

    private List<MiniMartItemsRequest> itemsList = new ArrayList<>();
    private Context context;
    /**
     * Pixel value applied as the image view's height, so each tile is as tall as the width the
     * caller passes in.
     */
    private int imageWidth;
    private onClickListener onClickListener;

    public interface onClickListener {
        void viewClicked(MiniMartItemsRequest miniMartItemsRequest);
    }

    public AllItemsViewerAdapter(AllItemsViewerAdapter.onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setData(List<MiniMartItemsRequest> miniMartItemsRequests, int imageWidth) {
        this.itemsList = miniMartItemsRequests;
        this.imageWidth = imageWidth;
        notifyDataSetChanged();
    }

    /**
     * Uses US digit grouping whatever the device locale, so 1500 becomes "1,500".
     */
    private String getFormatedAmount(int amount) {
        return NumberFormat.getNumberInstance(Locale.US).format(amount);
    }

    @Override
    public AllItemsViewerAdapter.AllItemsViewerAdapterVH onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new AllItemsViewerAdapter.AllItemsViewerAdapterVH(LayoutInflater.from(context).inflate(R.layout.fragment_all_view_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final AllItemsViewerAdapter.AllItemsViewerAdapterVH holder, int position) {
        final MiniMartItemsRequest miniMartItemsRequest = itemsList.get(position);

        holder.itemName.setText(miniMartItemsRequest.getName());

        // Keeps only detail entries whose price rounds to zero or more; for example, 4.6, 12.2 and
        // -1 round to 5, 12 and -1, leaving only the first two.
        ArrayList<MiniMartItemsRequest.ItemPrices> sizePrices = new ArrayList<>();
        for (int i = 0; i < miniMartItemsRequest.getMiniMartItemDetails().size(); i++) {
            int tp = (int) Math.round(miniMartItemsRequest.getMiniMartItemDetails().get(i).getItemPrice());
            if (tp >= 0) sizePrices.add(miniMartItemsRequest.getMiniMartItemDetails().get(i));
        }

        // A single remaining price is shown alone, as "1,500GHC"; a price that rounds to 0 shows
        // the zero-price string instead.
        if (sizePrices.size() == 1) {
            int p1 = (int) Math.round(sizePrices.get(0).getItemPrice());
            if (p1 == 0)
                holder.itemPrice.setText(context.getString(R.string.minimart_item_zero_price2));
            else holder.itemPrice.setText(getFormatedAmount(p1) + "GHC");
        } else if (!sizePrices.isEmpty()) {
            // Sorting by rounded price puts the cheapest first and the dearest last, so 12 and 5
            // give the range "5 - 12GHC"; if the cheapest is 0, the whole range is replaced by the
            // zero-price string.
            Collections.sort(sizePrices, new Comparator<MiniMartItemsRequest.ItemPrices>() {
                            @Override
                     public int compare(MiniMartItemsRequest.ItemPrices position1, MiniMartItemsRequest.ItemPrices position2) {
                                int p1 = (int) Math.round(position1.getItemPrice());
                                int p2 = (int) Math.round(position2.getItemPrice());
                                return Integer.compare(p1, p2);
                            }
                        });

            int p1 = (int) Math.round(sizePrices.get(0).getItemPrice());
            int p2 = (int) Math.round(sizePrices.get(sizePrices.size() - 1).getItemPrice());
            if (p1 == 0)
                holder.itemPrice.setText(context.getString(R.string.minimart_item_zero_price2));
            else holder.itemPrice.setText(getFormatedAmount(p1) + " - " + getFormatedAmount(p2) + "GHC");
        } else {
            // With no non-negative price the text is set to empty, which also clears any text left
            // over from a recycled row.
            holder.itemPrice.setText("");
        }

        // requestLayout is needed so the new height takes effect on a view that may already have
        // been laid out.
        holder.itemImage.getLayoutParams().height = imageWidth;
        holder.itemImage.requestLayout();

        //sort images by their position
        if (miniMartItemsRequest.getMartItemImages().size() > 1) {
            // Sorts the model's own image list in place, so the item keeps this order after the
            // bind.
            Collections.sort(miniMartItemsRequest.getMartItemImages(), new Comparator<MiniMartItemImagesRequest>() {
                @Override
                public int compare(MiniMartItemImagesRequest position1, MiniMartItemImagesRequest position2) {
                    return Integer.compare(position1.getPosition(), position2.getPosition());
                }
            });
        }

        // After the sort, index 0 is the image with the lowest position value.
        Glide.with(context).load(miniMartItemsRequest.getMartItemImages().get(0).getImageUrl())
                .centerCrop().into(holder.itemImage);

        holder.viewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands back the whole item so the listener does not have to look it up by
                // position.
                onClickListener.viewClicked(miniMartItemsRequest);
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemsList.size();
    }

    public class AllItemsViewerAdapterVH extends RecyclerView.ViewHolder {
        TextView itemName;
        TextView itemPrice;
        ImageView itemImage;
        Button viewButton;

        public AllItemsViewerAdapterVH(View itemView) {
            super(itemView);

            itemImage = itemView.findViewById(R.id.all_item_displayimage);
            itemName = itemView.findViewById(R.id.all_item_name);
            itemPrice = itemView.findViewById(R.id.all_item_price);
            viewButton = itemView.findViewById(R.id.usrbtn_view_all_item);
        }
    }
}
