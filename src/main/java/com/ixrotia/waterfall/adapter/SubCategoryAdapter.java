/*
 * Shows the names of CategoryResponse.SubCategory entries in a RecyclerView and reports a tap on a
 * row to the ClickedItem listener given at construction. setData replaces the list and redraws
 * every row. Each bind sets the name and then registers the row's click handler again through the
 * holder.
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

import java.util.ArrayList;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.CategoryAdapterVH> {

    private Context context;
    /**
     * Has no initial value, so setData must run before RecyclerView asks for the count or binds a
     * row.
     */
    private ArrayList<CategoryResponse.SubCategory> subCategoryResponseList;
    private ClickedItem clickedItem;

    public SubCategoryAdapter(ClickedItem clickedItem) {
        this.clickedItem = clickedItem;
    }

    public void setData(ArrayList<CategoryResponse.SubCategory> subCategoryResponseList) {
        this.subCategoryResponseList = subCategoryResponseList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CategoryAdapterVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new SubCategoryAdapter.CategoryAdapterVH(LayoutInflater.from(context).inflate(R.layout.row_category, null));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryAdapterVH holder, int position) {
        CategoryResponse.SubCategory subCategoryResponse = subCategoryResponseList.get(position);
        String description = subCategoryResponse.getName();
        holder.tvName.setText(description);
        holder.clickedItem(subCategoryResponse);
    }

    @Override
    public int getItemCount() {
        return subCategoryResponseList.size();
    }

    public class CategoryAdapterVH extends RecyclerView.ViewHolder {
        TextView tvName;

        public CategoryAdapterVH(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }

        /**
         * Sets the listener on the whole row view, replacing the one from the row's previous bind.
         * Inside onClick, clickedItem names the adapter's listener field, not this method, because
         * Java keeps field names and method names separate.
         */
        public void clickedItem(CategoryResponse.SubCategory subCategory) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickedItem.selectedCategory(subCategory);
                }
            });
        }
    }

    public interface ClickedItem {
        public void selectedCategory(CategoryResponse.SubCategory subCategory);
    }
}
