/*
 * Drives the account flows end to end against the stub API server: login, the login, registration
 * and password-reset forms, the logout confirmation, and how the drawer looks before and after
 * login. Each test calls start() from AppTest, which runs Splash and hands over to Home_Activity,
 * then clicks real views and checks four things: what PrefsManager stored, the drawer menu and
 * header, the fragment the navigation host shows, and the stub server's request log. Responses
 * arrive on background threads, so assertions come only after waitFor or idle has let the main
 * looper deliver them.
 */
package com.taltatro.bonmink2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.databinding.ForgotPasswordBinding;
import app.databinding.RegisterFragmentBinding;
import app.network.ApiState;

import com.google.android.material.navigation.NavigationView;
import com.taltatro.bonmink2.model.Auth_Bean;
import com.taltatro.bonmink2.pref.PrefsManager;
import com.taltatro.bonmink2.ui.activity.Home_Activity;
import com.taltatro.bonmink2.ui.fragment.auth.ForgotPasswordFragment;
import com.taltatro.bonmink2.ui.fragment.auth.LoginFragment;
import com.taltatro.bonmink2.ui.fragment.auth.RegisterFragment;
import com.taltatro.bonmink2.ui.fragment.home.Home;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTest {

    /**
     * Drawer items that only a logged-in member sees. The drawer test expects every one of them
     * hidden before login and every one visible after it.
     */
    private static final int[] MEMBER_ITEMS = {R.id.nav_logout, R.id.nav_content, R.id.nav_profile,
        R.id.nav_bookmarks, R.id.nav_playlist};

    /**
     * Checks the whole result of one login. The user is kept in PrefsManager, the drawer swaps the
     * login item for the logout item, and the header shows the full name. The last assertion ties
     * all of this to a real POST that reached the stub.
     */
    @Test
    public void loginStoresTheUserRefreshesTheDrawerAndGoesBack() {
        Home_Activity activity = start();
        logIn(activity, "alice@example.com", "password1");

        // getUserData is cast to Auth_Bean, so whatever the login stored must be of that type for
        // this line to pass.
        Auth_Bean user = (Auth_Bean) new PrefsManager(activity).getUserData();
        assertEquals("alice", user.getUser().getUsername());
        Menu menu = ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu();
        assertTrue(menu.findItem(R.id.nav_logout).isVisible());
        assertFalse(menu.findItem(R.id.nav_login).isVisible());
        TextView name = ((NavigationView) activity.findViewById(R.id.navigationView)).getHeaderView(0).findViewById(R.id.tvname);
        assertEquals("Alice Archer", name.getText().toString());
        assertTrue(server.requests().contains("POST /api/login/"));
    }

    @Test
    public void loginFormRejectsMissingOrMalformedInput() {
        Home_Activity activity = start();
        drawer(activity, R.id.nav_login);
        LoginFragment login = (LoginFragment) shown(activity);
        // Each row holds the identifier, the password and the message expected. In order the rows
        // cover an empty identifier, an address that ends at "@", an empty password, and a
        // seven-character password, one short of the eight-character minimum.
        String[][] cases = {
            {"", "password1", "Please Enter Your Username Or Email!!"},
            {"alice@", "password1", "Please Enter Valid Email!!"},
            {"alice", "", "Please enter your Password!!"},
            {"alice", "passwd7", "Password should be minimum of 8 character!!"},
        };
        // The same LoginFragment serves every row. Each tap must show its own row's message, and
        // the closing assertion proves that no row let a request through.
        for (String[] c : cases) {
            login.binding.emailInput.setText(c[0]);
            login.binding.passwordInput.setText(c[1]);
            tapShows(activity, login.binding.loginButton, c[2]);
        }
        assertFalse(server.requests().contains("POST /api/login/"));
    }

    @Test
    public void rejectedLoginShowsTheServersMessageAndStaysLoggedOut() {
        Home_Activity activity = start();
        submitLogin(activity, "alice", "wrong-password");
        // The failed login answers in the background, so the toast shows only once its response
        // has reached the main looper.
        waitFor(() -> "Invalid username or password.".equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(shown(activity) instanceof LoginFragment);
        assertNull(new PrefsManager(activity).getUserData());
    }

    @Test
    public void drawerShowsLoginWhenLoggedOutAndTheMemberWhenLoggedIn() {
        Home_Activity activity = start();
        NavigationView navigation = activity.findViewById(R.id.navigationView);
        Menu menu = navigation.getMenu();
        TextView email = navigation.getHeaderView(0).findViewById(R.id.tvemail);
        ImageView picture = navigation.getHeaderView(0).findViewById(R.id.ivprofile);
        assertTrue(menu.findItem(R.id.nav_login).isVisible());
        assertTrue(menu.findItem(R.id.nav_dashboard).isVisible());
        for (int item : MEMBER_ITEMS) {
            assertFalse(menu.findItem(item).isVisible());
        }
        // Before any login the header's email field is empty.
        assertEquals("", email.getText().toString());

        // Logging in with a bare username also works, and the header then shows the email address
        // the server returned for that account.
        logIn(activity, "alice", "password1");
        for (int item : MEMBER_ITEMS) {
            assertTrue(menu.findItem(item).isVisible());
        }
        assertEquals("alice@example.com", email.getText().toString());
        // profile/alice.png, served only by the stub (a solid purple image)
        waitFor(() -> colour(picture) == 0x963CB4);
    }

    @Test
    public void logoutAsksFirstAndYesLeavesTheAppLoggedOut() {
        Home_Activity activity = start();
        logIn(activity, "alice", "password1");

        drawer(activity, R.id.nav_logout);
        // The logout item opens this confirmation dialog. It is not cancelable, so only its two
        // buttons can close it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        // Cancel closes the dialog and leaves everything as it was: the activity keeps running and
        // the stored user stays.
        dialog.findViewById(R.id.tv_cancel).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertNotNull(new PrefsManager(activity).getUserData());

        drawer(activity, R.id.nav_logout);
        // Yes clears the stored user, finishes the activity and starts a new one.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        idle();
        assertNull(new PrefsManager(activity).getUserData());
        assertTrue(activity.isFinishing());
        // The replacement activity is built from the intent the old one started. Its drawer reads
        // the now-empty store and so shows the login item again.
        Home_Activity restarted = Robolectric.buildActivity(Home_Activity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        Menu menu = ((NavigationView) restarted.findViewById(R.id.navigationView)).getMenu();
        assertTrue(menu.findItem(R.id.nav_login).isVisible());
        assertFalse(menu.findItem(R.id.nav_logout).isVisible());
    }

    @Test
    public void forgotPasswordShowsTheResetPageAndMailsAKnownAddress() {
        Home_Activity activity = start();
        ForgotPasswordBinding form = openForgotPassword(activity);
        // The reset page loads in the embedded WebView while a progress overlay covers it.
        // pageFinished stands in for the load completing, which hides the overlay and shows the
        // page.
        assertEquals("https://portal.example/reset_password/", shadowOf(form.webview).getLastLoadedUrl());
        assertEquals(View.VISIBLE, form.rlProgress.getVisibility());
        pageFinished(form.webview);
        assertEquals(View.GONE, form.rlProgress.getVisibility());
        assertEquals(View.VISIBLE, form.webview.getVisibility());

        form.emailInput.setText("alice@example.com");
        form.submitView.performClick();
        // The success dialog opens only after the POST returns, so the test polls for a showing
        // dialog before reading its message.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(server.requests().contains("POST /api/password-reset/"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("We have send an Email to this Email-id Please check your mail!!!",
                ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        // Closing the success dialog takes the user back to the login screen.
        dialog.findViewById(R.id.tv_cancel).performClick();
        idle();
        assertTrue(shown(activity) instanceof LoginFragment);
    }

    @Test
    public void forgotPasswordFormRejectsAMissingOrMalformedAddress() {
        Home_Activity activity = start();
        ForgotPasswordBinding form = openForgotPassword(activity);
        // With an empty field the form asks for an address; with text that has no "@" it asks for
        // a valid one. Neither case sends the reset request.
        tapShows(activity, form.submitView, "Please Enter Your Email Address!!");
        form.emailInput.setText("alice");
        tapShows(activity, form.submitView, "Please Enter Valid Email!!");
        assertFalse(server.requests().contains("POST /api/password-reset/"));
    }

    @Test
    public void registerShowsThePricingPageAndSignsUpThroughTheForm() {
        Home_Activity activity = start();
        RegisterFragmentBinding form = openRegister(activity);
        assertEquals("https://portal.example/pricing", shadowOf(form.webview).getLastLoadedUrl());
        pageFinished(form.webview);
        assertEquals(View.GONE, form.rlProgress.getVisibility());
        assertEquals(View.VISIBLE, form.webview.getVisibility());

        form.firstNameInput.setText("Carol");
        form.lastNameInput.setText("Cole");
        form.userNameInput.setText("carol");
        form.emailInput.setText("carol@example.com");
        form.passwordInput.setText("password3");
        form.registerButton.performClick();
        // The outcome is read from the view model's signUpResult rather than from the screen, and
        // it must become ApiState.Success.
        waitFor(() -> form.viewModel.signUpResult.getValue() instanceof ApiState.Success);
        assertTrue(server.requests().contains("POST /api/register/"));
        // On success the data field holds the Auth_Bean the server returned.
        Auth_Bean user = (Auth_Bean) ((ApiState.Success<?>) form.viewModel.signUpResult.getValue()).data;
        assertEquals("carol", user.getUser().getUsername());
    }

    @Test
    public void registerFormChecksEachFieldInTurn() {
        Home_Activity activity = start();
        RegisterFragmentBinding form = openRegister(activity);
        // The form checks its fields in a fixed order and reports only the first failure. Each
        // step therefore fills one more field and expects the next field's message. The email step
        // first tries a malformed address, and the password step a seven-character one.
        tapShows(activity, form.registerButton, "Please Enter Your First Name!!");
        form.firstNameInput.setText("Carol");
        tapShows(activity, form.registerButton, "Please Enter Your Last Name!!");
        form.lastNameInput.setText("Cole");
        tapShows(activity, form.registerButton, "Please Enter Your User Name!!");
        form.userNameInput.setText("carol");
        tapShows(activity, form.registerButton, "Please Enter Your Email Address!!");
        form.emailInput.setText("carol@");
        tapShows(activity, form.registerButton, "Please Enter Valid Email!!");
        form.emailInput.setText("carol@example.com");
        tapShows(activity, form.registerButton, "Please enter your Password!!");
        form.passwordInput.setText("passwd7");
        tapShows(activity, form.registerButton, "Password should be minimum of 8 character!!");
        assertFalse(server.requests().contains("POST /api/register/"));
    }

    @Test
    public void loginFromRegistersLinkEndsOnHome() {
        Home_Activity activity = start();
        RegisterFragmentBinding form = openRegister(activity);
        // The register screen's login link leads back to LoginFragment. A successful login from
        // there ends on Home, titled "Home".
        form.loginText.performClick();
        idle();
        LoginFragment login = (LoginFragment) shown(activity);
        login.binding.emailInput.setText("alice");
        login.binding.passwordInput.setText("password1");
        login.binding.loginButton.performClick();
        waitFor(() -> shown(activity) instanceof Home);
        assertEquals("Home", activity.tvTitle.getText().toString());
    }

    private static ForgotPasswordBinding openForgotPassword(Home_Activity activity) {
        // The path is drawer, then login screen, then its forgot-password link. idle lets that
        // navigation commit before shown() reads the new fragment.
        drawer(activity, R.id.nav_login);
        ((LoginFragment) shown(activity)).binding.forgotPasswordView.performClick();
        idle();
        return ((ForgotPasswordFragment) shown(activity)).binding;
    }

    private static RegisterFragmentBinding openRegister(Home_Activity activity) {
        drawer(activity, R.id.nav_login);
        ((LoginFragment) shown(activity)).binding.registerView.performClick();
        idle();
        // The cast narrows the fragment's binding field to the generated register binding, so the
        // test can reach the form's views.
        return (RegisterFragmentBinding) ((RegisterFragment) shown(activity)).binding;
    }

    /** Taps the button and checks the message the form shows (a snackbar, once it has slid in). */
    private static void tapShows(Activity activity, View button, String message) {
        button.performClick();
        // idleFor moves the looper's clock forward by one second. That gives the snackbar's
        // slide-in time to finish, so isShown is true when visibleTexts walks the tree.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The expected text doubles as the assertion message, so a failure names the message that
        // never appeared.
        assertTrue(message, visibleTexts(activity).contains(message));
    }

    /** What the WebView reports when its page has loaded. */
    private static void pageFinished(WebView webView) {
        // Robolectric's WebView does not load pages, so the test calls onPageFinished itself on
        // the client the fragment registered, passing the URL last requested.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
    }

    /** The RGB colour in the middle of the image a view shows, or -1 if it shows no bitmap. */
    private static int colour(ImageView view) {
        // -1 can never match a real result, because the masked colour always lies between 0 and
        // 0xFFFFFF.
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return -1;
        }
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The mask drops the alpha byte. For example, 0xFF112233 becomes 0x112233, so callers
        // compare plain RGB.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) & 0xFFFFFF;
    }
}
