/*
 * Tests drawing on the white board and over the paused full-screen video. Strokes are injected as
 * touch events, and colours are read back by rendering the PaintView into a bitmap and sampling
 * the middle of each stroke. Both screens follow the same flow: pick a pen colour, draw, erase,
 * clear, then share. Sharing uploads an image to the stub's whiteboard endpoint and opens a share
 * dialog. shareUrl rebuilds the link the dialog should then show for a note.
 */
package com.taltatro.bonmink2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FullScreenVideoBinding;
import app.databinding.PaintBaseBinding;

import com.taltatro.bonmink2.ui.activity.Home_Activity;
import com.taltatro.bonmink2.ui.activity.WhiteBoardActivity;
import com.taltatro.bonmink2.ui.activity.videoPlayer.FullScreenVideoActivity;
import com.taltatro.bonmink2.ui.paint.PaintView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HexFormat;

import network.ApiFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import share.dialog.ShareDialogFragment;

public class DrawingTest extends AppTest {
    /**
     * Pixels compare as packed ARGB ints, so each expected pen colour must match the drawn colour
     * exactly, with full alpha.
     */
    static final int RED = Color.parseColor("#FF0000");
    static final int GREEN = Color.parseColor("#31B637");
    static final int YELLOW = Color.parseColor("#FAFA03");

    @Test
    public void whiteBoardPensDrawStrokesThatEraserAndClearWipe() {
        PaintBaseBinding board = openWhiteBoard().binding;
        assertEquals(View.VISIBLE, board.drawLayout.getVisibility());
        board.greenButton.performClick();
        // Each stroke gets its own height (200, 300, 400), so strokes never overlap and each
        // sample reads a single colour.
        stroke(board.paintView, 200);
        board.yellowButton.performClick();
        stroke(board.paintView, 300);
        board.redButton.performClick();
        stroke(board.paintView, 400);
        assertEquals(GREEN, pixel(board.paintView, 200));
        assertEquals(YELLOW, pixel(board.paintView, 300));
        assertEquals(RED, pixel(board.paintView, 400));

        // The eraser here empties paths entirely, so even the earlier green stroke's pixel becomes
        // transparent.
        board.eraserButton.performClick();
        assertTrue(board.paintView.paths.isEmpty());
        assertEquals(Color.TRANSPARENT, pixel(board.paintView, 200));
        stroke(board.paintView, 200);
        // Clear also hides the draw layout, and the paint button brings it back.
        board.clearButton.performClick();
        assertTrue(board.paintView.paths.isEmpty());
        assertEquals(View.GONE, board.drawLayout.getVisibility());
        board.paintButton.performClick();
        assertEquals(View.VISIBLE, board.drawLayout.getVisibility());
    }

    @Test
    public void whiteBoardShareUploadsThePngAndSharesTheUrlForANote() throws Exception {
        WhiteBoardActivity activity = openWhiteBoard();
        stroke(activity.binding.paintView, 200);
        activity.binding.shareButton.performClick();
        // The share dialog exists only after the upload, and its binding only after the dialog's
        // view is made, so both are awaited.
        waitFor(() -> activity.shareDialog != null && activity.shareDialog.binding != null);
        assertTrue(server.requests().contains("POST /api/whiteboard/"));
        // With no colour picked, the stroke is expected in RED, and the uploaded image must keep
        // it at the same coordinates.
        assertEquals(RED, uploadedPixel(activity.whiteBoardContent.getWhiteboardMedia(), 200));

        String url = shareNote(activity.shareDialog, "Look here");
        assertEquals(shareUrl(activity.whiteBoardContent.getId(), "Look here"), url);
        // tvCopy starts a chooser whose inner intent carries the link as its text.
        activity.shareDialog.binding.tvCopy.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(url, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void paintOverThePausedVideoWithBrushColoursEraserAndClear() {
        FullScreenVideoActivity activity = openFullScreen();
        FullScreenVideoBinding screen = activity.binding;
        screen.paint.performClick();
        idle();
        assertEquals(View.VISIBLE, screen.clDraw.getVisibility());
        // The paint button pauses the player as well as showing the draw area.
        assertFalse(activity.player.getPlayWhenReady());

        screen.ivBrush.performClick();
        idle();
        AlertDialog colours = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the brush dialog is picked; the stroke at 200 that follows must come out
        // GREEN.
        colours.getListView().performItemClick(null, 1, 1);
        idle();
        stroke(screen.paintView, 200);
        // Each colour icon sets the pen for the next stroke only, giving red at 300, yellow at 400
        // and green at 500.
        screen.ivRed.performClick();
        stroke(screen.paintView, 300);
        screen.ivYellow.performClick();
        stroke(screen.paintView, 400);
        screen.ivGreen.performClick();
        stroke(screen.paintView, 500);
        assertEquals(GREEN, pixel(screen.paintView, 200));
        assertEquals(RED, pixel(screen.paintView, 300));
        assertEquals(YELLOW, pixel(screen.paintView, 400));
        assertEquals(GREEN, pixel(screen.paintView, 500));

        screen.ivEraser.performClick();
        assertTrue(screen.paintView.paths.isEmpty());
        assertEquals(Color.TRANSPARENT, pixel(screen.paintView, 200));
        stroke(screen.paintView, 200);
        // Clear closes drawing mode, restoring the paint button and the player's controls.
        screen.ivClear.performClick();
        assertTrue(screen.paintView.paths.isEmpty());
        assertEquals(View.GONE, screen.clDraw.getVisibility());
        assertEquals(View.VISIBLE, screen.paint.getVisibility());
        assertTrue(screen.player.isControllerVisible());
    }

    @Test
    public void shareFabUploadsTheFrameWithStrokesAndSharesTheUrlForANote() throws Exception {
        // Sharing from the player needs a signed-in user; the logged-out test below expects the
        // button hidden.
        logIn(start(), "alice", "password1");
        FullScreenVideoActivity activity = openFullScreen();
        activity.binding.paint.performClick();
        idle();
        stroke(activity.binding.paintView, 200);
        activity.binding.shareFAB.performClick();
        waitFor(() -> activity.shareDialog != null && activity.shareDialog.binding != null);
        assertTrue(server.requests().contains("POST /api/whiteboard/"));
        // The uploaded frame must include the stroke drawn over it.
        assertEquals(RED, uploadedPixel(activity.whiteBoardContent.getWhiteboardMedia(), 200));

        assertEquals(shareUrl(activity.whiteBoardContent.getId(), "Look here"), shareNote(activity.shareDialog, "Look here"));
    }

    @Test
    public void shareFabIsHiddenLoggedOut() {
        start();
        FullScreenVideoActivity activity = openFullScreen();
        activity.binding.paint.performClick();
        idle();
        // assertNotEquals accepts either GONE or INVISIBLE as hidden.
        assertNotEquals(View.VISIBLE, activity.binding.shareFAB.getVisibility());
    }

    @Test
    public void shareFabWithoutAGrabAreaShowsTheBlankBoardAlert() {
        logIn(start(), "alice", "password1");
        FullScreenVideoActivity activity = openFullScreen();
        activity.binding.paint.performClick();
        idle();
        ((ViewGroup) activity.binding.screenGrab.getParent()).removeView(activity.binding.screenGrab);
        activity.binding.shareFAB.performClick();
        idle();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("WhiteBoard is Blank.", ((TextView) alert.findViewById(R.id.tv_message)).getText().toString());
        // tv_yes dismisses the alert without uploading.
        alert.findViewById(R.id.tv_yes).performClick();
        assertFalse(alert.isShowing());
        assertFalse(server.requests().contains("POST /api/whiteboard/"));
    }

    /** Logs in and opens the White Board shortcut on Home, as a user does. */
    private WhiteBoardActivity openWhiteBoard() {
        Home_Activity home = start();
        logIn(home, "alice", "password1");
        return openWhiteBoard(home);
    }

    static WhiteBoardActivity openWhiteBoard(Home_Activity home) {
        RecyclerView shortcuts = home.findViewById(R.id.rvDashItem);
        // Position 4 of the Home shortcut list opens the white board, so the test waits until that
        // holder is laid out.
        waitFor(() -> shortcuts.findViewHolderForAdapterPosition(4) != null);
        RecyclerView.ViewHolder whiteBoard = shortcuts.findViewHolderForAdapterPosition(4);
        whiteBoard.itemView.performClick();
        // The started activity is not launched automatically, so the test builds
        // WhiteBoardActivity from the recorded intent itself.
        Intent next = shadowOf(home).getNextStartedActivity();
        WhiteBoardActivity activity = Robolectric.buildActivity(WhiteBoardActivity.class, next).setup().visible().get();
        idle();
        return activity;
    }

    /** The full-screen player as the video list opens it (VIDEO_URL and POSITION). */
    private static FullScreenVideoActivity openFullScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenVideoActivity.class)
                .putExtra("VIDEO_URL", PlaybackTest.CLIP).putExtra("POSITION", Long.valueOf(0));
        FullScreenVideoActivity activity = Robolectric.buildActivity(FullScreenVideoActivity.class, intent).setup().visible().get();
        idle();
        return activity;
    }

    /** Types a note into the share dialog, submits it and returns the link the dialog then shows. */
    private static String shareNote(ShareDialogFragment dialog, String note) {
        dialog.binding.etText.setText(note);
        dialog.binding.tvSubmit.performClick();
        // tvCopy becomes visible only once the link is shown, so waiting for it also waits for the
        // link.
        waitFor(() -> dialog.binding.tvCopy.getVisibility() == View.VISIBLE);
        return dialog.binding.tvMessage.getText().toString();
    }

    /** The link the stub's share-url answer gives for alice (uid 1), the uploaded item and the note. */
    private static String shareUrl(int vid, String note) throws Exception {
        // The digest input is the item id, the user id 1 and the note joined by bars; for id 7 and
        // "Look here" it is "7|1|Look here". The first 12 hex characters of the digest form the
        // first path segment.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest((vid + "|1|" + note).getBytes(StandardCharsets.UTF_8));
        // URL-safe base64 without padding keeps '/', '+' and '=' out of the encoded segments.
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        // After the hash come the encoded user id, item id and note, each ending with a slash.
        return "https://media.example/sharing_whiteboard_media/" + HexFormat.of().formatHex(digest).substring(0, 12) + "/"
                + b64.encodeToString("1".getBytes()) + "/" + b64.encodeToString(String.valueOf(vid).getBytes()) + "/"
                + b64.encodeToString(note.getBytes(StandardCharsets.UTF_8)) + "/";
    }

    /** A horizontal stroke across the view at height y, from x 100 to 300. */
    static void stroke(View view, float y) {
        // Down, two moves and up give a path from x 100 to 300, so its middle at x 200 is where
        // pixel samples.
        touch(view, MotionEvent.ACTION_DOWN, 100, y);
        touch(view, MotionEvent.ACTION_MOVE, 200, y);
        touch(view, MotionEvent.ACTION_MOVE, 300, y);
        touch(view, MotionEvent.ACTION_UP, 300, y);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Going through dispatchTouchEvent sends each event through the view's normal touch
        // handling.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** The colour the view draws in the middle of the stroke at height y. */
    static int pixel(PaintView view, int y) {
        // The bitmap takes the view's size, so the view must be laid out; a zero width or height
        // makes createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        return shot.getPixel(200, y);
    }

    /** Reads the uploaded image back from the stub and returns its pixel in the middle of the stroke at height y. */
    private static int uploadedPixel(String mediaUrl, int y) throws Exception {
        // The stored media value is passed through ApiFactory.url to get the address to read it
        // from.
        try (InputStream in = new URL(ApiFactory.url(mediaUrl)).openStream()) {
            // decodeStream returns null for data it cannot decode, so an upload that is not an
            // image fails here with a NullPointerException.
            return BitmapFactory.decodeStream(in).getPixel(200, y);
        }
    }
}
