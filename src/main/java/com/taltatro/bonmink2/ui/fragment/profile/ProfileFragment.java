/*
 * Shows and edits a user profile: the view is inflated with data binding, a fetch coroutine starts
 * in the view model's scope, and observers on the view model's live data react to the loaded
 * profile. An image pick comes back through onActivityResult, which decodes a downscaled, upright
 * bitmap and resolves a file path for it. That file goes into one of five view-model slots chosen
 * by selectedIndex, and the bitmap and file name appear in the matching views. bindProfileImages
 * loads remote images with Glide. The view model is found lazily through supplier functions that
 * share one lazily resolved owner, this fragment.
 */
package com.taltatro.bonmink2.ui.fragment.profile;

import imagepicker.ImageFiles;
import imagepicker.ImagePickerConstants;

import androidx.fragment.app.FragmentViewModelLazyKt;
import app.util.AppCoroutines;

import app.util.UiUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProfileEditBinding;
import app.callback.CallbackDispatcher;
import app.profile.listener.HiltProfileBaseFragment;
import app.profile.listener.ProfileCategoryAdapter;
import app.profile.listener.ProfileEditClickListener;
import profile.ProfileFetchCoroutine;
import app.profile.listener.ProfileStateObserver;
import app.profile.listener.ProfileSubmitClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.taltatro.bonmink2.model.Auth_Bean;
import com.taltatro.bonmink2.model.ProfileCategory;
import com.taltatro.bonmink2.model.UserResult;
import com.taltatro.bonmink2.pref.PrefsManager;
import com.taltatro.bonmink2.pref.PrefsManagerFactory;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;

import auth.AuthTokenStore;

public final class ProfileFragment extends HiltProfileBaseFragment {
    /**
     * Assigned in onCreateView before anything else; disableEditing, bindProfileImages and
     * onActivityResult all read it, so they only work once the view exists.
     */
    public ProfileEditBinding binding;
    /**
     * The most recently resolved picked image file, overwritten on each successful pick and copied
     * into the view-model slot that selectedIndex chooses.
     */
    public File photoFile;
    public UserResult userResult;
    /**
     * Emptied in onDestroyView, so its entries never outlive one view.
     */
    public LinkedHashMap cache = new LinkedHashMap<>();
    /**
     * Built in the constructor and read through getViewModel, which creates the ProfileViewModel
     * on first access.
     */
    public final ViewModelLazy viewModel;
    /**
     * Registered in the constructor; requestCameraPermission launches it, and its result goes to a
     * ProfileStateObserver.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher;

    /**
     * Flips between VISIBLE and GONE; an INVISIBLE view counts as not visible and so becomes
     * VISIBLE.
     */
    public static void toggleVisibility(AppCompatEditText editText) {
        if (editText.getVisibility() == View.VISIBLE) {
            editText.setVisibility(View.GONE);
        } else {
            editText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        File file;
        TextView textView;
        String str;
        // Any result other than RESULT_OK skips all handling and goes straight to the super call
        // at the end.
        if (resultCode == Activity.RESULT_OK) {
            Context context = requireActivity();
            Log.i("a", "getImageFromResult() called with: resultCode = [" + resultCode + "]");
            Bitmap bmp = null;
            if (resultCode == Activity.RESULT_OK) {
                // Only the image picker's request code is decoded; for other codes bmp stays null,
                // and the path step below also yields nothing.
                if (requestCode == ImagePickerConstants.REQUEST_CODE) {
                    // Gets the image file tied to the request code, so the returned URI can be
                    // compared against its path.
                    File photoFile = ImageFiles.createImageFile(context, String.valueOf(ImagePickerConstants.REQUEST_CODE));
                    // A missing intent, a missing URI, or a URI whose text contains this file's
                    // path means the camera wrote the image; anything else is treated as a gallery
                    // pick.
                    boolean isCamera = data == null || data.getData() == null || data.getData().toString().contains(photoFile.toString());
                    // Camera images are read through a FileProvider content URI for the file,
                    // while gallery picks use the returned URI directly.
                    Uri selectedImage = isCamera ? FileProvider.getUriForFile(context, "com.github.dhaval2404.colorpicker.provider", photoFile) : data.getData();
                    Log.i("a", "selectedImage: " + selectedImage);
                    AssetFileDescriptor fileDescriptor = null;
                    try {
                        fileDescriptor = context.getContentResolver().openAssetFileDescriptor(selectedImage, "r");
                        BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
                        // This first pass reads only the dimensions into boundsOptions, without
                        // allocating pixels, so the sample size can be chosen before the real
                        // decode.
                        boundsOptions.inJustDecodeBounds = true;
                        BitmapFactory.decodeFileDescriptor(fileDescriptor.getFileDescriptor(), null, boundsOptions);
                        int sampleSize = 1;
                        // Example: a 3000x2000 image gives 375x250 at 8, which fails, then 750x500
                        // at 4, which passes, so it decodes at a quarter of its size. A 600x300
                        // image fails every scale and keeps the last one, 1, so small images
                        // decode at full size.
                        int[] scales = {8, 4, 2, 1};
                        // the first (largest) sample size that keeps both sides at least 400 px wins
                        for (int index = 0; index < 4; index++) {
                            sampleSize = scales[index];
                            int scaledWidth = boundsOptions.outWidth / sampleSize;
                            int scaledHeight = boundsOptions.outHeight / sampleSize;
                            if (scaledWidth >= 400 && scaledHeight >= 400) {
                                break;
                            }
                        }
                        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                        decodeOptions.inSampleSize = sampleSize;
                        // Decodes the actual bitmap at the chosen inSampleSize; bmp stays null if
                        // decoding fails.
                        bmp = BitmapFactory.decodeFileDescriptor(fileDescriptor.getFileDescriptor(), null, decodeOptions);
                        if (bmp != null) {
                            Log.i("a", "Loaded image with sample size " + decodeOptions.inSampleSize + "\t\tBitmap width: " + bmp.getWidth() + "\theight: " + bmp.getHeight());
                        }
                        fileDescriptor.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The rotation defaults to 0, so an unknown orientation leaves the bitmap as
                    // it was decoded.
                    int rotationInDegrees = 0;
                    if (!isCamera) {
                        Cursor cursor = null;
                        try {
                            // For gallery picks the orientation comes from the content provider's
                            // orientation column; a missing row or a failed query leaves it at 0.
                            cursor = context.getContentResolver().query(selectedImage, new String[]{"orientation"}, null, null, null);
                            if (cursor != null && cursor.moveToFirst()) {
                                rotationInDegrees = cursor.getInt(cursor.getColumnIndex("orientation"));
                            }
                        } catch (Exception e) {
                            // the rotation stays 0 when the query fails
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    } else {
                        try {
                            // Camera captures first announce a change on the URI, then read the
                            // EXIF orientation tag from the file itself. Only the 90, 180 and 270
                            // tags map to a rotation; flipped or transposed tags stay at 0.
                            context.getContentResolver().notifyChange(selectedImage, null);
                            ExifInterface exifInterface = new ExifInterface(photoFile.getAbsolutePath());
                            int orientation = exifInterface.getAttributeInt("Orientation", ExifInterface.ORIENTATION_NORMAL);
                            if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                                rotationInDegrees = 180;
                            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                                rotationInDegrees = 90;
                            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                                rotationInDegrees = 270;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Log.i("b", "Image rotation: " + rotationInDegrees);
                    // The rotated copy is a new bitmap whose width and height swap for 90 and 270;
                    // filtering smooths the resampled pixels.
                    if (bmp != null && rotationInDegrees != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotationInDegrees);
                        bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
                    }
                }
            }
            // This step repeats the camera-or-gallery test on its own. The bmp from above is used
            // only for display, while the file stored below comes from this path.
            FragmentActivity activity = requireActivity();
            Log.i("a", "getImagePathFromResult() called with: resultCode = [" + resultCode + "]");
            String imagePathFromResult = null;
            Uri selectedImage = null;
            if (resultCode == Activity.RESULT_OK && requestCode == ImagePickerConstants.REQUEST_CODE) {
                // Rebuilds the same request-code file so the second test compares against the same
                // path.
                File photoFile = ImageFiles.createImageFile(activity, String.valueOf(ImagePickerConstants.REQUEST_CODE));
                boolean isCamera = data == null || data.getData() == null || data.getData().toString().contains(photoFile.toString());
                // A camera capture already lives in that file, so its absolute path is used as it
                // is.
                if (isCamera) {
                    imagePathFromResult = photoFile.getAbsolutePath();
                } else {
                    selectedImage = data.getData();
                    Log.i("a", "selectedImage: " + selectedImage);
                }
            }
            // A gallery URI with an authority is decoded at full resolution and saved through
            // ImageFiles.saveBitmap under a name built from the hash code of its path. A URI
            // without an authority leaves the path null, so nothing is stored.
            if (selectedImage != null && selectedImage.getAuthority() != null) {
                InputStream inputStream = null;
                try {
                    inputStream = activity.getContentResolver().openInputStream(selectedImage);
                    imagePathFromResult = ImageFiles.saveBitmap(activity, BitmapFactory.decodeStream(inputStream), String.valueOf(selectedImage.getPath().hashCode()));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    imagePathFromResult = null;
                } finally {
                    // Closes the stream whether or not decoding succeeded; a failure to close is
                    // only logged.
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Without a resolved path, neither photoFile nor any view-model slot changes.
            if (imagePathFromResult != null) {
                this.photoFile = new File(imagePathFromResult);
                if (bmp != null) {
                    // Off the main thread, the request manager comes from the application context.
                    // On the main thread, it comes from this fragment and its fragment manager.
                    // the request is built but never started on a target
                    RequestBuilder<Drawable> request = Glide.with(this).load(bmp);
                    request.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL));
                }
                // selectedIndex picks the slot: 1 is the profile picture, 2 to 4 are the three
                // banners and 5 is the logo, each with its own file field, image view and
                // file-name label. A null index or any other value updates only photoFile.
                Integer numD = getViewModel().selectedIndex.getValue();
                if (numD != null && numD.intValue() == 1) {
                    getViewModel().firstFile = this.photoFile;
                    // The image view changes only when decoding produced a bitmap, while the label
                    // always shows the new file's name.
                    if (bmp != null) {
                        this.binding.ivProfilePicture.setImageBitmap(bmp);
                    }
                    textView = this.binding.tvProfilePictureFile;
                    file = this.photoFile;
                    str = file == null ? null : file.getName();
                    textView.setText(str);
                } else if (numD != null && numD.intValue() == 2) {
                    getViewModel().secondFile = this.photoFile;
                    if (bmp != null) {
                        this.binding.ivBanner1.setImageBitmap(bmp);
                    }
                    textView = this.binding.tvBanner1File;
                    file = this.photoFile;
                    str = file == null ? null : file.getName();
                    textView.setText(str);
                } else if (numD != null && numD.intValue() == 3) {
                    getViewModel().thirdFile = this.photoFile;
                    if (bmp != null) {
                        this.binding.ivBanner2.setImageBitmap(bmp);
                    }
                    textView = this.binding.tvBanner2File;
                    file = this.photoFile;
                    str = file == null ? null : file.getName();
                    textView.setText(str);
                } else if (numD != null && numD.intValue() == 4) {
                    getViewModel().fourthFile = this.photoFile;
                    if (bmp != null) {
                        this.binding.ivBanner3.setImageBitmap(bmp);
                    }
                    textView = this.binding.tvBanner3File;
                    file = this.photoFile;
                    str = file == null ? null : file.getName();
                    textView.setText(str);
                } else if (numD != null && numD.intValue() == 5) {
                    getViewModel().fifthFile = this.photoFile;
                    if (bmp != null) {
                        this.binding.ivProfileLogo.setImageBitmap(bmp);
                    }
                    textView = this.binding.tvProfileLogoFile;
                    file = this.photoFile;
                    str = file == null ? null : file.getName();
                    textView.setText(str);
                }
            }
        }
        // Reached for every request and result code, after the handling above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout with data binding and stores the binding first, since every later
        // step in this method reads it.
        ProfileEditBinding profileEditBinding = (ProfileEditBinding) DataBindingUtil.inflate(inflater, com.taltatro.bonmink2.R.layout.fragment_profile, container, false);
        this.binding = profileEditBinding;
        ProfileViewModel model = getViewModel();
        String token = AuthTokenStore.getToken(requireContext());
        // Starts the profile fetch in the view model's scope with the stored auth token, so the
        // work follows the view model's lifetime rather than this view's.
        AppCoroutines.launch(ViewModelKt.getViewModelScope(model), (scope, continuation) -> new ProfileFetchCoroutine(model, token).invoke(continuation));
        RecyclerView recyclerView = this.binding.rvCategory;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        Context context = requireContext();
        // Creates the shared PrefsManager on first use from the application context; later views
        // reuse PrefsManager.instance.
        if (PrefsManager.instance == null) {
            Context applicationContext = context.getApplicationContext();
            PrefsManager.instance = PrefsManagerFactory.create(applicationContext, "context.applicationContext", applicationContext);
        }
        PrefsManager prefsManager = PrefsManager.instance;
        Auth_Bean authBean = (Auth_Bean) prefsManager.getUserData();
        // With saved user data, the category list shows only when pur_cat_val has entries. With no
        // saved data, the layout's visibility is left as inflated.
        if (authBean != null) {
            if (!authBean.getPur_cat_val().isEmpty()) {
                View categoryLayout = this.binding.llCategory;
                categoryLayout.setVisibility(View.VISIBLE);
                Context adapterContext = requireContext();
                List<ProfileCategory> pur_cat_val = authBean.getPur_cat_val();
                ProfileCategoryAdapter categoryAdapter = new ProfileCategoryAdapter(adapterContext, pur_cat_val);
                this.binding.rvCategory.setAdapter(categoryAdapter);
            } else {
                View categoryLayout = this.binding.llCategory;
                categoryLayout.setVisibility(View.GONE);
            }
        }
        // Starts the form in read-only mode; this has to follow the binding assignment, since
        // disableEditing reads it.
        disableEditing();
        // Each clickable view gets one of two listener types built from this fragment and an
        // integer. Within one type, the integer is the only thing that differs between views.
        this.binding.tvEdit.setOnClickListener(new ProfileEditClickListener(this, 0));
        this.binding.tvSubmit.setOnClickListener(new ProfileEditClickListener(this, 1));
        this.binding.tvHeaderThree.setOnClickListener(new ProfileSubmitClickListener(this, 1));
        this.binding.tvHeaderOne.setOnClickListener(new ProfileEditClickListener(this, 2));
        this.binding.tvHeaderTwo.setOnClickListener(new ProfileSubmitClickListener(this, 2));
        this.binding.tvFourthLabel.setOnClickListener(new ProfileEditClickListener(this, 3));
        this.binding.tvFirstLabel.setOnClickListener(new ProfileSubmitClickListener(this, 3));
        this.binding.tvSecondLabel.setOnClickListener(new ProfileEditClickListener(this, 4));
        this.binding.tvThirdLabel.setOnClickListener(new ProfileSubmitClickListener(this, 4));
        this.binding.tvFifthLabel.setOnClickListener(new ProfileEditClickListener(this, 5));
        this.binding.tvUpdate.setOnClickListener(new ProfileSubmitClickListener(this, 0));
        // Both observers use the view lifecycle owner, so they stop receiving updates once the
        // view is destroyed.
        getViewModel().userProfile.observe(getViewLifecycleOwner(), new ProfileStateObserver(this));
        getViewModel().userResult.observe(getViewLifecycleOwner(), new CallbackDispatcher(6, this));
        View root = this.binding.getRoot();
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the cache after the base teardown, so a recreated view starts with an empty map.
        cache.clear();
    }

    /**
     * Loads each non-empty image URL from the user result into its image view; a null or empty URL
     * leaves that view's current image in place. The profile picture URL feeds two views, the main
     * picture and the preview.
     */
    public final void bindProfileImages(UserResult data) {
        String profileAvatarUrl = data.getProfile_picture();
        if (!(profileAvatarUrl == null || profileAvatarUrl.length() == 0)) {
            Context context = requireContext();
            // requireContext throws if the fragment is detached, so this method has to run while
            // it is attached.
            RequestBuilder<Drawable> avatarRequest = Glide.with(context).load(data.getProfile_picture());
            avatarRequest.into(this.binding.ivProfilePicture);
            Context context2 = requireContext();
            RequestBuilder<Drawable> avatarPreviewRequest = Glide.with(context2).load(data.getProfile_picture());
            avatarPreviewRequest.into(this.binding.ivProfilePreview);
        }
        String bannerImage1 = data.getProfile_banner_1();
        if (!(bannerImage1 == null || bannerImage1.length() == 0)) {
            Context context3 = requireContext();
            RequestBuilder<Drawable> banner1Request = Glide.with(context3).load(data.getProfile_banner_1());
            banner1Request.into(this.binding.ivBanner1);
        }
        String bannerImage2 = data.getProfile_banner_2();
        if (!(bannerImage2 == null || bannerImage2.length() == 0)) {
            Context context4 = requireContext();
            RequestBuilder<Drawable> banner2Request = Glide.with(context4).load(data.getProfile_banner_2());
            banner2Request.into(this.binding.ivBanner2);
        }
        String bannerImage3 = data.getProfile_banner_3();
        if (!(bannerImage3 == null || bannerImage3.length() == 0)) {
            Context context5 = requireContext();
            RequestBuilder<Drawable> banner3Request = Glide.with(context5).load(data.getProfile_banner_3());
            banner3Request.into(this.binding.ivBanner3);
        }
        String logoImage = data.getProfile_logo();
        if (!(logoImage == null || logoImage.length() == 0)) {
            Context context6 = requireContext();
            RequestBuilder<Drawable> logoRequest = Glide.with(context6).load(data.getProfile_logo());
            logoRequest.into(this.binding.ivProfileLogo);
        }
    }

    /** Shows an updated user's images; the text fields come from the binding. */
    public final void showUser(UserResult data) {
        bindProfileImages(data);
    }

    /**
     * Wires the view-model lazy: FragmentSupplier returns this fragment, and OwnerSupplier casts
     * it to a ViewModelStoreOwner. Kotlin's lazy resolves that owner once and shares it among the
     * store, creation-extras and factory suppliers, so the view model is scoped to this fragment.
     */
    public ProfileFragment() {
        super();
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        kotlin.Lazy ownerLazy = kotlin.LazyKt.lazy(new OwnerSupplier(fragmentSupplier));
        // Nothing is created yet; the ProfileViewModel is built on the first getViewModel call,
        // which needs the fragment attached so its store is available.
        viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new ViewModelStoreSupplier(ownerLazy), new CreationExtrasSupplier(ownerLazy),
                new FactorySupplier(this, ownerLazy));
        ActivityResultContracts.RequestMultiplePermissions contract = new ActivityResultContracts.RequestMultiplePermissions();
        // Registered during construction because the activity result API rejects registration once
        // the fragment has been created; the permission results go to a new ProfileStateObserver.
        permissionLauncher = registerForActivityResult(contract, new ProfileStateObserver(this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public final ProfileViewModel getViewModel() {
        // ViewModelLazy caches the instance after the first call, so repeated calls return the
        // same view model.
        return (ProfileViewModel) this.viewModel.getValue();
    }

    /**
     * Puts the form into read-only display. The upload area and full name show, while the first
     * and last name inputs, the logo row, four extra inputs and four button rows hide. The listed
     * inputs stop taking focus, so they cannot be typed into.
     */
    public final void disableEditing() {
        ConstraintLayout constraintLayout = this.binding.clUploadItem;
        UiUtils.show(constraintLayout);
        AppCompatEditText appCompatEditText = this.binding.tvFirstName;
        UiUtils.hide(appCompatEditText);
        AppCompatEditText appCompatEditText2 = this.binding.tvLastName;
        UiUtils.hide(appCompatEditText2);
        AppCompatEditText appCompatEditText3 = this.binding.tvFullName;
        UiUtils.show(appCompatEditText3);
        RelativeLayout relativeLayout = this.binding.rlProfileLogo;
        UiUtils.hide(relativeLayout);
        // Setting a View as not focusable also clears focusable-in-touch-mode, so this one call
        // covers etFieldEight.
        this.binding.etFieldEight.setFocusable(false);
        this.binding.tvFirstName.setFocusable(false);
        this.binding.tvFirstName.setFocusableInTouchMode(false);
        this.binding.tvLastName.setFocusable(false);
        this.binding.tvLastName.setFocusableInTouchMode(false);
        this.binding.etFieldTwo.setFocusable(false);
        this.binding.etFieldTwo.setFocusableInTouchMode(false);
        this.binding.etFieldFive.setFocusable(false);
        this.binding.etFieldFive.setFocusableInTouchMode(false);
        this.binding.etExtraOne.setFocusable(false);
        this.binding.etExtraOne.setFocusableInTouchMode(false);
        this.binding.etFieldSeven.setFocusable(false);
        this.binding.etFieldSeven.setFocusableInTouchMode(false);
        this.binding.etFieldOne.setFocusable(false);
        this.binding.etFieldOne.setFocusableInTouchMode(false);
        this.binding.etSpeciality.setFocusable(false);
        this.binding.etSpeciality.setFocusableInTouchMode(false);
        this.binding.etAward.setFocusable(false);
        this.binding.etAward.setFocusableInTouchMode(false);
        this.binding.etAboutDoctor.setFocusable(false);
        this.binding.etAboutDoctor.setFocusableInTouchMode(false);
        this.binding.etAddress.setFocusable(false);
        this.binding.etAddress.setFocusableInTouchMode(false);
        AppCompatEditText appCompatEditText4 = this.binding.etSpeciality;
        UiUtils.hide(appCompatEditText4);
        AppCompatEditText appCompatEditText5 = this.binding.etAboutDoctor;
        UiUtils.hide(appCompatEditText5);
        AppCompatEditText appCompatEditText6 = this.binding.etAward;
        UiUtils.hide(appCompatEditText6);
        AppCompatEditText appCompatEditText7 = this.binding.etAddress;
        UiUtils.hide(appCompatEditText7);
        RelativeLayout relativeLayout2 = this.binding.rlProfilebtn;
        UiUtils.hide(relativeLayout2);
        RelativeLayout relativeLayout3 = this.binding.rlBanner1Btn;
        UiUtils.hide(relativeLayout3);
        RelativeLayout relativeLayout4 = this.binding.rlBanner2Btn;
        UiUtils.hide(relativeLayout4);
        RelativeLayout relativeLayout5 = this.binding.rlBanner3Btn;
        UiUtils.hide(relativeLayout5);
    }

    public final void requestCameraPermission() {
        // Asks only for the camera permission; the resulting grant map reaches the observer passed
        // at registration.
        this.permissionLauncher.launch(new String[]{"android.permission.CAMERA"});
    }
}
