/*
 * Checks the first screen after start. Home is the shown fragment with its title, the drawer menu
 * is in its logged-out state, and the category list fills from the test server's categories
 * request.
 */
package com.taltatro.bonmink2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Menu;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.taltatro.bonmink2.ui.activity.Home_Activity;
import com.taltatro.bonmink2.ui.fragment.home.Home;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void splashHandsOverToHomeWithLoggedOutDrawerAndCategories() {
        Home_Activity activity = start();
        assertTrue(shown(activity) instanceof Home);
        assertEquals("Home", activity.tvTitle.getText().toString());

        Menu menu = ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu();
        assertTrue(menu.findItem(R.id.nav_login).isVisible());
        assertFalse(menu.findItem(R.id.nav_logout).isVisible());
        assertFalse(menu.findItem(R.id.nav_content).isVisible());

        RecyclerView categories = activity.findViewById(R.id.rvCategory);
        // The categories arrive asynchronously, so the test waits for the list to hold three rows.
        // Only then is the request log checked.
        waitFor(() -> categories.getAdapter().getItemCount() == 3);
        assertTrue(server.requests().contains("GET /api/categories/"));
    }
}
