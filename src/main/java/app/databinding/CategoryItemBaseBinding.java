/*
 * Holds the icon and title views of a category row for data binding; with no variables declared,
 * the subclass only maps these views and never writes to them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CategoryItemBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public final ImageView iconView;

  public final TextView titleView;

  public CategoryItemBaseBinding(Object _bindingComponent, View _root,
      ImageView iconView, TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.titleView = titleView;
  }
}
