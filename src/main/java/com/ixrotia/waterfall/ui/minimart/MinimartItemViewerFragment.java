/*
 * Shows the items of one category in a swipeable pager, one page per item, and tracks the current
 * order while the user browses. The category comes from the shared view model's opened-category
 * value, and any value other than 1 to 3 sends the user back up. Observers on the view model's
 * live data refresh the order count and total, the "n / size" counter, the quantity overlay and
 * whether swiping is allowed. The quantity overlay writes the typed number back into the view
 * model. The back press and the view's removal reset viewer state in the view model so the next
 * opening starts clean.
 */
package com.ixrotia.waterfall.ui.minimart;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textfield.TextInputEditText;
import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.model.request.OrderItemsRequest;
import com.ixrotia.waterfall.model.viewmodels.MinimartViewModel;
import com.ixrotia.waterfall.ui.myorders.OrderItem;

import java.text.NumberFormat;
import java.util.Locale;

public class MinimartItemViewerFragment extends Fragment {

    /**
     * Shared with other screens because it is fetched from the activity's store; it is assigned in
     * onCreateView, so the listeners and the back callback read it only after the view exists.
     */
    private MinimartViewModel minimartViewModel;
    private TextView counter;
    private ConstraintLayout counterLayout;
    /**
     * One pager per category; only the pager for the opened category gets an adapter and is shown,
     * while the other two stay GONE with no adapter.
     */
    private ViewPager2 viewPager2cat1;
    private ViewPager2 viewPager2cat2;
    private ViewPager2 viewPager2cat3;
    private MiniMartItemsViewerAdapter miniMartItemsViewerAdapter1;
    private MiniMartItemsViewerAdapter miniMartItemsViewerAdapter2;
    private MiniMartItemsViewerAdapter miniMartItemsViewerAdapter3;

    private ConstraintLayout quantityBackground;
    private TextInputEditText quantity;
    private Button quantitySelect;

    private TextView totalItemsCount;
    private TextView totalItemsPrice;
    private ConstraintLayout orderItemsButton;

    /**
     * Closes the overlay without storing anything, and clears the high-quantity flag so
     * onCreateView does not reopen the overlay on the next view creation.
     */
    private View.OnClickListener closeQuantityListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Log.e("TAG", "onClick: ");
            minimartViewModel.setHighQuantity(false);
            hideKeyboard();
            quantityBackground.setVisibility(View.GONE);
        }
    };

    /**
     * An empty field leaves the stored quantity untouched; for example, typing 12 stores 12, and
     * then the overlay closes exactly as a tap on the background would.
     */
    private View.OnClickListener quantityListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (quantity.getText().toString().length() > 0){
                minimartViewModel.setQuantitySelection(Integer.parseInt(quantity.getText().toString()));
            }
            minimartViewModel.setHighQuantity(false);
            hideKeyboard();
            quantityBackground.setVisibility(View.GONE);
        }
    };
    /**
     * Only moves to the order finalize screen; the order itself stays in the shared view model, so
     * nothing is passed along.
     */
    private View.OnClickListener orderItemsListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
            navController.navigate(R.id.action_nav_minimart_items_viewer_to_nav_minimart_order_finalize);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the opened category, viewer size and quantity overlay flag before going up, so a later viewer does not
        // reopen stale state. The position is cleared separately in onDestroyView.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                minimartViewModel.setViewPagerOpened(0);
                minimartViewModel.setViewerSize(0);
                minimartViewModel.setHighQuantity(false);
                NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
                navController.navigateUp();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public void onDestroyView() {
        // isRemoving is true only when the fragment itself leaves, such as on pop, not when its
        // view is torn down because another screen was pushed on top. The position therefore
        // survives a trip to the finalize screen, and setCurrentItem reopens the same item on
        // return.
        if (isRemoving()){
            minimartViewModel.setCurrentPosition(0);
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_minimart_item_viewer, container, false);
        // The activity-scoped provider returns the same instance that the category and list
        // screens use, which is how the opened category and position reach this screen.
        minimartViewModel = new ViewModelProvider(getActivity()).get(MinimartViewModel.class);

        counter = root.findViewById(R.id.counter);
        counterLayout = root.findViewById(R.id.counter_layout);

        viewPager2cat1 = root.findViewById(R.id.minimart_items_container1);
        viewPager2cat2 = root.findViewById(R.id.minimart_items_container2);
        viewPager2cat3 = root.findViewById(R.id.minimart_items_container3);

        // Picks the pager for the opened category and restores its page. For example, opened
        // category 2 with stored position 4 shows the second pager on its fifth item.
        switch (minimartViewModel.getViewPagerOpened()) {
            case 1:
                miniMartItemsViewerAdapter1 = new MiniMartItemsViewerAdapter(this);
                miniMartItemsViewerAdapter1.setCategory(1);
                viewPager2cat1.setAdapter(miniMartItemsViewerAdapter1);
                // Registering the listener means every swipe on this pager clears the detail, size
                // and quantity selections.
                viewPager2cat1.registerOnPageChangeCallback(pageChangeListener);
                viewPager2cat1.setVisibility(View.VISIBLE);
                viewPager2cat2.setVisibility(View.GONE);
                viewPager2cat3.setVisibility(View.GONE);
                counterLayout.setVisibility(View.VISIBLE);
                viewPager2cat1.setCurrentItem(minimartViewModel.getCurrentPosition());
                break;
            case 2:
                miniMartItemsViewerAdapter2 = new MiniMartItemsViewerAdapter(this);
                miniMartItemsViewerAdapter2.setCategory(2);
                viewPager2cat2.setAdapter(miniMartItemsViewerAdapter2);
                viewPager2cat2.registerOnPageChangeCallback(pageChangeListener);
                viewPager2cat1.setVisibility(View.GONE);
                viewPager2cat2.setVisibility(View.VISIBLE);
                viewPager2cat3.setVisibility(View.GONE);
                counterLayout.setVisibility(View.VISIBLE);
                viewPager2cat2.setCurrentItem(minimartViewModel.getCurrentPosition());
                break;
            case 3:
                miniMartItemsViewerAdapter3 = new MiniMartItemsViewerAdapter(this);
                miniMartItemsViewerAdapter3.setCategory(3);
                viewPager2cat3.setAdapter(miniMartItemsViewerAdapter3);
                viewPager2cat3.registerOnPageChangeCallback(pageChangeListener);
                viewPager2cat1.setVisibility(View.GONE);
                viewPager2cat2.setVisibility(View.GONE);
                viewPager2cat3.setVisibility(View.VISIBLE);
                counterLayout.setVisibility(View.VISIBLE);
                viewPager2cat3.setCurrentItem(minimartViewModel.getCurrentPosition());
                break;
            // Reached when no category is open, for example 0 after a back press reset; setup
            // below still runs and the view is still returned.
            default:
                NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
                navController.navigateUp();
        }
        quantityBackground = root.findViewById(R.id.quantity_con);
        quantityBackground.setOnClickListener(closeQuantityListener);
        quantity = root.findViewById(R.id.quantity);
        quantitySelect = root.findViewById(R.id.usrbtn_quantity);
        quantitySelect.setOnClickListener(quantityListener);

        totalItemsCount = root.findViewById(R.id.minimart_items_count);
        totalItemsPrice = root.findViewById(R.id.minimart_total_count);
        orderItemsButton = root.findViewById(R.id.minimart_checkout_btn);
        orderItemsButton.setOnClickListener(orderItemsListener);
        // Each observer is tied to the view lifecycle, so it is dropped when the view is destroyed
        // and added again when the view is recreated.
        setOrderObserver();
        setCounterObserver();
        setQuantityObserver();
        setNestedObserver();
        // Reopens the overlay straight away from the stored flag when the view is rebuilt while a
        // quantity entry was pending.
        if (minimartViewModel.getHighQuantity()) {
            quantityBackground.setVisibility(View.VISIBLE);
        }
        return root;
    }


    @Override
    public void onResume() {
        super.onResume();
        setTitleBar();
    }

    /**
     * onPageScrolled fires many times during any page movement, so the detail, size and quantity
     * choices reset to 0 as soon as the user starts moving away, and a choice made on one item
     * never carries over to the next.
     */
    private ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            minimartViewModel.setDetailSelection(0);
            minimartViewModel.setSizeSelection(0);
            minimartViewModel.setQuantitySelection(0);
        }
    };

    /**
     * Uses the decor view's window token, so the keyboard hides whichever field currently has
     * focus.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
    }

    private void setOrderObserver() {
        final Observer<OrderItemsRequest> itemsObserver = new Observer<OrderItemsRequest>() {
            @Override
            public void onChanged(@Nullable OrderItemsRequest orders) {
                // A null item list skips the update entirely, while an empty list shows 0 and 0.
                // Example: items (quantity 2, price 150) and (1, 300) give a count of 3 and a
                // total of 2*150 + 1*300 = 600.
                if (orders.getOrderItems() != null) {
                    int quantity = 0;
                    int total = 0;
                    if (orders.getOrderItems().size() > 0) {
                        for (int i = 0; i < orders.getOrderItems().size(); i++) {
                            quantity = quantity + orders.getOrderItems().get(i).getQuantity();
                            total = total + (orders.getOrderItems().get(i).getQuantity() * orders.getOrderItems().get(i).getPrice());
                        }
                    }
                    totalItemsCount.setText(String.valueOf(quantity));
                    totalItemsPrice.setText(getFormatedAmount(total));
                }
            }
        };
        minimartViewModel.getMOrderItems().observe(getViewLifecycleOwner(), itemsObserver);
    }

    private void setCounterObserver() {
        final Observer<Integer> positionObserver = new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer newPosition) {
                // Positions are 0-based, so 1 is added for display; the size is read at the moment
                // of change. For example, position 0 with a size of 5 shows "1 / 5".
                counter.setText(String.valueOf(newPosition + 1) + " / " + String.valueOf(minimartViewModel.getViewerSize()));
            }
        };
        minimartViewModel.getMCurrentPosition().observe(getViewLifecycleOwner(), positionObserver);
    }

    private void setQuantityObserver() {
        final Observer<Boolean> quantityObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean highQuantity) {
                // Only true opens the overlay here; false does nothing, because the two click
                // listeners hide the overlay themselves.
                if (highQuantity) {
                    Log.e("TAG", "onChanged: " + highQuantity);
                    quantityBackground.setVisibility(View.VISIBLE);
                }
            }
        };
        minimartViewModel.getMHighQuantity().observe(getViewLifecycleOwner(), quantityObserver);
    }

    private void setNestedObserver() {
        final Observer<Boolean> nestedObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isNested) {
                // While nesting is reported, swiping between items is turned off on all three
                // pagers, including the hidden ones, and it is turned back on when nesting ends.
                if (isNested) {
                    viewPager2cat1.setUserInputEnabled(false);
                    viewPager2cat2.setUserInputEnabled(false);
                    viewPager2cat3.setUserInputEnabled(false);
                }else{
                    viewPager2cat1.setUserInputEnabled(true);
                    viewPager2cat2.setUserInputEnabled(true);
                    viewPager2cat3.setUserInputEnabled(true);
                }
            }
        };
        minimartViewModel.getMIsNested().observe(getViewLifecycleOwner(), nestedObserver);
    }

    /**
     * Always uses US grouping, whatever the device locale, so 1234567 becomes "1,234,567" with no
     * currency sign or decimals.
     */
    private String getFormatedAmount(int amount){
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        return nf.format(amount);
    }


    /**
     * Builds the title as the mart label plus the product label. For example, mart type 3 with
     * product type 1 gives menu_gigamart_items + " " + minimart_service; any unlisted type falls
     * back to the minimart and product strings.
     */
    private void setTitleBar(){
        String productType = "";
        switch (minimartViewModel.getMiniMartList().getProductType()){
            case 1:
                productType = getString(R.string.minimart_service);
                break;
            case 2:
                productType = getString(R.string.minimart_product_service);
                break;
            default:
                productType = getString(R.string.minimart_product);
                break;
        }

        switch (minimartViewModel.getMiniMartList().getMartType()){
            case 2:
                String titleText = getString(R.string.menu_megamart_items) + " " + productType;
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(titleText);
                break;
            case 3:
                titleText = getString(R.string.menu_gigamart_items) + " " + productType;
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(titleText);
                break;
            default:
                titleText = getString(R.string.menu_minimart_items) + " " + productType;
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(titleText);
                break;
        }
    }

    /**
     * The page count is fixed when setCategory runs, from the size of that category's list at that
     * moment, and each page is an item fragment built for its position and this category.
     */
    public class MiniMartItemsViewerAdapter extends FragmentStateAdapter {
        /**
         * Assigned only by setCategory for categories 1 to 3, so setCategory must run with one of
         * those values before the adapter is attached to a pager.
         */
        private Integer dataSize;
        private int category;

        public void setCategory(int category) {
            this.category = category;
            switch (category) {
                case 1:
                    dataSize = minimartViewModel.getMiniMartItemsListCat1().size();
                    break;
                case 2:
                    dataSize = minimartViewModel.getMiniMartItemsListCat2().size();
                    break;
                case 3:
                    dataSize = minimartViewModel.getMiniMartItemsListCat3().size();
                    break;
                default:
                    break;
            }
        }

        public MiniMartItemsViewerAdapter(Fragment fragment){
            super(fragment);
        }
        @Override
        public Fragment createFragment(int position) {
            Fragment fragment = new MiniMartItemFragment();
            fragment = MiniMartItemFragment.newInstance(position, category);
            return fragment;
        }
        @Override
        public int getItemCount() { return dataSize; }
    }
}
