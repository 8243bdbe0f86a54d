/*
 * Builds the shop page for the mini-mart held in the activity-scoped MinimartViewModel: name,
 * description, logo, contact rows, up to three category rows and an order total. onCreateView
 * reads the shop object, then fills or hides views depending on which fields it has. It then picks
 * a bundled background drawable from the shop's numeric background code and places the logo over
 * it, using margins that are fractions of the screen size stored in the view model. Click
 * listeners open the dialer or a WhatsApp chat, or store the chosen category and its item count in
 * the view model before navigating to the items or order screens. onResume recomputes the item
 * count and price total from the view model's order items whenever the fragment comes back to the
 * foreground.
 */
package com.ixrotia.waterfall.ui.minimart;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.bumptech.glide.Glide;
import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.model.viewmodels.MinimartViewModel;

import java.text.NumberFormat;
import java.util.Locale;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

/**
 * Takes no arguments; every value it shows comes from the shared view model. The shop object
 * returned by getMiniMartList is used without a null check, so it must already be set in the model
 * when the view is created.
 */
public class MinimartHomeViewerFragment extends Fragment {

    /**
     * Assigned in onCreateView. The click listeners and onResume use it, and both run only after
     * the view exists, so by then it is non-null.
     */
    private MinimartViewModel minimartViewModel;

    /**
     * Gets new layout params in onCreateView, so the logo's position depends on the chosen
     * background and the current orientation.
     */
    private ConstraintLayout logoWrapper;
    private ImageView displayLogoImage;
    /**
     * Gets no image until the background switch in onCreateView picks one of the bundled shop
     * drawables; the logo wrapper sits on top of it.
     */
    private ImageView miniMartMainImage;
    private TextView minimartTitle;
    private TextView minimartDescription;
    /**
     * Together with the category header below, its text comes from one of three string-resource
     * pairs, chosen by the shop's product type.
     */
    private TextView minimartProduct;
    private TextView minimartCatHeader;
    private TextView tel;
    private TextView whatsapp;
    private TextView web;
    /**
     * The web and WhatsApp rows are hidden with GONE, so a missing link takes up no space in the
     * contact section.
     */
    private ConstraintLayout webLayout;
    private ConstraintLayout whatsappLayout;
    private Button callNow;
    private Button messageNow;
    /**
     * For each of the three category rows, the label and button are looked up only when that
     * category's item list has entries.
     */
    private ConstraintLayout cat1Layout;
    private TextView cat1;
    private Button cat1ViewButton;
    private ConstraintLayout cat2Layout;
    private TextView cat2;
    private Button cat2ViewButton;
    private ConstraintLayout cat3Layout;
    private TextView cat3;
    private Button cat3ViewButton;
    /**
     * A ConstraintLayout that acts as the checkout button; tapping anywhere inside it opens the
     * order screen.
     */
    private ConstraintLayout orderItemsButton;
    /**
     * The count and price views are filled in onResume rather than onCreateView, so they refresh
     * when the user comes back from the items or order screens.
     */
    private TextView totalItemsCount;
    private TextView totalItemsPrice;

    /**
     * Returns a fragment with an empty argument bundle; nothing in this class reads arguments.
     */
    public static MinimartHomeViewerFragment newInstance() {
        MinimartHomeViewerFragment fragment = new MinimartHomeViewerFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only calls the superclass; all setup happens in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Runs on every view creation, including after a rotation, so the orientation-based logo
     * placement is recomputed for the new configuration. It also resets the view model's current
     * position to zero each time.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system attaches the returned root itself.
        View root =  inflater.inflate(R.layout.fragment_minimart_home_viewer, container, false);

        // Scoping the model to the activity gives this screen and the screens it navigates to the
        // same instance. That shared instance is how the chosen category, item counts and order
        // items pass between them.
        minimartViewModel = new ViewModelProvider(getActivity()).get(MinimartViewModel.class);

        logoWrapper = root.findViewById(R.id.logo_wrapper);
        displayLogoImage = (ImageView)root.findViewById(R.id.minimart_displayimage);
        // Glide loads the logo URL asynchronously and ties the request to this fragment's
        // lifecycle, so the request is dropped if the fragment goes away before it finishes.
        Glide.with(this).load(minimartViewModel.getMiniMartList().getImageUrl()).into(displayLogoImage);

        // The background drawable is set later, in the switch on the shop's background code.
        miniMartMainImage = (ImageView)root.findViewById(R.id.minimart_display_bg_image);
        minimartTitle = (TextView) root.findViewById(R.id.minimart_title);
        // Further down, once the background is known, this title gets a new text size, and for one
        // background a new colour as well.
        minimartTitle.setText(minimartViewModel.getMiniMartList().getName());

        minimartDescription = (TextView) root.findViewById(R.id.minimart_title2);
        minimartDescription.setText(minimartViewModel.getMiniMartList().getDescription());

        minimartProduct = (TextView) root.findViewById(R.id.minimart_product_title);

        minimartCatHeader = (TextView) root.findViewById((R.id.minimart_viewer_cat_header));

        // Product type 1 gives the service wording and 2 the product-and-service wording. Any
        // other value, such as 0, 3 or a negative number, falls back to the product wording.
        switch (minimartViewModel.getMiniMartList().getProductType()){
            case 1:
                minimartProduct.setText(R.string.minimart_viewer_service_title);
                minimartCatHeader.setText(R.string.minimart_viewer_service_category);
                break;
            case 2:
                minimartProduct.setText(R.string.minimart_viewer_product_service_title);
                minimartCatHeader.setText(R.string.minimart_viewer_product_service_category);
                break;
            default:
                minimartProduct.setText(R.string.minimart_viewer_product_title);
                minimartCatHeader.setText(R.string.minimart_viewer_product_category);
                break;
        }

        tel = (TextView)root.findViewById(R.id.minimart_viewer_tel);
        // The number has to be in the TextView before linkify runs, because linkify scans only the
        // text present at that moment. Text set afterwards would not be linked.
        tel.setText(minimartViewModel.getMiniMartList().getPhoneNo());
        whatsapp = (TextView)root.findViewById(R.id.minimart_viewer_whatsapp);
        whatsappLayout = (ConstraintLayout) root.findViewById(R.id.viewer_contact_layout3);

        web = (TextView)root.findViewById(R.id.minimart_viewer_web);
        webLayout = (ConstraintLayout) root.findViewById(R.id.viewer_contact_layout2);

        //tel
        BetterLinkMovementMethod.linkify(Linkify.PHONE_NUMBERS, tel);//checks for phone numbers in text and makes phone links

        callNow = (Button) root.findViewById(R.id.usrbtn_view_tel);
        // Listener fields are initialised when the fragment object is constructed, so they are
        // already non-null when attached here.
        callNow.setOnClickListener(callNowListener);
        messageNow = (Button) root.findViewById(R.id.usrbtn_view_whatsapp);
        messageNow.setOnClickListener(messageNowListener);

        //check for website

        if(minimartViewModel.getMiniMartList().getWebLink()!=null && minimartViewModel.getMiniMartList().getWebLink().length()>0){
            if(minimartViewModel.getMiniMartList().getWebLink().startsWith("https://wa.me")){
                if(minimartViewModel.getMiniMartList().getWebLink().length()!= 27){
                    web.setText(minimartViewModel.getMiniMartList().getWebLink());
                    // WEB_URLS links only the parts of the text that Linkify recognises as web
                    // addresses. Text it does not recognise stays visible but cannot be tapped.
                    BetterLinkMovementMethod.linkify(Linkify.WEB_URLS, web);
                }
                else{
                    // This hides the same row as the null or empty case below, so the row
                    // disappears in two different situations.
                    webLayout.setVisibility(View.GONE);
                }
            }
            else{
                web.setText(minimartViewModel.getMiniMartList().getWebLink());
                BetterLinkMovementMethod.linkify(Linkify.WEB_URLS, web);
            }

        }
        else{
            // A null or empty web link removes the row with GONE rather than INVISIBLE, so no
            // blank gap is left in the contact list.
            webLayout.setVisibility(View.GONE);
        }

        //check for whatsapp user

        if(minimartViewModel.getMiniMartList().getWhatsappLink()!=null && minimartViewModel.getMiniMartList().getWhatsappLink().length()>0){
            // Visibility is set in both branches, so the result does not depend on the layout's
            // default. Any non-empty link shows the row; its content is not checked here, and
            // messageNowListener appends it to a string-resource prefix when tapped.
            whatsappLayout.setVisibility(View.VISIBLE);
        }
        else{
            whatsappLayout.setVisibility(View.GONE);
        }

        //set Starting Point for ViewPager position to zero

        minimartViewModel.setCurrentPosition(0);


        //set options to view categories

        cat1Layout = (ConstraintLayout) root.findViewById(R.id.viewer_cat1_layout);
        // The row is shown only when the first category's item list is non-null and non-empty. Its
        // label comes from the first entry of the shop's category list, so category row n is
        // paired with item list n by position. The click listener is attached only here, so a
        // hidden row never gets one.
        if(minimartViewModel.getMiniMartItemsListCat1()!=null && minimartViewModel.getMiniMartItemsListCat1().size()>0){
            cat1 = (TextView) root.findViewById(R.id.minimart_viewer_cat1);
            cat1.setText(minimartViewModel.getMiniMartList().getMiniMartCategory().get(0).getCategoryName());
            cat1ViewButton = (Button) root.findViewById(R.id.usrbtn_view_cat1);
            cat1ViewButton.setOnClickListener(cat1ViewListener);
        }
        else{
            // When the row is hidden, its TextView and button fields stay unassigned; nothing else
            // in the class reads them.
            cat1Layout.setVisibility(View.GONE);
        }

        cat2Layout = (ConstraintLayout) root.findViewById(R.id.viewer_cat2_layout);
        // Follows the same rule as the first row, using the second entry of the shop's category
        // list and the second item list. Each row is decided on its own, so this row can show
        // while the first is hidden.
        if(minimartViewModel.getMiniMartItemsListCat2()!=null && minimartViewModel.getMiniMartItemsListCat2().size()>0){
            cat2 = (TextView) root.findViewById(R.id.minimart_viewer_cat2);
            cat2.setText(minimartViewModel.getMiniMartList().getMiniMartCategory().get(1).getCategoryName());
            cat2ViewButton = (Button) root.findViewById(R.id.usrbtn_view_cat2);
            cat2ViewButton.setOnClickListener(cat2ViewListener);
        }
        else{
            cat2Layout.setVisibility(View.GONE);
        }

        cat3Layout = (ConstraintLayout) root.findViewById(R.id.viewer_cat3_layout);
        // Follows the same rule using the third category entry and the third item list.
        if(minimartViewModel.getMiniMartItemsListCat3()!=null && minimartViewModel.getMiniMartItemsListCat3().size()>0){
            cat3 = (TextView) root.findViewById(R.id.minimart_viewer_cat3);
            cat3.setText(minimartViewModel.getMiniMartList().getMiniMartCategory().get(2).getCategoryName());
            cat3ViewButton = (Button) root.findViewById(R.id.usrbtn_view_cat3);
            cat3ViewButton.setOnClickListener(cat3ViewListener);
        }
        else{
            cat3Layout.setVisibility(View.GONE);
        }

        //place order - final stage
        totalItemsCount = (TextView) root.findViewById(R.id.minimart_items_count);
        // The views looked up here are filled in onResume.
        totalItemsPrice= (TextView) root.findViewById(R.id.minimart_total_count);
        orderItemsButton = (ConstraintLayout) root.findViewById(R.id.minimart_checkout_btn);
        // The listener checks nothing before navigating, so the order screen opens even when no
        // items have been ordered.
        orderItemsButton.setOnClickListener(orderItemsListener);

        //set background image and place the logo on it
        ConstraintLayout.LayoutParams layoutParams =  new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);

        // With its top, start and end all tied to the parent and a wrap_content size, the logo
        // wrapper starts centred horizontally at the top. Each background case then adds a top
        // margin and one side margin to move it; LayoutParams margins are in pixels.
        layoutParams.topToTop=ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.endToEnd=ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.startToStart=ConstraintLayout.LayoutParams.PARENT_ID;

        // A null or empty background code is written back as "1" on the shop object itself, so
        // parseInt below always gets digits here and later reads of the same object also see "1".
        // No case handles 1, so it falls into default.
        if(minimartViewModel.getMiniMartList().getBackgroundImage()==null || minimartViewModel.getMiniMartList().getBackgroundImage().length()==0){
            minimartViewModel.getMiniMartList().setBackgroundImage("1");
        }

        // parseInt accepts only an optional sign followed by decimal digits; any other text, such
        // as text with spaces, throws NumberFormatException here. Codes 2 to 35 each choose their
        // own drawable, and every other integer uses the default.
        switch (Integer.parseInt(minimartViewModel.getMiniMartList().getBackgroundImage())){
            // Every case follows the same pattern: set the drawable, then for the orientation
            // compute top margin = screen height × fraction and side margin = screen width ×
            // fraction, rounded. Example in portrait with height 2000 and width 1000: top 188,
            // right 26, title 8sp.
            case 2:
                miniMartMainImage.setImageResource(R.drawable.minimart_shop2);
                // Only ORIENTATION_PORTRAIT takes the first branch; landscape and an undefined
                // orientation both take the else branch.
                if(this.getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.094);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.026);
                    // One LayoutParams object is shared by all cases, but only one case runs, so
                    // the wrapper gets it exactly once per view creation.
                    logoWrapper.setLayoutParams(layoutParams);
                    // setTextSize(float) uses scaled pixels, so the title also grows or shrinks
                    // with the user's font-scale setting.
                    minimartTitle.setTextSize(8f);
                }
                else{
                    // Landscape example for this background with height 1000 and width 2000: top
                    // 209, right 78, title 17sp.
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.209);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.039);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(17f);
                }
                break;
            // Cases that set leftMargin instead of rightMargin push the logo away from the left
            // side. Portrait example with height 2000 and width 1000: top 426, left 162, title
            // 7sp.
            case 3:
                miniMartMainImage.setImageResource(R.drawable.minimart_shop3);

                if(this.getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.213);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.162);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(7f);
                }
                else{
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.46);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.34);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(14f);
                }
                break;
            case 4:
                miniMartMainImage.setImageResource(R.drawable.minimart_shop4);
                if(this.getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.07);
                    // A large side fraction moves the logo well off centre. Example with width
                    // 1000: 0.454 × 1000 gives a right margin of 454, so the logo sits far to the
                    // left.
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.454);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(5f);
                }
                else{
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.159);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.947);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(11f);
                }
                break;
            case 5:
                miniMartMainImage.setImageResource(R.drawable.minimart_shop5);

                if(this.getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.144);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.52);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(6f);
                }
                else{
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.314);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 1.089);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(13f);
                }
                break;
            case 6:
                miniMartMainImage.setImageResource(R.drawable.minimart_shop6);

                if(this.getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
                    // Landscape example for this background with height 1000 and width 2000: top
                    // 0.101 × 1000 = 101, right 0.826 × 2000 = 1652, title 26sp.
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.037);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.364);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(13f);
                }
                else{
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.101);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.826);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(26f);
                }
                break;
            case 7:
                miniMartMainImage.setImageResource(R.drawable.minimart_shop7);

                if(this.getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.083);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.084);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(10f);
                }
                else{
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.19);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.181);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(19f);
                }
                break;
            case 8:
                miniMartMainImage.setImageResource(R.drawable.minimart_shop8);

                if(this.getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.142);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.145);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(10f);
                }
                else{
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.314);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.313);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(21f);
                }
                break;
            case 9:
                miniMartMainImage.setImageResource(R.drawable.minimart_shop9);

                if(this.getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
                    // Both fractions are tiny: with height 2000 and width 1000, 0.003 × 2000 = 6
                    // and 0.006 × 1000 = 6, so the logo moves only a few pixels.
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.003);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.006);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(10f);
                }
                else{
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.022);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.012);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(21f);
                }
                break;
            case 10:
                miniMartMainImage.setImageResource(R.drawable.minimart_shop10);

                if(this.getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.084);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.311);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(14f);
                }
                else{
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.196);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.656);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(28f);
                }
                break;
            case 11:
                miniMartMainImage.setImageResource(R.drawable.minimart_shop11);

                if(this.getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.066);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.041);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(10f);
                }
                else{
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.151);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.048);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(24f);
                }
                break;
            case 12:
                miniMartMainImage.setImageResource(R.drawable.minimart_shop12);

                if(this.getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.059);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.169);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(10f);
                }
                else{
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.135);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.316);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(24f);
                }
                break;
            case 13:
                miniMartMainImage.setImageResource(R.drawable.minimart_shop13);


                if(this.getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.13);
                    // The right-margin fraction is 0.060 in both orientations; only the top
                    // fraction and the title size change between them.
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.060);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(12f);
                }
                else{
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.285);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.060);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(28f);
                }
                break;
            case 14:
                miniMartMainImage.setImageResource(R.drawable.minimart_shop14);

                if(this.getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.017);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.021);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(10f);
                }
                else{
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.054);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.041);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(22f);
                }
                break;
            case 15:
                miniMartMainImage.setImageResource(R.drawable.minimart_shop15);

                if(this.getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.033);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.189);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(12f);
                }
                else{
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.084);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.408);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(28f);
                }
                break;
            case 16:
                miniMartMainImage.setImageResource(R.drawable.minimart_shop16);

                if(this.getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.053);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.578);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(9f);
                }
                else{
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.125);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 1.191);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(20f);
                }
                break;
            case 17:
                miniMartMainImage.setImageResource(R.drawable.minimart_shop17);

                if(this.getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.168);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.002);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(5f);
                }
                else{
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.37);
                    // Multiplying by 0f gives a float, so Math.round returns an int; the result is
                    // 0, which leaves the logo horizontally centred in landscape.
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0f);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(12f);
                }
                break;

            case 18:
                miniMartMainImage.setImageResource(R.drawable.minimart_shop18);


                if(this.getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.018);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.019);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(14f);
                }
                else{
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.060);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.024);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(28f);
                }
                break;
            case 19:
                miniMartMainImage.setImageResource(R.drawable.minimart_shop19);


                if(this.getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.008);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.194);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(12f);
                }
                else{
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.031);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.381);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(26f);
                }
                break;
            case 20:
                miniMartMainImage.setImageResource(R.drawable.minimart_shop20);

                if(this.getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.131);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.010);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(10f);
                }
                else{
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.29);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0f);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(23f);
                }
                break;
            case 21:
                miniMartMainImage.setImageResource(R.drawable.minimart_shop21);

                if(this.getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.103);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.048);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(7f);
                }
                else{
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.233);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.097);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(16f);
                }
                break;
            case 22:
                miniMartMainImage.setImageResource(R.drawable.minimart_shop22);

                if(this.getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.129);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.121);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(6f);
                    // This is the only background that changes the title colour, and it does so in
                    // both orientations. The view is inflated fresh each time, so the white colour
                    // does not carry over to other backgrounds, which keep the layout's colour.
                    minimartTitle.setTextColor(getResources().getColor(R.color.colorWhite));
                }
                else{
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.289);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.243);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(12f);
                    minimartTitle.setTextColor(getResources().getColor(R.color.colorWhite));
                }
                break;
            case 23:
                miniMartMainImage.setImageResource(R.drawable.minimart_shop23);

                if(this.getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.132);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.006);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(9f);
                }
                else{
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.29);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0f);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(18f);
                }
                break;
            case 24:
                miniMartMainImage.setImageResource(R.drawable.minimart_shop24);

                if(this.getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
                    // A top fraction of 0 puts the logo at the very top. Its left margin is 0.42 ×
                    // 1000 = 420 for a width of 1000.
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0f);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.42);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(10f);
                }
                else{
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.008);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.86);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(24f);
                }
                break;
            case 25:
                miniMartMainImage.setImageResource(R.drawable.minimart_shop25);

                if(this.getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.047);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.210);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(10f);
                }
                else{
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.12);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.440);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(22f);
                }
                break;
            case 26:
                miniMartMainImage.setImageResource(R.drawable.minimart_shop26);

                if(this.getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
                    // Rounding example: 0.0815 × 1999 = 162.9185, which rounds to 163. Math.round
                    // sends a fraction of exactly .5 up to the next integer.
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.0815);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.003);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(10f);
                }
                else{
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.185);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.025);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(22f);
                }
                break;

            case 27:
                miniMartMainImage.setImageResource(R.drawable.minimart_shop27);

                if(this.getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.047);
                    // The side margin is zero in both orientations, so the logo stays horizontally
                    // centred and only its top offset changes.
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0f);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(10f);
                }
                else{
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.114);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0f);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(22f);
                }
                break;
            case 28:
                miniMartMainImage.setImageResource(R.drawable.minimart_shop28);

                if(this.getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.065);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.050);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(9f);
                }
                else{
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.153);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.100);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(18f);
                }
                break;
            case 29:
                miniMartMainImage.setImageResource(R.drawable.minimart_shop29);

                if(this.getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.163);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.215);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(8f);
                }
                else{
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.355);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.440);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(18f);
                }
                break;

            case 30:
                miniMartMainImage.setImageResource(R.drawable.minimart_shop30);

                if(this.getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.115);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.290);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(8f);
                }
                else{
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.255);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.600);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(16f);
                }
                break;
            case 31:
                miniMartMainImage.setImageResource(R.drawable.minimart_shop31);

                if(this.getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.045);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.130);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(9f);
                }
                else{
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.107);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.280);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(20f);
                }
                break;
            case 32:
                miniMartMainImage.setImageResource(R.drawable.minimart_shop32);

                if(this.getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.007);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0f);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(13f);
                }
                else{
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.035);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0f);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(26f);
                }
                break;
            case 33:
                miniMartMainImage.setImageResource(R.drawable.minimart_shop33);

                if(this.getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.117);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.360);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(11f);
                }
                else{
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.261);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.728);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(22f);
                }
                break;
            case 34:
                miniMartMainImage.setImageResource(R.drawable.minimart_shop34);

                if(this.getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.075);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.030);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(10f);
                }
                else{
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.173);
                    layoutParams.leftMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.095);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(22f);
                }
                break;
            case 35:
                miniMartMainImage.setImageResource(R.drawable.minimart_shop35);

                if(this.getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.156);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.262);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(9f);
                }
                else{
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.347);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.540);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(18f);
                }
                break;
            // Covers the "1" written above and any integer outside 2 to 35, such as 0, 36 or -3,
            // using the base shop drawable. Portrait example with height 2000: top 84, right 26,
            // title 14sp.
            default:
                miniMartMainImage.setImageResource(R.drawable.minimart_shop);

                if(this.getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.042);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.026);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(14f);
                }
                else{
                    layoutParams.topMargin = (int) Math.round(minimartViewModel.getScreenHeight() * 0.101);
                    layoutParams.rightMargin = (int) Math.round(minimartViewModel.getScreenWidth() * 0.026);
                    logoWrapper.setLayoutParams(layoutParams);
                    minimartTitle.setTextSize(28f);
                }
                break;
        }


        // Returned without the order totals, which onResume fills in afterwards.
        return root;

    }


    //set Listeners
    private View.OnClickListener cat1ViewListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Stores category 1 and its item count in the shared model before calling navigate, so
            // both values are already there when the destination is created.
            minimartViewModel.setViewPagerOpened(1);
            // The size is read at click time rather than when the row was built, so it reflects
            // the list as it is now.
            minimartViewModel.setViewerSize(minimartViewModel.getMiniMartItemsListCat1().size());
            Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_minimart_viewer_to_nav_minimart_items_viewer);
        }
    };

    private View.OnClickListener cat2ViewListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same as the first category listener, storing 2 and the second list's size.
            minimartViewModel.setViewPagerOpened(2);
            minimartViewModel.setViewerSize(minimartViewModel.getMiniMartItemsListCat2().size());
            Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_minimart_viewer_to_nav_minimart_items_viewer);
        }
    };

    private View.OnClickListener cat3ViewListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same again, storing 3 and the third list's size.
            minimartViewModel.setViewPagerOpened(3);
            minimartViewModel.setViewerSize(minimartViewModel.getMiniMartItemsListCat3().size());
            Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_minimart_viewer_to_nav_minimart_items_viewer);
        }
    };

    private View.OnClickListener callNowListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call,
            // so no call permission is needed. The stored number is appended to "tel:" exactly as
            // stored.
            Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+minimartViewModel.getMiniMartList().getPhoneNo()));
            startActivity(i);
        }
    };

    private View.OnClickListener messageNowListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The shop name is inserted into a fixed greeting; the double spaces are kept and get
            // encoded below.
            String message = "Hello!  I am interested in your MiniMart "+minimartViewModel.getMiniMartList().getName()+".  Can we chat please?";
            // The URL is the string-resource prefix, then the stored WhatsApp link, then "?text="
            // and the encoded message. Uri.encode percent-encodes spaces and reserved characters
            // but leaves letters, digits and -_.!~*'() alone, so "Hello!  I" becomes
            // "Hello!%20%20I".
            String waUrl = getString(R.string.minimart_whatsapp_root_ghana) + minimartViewModel.getMiniMartList().getWhatsappLink() + "?text=" + Uri.encode(message);
            // ACTION_VIEW lets the system choose an installed app that can open this URL.
            getContext().startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(waUrl)) );
        }
    };

    private View.OnClickListener orderItemsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Uses the same activity nav host lookup as the category listeners, but goes to the
            // order-finalize destination.
            Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_minimart_viewer_to_nav_minimart_order_finalize);
        }
    };

    //on resume
    @Override
    public void onResume() {
        // onResume runs after onCreateView on first display and again on each return to this
        // screen, so the totals always match the current order items.
        super.onResume();
        // If the list is null, both views keep their layout text. The order object that holds the
        // list is used without a null check.
        if(minimartViewModel.getOrderItems().getOrderItems()!=null){
        int totalItems = 0;
        int totalPrice = 0;
        // For each item, the loop adds its quantity to the count and quantity × price to the
        // total. Example: items (2, 150) and (1, 1200) give 3 and 1500, shown as "3" and "1,500".
        // Both sums are int, so a total past Integer.MAX_VALUE wraps to a negative number.
        if(minimartViewModel.getOrderItems().getOrderItems().size()>0){
            for(int i=0; i<minimartViewModel.getOrderItems().getOrderItems().size();i++){
                totalItems=totalItems + minimartViewModel.getOrderItems().getOrderItems().get(i).getQuantity();
                totalPrice=totalPrice + (minimartViewModel.getOrderItems().getOrderItems().get(i).getQuantity()*minimartViewModel.getOrderItems().getOrderItems().get(i).getPrice());
            }
        }
        // An empty list leaves both sums at 0, so "0" is shown for the count and for the price.
        totalItemsCount.setText(String.valueOf(totalItems));
        totalItemsPrice.setText(getFormatedAmount(totalPrice));
        }
    }

    /**
     * Locale.US fixes the grouping separator to commas whatever the device locale is. The input is
     * an int, so no decimals appear: 1234567 becomes "1,234,567" and -500 becomes "-500".
     */
    private String getFormatedAmount(int amount){
        return NumberFormat.getNumberInstance(Locale.US).format(amount);
    }

    /**
     * Converts dp to pixels using the display density, and the cast truncates toward zero: 10.5 dp
     * at density 1.5 gives 15.75, returned as 15. A null Float throws NullPointerException when it
     * is unboxed.
     */
    private int getPixels(Float dp){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

}
