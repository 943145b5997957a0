package imagepicker;

/** The request code of the profile image pick and the FileProvider authority for the camera file. */
public final class ImagePickerConstants {
    public static final int REQUEST_CODE = 234;

    /** Declared in the manifest; its paths cover the cache and files directories. */
    public static final String AUTHORITY = "com.github.dhaval2404.colorpicker.provider";

    private ImagePickerConstants() {
    }
}
