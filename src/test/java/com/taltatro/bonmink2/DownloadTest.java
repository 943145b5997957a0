/*
 * Tests video downloads. Tapping a row's download icon asks for storage permissions and queues a
 * FileDownloadWorker. The worker fetches the clip from the stub, saves it under the app's movies
 * directory and records it in the database, after which the row shows its downloaded icon. Before
 * each test, WorkManager is replaced by a test instance and the database singleton is cleared. The
 * downloads screen is checked for its empty state, for listed files and for opening one in the
 * full-screen player.
 */
package com.taltatro.bonmink2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.TestDriver;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.databinding.DashBoardBinding;
import app.downloads.DownloadedVideo;

import com.taltatro.bonmink2.db.AppDatabase;
import com.taltatro.bonmink2.downloadWorker.FileDownloadWorker;
import com.taltatro.bonmink2.ui.activity.Home_Activity;
import com.taltatro.bonmink2.ui.activity.WhiteBoardActivity;
import com.taltatro.bonmink2.ui.activity.videoPlayer.FullScreenVideoActivity;
import com.taltatro.bonmink2.ui.fragment.dashboard.DashBoardFragment;
import com.taltatro.bonmink2.ui.fragment.downloaded.DownloadedVideoFragment;
import com.taltatro.bonmink2.ui.fragment.video.VideoFragment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Downloads (issue 8): a video row's download and the downloaded-videos screen. */
public class DownloadTest extends AppTest {

    @Before
    public void startWorkManagerAndDatabase() {
        startWorkManager();
        // This must run before any test code reaches AppDatabase, so the next getInstance opens
        // the database afresh.
        AppDatabase.instance = null; // the app keeps it for the process; each test has its own files
    }

    /** Downloads run at once, on the test's thread. */
    static void startWorkManager() {
        // The TestDriver used in download exists only for a test WorkManager set up this way, so
        // this must run before the app first gets WorkManager.
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication(),
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
    }

    @Test
    public void downloadSavesTheVideoRecordsItAndMarksTheRow() throws Exception {
        Home_Activity activity = start();
        logIn(activity, "alice", "password1");
        VideoFragment videos = VideoTest.openCategory(activity, 0);
        download(activity, videos, 0); // Heart chambers, id 1

        // The saved file is named after the video title, with no extension.
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "Heart chambers");
        try (InputStream clip = getClass().getResourceAsStream("/stubserver/media/clip.mp4")) {
            // Byte equality with the stub's clip resource shows the worker wrote the whole body
            // unchanged.
            assertArrayEquals(clip.readAllBytes(), Files.readAllBytes(file.toPath()));
        }
        assertTrue(server.requests().contains("GET /media/clip.mp4"));
        // Only one download was started, so the first WorkInfo is that download.
        WorkInfo work = downloads(activity).get(0);
        assertEquals(WorkInfo.State.SUCCEEDED, work.getState());
        // The worker reports the saved file's URI under file_uri, and the database row below must
        // hold the same URI.
        assertEquals(Uri.fromFile(file).toString(), work.getOutputData().getString("file_uri"));
        LiveData<DownloadedVideo> stored = AppDatabase.DatabaseProvider.getInstance(activity).getDownloadDao().getDownloadById(1);
        // LiveData from the DAO is filled only while it has an observer, so an empty one is
        // attached; without it getValue would stay null.
        stored.observeForever(video -> { });
        waitFor(() -> stored.getValue() != null);
        assertEquals(Uri.fromFile(file).toString(), stored.getValue().filePath);
        assertEquals("Heart chambers", stored.getValue().title);

        // After a download the row swaps its icons, and the downloaded icon only shows a toast.
        assertEquals(View.GONE, VideoTest.row(videos, 0).ivDownload.getVisibility());
        VideoTest.row(videos, 0).ivDownloaded.performClick();
        assertEquals("Is already downloaded.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deniedStoragePermissionStartsNoDownload() throws Exception {
        Home_Activity activity = start();
        logIn(activity, "alice", "password1");
        VideoFragment videos = VideoTest.openCategory(activity, 0);
        VideoTest.row(videos, 0).ivDownload.performClick();
        // Read is denied here, and answerPermissions always denies write, so nothing may be
        // queued, fetched or written.
        answerPermissions(activity, PackageManager.PERMISSION_DENIED);

        assertTrue(downloads(activity).isEmpty());
        assertFalse(server.requests().contains("GET /media/clip.mp4"));
        assertFalse(new File(activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "Heart chambers").exists());
    }

    @Test
    public void downloadedVideosAreListedAndOneOpensFullScreen() throws Exception {
        Home_Activity activity = start();
        logIn(activity, "alice", "password1");
        DownloadedVideoFragment empty = openDownloads(activity);
        assertEquals(View.VISIBLE, empty.binding.tvNoVideo.getVisibility());
        assertEquals("No downloaded videos", empty.binding.tvNoVideo.getText().toString());

        // The drawer goes back to Home before the video category is opened again.
        drawer(activity, R.id.nav_home);
        download(activity, VideoTest.openCategory(activity, 0), 0);
        DownloadedVideoFragment downloaded = openDownloads(activity);
        assertEquals(View.GONE, downloaded.binding.tvNoVideo.getVisibility());
        View row = VideoTest.item(downloaded.binding.rvDownloaded, 0);
        // Each row in the downloads list is a plain TextView holding the title.
        assertEquals("Heart chambers", ((TextView) row).getText().toString());

        row.performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenVideoActivity.class.getName(), play.getComponent().getClassName());
        // The player is given the absolute file path, not the file URI stored in the database.
        assertEquals(new File(activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "Heart chambers").getAbsolutePath(),
                play.getStringExtra("VIDEO_URL"));
    }

    @Test
    public void theFolderOfASharedWhiteBoardIsNotListedAsAVideo() {
        Home_Activity activity = start();
        logIn(activity, "alice", "password1");
        WhiteBoardActivity board = DrawingTest.openWhiteBoard(activity);
        DrawingTest.stroke(board.binding.paintView, 200);
        board.binding.shareButton.performClick();
        waitFor(() -> server.requests().contains("POST /api/whiteboard/"));
        // The share leaves a folder in the movies directory; the test would prove nothing if the
        // folder were missing.
        assertTrue(new File(activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "com.github.dhaval2404.colorpicker").isDirectory());

        DownloadedVideoFragment downloads = openDownloads(activity);
        // With only a folder in the directory, the screen keeps its empty state and hides the
        // list.
        assertEquals(View.VISIBLE, downloads.binding.tvNoVideo.getVisibility());
        assertEquals(View.GONE, downloads.binding.rvDownloaded.getVisibility());
    }

    /** Taps a row's download icon, allows storage, lets the download run and waits for the row's downloaded icon. */
    static void download(Home_Activity activity, VideoFragment videos, int position) throws Exception {
        VideoTest.row(videos, position).ivDownload.performClick();
        // From Android 10 on, only the read permission can be granted; the write one no longer applies.
        answerPermissions(activity, PackageManager.PERMISSION_GRANTED);
        // The driver lets the test say when the worker's constraints are met, so the download runs
        // only at that point.
        TestDriver driver = WorkManagerTestInitHelper.getTestDriver(activity);
        List<WorkInfo> work = downloads(activity);
        // Exactly one download must be queued for this single tap.
        assertEquals(1, work.size());
        // The worker writes to Room, which refuses the main thread.
        Thread worker = new Thread(() -> driver.setAllConstraintsMet(work.get(0).getId()));
        worker.start();
        // join waits for the worker to finish before the row is polled.
        worker.join();
        waitFor(() -> VideoTest.row(videos, position).ivDownloaded.getVisibility() == View.VISIBLE);
    }

    private static void answerPermissions(Home_Activity activity, int read) {
        // The last permission request is the one the download icon made.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The app asks for write, then read, in that order, and the result array below is matched
        // by position.
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                asked.requestedPermissions);
        // Write is always denied and read takes the caller's answer. A granted read is enough for
        // the download to proceed.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, read});
        idle();
    }

    private static List<WorkInfo> downloads(Context context) throws Exception {
        // Work is found by the worker's class name as its tag, and get blocks until the query's
        // result is ready.
        return WorkManager.getInstance(context).getWorkInfosByTag(FileDownloadWorker.class.getName()).get();
    }

    /** Opens the dashboard's downloads tile. */
    private static DownloadedVideoFragment openDownloads(Home_Activity activity) {
        drawer(activity, R.id.nav_dashboard);
        ((DashBoardBinding) ((DashBoardFragment) shown(activity)).binding).downloadsLayout.performClick();
        // Opening the tile navigates asynchronously, so the test waits until the downloads
        // fragment is the one shown.
        waitFor(() -> shown(activity) instanceof DownloadedVideoFragment);
        return (DownloadedVideoFragment) shown(activity);
    }
}
