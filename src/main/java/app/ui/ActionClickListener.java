/*
 * Routes one click to one of five behaviours, chosen by the action index fixed at construction.
 * The owner and payload fields hold the objects that behaviour needs, and they are cast to the
 * expected types only when the click arrives. Actions 0, 2 and 3 dismiss a dialog and then send an
 * email, open a web page or go back. Action 1 pauses the adapter's player and opens full-screen
 * playback. Any other index passes the click to a wrapped listener and then closes a snackbar.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.video.list.VideoAdapter;


import com.taltatro.bonmink2.ui.activity.Home_Activity;
import com.taltatro.bonmink2.ui.activity.videoPlayer.FullScreenVideoActivity;
import com.taltatro.bonmink2.ui.fragment.video.VideoFragment;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener whose behaviour is selected by an action index.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 3 pick fixed cases, and every other value, negative ones
     * included, falls to the snackbar case.
     */
    public final int action;
    public final Object owner;
    /**
     * Its type must match the action: a Dialog for 0, 2 and 3, a String URL for 1, and a
     * View.OnClickListener otherwise. A mismatch throws ClassCastException on click, not at
     * construction.
     */
    public final Object payload;

    /**
     * Takes the dialog before the owner, which is the reverse of the other constructor's argument
     * order; both fill the same three fields.
     */
    public ActionClickListener(int action, Dialog dialog, Object owner) {
        this.action = action;
        this.payload = dialog;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                final Home_Activity activity = (Home_Activity) owner;
                final Dialog dialogSuccess = (Dialog) payload;
                // Throws if either cast value is null, before any email, dismissal or other side
                // effect runs.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialogSuccess, "$dialog_success");
                activity.sendEmail("Sales", new String[]{"sales@vendor.example"});
                dialogSuccess.dismiss();
                return;
            }

            case 1: {
                final VideoAdapter adapter = (VideoAdapter) owner;
                final String videoUrl = (String) payload;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(videoUrl, "$url");
                // The inline player is stopped and paused before the full-screen activity starts;
                // nothing happens here when the adapter has no player.
                SimpleExoPlayer player = adapter.player;
                if (player != null) {
                    player.stop();
                    player.setPlayWhenReady(false);
                }
                Intent intent = new Intent(adapter.context, FullScreenVideoActivity.class);
                intent.putExtra("VIDEO_URL", videoUrl);
                Player positionPlayer = adapter.player;
                // The position extra is a boxed Long, or null when the adapter holds no player.
                intent.putExtra("POSITION", positionPlayer != null ? Long.valueOf(positionPlayer.getCurrentPosition()) : null);
                // Required because starting an activity from a context that is not an Activity
                // needs a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                adapter.context.startActivity(intent);
                return;
            }

            case 2: {
                final Dialog dialogSuccess = (Dialog) payload;
                final Fragment fragment = (VideoFragment) owner;
                Intrinsics.checkNotNullParameter(dialogSuccess, "$dialog_success");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                dialogSuccess.dismiss();
                fragment.startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://app.vendor.example/pricing")
                ));
                return;
            }

            case 3: {
                final Dialog dialogSuccess = (Dialog) payload;
                final Activity act = (Activity) owner;
                Intrinsics.checkNotNullParameter(dialogSuccess, "$dialog_success");
                Intrinsics.checkNotNullParameter(act, "$context");
                dialogSuccess.dismiss();
                act.onBackPressed();
                return;
            }

            default: {
                final BaseTransientBottomBar snackbar = (Snackbar) owner;
                final View.OnClickListener listener = (View.OnClickListener) payload;
                snackbar.getClass();
                // The caller's listener runs before the snackbar is dismissed.
                listener.onClick(view);
                snackbar.dismiss();
                return;
            }
        }
    }

    public ActionClickListener(int action, Object owner, Object payload) {
        this.action = action;
        this.owner = owner;
        this.payload = payload;
    }
}
