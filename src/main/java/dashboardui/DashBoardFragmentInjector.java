package dashboardui;

import com.taltatro.bonmink2.ui.fragment.dashboard.DashBoardFragment;

/**
 * Injects the DashBoardFragment; implemented by the fragment component. The fragment has no
 * injected fields, so the component's implementation has nothing to set.
 */
public interface DashBoardFragmentInjector {
    void injectDashBoardFragment(DashBoardFragment dashBoardFragment);
}
