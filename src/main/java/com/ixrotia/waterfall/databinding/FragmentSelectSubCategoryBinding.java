/*
 * Turns the sub-category selection layout into a typed holder for its no-data text and its list.
 * Both inflate overloads create the views and pass the root to bind, which finds each child by id
 * and wraps them together with the root. Calling bind alone suits a view that was already inflated
 * elsewhere, and the result is the same.
 */
package com.ixrotia.waterfall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrotia.waterfall.R;

/**
 * A view binding for the select sub category fragment layout. It is composed of a linear
 * layout holding a "no data" text view and a recyclerview.
 */
public final class FragmentSelectSubCategoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView noData;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentSelectSubCategoryBinding(@NonNull LinearLayout rootView,
            @NonNull TextView noData, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.noData = noData;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelectSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // against that parent without adding the view. The view is then added by hand, so parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_select_sub_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelectSubCategoryBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still holding the id just tried, so the
        // exception names the first missing view. For example, if noData is found but the list is
        // not, id is R.id.recyclerView.
        missingId: {
            id = R.id.noData;
            TextView noData = ViewBindings.findChildViewById(rootView, id);
            if (noData == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed. A root that is not a LinearLayout
            // therefore fails with ClassCastException rather than the missing-view message.
            return new FragmentSelectSubCategoryBinding((LinearLayout) rootView, noData,
                    recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
