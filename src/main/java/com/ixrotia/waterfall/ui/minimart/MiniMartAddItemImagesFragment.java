/*
 * Lets the user build an ordered set of images for a mini-mart item, held in an activity-scoped
 * MinimartViewModel. Because the list lives in the view model, back and save only navigate up. The
 * floating button checks permissions and the image limit for the mart type, then opens a
 * multi-select picker. Each picked URI is stored in the view model and goes in turn through a
 * square crop, a Glide resize and a JPEG write to MediaStore, and the result is appended to the
 * selected list. Dragging reorders the list, deleting removes an entry, and both renumber every
 * entry's new position.
 */
package com.ixrotia.waterfall.ui.minimart;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.ItemTouchHelper.SimpleCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.canhub.cropper.CropImage;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.adapter.AddItemImagesAdapter;
import com.ixrotia.waterfall.model.request.MiniMartItemImagesRequest;
import com.ixrotia.waterfall.model.viewmodels.MinimartViewModel;
import com.ixrotia.waterfall.utils.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Serves as the adapter's click listener, so a row's delete action calls deleteClicked here.
 */
public class MiniMartAddItemImagesFragment extends Fragment implements AddItemImagesAdapter.onClickListener {

    private RecyclerView itemImagesRecycler;
    private AddItemImagesAdapter addItemImagesAdapter;
    private ItemTouchHelper itemTouchHelper;
    private FloatingActionButton addImages;
    private MinimartViewModel minimartViewModel;
    /**
     * Request code for the picker; onActivityResult matches the literal 888 rather than this
     * constant, so the two must change together.
     */
    private static final int PICK_IMAGE_MULTIPLE = 888;
    private TextView noImages;
    private Button saveButton;

    public MiniMartAddItemImagesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Back press is taken over by an always-enabled callback that navigates up; registering it
        // with this fragment as lifecycle owner removes it when the fragment is destroyed.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigateUp();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_mini_mart_add_item_images, container, false);
        // Scoped to the activity, not the fragment, so the selected, deleted and photo URI lists
        // are shared with other fragments of the same activity and survive this view being
        // recreated.
        minimartViewModel = new ViewModelProvider(getActivity()).get(MinimartViewModel.class);

        itemImagesRecycler = root.findViewById(R.id.add_item_images_recyclerview);
        itemImagesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        addItemImagesAdapter = new AddItemImagesAdapter(this);
        // The touch helper is created here but attached only by setItems, once the list has
        // entries.
        itemTouchHelper = new ItemTouchHelper(simpleCallback);

        addImages = root.findViewById(R.id.add_items_images_fab);
        addImages.setOnClickListener(addImagesListener);

        noImages = root.findViewById(R.id.minimart_add_item_images_no_items);
        saveButton = root.findViewById(R.id.usrbtn_update_images);
        saveButton.setOnClickListener(saveListener);

        // The button shows only while fewer images are selected than the limit for this mart type;
        // with a limit of 5 and 5 selected it is hidden.
        if(minimartViewModel.getSelectImages().size()<minimartViewModel.getImageLimits().get(minimartViewModel.getMiniMartList().getMartType())){
            addImages.setVisibility(View.VISIBLE);
        }else{
            addImages.setVisibility(View.GONE);
        }
        setItems();
        return root;
    }

    /**
     * Binds the view model's selected list to the recycler, or shows the empty-state text when it
     * holds nothing; called after each finished batch and each delete so the view matches the
     * list.
     */
    private void setItems() {
        ArrayList<MiniMartItemImagesRequest> itemImagesList = new ArrayList<>();
        itemImagesList = minimartViewModel.getSelectImages();
        Log.e("TAG", "setItems: "+String.valueOf(itemImagesList.size()) );
        // Adapter and touch helper are wired only when there is something to show.
        if (itemImagesList.size()>0) {
            addItemImagesAdapter.setData(itemImagesList);
            itemImagesRecycler.setAdapter(addItemImagesAdapter);
            itemTouchHelper.attachToRecyclerView(itemImagesRecycler);
            itemImagesRecycler.setVisibility(View.VISIBLE);
            noImages.setVisibility(View.GONE);
        } else {
            noImages.setVisibility(View.VISIBLE);
            itemImagesRecycler.setVisibility(View.GONE);
        }

    }

    /**
     * Drag is allowed in all four directions; swipe flags are 0, so swiping is disabled and
     * onSwiped has nothing to do.
     */
    SimpleCallback simpleCallback = new SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END, 0) {
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                              @NonNull RecyclerView.ViewHolder target) {

            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            // Swaps the two entries in the view model's list, then rewrites every newPosition to
            // its index; dragging index 2 onto index 0 in [a,b,c] gives [c,b,a] with positions 0,
            // 1, 2.
            Collections.swap(minimartViewModel.getSelectImages(), fromPosition, toPosition);
            for (int i = 0; i < minimartViewModel.getSelectImages().size(); i++) {
                minimartViewModel.getSelectImages().get(i).setNewPosition(i);
            }
            // Reports the move to the adapter and returns true so the helper treats the move as
            // applied.
            addItemImagesAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }
    };

    private View.OnClickListener addImagesListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Camera, write storage and read storage must all be granted; if any is missing, all
            // three are requested under code 1 and onRequestPermissionsResult opens the picker.
            if (ContextCompat.checkSelfPermission(
                    getActivity(),
                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // The limit comes from getImageLimits keyed by the current mini-mart's type; at or
                // above it the picker stays closed and a toast shows the limit.
                if (minimartViewModel.getSelectImages().size() < minimartViewModel.getImageLimits().get(minimartViewModel.getMiniMartList().getMartType())) {
                    getPickImage();
                } else {
                    ToastUtils.showErrorToast(getActivity(), getString(R.string.minimart_item_images_count_error) + " " + String.valueOf(minimartViewModel.getImageLimits().get(minimartViewModel.getMiniMartList().getMartType())));
                }
            } else {
                requestPermissions(
                        new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        },
                        1
                );
            }
        }
    };

    private View.OnClickListener saveListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
           // Save only navigates up; the selection already lives in the view model, so nothing is
           // written here.
           Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigateUp();
        }
    };

    private void getPickImage() {
        // Sets the pick flag and starts a fresh photo URI list so URIs from an earlier batch are
        // not cropped again; the flag is cleared after the last image of a batch is saved.
        minimartViewModel.setIsMinimartImage(true);
        minimartViewModel.setPhotoUris(new ArrayList<>());
        Intent intent = new Intent();
        intent.setType("image/*");
        // Multiple selection is requested, so the result may carry a ClipData with several URIs or
        // a single data URI.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Pictures"), PICK_IMAGE_MULTIPLE);
    }


    @SuppressLint("LongLogTag")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 888:
                // -1 is Activity.RESULT_OK; a cancelled pick falls through with no change.
                if (resultCode == -1) {
                    if (data != null) {
                        // Taken before anything is added, so the limit check counts both existing
                        // and newly picked images.
                        int imageCount = minimartViewModel.getSelectImages().size();
                        if (data.getClipData() != null) {
                            ClipData mClipData = data.getClipData();
                            // The whole batch is rejected if it would pass the limit: with limit 5
                            // and 3 selected, 2 picks are accepted, while 3 picks show the count
                            // error and add nothing.
                            if(mClipData.getItemCount()+imageCount<=minimartViewModel.getImageLimits().get(minimartViewModel.getMiniMartList().getMartType())) {
                                Log.e("TAG", "onActivityResult: "+String.valueOf(mClipData.getItemCount()));
                                Log.e("TAG", "onActivityResult2: "+String.valueOf(minimartViewModel.getImageLimits().get(minimartViewModel.getMiniMartList().getMartType())));
                                boolean moveOn = true;
                                // The first URI that needs read storage permission stops the loop
                                // and requests it under code 201; URIs before it stay in the photo
                                // list and no crop starts.
                                for (int i = 0; i < mClipData.getItemCount(); i++) {
                                    if (CropImage.isReadExternalStoragePermissionsRequired(getContext(), mClipData.getItemAt(i).getUri())) {
                                        moveOn = false;
                                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
                                        break;
                                    } else {
                                        minimartViewModel.getPhotoUris().add(mClipData.getItemAt(i).getUri());
                                    }
                                }

                                if (moveOn) {
                                    // The counter indexes photoUris; starting at 0 crops the first
                                    // image, and each saved image advances it to the next.
                                    minimartViewModel.setUriCount(0);
                                    startCropImageActivity(minimartViewModel.getPhotoUris().get(minimartViewModel.getUriCount()));
                                }

                            }else{
                                ToastUtils.showErrorToast(getActivity(),getString(R.string.minimart_item_images_count_error) + " " + String.valueOf(minimartViewModel.getImageLimits().get(minimartViewModel.getMiniMartList().getMartType())));
                            }
                        } else if (data.getData() != null) {
                            // A single URI is checked as one more image against the same limit.
                            if(imageCount+1<=minimartViewModel.getImageLimits().get(minimartViewModel.getMiniMartList().getMartType())) {
                                if (CropImage.isReadExternalStoragePermissionsRequired(getContext(), data.getData())) {
                                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
                                } else {
                                    minimartViewModel.getPhotoUris().add(data.getData());
                                    minimartViewModel.setUriCount(0);
                                    startCropImageActivity(minimartViewModel.getPhotoUris().get(minimartViewModel.getUriCount()));
                                }
                            }else{
                                ToastUtils.showErrorToast(getActivity(),getString(R.string.minimart_item_images_count_error) + " " + String.valueOf(minimartViewModel.getImageLimits().get(minimartViewModel.getMiniMartList().getMartType())));
                            }
                        }
                    }
                }
                break;
            // The cropper returns here because it was started with this fragment; the cropped URI
            // goes on to be resized and saved.
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    Uri itemImagePath = CropImage.getActivityResult(data).getUri();
                    resizeImage(itemImagePath);
                } else {
                    // A failed or cancelled crop shows a message and ends the loop, so any
                    // remaining URIs are not cropped.
                    ToastUtils.showErrorToast(getContext(), getString(R.string.loc_message4));
                }
                break;
        }
    }

    private void startCropImageActivity(Uri imageUri) {
        // Crop is fixed to a 1:1 ratio and started against this fragment, so its result reaches
        // this fragment's onActivityResult.
        CropImage.activity(imageUri)
                .setAspectRatio(1, 1)
                .start(getContext(), this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Only the first result, the camera grant, is checked before opening the picker.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getPickImage();
                } else {
                    ToastUtils.showInfoToast(getContext(), getString(R.string.loc_message5));
                }
                break;
            case 201:
                // In both outcomes picking is not resumed; the user has to tap the add button
                // again.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showSuccessToast(getContext(),getString(R.string.minimart_item_images_pic_permissions));
                } else {
                    ToastUtils.showWarningToast(getContext(),getString(R.string.loc_message5));
                }
                break;
        }
    }

    /**
     * Saves the bitmap as a JPEG in the shared pictures collection and returns its location as a
     * string, or an empty string on failure, which resizeImage's callbacks treat as nothing to
     * add.
     */
    @SuppressLint("LongLogTag")
    private String getImageUri(Context inContext, Bitmap inImage) {
        String imageDir;
        try {
            // On API 29 and above a MediaStore row is inserted under the Pictures relative path
            // and JPEG at quality 50 is streamed into it; the string returned is that row's
            // content URI.
            if (Build.VERSION.SDK_INT >= 29) {
                ContentValues values = new ContentValues();
                // The timestamp in the display name keeps successive saves apart.
                values.put(MediaStore.Images.Media.DISPLAY_NAME, "landmark_image_" + System.currentTimeMillis() + ".jpeg");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri uri = inContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                OutputStream imageOutStream = inContext.getContentResolver().openOutputStream(uri);
                imageDir = String.valueOf(uri);
                inImage.compress(Bitmap.CompressFormat.JPEG, 50, imageOutStream);
                imageOutStream.close();
            } else {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // Older versions let insertImage write the bitmap and return its URI string; a
                // null return becomes empty.
                imageDir = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "landmark_image_" + System.currentTimeMillis(), null);
                if (imageDir == null) {
                    imageDir = "";
                }
                bytes.close();
            }
        } catch (Exception e) {
            // Any exception here shows its text in a toast and yields an empty string.
            ToastUtils.showInfoToast(getContext(), String.valueOf(e));
            imageDir = "";
        }
        return imageDir;
    }

    /**
     * Reads only the image bounds first, then has Glide decode a bitmap at a bounded or original
     * size, saves it through getImageUri and appends the result to the selected list before moving
     * to the next picked URI.
     */
    public void resizeImage(Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds the decode fills outWidth and outHeight without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            parcelFileDescriptor = getActivity().getContentResolver().openFileDescriptor(uri, "r");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // A URI that cannot be opened ends here with no toast, which also stops the crop loop.
        if (parcelFileDescriptor == null) {
            return;
        }
        BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor(), null, options);
        try {
            parcelFileDescriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Only height is tested: a 3000 by 4000 image gets the 1080 by 1080 target, while a 2000
        // by 1000 image keeps its own size in the else branch.
        if (options.outHeight > 1080) {
            Glide.with(this)
                    .asBitmap()
                    .load(String.valueOf(uri))
                    .apply(new RequestOptions().override(1080, 1080))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            String returnedImageHex;
                            // The string from getImageUri, a location rather than image bytes,
                            // becomes the entry's image string, and its image URL is left empty.
                            returnedImageHex = getImageUri(getContext(), resource);
                            if (returnedImageHex.length() > 0) {
                                MiniMartItemImagesRequest miniMartItemImagesRequest = new MiniMartItemImagesRequest();
                                miniMartItemImagesRequest.setImageString(returnedImageHex);
                                miniMartItemImagesRequest.setImageUrl("");
                                // The new entry's position is the list size before adding, so with
                                // three images already selected it gets 3 and lands at the end.
                                miniMartItemImagesRequest.setNewPosition(minimartViewModel.getSelectImages().size());
                                minimartViewModel.getSelectImages().add(miniMartItemImagesRequest);
                                minimartViewModel.setUriCount(minimartViewModel.getUriCount() + 1);
                                // While URIs remain the next one is cropped; after the last, the
                                // list is redrawn, the button rechecked against the limit, the
                                // counter set to -99 and the pick flag cleared.
                                if (minimartViewModel.getUriCount() < minimartViewModel.getPhotoUris().size()) {
                                    startCropImageActivity(minimartViewModel.getPhotoUris().get(minimartViewModel.getUriCount()));
                                } else {
                                    setItems();
                                    addImages.setVisibility(minimartViewModel.getSelectImages().size() < minimartViewModel.getImageLimits().get(minimartViewModel.getMiniMartList().getMartType()) ? View.VISIBLE : View.GONE);
                                    minimartViewModel.setUriCount(-99);
                                    minimartViewModel.setIsMinimartImage(false);
                                }
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        } else {
            // Images 1080 tall or less are loaded at their decoded width and height; the callback
            // repeats the save, append and continue steps of the branch above.
            Glide.with(this)
                    .asBitmap()
                    .load(String.valueOf(uri))
                    .apply(new RequestOptions().override(options.outWidth, options.outHeight))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            String returnedImageHex;
                            returnedImageHex = getImageUri(getContext(), resource);
                            Log.e("TAG", "onResourceReady: "+returnedImageHex );
                            // An empty string from getImageUri skips the append and does not
                            // advance the counter, so the loop stops at this image.
                            if (returnedImageHex.length() > 0) {
                                MiniMartItemImagesRequest miniMartItemImagesRequest = new MiniMartItemImagesRequest();
                                miniMartItemImagesRequest.setImageString(returnedImageHex);
                                miniMartItemImagesRequest.setImageUrl("");
                                miniMartItemImagesRequest.setNewPosition(minimartViewModel.getSelectImages().size());
                                minimartViewModel.getSelectImages().add(miniMartItemImagesRequest);
                                Log.e("TAG", "onResourceReady2: "+String.valueOf(minimartViewModel.getSelectImages().size()) );
                                minimartViewModel.setUriCount(minimartViewModel.getUriCount() + 1);

                                if (minimartViewModel.getUriCount() < minimartViewModel.getPhotoUris().size()) {
                                    startCropImageActivity(minimartViewModel.getPhotoUris().get(minimartViewModel.getUriCount()));
                                } else {
                                    setItems();
                                    addImages.setVisibility(minimartViewModel.getSelectImages().size() < minimartViewModel.getImageLimits().get(minimartViewModel.getMiniMartList().getMartType()) ? View.VISIBLE : View.GONE);
                                    minimartViewModel.setUriCount(-99);
                                    minimartViewModel.setIsMinimartImage(false);
                                }
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }
    }

    @Override
    public void deleteClicked(MiniMartItemImagesRequest miniMartItemImagesRequest) {
        // Only entries with a positive id are queued in deleteImages; others are just dropped from
        // the selection.
        if(miniMartItemImagesRequest.getId()>0){
            minimartViewModel.getDeleteImages().add(miniMartItemImagesRequest);
        }
        // Removal is followed by renumbering so positions stay contiguous: deleting b from [a,b,c]
        // leaves a at 0 and c at 1.
        minimartViewModel.getSelectImages().remove(miniMartItemImagesRequest);
        for(int x=0;x<minimartViewModel.getSelectImages().size();x++){
            minimartViewModel.getSelectImages().get(x).setNewPosition(x);
        }
        // Deleting can bring the count back under the limit, so the add button may reappear.
        if(minimartViewModel.getSelectImages().size()<minimartViewModel.getImageLimits().get(minimartViewModel.getMiniMartList().getMartType())){
            addImages.setVisibility(View.VISIBLE);
        }else{
            addImages.setVisibility(View.GONE);
        }
        setItems();
    }
}
