/*
 * Shows the active items of the mart being edited in a two-column grid, with the order's item
 * count and total, and routes taps to the next screen. onCreateView reads the activity-scoped
 * MinimartViewModel, picks the empty-list text by mart type and fills the grid through setItems.
 * onResume recomputes the totals from the view model's order items each time the screen returns.
 * Tapping an item (viewClicked, called by the adapter) finds which of the mart's first three
 * categories it belongs to, writes that category, its list size and the item's index into the view
 * model, then navigates to the items viewer. The checkout button navigates to order finalization,
 * and the screens reached from here read the values written into the shared view model.
 */
package com.ixrotia.waterfall.ui.minimart;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.adapter.AllItemsViewerAdapter;
import com.ixrotia.waterfall.model.request.MiniMarketCategorySingleRequest;
import com.ixrotia.waterfall.model.request.MiniMartItemsRequest;
import com.ixrotia.waterfall.model.viewmodels.MinimartViewModel;
import com.ixrotia.waterfall.ui.myorders.OrderItem;
import com.ixrotia.waterfall.utils.ToastUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Passed to the adapter as its click listener in onCreateView, so viewClicked receives the item
 * behind each tapped grid cell.
 */
public class MinimartAllItemsViewerFragment extends Fragment implements AllItemsViewerAdapter.onClickListener {

  /**
   * Goes to the order finalize screen with no arguments on the action, so anything that screen
   * needs has to come from the shared view model.
   */
  private final View.OnClickListener orderItemsListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      //Navigate to order finalize fragment
      NavController mNavigationController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
      mNavigationController.navigate(R.id.action_nav_minimart_viewer_to_nav_minimart_order_finalize);
    }
  };

  /**
   * Obtained from the activity's ViewModelProvider, so the same instance is shared with every
   * fragment of that activity that asks for MinimartViewModel.
   */
  MinimartViewModel minimartViewModel;

  private RecyclerView allItemsRecyclerView;
  private AllItemsViewerAdapter allItemsViewerAdapter;
  private TextView noData;
  private TextView totalItemsCount;
  private TextView totalItemsPrice;
  private ConstraintLayout orderItemsButton;


  /**
   * The arguments bundle is empty; all state comes from the shared view model.
   */
  public static MinimartAllItemsViewerFragment newInstance() {
    MinimartAllItemsViewerFragment fragment = new MinimartAllItemsViewerFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_minimart_all_items_viewer, container, false);

    minimartViewModel = new ViewModelProvider(getActivity()).get(MinimartViewModel.class);

    // Resets the viewer position to the first item. viewClicked overwrites it only when a name and
    // description match is found, so an item with no match opens the viewer at index 0.
    minimartViewModel.setCurrentPosition(0);

    allItemsRecyclerView = root.findViewById(R.id.all_items_recyclerview);
    // Two columns, which is why setItems sizes images from the screen width in dp.
    allItemsRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
    allItemsViewerAdapter = new AllItemsViewerAdapter(this);
    noData = root.findViewById(R.id.minimart_all_item_no_items);

    // Mart types 2 and 3 get their own empty-list text; every other value, including 1, uses the
    // default text.
    switch (minimartViewModel.getMiniMartList().getMartType()) {
      case 2:
      noData.setText(R.string.megamart_list_no_data);
      break;
      case 3:
        noData.setText(R.string.gigamart_list_no_data);
        break;
      default:
        noData.setText(R.string.minimart_list_no_data);
        break;
    }

    totalItemsCount = root.findViewById(R.id.minimart_items_count);
    totalItemsPrice = root.findViewById(R.id.minimart_total_count);
    orderItemsButton = root.findViewById(R.id.minimart_checkout_btn);
    orderItemsButton.setOnClickListener(orderItemsListener);

    // setItems needs the recycler view, adapter and noData set above, so it has to run after them.
    setItems();

    return root;
  }


  /**
   * Shows only entries whose deactivated flag is false. The empty text is shown instead when the
   * edit list is null, empty or holds only deactivated items. The adapter gets a new list holding
   * the same item objects, so the view model's list keeps its size and order.
   */
  private void setItems() {

    if (minimartViewModel.getMiniMartItemsEditList() != null && minimartViewModel.getMiniMartItemsEditList().size() > 0) {

      ArrayList<MiniMartItemsRequest> miniMartItemsRequests = new ArrayList<>();
      for (int i = 0; i < minimartViewModel.getMiniMartItemsEditList().size(); i++) {
        if (!minimartViewModel.getMiniMartItemsEditList().get(i).getDeactivated()) {
          miniMartItemsRequests.add(minimartViewModel.getMiniMartItemsEditList().get(i));
        }
      }

      if (miniMartItemsRequests.size() > 0) {
        // Example: a 1080 px wide screen at density 2.75 gives 392 dp, and subtracting 20 passes
        // 372 to the adapter.
        int imageWidth = getScreenWidth();
        imageWidth = imageWidth - 20;
        allItemsViewerAdapter.setData(miniMartItemsRequests, imageWidth);
        allItemsRecyclerView.setAdapter(allItemsViewerAdapter);
        allItemsRecyclerView.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
      } else {
        allItemsRecyclerView.setVisibility(View.GONE);
        noData.setVisibility(View.VISIBLE);
      }
    } else {
      allItemsRecyclerView.setVisibility(View.GONE);
      noData.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Reads the default display's metrics and converts the width in pixels to dp through getDp.
   */
  private int getScreenWidth() {
    final DisplayMetrics displayMetrics = new DisplayMetrics();
    getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    return getDp(displayMetrics.widthPixels);
  }

  @Override
  public void onResume() {
    super.onResume();

    // Runs on every resume, so the totals pick up changes made on screens opened from here. When
    // the order items list is null both labels keep their previous text; an empty list shows 0
    // items and an amount of 0.
    if (minimartViewModel.getOrderItems().getOrderItems() != null) {
      int totalItems = 0;
      int totalAmount = 0;

      if (minimartViewModel.getOrderItems().getOrderItems().size() > 0) {


        // Example: quantities 2 and 1 at prices 150 and 300 give 3 items and 2 * 150 + 1 * 300 =
        // 600.
        for (int i = 0; i < minimartViewModel.getOrderItems().getOrderItems().size(); i++) {
          totalItems = totalItems + minimartViewModel.getOrderItems().getOrderItems().get(i).getQuantity();
          totalAmount = totalAmount + (minimartViewModel.getOrderItems().getOrderItems().get(i).getQuantity() * minimartViewModel.getOrderItems().getOrderItems().get(i).getPrice());
        }

      }

      totalItemsCount.setText(String.valueOf(totalItems));
      totalItemsPrice.setText(getFormatedAmount(totalAmount));
    }
  }

  /**
   * US grouping for a whole number, so 1234567 becomes "1,234,567".
   */
  private String getFormatedAmount(int amount) {
    return NumberFormat.getNumberInstance(Locale.US).format(amount);
  }

  /**
   * Divides pixels by the screen density and casts to int, which drops the fraction.
   */
  private int getDp(int px) {
    float dp = getContext().getResources().getDisplayMetrics().density;
    return (int) ((float) px / dp);
  }

  /**
   * The category is found by comparing the item's category id with the ids of the first three
   * entries of the mart's category list, in that order; the first match wins.
   */
  @Override
  public void viewClicked(MiniMartItemsRequest miniMartItemsRequest) {
    // Stays 0 when the item matches none of the three categories
    minimartViewModel.setViewPagerOpened(0);

    if (miniMartItemsRequest.getCategoryId() == minimartViewModel.getMiniMartList().getMiniMartCategory().get(0).getId()) {
      //Category 1
      minimartViewModel.setViewPagerOpened(1);
      // The viewer size is the full category list, deactivated items included. The index search
      // needs both name and description to match, so when two items share both, the first one is
      // chosen.
      minimartViewModel.setViewerSize(minimartViewModel.getMiniMartItemsListCat1().size());
      for (int i = 0; i < minimartViewModel.getMiniMartItemsListCat1().size(); i++) {
        if (miniMartItemsRequest.getName().equals(minimartViewModel.getMiniMartItemsListCat1().get(i).getName()) && miniMartItemsRequest.getDescription().equals(minimartViewModel.getMiniMartItemsListCat1().get(i).getDescription())) {
          minimartViewModel.setCurrentPosition(i);
          break;
        }
      }
    }
    else if (miniMartItemsRequest.getCategoryId() == minimartViewModel.getMiniMartList().getMiniMartCategory().get(1).getId()) {
      //Category 2
      minimartViewModel.setViewPagerOpened(2);
      minimartViewModel.setViewerSize(minimartViewModel.getMiniMartItemsListCat2().size());
      for (int i = 0; i < minimartViewModel.getMiniMartItemsListCat2().size(); i++) {
        if (miniMartItemsRequest.getName().equals(minimartViewModel.getMiniMartItemsListCat2().get(i).getName()) && miniMartItemsRequest.getDescription().equals(minimartViewModel.getMiniMartItemsListCat2().get(i).getDescription())) {
          minimartViewModel.setCurrentPosition(i);
          break;
        }
      }
    }

    else if (miniMartItemsRequest.getCategoryId() == minimartViewModel.getMiniMartList().getMiniMartCategory().get(2).getId()) {
      //Category 3
      minimartViewModel.setViewPagerOpened(3);
      minimartViewModel.setViewerSize(minimartViewModel.getMiniMartItemsListCat3().size());
      for (int i = 0; i < minimartViewModel.getMiniMartItemsListCat3().size(); i++) {
        if (miniMartItemsRequest.getName().equals(minimartViewModel.getMiniMartItemsListCat3().get(i).getName()) && miniMartItemsRequest.getDescription().equals(minimartViewModel.getMiniMartItemsListCat3().get(i).getDescription())) {
          minimartViewModel.setCurrentPosition(i);
          break;
        }
      }
    }

    // A value of 0 means no category matched, so navigation is skipped and an error toast is shown
    // instead.
    if (minimartViewModel.getViewPagerOpened() > 0) {
      NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
      navController.navigate(R.id.action_nav_minimart_viewer_to_nav_minimart_items_viewer);
    }
    else {
      ToastUtils.showErrorToast(getContext(), getString(R.string.minimart_all_item_alert));
    }


  }
}
