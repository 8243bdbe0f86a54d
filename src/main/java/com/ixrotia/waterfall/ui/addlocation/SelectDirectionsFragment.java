/*
 * Shows the turn directions already held in the activity-scoped AppViewModel as a list, or a "no
 * data" text when there are none. onCreate routes the back button to navigateUp. onCreateView
 * reads the shared list into a DirectionsAdapter that reports taps back to this fragment.
 * selectedDirection then writes the chosen id and name into AppViewModel and navigates up, so the
 * result passes through the shared model rather than through navigation arguments.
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
import com.ixrotia.waterfall.adapter.DirectionsAdapter;
import com.ixrotia.waterfall.model.response.DirectionsResponse;
import com.ixrotia.waterfall.model.viewmodels.AppViewModel;

/**
 * Lists the turn directions held in AppViewModel. Picking one stores it for the landmark being
 * edited and returns to the landmark form.
 */
public class SelectDirectionsFragment extends Fragment implements DirectionsAdapter.ClickedItem {
    private AppViewModel appViewModel;

    DirectionsAdapter directionsAdapter;
    RecyclerView recyclerView;
    TextView noData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Navigation.findNavController(getActivity(),R.id.nav_host_fragment).navigateUp();
            }
        };
        // Passing this as the lifecycle owner ties the callback to the fragment, so it is removed
        // when the fragment is destroyed and back no longer runs this navigateUp.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_select_directions, container, false);
        // Scoped to the activity so this is the same AppViewModel instance that holds the loaded
        // directions; a fragment-scoped one would start empty.
        appViewModel = new ViewModelProvider(getActivity()).get(AppViewModel.class);
        recyclerView = root.findViewById(R.id.recyclerView);
        noData = root.findViewById(R.id.noData);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // The fragment is passed as the ClickedItem listener, so a tapped row calls
        // selectedDirection below.
        directionsAdapter = new DirectionsAdapter(this);

        // The directions are loaded at start-up. When that failed the list is empty (or null after
        // a restore) and the "no data" text shows instead.
        if (appViewModel.getDirectionData() != null && appViewModel.getDirectionData().size() > 0) {
            directionsAdapter.setData(appViewModel.getDirectionData());
            recyclerView.setAdapter(directionsAdapter);
            noData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        }
        return root;
    }

    @Override
    public void selectedDirection(DirectionsResponse.Direction direction) {
        // The choice is stored before navigating because this fragment and its adapter are dropped
        // once navigateUp leaves the screen.
        appViewModel.setLandmarkDirections(direction.getId(), direction.getName());
        Navigation.findNavController(getActivity(),R.id.nav_host_fragment).navigateUp();
    }
}
