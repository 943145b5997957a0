/*
 * Fills one personal content row from a PersonalContentResult: only the title text is bound from
 * data, while the delete, thumbnail and share views are handed to the superclass from the slots
 * mapBindings fills. State moves through mDirtyFlags under this object's lock: construction and
 * invalidateAll set 0x2, setPersonalContent adds 0x1, and each sets a rebind going.
 * executeBindings takes and clears the flags, then writes the title when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.taltatro.bonmink2.R;
import com.taltatro.bonmink2.model.PersonalContentResult;

/**
 * Data-binding implementation of mycontent_view (one personal content row): the title is bound,
 * the delete, thumbnail and share views are found by id.
 */
public final class PersonalContentBindingImpl extends PersonalContentBinding {
  /**
   * Maps a view id to its slot in the array mapBindings returns.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root card and slot 1 the bound title, so neither has an id entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivDelete, 2);
    sViewsWithIds.put(R.id.ivMain, 3);
    sViewsWithIds.put(R.id.ivShare, 4);
  }

  /**
   * Bit 0x1 marks a new item and bit 0x2 the first pass.
   */
  public long mDirtyFlags = -1L;

  public PersonalContentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots: the root card, the title and the three views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private PersonalContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 goes in as an AppCompatImageView, slots 3 and 4 as ImageView, and slot 1 as the
    // title.
    super(bindingComponent, root, (AppCompatImageView) bindings[2],
        (ImageView) bindings[3],
        (ImageView) bindings[4],
        (TextView) bindings[1]);
    ((CardView) bindings[0]).setTag(null);
    this.titleText.setTag(null);
    // This tag on the root lets the data-binding library find this instance again from the root
    // view.
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Starting at 0x2 makes the first pass write the title even if no item was ever set; with a
      // null item the title is set to null.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Stays true from any flag being set until executeBindings clears it.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The adapter calls setPersonalContent directly.
    return false;
  }

  @Override
  public void setPersonalContent(@Nullable PersonalContentResult personalContentResult) {
    this.personalContent = personalContentResult;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyChange();
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Reading and clearing under the lock means a setPersonalContent that arrives after this
      // point sets a fresh bit and brings another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String personalContentTitle = null;
    final PersonalContentResult item = personalContent;
    // Example: after construction the flags are 0x2, so the title is written; after
    // setPersonalContent they are 0x1, and the text becomes getContent_title() of the new item.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        personalContentTitle = item.getContent_title();
      }
      TextViewBindingAdapter.setText(this.titleText, personalContentTitle);
    }
  }
}
