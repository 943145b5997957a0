/*
 * ViewModel bound to the dashboard layout; it holds no state.
 */
package com.taltatro.bonmink2.ui.fragment.dashboard;

import androidx.lifecycle.ViewModel;

public final class DashBoardViewModel extends ViewModel {

}
