/*
 * Shows a list of ItemImageView values as selectable text rows in a RecyclerView and reports the
 * tapped one to the onClickListener given at construction. setData replaces the whole list and
 * redraws it.
 */
package com.ixrotia.waterfall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.ui.minimart.ItemImageView;

import java.util.ArrayList;

public class QuantityAdapter extends RecyclerView.Adapter<QuantityAdapter.QuantityAdapterVH> {

    private Context context;
    /**
     * Starts empty, so nothing is shown before setData is called.
     */
    private ArrayList<ItemImageView> quantityList = new ArrayList<>();
    private onClickListener onClickListener;

    public QuantityAdapter(QuantityAdapter.onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setData(ArrayList<ItemImageView> quantityList) {
        this.quantityList = quantityList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public QuantityAdapterVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        QuantityAdapterVH quantityAdapterVH = new QuantityAdapterVH(LayoutInflater.from(context).inflate(R.layout.recycler_quantity, parent, false));
        return quantityAdapterVH;
    }

    @Override
    public void onBindViewHolder(@NonNull QuantityAdapterVH holder, int position) {
        final ItemImageView quantity = quantityList.get(position);
        // The row's text is the value returned by getImageUrl, shown as text rather than loaded as
        // an image.
        holder.quantity.setText(quantity.getImageUrl());
        // Only the text view takes the tap, not the whole row. It passes the entry bound here, so
        // a recycled row reports the entry it currently shows.
        holder.quantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.selectClicked(quantity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return quantityList.size();
    }

    public class QuantityAdapterVH extends RecyclerView.ViewHolder {
        TextView quantity;

        public QuantityAdapterVH(@NonNull View itemView) {
            super(itemView);
            quantity = itemView.findViewById(R.id.quantity_select);
        }
    }

    public interface onClickListener {
        public void selectClicked(ItemImageView quantity);
    }

}
