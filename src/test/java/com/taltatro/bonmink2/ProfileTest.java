/*
 * Robolectric tests of the profile screen. They cover showing the user's fetched data read-only,
 * switching to edit mode, refusing each missing or malformed field before a save, saving, and
 * picking a picture through the chooser that a label starts. openProfile logs in, opens the drawer
 * entry and waits for the profile reply. It then drains the activity starts recorded so far, so
 * later start assertions see only starts the test itself caused. Saving is checked by the PUT the
 * server records and by the fields in the fragment's userResult.
 */
package com.taltatro.bonmink2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.taltatro.bonmink2.ui.activity.Home_Activity;
import com.taltatro.bonmink2.ui.fragment.profile.ProfileFragment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class ProfileTest extends AppTest {

    @Test
    public void profileShowsTheUsersDataImagesAndPurchasedCategoriesReadOnly() {
        Home_Activity activity = start();
        ProfileFragment profile = openProfile(activity);

        assertTrue(server.requests().contains("GET /api/profile/"));
        // Purchased categories are shown with their validity in parentheses after the name.
        assertTrue(visibleTexts(activity).containsAll(List.of("Alice Archer", "alice@example.com",
                "+1 555 0101", "Anatomy (Valid till 2027-12-31T23:59:59Z)", "Pharmacology (Valid till 2027-06-30T23:59:59Z)")));
        assertEquals(View.VISIBLE, profile.binding.tvEdit.getVisibility());
        // In read-only mode the first-name editor is hidden, the email field is not focusable, and
        // only the edit action shows. The pictures are awaited because they load after the text.
        assertEquals(View.GONE, profile.binding.tvFirstName.getVisibility());
        assertFalse(profile.binding.etFieldOne.isFocusable());
        waitFor(() -> profile.binding.ivProfilePicture.getDrawable() != null
                && profile.binding.ivBanner1.getDrawable() != null && profile.binding.ivProfileLogo.getDrawable() != null);
    }

    @Test
    public void aProfileThatCannotBeFetchedLeavesTheNamesEmpty() {
        Home_Activity activity = start();
        logIn(activity, "alice", "password1");
        // Stopping the server before the drawer opens makes the profile request fail, so
        // userResult stays null. The screen must not show "null null", the text two null names
        // would join to.
        server.stop();
        drawer(activity, R.id.nav_profile);
        ProfileFragment profile = (ProfileFragment) shown(activity);
        VideoTest.frame();
        assertNull(profile.userResult);
        assertFalse(visibleTexts(activity).contains("null null"));
    }

    @Test
    public void editingSavesTheFieldsAndUploadsThePickedPicture() {
        Home_Activity activity = start();
        ProfileFragment profile = openProfile(activity);
        profile.binding.tvEdit.performClick();
        assertEquals(View.VISIBLE, profile.binding.tvUpdate.getVisibility());
        assertTrue(profile.binding.tvFirstName.isFocusable());
        // each section title folds its field and opens it again
        View[] toggles = {profile.binding.tvSubmit, profile.binding.tvHeaderOne, profile.binding.tvHeaderThree,
                profile.binding.tvHeaderTwo};
        EditText[] sections = {profile.binding.etSpeciality, profile.binding.etAboutDoctor, profile.binding.etAward,
                profile.binding.etAddress};
        for (int i = 0; i < toggles.length; i++) {
            toggles[i].performClick();
            assertEquals(View.GONE, sections[i].getVisibility());
            toggles[i].performClick();
            assertEquals(View.VISIBLE, sections[i].getVisibility());
        }

        // CAMERA is granted beforehand, so the label starts the chooser without asking for the
        // permission.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        profile.binding.tvFourthLabel.performClick();
        idle();
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        // The chooser carries the gallery pick intent in EXTRA_INTENT.
        Intent gallery = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // A gallery pick: a camera shot is read through the FileProvider, whose descriptor Robolectric
        // cannot close on this JVM (java.io is not opened to it).
        Uri picked = Uri.parse("content://gallery.example/images/7");
        // The shadow content resolver returns photo()'s JPEG bytes for the picked URI.
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(photo()));
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        idle();
        // The local copy is named after the hash of the URI's path plus ".jpg". Both the view
        // model's firstFile and the label must show that name.
        String copy = "/images/7".hashCode() + ".jpg";
        assertEquals(copy, profile.getViewModel().firstFile.getName());
        assertEquals(copy, profile.binding.tvProfilePictureFile.getText().toString());

        profile.binding.etSpeciality.setText("Cardiac surgery");
        profile.binding.etAward.setText("Teaching award 2025");
        profile.binding.tvUpdate.performClick();

        waitFor(() -> profile.binding.tvEdit.getVisibility() == View.VISIBLE);
        assertTrue(server.requests().contains("PUT /api/profile/1/"));
        assertEquals(View.GONE, profile.binding.tvUpdate.getVisibility());
        assertFalse(profile.binding.etAward.isFocusable());
        assertEquals("Teaching award 2025", profile.binding.etAward.getText().toString());
        assertTrue(visibleTexts(activity).contains("Cardiac surgery"));
        // The saved picture's URL must end with a number, a dash and the copy's name. The first
        // banner keeps its earlier URL.
        assertTrue(profile.userResult.getProfile_picture().matches("http://media\\.example/media/uploads/profile/\\d+-" + copy));
        assertEquals("http://media.example/media/green.png", profile.userResult.getProfile_banner_1());
        // Removing the host prefix leaves the request path. The test waits for the screen to fetch
        // the new picture from it.
        String upload = profile.userResult.getProfile_picture().substring("http://media.example".length());
        waitFor(() -> server.requests().contains("GET " + upload));
    }

    @Test
    public void saveRefusesEachMissingFieldWithItsMessage() {
        Home_Activity activity = start();
        ProfileFragment profile = openProfile(activity);
        profile.binding.tvEdit.performClick();
        profile.binding.etAward.setText("Teaching award 2025");
        // Each row holds a field, the value that must be refused and the expected toast. The email
        // field appears twice, once empty and once without an @ sign.
        Object[][] refusals = {
            {profile.binding.tvFirstName, "", "Please Enter Your First Name!!"},
            {profile.binding.tvLastName, "", "Please Enter Your Last Name!!"},
            {profile.binding.etExtraOne, "", "Please Enter Your Contact Number!!"},
            {profile.binding.etFieldOne, "", "Please Enter Your Email!!"},
            {profile.binding.etFieldOne, "alice.example.com", "Please Enter A Valid Email!!"},
            {profile.binding.etSpeciality, "", "Please Add Your Speciality!!"},
            {profile.binding.etAward, "", "Please Enter Your Awards Details!!"},
            {profile.binding.etAddress, "", "Please Enter Your Address!!"},
            {profile.binding.etAboutDoctor, "", "Please Enter About You!!"},
        };
        // Each field is restored after its check, so only one field is wrong per save attempt. The
        // award is filled before the loop so it does not trip a check meant for another field.
        for (Object[] refusal : refusals) {
            EditText field = (EditText) refusal[0];
            String kept = field.getText().toString();
            field.setText((String) refusal[1]);
            profile.binding.tvUpdate.performClick();
            idle();
            assertEquals(refusal[2], ShadowToast.getTextOfLatestToast());
            field.setText(kept);
        }
        // None of the refused attempts may have reached the server.
        assertFalse(server.requests().contains("PUT /api/profile/1/"));
    }

    @Test
    public void aDeniedCameraPermissionOpensNoPicker() {
        Home_Activity activity = start();
        ProfileFragment profile = openProfile(activity);
        profile.binding.tvEdit.performClick();

        profile.binding.tvFifthLabel.performClick();
        // Without the permission, the fifth label starts an activity for result and requests
        // CAMERA. That start is popped here.
        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // The denial is fed straight to onRequestPermissionsResult with the recorded request code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();

        // After the denial, no further picker is started and no fifth file is set.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertNull(profile.getViewModel().fifthFile);
    }

    private ProfileFragment openProfile(Home_Activity activity) {
        logIn(activity, "alice", "password1");
        drawer(activity, R.id.nav_profile);
        ProfileFragment profile = (ProfileFragment) shown(activity);
        // Waits until the profile reply has been stored, so the fields are filled before the test
        // reads them.
        waitFor(() -> profile.userResult != null);
        // forget the starts recorded on the way here (Splash handing over to Home_Activity)
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            // Each pass pops one recorded start and idles, so a start posted in the meantime is
            // drained too.
            idle();
        }
        return profile;
    }

    /** A small JPEG, as a gallery holds it. */
    private static byte[] photo() {
        // A 16 by 16 bitmap filled with red and compressed as JPEG at quality 90. Its bytes are
        // what the picked gallery URI returns.
        Bitmap photo = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
