/*
 * Handles taps on the full-screen video screen. Each instance carries an action code that selects
 * a branch of onClick. Every branch reaches views through the activity's binding and throws
 * Kotlin's uninitialized-property exception if the binding is not set, so clicks must arrive only
 * after the layout is bound. The drawing branch pauses playback, the color and clear branches act
 * on the activity's PaintView, and the full-screen branch flips the view model flag and stores the
 * player position there.
 */
package app.videoplayer;

import android.content.pm.ActivityInfo;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.databinding.FullScreenVideoBinding;

import com.taltatro.bonmink2.R;
import com.taltatro.bonmink2.ui.activity.videoPlayer.FullScreenVideoActivity;
import com.taltatro.bonmink2.ui.activity.videoPlayer.VideoViewModel;
import com.taltatro.bonmink2.ui.paint.PaintView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import kotlin.jvm.internal.Intrinsics;

public final class FullScreenClickListener implements View.OnClickListener {
    /**
     * Selects the branch: 0 opens drawing mode, 1 and 2 set brush colors, 3 clears the drawing,
     * and any other value toggles full screen.
     */
    public final int action;
    public final FullScreenVideoActivity activity;

    public FullScreenClickListener(FullScreenVideoActivity fullScreenVideoActivity, int action) {
        this.action = action;
        this.activity = fullScreenVideoActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        FullScreenVideoActivity fullScreenVideoActivity = this.activity;
        // Stays null unless the full-screen branch finds a player.
        Long position = null;
        switch (action) {
            // Opens drawing mode. It hides the paint widget, shows the draw panel, pauses the
            // player without releasing it and hides the player controls.
            case 0: {
                Intrinsics.checkNotNullParameter(fullScreenVideoActivity, "this$0");
                FullScreenVideoBinding binding = fullScreenVideoActivity.binding;
                if (binding == null) {
                    // The call always throws, so throw null is never reached; it only ends the
                    // branch.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.paint.hide();
                FullScreenVideoBinding binding1 = fullScreenVideoActivity.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View clDraw = binding1.clDraw;
                Intrinsics.checkNotNullExpressionValue(clDraw, "binding.clDraw");
                clDraw.setVisibility(View.VISIBLE);
                // A null player skips the pause, and the remaining steps still run.
                Player player = fullScreenVideoActivity.player;
                if (player != null) {
                    player.setPlayWhenReady(false);
                }
                FullScreenVideoBinding binding2 = fullScreenVideoActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.player.hideController();
                return;
            }
            // Passes a fixed color string to the PaintView; case 2 does the same with a different
            // value.
            case 1: {
                Intrinsics.checkNotNullParameter(fullScreenVideoActivity, "this$0");
                FullScreenVideoBinding binding3 = fullScreenVideoActivity.binding;
                if (binding3 != null) {
                    binding3.paintView.setColor("#FF0000");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 2: {
                Intrinsics.checkNotNullParameter(fullScreenVideoActivity, "this$0");
                FullScreenVideoBinding binding4 = fullScreenVideoActivity.binding;
                if (binding4 != null) {
                    binding4.paintView.setColor("#FAFA03");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // Clears the drawing and keeps the current brush.
            case 3: {
                Intrinsics.checkNotNullParameter(fullScreenVideoActivity, "this$0");
                FullScreenVideoBinding binding5 = fullScreenVideoActivity.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PaintView paintView = binding5.paintView;
                if (paintView.mBrushColor == 0) {
                    paintView.mBrushColor = 0;
                }
                // MULTIPLY with color 0 gives zero in every channel, so each pixel of the backing
                // canvas becomes fully transparent. A null canvas is skipped.
                Canvas canvas = paintView.drawCanvas;
                if (canvas != null) {
                    canvas.drawColor(0, PorterDuff.Mode.MULTIPLY);
                }
                // The stored paths are dropped as well as the pixels, and invalidate requests a
                // redraw so the empty state shows.
                paintView.paths.clear();
                paintView.invalidate();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(fullScreenVideoActivity, "this$0");
                // The flag is read before it flips. Leaving full screen shows the enter icon and
                // requests portrait. Entering shows the exit icon and requests sensor
                // landscape.
                if (fullScreenVideoActivity.getViewModel().isFullScreen) {
                    ImageView imageView = fullScreenVideoActivity.imageViewFullScreen;
                    if (imageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imageViewFullScreen");
                        throw null;
                    }
                    Context applicationContext = fullScreenVideoActivity.getApplicationContext();
                    imageView.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.ic_baseline_fullscreen));
                    fullScreenVideoActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    ImageView imageView2 = fullScreenVideoActivity.imageViewFullScreen;
                    if (imageView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imageViewFullScreen");
                        throw null;
                    }
                    Context applicationContext = fullScreenVideoActivity.getApplicationContext();
                    imageView2.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.ic_baseline_fullscreen_exit_24));
                    fullScreenVideoActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                }
                // Flips only after the icon and orientation are set from the old value, so the
                // next tap takes the other branch.
                fullScreenVideoActivity.getViewModel().isFullScreen = !fullScreenVideoActivity.getViewModel().isFullScreen;
                VideoViewModel viewModel = fullScreenVideoActivity.getViewModel();
                // The position is kept in the view model, which outlives the activity recreation
                // that the orientation request may cause.
                SimpleExoPlayer player = fullScreenVideoActivity.player;
                if (player != null) {
                    position = player.getCurrentPosition();
                }
                // With no player, position is still null here and checkNotNull throws a
                // NullPointerException after the flag has already flipped.
                Intrinsics.checkNotNull(position);
                viewModel.position = position;
                return;
            }
        }
    }
}
