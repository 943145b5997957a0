/*
 * Tests the bookmarks screen against the stub server: listing, the empty state, paging, adding,
 * editing, cancelling an edit, form checks, opening a link and deleting. Each test logs in,
 * reaches BookMarksFragment from the home tile or the drawer, and reads results from the
 * fragment's adapter list and the stub's request log. openBookmarks waits for the first page to
 * arrive, so row helpers and edits can act at once. The expected counts rest on what the stub
 * holds: two bookmarks for the first user and one, id 3, for the second.
 */
package com.taltatro.bonmink2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taltatro.bonmink2.ui.activity.Home_Activity;
import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.BookMarksFragment;

import java.io.IOException;

import okhttp3.FormBody;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BookmarkTest extends AppTest {

    @Test
    public void bookmarkTileListsTheUsersBookmarks() {
        Home_Activity activity = start();
        logIn(activity, "alice", "password1");
        // The bookmark tile on Home leads to the same fragment as the drawer item.
        ContentTest.tile(activity, "My Bookmark");
        BookMarksFragment bookmarks = (BookMarksFragment) shown(activity);

        // The test waits for one seeded title. Both arrive with page 1, so the other is already
        // present when checked.
        waitFor(() -> visibleTexts(activity).contains("Guidelines"));
        assertTrue(visibleTexts(activity).contains("Heart chambers"));
        assertEquals(2, bookmarks.adapter.getItemCount());
        assertTrue(server.requests().contains("GET /api/bookmarks/?page=1"));
    }

    @Test
    public void aUserWithoutBookmarksSeesNoData() throws IOException {
        Home_Activity activity = start();
        logIn(activity, "bob", "password2");
        // Deleting the second user's only bookmark straight through the API empties the list, so
        // opening the screen must show the empty message.
        ContentTest.send(activity, "DELETE", "bookmarks/3/", null);
        drawer(activity, R.id.nav_bookmarks);

        waitFor(() -> visibleTexts(activity).contains("No Data Found"));
        assertEquals(0, ((BookMarksFragment) shown(activity)).adapter.getItemCount());
    }

    @Test
    public void scrollingLoadsTheNextPageAndStopsAtTheLastOne() throws IOException {
        Home_Activity activity = start();
        logIn(activity, "alice", "password1");
        // Nine new bookmarks plus the two seeded make eleven. The test expects the first page to
        // hold at least ten and page 2 to bring the total to eleven.
        for (int i = 3; i <= 11; i++) {
            ContentTest.send(activity, "POST", "bookmarks/", new FormBody.Builder()
                    .add("bookmark_title", "Link " + i).add("bookmark_url", "https://links.example/" + i).build());
        }
        BookMarksFragment bookmarks = openBookmarks(activity);
        waitFor(() -> bookmarks.adapter.getItemCount() >= 10);

        RecyclerView list = bookmarks.binding.recyclerView;
        // Scrolling far past the end reaches the last row, which triggers the request for the next
        // page.
        list.scrollBy(0, 100_000);
        waitFor(() -> bookmarks.adapter.getItemCount() == 11);
        assertTrue(server.requests().contains("GET /api/bookmarks/?page=2"));

        // A second scroll to the end must not ask for page 3, because page 2 was the last.
        list.scrollBy(0, 100_000);
        idle();
        assertFalse(server.requests().stream().anyMatch(r -> r.startsWith("GET /api/bookmarks/?page=3")));

        // Opening a link in the browser and coming back shows each row once, from page 1.
        list.scrollToPosition(0);
        VideoTest.frame();
        row(bookmarks, 1).performClick();
        // Leaving for the browser and returning reloads the list from page 1. The wait needs a
        // second page-1 request and isLoading cleared before the list is checked.
        leaveAndComeBack();
        waitFor(() -> server.requests().stream().filter("GET /api/bookmarks/?page=1"::equals).count() == 2 && !bookmarks.isLoading);
        // The count of distinct titles must equal the item count, so the reload replaced the rows
        // rather than adding a second copy.
        assertEquals(bookmarks.adapter.getItemCount(), bookmarks.adapter.bookmark.stream().map(b -> b.getBookmark_title()).distinct().count());
    }

    @Test
    public void addingABookmarkAppendsIt() {
        Home_Activity activity = start();
        logIn(activity, "alice", "password1");
        BookMarksFragment bookmarks = openBookmarks(activity);

        // The add button opens the input card, and cancel hides it again without sending anything.
        bookmarks.binding.addButton.performClick();
        assertEquals(View.VISIBLE, bookmarks.binding.addItemCard.getVisibility());
        bookmarks.binding.cancelText.performClick();
        assertEquals(View.GONE, bookmarks.binding.addItemCard.getVisibility());

        bookmarks.binding.addButton.performClick();
        bookmarks.binding.titleInput.setText("Valve atlas");
        bookmarks.binding.urlInput.setText("https://atlas.example/valves");
        bookmarks.binding.submitText.performClick();

        // The new bookmark is appended after the two seeded ones, at index 2, and the card closes.
        waitFor(() -> bookmarks.adapter.getItemCount() == 3);
        assertEquals("Valve atlas", bookmarks.adapter.bookmark.get(2).getBookmark_title());
        assertEquals(View.GONE, bookmarks.binding.addItemCard.getVisibility());
        assertTrue(server.requests().contains("POST /api/bookmarks/"));
    }

    @Test
    public void cancellingAnEditLeavesTheNextSubmitAnAdd() {
        Home_Activity activity = start();
        logIn(activity, "alice", "password1");
        BookMarksFragment bookmarks = openBookmarks(activity);

        // Opening an edit and then cancelling must clear the inputs and leave edit mode. The next
        // submit is then a POST of a new row: the first row keeps its title and no PUT to id 1 is
        // sent.
        row(bookmarks, 0).findViewById(R.id.ivEdit).performClick();
        bookmarks.binding.cancelText.performClick();
        assertEquals(View.GONE, bookmarks.binding.addItemCard.getVisibility());
        assertEquals("", bookmarks.binding.titleInput.getText().toString());

        bookmarks.binding.addButton.performClick();
        bookmarks.binding.titleInput.setText("Valve atlas");
        bookmarks.binding.urlInput.setText("https://atlas.example/valves");
        bookmarks.binding.submitText.performClick();

        waitFor(() -> bookmarks.adapter.getItemCount() == 3);
        assertEquals("Heart chambers", bookmarks.adapter.bookmark.get(0).getBookmark_title());
        assertTrue(server.requests().contains("POST /api/bookmarks/"));
        assertFalse(server.requests().contains("PUT /api/bookmarks/1/"));
    }

    @Test
    public void submitIsRefusedWithoutTitleOrUrl() {
        Home_Activity activity = start();
        logIn(activity, "alice", "password1");
        BookMarksFragment bookmarks = openBookmarks(activity);
        bookmarks.binding.addButton.performClick();

        // The title is checked when only the URL is filled, and the URL when only the title is.
        // Neither case sends a POST.
        bookmarks.binding.urlInput.setText("https://atlas.example/valves");
        bookmarks.binding.submitText.performClick();
        idle();
        assertTrue(visibleTexts(activity).contains("Please Enter Title Of BookMark!!"));

        bookmarks.binding.titleInput.setText("Valve atlas");
        bookmarks.binding.urlInput.setText("");
        bookmarks.binding.submitText.performClick();
        idle();
        assertTrue(visibleTexts(activity).contains("Please Enter The Url Of BookMarks!!"));
        assertFalse(server.requests().contains("POST /api/bookmarks/"));
    }

    @Test
    public void editingARowReplacesIt() {
        Home_Activity activity = start();
        logIn(activity, "alice", "password1");
        BookMarksFragment bookmarks = openBookmarks(activity);

        // Edit fills the inputs with the row's title and URL. Submitting sends a PUT to that id
        // and replaces the row in place, so the count stays at two.
        row(bookmarks, 0).findViewById(R.id.ivEdit).performClick();
        assertEquals("Heart chambers", bookmarks.binding.titleInput.getText().toString());
        assertEquals("http://videos.example/media/clip.mp4", bookmarks.binding.urlInput.getText().toString());
        bookmarks.binding.titleInput.setText("Heart chambers, labelled");
        bookmarks.binding.submitText.performClick();

        waitFor(() -> "Heart chambers, labelled".equals(bookmarks.adapter.bookmark.get(0).getBookmark_title()));
        assertEquals(2, bookmarks.adapter.getItemCount());
        assertTrue(server.requests().contains("PUT /api/bookmarks/1/"));
    }

    @Test
    public void aRowOpensItsUrl() {
        Home_Activity activity = start();
        logIn(activity, "alice", "password1");
        BookMarksFragment bookmarks = openBookmarks(activity);

        // Tapping a row fires an ACTION_VIEW intent carrying the row's URL.
        row(bookmarks, 1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://guidelines.example/cardio", opened.getDataString());

        // With no app for the link, the screen stays and tells the user.
        shadowOf(activity.getApplication()).checkActivities(true);
        int toasts = ShadowToast.shownToastCount();
        row(bookmarks, 1).performClick();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void deletingARowAfterConfirmingRemovesIt() {
        Home_Activity activity = start();
        logIn(activity, "alice", "password1");
        BookMarksFragment bookmarks = openBookmarks(activity);

        // Delete asks first; Yes sends a DELETE for id 1, and the remaining bookmark moves up to
        // index 0.
        row(bookmarks, 0).findViewById(R.id.ivDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();

        waitFor(() -> server.requests().contains("DELETE /api/bookmarks/1/"));
        assertEquals(1, bookmarks.adapter.getItemCount());
        assertEquals("Guidelines", bookmarks.adapter.bookmark.get(0).getBookmark_title());
    }

    private BookMarksFragment openBookmarks(Home_Activity activity) {
        drawer(activity, R.id.nav_bookmarks);
        BookMarksFragment bookmarks = (BookMarksFragment) shown(activity);
        // Returns only after the first page has items, so callers can touch rows right away.
        waitFor(() -> bookmarks.adapter.getItemCount() > 0);
        return bookmarks;
    }

    private static View row(BookMarksFragment bookmarks, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so callers
        // use positions already on screen.
        return bookmarks.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }
}
