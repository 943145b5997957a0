/*
 * Robolectric tests of the playlist screen, reached through the My Playlist tile or the drawer.
 * They cover paging, creating, renaming, opening, sharing and deleting rows, each checked against
 * the fragment's adapter and the requests the test server records. Each test logs in first.
 * openPlaylists then waits until page 1 has rows, so every test starts from the user's single
 * playlist. openAndComeBack and row give the tests one way to open a playlist and to reach a row
 * view.
 */
package com.taltatro.bonmink2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taltatro.bonmink2.ui.activity.Home_Activity;
import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.MyPlayListFragment;
import com.taltatro.bonmink2.ui.fragment.video.VideoFragment;

import java.io.IOException;

import okhttp3.FormBody;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import share.dialog.ShareDialogFragment;

/** The playlists screen (issue 12): list and page, create, rename, open, share, delete. */
public class PlaylistTest extends AppTest {

    @Test
    public void playlistTileListsTheUsersPlaylists() {
        Home_Activity activity = start();
        logIn(activity, "alice", "password1");
        ContentTest.tile(activity, "My Playlist");
        MyPlayListFragment playlists = (MyPlayListFragment) shown(activity);

        waitFor(() -> visibleTexts(activity).contains("Cardio revision"));
        // Another user's playlist must not appear. The adapter holds exactly the logged-in user's
        // one row, fetched as page 1.
        assertFalse(visibleTexts(activity).contains("Bob's list"));
        assertEquals(1, playlists.adapter.getItemCount());
        assertTrue(server.requests().contains("GET /api/playlists/?page=1"));
    }

    @Test
    public void scrollingLoadsTheNextPageAndStopsAtTheLastOne() throws IOException {
        Home_Activity activity = start();
        logIn(activity, "alice", "password1");
        // Ten playlists, "List 2" to "List 11", are created on the server, making eleven with the
        // existing one. Page 1 fills ten rows and page 2 holds the eleventh.
        for (int i = 2; i <= 11; i++) {
            ContentTest.send(activity, "POST", "playlists/", new FormBody.Builder().add("Playlist_Name", "List " + i).build());
        }
        MyPlayListFragment playlists = openPlaylists(activity);
        waitFor(() -> playlists.adapter.getItemCount() >= 10);

        RecyclerView list = playlists.binding.contentList;
        // A scroll far larger than the list reaches its end, which must fetch page 2 and append
        // "List 11" at index 10.
        list.scrollBy(0, 100_000);
        waitFor(() -> playlists.adapter.getItemCount() == 11);
        assertEquals("List 11", playlists.adapter.myPlaylist.get(10).getPlaylist_Name());
        assertTrue(server.requests().contains("GET /api/playlists/?page=2"));

        // A second scroll to the end must not request page 3, since page 2 was the last.
        list.scrollBy(0, 100_000);
        idle();
        assertFalse(server.requests().stream().anyMatch(r -> r.startsWith("GET /api/playlists/?page=3")));

        // Opening a playlist and coming back shows each row once, from page 1.
        list.scrollToPosition(0);
        VideoTest.frame();
        openAndComeBack(activity, playlists);
        waitFor(() -> playlists.adapter.getItemCount() >= 10);
        // Counting distinct names against the item count catches rows added twice when the list is
        // rebuilt after coming back.
        assertEquals(playlists.adapter.getItemCount(), playlists.adapter.myPlaylist.stream().map(p -> p.getPlaylist_Name()).distinct().count());
    }

    @Test
    public void creatingAPlaylistAppendsIt() {
        Home_Activity activity = start();
        logIn(activity, "alice", "password1");
        MyPlayListFragment playlists = openPlaylists(activity);

        // The add button reveals the input card. chooseText submits it for both creating and
        // renaming.
        playlists.binding.addContentButton.performClick();
        assertEquals(View.VISIBLE, playlists.binding.addItemCard.getVisibility());
        playlists.binding.titleInput.setText("Exam week");
        playlists.binding.chooseText.performClick();

        // The new playlist is appended after the existing one at index 1, the card is hidden
        // again, and a POST is recorded.
        waitFor(() -> playlists.adapter.getItemCount() == 2);
        assertEquals("Exam week", playlists.adapter.myPlaylist.get(1).getPlaylist_Name());
        assertEquals(View.GONE, playlists.binding.addItemCard.getVisibility());
        assertTrue(server.requests().contains("POST /api/playlists/"));
    }

    @Test
    public void anEmptyNameIsRefused() {
        Home_Activity activity = start();
        logIn(activity, "alice", "password1");
        MyPlayListFragment playlists = openPlaylists(activity);

        playlists.binding.addContentButton.performClick();
        // Submitting with the title left empty must show the message and send no POST.
        playlists.binding.chooseText.performClick();
        idle();
        assertTrue(visibleTexts(activity).contains("Please Enter Title of PlayList"));
        assertFalse(server.requests().contains("POST /api/playlists/"));
    }

    @Test
    public void renamingARowReplacesIt() {
        Home_Activity activity = start();
        logIn(activity, "alice", "password1");
        MyPlayListFragment playlists = openPlaylists(activity);

        // The edit icon fills the input with the row's current name. Submitting then sends a PUT
        // for playlist 1 and replaces row 0 rather than adding a row.
        row(playlists, 0).findViewById(R.id.ivEdit).performClick();
        assertEquals("Cardio revision", playlists.binding.titleInput.getText().toString());
        playlists.binding.titleInput.setText("Cardio, final week");
        playlists.binding.chooseText.performClick();

        waitFor(() -> "Cardio, final week".equals(playlists.adapter.myPlaylist.get(0).getPlaylist_Name()));
        assertEquals(1, playlists.adapter.getItemCount());
        assertTrue(server.requests().contains("PUT /api/playlists/1/"));

        // The rename's result is not handed again to the list rebuilt after opening the playlist.
        openAndComeBack(activity, playlists);
        waitFor(() -> playlists.adapter.getItemCount() == 1
                && "Cardio, final week".equals(playlists.adapter.myPlaylist.get(0).getPlaylist_Name()));
        // The same fragment instance must still be shown once the rebuilt list has settled.
        assertSame(playlists, shown(activity));
    }

    @Test
    public void aRowOpensItsVideos() {
        Home_Activity activity = start();
        logIn(activity, "alice", "password1");
        MyPlayListFragment playlists = openPlaylists(activity);

        row(playlists, 0).performClick();
        idle();
        VideoFragment videos = (VideoFragment) shown(activity);
        // Opening a row switches to VideoFragment, whose two rows come from page 1 of that
        // playlist's videos.
        waitFor(() -> videos.videoAdapter.getItemCount() == 2);
        assertEquals("Heart valves", VideoTest.row(videos, 1).tvname.getText().toString());
        assertTrue(server.requests().contains("GET /api/playlist-videos/?page=1&playlist=1"));
    }

    @Test
    public void sharingAPlaylistShowsItsShareUrl() {
        Home_Activity activity = start();
        logIn(activity, "alice", "password1");
        MyPlayListFragment playlists = openPlaylists(activity);

        row(playlists, 0).findViewById(R.id.ivShare).performClick();
        idle();
        // The share dialog is found by the empty tag it is shown under.
        ShareDialogFragment dialog = (ShareDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("");
        dialog.binding.etText.setText("for the exam");
        dialog.binding.tvSubmit.performClick();

        // The reply's share URL is written into tvMessage, and the copy action becomes visible.
        waitFor(() -> dialog.binding.tvMessage.getText().toString().startsWith("https://playlist.example/share-playlist/"));
        assertEquals(View.VISIBLE, dialog.binding.tvCopy.getVisibility());
        assertTrue(server.requests().contains("POST /api/share-url/"));
    }

    @Test
    public void deletingARowAfterConfirmingRemovesIt() {
        Home_Activity activity = start();
        logIn(activity, "alice", "password1");
        MyPlayListFragment playlists = openPlaylists(activity);

        row(playlists, 0).findViewById(R.id.ivDelete).performClick();
        // The delete icon first shows a confirmation dialog. Only its yes button leads to the
        // DELETE for playlist 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();

        waitFor(() -> server.requests().contains("DELETE /api/playlists/1/"));
        // Removing the only row leaves the adapter empty and shows the empty-state text.
        assertEquals(0, playlists.adapter.getItemCount());
        assertTrue(visibleTexts(activity).contains("No Data Found"));
    }

    private MyPlayListFragment openPlaylists(Home_Activity activity) {
        drawer(activity, R.id.nav_playlist);
        MyPlayListFragment playlists = (MyPlayListFragment) shown(activity);
        // Waits for at least one row, so callers can take row 0.
        waitFor(() -> playlists.adapter.getItemCount() > 0);
        return playlists;
    }

    /** Opens the first playlist's videos, then goes back to the list. */
    private static void openAndComeBack(Home_Activity activity, MyPlayListFragment playlists) {
        row(playlists, 0).performClick();
        // The test waits until the videos screen is shown, so the back press leaves that screen
        // and not the list.
        waitFor(() -> shown(activity) instanceof VideoFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    private static View row(MyPlayListFragment playlists, int position) {
        // Only laid-out rows have a holder, so callers pass positions already on screen.
        return playlists.binding.contentList.findViewHolderForAdapterPosition(position).itemView;
    }
}
