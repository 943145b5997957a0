/*
 * Binds the drawing screen, which has no variables: the constructor maps eleven ids and the root
 * into slots 0 to 11 and hands ten of them to the base class. Binding passes only clear
 * mDirtyFlags, so the binding does nothing but report pending work between invalidateAll and the
 * next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.taltatro.bonmink2.R;
import com.taltatro.bonmink2.ui.paint.PaintView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class PaintBinding extends PaintBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Each id's slot is the index the constructor reads; for example, R.id.paintView goes to slot
    // 4, which is cast to PaintView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.shareFAB, 1);
    sViewsWithIds.put(R.id.paint, 2);
    sViewsWithIds.put(R.id.clDraw, 3);
    sViewsWithIds.put(R.id.paintView, 4);
    sViewsWithIds.put(R.id.ivClear, 5);
    sViewsWithIds.put(R.id.ivEraser, 6);
    sViewsWithIds.put(R.id.ivBrush, 7);
    sViewsWithIds.put(R.id.ivRed, 8);
    sViewsWithIds.put(R.id.ivGreen, 9);
    sViewsWithIds.put(R.id.ivYellow, 10);
    sViewsWithIds.put(R.id.rl_progress1, 11);
  }

  /**
   * Every bit starts set, and the constructor then leaves only 0x2.
   */
  public long mDirtyFlags = -1L;

  public PaintBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private PaintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order here must match the base constructor's parameters: slot 3 is the drawing
    // layout, slot 2 the paint button and slot 1 the share button.
    super(bindingComponent, root,   (ConstraintLayout) bindings[3],
        (ImageView) bindings[5],
        (ImageView) bindings[6],
        (ImageView) bindings[9],
        (ImageView) bindings[8],
        (ImageView) bindings[10],
        (FloatingActionButton) bindings[2],
        (PaintView) bindings[4],
        (RelativeLayout) bindings[11],
        (FloatingActionButton) bindings[1]
       );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Makes this binding retrievable from the root view through DataBindingUtil.getBinding.
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    // There are no expressions to refresh, so a pass only clears the pending flags and
    // hasPendingBindings() then reports false.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    // Marks work as pending; the next pass only clears it.
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables; like the generated code, every id is reported as set.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound.
    return false;
  }
}
