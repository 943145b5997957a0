/*
 * Applies one of three brush actions to the whiteboard's PaintView, chosen by the action index
 * given at construction. Indexes 0 and 1 each set a fixed brush colour, and any other index wipes
 * the drawing. Every branch reads the activity's binding and throws if that binding has not been
 * set yet.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.view.View;

import app.databinding.PaintBaseBinding;

import com.taltatro.bonmink2.ui.activity.WhiteBoardActivity;
import com.taltatro.bonmink2.ui.paint.PaintView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for the colour and clear buttons in WhiteBoardActivity, selected by an action index.
 */
public final class PaintToolClickListener implements View.OnClickListener {
    public final int action;
    public final WhiteBoardActivity activity;

    public PaintToolClickListener(WhiteBoardActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                final WhiteBoardActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PaintBaseBinding binding = activity.binding;
                if (binding != null) {
                    binding.paintView.setColor("#FF0000");
                    return;
                }
                // Throws Kotlin's uninitialized-property exception, so the following throw is
                // never reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 1: {
                final WhiteBoardActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PaintBaseBinding binding = activity.binding;
                if (binding != null) {
                    binding.paintView.setColor("#FAFA03");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default: {
                final WhiteBoardActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PaintBaseBinding binding = activity.binding;
                if (binding != null) {
                    PaintView paintView = binding.paintView;
                    if (paintView.mBrushColor == 0) {
                        paintView.mBrushColor = 0;
                    }
                    Canvas canvas = paintView.drawCanvas;
                    if (canvas != null) {
                        // MULTIPLY with a fully transparent colour multiplies every pixel's alpha
                        // and colour by zero, leaving the bitmap transparent. Nothing is drawn
                        // when no canvas exists yet.
                        canvas.drawColor(0, PorterDuff.Mode.MULTIPLY);
                    }
                    // Emptying the bitmap leaves the stored path list intact, so both are cleared,
                    // and invalidate then schedules a redraw.
                    paintView.paths.clear();
                    paintView.invalidate();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
