/*
 * While it is registered, each global layout pass initializes the activity's PaintView with the
 * system display metrics and then sets its brush to eraser off, red and size 5. Because this runs
 * on every pass rather than only the first, any brush color or size chosen earlier is set back to
 * these values whenever layout runs again.
 */
package app.videoplayer;

import android.graphics.Color;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;

import app.databinding.FullScreenVideoBinding;

import com.taltatro.bonmink2.ui.activity.videoPlayer.FullScreenVideoActivity;
import com.taltatro.bonmink2.ui.paint.PaintView;
import kotlin.jvm.internal.Intrinsics;

public final class FullScreenLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FullScreenVideoActivity activity;

    public FullScreenLayoutListener(FullScreenVideoActivity fullScreenVideoActivity) {
        this.activity = fullScreenVideoActivity;
    }

    @Override
    public final void onGlobalLayout() {
        FullScreenVideoActivity fullScreenVideoActivity = this.activity;
        Intrinsics.checkNotNullParameter(fullScreenVideoActivity, "this$0");
        FullScreenVideoBinding binding = fullScreenVideoActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        PaintView paintView = binding.paintView;
        // Resources.getSystem() gives whole-display metrics with no app configuration applied, not
        // the metrics of this activity's window.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(displayMetrics, "getSystem().displayMetrics");
        paintView.init(displayMetrics);
        FullScreenVideoBinding binding1 = fullScreenVideoActivity.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        PaintView paintView2 = binding1.paintView;
        // The brush is set after init, so these values hold even if init changes them.
        paintView2.mEraserEnabled = false;
        paintView2.mBrushColor = Color.RED;
        paintView2.mBrushSize = 5;
    }
}
