/*
 * Links a PixelCopy request to the save step. On success the frame goes to a
 * SaveBitmapContinuation, and the handler thread supplied with the request is stopped whatever the
 * result.
 */
package app.videoplayer;

import android.graphics.Bitmap;
import android.os.HandlerThread;
import android.view.PixelCopy;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Receives the result of a PixelCopy request. The bitmap is passed to the callback only when the
 * copy succeeded.
 */
public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    /**
     * Typed as Function1, but the constructor only accepts a SaveBitmapContinuation.
     */
    public final Function1 callback;
    public final Bitmap bitmap;
    public final HandlerThread handlerThread;

    public PixelCopyListener(SaveBitmapContinuation saveBitmapContinuation, Bitmap bitmap, HandlerThread handlerThread) {
        this.callback = saveBitmapContinuation;
        this.bitmap = bitmap;
        this.handlerThread = handlerThread;
    }

    @Override
    public final void onPixelCopyFinished(int copyResult) {
        Function1 callback = this.callback;
        Bitmap bitmap = this.bitmap;
        HandlerThread handlerThread = this.handlerThread;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(bitmap, "$bitmap");
        Intrinsics.checkNotNullParameter(handlerThread, "$handlerThread");
        // Failed or timed-out copies drop the bitmap silently, and no save or upload starts.
        if (copyResult == PixelCopy.SUCCESS) {
            callback.invoke(bitmap);
        }
        // Runs after success or failure alike. quitSafely lets messages that are already due
        // finish before the looper stops.
        handlerThread.quitSafely();
    }
}
