package com.taltatro.bonmink2;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import com.taltatro.bonmink2.ui.activity.Home_Activity;
import java.util.function.Consumer;
import org.junit.Test;

public class SmokeScratch extends AppTest {
    void go(Home_Activity a, int dest, Bundle args) {
        androidx.navigation.NavController nc = a.navController;
        nc.navigate(dest, args);
        idle();
        try { Thread.sleep(1500); } catch (Exception e) {}
        idle();
        Fragment f = AccountTest.shown(a);
        System.out.println("SMOKE " + a.getResources().getResourceEntryName(dest) + " -> " + f + " texts=" + visibleTexts(a));
    }
    void run(String name, Consumer<Home_Activity> body) {
        try { body.accept(null); } catch (Throwable t) { System.out.println("SMOKE FAIL " + name + ": " + t); t.printStackTrace(System.out); }
    }
    @Test public void loggedOut() {
        Home_Activity a = start();
        for (int d : new int[]{R.id.registerFragment, R.id.forgotPasswordFragment, R.id.dashBoardFragment, R.id.downloadedVideoFragment}) {
            try { go(a, d, null); a.onBackPressed(); idle(); } catch (Throwable t) { System.out.println("SMOKE FAIL " + d + ": " + t); t.printStackTrace(System.out); }
        }
        Bundle b = new Bundle(); b.putString("id", "1");
        try { go(a, R.id.videoFragment, b); } catch (Throwable t) { System.out.println("SMOKE FAIL video: " + t); t.printStackTrace(System.out); }
    }
    @Test public void loggedIn() {
        Home_Activity a = start();
        AccountTest.login(a, "alice", "password1");
        waitFor(() -> AccountTest.shown(a) instanceof com.taltatro.bonmink2.ui.fragment.home.Home);
        try { Thread.sleep(1500); } catch (Exception e) {}
        idle();
        System.out.println("SMOKE home-in texts=" + visibleTexts(a));
        for (int d : new int[]{R.id.bookMarksFragment, R.id.myContent, R.id.myPlayListFragment, R.id.profileFragment}) {
            try { go(a, d, null); a.onBackPressed(); idle(); } catch (Throwable t) { System.out.println("SMOKE FAIL " + d + ": " + t); t.printStackTrace(System.out); }
        }
        Bundle b = new Bundle(); b.putString("id", "1");
        try { go(a, R.id.videoFragment, b); } catch (Throwable t) { System.out.println("SMOKE FAIL video: " + t); t.printStackTrace(System.out); }
    }
}
