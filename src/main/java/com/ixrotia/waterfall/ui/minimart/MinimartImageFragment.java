/*
 * Lets the user page through background images for the current mart and choose one. The inner
 * adapter sets the page count by mart type and creates one MinimartImageSelectionFragment per
 * page. The page in view writes its index to the shared view model's bgImageViewerPosition when it
 * resumes. The select button turns that index into the mart's background image value and navigates
 * back. The pager opens at the stored position, and the action bar title is set from the mart type
 * on each resume.
 */
package com.ixrotia.waterfall.ui.minimart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.model.viewmodels.MinimartViewModel;

public class MinimartImageFragment extends Fragment {

  private MinimartViewModel minimartViewModel;

  private ViewPager2 imageViewer;
  private MiniMartBgImageViewerAdapter miniMartBgImageViewerAdapter;
  private Button selectBackground;

  /**
   * Stores the 1-based index as a string, so the fourth page (index 3) saves "4". The stored
   * position is then reset to 0 so the next visit opens on the first page.
   */
  final View.OnClickListener imageSelectListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      minimartViewModel.getMiniMartList().setBackgroundImage(String.valueOf(minimartViewModel.getBgImageViewerPosition() + 1));
      minimartViewModel.setBgImageViewerPosition(0);
      Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigateUp();
    }
  };


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Back only navigates up. It leaves the background unchanged and bgImageViewerPosition at the
    // last page seen, so the pager reopens on that page. The callback is registered with this
    // fragment as lifecycle owner, so it is active only while the fragment is at least started.
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
      @Override
      public void handleOnBackPressed() {
        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigateUp();
      }
    };
    requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);

  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_minimart_image, container, false);

    minimartViewModel = new ViewModelProvider(getActivity()).get(MinimartViewModel.class);

    final float pageMarginPx = getResources().getDimensionPixelOffset(R.dimen.page_margin);
    final float pageOffsetPx = getResources().getDimensionPixelOffset(R.dimen.page_offset);

    imageViewer = root.findViewById(R.id.bg_image_viewer);
    miniMartBgImageViewerAdapter = new MiniMartBgImageViewerAdapter(MinimartImageFragment.this);
    imageViewer.setAdapter(miniMartBgImageViewerAdapter);
    imageViewer.setCurrentItem(minimartViewModel.getBgImageViewerPosition());
    // Keeps three pages laid out on each side, so the scaled and shifted neighbours drawn by the
    // transformer below are present.
    imageViewer.setOffscreenPageLimit(3);

    imageViewer.setPageTransformer((page, position) -> {
      // Example: at position 0 the offset is 0 and the scale is 1 - 0.14285715, about 0.857. At
      // position 1 and at position -1 the formula drops below 0.65, so 0.65 is used. Pages beyond
      // 1 are fully transparent, and pages beyond -1 are shifted the opposite way.
      float offset = position * -(40 * pageOffsetPx);

      if (position < -1) {
        page.setTranslationX(-offset);
      } else if (position <= 1) {
        float scaleFactor = Math.max(0.65f, 1 - Math.abs(position - 0.14285715f));
        page.setTranslationX(offset);
        page.setScaleY(scaleFactor);
        page.setScaleX(0.95f);
        page.setAlpha(scaleFactor);
      } else {
        page.setAlpha(0f);
        page.setTranslationX(offset);
      }
    });

    selectBackground = root.findViewById(R.id.btn_select_bg_image);
    selectBackground.setOnClickListener(imageSelectListener);

    return root;
  }


  @Override
  public void onResume() {
    super.onResume();
    setTitleBar();
  }


  private void setTitleBar() {
    switch (minimartViewModel.getMiniMartList().getMartType()) {

      case 2:
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.menu_megamart_image);
        break;
      case 3:
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.menu_gigamart_image);
        break;
      default:
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.menu_minimart_image);
        break;
    }
  }


  public class MiniMartBgImageViewerAdapter extends FragmentStateAdapter {

    /**
     * Set only for mart types 1, 2 and 3.
     */
    private Integer dataSize;

    public MiniMartBgImageViewerAdapter(@NonNull Fragment fragment) {
      super(fragment);
      setDataSize();
    }


    /**
     * Mart type 1 allows 1 page, type 2 allows 6 and type 3 allows 35, so every page index stays
     * within 0 to 34, the range the selection fragment maps.
     */
    public void setDataSize() {
      switch (minimartViewModel.getMiniMartList().getMartType()) {
        case 1:
          dataSize = 1; // 1 image only
          break;
        case 2:
          dataSize = 6; // 6 images only
          break;
        case 3:
          dataSize = 35; // All images 35 images
          break;
      }
    }

    @Override
    public Fragment createFragment(int position) {

      MinimartImageSelectionFragment minimartImageSelectionFragment = new MinimartImageSelectionFragment();
      // Each page's index is passed as its argument, and that index later becomes the saved
      // background value.
      return MinimartImageSelectionFragment.newInstance(position);
    }

    @Override
    public int getItemCount() {
      return dataSize;
    }
  }

}
