/*
 * Hosts the app's navigation drawer and, on creation, restores two view models from serialized
 * files in app storage, then fills any missing category, direction, premier and location data with
 * Retrofit calls and checks the stored login, refreshing or clearing it. Launch and new intents
 * that carry a route or landmark name, whether as an extra or as a data URI gated by storage or
 * media permissions, send the user to the map destination with that name. Fragments reach the
 * activity through the static weak reference to start login, registration, password and
 * account-deletion requests, whose callbacks write the login record to default SharedPreferences,
 * update view-model fields that fragments observe, and navigate on. Network calls lock screen
 * orientation while in flight and most callback paths set it back to user orientation. onStop
 * writes both view models back to their files so the next onCreate can read them.
 */
package com.ixrotia.waterfall;

import static android.Manifest.permission.READ_MEDIA_IMAGES;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.preference.PreferenceManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.ixrotia.waterfall.model.request.RegisterRequest;
import com.ixrotia.waterfall.model.response.AllLocationNameResponse;
import com.ixrotia.waterfall.model.response.CategoryResponse;
import com.ixrotia.waterfall.model.response.DirectionsResponse;
import com.ixrotia.waterfall.model.response.LoginResponse;
import com.ixrotia.waterfall.model.response.PremierPricesResponse;
import com.ixrotia.waterfall.model.response.SavedLocationResponse;
import com.ixrotia.waterfall.model.response.SuperMartPriceResponse;
import com.ixrotia.waterfall.model.response.UserDetailsModel;
import com.ixrotia.waterfall.model.viewmodels.AppViewModel;
import com.ixrotia.waterfall.model.viewmodels.MinimartViewModel;
import com.ixrotia.waterfall.utils.ConsoleUtills;
import com.ixrotia.waterfall.utils.DatabaseHelper;
import com.ixrotia.waterfall.utils.DialogUtils;
import com.ixrotia.waterfall.utils.MiniMartSaveDataObject;
import com.ixrotia.waterfall.utils.SaveDataObject;
import com.ixrotia.waterfall.utils.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Single activity that owns the NavController bound to nav_host_fragment, and every navigation in
 * this class goes through that same lookup. It also receives permission and activity results,
 * including sign-in results, and routes them to fragments or to the login flows.
 */
public class DashboardActivity extends AppCompatActivity {

    /**
     * Assigned near the end of onCreate. Until then the field is null and getmInstanceActivity
     * throws. After the activity is collected, get() returns null, so callers must check the
     * result before using it.
     */
    public static WeakReference<DashboardActivity> weakDashboardActivity;
    public static DashboardActivity getmInstanceActivity() {
        return weakDashboardActivity.get();
    }

    private AppBarConfiguration mAppBarConfiguration;
    private DrawerLayout drawer;
    AppViewModel model;
    MinimartViewModel minimartViewModel;
    public String emailconfirm = null;
    public String routeconfirm = null;
    /**
     * One shared Gson instance serializes and parses the UserDetailsModel JSON kept under the
     * user_login_data preference key.
     */
    private static Gson gson = new Gson();
    /**
     * Static so the Retrofit callbacks and click listeners can reach it. It is assigned in
     * onCreate before clearUser or any download can run, and every method that touches it relies
     * on that order.
     */
    private static SharedPreferences prefs;
    private TextView companyEmail;
    /**
     * Header text whose content shows the login state: upf_message7 after a login or a valid
     * stored session, and upf_message6 after clearUser or account deletion.
     */
    private TextView lgnview;
    /**
     * Replaced by every displayProgress(true) call and only dismissed by displayProgress(false). A
     * false call therefore needs an earlier true call.
     */
    private SweetAlertDialog progress;
    /**
     * Created fresh on each initializeFacebookAuth call. onActivityResult hands request code 64206
     * to it, so that code must not arrive before the Facebook flow has started.
     */
    public CallbackManager callbackManager;
    public GoogleSignInClient mGoogleSignInClient;
    /**
     * Static holder of the intent being acted on. onNewIntent replaces it, and viewRoute swaps it
     * for an empty Intent after navigating, so the next onResume finds no data and does not
     * navigate again.
     */
    public static Intent intent;

    //Permission Check
    private boolean permissionsCheck = true;

    /**
     * Startup in four stages: restore or create the view models, build the drawer and navigation,
     * check the session and stored preferences, then start whatever downloads the cached state
     * lacks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both saved objects are read before any view model is obtained. Each getter returns null
        // when its file is missing or unreadable, which is the first-launch case.
        SaveDataObject sdo = getData();
        MiniMartSaveDataObject msdo = getMiniMartData();
        // Three cases are told apart. A null bundle is a fresh launch. A bundle whose saved PID
        // differs from the current one means the process was killed and recreated, so the view
        // models are new and empty. A matching PID means a configuration change inside the same
        // process, where ViewModelProvider returns the surviving instances.
        if (savedInstanceState == null) {
            model = new ViewModelProvider(this).get(AppViewModel.class);
            if (sdo != null) {
                model.setSaveData(sdo);
                // Saved data may predate a successful download, so category and direction lists
                // are fetched again only when the restored copy is null or empty.
                if (model.getCategoryData() == null || model.getCategoryData().size() == 0) {
                    downloadCategoryData();
                }
                if (model.getDirectionData() == null || model.getDirectionData().size() == 0) {
                    downloadDirectionData();
                }
            } else {
                // With no saved file the model is initialised from scratch, and both lists are
                // always downloaded.
                model.initializeData();
                downloadCategoryData();
                downloadDirectionData();
            }
            minimartViewModel = new ViewModelProvider(this).get(MinimartViewModel.class);
            if (msdo != null) {
                minimartViewModel.setSaveData(msdo);
            } else {
                // Default limits are created only when nothing was saved. downloadSuperMartPrices
                // later overwrites slots 1 to 3 of these lists with server values.
                minimartViewModel.createItemLimits();
            }
        } else {
            // onSaveInstanceState stores the process id. Example: saved PID 4120 and current PID
            // 5377 means the process was recreated, so the view models must be refilled from the
            // files.
            int pid = android.os.Process.myPid();
            if (pid != savedInstanceState.getInt("PID")) {
                //the process was recreated, so restore the saved data
                model = new ViewModelProvider(this).get(AppViewModel.class);
                if (sdo != null) {
                    model.setSaveData(sdo);
                    if (model.getCategoryData() == null || model.getCategoryData().size() == 0) {
                        downloadCategoryData();
                    }
                    if (model.getDirectionData() == null || model.getDirectionData().size() == 0) {
                        downloadDirectionData();
                    }
                } else {
                    model.initializeData();
                    downloadCategoryData();
                    downloadDirectionData();
                }
                minimartViewModel = new ViewModelProvider(this).get(MinimartViewModel.class);
                if (msdo != null) {
                    minimartViewModel.setSaveData(msdo);
                } else {
                    minimartViewModel.createItemLimits();
                }

            } else {
                // Same process, so the existing view models still hold their data. The saved files
                // are ignored, and only lists that are still empty are downloaded.
                model = new ViewModelProvider(this).get(AppViewModel.class);
                minimartViewModel = new ViewModelProvider(this).get(MinimartViewModel.class);
                if (model.getCategoryData() == null || model.getCategoryData().size() == 0) {
                    downloadCategoryData();
                }
                if (model.getDirectionData() == null || model.getDirectionData().size() == 0) {
                    downloadDirectionData();
                }
            }
        }


        setContentView(R.layout.activity_dashboard);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);



        //checks whether the GPS or the network location provider is on
        LocationManager lm = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;

        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch(Exception ignored) {}

        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch(Exception ignored) {}

        //ask the user to turn location on if no provider is enabled
        if(!gps_enabled && !network_enabled){
            SweetAlertDialog warningDialog = DialogUtils.showWarning(DashboardActivity.this,
                    getString(R.string.db_message12),
                    getString(R.string.db_message13));
            warningDialog.setConfirmText(getString(R.string.upf_message3));
            warningDialog.setCancelText(getString(R.string.upf_message4));
            warningDialog.setConfirmClickListener(sweetAlertDialog -> {
                sweetAlertDialog.dismissWithAnimation();
                model.setGPSOn(true);
                Intent myIntent = new Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(myIntent);
            });
            warningDialog.setCancelClickListener(sweetAlertDialog -> {
                sweetAlertDialog.dismissWithAnimation();
                model.setGPSOn(false);
            });
            warningDialog.show();
            // The two dialog buttons are restyled after show(). Any failure here, such as a
            // missing button view, is swallowed and leaves the default style.
            try{
                Button viewBtn = (Button) warningDialog.findViewById(R.id.confirm_button);
                viewBtn.setBackground(viewBtn.getResources().getDrawable(R.drawable.bg_landmark_btn));
                viewBtn = (Button) warningDialog.findViewById(R.id.cancel_button);
                viewBtn.setBackground(viewBtn.getResources().getDrawable(R.drawable.bg_neg_btn));
            }catch (Exception ignored){}
        }else{
            model.setGPSOn(true);
        }


		Log.e("TAG", String.valueOf(Color.parseColor("#B3E7C3E1")));
		Log.e("TAG1", String.format("#%06X", 10027136));
		Log.e("TAG2", String.format("#%06X", 12542128));
		Log.e("TAG3", String.format("#%06X", 15188961));


        drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // The drawer header is child 0 of the NavigationView. Its email text opens the message
        // screen, but only for a logged-in user (see sendEmailListener).
        View navheader = navigationView.getHeaderView(0);
        companyEmail = navheader.findViewById(R.id.companyEmail);
        companyEmail.setOnClickListener(sendEmailListener);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_getstarted, R.id.nav_businessbrowser, R.id.nav_addlocations,R.id.nav_addlocations_gps, R.id.nav_invite,
                R.id.nav_map, R.id.nav_mylocations,R.id.nav_mylandmarks,R.id.nav_myevents,R.id.nav_myservices,R.id.nav_myorders, R.id.nav_userprofile)
                .setDrawerLayout(drawer)
                .build();
        // setupActionBarWithNavController uses the top-level set above, so those destinations show
        // the drawer icon instead of an Up arrow. onSupportNavigateUp relies on the same
        // configuration for its default branch.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);


        lgnview = findViewById(R.id.lgnalert);
        lgnview.setOnClickListener(loginListener);

        // clearUser wipes every key in this preference file, not only the login. When a session is
        // invalid, the view_switch and country_switch reads below therefore fall back to defaults,
        // and the location and premier timestamps are gone, which forces both downloads later in
        // onCreate.
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        if (prefs.contains("user_login_data")) {
            UserDetailsModel userDetailsModel = gson.fromJson(prefs.getString("user_login_data", null), UserDetailsModel.class);
            // A stored session counts as valid only with a positive user id, a non-empty access
            // token and, checked next, a positive login date. Failing any one of these clears
            // everything.
            if (userDetailsModel != null && userDetailsModel.getUserId() > 0 && userDetailsModel.getAccessToken() != null && userDetailsModel.getAccessToken().length() > 0) {

                if (userDetailsModel.getLoginDate() > 0) {
                    lgnview.setText(getString(R.string.upf_message7));
                    //refresh the token once the login is older than 7 days
                    if (Calendar.getInstance().getTimeInMillis() > (userDetailsModel.getLoginDate() + 604800000)) {
                        refreshToken(userDetailsModel.getRefreshToken());
                    }
                } else {
                    //clear the invalid user data if any
                    clearUser();
                }

            } else {
                //clear the invalid user data if any
                clearUser();
            }
        } else {
            //clear the invalid user data if any
            clearUser();
        }

    //view switch setting, defaults to true
        if(prefs.contains("view_switch")){
        // An existing key is copied to the model as stored. A missing key is written as true with
        // commit(), which writes synchronously, so later reads in this same onCreate already see
        // it.
        if(prefs.getBoolean("view_switch",false)){
            model.setViewSwitch(true);
        }else{
            model.setViewSwitch(false);
        }
    }else{
        prefs.edit().putBoolean("view_switch",true).commit();
        model.setViewSwitch(true);
    }

    // The country list is initialised before the saved index is applied. A missing key falls back
    // to index 0 and is stored.
    model.initializeCountry();
    //if the country is already set, reload it
    if(prefs.contains("country_switch")){
        model.setChooseCountry(prefs.getInt("country_switch",0));
    }else {
        //set country to zero
        prefs.edit().putInt("country_switch",0).commit();
        model.setChooseCountry(0);
    }
    //Permission Requests before viewing items
    //WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
        // Request code 1 arrives in onRequestPermissionsResult, which only shows db_message1 when
        // the request is refused.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }


    // Must run after minimartViewModel exists, because the dimensions are stored there.
    getScreenDimensions();

    //static access to the activity without holding a strong reference
    weakDashboardActivity = new WeakReference<DashboardActivity>(this);

    //initialize update to viewModel observers
    initializeViewModelPublishTracker();

    //Collect the return intent from the deepLink
    intent = this.getIntent();
    // A launch intent with a non-empty "name" extra goes straight to the map as a linked route.
    // Location creation data is reset first so the map does not show a half-finished creation. A
    // data URI is handled separately in onResume through viewRoute.
    if (intent.getExtras() != null) {
        String searchName = intent.getExtras().getString("name");
        if (searchName != null) {
            if (searchName.length() > 0) {
                Bundle result = new Bundle();
                result.putString("mapViewKey", "linkroute");
                result.putString("routename", searchName);
                model.clearLocationCreationData();
                model.initializeData();
                Navigation.findNavController(DashboardActivity.this, R.id.nav_host_fragment).navigate(R.id.nav_map, result);
            }
        }
    }


    // location_data holds the time in milliseconds of the last successful database fill, or ""
    // after a failed fill. Empty means download now, and older than 86400000 ms (24 h) means
    // download again. A recent timestamp still triggers a download when the local table has no
    // rows.
    if (prefs.contains("location_data")) {
        if (prefs.getString("location_data", null).equals("")) {
            //download Location Data from the API service
            downloadLocationData();
        } else {
            // The value is parsed as a long, so only a numeric timestamp or "" may ever be stored
            // under this key. Only downloadLocationData writes it.
            if (Calendar.getInstance().getTimeInMillis() > (Long.parseLong(prefs.getString("location_data", null)) + 86400000)) {
                //this means that the location data has expired, so download new ones
                downloadLocationData();
            } else {
                //download again if the local database is empty
                DatabaseHelper databaseHelper = DatabaseHelper.getInstance(this);
                // The helper is closed straight after the size check, and downloadLocationData
                // opens it again on its own.
                long s = databaseHelper.getDbSize();
                databaseHelper.close();
                if (s == 0) {
                    downloadLocationData();
                }

            }
        }
    } else {
        downloadLocationData();
    }

    // Runs last, after preferences are loaded, because it decides from the premier_time key what
    // to fetch.
    getPremierData();


}

    /**
     * Sends the stored refresh token. Status 1 rewrites the saved login record with the new tokens
     * and a fresh login date. Any other status, or any non-200 code, clears the whole user state.
     * A transport failure only shows a toast and keeps the old record, so the next launch past the
     * 7-day mark tries again.
     */
    private void refreshToken(String refreshToken) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        Call<LoginResponse> call = com.ixrotia.waterfall.network.ApiClient.apiInterface().refreshToken(refreshToken);

        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.code() == 200) {
                    if (response.body().getStatus() == 1) {
                        // response is SUCCESS, now fetch the value
                        UserDetailsModel userDetailsModel = gson.fromJson(prefs.getString("user_login_data", null), UserDetailsModel.class);
                        // The stored access token is the token type directly followed by the
                        // token, the same form passwordLogin and registerUser store. deleteAccount
                        // sends this combined string unchanged.
                        userDetailsModel.setAccessToken(response.body().getData().getTokenType() + response.body().getData().getAccessToken());
                        userDetailsModel.setRefreshToken(response.body().getData().getRefreshToken());
                        userDetailsModel.setLoginDate(Calendar.getInstance().getTimeInMillis());

                        prefs.edit().putString("user_login_data", gson.toJson(userDetailsModel)).commit();
                    } else {
                        //invalid token
                        clearUser();
                        ToastUtils.showErrorToast(DashboardActivity.this, getString(R.string.db_message17));
                    }
                } else {
                    //Probably a server error
                    clearUser();
                    ToastUtils.showErrorToast(DashboardActivity.this, getString(R.string.db_message17));
                }
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                ToastUtils.showErrorToast(DashboardActivity.this, getString(R.string.db_message17));
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        });
    }


    /**
     * Used for invalid or expired sessions. It empties all preferences, resets both view models
     * and deletes the temp and saved files. The header then shows the logged-out text. onStop will
     * later write new saved files from the cleared models.
     */
    private void clearUser(){
    prefs.edit().clear().commit();
    model.clearLocationCreationData();
    model.initializeData();
    model.clearMyData();
    minimartViewModel.clearOrder();
    minimartViewModel.clearMiniMart();
    deleteTempFile();
    lgnview.setText(getString(R.string.upf_message6));
}

/**
 * Runs only while the stored height is 0, so the first measurement survives rotations within the
 * same view model. Sizes are stored in portrait terms. Example: a landscape display that reports
 * 2400 × 1080 stores height 2400 and width 1080, the same values a portrait reading of 1080 × 2400
 * gives.
 */
private void getScreenDimensions(){
    if(minimartViewModel.getScreenHeight() == 0) {
        Display display = getWindowManager().getDefaultDisplay();
        //stores the screen height and width so layouts do not change between fragments on rotation
        Point size = new Point();
        try {
            display.getRealSize(size);
            //check the activity config because viewModel holds previous rotation data
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                minimartViewModel.setScreenHeight(size.y);
                minimartViewModel.setScreenWidth(size.x);
            } else {
                minimartViewModel.setScreenHeight(size.x);
                minimartViewModel.setScreenWidth(size.y);
            }
        } catch (NoSuchMethodError e) {
            // fallback when getRealSize is unavailable
            display.getSize(size);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                minimartViewModel.setScreenHeight(size.y);
                minimartViewModel.setScreenWidth(size.x);
            } else {
                minimartViewModel.setScreenHeight(size.x);
                minimartViewModel.setScreenWidth(size.y);
            }
        }
    }
}

/**
 * premier_time is written only when downloadPremierLocations succeeds. With no timestamp, or one
 * older than 86400009 ms (just over a day), all three downloads run. Otherwise only the parts the
 * model lacks are fetched: an empty location list or empty first name, an empty gold price, or an
 * empty minimart price.
 */
private void getPremierData(){
    if (!prefs.contains("premier_time")) {
        downloadPremierPrices();
        downloadSuperMartPrices();
        downloadPremierLocations();
    } else {
        // premier_time is stored as a decimal string, so it is parsed before the comparison.
        if (Calendar.getInstance().getTimeInMillis() > (Long.parseLong(prefs.getString("premier_time", null)) + 86400009)) {
            downloadPremierPrices();
            downloadSuperMartPrices();
            downloadPremierLocations();
        }else{
            if (model.getPremierLocation() == null || model.getPremierLocation().size() == 0||
                    model.getPremierLocation().get(0).getName() == null || model.getPremierLocation().get(0).getName().length() == 0
            ){
                downloadPremierLocations();
            }
            if(model.getPremierGoldPrice() == null || model.getPremierGoldPrice().length() ==0){
                downloadPremierPrices();
            }
            if(model.getMiniMartPrice() == null || model.getMiniMartPrice().length() ==0){
                downloadSuperMartPrices();
            }
        }
    }
}
    /**
     * Status 1 replaces the model's direction list with the server data. Any other status, non-200
     * code or failure shows db_message8b and keeps the old list.
     */
    private void downloadDirectionData(){
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        Call<DirectionsResponse> call = com.ixrotia.waterfall.network.ApiClient.apiInterface().fetchDirections();

        call.enqueue(new Callback<DirectionsResponse>() {
            @Override
            public void onResponse(Call<DirectionsResponse> call, Response<DirectionsResponse> response) {
                if (response.code() == 200) {
                    if (response.body().getStatus() == 1) {
                        // response is SUCCESS, now fetch the value
                        model.setDirectionData(response.body().getData());
                        if (model.getDirectionData() != null && model.getDirectionData().size() > 0) {
                            Log.e("TAG", "onResponse Direction Data: "+model.getDirectionData().get(0).getImagerUrl());
                        }
                    } else {
                        ToastUtils.showErrorToast(DashboardActivity.this, getString(R.string.db_message8b));
                    }
                } else {
                    //offline service error
                    ToastUtils.showErrorToast(DashboardActivity.this, getString(R.string.db_message8b));
                }
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }

            @Override
            public void onFailure(Call<DirectionsResponse> call, Throwable t) {
                Log.e("TAG", "getPremierLocation1: "+ t);
                ToastUtils.showErrorToast(DashboardActivity.this, getString(R.string.db_message8b));
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        });
    }
    /**
     * Builds a list with a synthetic header entry first. Index 0 is a category named db_cat_header
     * that holds one subcategory with an empty name, and every server category gets a
     * db_cat_header subcategory inserted at position 0. Example: server data [A, B] becomes
     * [header, A, B], and A's subcategories [x] become [header, x].
     */
    private void downloadCategoryData(){
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        Call<CategoryResponse> call = com.ixrotia.waterfall.network.ApiClient.apiInterface().fetchCategories();

        call.enqueue(new Callback<CategoryResponse>() {
            @Override
            public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                if (response.code() == 200) {
                    if (response.body().getStatus() == 1) {
                        // response is SUCCESS, now fetch the value
                        model.setCategoryData(new ArrayList<>());
                        ArrayList<CategoryResponse.Category> catData = new ArrayList<>();
                        //add header
                        catData.add(new CategoryResponse.Category());
                        catData.get(0).setLocationSubCategories(new ArrayList<>());
                        catData.get(0).getLocationSubCategories().add(new CategoryResponse.SubCategory());
                        catData.get(0).setName(getString(R.string.db_cat_header));
                        catData.get(0).getLocationSubCategories().get(0).setName("");

                        for(int i=0; i<response.body().getData().size(); i++){
                            catData.add(response.body().getData().get(i));

                            // Server entry i sits at position i + 1 because of the header. A null
                            // subcategory list is replaced with an empty one before the header
                            // subcategory is inserted.
                            if(catData.get(i + 1).getLocationSubCategories() == null){
                                catData.get(i + 1).setLocationSubCategories(new ArrayList<>());
                            }
                            catData.get(i + 1).getLocationSubCategories().add(0,new CategoryResponse.SubCategory());
                            catData.get(i + 1).getLocationSubCategories().get(0).setName(getString(R.string.db_cat_header));
                        }
                        model.setCategoryData(catData);
                    } else {
                        ToastUtils.showErrorToast(DashboardActivity.this, getString(R.string.db_message8c));
                    }
                } else {
                    //offline service error
                    ToastUtils.showErrorToast(DashboardActivity.this, getString(R.string.db_message8c));
                }
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }

            @Override
            public void onFailure(Call<CategoryResponse> call, Throwable t) {
                Log.e("TAG", "getPremierLocation1: "+ t);
                ToastUtils.showErrorToast(DashboardActivity.this, getString(R.string.db_message8c));
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        });
    }

    /**
     * Expects at least three entries in the fixed order mini, mega, giga. Entries 0 to 2 fill the
     * model prices and descriptions, and also slots 1 to 3 of the item, image and detail limit
     * lists, which therefore need at least four slots. Slot 0 keeps its value from
     * createItemLimits or the saved data. Errors are only logged, and the old values stay.
     */
    private void downloadSuperMartPrices(){
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        Call<SuperMartPriceResponse> call = com.ixrotia.waterfall.network.ApiClient.apiInterface().getSuperMartPrices();

        call.enqueue(new Callback<SuperMartPriceResponse>() {
            @Override
            public void onResponse(Call<SuperMartPriceResponse> call, Response<SuperMartPriceResponse> response) {
                if (response.code() == 200) {
                    if (response.body().getStatus() == 1) {
                        // set new supermart prices and limits
                        model.setMiniMartPrice(response.body().getData().get(0).getPrice());
                        model.setMiniMartDescription(response.body().getData().get(0).getDescription());
                        model.setMegaMartPrice(response.body().getData().get(1).getPrice());
                        model.setMegaMartDescription(response.body().getData().get(1).getDescription());
                        model.setGigaMartPrice(response.body().getData().get(2).getPrice());
                        model.setGigaMartDescription(response.body().getData().get(2).getDescription());

                        minimartViewModel.getItemLimits().set(1,response.body().getData().get(0).getMaxItem());
                        minimartViewModel.getItemLimits().set(2,response.body().getData().get(1).getMaxItem());
                        minimartViewModel.getItemLimits().set(3,response.body().getData().get(2).getMaxItem());
                        minimartViewModel.getImageLimits().set(1,response.body().getData().get(0).getMaxItemImage());
                        minimartViewModel.getImageLimits().set(2,response.body().getData().get(1).getMaxItemImage());
                        minimartViewModel.getImageLimits().set(3,response.body().getData().get(2).getMaxItemImage());
                        minimartViewModel.getDetailLimits().set(1,response.body().getData().get(0).getMaxItemDetail());
                        minimartViewModel.getDetailLimits().set(2,response.body().getData().get(1).getMaxItemDetail());
                        minimartViewModel.getDetailLimits().set(3,response.body().getData().get(2).getMaxItemDetail());
                    }
                }
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }

            @Override
            public void onFailure(Call<SuperMartPriceResponse> call, Throwable t) {
                Log.e("TAG", "getPremierLocation1: "+ t);

                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        });
    }

/**
 * Copies the four tier prices, their info texts, two option texts and two contract messages into
 * the model. Any error leaves the previous values in place, and getPremierData later checks the
 * gold price to decide whether to fetch again.
 */
private void downloadPremierPrices(){
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
    Call<PremierPricesResponse> call = com.ixrotia.waterfall.network.ApiClient.apiInterface().getPremierPrices();

    call.enqueue(new Callback<PremierPricesResponse>() {
        @Override
        public void onResponse(Call<PremierPricesResponse> call, Response<PremierPricesResponse> response) {
            if (response.code() == 200) {
                if (response.body().getStatus() == 1) {
                    // save new premier prices
                    model.setPremierPlatinumPrice(response.body().getData().getPlatinum());
                    model.setPremierGoldPrice(response.body().getData().getGold());
                    model.setPremierSilverPrice(response.body().getData().getSilver());
                    model.setPremierBronzePrice(response.body().getData().getBronze());
                    model.setPremierPlatinumInfo(response.body().getData().getPlatinumInfo());
                    model.setPremierGoldInfo(response.body().getData().getGoldInfo());
                    model.setPremierSilverInfo(response.body().getData().getSilverInfo());
                    model.setPremierBronzeInfo(response.body().getData().getBronzeInfo());
                    model.setPremierOptionAInfo(response.body().getData().getOptionAInfo());
                    model.setPremierOptionBInfo(response.body().getData().getOptionBInfo());
                    model.setPremierContractMessage1(response.body().getData().getContract_message1());
                    model.setPremierContractMessage2(response.body().getData().getContract_message2());
                }
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        }

        @Override
        public void onFailure(Call<PremierPricesResponse> call, Throwable t) {
            Log.e("TAG", "getPremierLocation1: "+ t);

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        }
    });
}
/**
 * The value 10 is passed unchanged to the API. On status 1 the list is stored, premier_time is
 * stamped with the current time, which starts the one-day window in getPremierData, and the
 * premier pop-up flag is raised. Because only this call writes the timestamp, price downloads that
 * failed alongside a successful location download are retried through the per-field checks, not
 * the timer.
 */
private void downloadPremierLocations()	{
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
    Call<SavedLocationResponse> call = com.ixrotia.waterfall.network.ApiClient.apiInterface().getPremierLocation(10);

    call.enqueue(new Callback<SavedLocationResponse>() {
        @Override
        public void onResponse(Call<SavedLocationResponse> call, Response<SavedLocationResponse> response) {
		if (response.code() == 200) {
		    if (response.body().getStatus() == 1) {
		        // response is SUCCESS, now fetch the value
			ArrayList<SavedLocationResponse.DataBean> premierList = response.body().getData();
			model.setPremierLocation(premierList);
			Log.e("TAG", "onResponse: Premier Locations" + String.valueOf(model.getPremierLocation().size()));
			prefs.edit().putString("premier_time", String.valueOf(Calendar.getInstance().getTimeInMillis())).commit();
			Log.e("TAG", "onResponse: premier locations");
			model.setPremierPopUp(true);
		    }
		}
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        }

        @Override
        public void onFailure(Call<SavedLocationResponse> call, Throwable t) {
	    Log.e("TAG", "getPremierLocation1: "+ t);
	    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        }
    });
}

/**
 * Fills the local database with all location names. A successful fill stores the current time
 * under location_data. A failed fill stores "", which onCreate treats as a request to download
 * again on the next launch. Server or transport errors show db_message8 and leave the key
 * unchanged.
 */
private void downloadLocationData(){
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
    Call<AllLocationNameResponse> call = com.ixrotia.waterfall.network.ApiClient.apiInterface().getAllUserLocationNames();

    call.enqueue(new Callback<AllLocationNameResponse>() {
        @Override
        public void onResponse(Call<AllLocationNameResponse> call, Response<AllLocationNameResponse> response) {
            if (response.code() == 200) {
                AllLocationNameResponse nameResponse = response.body();
                if (nameResponse.getStatus() == 1) {
                    // response is SUCCESS, save the data
                    DatabaseHelper databaseHelper = DatabaseHelper.getInstance(DashboardActivity.this);
                    Boolean result = databaseHelper.fillDb2(nameResponse.getData());
                    // The helper instance is closed after each fill, matching the size check in
                    // onCreate, which also closes right after use.
                    databaseHelper.close();//Close old sqlite database instance.
                    if(result){
                        prefs.edit().putString("location_data", String.valueOf(Calendar.getInstance().getTimeInMillis())).commit();
                    }else {
			prefs.edit().putString("location_data", String.valueOf("")).commit();
                    }
                } else {
                    ToastUtils.showErrorToast(DashboardActivity.this, getString(R.string.db_message8));
                }
            } else {
                //offline service error
                ToastUtils.showErrorToast(DashboardActivity.this, getString(R.string.db_message8));
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        }

        @Override
        public void onFailure(Call<AllLocationNameResponse> call, Throwable t) {
            ToastUtils.showErrorToast(DashboardActivity.this, getString(R.string.db_message8));
            // offline server error
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        }
    });
}

private void createNotificationChannel() {
        CharSequence name = "Waterfall";
        String description = "Important alerts";
        int importance = NotificationManager.IMPORTANCE_LOW;
        NotificationChannel channel = new NotificationChannel("Waterfall_Channel_01", name, importance);
        channel.setDescription(description);
        // Register the channel with the system; you can't change the importance
        // or other notification behaviors after this
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);
}

    private void openSettings(){
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    /**
     * The PID saved here is what onCreate compares against the current process id to tell a
     * configuration change from a process restart.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //use this to save the process Id
        outState.putInt("PID", android.os.Process.myPid());
        super.onSaveInstanceState(outState);
    }


    /**
     * Both view models are written on every stop, before super.onStop, so the files always reflect
     * the last time the activity left the screen. The boolean results are ignored, and the save
     * methods show a toast on failure.
     */
    @Override
    protected void onStop() {
        //saves viewModel data to internal storage
        saveData();
	saveMiniMartData();
        super.onStop();
    }

    /**
     * Code 1 comes from requests made without a deep link and only shows db_message1 on refusal.
     * Code 2 comes from onResume while a data URI is waiting, and a grant continues straight to
     * viewRoute. Only the first grant result is checked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.e("TAG", "onRequestPermissionsResult: "+ String.valueOf(requestCode));
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                } else {
                    // permission denied
                    ToastUtils.showInfoToast(DashboardActivity.this,getString(R.string.db_message1));
                }
                break;
            }
            case 2: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    viewRoute();
                } else {
                    // permission denied
                    ToastUtils.showInfoToast(DashboardActivity.this,getString(R.string.db_message1b));
                }
                break;
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    //this listener is necessary if another intent is sent with application open
    @Override
    protected void onNewIntent(Intent intent2) {
        super.onNewIntent(intent2);
        Log.e("TAG", "onNewIntent: " +intent2);
        Log.e("TAG", "onNewIntentb: " +intent);
        intent = intent2;
        if (intent.getExtras() != null) {
            String searchName = intent.getExtras().getString("name");
            if (searchName != null) {
                if (searchName.length() > 0) {
                    Bundle result = new Bundle();
                    result.putString("mapViewKey", "linkroute");
                    result.putString("routename", searchName);
                    model.clearLocationCreationData();
                    model.initializeData();
                    Navigation.findNavController(DashboardActivity.this, R.id.nav_host_fragment).navigate(R.id.nav_map, result);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("TAG", "onNewIntent2: " +intent);
        if(intent.getData() != null){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
		// Only ask for these permissions on runtime when running Android 13 or above.
		if (ContextCompat.checkSelfPermission(this, READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
		    // permissionsCheck allows one request per activity instance. After a refusal, later
		    // resumes without the permission skip both the request and viewRoute.
		    if(permissionsCheck){
			permissionsCheck = false;
			requestPermissionLauncher.launch(READ_MEDIA_IMAGES);
		    }
		} else {
		    viewRoute();
		}
	    }  else if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
		// Only ask for these permissions on runtime when running Android 9
                // or below.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if(permissionsCheck){
			permissionsCheck = false;
			requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                    }
                } else {
                    viewRoute();
                }
            } else {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
		    if(permissionsCheck){
                        permissionsCheck = false;
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
		    }
                } else {
                    viewRoute();
                }
            }
        }else{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
		// Only ask for these permissions on runtime when running Android 13 or above
		if ((ContextCompat.checkSelfPermission(this, READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) && permissionsCheck) {
		    permissionsCheck = false;
		    requestPermissions(new String[]{READ_MEDIA_IMAGES},1);
		}
	    } else if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.P){
		// Only ask for these permissions on runtime when running Android 9 or below
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && permissionsCheck) {
		    permissionsCheck = false;
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            } else {
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && permissionsCheck) {
		    permissionsCheck = false;
		    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
		}
	    }
        }
    }

    /**
     * Registered in a field initializer so the launcher exists before the activity starts, which
     * the activity result API requires. A grant continues to viewRoute, and a refusal shows
     * db_message1b.
     */
    private ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                Log.e("TAG", "activity result launcher " );
                if (isGranted) {
		    viewRoute();
                } else {
                    ToastUtils.showInfoToast(DashboardActivity.this,getString(R.string.db_message1b));
                }
            });

    /**
     * Needs intent.getData() to be non-null. A URI with neither a "name" nor a "landmark" query
     * parameter passes its whole string as the route name. Otherwise the first query parameter
     * decides: "name" opens a linked route, and "landmark" opens a linked landmark. Example:
     * ?landmark=x&name=y opens landmark x, and ?foo=1&name=y opens nothing.
     */
    private void viewRoute(){
        if(intent.getData().getQueryParameter("name") == null && intent.getData().getQueryParameter("landmark") == null) {
	    String searchName = intent.getDataString();
	    if (searchName != null) {
		if (searchName.length() > 0) {

		    Bundle result = new Bundle();
		    result.putString("mapViewKey", "linkroute");
		    result.putString("routename", searchName);
		    model.clearLocationCreationData();
		    model.initializeData();
		    // Replacing the intent with an empty one stops the next onResume from seeing the same
		    // URI and navigating again.
		    intent = new Intent();
		    Navigation.findNavController(DashboardActivity.this, R.id.nav_host_fragment).navigate(R.id.nav_map, result);

		}
	    }
        }else{
            if(intent.getData().getQueryParameterNames().iterator().next().equals("name")){
                String searchName = intent.getData().getQueryParameter("name");
                Bundle result = new Bundle();
                result.putString("mapViewKey", "linkroute");
                result.putString("routename", searchName);
                model.clearLocationCreationData();
                model.initializeData();
                intent = new Intent();
                Navigation.findNavController(DashboardActivity.this, R.id.nav_host_fragment).navigate(R.id.nav_map, result);
            } else if(intent.getData().getQueryParameterNames().iterator().next().equals("landmark")){
                String searchLandmark = intent.getData().getQueryParameter("landmark");
                Bundle result = new Bundle();
                result.putString("mapViewKey", "linklandmark");
                result.putString("routename", searchLandmark);
                model.clearLocationCreationData();
                model.initializeData();
                intent = new Intent();
                Navigation.findNavController(DashboardActivity.this, R.id.nav_host_fragment).navigate(R.id.nav_map, result);
            }
        }
    }
    /**
     * Watches the landmark image tracker list for the activity's lifecycle. The status is true
     * only when every entry is an empty string. Example: ["", "a", ""] counts 1 and sets false,
     * while an empty list counts 0 and sets true. Entries must not be null, because each entry's
     * length is read.
     */
    public void initializeViewModelPublishTracker (){
        //initialize observers for landmark
        Observer<? super ArrayList<String>> imageTrackerObserverLM =
                new Observer<ArrayList<String>>() {
                    @Override
                    public void onChanged(ArrayList<String> newArray) {
                        if (newArray != null) {
                            Integer total = new Integer(0);
                            for (int i = 0; i < newArray.size(); i++) {
                                if (newArray.get(i).length() > 0) {
                                    total++;
                                }
                            }
                            if (total == 0) {
                                model.setImageTrackerStatusLM(true);
                            } else {
                                model.setImageTrackerStatusLM(false);
                            }
                        }
                    }
                };
        model.getMutImageTrackerLM().observe(this, imageTrackerObserverLM);

    }


    /**
     * Asks for an ID token and the email address, then starts the sign-in screen with request code
     * 101. The result is parsed in onActivityResult.
     */
    public void initializeGoogleAuth (){
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com").requestEmail().build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, 101);
    }

    /**
     * Logs out any current Facebook session first so the login starts clean, registers the
     * callback on a new callbackManager, and then requests the email and public_profile
     * permissions.
     */
    public void initializeFacebookAuth(){
        callbackManager = CallbackManager.Factory.create();
        //log out the current user if any
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The Graph "me" request fetches the name, email and id fields set below.
                // getLoginType() selects the mode: false means a normal login that registers with
                // the server, and true means only confirming an account through setAccountConfirm.
                GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        RegisterRequest registerRequest = new RegisterRequest();
                        try {
                            // Without an email address, a normal login shows db_message3 and goes
                            // to the profile with bundleKey "failure". In confirmation mode
                            // nothing is set on this path.
                            if(object.isNull("email")){

                                if (!model.getLoginType()){
                                    ToastUtils.showErrorToast(DashboardActivity.this,getString(R.string.db_message3));
                                    Bundle result = new Bundle();
                                    result.putString("bundleKey", "failure");
                                    Navigation.findNavController(DashboardActivity.this, R.id.nav_host_fragment).navigate(R.id.action_nav_userlogin_to_nav_userprofile, result);
                                }
                            }else{
                                registerRequest.setEmail(object.getString("email"));//Email
                                registerRequest.setUsername(object.getString("first_name") + " " + object.getString("last_name")); //Username
                                String photoUrl = "https://graph.facebook.com/" + object.getString("id") + "/picture?type=normal";
                                registerRequest.setPhotoString(photoUrl); //Photo Url
                                // The Facebook user id is sent as the password value and the
                                // current access token as the token id, so the server receives the
                                // provider's identity and not a typed password.
                                registerRequest.setPassword(object.getString("id")); //Password
                                registerRequest.setTokenId(AccessToken.getCurrentAccessToken().getToken()); //TokenId
                                registerRequest.setLogin_Type("Facebook"); //LoginType

                                if (!model.getLoginType()){
                                    registerUser(registerRequest,"comauth");
                                }else{
                                    model.setAccountConfirm(true);
                                }
                            }

                        } catch (JSONException e) {
                            // A missing name or id field throws JSONException. In confirmation
                            // mode this reports false so the waiting screen gets an answer.
                            if (model.getLoginType()){
                                model.setAccountConfirm(false);
                            }
                            e.printStackTrace();
                        }
                    }
                });

                Bundle parameters = new Bundle();
                parameters.putString("fields", "first_name,last_name,email,id");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                // Cancellation and errors both show a toast, and in confirmation mode they also
                // report false.
                ToastUtils.showWarningToast(DashboardActivity.this, getString(R.string.db_message4));
                if (model.getLoginType()){
                    model.setAccountConfirm(false);
                }
            }

            @Override
            public void onError(FacebookException exception) {
                ToastUtils.showErrorToast(DashboardActivity.this, getString(R.string.db_message5) + exception.toString());
                if (model.getLoginType()){
                    model.setAccountConfirm(false);
                }
            }
        });//end register callback

        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));
    }

    /**
     * Does nothing without a current token. Otherwise it sends DELETE to /me/permissions and logs
     * out locally once the request completes, whatever the response says.
     */
    public void disconnectFromFacebook() {

        if (AccessToken.getCurrentAccessToken() == null) {
            return;
        }

        new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions/", null,
                HttpMethod.DELETE, new GraphRequest
                .Callback() {
            @Override
            public void onCompleted(GraphResponse graphResponse) {
                LoginManager.getInstance().logOut();
            }
        }).executeAsync();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, except sign-in results, which are always passed on
        // so that a cancelled sign-in is reported.
        if (resultCode == RESULT_OK || requestCode == 101 || requestCode == 64206) {
            // Request codes 888, 200 and 203 are image results that go to a fragment. Code 101 is
            // parsed as a Google sign-in, and 64206 goes to the Facebook callback manager. All
            // other codes are dropped.
            switch (requestCode) {
                case 888:
                case 200:
                case 203:
                    //forward image results to the fragment that requested them
                    Fragment navHostFragment = DashboardActivity.this.getSupportFragmentManager().getPrimaryNavigationFragment()
                            .getChildFragmentManager().getFragments().get(0);
                    // Picks the fragment that asked for the image. Outside the "parent" case, and
                    // when no minimart image is being picked, the nav host's first fragment holds
                    // nested children, and getImagePickerInt selects child 0 or child 1. Otherwise
                    // the nav host's first fragment gets the result itself.
                    if(!"parent".equals(model.getIp()) && !minimartViewModel.getIsMiniMartImage()){
                        if (model.getImagePickerInt() == 0) {
                            Fragment currentFragment = navHostFragment.getChildFragmentManager().getFragments().get(0);
                            currentFragment.onActivityResult(requestCode, resultCode, data);
                        } else {
                            Fragment currentFragment = navHostFragment.getChildFragmentManager().getFragments().get(1);
                            currentFragment.onActivityResult(requestCode, resultCode, data);
                        }
                    }else{
                        navHostFragment.onActivityResult(requestCode, resultCode, data);
                    }
                    break;

                //for Google login
                case 101:
                    // The Task returned from this call is always completed, no need to attach a listener.
                    try {
                        // getResult throws ApiException when sign-in failed or was cancelled,
                        // which is why this code is let through even without RESULT_OK.
                        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                        GoogleSignInAccount account = task.getResult(ApiException.class);
                        RegisterRequest registerRequest = new RegisterRequest();
                        registerRequest.setUsername(account.getDisplayName()); //Username
                        registerRequest.setEmail(account.getEmail()); //Email
                        // As with Facebook, the provider account id is sent as the password and
                        // the ID token as the token id.
                        registerRequest.setPassword(account.getId()); //Password
                        registerRequest.setTokenId(account.getIdToken()); //TokenId
                        // String.valueOf turns a missing photo URL into the text "null", which is
                        // then stored as the photo string.
                        String photoUrl = String.valueOf(account.getPhotoUrl());
                        registerRequest.setPhotoString(photoUrl); //Photo Url
                        registerRequest.setLogin_Type("Google"); //LoginType

                        // The Google client is signed out straight after the account is read, so
                        // only the values copied into registerRequest carry forward.
                        mGoogleSignInClient.signOut();
                        if (!model.getLoginType()){
                            registerUser(registerRequest,"comauth");
                        }else{
                            model.setAccountConfirm(true);
                        }
                    } catch (ApiException e) {
                        // The ApiException status code indicates the detailed failure reason.
                        e.printStackTrace();
                        ConsoleUtills.print("an error occurred -----------> " + e.getLocalizedMessage());
                        if (model.getLoginType()){
                            model.setAccountConfirm(false);
                        }
                    }
                    break;
                case 64206:
                    // Needs initializeFacebookAuth to have run earlier in this activity instance,
                    // since it creates callbackManager.
                    callbackManager.onActivityResult(requestCode, resultCode, data);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.dashboard, menu);
        return true;
    }

    /**
     * Several destinations reset view-model state before going up. The add-locations stepper
     * returns to step 0 and clears an event category. The map harvest screen clears the event
     * flag. The router resets the final id to -99. The landmark screen clears landmarkPauseOK.
     * Minimart screens reset their viewer state. Any other destination uses the standard
     * drawer-aware Up.
     */
    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);

        if(navController.getCurrentDestination().getId() == R.id.nav_addlocationsstepper){
            //upon back navigation set the stepInt to initialized value and go back
            model.setStepInt(0);
            if (model.getIsEvent()) {
                model.setCategory(0,"");
                model.setIsEvent(false);
            }
            Navigation.findNavController(DashboardActivity.this, R.id.nav_host_fragment).navigateUp();
            return true;
        }else
        if(navController.getCurrentDestination().getId() == R.id.nav_map_harvest){
            if(model.getIsEvent()){
                model.setIsEvent(false);
            }
            Navigation.findNavController(DashboardActivity.this, R.id.nav_host_fragment).navigateUp();
            return true;

        }else
        if(navController.getCurrentDestination().getId() == R.id.nav_map_router){
            model.setFinalId(-99);
            Navigation.findNavController(DashboardActivity.this, R.id.nav_host_fragment).navigateUp();
            return true;

        }else if(navController.getCurrentDestination().getId() == R.id.nav_sendMessage){
            Navigation.findNavController(DashboardActivity.this, R.id.nav_host_fragment).navigateUp();
            return true;

        }else if(navController.getCurrentDestination().getId() == R.id.nav_userlogin){
            // A non-empty loginReturn means login was opened from a nested screen, so one extra
            // entry is popped before going up, which returns two levels.
            if(model.getLoginReturn().equals("")){
                Navigation.findNavController(DashboardActivity.this, R.id.nav_host_fragment).navigateUp();
            }else{
                Navigation.findNavController(DashboardActivity.this, R.id.nav_host_fragment).popBackStack();
                Navigation.findNavController(DashboardActivity.this, R.id.nav_host_fragment).navigateUp();
            }
            model.setLoginReturn("");
            return true;

        }else  if(navController.getCurrentDestination().getId() == R.id.nav_addlandmark){
            model.setLandmarkPauseOK(false);
            Navigation.findNavController(DashboardActivity.this, R.id.nav_host_fragment).navigateUp();
            return true;

        }else
        if(navController.getCurrentDestination().getId() == R.id.nav_minimart_viewer ){
            // In view mode, Up simply leaves the viewer. Otherwise it sets the minimart return
            // flag and opens the map with "minimartroute" instead of going back.
            if(minimartViewModel.getIsMiniMartView()) {
                minimartViewModel.setIsMinimartView(false);
                Navigation.findNavController(DashboardActivity.this, R.id.nav_host_fragment).navigateUp();
            }
            else {
                minimartViewModel.setMiniMartReturn(true);
                Bundle map2 = new Bundle();
                map2.putString("mapViewKey", "minimartroute");
                Navigation.findNavController(DashboardActivity.this, R.id.nav_host_fragment).navigate(R.id.action_nav_minimart_viewer_to_nav_map, map2);

            }
            return true;

        }else
        if(navController.getCurrentDestination().getId() == R.id.nav_minimart_items_viewer ){
            minimartViewModel.setViewPagerOpened(0);
            minimartViewModel.setCurrentPosition(0);
            minimartViewModel.setViewerSize(0);
            minimartViewModel.setHighQuantity(false);
            Navigation.findNavController(DashboardActivity.this, R.id.nav_host_fragment).navigateUp();
           return true;

        }else if(navController.getCurrentDestination().getId() == R.id.nav_minimart ){
            minimartViewModel.setIsMiniMartEdit(false);
            Navigation.findNavController(DashboardActivity.this, R.id.nav_host_fragment).navigateUp();
            return true;

        }else{
            // default Up navigation for the top level destinations
            return NavigationUI.navigateUp(navController, mAppBarConfiguration) || super.onSupportNavigateUp();
        }
    }

     /**
      * Entry point for fragments that hold the activity reference. It navigates by destination or
      * action id on the shared NavController.
      */
     public void navigateNewFragment(int id) {
        Navigation.findNavController(DashboardActivity.this, R.id.nav_host_fragment).navigate(id);
    }

    /**
     * Tapping the login header text always opens the user profile, whatever the login state.
     */
    private View.OnClickListener loginListener = new View.OnClickListener(){
        @Override
        public void onClick(View view) {
            Navigation.findNavController(DashboardActivity.this, R.id.nav_host_fragment).navigate(R.id.nav_userprofile);
        }
    };


    private View.OnClickListener sendEmailListener = new View.OnClickListener(){
        @Override
        public void onClick(View view) {

            // Only the presence of the user_login_data key is checked here, not its validity. The
            // drawer is closed only when the message screen opens, and otherwise the error
            // dialog's OK button leads to the profile.
            if (prefs.contains("user_login_data")) {
                Navigation.findNavController(DashboardActivity.this, R.id.nav_host_fragment).navigate(R.id.nav_sendMessage);
                DashboardActivity.this.drawer.closeDrawer(GravityCompat.START);
            } else {
                SweetAlertDialog warningDialog = DialogUtils.showErrorWithButton(DashboardActivity.this,
                        getString(R.string.db_message2));
                warningDialog.setConfirmText("OK");
                warningDialog.setConfirmClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismissWithAnimation();
                    Navigation.findNavController(DashboardActivity.this, R.id.nav_host_fragment).navigate(R.id.nav_userprofile);
                });
                warningDialog.show();
                try{
                    Button viewBtn = (Button) warningDialog.findViewById(R.id.confirm_button);
                    viewBtn.setBackground(viewBtn.getResources().getDrawable(R.drawable.bg_neg_btn));
                }catch (Exception ignored){}
            }
        }
    };

    /**
     * Serializes the main view model's save object to savedata.wfr in private app storage,
     * replacing the previous file. Any failure shows loc_message8 and returns false. getData reads
     * the same file name back.
     */
    private Boolean saveData () {
        SaveDataObject sdo = model.getSaveData();
       ObjectOutputStream oos = null;
       String fileName = "savedata.wfr";
       try {
           File file = new File( getFilesDir(), fileName );
           file.createNewFile();
           FileOutputStream fos = openFileOutput(fileName, MODE_PRIVATE);
           oos = new ObjectOutputStream( fos );
           oos.writeObject( sdo );
           oos.close();
           fos.close();
           return true;
       } catch (FileNotFoundException e) {
           ToastUtils.showErrorToast(DashboardActivity.this, getString(R.string.loc_message8));
           return false;
       } catch (Exception e){
           ToastUtils.showErrorToast(DashboardActivity.this, getString(R.string.loc_message8));
           return false;
       } finally {
           if( oos  != null ){
               try {
                   oos.close();
               } catch (IOException ex) {
                   ex.printStackTrace();
                   try {
                       oos.close();
                   } catch (IOException exx) {
                       ex.printStackTrace();
                   }
               }
           }
       }
    }

    /**
     * Returns null for a missing file, for any IOException, and for an unknown class. onCreate
     * treats null as no saved data. A save object whose class has changed since writing normally
     * fails Java deserialization with an IOException subtype, so it also yields null and the data
     * is downloaded again.
     */
    private SaveDataObject getData () {
        ObjectInputStream ois = null;
        SaveDataObject result = null;
        FileInputStream fis = null;
        String fileName = "savedata.wfr";
        try
        {
            fis = new FileInputStream( new File( getFilesDir().toString() + "/" + fileName ) );
            ois = new ObjectInputStream( fis );
            SaveDataObject savedData = (SaveDataObject)ois.readObject();
            ois.close();
            result = savedData;
        }
        catch( IOException ex )
        {
            ex.printStackTrace();
            // Closes the file stream when ObjectInputStream could not be built around it, since
            // the finally block only closes ois.
            if( ois == null && fis != null )
            {
                try
                {
                    fis.close();
                } catch (IOException exx) {
                    exx.printStackTrace();
                }
            }
        }
        catch( ClassNotFoundException cnf )
        {
            cnf.printStackTrace();
        }
        finally
        {
            if( ois != null )
            {
                try
                {
                    ois.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                    try {
                        ois.close();
                    } catch (IOException exx) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        return result;
    }


    /**
     * Same procedure as saveData, for the minimart view model's save object and
     * saveminimartdata.wfr. Exceptions are also logged.
     */
    private Boolean saveMiniMartData () {
        MiniMartSaveDataObject sdo = minimartViewModel.getSaveData();
       ObjectOutputStream oos = null;
       String fileName = "saveminimartdata.wfr";
       try {
           File file = new File( getFilesDir(), fileName );
           file.createNewFile();
           FileOutputStream fos = openFileOutput(fileName, MODE_PRIVATE);
           oos = new ObjectOutputStream( fos );
           oos.writeObject( sdo );
           oos.close();
           fos.close();
           return true;
       } catch (FileNotFoundException err) {
	   Log.e("TAG", "saveMiniMartData: ", err);
           ToastUtils.showErrorToast(DashboardActivity.this, getString(R.string.loc_message8));
           return false;
       } catch (Exception exception){
	   Log.e("TAG", "saveMiniMartData2: ", exception);
           ToastUtils.showErrorToast(DashboardActivity.this, getString(R.string.loc_message8));
           return false;
       } finally {
           if( oos  != null ){
               try {
                   oos.close();
               } catch (IOException ex) {
                   ex.printStackTrace();
                   try {
                       oos.close();
                   } catch (IOException exx) {
                       ex.printStackTrace();
                   }
               }
           }
       }
    }

    /**
     * Counterpart of getData for the minimart file, returning null on any read or class error.
     */
    private MiniMartSaveDataObject getMiniMartData () {
        ObjectInputStream ois = null;
        MiniMartSaveDataObject result = null;
        FileInputStream fis = null;
        String fileName = "saveminimartdata.wfr";
        try
        {
            fis = new FileInputStream( new File( getFilesDir().toString() + "/" + fileName ) );
            ois = new ObjectInputStream( fis );
            MiniMartSaveDataObject savedData = (MiniMartSaveDataObject)ois.readObject();
            ois.close();
            result = savedData;
        }
        catch( IOException ex )
        {
            ex.printStackTrace();
            if( ois == null && fis != null )
            {
                try
                {
                    fis.close();
                } catch (IOException exx) {
                    exx.printStackTrace();
                }
            }
        }
        catch( ClassNotFoundException cnf )
        {
            cnf.printStackTrace();
        }
        finally
        {
            if( ois != null )
            {
                try
                {
                    ois.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                    try {
                        ois.close();
                    } catch (IOException exx) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        return result;
    }

    /**
     * Shows the progress dialog and posts the credentials. Status 1 with a positive id stores a
     * new login record, with name, email and photo taken from the server response and the current
     * time as the login date, and then hands off to returnUserData, which restores orientation. A
     * non-positive id shows db_message10, and other errors show db_message8.
     */
    public void passwordLogin(RegisterRequest registerRequest,String navroute) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        displayProgress(true);
        Call<LoginResponse> call = com.ixrotia.waterfall.network.ApiClient.apiInterface().passwordLogin(registerRequest);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                displayProgress(false);
                if (response.code() == 200) {
                    if (response.body().getStatus() == 1) {
                        LoginResponse loginResponse = response.body();
                        if (loginResponse.getData().getId() > 0){
                            int userId  = loginResponse.getData().getId();
                            String username = loginResponse.getData().getUsername();
                            String userEmail = loginResponse.getData().getEmail();
                            // A null photo URL is stored as the text "null".
                            String photoUrl = String.valueOf(loginResponse.getData().getPhotoUrl());
                            UserDetailsModel userDetailsModel = new UserDetailsModel(userId,username,photoUrl,userEmail,
                                    loginResponse.getData().getTokenType() + loginResponse.getData().getAccessToken(),
                                    loginResponse.getData().getRefreshToken());

                            userDetailsModel.setLoginDate(Calendar.getInstance().getTimeInMillis());
                            prefs.edit().putString("user_login_data", gson.toJson(userDetailsModel)).commit();
                            ToastUtils.showSuccessToast(DashboardActivity.this,getString(R.string.db_message9));

                            returnUserData(navroute);

                        }else{
                            ToastUtils.showErrorToast(DashboardActivity.this,getString(R.string.db_message10));
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

                        }
                    } else {
                        ToastUtils.showErrorToast(DashboardActivity.this,getString(R.string.db_message8));
                        //meaning that service status returned anything asides 1
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

                    }
                } else {
                    //offline service error
                        ToastUtils.showErrorToast(DashboardActivity.this,getString(R.string.db_message8));
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                displayProgress(false);
                        ToastUtils.showErrorToast(DashboardActivity.this,getString(R.string.db_message8));
                // offline server error
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

            }
        });
    }
    /**
     * Only the email address is sent. The outcome reaches observers through confirmEmailResult:
     * the server message on status 1, and the literal "callfailure" on any other status, code or
     * transport error.
     */
    public void forgotPassword(RegisterRequest registerRequest){
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        Call<LoginResponse> call = com.ixrotia.waterfall.network.ApiClient.apiInterface().forgotPassword(registerRequest.getEmail());
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.code() == 200) {
                    if (response.body().getStatus() == 1) {
                        LoginResponse loginResponse = response.body();
                        model.setConfirmEmailResult(loginResponse.getMessage());
                    } else {
                        //meaning that service status returned anything asides 1
                        model.setConfirmEmailResult("callfailure");
                        ToastUtils.showErrorToast(DashboardActivity.this,getString(R.string.db_message8));

                    }
                } else {
                    //offline service error
                    model.setConfirmEmailResult("callfailure");
                    ToastUtils.showErrorToast(DashboardActivity.this,getString(R.string.db_message8));

                }
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                model.setConfirmEmailResult("callfailure");
                ToastUtils.showErrorToast(DashboardActivity.this,getString(R.string.db_message8));
                // offline server error
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

            }
        });
    }

    /**
     * Posts the full request to the registration endpoint but does not log in. As in
     * forgotPassword, it reports the server message or "callfailure" through confirmEmailResult.
     */
    public void confirmEmail(RegisterRequest registerRequest){
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        Call<LoginResponse> call = com.ixrotia.waterfall.network.ApiClient.apiInterface().registerUser(registerRequest);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.code() == 200) {
                    if (response.body().getStatus() == 1) {
                        LoginResponse loginResponse = response.body();
                        model.setConfirmEmailResult(loginResponse.getMessage());
                    } else {
                        //meaning that service status returned anything asides 1
                        model.setConfirmEmailResult("callfailure");
                        ToastUtils.showErrorToast(DashboardActivity.this,getString(R.string.db_message8));

                    }
                } else {
                    //offline service error
                    model.setConfirmEmailResult("callfailure");
                    ToastUtils.showErrorToast(DashboardActivity.this,getString(R.string.db_message8));

                }
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                model.setConfirmEmailResult("callfailure");
                ToastUtils.showErrorToast(DashboardActivity.this,getString(R.string.db_message8));
                // offline server error
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

            }
        });
    }

    /**
     * The server message decides what happens. "success" with a positive id stores a login record
     * built from the request's username, email and photo, not from the response. "Password
     * Generation mail send successful" navigates on without storing a login. Any other message
     * with status 1 takes neither branch.
     */
    public void registerUser(RegisterRequest registerRequest,String navroute){

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        displayProgress(true);
        Call<LoginResponse> call = com.ixrotia.waterfall.network.ApiClient.apiInterface().registerUser(registerRequest);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                displayProgress(false);
                if (response.code() == 200) {
                    if (response.body().getStatus() == 1) {
                        LoginResponse loginResponse = response.body();
                        switch (loginResponse.getMessage()){
                            case "success":
                                if (loginResponse.getData().getId() > 0){
                                    int userId  = loginResponse.getData().getId();
                                    String username = registerRequest.getUsername();
                                    String userEmail = registerRequest.getEmail();
                                    String photoUrl = registerRequest.getPhotoString();
                                    UserDetailsModel userDetailsModel = new UserDetailsModel(userId,username,photoUrl,userEmail,
                                            loginResponse.getData().getTokenType() + loginResponse.getData().getAccessToken(),
                                            loginResponse.getData().getRefreshToken());
                                    userDetailsModel.setLoginDate(Calendar.getInstance().getTimeInMillis());
                                    prefs.edit().putString("user_login_data", gson.toJson(userDetailsModel)).commit();
                                    ToastUtils.showSuccessToast(DashboardActivity.this,getString(R.string.db_message9));

                                    // Both login types lead to the same returnUserData call.
                                    if (registerRequest.getLogin_Type().equals("Facebook")){
                                        returnUserData(navroute);

                                    }else{
                                        returnUserData(navroute);
                                    }

                                }else{
                                    ToastUtils.showErrorToast(DashboardActivity.this,getString(R.string.db_message10));
                                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

                                }
                                break;
                            case "Password Generation mail send successful":
                                returnUserData(navroute);
                                break;
                        }


                    } else {
                        //meaning that service status returned anything asides 1
                        ToastUtils.showErrorToast(DashboardActivity.this,getString(R.string.db_message8));
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

                    }
                } else {
                    //offline service error
                   ToastUtils.showErrorToast(DashboardActivity.this,getString(R.string.db_message8));

                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
		    displayProgress(false);
                ToastUtils.showErrorToast(DashboardActivity.this,getString(R.string.db_message8));
                // offline server error
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

            }
        });
    }

    /**
     * Each true call builds a new dialog with loc_message7 and keeps only the newest reference. A
     * false call dismisses it only while it is showing.
     */
    private void displayProgress(boolean flag) {
        if (flag) {
            progress = DialogUtils.showProgress(DashboardActivity.this, getString(R.string.loc_message7));
            progress.show();
        } else if (progress.isShowing()) {
            progress.dismissWithAnimation();
        }
    }

    //navigate according to navroute after a successful login or registration
    public void returnUserData(String navroute){
        // navroute decides the destination. "emaillogin" and "comauth" go to the profile with
        // bundleKey "success" when loginReturn is empty, and otherwise go back to the screen that
        // asked for login; both then clear loginReturn and show the logged-in header text.
        // "emailauth" resets creation data, opens the map or the get-started screen, and shows a
        // success dialog. Orientation is always set back to user at the end.
        Bundle result = new Bundle();
        result.putString("bundleKey", "success");
        switch (navroute) {
            case "emaillogin":
                if (model.getLoginReturn().equals("")) {
                    Navigation.findNavController(DashboardActivity.this, R.id.nav_host_fragment).navigate(R.id.action_nav_emaillogin_to_nav_userprofile, result);
                } else {
                    Navigation.findNavController(DashboardActivity.this, R.id.nav_host_fragment).navigateUp();
                }
                model.setLoginReturn("");
                lgnview.setText(getString(R.string.upf_message7));
                break;
            case "comauth":
                if (model.getLoginReturn().equals("")) {
                    Navigation.findNavController(DashboardActivity.this, R.id.nav_host_fragment).navigate(R.id.action_nav_userlogin_to_nav_userprofile, result);
                } else {
                    Navigation.findNavController(DashboardActivity.this, R.id.nav_host_fragment).navigateUp();
                }
                model.setLoginReturn("");
                lgnview.setText(getString(R.string.upf_message7));
            break;
        case "emailauth":
            model.clearLocationCreationData();
            model.initializeData();
            // Because of the contains check and the false default, a missing view_switch key
            // selects the get-started screen.
            if(prefs.contains("view_switch") && prefs.getBoolean("view_switch",false)){
                Navigation.findNavController(DashboardActivity.this, R.id.nav_host_fragment).navigate(R.id.action_nav_emaillogin_to_nav_map);
            }else{
                Navigation.findNavController(DashboardActivity.this, R.id.nav_host_fragment).navigate(R.id.action_nav_emaillogin_to_nav_getstarted);
            }

            SweetAlertDialog emailalert = DialogUtils.showSuccess(this,
                    getString(R.string.db_message15));
            emailalert.setConfirmText(getString(R.string.cr_message6));
            emailalert.show();
            try {
              Button viewBtn = (Button) emailalert.findViewById(R.id.confirm_button);
		viewBtn.setBackground(viewBtn.getResources().getDrawable(R.drawable.bg_landmark_btn));
            } catch (Exception ignored) {}
            break;
        default:
            break;
        }
    
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    }

    /**
     * Requires a stored login record, since its combined access token is sent. On status 1 it
     * clears preferences, the main view model and the files, and then opens get-started. Unlike
     * clearUser, it does not clear the minimart order or data. Failures set confirmEmailResult to
     * "callfailure" and show db_message19, or db_message8 for transport errors.
     */
    public void deleteAccount(){
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
	displayProgress(true);
        UserDetailsModel userDetailsModel = gson.fromJson(prefs.getString("user_login_data", null), UserDetailsModel.class);
        Call<LoginResponse> call = com.ixrotia.waterfall.network.ApiClient.apiInterface().deleteUser(userDetailsModel.getAccessToken());
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
		displayProgress(false);
                if (response.code() == 200) {
                    if (response.body().getStatus() == 1) {
                        // response is SUCCESS, clear the local user data
			lgnview.setText(getString(R.string.upf_message6));
			prefs.edit().clear().commit();
			model.clearLocationCreationData();
			model.initializeData();
			model.clearMyData();
			deleteTempFile();
                        ToastUtils.showInfoToast(DashboardActivity.this,getString(R.string.db_message18));
                        Navigation.findNavController(DashboardActivity.this, R.id.nav_host_fragment).navigate(R.id.nav_getstarted);

                    } else {
                        //meaning that service status returned anything asides 1
                        model.setConfirmEmailResult("callfailure");
                        ToastUtils.showErrorToast(DashboardActivity.this,getString(R.string.db_message19));

                    }
                } else {
                    //offline service error
                    model.setConfirmEmailResult("callfailure");
                    ToastUtils.showErrorToast(DashboardActivity.this,getString(R.string.db_message19));
                }
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                        ToastUtils.showErrorToast(DashboardActivity.this,getString(R.string.db_message8));

                // offline server error
		displayProgress(false);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        });
    }

//deletes the temp and saved data files
	private Boolean deleteTempFile() {
	// Each delete result is ignored and a missing file is not an error, so the method always
	// returns true.
	File dir = getFilesDir();
	File file = new File(dir, "tempdata.wfr");
	File file2 = new File(dir, "tempeventdata.wfr");
	File file3 = new File(dir, "savedata.wfr");
	File file4 = new File(dir, "saveminimartdata.wfr");
	file.delete();
	file2.delete();
	file3.delete();
	file4.delete();
	return true;
	}

}
