/*
 * Robolectric tests of the home activity's outer shell: the saved language preference, the slide
 * animations between screens, the in-app update offer and the toolbar contact dialogs. Each test
 * gets the activity from the inherited start() and drives views or callbacks directly. It reads
 * dialogs through ShadowDialog and the intents the activity launches through the activity's
 * shadow.
 */
package com.taltatro.bonmink2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.taltatro.bonmink2.ui.activity.Home_Activity;
import com.taltatro.bonmink2.ui.activity.WhiteBoardActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ShellTest extends AppTest {

    @Test
    public void theSavedLanguageIsAppliedAndScreensSlideInAndOut() {
        // The language is committed synchronously before start(), so it is already stored when the
        // activity is created and builds its configuration.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("Locale.Helper.Selected.Language", "fr").commit();
        Home_Activity activity = start();
        assertEquals("fr", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());

        activity.startActivity(new Intent(activity, WhiteBoardActivity.class));
        // Each assertion reads the animation pending at that moment, and finish() replaces it, so
        // the check has to come right after startActivity and before finish.
        assertEquals(R.anim.parallax_right_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        activity.finish();
        assertEquals(R.anim.parallax_left_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void onlyANewerVersionOffersTheStoreAndItsAnswerIsTakenBack() {
        Home_Activity activity = start();
        FakeAppUpdateManager play = new FakeAppUpdateManager(activity);
        play.setUpdateAvailable(4); // this build's own version
        // The fake's AppUpdateInfo is passed straight to onSuccess. With a version equal to the
        // build's, no dialog may appear, so only a strictly higher version gets the offer.
        activity.onSuccess(play.getAppUpdateInfo().getResult());
        assertNull(ShadowDialog.getLatestDialog());

        play.setUpdateAvailable(5);
        activity.onSuccess(play.getAppUpdateInfo().getResult());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("There is a newer version of this app available", text(dialog, R.id.tv_message));
        dialog.findViewById(R.id.tv_yes).performClick();
        assertFalse(dialog.isShowing());
        // The store is opened for a result: a view intent to the Play host that carries the
        // package name as its id query parameter.
        Intent store = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("play.google.com", store.getData().getHost());
        assertEquals("com.taltatro.bonmink2", store.getData().getQueryParameter("id"));
        // The cancelled answer is fed back and the looper idled, so the activity's result handling
        // runs without throwing. Nothing is asserted after it.
        shadowOf(activity).receiveResult(store, Activity.RESULT_CANCELED, null);
        idle();
    }

    @Test
    public void toolbarLogoMailsSalesAndSupportIconDialsOrMailsSupport() {
        Home_Activity activity = start();
        activity.findViewById(R.id.ivLogo).performClick();
        Dialog sales = ShadowDialog.getLatestDialog();
        assertEquals("Contact Sales", text(sales, R.id.tvTitle));
        sales.findViewById(R.id.tv_yes).performClick();
        assertFalse(sales.isShowing());
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals("mailto:", mail.getDataString());
        // On the sales dialog, yes sends a mailto intent that carries one recipient in
        // EXTRA_EMAIL.
        assertArrayEquals(new String[]{"sales@vendor.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        activity.findViewById(R.id.ivSupport).performClick();
        Dialog support = ShadowDialog.getLatestDialog();
        assertEquals("Support", text(support, R.id.tvTitle));
        support.findViewById(R.id.tv_yes).performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());
        activity.findViewById(R.id.ivSupport).performClick();
        // On a second support dialog, cancel does not simply dismiss. It sends mail whose subject
        // is "Support", while yes on the first dialog dials.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertEquals("Support", shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /**
     * Casts the view to TextView. An id missing from the dialog gives a NullPointerException, and
     * a non-text view gives a ClassCastException.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
