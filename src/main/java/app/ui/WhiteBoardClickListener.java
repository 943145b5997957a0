/*
 * Drives the whiteboard's drawing mode through four actions, picked by the index given at
 * construction. Index 0 hides the paint button and shows the drawing layer, and index 1 sets a
 * fixed brush colour. Index 2 wipes the drawing, resets eraser, colour and size, then hides the
 * layer and brings the button back, which undoes index 0. Any other index renders the drawing
 * layer to a PNG in app-specific external storage, stores that file on the view model and launches
 * the upload with the saved auth token. Each branch throws if the activity's binding is not yet
 * set.
 */
package app.ui;

import app.util.AppCoroutines;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Environment;
import android.view.View;


import app.databinding.PaintBaseBinding;

import auth.AuthTokenStore;

import com.taltatro.bonmink2.ui.activity.WhiteBoardActivity;
import com.taltatro.bonmink2.ui.activity.WhiteBoardViewModel;
import com.taltatro.bonmink2.ui.paint.PaintView;

import java.io.File;
import java.io.FileOutputStream;

import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for the drawing actions in WhiteBoardActivity, selected by an action index.
 */
public final class WhiteBoardClickListener implements View.OnClickListener {
    public final int action;
    public final WhiteBoardActivity activity;

    public WhiteBoardClickListener(WhiteBoardActivity activity, int action) {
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
                // The binding field is read again from the activity before every use, and each
                // read gets its own null check and throw.
                if (binding != null) {
                    binding.paintButton.hide();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding = activity.binding;
                if (binding != null) {
                    View drawLayout = binding.drawLayout;
                    Intrinsics.checkNotNullExpressionValue(drawLayout, "binding.clDraw");
                    drawLayout.setVisibility(View.VISIBLE);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 1: {
                final WhiteBoardActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PaintBaseBinding binding = activity.binding;
                if (binding != null) {
                    binding.paintView.setColor("#31B637");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 2: {
                final WhiteBoardActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PaintBaseBinding binding = activity.binding;
                if (binding != null) {
                    PaintView paintView = binding.paintView;
                    Canvas canvas = paintView.drawCanvas;
                    if (canvas != null) {
                        // A transparent colour in MULTIPLY mode zeroes every pixel; this step is
                        // skipped when no canvas has been created.
                        canvas.drawColor(0, PorterDuff.Mode.MULTIPLY);
                    }
                    paintView.paths.clear();
                    // Eraser, colour and size are set to fixed values, so the next drawing session
                    // starts from the same brush settings whatever tool was last used.
                    paintView.mEraserEnabled = false;
                    paintView.mBrushColor = -65536;
                    paintView.mBrushSize = 5;
                    paintView.invalidate();
                    binding = activity.binding;
                    if (binding != null) {
                        View drawLayout = binding.drawLayout;
                        Intrinsics.checkNotNullExpressionValue(drawLayout, "binding.clDraw");
                        // The hidden layer also takes no space.
                        drawLayout.setVisibility(View.GONE);
                        binding = activity.binding;
                        if (binding != null) {
                            binding.paintButton.show();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default: {
                final WhiteBoardActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PaintBaseBinding binding = activity.binding;
                if (binding != null) {
                    View drawLayout = binding.drawLayout;
                    Intrinsics.checkNotNullExpressionValue(drawLayout, "binding.clDraw");
                    // The millisecond timestamp becomes part of the file name, for example
                    // w_1700000000000.png.
                    final long time = System.currentTimeMillis();
                    // Saves the drawing area as an image and uploads it.
                    try {
                        // When external storage is unavailable, getExternalFilesDir returns null,
                        // and String.valueOf turns that into the text "null" as the parent path.
                        final File rootDir = new File(
                                String.valueOf(activity.getApplicationContext()
                                        .getExternalFilesDir(Environment.DIRECTORY_MOVIES)),
                                "com.github.dhaval2404.colorpicker"
                        );
                        if (!rootDir.exists()) {
                            // mkdir creates only the last directory level, while
                            // getExternalFilesDir creates its own directory when it returns one.
                            rootDir.mkdir();
                        }
                        String screenshotPath = rootDir + "/w_" + time + ".png";
                        // Uses the layer's measured size. A zero width or height makes
                        // createBitmap throw IllegalArgumentException, which the catch below
                        // handles, so no upload starts.
                        final Bitmap screenshot = Bitmap.createBitmap(
                                drawLayout.getMeasuredWidth(),
                                drawLayout.getMeasuredHeight(),
                                Bitmap.Config.ARGB_8888
                        );
                        Canvas canvas = new Canvas(screenshot);
                        // Filling with black first means transparent parts of the layer appear
                        // black in the PNG.
                        canvas.drawColor(Color.BLACK);
                        drawLayout.draw(canvas);

                        File file = new File(screenshotPath);
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        try {
                        // PNG is lossless, so the quality value of 100 has no effect on the
                        // output.
                        screenshot.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        fileOutputStream.flush();
                        } finally {
                        // The finally closes the stream even when compress or flush throws, and
                        // that exception then reaches the outer catch.
                        fileOutputStream.close();
                        }
                        // The file is set on the view model before the upload coroutine is
                        // launched.
                        activity.getViewModel().file = file;
                        WhiteBoardViewModel viewModel = activity.getViewModel();
                        Context tokenContext = activity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(tokenContext, "applicationContext");
                        String token = AuthTokenStore.getToken(tokenContext);
                        Context uploadContext = activity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(uploadContext, "applicationContext");
                        AppCoroutines.launch(ViewModelKt.getViewModelScope(viewModel), (scope, continuation) ->
                                WhiteBoardViewModelAddContentCoroutineKt.addContent(viewModel, uploadContext, viewModel, token, continuation));
                        return;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
