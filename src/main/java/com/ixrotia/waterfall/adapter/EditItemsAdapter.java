/*
 * Lists mini-mart items for editing. Each row shows the item's first image by position order, its
 * name, its category and a formatted price, plus delete or activate and edit buttons that report
 * to the EditItemsClickListener. setData also takes three category names, and the bind compares
 * these with each row's category to pick the tab and icon colors. Binding sorts each item's image
 * list in place before reading its first entry.
 */
package com.ixrotia.waterfall.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.model.request.MiniMartItemImagesRequest;
import com.ixrotia.waterfall.model.request.MiniMartItemsRequest;

import java.text.NumberFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class EditItemsAdapter extends RecyclerView.Adapter<EditItemsAdapter.EditItemsAdapterVH> {

    private List<MiniMartItemsRequest> miniMartItemsRequestList;
    /**
     * Category names that onBindViewHolder compares against each row's category text to choose its
     * colors.
     */
    private String cat1, cat2, cat3;
    private Context context;
    private EditItemsClickListener editItemsClickListener;

    public EditItemsAdapter(EditItemsClickListener editItemsClickListener) {
        this.editItemsClickListener = editItemsClickListener;
    }

    /**
     * The list must be non-empty with a non-null image list on its first item, since the log call
     * reads index 0 before the fields are stored.
     */
    public void setData(List<MiniMartItemsRequest> miniMartItemsRequestList, String cat1, String cat2, String cat3) {
        this.miniMartItemsRequestList = miniMartItemsRequestList;
        Log.e("TAG", "onBindViewHolder: " + String.valueOf(miniMartItemsRequestList.get(0).getMartItemImages().size()));
        this.cat1 = cat1;
        this.cat2 = cat2;
        this.cat3 = cat3;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public EditItemsAdapterVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new EditItemsAdapterVH(LayoutInflater.from(context).inflate(R.layout.fragment_minimart_add_item_row, null));
    }

    /**
     * Groups digits in US style, so 1234567 becomes "1,234,567". An int argument means no
     * decimals, and no currency sign is added.
     */
    private String getFormatedAmount(int amount) {
        return NumberFormat.getNumberInstance(Locale.US).format(amount);
    }

    @Override
    public void onBindViewHolder(@NonNull EditItemsAdapterVH holder, int position) {

        final MiniMartItemsRequest miniMartItemsRequest = miniMartItemsRequestList.get(position);

        // Sorts the item's own image list in place by newPosition, ascending, so index 0 is the
        // lowest-positioned image; lists of 0 or 1 entries skip the sort. The sort is stable, so
        // images with equal positions keep their order.
        if (miniMartItemsRequest.getMartItemImages().size() > 1) {
            Collections.sort(miniMartItemsRequest.getMartItemImages(), new Comparator<MiniMartItemImagesRequest>() {
                @Override
                public int compare(MiniMartItemImagesRequest position1, MiniMartItemImagesRequest position2) {
                    int pos1 = position1.getNewPosition();
                    int pos2 = position2.getNewPosition();
                    return Integer.compare(pos1, pos2);
                }
            });
        }

        // Needs at least one image on every item, since get(0) is read without a size check.
        Glide.with(context)
                .load(miniMartItemsRequest.getMartItemImages().get(0).getImageUrl())
                .into(holder.itemImage);

        holder.item.setText(miniMartItemsRequest.getName());
        holder.itemCategory.setText(miniMartItemsRequest.getCategoryName());
        // A price is shown only when the details list is non-null and non-empty. Otherwise a
        // single space clears any text left from a recycled row.
        if (miniMartItemsRequest.getMiniMartItemDetails() != null && miniMartItemsRequest.getMiniMartItemDetails().size() > 0) {
            holder.itemPrice.setText(getFormatedAmount(miniMartItemsRequest.getPrice()));
        } else {
            holder.itemPrice.setText(" ");
        }

        // Listeners are rebound on each bind so that they capture the item now shown rather than
        // the one a recycled holder last held.
        holder.usr_btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editItemsClickListener.deleteClicked(miniMartItemsRequest);
            }
        });

        holder.usr_btn_activate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editItemsClickListener.deleteClicked(miniMartItemsRequest);
            }
        });

        // A deactivated item shows the activate button instead of delete, so exactly one of the
        // two is visible per row.
        if (miniMartItemsRequest.getDeactivated()) {
            holder.usr_btn_delete.setVisibility(View.GONE);
            holder.usr_btn_activate.setVisibility(View.VISIBLE);
        } else {
            holder.usr_btn_delete.setVisibility(View.VISIBLE);
            holder.usr_btn_activate.setVisibility(View.GONE);
        }

        holder.usr_btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editItemsClickListener.editClicked(miniMartItemsRequest);
            }
        });

        // Compares the category text just set against cat3 first, then cat2, and any other
        // category gets the primary colors. For example, a category equal to both cat2 and cat3
        // takes the cat3 colors.
        if (holder.itemCategory.getText().toString().equals(cat3)) {
            holder.colorTab.setBackgroundColor(holder.colorTab.getContext().getColor(R.color.colorSmallYellowPinTransparent));
            holder.itemCategoryIcon.setColorFilter(holder.itemCategoryIcon.getContext().getColor(R.color.colorMainYellowPinSmall));
        } else if (holder.itemCategory.getText().toString().equals(cat2)) {
            holder.colorTab.setBackgroundColor(holder.colorTab.getContext().getColor(R.color.colorRouteTransparent));
            holder.itemCategoryIcon.setColorFilter(holder.itemCategoryIcon.getContext().getColor(R.color.colorRoute));
        } else {
            holder.colorTab.setBackgroundColor(holder.colorTab.getContext().getColor(R.color.colorPrimaryTransparent));
            holder.itemCategoryIcon.setColorFilter(holder.itemCategoryIcon.getContext().getColor(R.color.colorPrimary));
        }
    }

    @Override
    public int getItemCount() {
        return miniMartItemsRequestList.size();
    }

    /**
     * Caches the row's views once per inflation.
     */
    public class EditItemsAdapterVH extends RecyclerView.ViewHolder {
        private TextView item;
        private TextView itemCategory;
        private TextView itemPrice;
        private ImageView itemImage;
        private ImageView itemCategoryIcon;
        private ImageView usr_btn_delete, usr_btn_activate, usr_btn_edit;
        private ConstraintLayout colorTab;

        public EditItemsAdapterVH(@NonNull View itemView) {
            super(itemView);

            item = itemView.findViewById(R.id.add_item);
            itemCategory = itemView.findViewById(R.id.add_item_category);
            itemPrice = itemView.findViewById(R.id.add_item_price);
            itemImage = itemView.findViewById(R.id.addItemImage);
            itemCategoryIcon = itemView.findViewById(R.id.item_category_icon);
            usr_btn_delete = itemView.findViewById(R.id.item_add_delete_btn);
            usr_btn_activate = itemView.findViewById(R.id.item_add_activate_btn);
            usr_btn_edit = itemView.findViewById(R.id.item_add_edit_btn);
            colorTab = itemView.findViewById(R.id.color_tab);
        }
    }

    /**
     * Callbacks for a row's delete and edit buttons, each receiving that row's item.
     */
    public interface EditItemsClickListener {
        void deleteClicked(MiniMartItemsRequest miniMartItemsRequest);

        void editClicked(MiniMartItemsRequest miniMartItemsRequest);
    }
}
