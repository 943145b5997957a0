/*
 * Declares the scroll view of the dashboard layout and a view model field for data binding; no
 * binding pass is defined here, and setViewModel is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.taltatro.bonmink2.ui.fragment.dashboard.DashBoardViewModel;

public abstract class DashboardBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public DashBoardViewModel viewModel;

  public final ScrollView scrollView;

  public DashboardBaseBinding(Object _bindingComponent, View _root,
      ScrollView scrollView) {
    super(_bindingComponent, _root, 0);
    this.scrollView = scrollView;
  }

  public abstract void setViewModel(DashBoardViewModel viewModel);
}
