package app.videoplayer;

import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.taltatro.bonmink2.ui.activity.videoPlayer.FullScreenVideoActivity;

public final class FullScreenOrientationListener extends OrientationEventListener {
    public final FullScreenVideoActivity activity;

    public FullScreenOrientationListener(FullScreenVideoActivity fullScreenVideoActivity) {
        super(fullScreenVideoActivity);
        this.activity = fullScreenVideoActivity;
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        // Maps the angle to a quarter turn (0 to 3), or -1 when it is out of range.
        int rotation;
        if (orientation >= 0 && orientation < 45) {
            rotation = 0;
        } else {
            if (45 <= orientation && orientation < 135) {
                rotation = 1;
            } else {
                if (135 <= orientation && orientation < 225) {
                    rotation = 2;
                } else {
                    if (225 <= orientation && orientation < 315) {
                        rotation = 3;
                    } else {
                        // Angles 315 to 359 wrap back to turn 0, so small tilts either side of
                        // upright count the same.
                        if (315 <= orientation && orientation < 360) {
                            rotation = 0;
                        } else {
                            // Covers OrientationEventListener's -1 for an unknown angle, such as
                            // when the device lies flat.
                            rotation = -1;
                        }
                    }
                }
            }
        }
        FullScreenVideoActivity fullScreenVideoActivity = this.activity;
        // Any change of quarter turn, including to or from -1, requests the user orientation. This
        // hands rotation back to the user's setting.
        if (rotation != fullScreenVideoActivity.lastRotation) {
            fullScreenVideoActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        }
        this.activity.lastRotation = rotation;
    }
}
