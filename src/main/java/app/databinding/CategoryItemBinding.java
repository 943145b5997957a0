package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.b_2;

import com.taltatro.bonmink2.R;

public final class CategoryItemBinding extends CategoryItemBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivIcon, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
  }

  /**
   * This binding has no variables, so its first-pass bit is 0x1 rather than the 0x2 used by
   * bindings that carry a variable.
   */
  public long mDirtyFlags = -1L;

  public CategoryItemBinding(b_2 bindingComponent, View root) {
    // Three slots: the root layout at 0, then the icon and title at 1 and 2.
    this(bindingComponent, root, V(root, 3, sViewsWithIds));
  }

  private CategoryItemBinding(b_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,   (ImageView) bindings[1],
        (TextView) bindings[2]
       );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    W();
  }

  @Override
  public void R() {
    // A pass only clears the flags and writes no view.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean S() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }
}
