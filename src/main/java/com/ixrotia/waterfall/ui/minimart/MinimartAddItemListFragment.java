/*
 * Shows the current mart's item list as two swipeable tabs, one for active and one for inactive
 * items. The action bar title depends on the mart type held in the shared MinimartViewModel. It is
 * set on each resume so it is reapplied when the user comes back to this screen.
 */
package com.ixrotia.waterfall.ui.minimart;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.childfragments.minimart_items.ActivatedItemsFragment;
import com.ixrotia.waterfall.childfragments.minimart_items.DeactivatedItemsFragment;
import com.ixrotia.waterfall.model.viewmodels.MinimartViewModel;
import com.ixrotia.waterfall.utils.MyBalloonMaker;
import com.ixrotia.waterfall.utils.ViewPagerAdapter5;

import java.util.Arrays;
import java.util.List;

public class MinimartAddItemListFragment extends Fragment {

    private TabLayout tabLayout;
    private ViewPager2 mViewPager;
    private ViewPagerAdapter5 viewPagerAdapter5;
    private MinimartViewModel minimartViewModel;
    /**
     * Declared but never assigned or used in this class.
     */
    MyBalloonMaker myBalloonMaker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses go up the navigation graph, and the callback only takes effect while this
        // fragment is started.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigateUp();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_minimart_add_item_list, container, false);

        minimartViewModel = new ViewModelProvider(getActivity()).get(MinimartViewModel.class);

        tabLayout = root.findViewById(R.id.tabs);
        mViewPager = root.findViewById(R.id.itemsViewPager);
        // The pager's state is not saved or restored along with the parent view hierarchy.
        mViewPager.setSaveFromParentEnabled(false);
        viewPagerAdapter5 = new ViewPagerAdapter5(this);

        // Set data
        setData();

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitleBar();
    }

    private void setTitleBar() {
        // Type 2 and type 3 get their own titles, and any other value uses the minimart title.
        switch (minimartViewModel.getMiniMartList().getMartType()) {
            case 2:
                ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(R.string.menu_megamart_add_item_list);
                break;
            case 3:
                ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(R.string.menu_gigamart_add_item_list);
                break;
            default:
                ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(R.string.menu_minimart_add_item_list);
                break;
        }
    }

    private void setData() {

        // Logs the category count, which also dereferences the category list on every view
        // creation.
        Log.e("TAG", "onCreateView: " + minimartViewModel.getMiniMartList().getMiniMartCategory().size() );

        // The order of adding matters: index 0 is active items and index 1 is inactive, matching
        // tabNames.
        viewPagerAdapter5.addFragment(ActivatedItemsFragment.newInstance());
        viewPagerAdapter5.addFragment(DeactivatedItemsFragment.newInstance());
        mViewPager.setAdapter(viewPagerAdapter5);

        final List<String> tabNames = Arrays.asList(getActivity().getString(R.string.minimart_list_active), getActivity().getString(R.string.minimart_list_inactive));
        // The mediator links the tabs to the pager and labels each tab by pager position from
        // tabNames.
        new TabLayoutMediator(tabLayout, mViewPager,
                (tab, position) -> tab.setText(tabNames.get(position))
        ).attach();
    }

}
