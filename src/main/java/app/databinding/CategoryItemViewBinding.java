/*
 * Inflates the category item layout without attaching it to the parent, looks up its logo and name
 * views by id, and throws if either is absent.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatro.bonmink2.R;

public final class CategoryItemViewBinding {
  /**
   * Always 0 for bindings built by inflate.
   */
  public final int variant;

  public final CardView root;

  public final AppCompatImageView logoView;

  public final TextView nameView;

  public CardView getRoot() {
    // every variant shares the same root view
    switch (variant) {
      case 0:
        return root;
      default:
        return root;
    }
  }

  public CategoryItemViewBinding(CardView root, AppCompatImageView logoView,
      TextView nameView, int variant) {
    this.variant = variant;
    this.root = root;
    this.logoView = logoView;
    this.nameView = nameView;
  }

  public static CategoryItemViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.category_item_view, parent, false);
    // id tracks the view being looked up, so the error below names the first one that is missing;
    // for example, a missing name view reports R.id.tvItemName.
    int id = R.id.ivlogo;
    AppCompatImageView logoView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivlogo);
    if (logoView != null) {
      id = R.id.tvItemName;
      TextView nameView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvItemName);
      if (nameView != null) {
        return new CategoryItemViewBinding((CardView) rootView, logoView, nameView, 0);
      }
    }
    // Reached when either lookup returns null; the resource name of that id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
