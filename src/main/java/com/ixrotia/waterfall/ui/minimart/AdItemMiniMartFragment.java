package com.ixrotia.waterfall.ui.minimart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.ixrotia.waterfall.databinding.FragmentAdItemMiniMartBinding;
import com.ixrotia.waterfall.model.request.MiniMartItemsRequest;
import com.ixrotia.waterfall.model.viewmodels.MinimartViewModel;

/**
 * One page of the mart advert carousel on the map: the first image of the active item at this
 * position of MinimartViewModel's edit list, which MapFragment fills before it sets the pager.
 */
public class AdItemMiniMartFragment extends Fragment {

    private static final String ARG_POSITION = "param1";

    private MinimartViewModel minimartViewModel;
    private int position;

    public AdItemMiniMartFragment() {
        // Required empty public constructor
    }

    public static AdItemMiniMartFragment newInstance(int position) {
        AdItemMiniMartFragment fragment = new AdItemMiniMartFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt(ARG_POSITION);
        }
        minimartViewModel = new ViewModelProvider(getActivity()).get(MinimartViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentAdItemMiniMartBinding binding = FragmentAdItemMiniMartBinding.inflate(inflater, container, false);

        // The pager has one page per item of the edit list, so the position is a valid index. An
        // item without images leaves the page empty.
        MiniMartItemsRequest item = minimartViewModel.getMiniMartItemsEditList().get(position);
        String imageUrl = item.getMartItemImages().size() > 0 ? item.getImageUrl() : null;

        // Tied to this fragment's lifecycle, so the load stops with the page.
        Glide.with(this).load(imageUrl).centerCrop().into(binding.adItemImage);

        return binding.getRoot();
    }
}
