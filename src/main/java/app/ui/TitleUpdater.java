/*
 * Registered as a navigation listener, it copies each new destination's label into the home
 * activity's title view. The label is cast to String, so destination labels must be plain strings.
 */
package app.ui;

import android.os.Bundle;

import com.taltatro.bonmink2.ui.activity.Home_Activity;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

/**
 * Shows the label of the current navigation destination as the screen title.
 */
public final class TitleUpdater implements NavController.OnDestinationChangedListener {

  public final Home_Activity activity;

  public TitleUpdater(Home_Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onDestinationChanged(NavController controller, NavDestination destination, Bundle args) {

    activity.tvTitle.setText((String) destination.getLabel());

  }
}
