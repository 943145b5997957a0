package app.player.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;

import com.taltatro.bonmink2.service.VideoPlayerService;

import kotlin.jvm.internal.Intrinsics;

/**
 * Makes a floating overlay window follow the finger. The view handed to onTouch is ignored; the
 * stored view is the one moved.
 */
public final class FloatingViewDragListener implements View.OnTouchListener {
    public final WindowManager.LayoutParams layoutParams;
    public final VideoPlayerService service;
    public final View view;
    // The window position and finger position when the finger went down; each move is measured
    // from them.
    public int initialX;
    public int initialY;
    public float initialTouchX;
    public float initialTouchY;

    public FloatingViewDragListener(WindowManager.LayoutParams layoutParams, VideoPlayerService videoPlayerService, View view) {
        this.layoutParams = layoutParams;
        this.service = videoPlayerService;
        this.view = view;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        WindowManager.LayoutParams layoutParams = this.layoutParams;
        VideoPlayerService videoPlayerService = this.service;
        Intrinsics.checkNotNullParameter(layoutParams, "$params");
        Intrinsics.checkNotNullParameter(videoPlayerService, "this$0");
        Intrinsics.checkNotNullParameter(this.view, "$view");
        // A null event or an action other than down, up and move returns false, so that touch is
        // not consumed.
        Integer num = motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null;
        if (num != null && num.intValue() == MotionEvent.ACTION_DOWN) {
            this.initialX = layoutParams.x;
            this.initialY = layoutParams.y;
            this.initialTouchX = motionEvent.getRawX();
            this.initialTouchY = motionEvent.getRawY();
        } else if (num != null && num.intValue() == MotionEvent.ACTION_UP) {
            // Releasing the view needs no layout update.
        } else if (num == null || num.intValue() != MotionEvent.ACTION_MOVE) {
            return false;
        } else {
            // The view moves by the finger's offset from where it went down.
            layoutParams.x = ((int) (motionEvent.getRawX() - this.initialTouchX)) + this.initialX;
            // With the window at (0, 200), a touch at raw (100, 300) that moves to (150, 360) puts
            // the window at (50, 260).
            layoutParams.y = ((int) (motionEvent.getRawY() - this.initialTouchY)) + this.initialY;
            // A failed layout update, such as for a view no longer attached to the window, is only
            // printed. The move still counts as handled.
            try {
                ViewManager windowManager = videoPlayerService.windowManager;
                if (windowManager != null) {
                    windowManager.updateViewLayout(this.view, layoutParams);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("windowManager");
                    throw null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        motionEvent.getAction();
        return true;
    }
}
