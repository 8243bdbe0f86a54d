/*
 * Shows the sub-categories of one category, chosen by the integer argument "catKey", from the
 * category data cached in AppViewModel. A tap stores the sub-category's id and name and returns to
 * the location stepper. With no arguments bundle, or a negative key, an error toast appears and
 * the stepper opens straight away without a list.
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
import com.ixrotia.waterfall.adapter.SubCategoryAdapter;
import com.ixrotia.waterfall.model.response.CategoryResponse;
import com.ixrotia.waterfall.model.viewmodels.AppViewModel;
import com.ixrotia.waterfall.utils.ToastUtils;

import java.util.ArrayList;

public class SelectSubCategoryFragment extends Fragment implements SubCategoryAdapter.ClickedItem {
    private AppViewModel appViewModel;

    SubCategoryAdapter subCategoryAdapter;
    /**
     * Set from the matched category in getSubCategory, and held in a field so the adapter and the
     * empty-state check use the same list.
     */
    ArrayList<CategoryResponse.SubCategory> subCategoryResponseList;
    RecyclerView recyclerView;
    TextView noData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Back pops this destination without storing a sub-category.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Navigation.findNavController(getActivity(),R.id.nav_host_fragment).navigateUp();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    public View onCreateView(@NonNull LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_select_sub_category, container, false);
        recyclerView = root.findViewById(R.id.recyclerView);
        noData = root.findViewById(R.id.noData);
        // Activity-scoped, so the category data read here is the list the category screens use.
        appViewModel = new ViewModelProvider(getActivity()).get(AppViewModel.class);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // Created before the branch but attached to the list only in getSubCategory, so the error
        // path leaves the list without an adapter.
        subCategoryAdapter = new SubCategoryAdapter(this);
        // A bundle without "catKey" reads as 0, which passes this check.
        if(getArguments() != null && getArguments().getInt("catKey") >= 0) {
            int category = getArguments().getInt("catKey");
            getSubCategory(category);
        }
        else
        {
            // Navigates to the stepper without storing a sub-category, so the category type keeps
            // its earlier value.
            ToastUtils.showErrorToast(getActivity(), getString(R.string.gd_message5));
            Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_subcategoryselect_to_nav_addlocationsstepper);
        }
        return root;
    }

    private void getSubCategory(int category)
    {
        // The search starts at index 1, so the first entry in the category data is never matched.
        // With no match, the list keeps its previous value, or is empty on a fresh fragment.
        for(int i = 1; i < appViewModel.getCategoryData().size(); i++){
            // Ids are compared as ints, and the break makes the first matching entry win.
            if(appViewModel.getCategoryData().get(i).getId() == category)
            {
                subCategoryResponseList = appViewModel.getCategoryData().get(i).getLocationSubCategories();
                break;
            }
        }
        // Covers the no-match case so setData and the size check below get a non-null list.
        if (subCategoryResponseList == null) {
            subCategoryResponseList = new ArrayList<>();
        }
        subCategoryAdapter.setData(subCategoryResponseList);
        recyclerView.setAdapter(subCategoryAdapter);
        // The empty-state view is shown when the list holds no more than the header row that
        // DashboardActivity puts first.
        noData.setVisibility(subCategoryResponseList.size() <= 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void selectedCategory(CategoryResponse.SubCategory subCategory) {
        // Only the sub-category is stored; the category set earlier stays as it is.
        appViewModel.setCategoryType(subCategory.getId(), subCategory.getName());
        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_subcategoryselect_to_nav_addlocationsstepper);
    }
}
