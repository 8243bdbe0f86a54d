// Stand-in for the static com.canhub.cropper.CropImage API of the older Canhub/ArthurHub
// android-image-cropper (activity(Uri)...start, getActivityResult, startPickImageActivity, the
// request codes), which the served com.vanniktech:android-image-cropper 4.5.0 no longer has. It hands
// on to that served library: its CropImageActivity, CropImageOptions and result extras.
//
// The served jar has a class of this very name (a Kotlin object holding the extra keys, ActivityResult
// and CancelledResult). This file replaces it in target/classes, so it keeps what the served classes
// use from it, with the same signatures: the CROP_IMAGE_EXTRA_* keys and error code, ActivityResult
// (constructor, Parcel constructor and CREATOR, as CropImageActivity builds it) and
// CancelledResult.INSTANCE (used by CropImageContract).
package com.canhub.cropper;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.io.InputStream;

public final class CropImage {

    public static final String CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    public static final String CROP_IMAGE_EXTRA_OPTIONS = "CROP_IMAGE_EXTRA_OPTIONS";
    public static final String CROP_IMAGE_EXTRA_BUNDLE = "CROP_IMAGE_EXTRA_BUNDLE";
    public static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    public static final int PICK_IMAGE_CHOOSER_REQUEST_CODE = 200;
    public static final int PICK_IMAGE_PERMISSIONS_REQUEST_CODE = 201;
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    private CropImage() {
    }

    /** Opens a chooser of apps that pick an image; the result comes to the fragment with code 200. */
    public static void startPickImageActivity(@NonNull Context context, @NonNull Fragment fragment) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        fragment.startActivityForResult(
                Intent.createChooser(pick, context.getString(R.string.pick_image_chooser_title)),
                PICK_IMAGE_CHOOSER_REQUEST_CODE);
    }

    /** The image picked through startPickImageActivity, or null. */
    @Nullable
    public static Uri getPickImageResultUri(@NonNull Context context, @Nullable Intent data) {
        return data != null ? data.getData() : null;
    }

    /** True when the uri cannot be read yet and READ_EXTERNAL_STORAGE is not granted. */
    public static boolean isReadExternalStoragePermissionsRequired(@NonNull Context context, @NonNull Uri uri) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED && isUriRequiresPermissions(context, uri);
    }

    private static boolean isUriRequiresPermissions(Context context, Uri uri) {
        try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
            return false;
        } catch (Exception e) {
            return true;
        }
    }

    /** Starts building the crop of the given image. */
    public static ActivityBuilder activity(@Nullable Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The crop result in the data returned with code 203, or null. */
    @Nullable
    public static ActivityResult getActivityResult(@Nullable Intent data) {
        if (data == null) {
            return null;
        }
        Parcelable result = data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT);
        return result instanceof ActivityResult ? (ActivityResult) result : null;
    }

    public static final class ActivityBuilder {

        private final Uri source;
        private final CropImageOptions options = new CropImageOptions();

        private ActivityBuilder(Uri source) {
            this.source = source;
        }

        /** Fixes the crop window to the ratio x:y. */
        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            options.aspectRatioX = aspectRatioX;
            options.aspectRatioY = aspectRatioY;
            options.fixAspectRatio = true;
            return this;
        }

        /** Opens the served CropImageActivity; the result comes to the fragment with code 203. */
        public void start(@NonNull Context context, @NonNull Fragment fragment) {
            Intent intent = new CropImageContract().createIntent(context,
                    new CropImageContractOptions(source, options));
            fragment.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    /** What CropImageActivity returns under CROP_IMAGE_EXTRA_RESULT. */
    public static class ActivityResult extends CropImageView.CropResult implements Parcelable {

        public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
            @Override
            public ActivityResult createFromParcel(Parcel in) {
                return new ActivityResult(in);
            }

            @Override
            public ActivityResult[] newArray(int size) {
                return new ActivityResult[size];
            }
        };

        public ActivityResult(Uri originalUri, Uri uriContent, Exception error, float[] cropPoints,
                              Rect cropRect, int rotation, Rect wholeImageRect, int sampleSize) {
            super(null, originalUri, null, uriContent, error, cropPoints, cropRect, wholeImageRect,
                    rotation, sampleSize);
        }

        protected ActivityResult(Parcel in) {
            // Arguments are evaluated left to right, so the fields are read in writeToParcel's order.
            super(null, in.readParcelable(Uri.class.getClassLoader()), null,
                    in.readParcelable(Uri.class.getClassLoader()), (Exception) in.readSerializable(),
                    in.createFloatArray(), in.readParcelable(Rect.class.getClassLoader()),
                    in.readParcelable(Rect.class.getClassLoader()), in.readInt(), in.readInt());
        }

        /** The cropped image. */
        public Uri getUri() {
            return getUriContent();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(getOriginalUri(), flags);
            dest.writeParcelable(getUriContent(), flags);
            dest.writeSerializable(getError());
            dest.writeFloatArray(getCropPoints());
            dest.writeParcelable(getCropRect(), flags);
            dest.writeParcelable(getWholeImageRect(), flags);
            dest.writeInt(getRotation());
            dest.writeInt(getSampleSize());
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /** The result of a crop the user backed out of. */
    public static final class CancelledResult extends CropImageView.CropResult {

        public static final CancelledResult INSTANCE = new CancelledResult();

        private CancelledResult() {
            super(null, null, null, null, new CropException.Cancellation(), new float[0], null, null, 0, 0);
        }
    }
}
