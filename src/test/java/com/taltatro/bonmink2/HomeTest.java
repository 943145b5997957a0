/*
 * Robolectric tests of the home screen. Each test starts Home_Activity with AppTest's start, and
 * some log in with logIn or move through the drawer. Checks then read the views, the
 * NavController's current destination and the requests the test server recorded. Category rows,
 * the slide pager, the sponsor banner and the shortcut tiles are checked both as a guest and after
 * login. The names and colour helpers turn list rows and image pixels into plain values that
 * assertEquals can compare.
 */
package com.taltatro.bonmink2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding.DashBoardBinding;
import app.home.SliderAdapter;

import com.taltatro.bonmink2.pref.PrefsManager;
import com.taltatro.bonmink2.ui.activity.Home_Activity;
import com.taltatro.bonmink2.ui.activity.WhiteBoardActivity;
import com.taltatro.bonmink2.ui.fragment.dashboard.DashBoardFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class HomeTest extends AppTest {

    @Test
    public void categoriesFromTheServerFillTheList() {
        Home_Activity activity = start();
        RecyclerView categories = activity.findViewById(R.id.rvCategory);
        // Rows appear only once the category reply is bound, so the child count is polled rather
        // than read once. Three is the guest list's size.
        waitFor(() -> categories.getChildCount() == 3);
        assertEquals(List.of("Anatomy", "Pharmacology", "Nutrition"), names(categories));
    }

    @Test
    public void categoryRowOpensThatCategorysVideos() {
        Home_Activity activity = start();
        RecyclerView categories = activity.findViewById(R.id.rvCategory);
        waitFor(() -> categories.getChildCount() == 3);
        // Row index 1 must open the category whose id is "2". The fragment's arguments and the
        // videos request path both check that id.
        categories.getChildAt(1).performClick();
        idle();

        assertEquals(R.id.videoFragment, destination(activity));
        assertEquals("2", shown(activity).getArguments().getString("id"));
        // startsWith lets any query string after the videos path still match.
        waitFor(() -> server.requests().stream().anyMatch(r -> r.startsWith("GET /api/categories/2/videos/")));
    }

    @Test
    public void sliderShowsTheServersSlidesAndAdvancesEveryThreeSeconds() {
        Home_Activity activity = start();
        ViewPager2 slider = activity.findViewById(R.id.viewpager);
        waitFor(() -> slider.getAdapter().getItemCount() == 3);
        assertTrue(server.requests().contains("GET /api/sliders/"));
        waitFor(() -> visibleTexts(activity).contains("New: heart anatomy"));

        // The timer moves on to the second slide, and after a pause to the third.
        waitFor(() -> slider.getCurrentItem() == 1);
        // The screen is left and resumed between the first and second advance, and the pager must
        // still reach index 2 afterwards.
        leaveAndComeBack();
        waitFor(() -> slider.getCurrentItem() == 2);
    }

    @Test
    public void loggedInHomeAsksForTheUsersCategoriesSlidesAndBanner() {
        Home_Activity activity = start();
        // As a guest, both lists are awaited by adapter size. The user-only categories and banner
        // requests must not have been made yet, and the shortcut grid stays hidden.
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.rvCategory)).getAdapter().getItemCount() == 3);
        waitFor(() -> ((ViewPager2) activity.findViewById(R.id.viewpager)).getAdapter().getItemCount() == 3);
        assertTrue(server.requests().contains("GET /api/categories/"));
        assertFalse(server.requests().contains("GET /api/user-categories/"));
        assertFalse(server.requests().contains("GET /api/pharma-banners/"));
        assertEquals(View.GONE, activity.findViewById(R.id.rvDashItem).getVisibility());

        // Logging in must shrink the category list from three rows to the user's two and trigger
        // the user-categories request.
        logIn(activity, "alice", "password1");
        RecyclerView categories = activity.findViewById(R.id.rvCategory);
        waitFor(() -> categories.getChildCount() == 2);
        assertEquals(List.of("Anatomy", "Pharmacology"), names(categories));
        assertTrue(server.requests().contains("GET /api/user-categories/"));
        // Alice's own mobile banner is the one slide.
        SliderAdapter slides = (SliderAdapter) ((ViewPager2) activity.findViewById(R.id.viewpager)).getAdapter();
        assertEquals(1, slides.getItemCount());
        assertEquals("http://content-host.example/media/blue.png", slides.slides.get(0).getSlider_image());
        // The first sponsor banner (green.png) is shown on top and kept for other screens.
        ImageView banner = activity.findViewById(R.id.ivTextlogo);
        // colour masks away alpha, so 0x28AA50 is the expected RGB at the banner image's centre.
        // The -1 returned before a bitmap is shown keeps waitFor polling.
        waitFor(() -> colour(banner) == 0x28AA50);
        assertTrue(server.requests().contains("GET /api/pharma-banners/"));
        // A fresh PrefsManager reads the stored banner URL back under the pharmaBanner key.
        assertEquals("http://media.example/media/green.png", new PrefsManager(activity).getString("pharmaBanner"));
    }

    @Test
    public void shortcutTilesGoWhereTheirNamesSay() {
        Home_Activity activity = start();
        logIn(activity, "alice", "password1");
        // After login the shortcut grid becomes visible with five tiles, named in the order
        // checked below.
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.rvDashItem)).getChildCount() == 5);
        assertEquals(List.of("My Content", "My Profile", "My Playlist", "My Bookmark", "White Board"),
                names(activity.findViewById(R.id.rvDashItem)));

        // Only the first four tiles navigate inside the NavController. Tile index 4 starts
        // WhiteBoardActivity, so it is checked after the loop through the shadow's record of
        // started activities.
        int[] destinations = {R.id.myContent, R.id.profileFragment, R.id.myPlayListFragment, R.id.bookMarksFragment};
        for (int i = 0; i < destinations.length; i++) {
            // The list is looked up again on each pass rather than kept from before the previous
            // back press.
            RecyclerView tiles = activity.findViewById(R.id.rvDashItem);
            waitFor(() -> tiles.getChildCount() == 5);
            tiles.getChildAt(i).performClick();
            idle();
            assertEquals(destinations[i], destination(activity));
            // Back returns to home before the next tap, so each tile is tapped from the same
            // screen.
            activity.getOnBackPressedDispatcher().onBackPressed();
            idle();
        }
        RecyclerView tiles = activity.findViewById(R.id.rvDashItem);
        waitFor(() -> tiles.getChildCount() == 5);
        tiles.getChildAt(4).performClick();
        assertEquals(WhiteBoardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dashboardTilesOpenTheirScreens() {
        Home_Activity activity = start();
        logIn(activity, "alice", "password1");
        drawer(activity, R.id.nav_dashboard);

        int[] destinations = {R.id.myContent, R.id.videoFragment, R.id.profileFragment, R.id.myPlayListFragment,
            R.id.bookMarksFragment, R.id.downloadedVideoFragment};
        // Each return rebuilds the dashboard's view; the old binding's owner was that view, now gone.
        ViewDataBinding first = ((DashBoardFragment) shown(activity)).binding;
        for (int i = 0; i < destinations.length; i++) {
            // The binding is re-read from the fragment shown now, and the tiles array is rebuilt
            // from it. Index i therefore always names a view of the live layout, paired with
            // destinations[i].
            DashBoardBinding dashboard = (DashBoardBinding) ((DashBoardFragment) shown(activity)).binding;
            View[] tiles = {dashboard.homeLayout, dashboard.videoLayout, dashboard.profileLayout,
                dashboard.playlistLayout, dashboard.bookmarksLayout, dashboard.downloadsLayout};
            tiles[i].performClick();
            idle();
            assertEquals(destinations[i], destination(activity));
            activity.getOnBackPressedDispatcher().onBackPressed();
            idle();
        }
        // The lifecycle owner of the binding taken before the loop must be destroyed, showing that
        // the first return did not keep that view.
        assertEquals(Lifecycle.State.DESTROYED, first.getLifecycleOwner().getLifecycle().getCurrentState());
    }

    private static int destination(Home_Activity activity) {
        // Returns the id of the NavController's current destination, for comparison with R.id
        // navigation targets.
        return activity.navController.getCurrentDestination().getId();
    }

    /** The names the rows of a category-style list show, top to bottom. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Children are read in layout order, so only rows currently attached are named. Rows
        // scrolled off screen would be missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tvItemName)).getText().toString());
        }
        return names;
    }

    /** The RGB colour in the middle of the image a view shows, or -1 if it shows no bitmap. */
    private static int colour(ImageView view) {
        // A null drawable, or one that is not a bitmap, gives -1. No masked RGB value can equal
        // -1.
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return -1;
        }
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The & 0xFFFFFF drops the alpha byte: an opaque pixel 0xFF28AA50 becomes 0x28AA50.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) & 0xFFFFFF;
    }
}
