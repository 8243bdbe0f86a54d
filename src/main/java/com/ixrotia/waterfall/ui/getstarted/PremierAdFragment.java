/*
 * Shows one entry of the shared premier location list as an image, a name and three messages, and
 * opens the map for that entry when the user taps. The position comes in through newInstance and
 * is read back in onCreate. onCreateView uses it to fetch the entry from the activity-scoped
 * AppViewModel and fill the views. The image and the button share one listener. It makes the entry
 * the view model's current route request, sets the map zoom and navigates from the get-started
 * screen to the map. The list must hold an entry at the position both when the view is built and
 * when a tap arrives.
 */
package com.ixrotia.waterfall.ui.getstarted;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.bumptech.glide.Glide;
import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.model.request.CreateRouteRequestV1;
import com.ixrotia.waterfall.model.response.SavedLocationResponse;
import com.ixrotia.waterfall.model.viewmodels.AppViewModel;

public class PremierAdFragment extends Fragment {

    private AppViewModel appViewModel;
    /**
     * Bundle key under which newInstance stores the position and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";

    private ImageView premierImage;
    private TextView premierName;
    private TextView premierMessage1, premierMessage2, premierMessage3;
    private Button premierViewButton;
    private SavedLocationResponse.Messages messages;

    private CreateRouteRequestV1 createRouteRequestV1;

    /**
     * Index into getPremierLocation(). It stays 0 when no arguments were set, because onCreate
     * only reads it if arguments exist.
     */
    private int position;

    public PremierAdFragment() {
        // Required empty public constructor
    }

    /**
     * Storing the position in the arguments bundle, not a field, keeps it when the system
     * recreates the fragment through the empty constructor.
     */
    public static PremierAdFragment newInstance(int position) {
        PremierAdFragment fragment = new PremierAdFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_premier_ad, container, false);

        // Scoped to the activity, so every fragment of that activity gets the same AppViewModel
        // and sees the same premier list.
        appViewModel = new ViewModelProvider(getActivity()).get(AppViewModel.class);

        createRouteRequestV1 = appViewModel.getPremierLocation().get(position);

        messages = appViewModel.getPremierLocation().get(position).getPremierLocationMessages();

        premierImage = root.findViewById(R.id.premier_location_image);
        // The image and the button use the same listener, so tapping either one has the same
        // effect.
        premierImage.setOnClickListener(premierViewListener);
        premierName = root.findViewById(R.id.premier_location_name);
        premierMessage1 = root.findViewById(R.id.premier_message1);
        premierMessage2 = root.findViewById(R.id.premier_message2);
        premierMessage3 = root.findViewById(R.id.premier_message3);

        premierViewButton = root.findViewById(R.id.premier_view_btn);
        premierViewButton.setOnClickListener(premierViewListener);

        // The ad image is used only when it is non-null and non-empty; otherwise the location URI
        // is loaded. For example, an adImage of "" has length 0 and falls through to
        // getLocationUri(). The placeholder shows while loading and also on a load error.
        if (createRouteRequestV1.getAdImage() != null && createRouteRequestV1.getAdImage().length() > 0) {
            Glide.with(getActivity())
                    .load(createRouteRequestV1.getAdImage())
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .centerCrop()
                    .into(premierImage);
        }
        else {
            Glide.with(getActivity())
                    .load(createRouteRequestV1.getLocationUri())
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .centerCrop()
                    .into(premierImage);
        }

        premierName.setText(createRouteRequestV1.getName());
        premierMessage1.setText(messages.getFirstMessage());
        premierMessage2.setText(messages.getSecondMessage());
        premierMessage3.setText(messages.getThirdMessage());


        return root;

    }

    /**
     * The list is read again at click time, so the route request is whatever entry sits at
     * position then, not the object cached in createRouteRequestV1.
     */
    private View.OnClickListener premierViewListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            appViewModel.setCreateRouteRequestV1(appViewModel.getPremierLocation().get(position));

            Bundle bundle = new Bundle();
            // Navigation argument telling the map destination, under "mapViewKey", to use the
            // "viewroute" mode.
            bundle.putString("mapViewKey", "viewroute");

            // The zoom is stored before navigating so it is already in the view model when the map
            // destination opens.
            appViewModel.setMapZoom(17.0);
            Navigation.findNavController(getActivity(), R.id.nav_host_fragment)
                    .navigate(R.id.action_nav_getstarted_to_nav_map, bundle);
        }

    };
}
