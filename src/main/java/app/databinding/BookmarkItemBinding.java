/*
 * Binds one bookmark row, copying the bookmark's title into the underlined title view on each
 * binding pass. setBookmark and invalidateAll set bits in mDirtyFlags under the object's lock and
 * request a rebind. executeBindings swaps the bits out under that same lock, so a change made
 * during a pass sets a fresh bit and is not lost.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.taltatro.bonmink2.R;
import com.taltatro.bonmink2.model.BookMarksResult;
import com.taltatro.bonmink2.utils.customview.UnderlinedTextView;

public final class BookmarkItemBinding extends BookmarkItemBaseBinding {
  /**
   * Only the icons need id entries; slot 0 (the card) and slot 1 (the title) are found by
   * mapBindings through their binding tags.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivDelete, 2);
    sViewsWithIds.put(R.id.ivEdit, 3);
  }

  public long mDirtyFlags = -1L;

  public BookmarkItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private BookmarkItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,   (AppCompatImageView) bindings[2],
        (AppCompatImageView) bindings[3],
        (UnderlinedTextView) bindings[1]
       );
    ((CardView) bindings[0]).setTag(null);
    // Like the card above, the title drops the binding tag mapBindings used to find it, now that
    // it is held as a field.
    this.titleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Bit 0x2 forces a full first pass, so the title is set even before any bookmark is given,
      // and is set to null in that case.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String bookmarkBookmarkTitle = null;
    final BookMarksResult bookmark = mBookmark;

    // Either bit passes mask 0x3: 0x1 comes from setBookmark, 0x2 from invalidateAll.
    if ((dirtyFlags & 0x3L) != 0) {

        if (bookmark != null) {
          // read bookmark.getBookmark_title()
          bookmarkBookmarkTitle = bookmark.getBookmark_title();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.titleView, bookmarkBookmarkTitle);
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
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable is set through the generic path; the screens call the typed setter.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setBookmark(BookMarksResult bookmark) {
    this.mBookmark = bookmark;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding that its properties changed.
    notifyChange();
    super.requestRebind();
  }
}
