/*
 * Holds the delete, edit and share icons of a playlist row and the playlist it shows. The title
 * view and the binding pass are left to a subclass, which refreshes the row when setPlaylist is
 * called.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.taltatro.bonmink2.model.MyPlayListResult;

public abstract class PlaylistItemBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public final AppCompatImageView deleteView;

  public final AppCompatImageView editView;

  public final AppCompatImageView shareView;

  /**
   * Stays null until setPlaylist is called, and executeBindings then passes a null name to the text
   * adapter.
   */
  public MyPlayListResult mPlaylist;

  public PlaylistItemBaseBinding(Object _bindingComponent, View _root,
      AppCompatImageView deleteView, AppCompatImageView editView, AppCompatImageView shareView) {
    // No observable fields are watched, so edits to a playlist object show only after a new
    // setPlaylist call.
    super(_bindingComponent, _root, 0);
    this.deleteView = deleteView;
    this.editView = editView;
    this.shareView = shareView;
  }

  public abstract void setPlaylist(MyPlayListResult playlist);
}
