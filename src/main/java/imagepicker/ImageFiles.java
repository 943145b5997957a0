package imagepicker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Files of the profile image pick: the camera's output file and copies of gallery picks, both in
 * the cache directory, plus the chooser that offers gallery and camera.
 */
public final class ImageFiles {

    private ImageFiles() {
    }

    /** The same name always gives the same file, so a result can be matched to the camera file. */
    public static File createImageFile(Context context, String name) {
        File dir = new File(context.getCacheDir(), "images");
        dir.mkdirs();
        return new File(dir, name + ".jpg");
    }

    /** Saves the bitmap as JPEG under the name; null when there is no bitmap or it can't be written. */
    public static String saveBitmap(Context context, Bitmap bitmap, String name) {
        if (bitmap == null) {
            return null;
        }
        File file = createImageFile(context, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * Opens a chooser between the gallery and the camera. The camera writes to the file of
     * createImageFile(REQUEST_CODE); the result comes back to the fragment's onActivityResult.
     */
    public static void pickImage(Fragment fragment, String chooserTitle) {
        Context context = fragment.requireContext();
        File cameraFile = createImageFile(context, String.valueOf(ImagePickerConstants.REQUEST_CODE));
        Uri cameraUri = FileProvider.getUriForFile(context, ImagePickerConstants.AUTHORITY, cameraFile);
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        camera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent chooser = Intent.createChooser(gallery, chooserTitle);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        fragment.startActivityForResult(chooser, ImagePickerConstants.REQUEST_CODE);
    }
}
