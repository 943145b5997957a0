/*
 * Robolectric tests of the video list screen against the test server, both as a guest and after
 * logIn. They cover category paging, search, locked rows, adding to and creating playlists,
 * removing from a playlist, and sharing. Each test reaches a VideoFragment through openCategory or
 * the drawer. It then checks the fragment's adapter and row bindings, and it matches exact request
 * lines in the server's log. The helpers scroll, lay out or idle the main looper after each UI
 * action, because rows and view holders exist only after a layout pass and server answers come in
 * on later looper turns.
 */
package com.taltatro.bonmink2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DashBoardBinding;
import app.databinding.ItemVideoBinding;
import app.video.list.VideoAdapter;

import com.taltatro.bonmink2.model.VideoList;
import com.taltatro.bonmink2.ui.activity.Home_Activity;
import com.taltatro.bonmink2.ui.fragment.dashboard.DashBoardFragment;
import com.taltatro.bonmink2.ui.fragment.video.VideoFragment;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import app.network.ApiState;

import okhttp3.FormBody;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import share.dialog.ShareDialogFragment;

/** The video screen (issue 6): browse, search, locked content, playlists and sharing. */
public class VideoTest extends AppTest {

    @Test
    public void guestBrowsesACategoryPageByPageUpToTheLastPage() {
        Home_Activity activity = start();
        VideoFragment videos = openCategory(activity, 0); // Anatomy: 11 videos, 10 a page
        // Page 1 fills ten rows, and the first scroll brings in row eleven through a page=2
        // request. The log pins both page numbers.
        waitFor(() -> videos.videoAdapter.getItemCount() == 10);
        assertEquals("Videos", activity.tvTitle.getText().toString());
        assertEquals("Heart chambers", row(videos, 0).tvname.getText().toString());
        assertTrue(server.requests().contains("GET /api/categories/1/videos/?page=1"));

        scrollDown(videos);
        waitFor(() -> videos.videoAdapter.getItemCount() == 11);
        assertEquals("Shoulder joint", row(videos, 10).tvname.getText().toString());
        assertTrue(server.requests().contains("GET /api/categories/1/videos/?page=2"));

        scrollDown(videos); // page 2 was the last one
        // The looper is idled before checking that page 3 is absent. Any request the scroll posted
        // is then already logged, so the absence check means something.
        idle();
        assertFalse(server.requests().contains("GET /api/categories/1/videos/?page=3"));
    }

    @Test
    public void loggedInListsComeFromTheUsersOwnEndpoints() {
        Home_Activity activity = start();
        logIn(activity, "alice", "password1");
        VideoFragment videos = openCategory(activity, 0);
        waitFor(() -> videos.videoAdapter.getItemCount() == 10);
        // Once logged in, the category list comes from subscribed-videos with the category as a
        // parameter. Search uses /api/videos/search/ instead of the guest endpoint.
        assertTrue(server.requests().contains("GET /api/subscribed-videos/?page=1&category=1"));
        assertEquals(View.GONE, row(videos, 2).ivLock.getVisibility()); // subscribed: nothing is locked

        videos.binding.searchEditText.setText("xyz");
        // An empty search result shows tvNoData with the subscribed wording instead of rows.
        waitFor(() -> videos.binding.tvNoData.getVisibility() == View.VISIBLE);
        assertEquals("No subscribed videos found", videos.binding.tvNoData.getText().toString());
        assertTrue(server.requests().contains("GET /api/videos/search/?page=1&q=xyz"));

        drawer(activity, R.id.nav_dashboard);
        ((DashBoardBinding) ((DashBoardFragment) shown(activity)).binding).videoLayout.performClick();
        VideoFragment all = videosShown(activity);
        waitFor(() -> all.videoAdapter.getItemCount() == 10);
        assertTrue(server.requests().contains("GET /api/videos/?page=1"));
    }

    @Test
    public void guestSearchRunsFromThreeLettersAndClearingRestoresTheList() {
        Home_Activity activity = start();
        VideoFragment videos = openCategory(activity, 0);
        waitFor(() -> videos.videoAdapter.getItemCount() == 10);
        // A one-element array lets the lambda increment a counter captured from the method. It
        // counts only the Success states of the view model's LiveData.
        int[] answers = {0};
        videos.getViewModel().getVideoList().observeForever(state -> answers[0] += state instanceof ApiState.Success ? 1 : 0);
        // observeForever delivers the current value as soon as it registers, so the baseline is
        // read after registration. The waits then look for each new Success beyond it.
        int shown = answers[0];

        videos.binding.searchEditText.setText("lobes");
        // Five letters trigger one guest search. Waiting for both one more Success and two rows
        // makes sure the rows come from the search and not from the earlier category page.
        waitFor(() -> answers[0] == shown + 1 && videos.videoAdapter.getItemCount() == 2);
        assertEquals(List.of("Lung lobes", "Brain lobes"), titles(videos));
        String search = "GET /api/videos/guest-search/?q=lobes&page=1";
        // The IME search action and the ivSearch tap each resend the identical request. The log
        // count of that line goes 1, 2, 3, and each send must add one Success.
        videos.binding.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> count(search) == 2 && answers[0] == shown + 2);
        videos.binding.ivSearch.performClick();
        // The answer to this search must be in before the text is cleared, or it lands last.
        waitFor(() -> count(search) == 3 && answers[0] == shown + 3);

        // Clearing the text reloads page 1 of the category, so that line appears twice: once for
        // the first load and once now.
        videos.binding.searchEditText.setText("");
        waitFor(() -> videos.videoAdapter.getItemCount() == 10);
        assertEquals(2, count("GET /api/categories/1/videos/?page=1"));
    }

    @Test
    public void searchAfterScrollingAsksForItsFirstPageAndClearingPagesAgainFromPageOne() {
        Home_Activity activity = start();
        // 21 videos at ten a page give pages of 10, 10 and 1, so the row count goes 10, 20, 21
        // across two scrolls.
        VideoFragment videos = openCategory(activity, 2); // Nutrition: 21 videos, 3 pages
        waitFor(() -> videos.videoAdapter.getItemCount() == 10);
        scrollDown(videos);
        waitFor(() -> videos.videoAdapter.getItemCount() == 20);
        scrollDown(videos);
        waitFor(() -> videos.videoAdapter.getItemCount() == 21);

        videos.binding.searchEditText.setText("lobes");
        // The search result replaces all 21 loaded rows with two, and it asks for page 1 of the
        // guest search whatever page the category had reached.
        waitFor(() -> videos.videoAdapter.getItemCount() == 2);
        assertEquals(List.of("Lung lobes", "Brain lobes"), titles(videos));
        assertTrue(server.requests().contains("GET /api/videos/guest-search/?q=lobes&page=1"));

        videos.binding.searchEditText.setText("");
        // After clearing, paging starts again at page 1. One scroll gives 20 rows, all 20 titles
        // distinct, and page 2 is requested a second time. A page counter left at its old value
        // would instead ask for page 4 or repeat rows.
        waitFor(() -> videos.videoAdapter.getItemCount() == 10);
        scrollDown(videos);
        waitFor(() -> videos.videoAdapter.getItemCount() == 20);
        assertEquals(20, titles(videos).stream().distinct().count());
        assertEquals(2, count("GET /api/categories/3/videos/?page=2"));
    }

    @Test
    public void shortQueriesUnchosenPlaylistsAndEmptyPlaylistNamesAreRefused() {
        Home_Activity activity = start();
        logIn(activity, "alice", "password1");
        VideoFragment videos = openCategory(activity, 0);
        videos.binding.searchEditText.setText("he");
        // Two letters are below the three-letter minimum. After idling, no request to the
        // logged-in search may appear.
        idle();
        assertTrue(server.requests().stream().noneMatch(r -> r.startsWith("GET /api/videos/search/")));

        openPlaylistPanel(videos, 0);
        // Spinner entry 0 is not a playlist (the user's playlist sits at index 1), so tapping add
        // without choosing gives a toast and sends nothing.
        videos.binding.tvAddTo.performClick();
        assertEquals("Please Select Play List", ShadowToast.getTextOfLatestToast());

        videos.binding.tvCreatePlaylist.performClick();
        videos.binding.tvSubmit.performClick();
        // The empty-title error is shown as text in the view, not as a toast. A frame lets it be
        // laid out before the visible texts are collected.
        frame();
        assertTrue(visibleTexts(activity).contains("Please Enter The Title of Playlist!!"));
        assertEquals(0, count("POST /api/playlists/"));
        assertEquals(0, count("POST /api/playlists/1/videos/"));
    }

    @Test
    public void aLockedVideoOffersThePricingPage() {
        Home_Activity activity = start();
        VideoFragment videos = openCategory(activity, 0);
        ItemVideoBinding locked = row(videos, 2); // Coronary arteries, locked for non-subscribers
        // On a locked row the play icon is hidden, which leaves the lock as the only thing to tap.
        assertEquals(View.GONE, locked.ivPlay.getVisibility());
        locked.ivLock.performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("You are not subscribe for play this content!",
                ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        // On this dialog cancel, not yes, is what opens the pricing page as a view intent.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        Intent pricing = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pricing.getAction());
        assertEquals("https://app.vendor.example/pricing", pricing.getDataString());
    }

    @Test
    public void addAVideoToOneOfTheUsersPlaylists() {
        Home_Activity activity = start();
        logIn(activity, "alice", "password1");
        VideoFragment videos = openCategory(activity, 0);

        openPlaylistPanel(videos, 2); // Coronary arteries
        // The spinner is filled from page 1 of the user's playlists, and index 1 holds the one
        // existing playlist.
        assertEquals("Cardio revision", videos.binding.spinner.getAdapter().getItem(1));
        assertTrue(server.requests().contains("GET /api/playlists/?page=1"));
        choose(videos.binding.spinner, 1);
        videos.binding.tvAddTo.performClick();
        // The POST answer arrives asynchronously, so the test waits on the toast text. The add
        // panel closes only on success.
        waitFor(() -> "Video added successfully.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, videos.binding.addToList.getVisibility());
        assertEquals(1, count("POST /api/playlists/1/videos/"));

        openPlaylistPanel(videos, 0); // Heart chambers is in that playlist already
        choose(videos.binding.spinner, 1);
        videos.binding.tvAddTo.performClick();
        waitFor(() -> "Video already added.".equals(ShadowToast.getTextOfLatestToast()));
        // The second add still POSTs, making two in all. A duplicate is told apart only by the
        // server's answer, which shows a different toast.
        assertEquals(2, count("POST /api/playlists/1/videos/"));
    }

    @Test
    public void createAPlaylistFromTheVideoScreen() {
        Home_Activity activity = start();
        logIn(activity, "alice", "password1");
        VideoFragment videos = openCategory(activity, 0);
        openPlaylistPanel(videos, 0);
        videos.binding.tvCreatePlaylist.performClick();
        // The create panel opens over the add panel. After a successful submit it closes, the add
        // panel comes back, and the new playlist is appended at spinner index 2, after the
        // existing one.
        assertEquals(View.VISIBLE, videos.binding.cvCreatePlayList.getVisibility());

        videos.binding.playlistNameEditText.setText("Exam week");
        videos.binding.tvSubmit.performClick();
        waitFor(() -> "Playlist created successfully.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, count("POST /api/playlists/"));
        assertEquals(View.GONE, videos.binding.cvCreatePlayList.getVisibility());
        assertEquals(View.VISIBLE, videos.binding.addToList.getVisibility());
        assertEquals("Exam week", videos.binding.spinner.getAdapter().getItem(2));
    }

    @Test
    public void removeAVideoFromAPlaylist() throws IOException {
        Home_Activity activity = start();
        logIn(activity, "alice", "password1");
        VideoFragment videos = openCardioRevision(activity);
        waitFor(() -> videos.videoAdapter.getItemCount() == 2);
        assertEquals(List.of("Heart chambers", "Heart valves"), titles(videos));
        // A playlist's rows come from playlist-videos with the playlist id, not from a category
        // endpoint.
        assertTrue(server.requests().contains("GET /api/playlist-videos/?page=1&playlist=1"));

        row(videos, 0).ivDeletePlayList.performClick();
        // The row is removed from the adapter only after the server confirms the delete. The
        // remaining rows keep their order.
        waitFor(() -> videos.videoAdapter.getItemCount() == 1);
        assertEquals("Video deleted successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Heart valves"), titles(videos));
        assertTrue(server.requests().contains("DELETE /api/playlists/1/videos/1/"));

        // A delete the server refuses (the video is already gone there) keeps the row.
        ContentTest.send(activity, "DELETE", "playlists/1/videos/2/", null);
        // Sending the same delete directly first makes the app's own request fail, so the refused
        // path runs and the row stays.
        row(videos, 0).ivDeletePlayList.performClick();
        waitFor(() -> "Video could not be deleted.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("Heart valves"), titles(videos));
    }

    @Test
    public void aPlaylistVideoWithASecureAddressPlaysFromIt() throws IOException {
        Home_Activity activity = start();
        logIn(activity, "alice", "password1");
        // A third entry with https addresses is added directly through the API.
        ContentTest.send(activity, "POST", "playlists/1/videos/", new FormBody.Builder().add("Video_Title", "Secure clip")
                .add("Video_Url", "https://videos.example/media/clip.mp4")
                .add("Thumbnail_Url", "https://media.example/media/orange.png").build());
        VideoFragment videos = openCardioRevision(activity);
        waitFor(() -> videos.videoAdapter.getItemCount() == 3);
        VideoList secure = videos.videoAdapter.videos.get(2);
        // Video_Url maps to getAnimation_video and Thumbnail_Url to getVideo_thumbnail, both kept
        // unchanged.
        assertEquals("https://videos.example/media/clip.mp4", secure.getAnimation_video());
        assertEquals("https://media.example/media/orange.png", secure.getVideo_thumbnail());
    }

    @Test
    public void shareAVideoLinkAndSendIt() {
        Home_Activity activity = start();
        logIn(activity, "alice", "password1");
        VideoFragment videos = openCategory(activity, 0);
        row(videos, 0).ivShare.performClick(); // Heart chambers, id 1
        idle();
        // The tap creates the dialog, and it is read from the fragment's field only after idling,
        // once it has been shown and bound.
        ShareDialogFragment dialog = videos.shareDialog;
        dialog.binding.etText.setText("See this");
        dialog.binding.tvSubmit.performClick();
        // tvCopy becomes visible once the share-url POST has answered, and the returned link then
        // sits in tvMessage.
        waitFor(() -> dialog.binding.tvCopy.getVisibility() == View.VISIBLE);
        assertTrue(server.requests().contains("POST /api/share-url/"));
        String link = dialog.binding.tvMessage.getText().toString();
        assertTrue(link, link.startsWith("https://share.example/sharing-video-page/"));
        assertTrue(link, link.endsWith("/MQ/MQ/U2VlIHRoaXM/")); // user 1, video 1 and the note, as the server encodes them

        // Copy launches a chooser that wraps an ACTION_SEND carrying the link as EXTRA_TEXT.
        dialog.binding.tvCopy.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(link, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    // ---- helpers (DownloadTest uses them too)

    /** Taps a category row on Home and returns the video screen it opens, once rows are there. */
    static VideoFragment openCategory(Home_Activity activity, int position) {
        RecyclerView categories = activity.findViewById(R.id.rvCategory);
        // Categories load asynchronously, so the wait requires an adapter holding more rows than
        // position before tapping.
        waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() > position);
        item(categories, position).performClick();
        return videosShown(activity);
    }

    /** Opens alice's one playlist, Cardio revision, from the drawer. */
    private static VideoFragment openCardioRevision(Home_Activity activity) {
        // The playlist screen is reached from the drawer, and the test waits until exactly one
        // playlist row is present.
        drawer(activity, R.id.nav_playlist);
        RecyclerView playlists = activity.findViewById(R.id.rvMyPlayList);
        waitFor(() -> playlists.getAdapter() != null && playlists.getAdapter().getItemCount() == 1);
        item(playlists, 0).performClick();
        return videosShown(activity);
    }

    static VideoFragment videosShown(Home_Activity activity) {
        // The wait has two steps: first the fragment swap, then at least one row. An empty list
        // never returns from here.
        waitFor(() -> shown(activity) instanceof VideoFragment);
        VideoFragment videos = (VideoFragment) shown(activity);
        waitFor(() -> videos.videoAdapter != null && videos.videoAdapter.getItemCount() > 0);
        return videos;
    }

    /** The row view of a list at a position, scrolled into view. */
    static View item(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows that have not been laid out, so
        // the list scrolls first and a frame runs layout.
        list.scrollToPosition(position);
        frame();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static ItemVideoBinding row(VideoFragment videos, int position) {
        item(videos.binding.rvVideo, position);
        // item only makes sure the holder exists. The holder is then fetched again and cast to
        // reach its item binding.
        return ((VideoAdapter.VideoViewHolder) videos.binding.rvVideo.findViewHolderForAdapterPosition(position)).binding;
    }

    /** Lets the main looper draw a frame (layout passes and what they post). */
    static void frame() {
        // Advances the main looper clock by 50 ms. Tasks posted for now or within that span run,
        // including layout and its posted work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Scrolls the list from its top down to its end, as a user's swipe does. */
    private static void scrollDown(VideoFragment videos) {
        // Scrolling back to the top first makes the downward scroll a real movement even when the
        // list already sits at its end. The 100000-pixel scroll is clamped to the last row, and
        // reaching that row is what asks for the next page.
        videos.binding.rvVideo.scrollToPosition(0);
        frame();
        videos.binding.rvVideo.scrollBy(0, 100_000);
        frame();
    }

    /** Opens the add-to-playlist panel of a row once the user's playlists are in the spinner. */
    private static void openPlaylistPanel(VideoFragment videos, int position) {
        // The spinner gets its adapter only when the playlists have loaded. Opening the panel
        // earlier would leave nothing to choose.
        waitFor(() -> videos.binding.spinner.getAdapter() != null);
        row(videos, position).ivPlayList.performClick();
        assertEquals(View.VISIBLE, videos.binding.addToList.getVisibility());
        frame();
    }

    private static void choose(Spinner spinner, int position) {
        // A Spinner reports its selection in a posted callback, so a frame runs it before the add
        // button is tapped.
        spinner.setSelection(position);
        frame();
    }

    private static List<String> titles(VideoFragment videos) {
        // Titles come back in adapter order, which is the order the assertions compare against.
        return videos.videoAdapter.videos.stream().map(VideoList::getVideo_title).collect(Collectors.toList());
    }

    /**
     * Counts exact matches of one request line. It is an instance method because server is an
     * inherited field.
     */
    private int count(String request) {
        return (int) server.requests().stream().filter(request::equals).count();
    }
}
