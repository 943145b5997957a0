/*
 * Drives the content screen end to end through the running app against the stub server that
 * AppTest exposes as server. Each test starts Home_Activity, logs in, and opens the content list
 * from a Home tile or from the drawer. It then acts on rows, the add panel, the share dialog or
 * the delete dialog. Assertions check both what the screen shows and the exact request lines the
 * stub recorded, so a change in the UI without the matching call, or the other way round, fails a
 * test. The shared waitFor and idle let asynchronous loads settle before each check.
 */
package com.taltatro.bonmink2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltatro.bonmink2.ui.activity.Home_Activity;
import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.MyContent;
import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.ShowContentFragment;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import share.dialog.ShareDialogFragment;

import auth.AuthTokenStore;

public class ContentTest extends AppTest {

    @Test
    public void myContentTileListsTheUsersItemsUnderTheSponsorBanner() {
        Home_Activity activity = start();
        logIn(activity, "alice", "password1");
        tile(activity, "My Content");
        // The cast holds only if the tile leaves MyContent as the shown fragment; a
        // ClassCastException here means the tile opened some other screen.
        MyContent content = (MyContent) shown(activity);

        // The title appears only after the first page has loaded, so the test waits for it before
        // reading the adapter's count.
        waitFor(() -> visibleTexts(activity).contains("Study guide"));
        assertEquals(1, content.adapter.getItemCount());
        // Requests are matched as exact "METHOD path" strings, so the query string must be exactly
        // what the list asks for on its first load.
        assertTrue(server.requests().contains("GET /api/contents/?page=1"));
        // The icon is filled separately from the list rows, so it needs its own wait.
        waitFor(() -> content.binding.iconView.getDrawable() != null);
    }

    @Test
    public void aUserWithoutContentSeesNoData() {
        Home_Activity activity = start();
        // This user owns no items on the stub, so the first page comes back empty.
        logIn(activity, "bob", "password2");
        drawer(activity, R.id.nav_content);

        waitFor(() -> visibleTexts(activity).contains("No Data Found"));
        assertEquals(0, ((MyContent) shown(activity)).adapter.getItemCount());
    }

    @Test
    public void scrollingLoadsTheNextPageAndStopsAtTheLastOne() throws IOException {
        Home_Activity activity = start();
        logIn(activity, "alice", "password1");
        // With the one item the user already has, this gives eleven items. The list then needs a
        // second page whose single row takes the count from ten to eleven.
        for (int i = 2; i <= 11; i++) {
            // send posts straight to the stub with the user's token, outside the UI, so these rows
            // exist before the list is first opened.
            send(activity, "POST", "contents/", new FormBody.Builder().add("content_title", "Note " + i).build());
        }
        MyContent content = openContent(activity);
        waitFor(() -> content.adapter.getItemCount() >= 10);

        RecyclerView list = content.binding.contentList;
        // A scroll far past the end reaches the last row whatever the row height, and reaching the
        // end is what asks for the next page.
        list.scrollBy(0, 100_000);
        waitFor(() -> content.adapter.getItemCount() == 11);
        assertTrue(server.requests().contains("GET /api/contents/?page=2"));

        // A second scroll at the end must not ask for page 3, because page 2 was the last; the
        // prefix match below catches a page-3 request with any extra parameters.
        list.scrollBy(0, 100_000);
        idle();
        assertFalse(server.requests().stream().anyMatch(r -> r.startsWith("GET /api/contents/?page=3")));

        // Opening an item and coming back shows each row once, from page 1.
        list.scrollToPosition(0);
        // A frame is drawn after scrolling back so that row can find a holder for position 0;
        // without one, row would fail on a null holder.
        VideoTest.frame();
        row(content, 0).performClick();
        idle();
        // Back leaves the viewer and returns to the list, which fills again from page 1.
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> content.adapter.getItemCount() >= 10);
        // Every title here is distinct ("Study guide", "Note 2" to "Note 11"), so the row count
        // equals the distinct-title count only if no row was added twice. For example, eleven rows
        // give eleven titles, but page 1 appended again to old rows would give more rows than
        // titles.
        assertEquals(content.adapter.getItemCount(), content.adapter.contentList.stream().map(c -> c.getContent_title()).distinct().count());
    }

    @Test
    public void uploadingAPickedFileAddsTheItem() {
        Home_Activity activity = start();
        logIn(activity, "alice", "password1");
        MyContent content = openContent(activity);

        content.binding.addFab.performClick();
        // The add panel opens before any field is filled.
        assertEquals(View.VISIBLE, content.binding.panelCard.getVisibility());
        content.binding.searchInput.setText("Lecture notes");
        // Position 1 is a real category; position 0 is the unselected state that the refusal test
        // below expects to be rejected.
        content.binding.sortSpinner.setSelection(1);
        // The name the panel then shows comes from the display-name column that PickedFiles
        // returns for the picked URI.
        pickFile(activity, content);
        assertEquals("notes.pdf", content.binding.nameText.getText().toString());
        // This click on dateText is what submits the panel; the checks that follow expect an
        // upload and a closed panel.
        content.binding.dateText.performClick();

        // The new item lands after the user's existing one, which is why index 1 is read below.
        waitFor(() -> content.adapter.getItemCount() == 2);
        assertEquals("Lecture notes", content.adapter.contentList.get(1).getContent_title());
        assertTrue(content.adapter.contentList.get(1).getContent().endsWith(".pdf"));
        assertEquals(View.GONE, content.binding.panelCard.getVisibility());
        assertTrue(server.requests().contains("POST /api/contents/"));
    }

    @Test
    public void submitIsRefusedWithoutTitleOrType() {
        Home_Activity activity = start();
        logIn(activity, "alice", "password1");
        MyContent content = openContent(activity);
        content.binding.addFab.performClick();

        // A category is chosen but the title is still empty, so only the title message is
        // expected.
        content.binding.sortSpinner.setSelection(1);
        // idle lets the spinner's selection callback run before the submit click reads it.
        idle();
        content.binding.dateText.performClick();
        idle();
        assertTrue(visibleTexts(activity).contains("Please Enter Your Content Title!!"));

        content.binding.searchInput.setText("Lecture notes");
        // The title is set now, but the category is back at position 0, so the category message
        // must appear instead.
        content.binding.sortSpinner.setSelection(0);
        idle();
        content.binding.dateText.performClick();
        idle();
        assertTrue(visibleTexts(activity).contains("Please Select Content Category!!"));
        // Neither refused attempt may reach the server.
        assertFalse(server.requests().contains("POST /api/contents/"));
    }

    @Test
    public void aRowOpensItsUrlInTheViewer() {
        Home_Activity activity = start();
        logIn(activity, "alice", "password1");
        MyContent content = openContent(activity);

        // Row 0 is the user's existing item, whose media is the guide.pdf address checked below.
        row(content, 0).performClick();
        idle();
        ShowContentFragment viewer = (ShowContentFragment) shown(activity);
        WebView web = viewer.binding.webview;
        // The shadow records the last URL the WebView was asked to load, which is how the test
        // sees what the viewer opened.
        assertEquals("http://media.example/media/guide.pdf", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void sharingAnItemShowsItsShareUrl() {
        Home_Activity activity = start();
        logIn(activity, "alice", "password1");
        MyContent content = openContent(activity);

        // The share icon inside the row, not the row itself, opens the share dialog.
        row(content, 0).findViewById(R.id.ivShare).performClick();
        idle();
        ShareDialogFragment dialog = (ShareDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("");
        dialog.binding.etText.setText("for the exam");
        dialog.binding.tvSubmit.performClick();

        // The link is filled in from the share-url response, so the wait lasts until the message
        // text holds it.
        waitFor(() -> dialog.binding.tvMessage.getText().toString().startsWith("https://app.example/sharing_personal_content/"));
        assertEquals(View.VISIBLE, dialog.binding.tvCopy.getVisibility());
        assertTrue(server.requests().contains("POST /api/share-url/"));
    }

    @Test
    public void deletingAnItemAfterConfirmingRemovesIt() {
        Home_Activity activity = start();
        logIn(activity, "alice", "password1");
        MyContent content = openContent(activity);

        row(content, 0).findViewById(R.id.ivDelete).performClick();
        // Delete asks for confirmation first; the latest dialog is that confirmation, and tv_yes
        // confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();

        // After item 1 is deleted, the list is left empty and shows the same empty-state text as a
        // user with no content.
        waitFor(() -> server.requests().contains("DELETE /api/contents/1/"));
        assertEquals(0, content.adapter.getItemCount());
        assertTrue(visibleTexts(activity).contains("No Data Found"));
    }

    // ---- helpers

    private MyContent openContent(Home_Activity activity) {
        drawer(activity, R.id.nav_content);
        MyContent content = (MyContent) shown(activity);
        // Waiting for at least one row lets callers use row(content, 0) straight away.
        waitFor(() -> content.adapter.getItemCount() > 0);
        return content;
    }

    /** Taps a Home shortcut tile by its name. */
    static void tile(Home_Activity activity, String name) {
        RecyclerView tiles = activity.findViewById(R.id.rvDashItem);
        // Tiles are bound asynchronously, so the test waits until the named one is laid out; the
        // second lookup then finds the same child view.
        waitFor(() -> tileNamed(tiles, name) != null);
        tileNamed(tiles, name).performClick();
        idle();
    }

    /**
     * Only attached child views are searched, so a tile that is not laid out gives null.
     * contentEquals is used because getText returns a CharSequence, not a String.
     */
    private static View tileNamed(RecyclerView tiles, String name) {
        for (int i = 0; i < tiles.getChildCount(); i++) {
            TextView label = tiles.getChildAt(i).findViewById(R.id.tvItemName);
            if (label != null && name.contentEquals(label.getText())) {
                return tiles.getChildAt(i);
            }
        }
        return null;
    }

    private static View row(MyContent content, int position) {
        RecyclerView list = content.binding.contentList;
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // callers must make sure the row is on screen first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps "Choose File" and answers the picker as the system does, with a document of PickedFiles. */
    private void pickFile(Activity activity, MyContent content) {
        // The URI's authority matches the one PickedFiles is registered under below, so name and
        // type queries reach it. The bytes come from the stream registered for this exact URI.
        Uri picked = Uri.parse("content://picked.files/notes.pdf");
        Robolectric.setupContentProvider(PickedFiles.class, "picked.files");
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream("%PDF-1.4".getBytes()));
        content.binding.titleText.performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The started intent carries the picker request as its EXTRA_INTENT, as a chooser does, so
        // the GET_CONTENT action is checked on the inner intent.
        Intent asked = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        // The result is delivered against the started intent, so it reaches the same request the
        // fragment made.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(picked));
        idle();
    }

    /** Sends a request to the stub as the signed-in user, to set up the user's rows. */
    static void send(Activity activity, String method, String path, FormBody body) throws IOException {
        // The stub's base address comes from the bonmink2.server system property. The token is the
        // one stored at login, so the created rows belong to that user.
        Request request = new Request.Builder().url(System.getProperty("bonmink2.server") + "/api/" + path)
                .header("Authorization", AuthTokenStore.getToken(activity)).method(method, body).build();
        // The call is synchronous and the response is closed unread; its status is not checked.
        new OkHttpClient().newCall(request).execute().close();
    }

    /** The documents provider the picker answers from: one PDF named notes.pdf (its bytes are registered by pickFile). */
    public static final class PickedFiles extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Every query, whatever its URI, projection or selection, gets one row with only a
            // display-name column, which the panel shows as the file name.
            MatrixCursor cursor = new MatrixCursor(new String[] {"_display_name"});
            cursor.addRow(new Object[] {"notes.pdf"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports PDF, so the picked file always counts as a PDF.
            return "application/pdf";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
