/*
 * Holds the views of a drawing screen for data binding: a drawing area with its color, eraser and
 * clear controls, two floating buttons and a progress layout. It declares no variables, so a
 * subclass only maps and stores these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.taltatro.bonmink2.ui.paint.PaintView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class PaintBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public final ConstraintLayout drawLayout;

  public final FloatingActionButton shareButton;

  public final ImageView clearButton;

  public final ImageView eraserButton;

  public final ImageView greenButton;

  public final ImageView redButton;

  public final ImageView yellowButton;

  public final FloatingActionButton paintButton;

  public final PaintView paintView;

  public final RelativeLayout progressLayout;

  /**
   * Callers must pass views in this parameter order, which differs from the field order:
   * paintButton comes before the drawing view and shareButton comes last.
   */
  public PaintBaseBinding(Object _bindingComponent, View _root,
      ConstraintLayout drawLayout, ImageView clearButton, ImageView eraserButton,
      ImageView greenButton, ImageView redButton, ImageView yellowButton,
      FloatingActionButton paintButton, PaintView paintView, RelativeLayout progressLayout,
      FloatingActionButton shareButton) {
    // No observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.drawLayout = drawLayout;
    this.clearButton = clearButton;
    this.eraserButton = eraserButton;
    this.greenButton = greenButton;
    this.redButton = redButton;
    this.yellowButton = yellowButton;
    this.paintButton = paintButton;
    this.paintView = paintView;
    this.progressLayout = progressLayout;
    this.shareButton = shareButton;
  }
}
