/*
 * Hosts a two-tab pager for a mart, a home tab and an all-items tab, with tab labels and an action
 * bar title chosen by the mart type. The tab index is written to the shared view model while
 * paging and read back when the view is rebuilt, so the same tab reopens. A back press clears the
 * item viewer's state in the view model, then either goes up or opens the map with a route key,
 * depending on the view model's minimart-view flag.
 */
package com.ixrotia.waterfall.ui.minimart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.model.viewmodels.MinimartViewModel;
import com.ixrotia.waterfall.utils.ViewPagerAdapter6;

import java.util.Arrays;
import java.util.List;

public class MinimartViewerFragment extends Fragment {
    private TabLayout tabLayout;
    private ViewPager2 mViewPager;
    private ViewPagerAdapter6 viewPagerAdapter6;

    private MinimartViewModel minimartViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken from the activity in onCreate, so the back callback and setData can use it, and it
        // is the same instance the item viewer resets.
        minimartViewModel = new ViewModelProvider(getActivity()).get(MinimartViewModel.class);
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // Clears the same opened category, position and viewer size that the item viewer
                // reads, so a later item viewer does not reopen old state.
                minimartViewModel.setViewPagerOpened(0);
                minimartViewModel.setCurrentPosition(0);
                minimartViewModel.setViewerSize(0);
                // When the flag is true it is cleared and the screen simply goes up; otherwise the
                // return flag is set and the map opens with "mapViewKey" set to "minimartroute".
                if (minimartViewModel.getIsMiniMartView()) {
                    minimartViewModel.setIsMinimartView(false);
                    NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
                    navController.navigateUp();
                } else {
                    minimartViewModel.setMiniMartReturn(true);
                    Bundle bundle = new Bundle();
                    bundle.putString("mapViewKey", "minimartroute");
                    NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
                    navController.navigate(R.id.action_nav_minimart_viewer_to_nav_map, bundle);
                }
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_minimart_viewer, container, false);

        tabLayout = root.findViewById(R.id.tabs);
        mViewPager = root.findViewById(R.id.miniMartPager);
        viewPagerAdapter6 = new ViewPagerAdapter6(this);
        setData();
        return root;
    }

    private void setData() {
        // The order of these calls fixes the pages: position 0 is home and position 1 is all
        // items, and the tab name lists below follow the same order.
        viewPagerAdapter6.addFragment(MinimartHomeViewerFragment.newInstance());
        viewPagerAdapter6.addFragment(MinimartAllItemsViewerFragment.newInstance());

        mViewPager.setAdapter(viewPagerAdapter6);
        // The stored tab index doubles as the page position; false skips the scroll animation when
        // it is restored.
        mViewPager.setCurrentItem(minimartViewModel.getIsAllItemView(), false);
        // onPageScrolled reports the left page while a swipe is in progress. For example, in a
        // swipe from page 0 to page 1 the value stays 0 until the pager settles, then becomes 1.
        mViewPager.registerOnPageChangeCallback(pageChangeListener);
        // Only the home tab label depends on the mart type (2, 3 or any other value); the second
        // tab always uses the same all-items label.
        switch (minimartViewModel.getMiniMartList().getMartType()){
            case 2:
                List<String> tabNames2 = Arrays.asList(getActivity().getString(R.string.megamart_viewer_home_tab), getActivity().getString(R.string.minimart_viewer_all_tab));
                new TabLayoutMediator(
                        tabLayout, mViewPager,
                        (tab, position) -> tab.setText(tabNames2.get(position))
                ).attach();
                break;
            case 3:
                List<String> tabNames3 = Arrays.asList(getActivity().getString(R.string.gigamart_viewer_home_tab), getActivity().getString(R.string.minimart_viewer_all_tab));
                new TabLayoutMediator(
                        tabLayout, mViewPager,
                        (tab, position) -> tab.setText(tabNames3.get(position))
                ).attach();
                break;
            default:
                List<String> tabNames = Arrays.asList(getActivity().getString(R.string.minimart_viewer_home_tab), getActivity().getString(R.string.minimart_viewer_all_tab));
                new TabLayoutMediator(
                        tabLayout, mViewPager,
                        (tab, position) -> tab.setText(tabNames.get(position))
                ).attach();
        }
    }

    private ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);

            minimartViewModel.setIsAllItemView(position);

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        setTitleBar();
    }

    /**
     * Runs on each resume, so it replaces any title that a screen shown on top set while it was
     * open.
     */
    private void setTitleBar(){
        switch (minimartViewModel.getMiniMartList().getMartType()){
            case 2:
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.menu_megamart);
                break;
            case 3:
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.menu_gigamart);
                break;
            default:
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.menu_minimart);
                break;
        }
    }
}
