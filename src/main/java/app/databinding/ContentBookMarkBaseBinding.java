/*
 * Holds the views of the bookmark screen, which shows a list, an entry form and a progress layout,
 * together with the view model the form reads from and writes to. The constructor only stores the
 * views it is given. The subclass reads mViewModel in each binding pass, and setViewModel is how
 * it learns of a new one.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.ContentBookMarkViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ContentBookMarkBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public final FloatingActionButton addButton;

  public final CardView addItemCard;

  public final AppCompatEditText titleInput;

  public final AppCompatEditText urlInput;

  public final RelativeLayout formLayout;

  public final RelativeLayout progressLayout;

  public final RecyclerView recyclerView;

  public final TextView cancelText;

  public final ImageView logoView;

  public final TextView noDataText;

  public final TextView submitText;

  /**
   * Null until setViewModel runs; until then both inputs stay empty, typed text is discarded and
   * submit clicks do nothing.
   */
  public ContentBookMarkViewModel mViewModel;

  public ContentBookMarkBaseBinding(Object _bindingComponent, View _root,
      FloatingActionButton addButton, CardView addItemCard, AppCompatEditText titleInput,
      AppCompatEditText urlInput, RelativeLayout formLayout, RelativeLayout progressLayout,
      RecyclerView recyclerView, TextView cancelText, ImageView logoView, TextView noDataText,
      TextView submitText) {
    // No observable fields are tracked, so changes to view model fields reach the inputs only
    // through a new setViewModel call or invalidateAll.
    super(_bindingComponent, _root, 0);
    this.addButton = addButton;
    this.addItemCard = addItemCard;
    this.titleInput = titleInput;
    this.urlInput = urlInput;
    this.formLayout = formLayout;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
    this.cancelText = cancelText;
    this.logoView = logoView;
    this.noDataText = noDataText;
    this.submitText = submitText;
  }

  public abstract void setViewModel(ContentBookMarkViewModel viewModel);
}
