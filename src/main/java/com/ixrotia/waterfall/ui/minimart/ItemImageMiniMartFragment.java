/*
 * Shows one image from the MinimartViewModel's item image list and reports its own position back
 * to that view model whenever it resumes. onCreate reads the position, gets the activity-scoped
 * view model and takes the image string at that index. onCreateView loads that string into the
 * ImageView with Glide.
 */
package com.ixrotia.waterfall.ui.minimart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.model.viewmodels.MinimartViewModel;

public class ItemImageMiniMartFragment extends Fragment {

    private static final String ARG_POSITION = "param1";

    private MinimartViewModel minimartViewModel;
    private int position;
    private String itemDetails;
    private ImageView itemImage;

    public ItemImageMiniMartFragment() {
        // Required empty public constructor
    }

    public static ItemImageMiniMartFragment newInstance(int position) {
        ItemImageMiniMartFragment fragment = new ItemImageMiniMartFragment();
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
            // The view model is looked up only when arguments exist. onResume uses it
            // unconditionally, so the fragment must be built through newInstance.
            minimartViewModel = new ViewModelProvider(getActivity()).get(MinimartViewModel.class);
            // The image string is captured once here. A later change to the list does not reach
            // this fragment unless it is recreated.
            itemDetails = minimartViewModel.getItemImageList().get(position);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_ad_item_mini_mart, container, false);

        itemImage = root.findViewById(R.id.ad_item_image);

        // Glide is bound to this fragment's lifecycle, so the load stops with the fragment.
        Glide.with(this).load(itemDetails).into(itemImage);

        return root;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Records this fragment's position in the shared view model each time the fragment
        // resumes.
        minimartViewModel.setItemImagePosition(position);
    }
}
