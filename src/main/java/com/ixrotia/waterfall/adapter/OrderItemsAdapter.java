/*
 * Shows the items of an order in a RecyclerView, each with image, name, quantity and line total,
 * and passes each row's delete, decrease and increase taps to the OrderItemsClickListener given at
 * construction. The adapter changes no data itself: a caller hands back an updated list through
 * setData, which redraws every row, or through setData2, which redraws one position.
 */
package com.ixrotia.waterfall.adapter;

import android.content.Context;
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
import com.ixrotia.waterfall.ui.myorders.OrderItem;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class OrderItemsAdapter extends RecyclerView.Adapter<OrderItemsAdapter.OrderItemsAdapterVH> {

    /**
     * Set from the parent in onCreateViewHolder and read by Glide in onBindViewHolder. A holder is
     * always created before it is bound, so the context is set before it is used.
     */
    private Context context;
    /**
     * Has no initial value, so setData or setData2 must run before RecyclerView asks for the count
     * or binds a row.
     */
    private List<OrderItem> orderItemList;
    private OrderItemsClickListener orderItemsClickListener;

    public OrderItemsAdapter(OrderItemsClickListener orderItemsClickListener) {
        this.orderItemsClickListener = orderItemsClickListener;
    }

    public void setData(List<OrderItem> orderItemList) {
        this.orderItemList = orderItemList;
        notifyDataSetChanged();
    }

    /**
     * Swaps in the list but notifies only the given position, so the new list must differ from the
     * previous one only at that index. Other rows keep what they last showed.
     */
    public void setData2(List<OrderItem> orderItemList, int position) {
        this.orderItemList = orderItemList;
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public OrderItemsAdapterVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new OrderItemsAdapterVH(LayoutInflater.from(context).inflate(R.layout.minimart_order_row, null));
    }

    @Override
    public void onBindViewHolder(@NonNull OrderItemsAdapterVH holder, int position) {
        final OrderItem orderItem = orderItemList.get(position);
        // Records the bound position on the item, so a listener that receives the item from a
        // click can pass that position to setData2.
        orderItem.setItemPosition(position);
        Glide.with(context).load(orderItem.getItemImageUrl()).into(holder.itemImage);
        // "NA" marks an item with no description, and the row then shows the name alone. Otherwise
        // the row reads as the name followed by the description in parentheses.
        if (orderItem.getDescription().equals("NA")) {
            holder.item.setText(orderItem.getItem());
        } else {
            holder.item.setText(orderItem.getItem() + " (" + orderItem.getDescription() + ")");
        }
        holder.itemQuantity.setText(String.valueOf(orderItem.getQuantity()));
        // The line total is price times quantity: a price of 1500 and a quantity of 3 give 4500,
        // shown as "4,500". A price of zero or below shows the fixed string resource instead.
        if (orderItem.getPrice() > 0) {
            holder.itemSum.setText(getFormatedAmount(orderItem.getPrice() * orderItem.getQuantity()));
        } else {
            holder.itemSum.setText(R.string.minimart_item_zero_priceb);
        }

        // Each listener captures the item bound here, so a recycled holder gets fresh listeners
        // every time it is rebound.
        holder.usr_btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderItemsClickListener.deleteClicked(orderItem);
            }
        });

        holder.decButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderItemsClickListener.decClicked(orderItem);
            }
        });

        holder.incButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderItemsClickListener.incClicked(orderItem);
            }
        });
    }

    /**
     * Uses the US locale, so the grouping separator is a comma whatever the device locale is.
     */
    private String getFormatedAmount(int amount) {
        return NumberFormat.getNumberInstance(Locale.US).format(amount);
    }

    @Override
    public int getItemCount() {
        return orderItemList.size();
    }

    public class OrderItemsAdapterVH extends RecyclerView.ViewHolder {
        private TextView item, itemQuantity, itemSum;
        private ImageView itemImage;
        private ConstraintLayout decButton, incButton;
        private ImageView usr_btn_delete;

        public OrderItemsAdapterVH(@NonNull View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.order_row_item);
            itemQuantity = itemView.findViewById(R.id.order_row_quantity);
            itemSum = itemView.findViewById(R.id.order_row_sum);
            itemImage = itemView.findViewById(R.id.itemImage);
            decButton = itemView.findViewById(R.id.order_row_quantity_dec);
            incButton = itemView.findViewById(R.id.order_row_quantity_inc);
            usr_btn_delete = itemView.findViewById(R.id.item_order_delete_btn);
        }
    }

    public interface OrderItemsClickListener {
        public void decClicked(OrderItem orderItems);
        public void incClicked(OrderItem orderItems);
        public void deleteClicked(OrderItem orderItems);
    }
}
