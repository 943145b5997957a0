package com.taltatro.bonmink2;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.taltatro.bonmink2.pref.PrefsManager;
import com.taltatro.bonmink2.ui.activity.Home_Activity;
import com.taltatro.bonmink2.ui.activity.Splash;
import com.taltatro.bonmink2.ui.fragment.auth.LoginFragment;
import com.taltatro.bonmink2.ui.fragment.home.Home;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import network.ApiFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubApiServer;

/**
 * Runs the app as it starts itself, against a fresh stub API server for each test (the app's
 * "bonmink2.server" setting points at it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public abstract class AppTest {
    protected StubApiServer server;

    @Before
    public void startServer() {
        server = StubApiServer.start(0);
        System.setProperty("bonmink2.server", server.url());
        // The app keeps these for the process; each test starts from a clean app state.
        ApiFactory.retrofitBuilder = null;
        ApiFactory.apiService = null;
        PrefsManager.instance = null;
    }

    private ActivityController<Home_Activity> home;

    @After
    public void stopServer() {
        // A Home left running keeps its slider timer, whose ticks would reach a later test's main looper.
        if (home != null && !home.get().isDestroyed()) {
            home.pause();
        }
        server.stop();
    }

    /** Launches Splash as the launcher does and returns the Home_Activity it hands over to. */
    protected Home_Activity start() {
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
        waitFor(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        home = Robolectric.buildActivity(Home_Activity.class, next).setup().visible();
        idle();
        return home.get();
    }

    /** The user leaves the app (for the browser, say) and comes back to it. */
    protected void leaveAndComeBack() {
        home.pause().resume();
        idle();
    }

    /** The destination fragment the navigation host shows. */
    protected static Fragment shown(Home_Activity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Taps a drawer item. */
    protected static void drawer(Home_Activity activity, int item) {
        ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(item, 0);
        idle();
    }

    /** Logs in through the drawer's login screen as a user does, and waits for Home again. */
    protected static void logIn(Home_Activity activity, String user, String password) {
        submitLogin(activity, user, password);
        waitFor(() -> shown(activity) instanceof Home);
    }

    protected static LoginFragment submitLogin(Home_Activity activity, String user, String password) {
        drawer(activity, R.id.nav_login);
        LoginFragment login = (LoginFragment) shown(activity);
        login.binding.emailInput.setText(user);
        login.binding.passwordInput.setText(password);
        login.binding.loginButton.performClick();
        return login;
    }

    /** Runs the main looper until the condition holds (background work such as HTTP calls goes on meanwhile). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts the screen shows, in view-tree order. */
    protected static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
