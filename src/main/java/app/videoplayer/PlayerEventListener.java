package app.videoplayer;

import android.util.Log;
import android.view.View;

import app.databinding.FullScreenVideoBinding;

import com.taltatro.bonmink2.ui.activity.videoPlayer.FullScreenVideoActivity;

import java.util.List;

import l5.e0_2;
import l5.f0_2;
import l5.p0_2;
import l5.q0_2;

import l6.d0_2;

/**
 * Player event callbacks. Most are empty or only log. Only the playback-state change touches the
 * UI.
 */
public final class PlayerEventListener implements q0_2.b_2 {
    public final FullScreenVideoActivity activity;

    public PlayerEventListener(FullScreenVideoActivity fullScreenVideoActivity) {
        this.activity = fullScreenVideoActivity;
    }

    @Override
    public final void A(boolean value) {
    }

    @Override
    public final void I(int value, boolean flag) {
    }

    @Override
    public final void K(int reason, q0_2.e_2 oldPosition, q0_2.e_2 newPosition) {
    }

    @Override
    public final void M(int value) {
    }

    @Override
    public final void R(boolean value) {
    }

    @Override
    public final void S() {
    }

    @Override
    public final void X(l5.m error) {
    }

    @Override
    public final void b() {
        Log.e("TAG", "onLoadingChanged: ");
    }

    @Override
    public final void d() {
    }

    @Override
    public final void f0(e0_2 item, int reason) {
    }

    @Override
    public final void g0(q0_2.c_2 events) {
    }

    @Override
    public final void h0(q0_2.a_2 commands) {
    }

    @Override
    public final void k(int value) {
    }

    @Override
    public final void k0(boolean value) {
    }

    @Override
    public final void m(int value) {
    }

    @Override
    public final void o(p0_2 playbackParameters) {
        lc.f_2.f(playbackParameters, "playbackParameters");
        Log.e("TAG", "onPlaybackParametersChanged: ");
    }

    /**
     * Playback states are 1 idle, 2 buffering, 3 ready and 4 ended, matching the log text.
     * Buffering shows the progress view and ready hides it. Ended only sets isFullScreen on the
     * activity. Any other value returns without logging.
     */
    @Override
    public final void G(int state, boolean flag) {
        String str;
        if (state != 1) {
            if (state != 2) {
                if (state != 3) {
                    if (state != 4) {
                        return;
                    }
                    // Only the flag changes here; orientation and icons are left as they are.
                    this.activity.isFullScreen = true;
                    str = "onPlayerStateChanged - STATE_ENDED";
                } else {
                    FullScreenVideoBinding binding = this.activity.binding;
                    if (binding == null) {
                        lc.f_2.k("binding");
                        throw null;
                    }
                    View progress = binding.progress;
                    lc.f_2.e(progress, "binding.progress");
                    // 8 is View.GONE, so the hidden progress view takes no layout space.
                    progress.setVisibility(8);
                    str = "onPlayerStateChanged - STATE_READY";
                }
            } else {
                FullScreenVideoBinding binding2 = this.activity.binding;
                if (binding2 == null) {
                    lc.f_2.k("binding");
                    throw null;
                }
                View progress2 = binding2.progress;
                lc.f_2.e(progress2, "binding.progress");
                // 0 is View.VISIBLE.
                progress2.setVisibility(0);
                str = "onPlayerStateChanged - STATE_BUFFERING";
            }
        } else {
            str = "onPlayerStateChanged - STATE_IDLE";
        }
        Log.e("TAG", str);
    }

    @Override
    public final void t(d0_2 trackGroups, y6.h_2 trackSelections) {
        lc.f_2.f(trackGroups, "trackGroups");
        lc.f_2.f(trackSelections, "trackSelections");
        Log.e("TAG", "onTracksChanged: ");
    }

    @Override
    public final void u(List list) {
    }

    @Override
    public final void w(f0_2 metadata) {
    }

    @Override
    public final void y(int repeatMode) {
        Log.e("TAG", "onRepeatModeChanged: ");
    }

    @Override
    public final void e() {
        Log.e("TAG", "onPositionDiscontinuity: ");
    }
}
