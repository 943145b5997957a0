/*
 * Composites a copied video frame with a drawing overlay and writes the result as a PNG to the
 * given path. It then records that file on the view model and launches an upload coroutine that
 * carries the stored auth token. PixelCopyListener invokes it as a Function1 on a successful copy.
 * The file write runs on whatever thread calls invoke.
 */
package app.videoplayer;

import app.util.AppCoroutines;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.lifecycle.ViewModelKt;

import auth.AuthTokenStore;

import com.taltatro.bonmink2.ui.activity.videoPlayer.FullScreenVideoActivity;
import com.taltatro.bonmink2.ui.activity.videoPlayer.VideoViewModel;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class SaveBitmapContinuation extends Lambda implements Function1 {
    public final FullScreenVideoActivity activity;
    public final Bitmap overlay;
    /**
     * Target file path; an existing file there is overwritten, because FileOutputStream truncates
     * it.
     */
    public final String path;

    public SaveBitmapContinuation(FullScreenVideoActivity fullScreenVideoActivity, Bitmap overlay, String path) {
        super(1);
        this.activity = fullScreenVideoActivity;
        this.overlay = overlay;
        this.path = path;
    }

    // FullScreenVideoActivity.captureSurface hands the copied frame here, or null when the copy
    // could not be started.
    public final void onBitmapReady(Bitmap bitmap) {
        invoke(bitmap);
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Bitmap bitmap = (Bitmap) obj;
            FullScreenVideoActivity fullScreenVideoActivity = this.activity;
            // A null frame fails here with a NullPointerException before any file is touched.
            Intrinsics.checkNotNull(bitmap);
            Bitmap overlayBitmap = this.overlay;
            fullScreenVideoActivity.getClass();
            // The result takes the frame's size and config. For example, a 1280x720 frame with a
            // larger overlay keeps only the overlay's top-left 1280x720 region.
            Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
            Canvas canvas = new Canvas(createBitmap);
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
            // Drawn second, so the drawing sits on top of the video frame.
            canvas.drawBitmap(overlayBitmap, 0.0f, 0.0f, null);
            FullScreenVideoActivity fullScreenVideoActivity2 = this.activity;
            String path = this.path;
            fullScreenVideoActivity2.getClass();
            File file = new File(path);
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
            if (createBitmap != null) {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                createBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            }
            fileOutputStream.flush();
            } finally {
            fileOutputStream.close();
            }
            // Set only after a successful write; any I/O exception skips this and the upload.
            fullScreenVideoActivity2.getViewModel().file = file;
            VideoViewModel viewModel = fullScreenVideoActivity2.getViewModel();
            Context applicationContext = fullScreenVideoActivity2.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
            // The auth token is read from app storage; checkNotNullParameter below throws if none
            // is stored.
            String authToken = AuthTokenStore.getAuthToken(applicationContext);
            Context applicationContext2 = fullScreenVideoActivity2.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext2, "applicationContext");
            viewModel.getClass();
            Intrinsics.checkNotNullParameter(authToken, "token");
            // Runs in the view model's scope, so the upload survives activity recreation and is
            // cancelled when the view model is cleared.
            AppCoroutines.launch(ViewModelKt.getViewModelScope(viewModel), (scope, continuation) -> VideoViewModelAddContentCoroutineKt.addContent(viewModel, applicationContext2, viewModel, authToken, continuation));
            // Unit is the required Function1 result; callers ignore it.
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Checked I/O exceptions propagate unchanged, even though invoke declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler demands no throws
        // clause, yet at runtime the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
