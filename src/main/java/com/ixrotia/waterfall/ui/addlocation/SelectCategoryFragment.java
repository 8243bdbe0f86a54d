/*
 * Lists the categories cached in AppViewModel. A tap stores the chosen category, resets the
 * sub-category to (0, "") and opens the location stepper. Each time its view is built it also
 * resets the shared step index to 0, so the stepper opened from here reads 0 as its starting step.
 */
package com.ixrotia.waterfall.ui.addlocation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.adapter.CategoryAdapter;
import com.ixrotia.waterfall.model.response.CategoryResponse;
import com.ixrotia.waterfall.model.viewmodels.AppViewModel;

public class SelectCategoryFragment extends Fragment implements CategoryAdapter.ClickedItem {
    private AppViewModel appViewModel;

    CategoryAdapter categoryAdapter;
    RecyclerView recyclerView;
    TextView noData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Back simply pops this destination; no selection is stored.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Navigation.findNavController(getActivity(),R.id.nav_host_fragment).navigateUp();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_select_category, container, false);
        // Activity-scoped, so the category chosen here is visible to the stepper.
        appViewModel = new ViewModelProvider(getActivity()).get(AppViewModel.class);
        // Runs on every view creation, before any selection is made.
        appViewModel.setStepInt(0);
        recyclerView = root.findViewById(R.id.recyclerView);
        noData = root.findViewById(R.id.noData);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        categoryAdapter = new CategoryAdapter(this);
        // Data is taken from the view model once, at view creation, and is not refreshed while the
        // view exists.
        categoryAdapter.setData(appViewModel.getCategoryData());
        recyclerView.setAdapter(categoryAdapter);
        // The empty-state view is always hidden here, even if the category list is empty.
        noData.setVisibility(View.GONE);
        return root;
    }

    @Override
    public void selectedCategory(CategoryResponse.Category dataBean) {
        // Resetting the sub-category keeps one picked under an earlier category from carrying over
        // to the new one.
        appViewModel.setCategory(dataBean.getId(), dataBean.getName());
        appViewModel.setCategoryType(0, "");
        Navigation.findNavController(getActivity(),R.id.nav_host_fragment).navigate(R.id.action_nav_categoryselect_to_nav_addlocationsstepper);
    }
}
