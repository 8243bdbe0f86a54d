/*
 * Displays one background image option and its caption as a page of the pager in
 * MinimartImageFragment, chosen by the page index given to newInstance. The index is kept in the
 * arguments bundle, so it comes back when the fragment is recreated. onCreate reads it, and
 * setImage uses it once the views are inflated. On resume the page writes its index to the shared
 * view model, which is how the parent knows which option is in view when its select button is
 * pressed.
 */
package com.ixrotia.waterfall.ui.minimart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.model.viewmodels.MinimartViewModel;

public class MinimartImageSelectionFragment extends Fragment {

  /**
   * Key for the page index in the arguments bundle.
   */
  private static final String ARG_PARAM1 = "param1";

  private MinimartViewModel minimartViewModel;
  private ImageView backgroundImage;
  private TextView imageText;

  /**
   * Zero-based page index; it stays 0 when no arguments were set.
   */
  private int position;


  /**
   * Pages must be created here rather than through the constructor, so that the index is in the
   * arguments and restored when the fragment is recreated.
   */
  public static MinimartImageSelectionFragment newInstance(Integer position) {
    MinimartImageSelectionFragment fragment = new MinimartImageSelectionFragment();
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

    View root = inflater.inflate(R.layout.fragment_minimart_image_selection, container, false);

    // The activity-scoped instance, the same one MinimartImageFragment reads when the user selects
    // an image.
    minimartViewModel = new ViewModelProvider(getActivity()).get(MinimartViewModel.class);

    backgroundImage = root.findViewById(R.id.minimart_choose_bg_image);
    imageText = root.findViewById(R.id.minimart_image_text);

    // Must run after both views are found, since setImage writes into them.
    setImage();

    return root;

  }


  @Override
  public void onResume() {
    super.onResume();

    // FragmentStateAdapter in ViewPager2 moves only the page currently shown to the resumed state,
    // so the most recently resumed page is the one in view. Swiping therefore keeps the view
    // model's position in step with the pager.
    minimartViewModel.setBgImageViewerPosition(position);

  }


  /**
   * Maps index 0 to 34 onto the image and caption numbered one higher, for example index 4 shows
   * minimart_shop5 with option5 and index 34 shows minimart_shop35 with option35. Any other index
   * matches no case and leaves whatever the layout defines for both views. The parent pager
   * creates at most 35 pages, so each index it passes has a case.
   */
  private void setImage() {

    switch (position) {

      case 0:
        backgroundImage.setImageResource(R.drawable.minimart_shop);
        imageText.setText(R.string.minimart_bg_image_option1);
        break;
      case 1:
        backgroundImage.setImageResource(R.drawable.minimart_shop2);
        imageText.setText(R.string.minimart_bg_image_option2);
        break;
      case 2:
        backgroundImage.setImageResource(R.drawable.minimart_shop3);
        imageText.setText(R.string.minimart_bg_image_option3);
        break;
      case 3:
        backgroundImage.setImageResource(R.drawable.minimart_shop4);
        imageText.setText(R.string.minimart_bg_image_option4);
        break;
      case 4:
        backgroundImage.setImageResource(R.drawable.minimart_shop5);
        imageText.setText(R.string.minimart_bg_image_option5);
        break;
      case 5:
        backgroundImage.setImageResource(R.drawable.minimart_shop6);
        imageText.setText(R.string.minimart_bg_image_option6);
        break;
      case 6:
        backgroundImage.setImageResource(R.drawable.minimart_shop7);
        imageText.setText(R.string.minimart_bg_image_option7);
        break;
      case 7:
        backgroundImage.setImageResource(R.drawable.minimart_shop8);
        imageText.setText(R.string.minimart_bg_image_option8);
        break;
      case 8:
        backgroundImage.setImageResource(R.drawable.minimart_shop9);
        imageText.setText(R.string.minimart_bg_image_option9);
        break;
      case 9:
        backgroundImage.setImageResource(R.drawable.minimart_shop10);
        imageText.setText(R.string.minimart_bg_image_option10);
        break;
      case 10:
        backgroundImage.setImageResource(R.drawable.minimart_shop11);
        imageText.setText(R.string.minimart_bg_image_option11);
        break;
      case 11:
        backgroundImage.setImageResource(R.drawable.minimart_shop12);
        imageText.setText(R.string.minimart_bg_image_option12);
        break;
      case 12:
        backgroundImage.setImageResource(R.drawable.minimart_shop13);
        imageText.setText(R.string.minimart_bg_image_option13);
        break;
      case 13:
        backgroundImage.setImageResource(R.drawable.minimart_shop14);
        imageText.setText(R.string.minimart_bg_image_option14);
        break;
      case 14:
        backgroundImage.setImageResource(R.drawable.minimart_shop15);
        imageText.setText(R.string.minimart_bg_image_option15);
        break;
      case 15:
        backgroundImage.setImageResource(R.drawable.minimart_shop16);
        imageText.setText(R.string.minimart_bg_image_option16);
        break;
      case 16:
        backgroundImage.setImageResource(R.drawable.minimart_shop17);
        imageText.setText(R.string.minimart_bg_image_option17);
        break;
      case 17:
        backgroundImage.setImageResource(R.drawable.minimart_shop18);
        imageText.setText(R.string.minimart_bg_image_option18);
        break;
      case 18:
        backgroundImage.setImageResource(R.drawable.minimart_shop19);
        imageText.setText(R.string.minimart_bg_image_option19);
        break;
      case 19:
        backgroundImage.setImageResource(R.drawable.minimart_shop20);
        imageText.setText(R.string.minimart_bg_image_option20);
        break;
      case 20:
        backgroundImage.setImageResource(R.drawable.minimart_shop21);
        imageText.setText(R.string.minimart_bg_image_option21);
        break;
      case 21:
        backgroundImage.setImageResource(R.drawable.minimart_shop22);
        imageText.setText(R.string.minimart_bg_image_option22);
        break;
      case 22:
        backgroundImage.setImageResource(R.drawable.minimart_shop23);
        imageText.setText(R.string.minimart_bg_image_option23);
        break;
      case 23:
        backgroundImage.setImageResource(R.drawable.minimart_shop24);
        imageText.setText(R.string.minimart_bg_image_option24);
        break;
      case 24:
        backgroundImage.setImageResource(R.drawable.minimart_shop25);
        imageText.setText(R.string.minimart_bg_image_option25);
        break;
      case 25:
        backgroundImage.setImageResource(R.drawable.minimart_shop26);
        imageText.setText(R.string.minimart_bg_image_option26);
        break;
      case 26:
        backgroundImage.setImageResource(R.drawable.minimart_shop27);
        imageText.setText(R.string.minimart_bg_image_option27);
        break;
      case 27:
        backgroundImage.setImageResource(R.drawable.minimart_shop28);
        imageText.setText(R.string.minimart_bg_image_option28);
        break;
      case 28:
        backgroundImage.setImageResource(R.drawable.minimart_shop29);
        imageText.setText(R.string.minimart_bg_image_option29);
        break;
      case 29:
        backgroundImage.setImageResource(R.drawable.minimart_shop30);
        imageText.setText(R.string.minimart_bg_image_option30);
        break;
      case 30:
        backgroundImage.setImageResource(R.drawable.minimart_shop31);
        imageText.setText(R.string.minimart_bg_image_option31);
        break;
      case 31:
        backgroundImage.setImageResource(R.drawable.minimart_shop32);
        imageText.setText(R.string.minimart_bg_image_option32);
        break;
      case 32:
        backgroundImage.setImageResource(R.drawable.minimart_shop33);
        imageText.setText(R.string.minimart_bg_image_option33);
        break;
      case 33:
        backgroundImage.setImageResource(R.drawable.minimart_shop34);
        imageText.setText(R.string.minimart_bg_image_option34);
        break;
      case 34:
        backgroundImage.setImageResource(R.drawable.minimart_shop35);
        imageText.setText(R.string.minimart_bg_image_option35);
        break;
    }

  }

}
