/*
 * Lists category names and reports the tapped category to the ClickedItem given at construction.
 * The list arrives through setData. Each bind sets the name text and, through the holder, points
 * the row's click listener at that row's category.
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
import com.ixrotia.waterfall.model.response.CategoryResponse;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryAdapterVH> {

    /**
     * Null until setData runs, so setData must come before the RecyclerView asks for the item
     * count or binds rows.
     */
    private List<CategoryResponse.Category> categoryResponseList;
    private Context context;
    private ClickedItem clickedItem;

    public CategoryAdapter(ClickedItem clickedItem) {
        this.clickedItem = clickedItem;
    }

    public void setData(List<CategoryResponse.Category> categoryResponseList) {
        this.categoryResponseList = categoryResponseList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CategoryAdapterVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for the inflater.
        context = parent.getContext();
        return new CategoryAdapterVH(LayoutInflater.from(context).inflate(R.layout.row_category, null));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryAdapterVH holder, int position) {
        CategoryResponse.Category categoryResponse = categoryResponseList.get(position);
        String description = categoryResponse.getName();

        holder.tvName.setText(description);
        // Rebound on every bind because holders are recycled; otherwise a tap could report the
        // category the row showed before.
        holder.clickedItem(categoryResponse);
    }

    @Override
    public int getItemCount() {
        return categoryResponseList.size();
    }

    public class CategoryAdapterVH extends RecyclerView.ViewHolder {
        TextView tvName;

        public CategoryAdapterVH(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }

        /**
         * Replaces any earlier listener on the row root with one bound to the given category.
         */
        public void clickedItem(CategoryResponse.Category dataBean){
            itemView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    clickedItem.selectedCategory(dataBean);
                }
            });
        }
    }

    /**
     * Callback receiving the category whose row was tapped.
     */
    public interface ClickedItem{
        void selectedCategory(CategoryResponse.Category dataBean);
    }
}
