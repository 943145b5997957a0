/*
 * Holds typed references to the views of the activity_full_screen_video layout: the player, the
 * drawing controls, the paint surface and the share and paint buttons. Both inflate overloads end
 * in bind, which looks up each child by id in a fixed order and builds the binding only when every
 * one is found. Otherwise it throws an exception naming the first missing id. The constructor is
 * private, so every instance comes from bind and has no null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.taltatro.bonmink2.R;
import com.taltatro.bonmink2.ui.paint.PaintView;

/**
 * View binding of activity_full_screen_video (FullScreenVideoActivity).
 */
public final class FullScreenVideoBinding implements ViewBinding {
  /**
   * The layout's top view; getRoot returns this same object.
   */
  public final ConstraintLayout root;

  public final ConstraintLayout clDraw;

  public final ImageView ivBrush;

  public final ImageView ivClear;

  public final ImageView ivEraser;

  public final ImageView ivGreen;

  public final ImageView ivRed;

  public final ImageView ivYellow;

  public final FloatingActionButton paint;

  public final PaintView paintView;

  public final PlayerView player;

  public final ProgressBar progress;

  public final FrameLayout screenGrab;

  public final FloatingActionButton shareFAB;

  /**
   * Only bind calls this, after all thirteen child lookups have succeeded.
   */
  private FullScreenVideoBinding(ConstraintLayout root, ConstraintLayout clDraw, ImageView ivBrush,
      ImageView ivClear, ImageView ivEraser, ImageView ivGreen, ImageView ivRed, ImageView ivYellow,
      FloatingActionButton paint, PaintView paintView, PlayerView player, ProgressBar progress,
      FrameLayout screenGrab, FloatingActionButton shareFAB) {
    this.root = root;
    this.clDraw = clDraw;
    this.ivBrush = ivBrush;
    this.ivClear = ivClear;
    this.ivEraser = ivEraser;
    this.ivGreen = ivGreen;
    this.ivRed = ivRed;
    this.ivYellow = ivYellow;
    this.paint = paint;
    this.paintView = paintView;
    this.player = player;
    this.progress = progress;
    this.screenGrab = screenGrab;
    this.shareFAB = shareFAB;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static FullScreenVideoBinding inflate(LayoutInflater inflater) {
    // With no parent the inflater applies no parent layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static FullScreenVideoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached and adds to the parent afterwards, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_full_screen_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FullScreenVideoBinding bind(View rootView) {
    // The id tracks the view being looked up, so the exception names the first one missing.
    int id;
    // A failed lookup breaks out of this block, skipping the return; control reaches the throw
    // with id set to that lookup. Example: if only progress is absent, the message ends with the
    // resource name of R.id.progress.
    missingId: {
      id = R.id.clDraw;
      ConstraintLayout clDraw = ViewBindings.findChildViewById(rootView, id);
      if (clDraw == null) {
        break missingId;
      }
      id = R.id.ivBrush;
      ImageView ivBrush = ViewBindings.findChildViewById(rootView, id);
      if (ivBrush == null) {
        break missingId;
      }
      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }
      id = R.id.ivEraser;
      ImageView ivEraser = ViewBindings.findChildViewById(rootView, id);
      if (ivEraser == null) {
        break missingId;
      }
      id = R.id.ivGreen;
      ImageView ivGreen = ViewBindings.findChildViewById(rootView, id);
      if (ivGreen == null) {
        break missingId;
      }
      id = R.id.ivRed;
      ImageView ivRed = ViewBindings.findChildViewById(rootView, id);
      if (ivRed == null) {
        break missingId;
      }
      id = R.id.ivYellow;
      ImageView ivYellow = ViewBindings.findChildViewById(rootView, id);
      if (ivYellow == null) {
        break missingId;
      }
      id = R.id.paint;
      FloatingActionButton paint = ViewBindings.findChildViewById(rootView, id);
      if (paint == null) {
        break missingId;
      }
      id = R.id.paintView;
      PaintView paintView = ViewBindings.findChildViewById(rootView, id);
      if (paintView == null) {
        break missingId;
      }
      id = R.id.player;
      PlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.screenGrab;
      FrameLayout screenGrab = ViewBindings.findChildViewById(rootView, id);
      if (screenGrab == null) {
        break missingId;
      }
      id = R.id.shareFAB;
      FloatingActionButton shareFAB = ViewBindings.findChildViewById(rootView, id);
      if (shareFAB == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout; any other type throws ClassCastException at this
      // cast.
      return new FullScreenVideoBinding((ConstraintLayout) rootView, clDraw, ivBrush, ivClear,
          ivEraser, ivGreen, ivRed, ivYellow, paint, paintView, player, progress, screenGrab,
          shareFAB);
    }
    // Reached only by a break, so bind either returns a full binding or throws; it never returns
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
