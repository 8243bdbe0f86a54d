/*
 * Displays one mini-mart item, taken from an activity-scoped MinimartViewModel by category and
 * list position. The page shows a main image, a collage of the other images, a full-screen image
 * pager, the price or size and detail spinners, a quantity picker and an add button that builds an
 * OrderItem. onCreate resolves the item, onCreateView builds every view from it, and onResume
 * gives the image URLs to the ViewModel before attaching the pager adapter that counts them. The
 * quantity, size, detail, pager image and overlay-open state are kept on the ViewModel, so they
 * outlast this fragment's views. The add listener reads those selections into the order item and
 * then resets them.
 */
package com.ixrotia.waterfall.ui.minimart;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.adapter.CollageAdapter;
import com.ixrotia.waterfall.adapter.QuantityAdapter;
import com.ixrotia.waterfall.model.request.MiniMartItemImagesRequest;
import com.ixrotia.waterfall.model.request.MiniMartItemsRequest;
import com.ixrotia.waterfall.model.response.UserDetailsModel;
import com.ixrotia.waterfall.model.viewmodels.MinimartViewModel;
import com.ixrotia.waterfall.ui.myorders.OrderItem;
import com.ixrotia.waterfall.utils.ToastUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class MiniMartItemFragment extends Fragment implements CollageAdapter.onClickListener, QuantityAdapter.onClickListener {
    /**
     * Shared by all instances; it parses the stored user JSON when an item is added.
     */
    private static Gson gson = new Gson();
    private static final String ARG_CATEGORY = "param1";
    private static final String ARG_POSITION = "param2";
    /**
     * Static, so the instance created last reassigns it; it is read only in the add listener.
     */
    private static SharedPreferences prefs;
    private int category;
    private Integer position;
    private MinimartViewModel minimartViewModel;

    private MiniMartItemsRequest itemDetails;

    /**
     * Collage tiles for the second image onward; each tile's position equals that image's index in
     * imageList2.
     */
    private ArrayList<ItemImageView> imageList;
    /**
     * Every image URL in sorted order, starting with the main image; it is handed to the ViewModel
     * as the pager's source.
     */
    private ArrayList<String> imageList2;
    private RecyclerView collageRecycler;
    private CollageAdapter collageAdapter;
    private ConstraintLayout recyclerCon;

    private CardView sliderHint;
    private SpringAnimation springAnimation;
    private ConstraintLayout touchLayout;
    private ConstraintLayout singleImageLayout;
    private ConstraintLayout animationLayout;
    /**
     * True only between onResume and onPause, so the quantity observer changes the label only
     * while this page is the resumed one.
     */
    private Boolean cardShown;
    private ImageView itemImage;
    private ViewPager2 itemImageViewer;
    private MiniMartItemImageAdapter miniMartItemImageAdapter;
    private ScrollView itemScrollView;
    private CardView quantityCard;
    private RecyclerView quantityRecycler;
    private QuantityAdapter quantityAdapter;
    /**
     * Twelve quantity choices: positions 0–10 with their numbers as labels, and position 11
     * labelled "11+".
     */
    private ArrayList<ItemImageView> quantities = new ArrayList<>();

    private TextView itemName;
    private TextView itemProduct;
    private TextView itemDescription;
    private TextView itemPrice;
    private TextView itemDetail;
    private TextView quantity;
    private ImageButton addItem;
    private ConstraintLayout detailsLayout;
    private Spinner detailsSpinner;
    private ConstraintLayout sizeLayout;
    private Spinner sizeSpinner;
    /**
     * Size entries from the item details: every entry whose price does not round to -99.
     */
    private ArrayList<MiniMartItemsRequest.ItemPrices> sizeArray;
    /**
     * Detail entries from the item details: every entry whose price rounds to -99.
     */
    private ArrayList<MiniMartItemsRequest.ItemPrices> detailsArray;


    public MiniMartItemFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments are the list position and the category (1, 2 or 3). onCreate uses them to
     * choose which ViewModel list to index.
     */
    public static MiniMartItemFragment newInstance(int position, int category) {
        MiniMartItemFragment fragment = new MiniMartItemFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_CATEGORY, category);
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cardShown = false;
        // Without arguments, both itemDetails and minimartViewModel stay null, and onCreateView
        // needs both.
        if (getArguments() != null) {
            category = getArguments().getInt(ARG_CATEGORY);
            position = getArguments().getInt(ARG_POSITION);
            minimartViewModel = new ViewModelProvider(getActivity()).get(MinimartViewModel.class);
            // Only categories 1–3 set itemDetails; any other value leaves it null, and
            // onCreateView dereferences it.
            switch (category) {
                case 1:
                    itemDetails = (MiniMartItemsRequest) minimartViewModel.getMiniMartItemsListCat1().get(position);
                    break;
                case 2:
                    itemDetails = (MiniMartItemsRequest) minimartViewModel.getMiniMartItemsListCat2().get(position);
                    break;
                case 3:
                    itemDetails = (MiniMartItemsRequest) minimartViewModel.getMiniMartItemsListCat3().get(position);
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_mini_mart_item, container, false);
        itemScrollView = root.findViewById(R.id.item_scrollview);

        singleImageLayout = root.findViewById(R.id.single_image_con);

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        int height;
        int width;

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            height = dm.heightPixels;
            width = dm.widthPixels;

        } else {
            height = dm.heightPixels;
            width = dm.widthPixels ;
        }
        singleImageLayout.setOnClickListener(singleImageClose);
        itemImageViewer = root.findViewById(R.id.item_image_viewer_container);
        animationLayout = root.findViewById(R.id.animation_con);
        sliderHint = root.findViewById(R.id.slider_message);


        itemImage = root.findViewById(R.id.minimart_item_image);
        collageRecycler = root.findViewById(R.id.collage_recyclerview);
        recyclerCon = root.findViewById(R.id.collage_bottom_container);
        imageList = new ArrayList<>();
        imageList2 = new ArrayList<>();
        // The item must have at least one image, because both branches read index 0. Sorting
        // ascending by getNewPosition decides the order. For example, images with newPosition 2, 0
        // and 1 give the 0 image as the main picture and collage tiles at positions 1 and 2.
        if (itemDetails.getMartItemImages().size() > 1) {
            Collections.sort(itemDetails.getMartItemImages(), new Comparator<MiniMartItemImagesRequest>() {
                @Override
                public int compare(MiniMartItemImagesRequest position1, MiniMartItemImagesRequest position2) {
                    return Integer.compare(position1.getNewPosition(), position2.getNewPosition());
                }
            });
            imageList2.add(itemDetails.getMartItemImages().get(0).getImageUrl());
            for (int i = 1; i < itemDetails.getMartItemImages().size(); i++) {
                ItemImageView temp = new ItemImageView();
                temp.setImagePosition(i);
                temp.setImageUrl(itemDetails.getMartItemImages().get(i).getImageUrl());
                imageList.add(temp);
                imageList2.add(itemDetails.getMartItemImages().get(i).getImageUrl());
            }
            setCollage(imageList);

        } else {
            // With one image there are no collage tiles, so the collage container is hidden.
            imageList2.add(itemDetails.getMartItemImages().get(0).getImageUrl());
            recyclerCon.setVisibility(View.GONE);
        }

        // The main picture is always the first sorted URL; the pager shows the same URL at index
        // 0.
        Glide.with(getContext()).load(imageList2.get(0)).into(itemImage);
        itemImage.setOnClickListener(itemImageListener);

        float pageOffset = getResources().getDimensionPixelOffset(R.dimen.page_offset);

        // Keeping three pages on each side in memory lets neighbouring pages stay laid out for the
        // transform below.
        itemImageViewer.setOffscreenPageLimit(3);
        // Pages are shifted against ViewPager2's own offset, by 40 page_offset units per page, so
        // neighbours overlap the current page. For example, at position 1 the shift is -40 times
        // pageOffset.
        itemImageViewer.setPageTransformer((page, position) -> {
            float myOffset = position * -(40 * pageOffset);
            float scaleFactor, margin;

            if (position < -1) { // [-Infinity,-1)
                page.setTranslationX(-myOffset);

            } else if (position <= 1) { // [-1,1]
                // Height and alpha peak slightly right of centre and are never below 0.65. At
                // position 0 the value is 1 - 0.14285715 ≈ 0.857. At position 1 it would be about
                // 0.143, so it is clamped to 0.65.
                scaleFactor = Math.max(0.65f, 1 - Math.abs(position - 0.14285715f) );
                margin = myOffset ;
                page.setTranslationX(margin);
                page.setScaleY(scaleFactor);
                page.setScaleX(0.95f);
                page.setAlpha(scaleFactor);

            } else { // (1,+Infinity]
                // Pages more than one place to the right are fully transparent; pages more than
                // one place to the left stay visible, shifted by -myOffset.
                page.setAlpha(0f);
                page.setTranslationX(myOffset);

            }
        });

        itemName = root.findViewById(R.id.minimart_item_name);
        itemProduct = root.findViewById(R.id.minimart_item_name_header);
        itemDescription = root.findViewById(R.id.minimart_item_description);
        itemPrice = root.findViewById(R.id.minimart_viewer_price);
        itemDetail = root.findViewById(R.id.minimart_viewer_detail);
        itemName.setText(itemDetails.getName());
        // productType 1 is labelled as a service, and every other value as a product.
        if (itemDetails.getProductType() == 1) {
            itemProduct.setText(R.string.minimart_viewer_item_service);
        } else {
            itemProduct.setText(R.string.minimart_viewer_item_product);
        }
        itemDescription.setText(itemDetails.getDescription());
        // Prices of 0 or below show the zero-price text instead of a number.
        if (itemDetails.getPrice() > 0) {
            itemPrice.setText(getFormatedAmount(itemDetails.getPrice()));
        } else {
            itemPrice.setText(getString(R.string.minimart_item_zero_price));
        }

        quantity = root.findViewById(R.id.item_add_layout);
        quantity.setOnClickListener(quantityListener);

        quantityCard = root.findViewById(R.id.quantity_card);
        // The quantity card is moved further right in landscape (bias 0.865) than in portrait
        // (0.68), so it stays beside the quantity label.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) quantityCard.getLayoutParams();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            params.horizontalBias = 0.68f;
        } else {
            params.horizontalBias = 0.865f;
        }
        quantityCard.setLayoutParams(params);

        quantityRecycler = root.findViewById(R.id.quantity_recyclerview);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        quantityRecycler.setLayoutManager(layoutManager);
        quantityAdapter = new QuantityAdapter(this);
        // Cleared first because the field is reused when the view is rebuilt for the same fragment
        // instance.
        quantities.clear();
        for (int i = 0; i < 10; i++) {
            ItemImageView temp = new ItemImageView();
            temp.setImagePosition(i);
            temp.setImageUrl("  "+String.valueOf(i)+"  ");
            quantities.add(temp);
        }
        ItemImageView temp1 = new ItemImageView();
        temp1.setImagePosition(10);
        temp1.setImageUrl(" 10 ");
        quantities.add(temp1);
        ItemImageView temp2 = new ItemImageView();
        temp2.setImagePosition(11);
        temp2.setImageUrl("11+");
        quantities.add(temp2);
        // The stored quantity selection is used as an index into the twelve entries here, so it
        // must lie between 0 and 11 when the view is built.
        quantity.setText(quantities.get(minimartViewModel.getQuantitySelection()).getImageUrl());
        quantityAdapter.setData(quantities);
        quantityRecycler.setAdapter(quantityAdapter);

        addItem = root.findViewById(R.id.usrbtn_item_add);
        addItem.setOnClickListener(addItemListener);

        touchLayout = root.findViewById(R.id.minimart_item_touchlayout);
        touchLayout.setOnTouchListener(touchListener);

        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());

        detailsLayout = root.findViewById(R.id.minimart_item_details_wrapper);
        detailsSpinner = root.findViewById(R.id.item_details_choose_spinner);

        sizeLayout = root.findViewById(R.id.minimart_item_size_wrapper);
        sizeSpinner = root.findViewById(R.id.item_sizes_choose_spinner);

        sizeArray = new ArrayList<>();
        detailsArray = new ArrayList<>();

        // With zero or one detail entry, the else branch shows only the plain price, and sizeArray
        // and detailsArray stay empty.
        if (itemDetails.getMiniMartItemDetails().size() > 1) { //We have items with prices
            ArrayList<String> sizeTextArray = new ArrayList<>();
            ArrayList<String> detailsTextArray = new ArrayList<>();

            for (int counter = 0; counter < itemDetails.getMiniMartItemDetails().size(); counter++) {
                // The price is rounded to a whole number before it is tested or shown. For
                // example, 12.6 becomes 13 and shows as "S: 13GHC", and an entry whose price
                // rounds to -99 goes to the details list with its size text as the label.
                int price = (int) Math.round(itemDetails.getMiniMartItemDetails().get(counter).getItemPrice());
                if (price == -99) { // This is a details
                    detailsArray.add(itemDetails.getMiniMartItemDetails().get(counter));
                    detailsTextArray.add(itemDetails.getMiniMartItemDetails().get(counter).getItemSize());
                } else { // this is a size
                    sizeArray.add(itemDetails.getMiniMartItemDetails().get(counter));
                    if (price == 0) {
                        sizeTextArray.add(itemDetails.getMiniMartItemDetails().get(counter).getItemSize() + ": " + getString(R.string.minimart_item_zero_price2));
                    } else {
                        sizeTextArray.add(itemDetails.getMiniMartItemDetails().get(counter).getItemSize() + ": " + getFormatedAmount(price) + "GHC");
                    }
                }
            }
            // A spinner appears only when there is more than one size, and it replaces the single
            // price. Its selection is restored from the ViewModel, so that value must index into
            // sizeArray.
            if (sizeArray.size() > 1) {
                String[] sizes = new String[sizeArray.size()];
                sizes = sizeTextArray.toArray(sizes);
                ArrayAdapter<String> sizeAdapter = new ArrayAdapter<>(getActivity(), R.layout.subject_spinner_item, sizes);
                sizeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                sizeSpinner.setAdapter(sizeAdapter);
                sizeSpinner.setSelection(minimartViewModel.getSizeSelection(), false);
                sizeSpinner.setOnItemSelectedListener(sizeListener);
                sizeLayout.setVisibility(View.VISIBLE);
                itemPrice.setVisibility(View.GONE);
            } else {
                sizeLayout.setVisibility(View.GONE);
                itemPrice.setVisibility(View.VISIBLE);
            }

            // Two or more details get a spinner. Exactly one detail is shown as fixed text inside
            // the details wrapper with its spinner hidden. No details hides the wrapper.
            if (detailsArray.size() > 1) {
                String[] details = new String[detailsArray.size()];
                details = detailsTextArray.toArray(details);
                ArrayAdapter<String> detailsAdapter = new ArrayAdapter<>(getActivity(), R.layout.subject_spinner_item, details);
                detailsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                detailsSpinner.setAdapter(detailsAdapter);
                detailsSpinner.setSelection(minimartViewModel.getDetailSelection(), false);
                detailsSpinner.setOnItemSelectedListener(detailsListener);
                detailsLayout.setVisibility(View.VISIBLE);
                itemDetail.setVisibility(View.GONE);
            } else if (detailsArray.size() == 1) {
                itemDetail.setText(detailsArray.get(0).getItemSize());
                itemDetail.setVisibility(View.VISIBLE);
                detailsSpinner.setVisibility(View.GONE);
                detailsLayout.setVisibility(View.VISIBLE);
            } else {
                detailsLayout.setVisibility(View.GONE);
            }
        } else {
            itemPrice.setVisibility(View.VISIBLE);
            sizeLayout.setVisibility(View.GONE);
            detailsLayout.setVisibility(View.GONE);
        }

        // The ViewModel remembers whether the full-screen image overlay was open, so a rebuilt
        // view reopens it.
        if (minimartViewModel.getIsNested()) {
            singleImageLayout.setVisibility(View.VISIBLE);
        } else {
            singleImageLayout.setVisibility(View.GONE);
        }
        setQuantityObserver();
        return root;
    }

    /**
     * The span count equals the number of tiles, so the vertical grid puts every collage image in
     * one row.
     */
    private void setCollage(final ArrayList<ItemImageView> myList) {

        GridLayoutManager grid = new GridLayoutManager(getContext(), myList.size());
        collageRecycler.setLayoutManager(grid);
        collageAdapter = new CollageAdapter(this);
        collageAdapter.setData(myList);
        collageRecycler.setAdapter(collageAdapter);

    }

    /**
     * The image list must be stored on the ViewModel before the adapter is attached, because
     * getItemCount reads it. A new adapter is created on each resume, and the pager jumps without
     * animation to the image index stored on the ViewModel.
     */
    @Override
    public void onResume() {
        super.onResume();
        cardShown = true;
        minimartViewModel.setCurrentPosition(position);
        minimartViewModel.setItemImageList(imageList2);
        miniMartItemImageAdapter = new MiniMartItemImageAdapter(this);
        itemImageViewer.setAdapter(miniMartItemImageAdapter);
        itemImageViewer.setCurrentItem(minimartViewModel.getItemImagePosition(), false);
    }

    /**
     * cancel runs while springEndListener is still registered, so a running hint ends through that
     * listener and its layout is hidden before the listener is removed.
     */
    @Override
    public void onPause() {
        if (springAnimation != null) {
            springAnimation.cancel();
            springAnimation.removeEndListener(springEndListener);
        }
        cardShown = false;
        super.onPause();
    }

    /**
     * Opens the quantity list. The scroll is posted so it runs after the card has been laid out,
     * which lets the scroll view reach the card's new bottom.
     */
    private View.OnClickListener quantityListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            quantityCard.setVisibility(View.VISIBLE);

            quantityCard.post(new Runnable() {
                @Override
                public void run() {
                    itemScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        }
    };

    /**
     * Tapping the main image always opens the overlay at index 0. The swipe hint plays only the
     * first time across the ViewModel, and only when there is more than one image to swipe.
     */
    private View.OnClickListener itemImageListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            minimartViewModel.setItemImagePosition(0);
            itemImageViewer.setCurrentItem(minimartViewModel.getItemImagePosition(), false);
            minimartViewModel.setIsNested(true);

            singleImageLayout.setVisibility(View.VISIBLE);
            if (minimartViewModel.getFirstItemImageSwipe() && minimartViewModel.getItemImageList().size() > 1) {
                minimartViewModel.setFirstItemImageSwipe(false);
                animationLayout.setVisibility(View.VISIBLE);
                setImageSwipeAnimation();
            } else {
                animationLayout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Closes the overlay and clears the ViewModel flag, so a rebuilt view does not reopen it.
     */
    private View.OnClickListener singleImageClose = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            minimartViewModel.setIsNested(false);
            singleImageLayout.setVisibility(View.GONE);
        }
    };

    private void setQuantityObserver() {
        // The Boolean value is not read. Each emission rewrites the label with the number stored
        // as the quantity selection, not with a list label such as "11+".
        final Observer<? super Boolean> quantityObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean highQuantity) {
                if (cardShown) {
                    quantity.setText(String.valueOf(minimartViewModel.getQuantitySelection()));
                }
            }
        };
        // The fragment's view is the lifecycle owner, so this observer is removed with the view.
        // cardShown limits text updates to the resumed fragment.
        minimartViewModel.getMHighQuantity().observe(getViewLifecycleOwner(), quantityObserver);
    }

    /**
     * Supplies one ItemImageMiniMartFragment per image index. The count comes from the image list
     * stored on the ViewModel in onResume.
     */
    public class MiniMartItemImageAdapter extends FragmentStateAdapter {

        public MiniMartItemImageAdapter(Fragment fragment) {
            super(fragment);
        }

        @Override
        public Fragment createFragment(int position) {
            new ItemImageMiniMartFragment();
            Fragment fragment = ItemImageMiniMartFragment.newInstance(position);
            return fragment;
        }

        /**
         * A three-entry list whose third URL equals that fixed resource URI reports two pages,
         * leaving the third entry out of the pager. Any other list reports its full size.
         */
        @Override
        public int getItemCount() {
            if (minimartViewModel.getItemImageList().size() == 3) {
                if (minimartViewModel.getItemImageList().get(2).equals("android.resource://com.ixrotia.waterfall/2131231601")) {
                    return minimartViewModel.getItemImageList().size() - 1;
                } else {
                    return minimartViewModel.getItemImageList().size();
                }
            } else {
                return minimartViewModel.getItemImageList().size();
            }
        }

    }

    @Override
    public void viewClicked(ItemImageView imageView) {
        minimartViewModel.setItemImagePosition(imageView.getImagePosition());
        itemImageViewer.setCurrentItem(minimartViewModel.getItemImagePosition(), false);
        Log.e("TAG", "viewClicked: "+minimartViewModel.getItemImagePosition());
        minimartViewModel.setIsNested(true);
        singleImageLayout.setVisibility(View.VISIBLE);
        if (minimartViewModel.getFirstItemImageSwipe() && minimartViewModel.getItemImageList().size() > 1) {
            minimartViewModel.setFirstItemImageSwipe(false);
            animationLayout.setVisibility(View.VISIBLE);
            setImageSwipeAnimation();
        } else {
            animationLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The hint card is flung at 4000 dp/s, converted to pixels, and a spring pulls it back to
     * translation 0. Low stiffness (50) and a damping ratio of 0.2 make it swing past 0 several
     * times before it settles.
     */
    private void setImageSwipeAnimation() {
        float velocity = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4000, getResources().getDisplayMetrics());
        // Set up a spring animation to animate the view to its natural position.
        springAnimation = new SpringAnimation(sliderHint, DynamicAnimation.TRANSLATION_X, 0f);
        // Configure the stiffness and the damping ratio for the spring.
        springAnimation.getSpring()
                .setStiffness(50f)
                .setDampingRatio(0.2f);
        // A positive velocity starts the motion toward the right.
        springAnimation.setStartVelocity(velocity);
        springAnimation.addEndListener(springEndListener);
        springAnimation.start();
    }

    /**
     * Runs when the spring settles or is cancelled. It sets the slider_hint animation on the hint
     * layout and hides that layout.
     */
    private DynamicAnimation.OnAnimationEndListener springEndListener = new DynamicAnimation.OnAnimationEndListener() {
        @Override
        public void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
            Animation myAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slider_hint_animation);
            animationLayout.setAnimation(myAnimation);
            animationLayout.setVisibility(View.GONE);
        }
    };

    /**
     * Any touch on the page hides the keyboard and closes an open quantity card, then scrolls to
     * the bottom after layout. Returning false lets the touch continue to other views.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            hideKeyboard();
            if (quantityCard.getVisibility() == View.VISIBLE) {
                quantityCard.setVisibility(View.GONE);

                quantityCard.post(new Runnable() {
                    @Override
                    public void run() {
                        itemScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
            }
            return false;
        }
    };

    /**
     * Called by QuantityAdapter with the chosen row. The card always closes. Positions 0–10 become
     * the stored quantity, and their padded label is copied to the quantity text. The last row
     * ("11+") stores nothing here and only sets the high-quantity flag, which the observer in
     * setQuantityObserver reacts to.
     */
    @Override
    public void selectClicked(ItemImageView imageView) {
        quantityCard.setVisibility(View.GONE);
        quantityCard.post(new Runnable() {
            @Override
            public void run() {
                itemScrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
        if (imageView.getImagePosition() < quantities.size() - 1) {
            minimartViewModel.setQuantitySelection(imageView.getImagePosition());
            quantity.setText(imageView.getImageUrl());
        } else {
            minimartViewModel.setHighQuantity(true);
        }
    }

    /**
     * Saves the chosen size index for the add listener and for restoring the spinner, then scrolls
     * to the bottom after the spinner settles.
     */
    private AdapterView.OnItemSelectedListener sizeListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            minimartViewModel.setSizeSelection(position);
            sizeSpinner.post(new Runnable() {
                public void run() {
                    itemScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            sizeSpinner.post(new Runnable() {
                public void run() {
                    itemScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        }
    };

    /**
     * Same flow as sizeListener, but it stores the detail index used by the type 3 descriptions in
     * the add listener.
     */
    private AdapterView.OnItemSelectedListener detailsListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            Log.e("TAG", "onItemSelected: details");
            minimartViewModel.setDetailSelection(position);
            detailsSpinner.post(new Runnable() {
                public void run() {
                    Log.e("TAG", "run: ");
                    itemScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            detailsSpinner.post(new Runnable() {
                public void run() {
                    Log.e("TAG", "run: ");
                    itemScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        }
    };

    /**
     * A quantity of 0 only shows the alert toast. Otherwise the listener builds an OrderItem from
     * the item, the stored selections and the saved user, adds it to the ViewModel's order list,
     * and resets the selections.
     */
    View.OnClickListener addItemListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (minimartViewModel.getQuantitySelection() > 0) { // add this item to the list
                OrderItem orderItem = new OrderItem();
                orderItem.setItemId(itemDetails.getId());
                orderItem.setItem(itemDetails.getName());
                orderItem.setQuantity(minimartViewModel.getQuantitySelection());
                // Price source: the selected size when there is a spinner, the only size when
                // there is exactly one, and otherwise the first detail entry. It is rounded to an
                // int, so 9.5 is stored as "10".
                int price = (int) Math.round((sizeArray.size() > 1 ? sizeArray.get(minimartViewModel.getSizeSelection())
                        : sizeArray.size() == 1 ? sizeArray.get(0)
                        : itemDetails.getMiniMartItemDetails().get(0)).getItemPrice());
                orderItem.setPrice(String.valueOf(price));
                // The mart's type decides the description. Type 2 uses " (Size X)". Type 3 uses a
                // size, or a size plus a chosen detail with a second detail id. Every other type
                // uses the first detail entry's size text and id.
                switch (minimartViewModel.getMiniMartList().getMartType()) {
                    default:
                        orderItem.setDescription(itemDetails.getMiniMartItemDetails().get(0).getItemSize());
                        orderItem.setMartItemDetailId(itemDetails.getMiniMartItemDetails().get(0).getId());
                        break;
                    case 2:
                        if (sizeArray.size() == 0) {
                            orderItem.setDescription(" (Size " + itemDetails.getMiniMartItemDetails().get(0).getItemSize() + ")");
                            orderItem.setMartItemDetailId(itemDetails.getMiniMartItemDetails().get(0).getId());
                        } else {
                            orderItem.setDescription(" (Size " + sizeArray.get(minimartViewModel.getSizeSelection()).getItemSize() + ")");
                            orderItem.setMartItemDetailId(sizeArray.get(minimartViewModel.getSizeSelection()).getId());
                        }
                        break;
                    case 3:
                        // The size index is read from the ViewModel even when sizeArray has one
                        // entry, so that stored index must be 0 in that case.
                        if (detailsArray.size() == 0) { // only a size selection
                            if (sizeArray.size() == 0) {
                                orderItem.setDescription("Size " + itemDetails.getMiniMartItemDetails().get(0).getItemSize());
                                orderItem.setMartItemDetailId(itemDetails.getMiniMartItemDetails().get(0).getId());
                            } else {
                                orderItem.setDescription("Size " + sizeArray.get(minimartViewModel.getSizeSelection()).getItemSize());
                                orderItem.setMartItemDetailId(sizeArray.get(minimartViewModel.getSizeSelection()).getId());
                            }
                        } else {
                            if (sizeArray.size() == 0) {
                                orderItem.setDescription("Size: " + itemDetails.getMiniMartItemDetails().get(0).getItemSize() + "; Detail: " + detailsArray.get(minimartViewModel.getDetailSelection()).getItemSize());
                                orderItem.setMartItemDetailId(itemDetails.getMiniMartItemDetails().get(0).getId());
                                orderItem.setAdditionalMartItemDetailId(detailsArray.get(minimartViewModel.getDetailSelection()).getId());
                            } else {
                                orderItem.setDescription("Size: " + sizeArray.get(minimartViewModel.getSizeSelection()).getItemSize() + "; Detail: " + detailsArray.get(minimartViewModel.getDetailSelection()).getItemSize());
                                orderItem.setMartItemDetailId(sizeArray.get(minimartViewModel.getSizeSelection()).getId());
                                orderItem.setAdditionalMartItemDetailId(detailsArray.get(minimartViewModel.getDetailSelection()).getId());
                            }
                        }
                        break;
                }
                // The user id comes from the stored login JSON and is used only when positive. A
                // missing entry or a non-positive id stores 0.
                if (prefs.contains("user_login_data")) { // user data exists
                    UserDetailsModel restoredUser = gson.fromJson(prefs.getString("user_login_data", null), UserDetailsModel.class);
                    if (restoredUser.getUserId() > 0) {
                        orderItem.setUserId(restoredUser.getUserId());
                    } else {
                        orderItem.setUserId(0);
                    }
                } else {
                    orderItem.setUserId(0);
                }
                orderItem.setMiniMartId(minimartViewModel.getMiniMartList().getId());
                orderItem.setItemImageUrl(itemDetails.getImageUrl());
                minimartViewModel.addOrderItems(orderItem);
                ToastUtils.showSuccessToast(getActivity(), getString(R.string.minimart_item_add_success));
                // After adding, the quantity goes back to 0. The size spinner is reset only when
                // it exists (more than one size). The detail index is reset whenever any detail
                // exists.
                quantity.setText("0");
                minimartViewModel.setQuantitySelection(0);
                if (sizeArray != null) {
                    if (sizeArray.size() > 1) {
                        minimartViewModel.setSizeSelection(0);
                        sizeSpinner.setSelection(0, false);
                    }
                }
                if (detailsArray != null) {
                    if (detailsArray.size() > 0) {
                        minimartViewModel.setDetailSelection(0);
                        detailsSpinner.setSelection(0, false);
                    }
                }

            } else {
                ToastUtils.showErrorToast(getActivity(), getString(R.string.minimart_item_add_alert));
            }
            // Runs for both outcomes, so the keyboard is hidden whether or not the item was added.
            hideKeyboard();
        }
    };

    /**
     * Formats with US grouping and no currency sign; for example, 1234567 becomes "1,234,567".
     */
    private String getFormatedAmount(int amm) {
        NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);
        String formatted = numberFormat.format(amm);
        return formatted;
    }

    /**
     * Hides the soft keyboard for the activity's whole window by using the decor view's window
     * token; it needs the fragment to be attached to an activity.
     */
    private void hideKeyboard() {
        FragmentActivity activity = getActivity();
        getActivity().getBaseContext();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
    }
}
