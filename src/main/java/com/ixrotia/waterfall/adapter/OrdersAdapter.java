/*
 * Lists a user's past orders in a RecyclerView, showing each CreateOrder's reformatted date,
 * location name and package selection. A payment value of zero shows a pay button, and any other
 * value shows a repeat button. Taps on either button go to the onClickListener given at
 * construction, carrying the row's order. setData replaces the whole list and redraws every row.
 */
package com.ixrotia.waterfall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.model.request.CreateOrder;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.OrdersAdapterVH> {

    Context context;
    /**
     * Starts empty, so the count is zero until setData supplies the orders.
     */
    List<CreateOrder> ordersResponseList = new ArrayList<>();
    private onClickListener onClickListener;

    public OrdersAdapter(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setData(List<CreateOrder> ordersResponseList) {
        this.ordersResponseList = ordersResponseList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrdersAdapterVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        OrdersAdapterVH ordersAdapterVH = new OrdersAdapterVH(LayoutInflater.from(context).inflate(R.layout.fragment_my_orders_row, parent, false));
        return ordersAdapterVH;
    }

    @Override
    public void onBindViewHolder(@NonNull OrdersAdapterVH holder, int position) {
        CreateOrder userOrder = ordersResponseList.get(position);
        // Parses the server date with this pattern and reformats it as day/month/year with a
        // 12-hour clock and an AM/PM marker, so 14:05 shows as 02:05 PM. Both formats use the
        // device's default time zone, so the clock time is not shifted. The parse reads from the
        // start of the string and ignores anything after the seconds, such as a fraction or a zone
        // suffix.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String reformattedStr;
        String dateString;
        try {
            dateString = userOrder.getDate();
            Date date = new Date();
            date = sdf.parse(dateString);
            Long ms = date.getTime();
            Timestamp ts = new Timestamp(ms);
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy 'at' hh:mm aaa");
            // The Date passes through a Timestamp and a java.sql.Date built from the same
            // milliseconds, so the instant that is formatted is the one that was parsed.
            reformattedStr = formatter.format(new java.sql.Date(ts.getTime()));
            holder.date.setText(reformattedStr);
        } catch (ParseException e) {
            // Runs the same parse again. If it fails a second time, the row shows the date string
            // as received and the stack trace is printed.
            try {
                dateString = userOrder.getDate();
                Date date = new Date();
                date = sdf.parse(dateString);
                Long ms = date.getTime();
                Timestamp ts = new Timestamp(ms);
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy 'at' hh:mm aaa");
                reformattedStr = formatter.format(new java.sql.Date(ts.getTime()));
                holder.date.setText(reformattedStr);
            } catch (ParseException ppe) {
                holder.date.setText(userOrder.getDate());
                ppe.printStackTrace();
            }
        }
        holder.locationName.setText(userOrder.getLocationName());
        holder.order.setText(userOrder.getPackageSelection());
        // CHECK PAYMENT
        if (userOrder.getPayment() == 0) {
            holder.payNow.setVisibility(View.VISIBLE);
            holder.repeatOrder.setVisibility(View.GONE);
        } else {
            holder.payNow.setVisibility(View.GONE);
            holder.repeatOrder.setVisibility(View.VISIBLE);
        }
        // Both listeners are set whether or not their button is visible. They capture the order
        // bound here and replace the listeners from any earlier bind.
        holder.payNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.payClicked(userOrder);
            }
        });
        holder.repeatOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.repeatClicked(userOrder);
            }
        });
    }

    @Override
    public int getItemCount() {
        return ordersResponseList.size();
    }

    public class OrdersAdapterVH extends RecyclerView.ViewHolder {
        TextView date, locationName, order;
        Button payNow, repeatOrder;

        public OrdersAdapterVH(@NonNull View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.order_date);
            locationName = itemView.findViewById(R.id.order_location);
            order = itemView.findViewById(R.id.order_amount);
            payNow = itemView.findViewById(R.id.usrbtn_order_pay);
            repeatOrder = itemView.findViewById(R.id.usrbtn_order_repeat);
        }
    }

    public interface onClickListener {
        public void payClicked(CreateOrder userOrder);

        public void repeatClicked(CreateOrder userOrder);
    }
}
