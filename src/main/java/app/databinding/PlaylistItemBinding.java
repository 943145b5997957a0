/*
 * Binds one playlist row, writing the playlist's name into a text view kept in this subclass
 * rather than in the base. setPlaylist stores the playlist, sets bit 0x1 under the object's lock
 * and requests a rebind. executeBindings takes and clears the bits under that lock and rewrites
 * the name when bit 0x1 or 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.taltatro.bonmink2.R;
import com.taltatro.bonmink2.model.MyPlayListResult;

public final class PlaylistItemBinding extends PlaylistItemBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // The three icons get slots 2 to 4; slot 0 (the card) and slot 1 (the name) carry no id entry
    // and are found through their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivDelete, 2);
    sViewsWithIds.put(R.id.ivEdit, 3);
    sViewsWithIds.put(R.id.ivShare, 4);
  }

  public final TextView playlistName;

  public long mDirtyFlags = -1L;

  public PlaylistItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private PlaylistItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,   (AppCompatImageView) bindings[2],
        (AppCompatImageView) bindings[3],
        (AppCompatImageView) bindings[4]);
    ((CardView) bindings[0]).setTag(null);
    // Set after super returns, since the base constructor takes only the icons.
    this.playlistName = (TextView) bindings[1];
    this.playlistName.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // 0x2 forces the first pass to write the name.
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
    final MyPlayListResult playlist = mPlaylist;
    java.lang.String playlistPlaylistName = null;

    // Example: a setPlaylist call leaves 0x1, which passes the 0x3 mask, so the new name is read
    // and written; with no bits set the text is left untouched.
    if ((dirtyFlags & 0x3L) != 0) {

        if (playlist != null) {
          // read playlist.getPlaylist_Name()
          playlistPlaylistName = playlist.getPlaylist_Name();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.playlistName, playlistPlaylistName);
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
  public void setPlaylist(MyPlayListResult playlist) {
    this.mPlaylist = playlist;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyChange();
    super.requestRebind();
  }
}
