/*
 * Robolectric tests of video playback in three places: the inline player a video row shows through
 * VideoAdapter, FullScreenVideoActivity, and the small overlay window that VideoPlayerService
 * runs. A tap on a row's play or small-window button is traced through the intent it records on
 * the shadow activity or application. The test then builds that activity or service itself with
 * Robolectric, so its player can be inspected. The database singleton is cleared before each test,
 * and any service built by openSmallWindow is destroyed after it, because both live on in the
 * process between tests. firstVideoRow is package-visible so other test classes can reach the same
 * row.
 */
package com.taltatro.bonmink2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.video.list.VideoAdapter;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.taltatro.bonmink2.db.AppDatabase;
import com.taltatro.bonmink2.service.VideoPlayerService;
import com.taltatro.bonmink2.ui.activity.Home_Activity;
import com.taltatro.bonmink2.ui.activity.videoPlayer.FullScreenVideoActivity;
import com.taltatro.bonmink2.ui.fragment.video.VideoFragment;

import com.taltatro.bonmink2.db.entities.DownloadEntity;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSettings;

import auth.AuthTokenStore;

public class PlaybackTest extends AppTest {
    /**
     * The clip's full URL. It is compared with the players' media items, and its path with the
     * requests the server records.
     */
    static final String CLIP = "http://videos.example/media/clip.mp4";

    private ServiceController<VideoPlayerService> serviceController;

    @Before
    public void freshDatabase() {
        // The app keeps its Room database for the process; each test starts without downloads.
        AppDatabase.instance = null;
    }

    @After
    public void stopService() {
        // The service's player listens to the process-wide video source (AuthTokenStore); a later
        // test must not find it unreleased.
        if (serviceController != null) {
            serviceController.destroy();
        }
    }

    @Test
    public void playOnARowPlaysItInlineThenFullScreenFromItsPosition() {
        Home_Activity home = start();
        VideoAdapter.VideoViewHolder row = firstVideoRow(home);
        // The play tap must load the clip into the adapter's player, shown by this row, and also
        // start the full-screen activity; nextStarted waits for that intent.
        row.binding.ivPlay.performClick();
        Intent full = nextStarted(home);

        VideoAdapter adapter = ((VideoFragment) shown(home)).videoAdapter;
        assertSame(adapter.player, row.binding.player.getPlayer());
        assertEquals(Uri.parse(CLIP), adapter.player.getCurrentMediaItem().localConfiguration.uri);
        assertFalse(adapter.player.getPlayWhenReady()); // stopped behind the full screen
        assertEquals(FullScreenVideoActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(CLIP, full.getStringExtra("VIDEO_URL"));
        // POSITION must equal the inline player's position at the hand-over, so the full screen
        // resumes where the row stopped. The -1 default makes a missing extra fail.
        assertEquals(adapter.player.getCurrentPosition(), full.getLongExtra("POSITION", -1));

        // setup walks the activity through to a visible window, so its player is already
        // preparing. The GET for the clip awaited last shows that it reads the file from the
        // server.
        SimpleExoPlayer player = Robolectric.buildActivity(FullScreenVideoActivity.class, full).setup().get().player;
        assertEquals(Uri.parse(CLIP), player.getCurrentMediaItem().localConfiguration.uri);
        assertTrue(player.getPlayWhenReady());
        assertNotEquals(Player.STATE_IDLE, player.getPlaybackState());
        waitFor(() -> server.requests().contains("GET /media/clip.mp4"));
    }

    @Test
    public void aRowPlaysAfterASearchReplacedTheListWhileAnotherRowPlayed() {
        Home_Activity home = start();
        // Row 3 is playing when the search text replaces the list with the two rows matching
        // "lobes".
        VideoFragment videos = VideoTest.openCategory(home, 0);
        VideoTest.row(videos, 3).ivPlay.performClick(); // Lung lobes
        nextStarted(home);
        videos.binding.searchEditText.setText("lobes");
        waitFor(() -> videos.videoAdapter.getItemCount() == 2);

        // Tapping new row 0 must mark that item as playing and move playingPosition to 0, despite
        // the earlier play on row 3 of the old list.
        VideoTest.row(videos, 0).ivPlay.performClick();
        assertTrue(videos.videoAdapter.videos.get(0).isPlaying());
        assertEquals(0, videos.videoAdapter.playingPosition);
    }

    @Test
    public void aDownloadedVideoPlaysFromItsFileInlineAndInTheSmallWindow() throws Exception {
        Home_Activity home = start();
        // The file is never written. The test checks only which URI is handed to the players.
        File file = new File(home.getFilesDir(), "Heart chambers");
        String path = Uri.fromFile(file).toString();
        // The insert runs on its own thread and is joined, so the entry is stored before the
        // category is opened and no query runs on the main thread.
        Thread insert = new Thread(() -> AppDatabase.DatabaseProvider.getInstance(home).getDownloadDao().insert(
                new DownloadEntity(CLIP, 1, 1, true, false, "thumb.png", "Heart chambers", false, path)));
        insert.start();
        insert.join();

        VideoAdapter.VideoViewHolder row = firstVideoRow(home);
        row.binding.ivPlay.performClick();
        // Because a download with CLIP's URL exists, the full-screen intent and the inline player
        // both get the local file URI instead of CLIP.
        assertEquals(path, nextStarted(home).getStringExtra("VIDEO_URL"));
        assertEquals(Uri.parse(path), ((VideoFragment) shown(home)).videoAdapter.player.getCurrentMediaItem().localConfiguration.uri);

        // With overlays allowed, the small-window button starts the service directly. The source
        // it will play is read from AuthTokenStore.VideoSourceConfig.
        ShadowSettings.setCanDrawOverlays(true);
        row.binding.ivMenu.performClick();
        waitFor(() -> shadowOf(home.getApplication()).peekNextStartedService() != null);
        assertEquals(path, AuthTokenStore.VideoSourceConfig.url());
    }

    @Test
    public void aDownloadAfterAPlayOpensNoPlayer() throws Exception {
        DownloadTest.startWorkManager();
        Home_Activity home = start();
        logIn(home, "alice", "password1");
        VideoFragment videos = VideoTest.openCategory(home, 0);
        VideoTest.row(videos, 0).ivPlay.performClick();
        assertEquals(FullScreenVideoActivity.class.getName(), nextStarted(home).getComponent().getClassName());

        DownloadTest.download(home, videos, 1);
        idle();
        // Every start left in the shadow's queue is popped. Each must be implicit, with a null
        // component, so a second FullScreenVideoActivity start would fail here.
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
            assertNull(next.getComponent()); // the storage permission request, and no player
        }
    }

    @Test
    public void fullScreenTogglesOrientationLeavesItOnBackAndReleasesThePlayer() {
        // Auto-rotate on: the screen follows the orientation sensor while it lives.
        SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        // The added accelerometer gives the activity a sensor to listen to. The listener list is
        // checked before and after destroy.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        // The activity is asked to begin at 1000 ms, which the position assertion below checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenVideoActivity.class)
                .putExtra("VIDEO_URL", CLIP).putExtra("POSITION", Long.valueOf(1000));
        ActivityController<FullScreenVideoActivity> controller = Robolectric.buildActivity(FullScreenVideoActivity.class, intent)
                .create().start().postCreate(null).resume();
        FullScreenVideoActivity activity = controller.get();
        SimpleExoPlayer player = activity.player;
        assertEquals(Uri.parse(CLIP), player.getCurrentMediaItem().localConfiguration.uri);
        assertTrue(player.getCurrentPosition() >= 1000); // from POSITION on
        assertTrue(player.getPlayWhenReady());
        // Drawing the window while the buffering spinner turns moves Robolectric's clock on, which
        // would play the clip to its end; an ended clip makes back leave the screen.
        player.setPlayWhenReady(false);
        controller.visible();

        ImageView fullScreen = activity.findViewById(R.id.imageViewFullScreen);
        // The first tap asks for sensor landscape and switches to the exit-fullscreen icon.
        fullScreen.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        assertSameIcon(activity, R.drawable.ic_baseline_fullscreen_exit_24, fullScreen.getDrawable());

        // Landscape qualifiers plus the configuration change put the activity in landscape. Back
        // then returns to portrait and restores the fullscreen icon instead of finishing.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertSameIcon(activity, R.drawable.ic_baseline_fullscreen, fullScreen.getDrawable());

        // Play is turned back on so that pause can be seen to clear it. Stop must then leave the
        // player idle.
        player.setPlayWhenReady(true);
        controller.pause();
        assertFalse(player.getPlayWhenReady());
        controller.stop();
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
        // The playback thread is captured before destroy so its end can be awaited afterwards.
        // Destroy must also unregister the sensor listener.
        Thread playback = player.getPlaybackLooper().getThread();
        assertFalse(shadowOf(sensors).getListeners().isEmpty());
        controller.destroy();
        waitFor(() -> !playback.isAlive());
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void withoutAVideoBackInLandscapeLeavesTheFullScreen() {
        RuntimeEnvironment.setQualifiers("+land");
        // Built without extras, so there is no video. In landscape, back must finish the activity
        // rather than only rotate it.
        FullScreenVideoActivity activity = Robolectric.buildActivity(FullScreenVideoActivity.class).setup().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void smallWindowPlaysInAForegroundOverlayThatDragsClosesAndGoesFullScreen() {
        Home_Activity home = start();
        // openSmallWindow has run the service's create and first start command, so its foreground
        // notification, overlay and player exist here.
        VideoPlayerService service = openSmallWindow(home);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(123, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("Heart chambers is Playing", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The notification's content intent must open Home_Activity.
        assertEquals(Home_Activity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        View overlay = service.getOverlayView();
        assertEquals("Heart chambers", ((TextView) overlay.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(Uri.parse(CLIP), service.player.getCurrentMediaItem().localConfiguration.uri);
        assertTrue(service.player.getPlayWhenReady());
        assertNotEquals(Player.STATE_IDLE, service.player.getPlaybackState());

        View card = overlay.findViewById(R.id.root_layout);
        // Down at (100, 300), then move to (150, 360), is a drag of 50 right and 60 down. The
        // overlay's window params must end at x 50 and y 260.
        touch(card, MotionEvent.ACTION_DOWN, 100, 300);
        touch(card, MotionEvent.ACTION_MOVE, 150, 360);
        WindowManager.LayoutParams position = (WindowManager.LayoutParams) overlay.getLayoutParams();
        assertEquals(50, position.x);
        assertEquals(260, position.y);

        // The overlay's fullscreen button starts Home_Activity through the application. The close
        // button must make the service stop itself.
        overlay.findViewById(R.id.imageViewFullScreen).performClick();
        assertEquals(Home_Activity.class.getName(), shadowOf(home.getApplication()).getNextStartedActivity().getComponent().getClassName());
        overlay.findViewById(R.id.ivClose).performClick();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void anotherRowsSmallWindowButtonPlaysThatVideoInTheOpenWindowWithItsTitle() {
        Home_Activity home = start();
        VideoPlayerService service = openSmallWindow(home);
        TextView title = service.getOverlayView().findViewById(R.id.tvTitle);

        // rows, urls and titles are parallel arrays: row 1 pairs with the ?video=2 URL and "Heart
        // valves", and row 3 with CLIP and "Lung lobes".
        int[] rows = {1, 3};
        String[] urls = {CLIP + "?video=2", CLIP};
        String[] titles = {"Heart valves", "Lung lobes"};
        for (int i = 0; i < rows.length; i++) {
            VideoTest.row((VideoFragment) shown(home), rows[i]).ivMenu.performClick();
            waitFor(() -> shadowOf(home.getApplication()).peekNextStartedService() != null);
            // The tap only records a start request, so the command is delivered by hand with start
            // id i + 2, after the 1 used by openSmallWindow. The overlay's title and player must
            // switch to that row.
            serviceController.startCommand(0, i + 2);
            assertEquals(Uri.parse(urls[i]), service.player.getCurrentMediaItem().localConfiguration.uri);
            assertNotEquals(Player.STATE_IDLE, service.player.getPlaybackState());
            assertEquals(titles[i], title.getText().toString());
            // Popping this pass's recorded start keeps the next pass's peek from seeing it at
            // once.
            shadowOf(home.getApplication()).getNextStartedService();
        }
    }

    @Test
    public void smallWindowWithoutOverlayPermissionAsksForItAndStartsOnceGranted() {
        Home_Activity home = start();
        // With overlays refused, the button must open the overlay settings screen for this package
        // and start no service yet.
        ShadowSettings.setCanDrawOverlays(false);
        firstVideoRow(home).binding.ivMenu.performClick();
        Intent ask = nextStarted(home);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());
        assertEquals("package:com.taltatro.bonmink2", ask.getDataString());
        assertNull(shadowOf(home.getApplication()).peekNextStartedService());

        // Delivering RESULT_OK for that same settings intent must lead to the service being
        // started.
        shadowOf(home).receiveResult(ask, Activity.RESULT_OK, null);
        idle();
        assertEquals(VideoPlayerService.class.getName(),
                shadowOf(home.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    /** With overlays allowed, taps the first row's small-window button and runs the service it starts. */
    private VideoPlayerService openSmallWindow(Home_Activity home) {
        ShadowSettings.setCanDrawOverlays(true);
        firstVideoRow(home).binding.ivMenu.performClick();
        // Service starts are recorded on the application's shadow, not the activity's, so that is
        // where the test polls.
        waitFor(() -> shadowOf(home.getApplication()).peekNextStartedService() != null);
        Intent started = shadowOf(home.getApplication()).getNextStartedService();
        assertEquals(VideoPlayerService.class.getName(), started.getComponent().getClassName());
        // Delivers the recorded intent as start id 1 after create. The controller is kept for the
        // @After destroy.
        serviceController = Robolectric.buildService(VideoPlayerService.class, started).create().startCommand(0, 1);
        return serviceController.get();
    }

    /** Opens the first category from Home and returns its first video's row ("Heart chambers"). */
    static VideoAdapter.VideoViewHolder firstVideoRow(Home_Activity home) {
        RecyclerView categories = home.findViewById(R.id.rvCategory);
        // findViewHolderForAdapterPosition gives null until the row is laid out, so it is polled
        // before the click.
        waitFor(() -> categories.findViewHolderForAdapterPosition(0) != null);
        categories.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        RecyclerView videos = ((VideoFragment) shown(home)).binding.rvVideo;
        waitFor(() -> videos.findViewHolderForAdapterPosition(0) != null);
        VideoAdapter.VideoViewHolder row = (VideoAdapter.VideoViewHolder) videos.findViewHolderForAdapterPosition(0);
        assertEquals("Heart chambers", row.binding.tvname.getText().toString());
        return row;
    }

    private static Intent nextStarted(Activity activity) {
        // peek leaves the intent queued while polling, and get then removes it, so the next call
        // sees only later starts.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertSameIcon(Activity activity, int icon, Drawable shown) {
        // Drawables loaded from the same resource share a ConstantState, so comparing states tells
        // which icon the view shows.
        assertEquals(activity.getDrawable(icon).getConstantState(), shown.getConstantState());
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with meta state 0. The event goes straight to the
        // view's dispatchTouchEvent.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }
}
