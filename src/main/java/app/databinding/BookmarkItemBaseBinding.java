/*
 * Holds the delete, edit and title views of a bookmark list row plus the bookmark shown in it, and
 * leaves the binding pass to a subclass, which reads mBookmark whenever setBookmark or an
 * invalidation marks it dirty.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.taltatro.bonmink2.model.BookMarksResult;
import com.taltatro.bonmink2.utils.customview.UnderlinedTextView;

public abstract class BookmarkItemBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public final AppCompatImageView deleteView;

  public final AppCompatImageView editView;

  public final UnderlinedTextView titleView;

  public BookMarksResult mBookmark;

  public BookmarkItemBaseBinding(Object _bindingComponent, View _root,
      AppCompatImageView deleteView, AppCompatImageView editView,
      UnderlinedTextView titleView) {
    // Zero observed fields: the row watches no observable properties.
    super(_bindingComponent, _root, 0);
    this.deleteView = deleteView;
    this.editView = editView;
    this.titleView = titleView;
  }

  public abstract void setBookmark(BookMarksResult bookmark);
}
