/*
 * Shows one premier location as a pop-up card with a randomly chosen headline, and opens the map
 * for that location on a tap. newInstance stores the list position and a source string; onCreate
 * reads both back. onCreateView takes the entry at that position from the activity-scoped
 * AppViewModel and loads its ad image, or else its location URI, with Glide. It fills the name and
 * three messages, then picks one of ten title strings at random. Tapping the image makes that
 * entry the current route request and sets zoom 17.0. The source string then decides which
 * navigation action leads to the map: the get-started one or the business-browser one.
 */
package com.ixrotia.waterfall.ui.getstarted;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.ArrayList;

public class PremierAdPopUpFragment extends Fragment {

    private AppViewModel appViewModel;
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle key for the source string that chooses the navigation action.
     */
    private static final String ARG_PARAM2 = "param2";

    private ImageView premierPopupImage;
    private TextView premierPopupName, premierPopupTitle;
    private TextView premierPopupMessage1, premierPopupMessage2, premierPopupMessage3;

    private CreateRouteRequestV1 adData;
    private SavedLocationResponse.Messages adMessages;

    /**
     * Index into getPremierLocation(). It is 0 when no arguments were supplied.
     */
    private int position;
    /**
     * Compared by equals in the click handler, so newInstance must receive a non-null value for a
     * tap to work.
     */
    private String fragmentSource;

    public PremierAdPopUpFragment() {
        // Required empty public constructor
    }

    public static PremierAdPopUpFragment newInstance(int position, String fragmentSource) {
        PremierAdPopUpFragment fragment = new PremierAdPopUpFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, position);
        args.putString(ARG_PARAM2, fragmentSource);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt(ARG_PARAM1);
            fragmentSource = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_premier_ad_popup, container, false);

        appViewModel = new ViewModelProvider(getActivity()).get(AppViewModel.class);

        premierPopupTitle = root.findViewById(R.id.premier_popup_location_title);

        premierPopupImage = root.findViewById(R.id.premier_popup_location_image);
        premierPopupImage.setOnClickListener(premierViewListener);
        premierPopupName = root.findViewById(R.id.premier_popup_location_name);
        premierPopupMessage1 = root.findViewById(R.id.premier_popup_message1);
        premierPopupMessage2 = root.findViewById(R.id.premier_popup_message2);
        premierPopupMessage3 = root.findViewById(R.id.premier_popup_message3);

        adData = appViewModel.getPremierLocation().get(position);
        // Messages come from the same entry as adData and fill the three message views below.
        adMessages = appViewModel.getPremierLocation().get(position).getPremierLocationMessages();

        // Same fallback as the get-started card: a non-null, non-empty ad image wins. Otherwise
        // the location URI is shown, with the placeholder used while loading and on error.
        if (adData.getAdImage() != null && adData.getAdImage().length() > 0) {
            Glide.with(getActivity())
                    .load(adData.getAdImage())
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .centerCrop()
                    .into(premierPopupImage);
        } else {
            Glide.with(getActivity())
                    .load(adData.getLocationUri())
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .centerCrop()
                    .into(premierPopupImage);
        }

        premierPopupName.setText(adData.getName());
        premierPopupMessage1.setText(adMessages.getFirstMessage());
        premierPopupMessage2.setText(adMessages.getSecondMessage());
        premierPopupMessage3.setText(adMessages.getThirdMessage());

        // Ten candidate headlines in a fixed order. The random index below relies on exactly ten
        // entries.
        ArrayList<String> titleStrings = new ArrayList<>();
        titleStrings.add(getString(R.string.premierpopuptitle1));
        titleStrings.add(getString(R.string.premierpopuptitle2));
        titleStrings.add(getString(R.string.premierpopuptitle3));
        titleStrings.add(getString(R.string.premierpopuptitle4));
        titleStrings.add(getString(R.string.premierpopuptitle5));
        titleStrings.add(getString(R.string.premierpopuptitle6));
        titleStrings.add(getString(R.string.premierpopuptitle7));
        titleStrings.add(getString(R.string.premierpopuptitle8));
        titleStrings.add(getString(R.string.premierpopuptitle9));
        titleStrings.add(getString(R.string.premierpopuptitle10));

        // Math.random() returns a value in [0, 1). Times 10 and floored, it gives 0 to 9, matching
        // the list indices. For example, 0.734 becomes 7.34, then 7, which selects
        // premierpopuptitle8. A new title is drawn each time the view is created.
        int randomNum = (int) Math.floor(Math.random() * 10);

        premierPopupTitle.setText(titleStrings.get(randomNum));

        return root;

    }

    private View.OnClickListener premierViewListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The entry is fetched again at click time rather than reusing adData.
            appViewModel.setCreateRouteRequestV1(appViewModel.getPremierLocation().get(position));

            Bundle bundle = new Bundle();
            bundle.putString("mapViewKey", "viewroute");

            appViewModel.setMapZoom(17.0);

            // Only the exact get-started fragment type string uses the get-started action. Any
            // other source value falls back to the business-browser action, and the destination
            // for that action must exist in the current nav graph.
            if (fragmentSource.equals(getString(R.string.fragment_type_getstarted))) {
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment)
                        .navigate(R.id.action_nav_getstarted_to_nav_map, bundle);
            } else {
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment)
                        .navigate(R.id.action_nav_businessbrowser_to_nav_map, bundle);
            }
        }

    };

}
