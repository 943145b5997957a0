package com.taltatro.bonmink2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.taltatro.bonmink2.model.Auth_Bean;
import com.taltatro.bonmink2.pref.PrefsManager;
import com.taltatro.bonmink2.ui.activity.Home_Activity;
import com.taltatro.bonmink2.ui.fragment.auth.LoginFragment;
import com.taltatro.bonmink2.ui.fragment.home.Home;

import org.junit.Test;

public class AccountTest extends AppTest {

    @Test
    public void loginStoresTheUserRefreshesTheDrawerAndGoesBack() {
        Home_Activity activity = start();
        logIn(activity, "alice@example.com", "password1");

        Auth_Bean user = (Auth_Bean) new PrefsManager(activity).getUserData();
        assertEquals("alice", user.getUser().getUsername());
        Menu menu = ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu();
        assertTrue(menu.findItem(R.id.nav_logout).isVisible());
        assertFalse(menu.findItem(R.id.nav_login).isVisible());
        TextView name = ((NavigationView) activity.findViewById(R.id.navigationView)).getHeaderView(0).findViewById(R.id.tvname);
        assertEquals("Alice Archer", name.getText().toString());
        assertTrue(server.requests().contains("POST /api/login/"));
    }
}
