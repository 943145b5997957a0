/*
 * Routes callbacks from several libraries and screens through one object whose constructor stores
 * a kind and a target, and each interface method casts target to the type it needs. apply either
 * sends a gzip-compressed JSON POST and turns the reply into a status, redirect or wait-time
 * response (kind 6), or groups cursor rows into a map of sets (any other kind). onChanged turns
 * ApiState updates into progress visibility, share dialogs, saved login data or adapter pages, and
 * for kind 0 restarts the player when a non-empty string arrives. The other methods read no kind
 * and forward a single call each: player events, analytics bundles, permission results,
 * client-metric loading, codec scoring and display refresh rate. No state lives here beyond the
 * two final fields; every effect lands on the target or the arguments.
 */
package app.player.ui;

import app.util.UiUtils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;

import com.taltatro.bonmink2.pref.PrefsManagerFactory;
import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import adapter.MyContentAdapter;

import app.databinding.ContentBookMarkBindingBase;
import app.databinding.FullScreenVideoBinding;
import app.databinding.LoginBindingBase;
import app.databinding.PaintBaseBinding;

import app.network.ApiState;

import app.ui.BaseLocaleActivity;
import app.ui.NoteShareListener;

import app.videoplayer.ShareActionListener;

import com.google.android.exoplayer2.util.ListenerSet;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import com.taltatro.bonmink2.model.Auth_Bean;
import com.taltatro.bonmink2.model.PersonalContentBean;
import com.taltatro.bonmink2.model.PersonalContentResult;
import com.taltatro.bonmink2.model.WhiteBoardContentResult;
import com.taltatro.bonmink2.pref.PrefsManager;
import com.taltatro.bonmink2.service.VideoPlayerService;
import com.taltatro.bonmink2.ui.activity.Home_Activity;
import com.taltatro.bonmink2.ui.activity.WhiteBoardActivity;
import com.taltatro.bonmink2.ui.activity.videoPlayer.FullScreenVideoActivity;
import com.taltatro.bonmink2.ui.fragment.auth.LoginFragment;
import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.MyContent;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.FlagSet;

import kotlin.jvm.internal.Intrinsics;

import share.dialog.ShareDialogFragment;

import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.encoders.EncodingException;

import crashlytics.AnalyticsBundleReceiver;
import crashlytics.AnalyticsReceiverHolder;

import datatransport.CctTransportBackend;
import datatransport.SQLiteEventStore;

import exoplayer.ScoreProvider;
import exoplayer.VideoFrameReleaseHelper;

/**
 * One object implements many callback interfaces. The kind picks the branch in apply and onChanged, and
 * target is cast to the type that branch expects. A kind paired with the wrong target fails with
 * ClassCastException.
 */
public final class CallbackDispatcher implements Observer<Object>, ActivityResultCallback<Map<String, Boolean>>, SynchronizationGuard.CriticalSection, SQLiteEventStore.Function, ListenerSet.IterationFinishedEvent,
        ScoreProvider, VideoFrameReleaseHelper.DisplayHelper.Listener, AnalyticsBundleReceiver {
    /**
     * Read only by apply and onChanged. In apply, 6 selects the HTTP branch and any other value
     * the cursor branch; in onChanged, 0, 2, 3 and 4 have branches and every other value falls to
     * the MyContent branch.
     */
    public final int kind;
    /**
     * Fixed at construction; each method casts it to its own expected type, so one instance is
     * usable only for the interfaces that match what target actually is.
     */
    public final Object target;

    /**
     * Nothing is checked here, so a wrong kind or target type shows up only on the first callback,
     * as a ClassCastException or a null check failure.
     */
    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * obj is the listener being visited and target the Player; the raw flag set is wrapped in
     * Player.Events before delivery.
     */
    @Override
    public final void invoke(Object obj, FlagSet flags) {
        ((Player.Listener) obj).onEvents((Player) this.target, new Player.Events(flags));
    }

    /**
     * The receiver field is read at each call, so a receiver swapped into the holder later still
     * gets the bundles.
     */
    @Override
    public final void onBundle(Bundle bundle) {
        ((AnalyticsReceiverHolder) this.target).receiver.onBundle(bundle);
    }

    /**
     * kind 6 returns a CctTransportBackend.HttpResponse built from the HTTP exchange; any other
     * kind fills the target map from the cursor and returns null, so the useful result of that
     * branch is the mutated map.
     */
    @Override
    public final Object apply(Object obj) {
        // Wrapping the whole switch lets every Throwable, including checked ones from the stream
        // and connection calls, leave through sneakyThrow unchanged.
        try {
            switch (this.kind) {
                case 6:
                    CctTransportBackend backend = (CctTransportBackend) this.target;
                    CctTransportBackend.HttpRequest request = (CctTransportBackend.HttpRequest) obj;
                    // Fails with NullPointerException on a null target before any connection is
                    // opened.
                    backend.getClass();
                    URL url = request.url;
                    Logging.i("CctTransportBackend", "Making request to: %s", url);
                    // Opening the connection does not contact the server yet; the connection is
                    // made when the output stream is requested below, which is why connect
                    // failures are caught around that block.
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is fixed at 30000 ms (30 seconds); only the read timeout
                    // comes from the backend.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.readTimeout);
                    // Output must be enabled before getOutputStream can be used to send the
                    // request body.
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed, so a 301, 302 or 307 reaches the check below and
                    // the Location is handed back to the caller instead.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
                    // The body is compressed by the GZIPOutputStream below, so this header must
                    // stay in step with it; Accept-Encoding gzip is why the reply's own
                    // Content-Encoding is checked before reading.
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // With a null key the header is left out entirely rather than sent empty.
                    if (apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Only failures while opening and writing the body are turned into 500 or 400
                    // responses; anything thrown from getResponseCode onward goes to the outer
                    // catch and is rethrown.
                    try {
                        OutputStream outputStream = httpURLConnection.getOutputStream();
                        try {
                            GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream);
                            try {
                                // The encoder writes the request body as JSON through the writer
                                // into the gzip stream, which feeds the connection.
                                backend.dataEncoder.encode(request.requestBody, new BufferedWriter(new OutputStreamWriter(gzipOutputStream)));
                            } catch (Throwable writeError) {
                                // Closing on failure mirrors try-with-resources: a failing close
                                // is attached as suppressed so the original write error is the one
                                // thrown.
                                try {
                                    gzipOutputStream.close();
                                } catch (Throwable closeError) {
                                    writeError.addSuppressed(closeError);
                                }
                                throw writeError;
                            }
                            // Closing the gzip stream writes its trailer; the body is complete
                            // only after this.
                            gzipOutputStream.close();
                        } catch (Throwable streamError) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable closeError) {
                                    streamError.addSuppressed(closeError);
                                }
                            }
                            throw streamError;
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (ConnectException | UnknownHostException e) {
                        Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new CctTransportBackend.HttpResponse(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new CctTransportBackend.HttpResponse(400, null, 0L);
                    }
                    int responseCode = httpURLConnection.getResponseCode();
                    int statusCode = responseCode;
                    Logging.i("CctTransportBackend", "Status Code: %d", Integer.valueOf(statusCode));
                    Logging.d("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
                    Logging.d("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
                    // Codes 301, 302 and 307 skip to the Location handling at the end; any other
                    // code except 200 returns right away with no body read, for example 503 gives
                    // HttpResponse(503, null, 0).
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new CctTransportBackend.HttpResponse(responseCode, null, 0L);
                        }
                        // Only a 200 reply is read; its body holds the JSON that carries the
                        // next-request wait time.
                        InputStream inputStream = httpURLConnection.getInputStream();
                        CctTransportBackend.HttpResponse response;
                        try {
                            // The body is decompressed only when the reply's Content-Encoding
                            // header equals "gzip" exactly; otherwise the raw stream is parsed.
                            InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                            try {
                                // The parsed wait in milliseconds becomes the third field of the
                                // response; for example a reply asking for 60000 ms gives
                                // HttpResponse(200, null, 60000).
                                long responseValue = LogResponse.fromJson(new BufferedReader(new InputStreamReader(responseStream))).getNextRequestWaitMillis();
                                response = new CctTransportBackend.HttpResponse(responseCode, null, responseValue);
                            } catch (Throwable readError) {
                                // Same close-and-suppress pattern as on the write side: the
                                // decompressing stream is closed first, then the raw stream in the
                                // outer handler.
                                if (responseStream != null) {
                                    try {
                                        responseStream.close();
                                    } catch (Throwable closeError) {
                                        readError.addSuppressed(closeError);
                                    }
                                }
                                throw readError;
                            }
                            if (responseStream != null) {
                                responseStream.close();
                            }
                        } catch (Throwable inputError) {
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (Throwable closeError) {
                                    inputError.addSuppressed(closeError);
                                }
                            }
                            throw inputError;
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        return response;
                    }
                    // new URL with no base needs an absolute address, so a relative Location fails
                    // with MalformedURLException, which leaves through sneakyThrow.
                    String headerField = httpURLConnection.getHeaderField("Location");
                    return new CctTransportBackend.HttpResponse(responseCode, new URL(headerField), 0L);
                default:
                    // target maps long row ids, boxed as Long keys, to sets of Metadata; rows with
                    // the same id share one set. For rows (5,"a","x"), (5,"b","y"), (7,"c","z")
                    // the map ends as 5 to two entries and 7 to one.
                    Map map = (Map) this.target;
                    Cursor cursor = (Cursor) obj;
                    // moveToNext starts from the cursor's current position, so a cursor already
                    // moved past some rows contributes only the rest.
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        // The set for an id is created on first sight and stored before use, so
                        // later rows with that id add to it.
                        Set hashSet = (Set) map.get(id);
                        if (hashSet == null) {
                            hashSet = new HashSet();
                            map.put(id, hashSet);
                        }
                        hashSet.add(new SQLiteEventStore.Metadata(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException leave as they are, not wrapped, even though
            // apply declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * obj maps each requested permission name to whether it was granted; every entry is logged,
     * and every granted one starts its own call intent, so two granted permissions start two
     * activities and an empty map does nothing.
     */
    @Override
    public final void onActivityResult(Map<String, Boolean> obj) {
        // The target must be a Home_Activity or this cast fails before anything is logged.
        BaseLocaleActivity homeActivity = (Home_Activity) this.target;
        Map map = (Map) obj;
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // A null Boolean value fails here when unboxed, before the grant check.
            Log.e("DEBUG", ((String) entry.getKey()) + " = " + ((Boolean) entry.getValue()).booleanValue());
            if (((Boolean) entry.getValue()).booleanValue()) {
                homeActivity.startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:+1-555-0100")));
            }
        }
    }

    /**
     * Runs as the body of a SynchronizationGuard critical section and returns whatever the store
     * loads, without looking at kind.
     */
    @Override
    public final Object execute() {
        return ((ClientHealthMetricsStore) this.target).loadClientMetrics();
    }

    /**
     * Returns 1 when the item's check passes for the candidate and 0 when it does not. It returns
     * -1 only when the check throws MediaCodecUtil.DecoderQueryException; any other exception
     * propagates.
     */
    @Override
    public final int getScore(Object obj) {
        // target is the Format being matched and obj the codec being scored.
        Format candidate = (Format) this.target;
        MediaCodecInfo item = (MediaCodecInfo) obj;
        int result = -1;
        try {
            result = item.isFormatSupported(candidate) ? 1 : 0;
        } catch (MediaCodecUtil.DecoderQueryException e) {
            // A failed check leaves the result at -1.
        }
        return result;
    }

    /**
     * Derives the vsync period from the refresh rate and an offset of 80% of it. At 60 Hz, 1e9 /
     * 60 = 16,666,666.67, truncated to 16,666,666 ns; times 80 then divided by 100 gives
     * 13,333,332 ns. At 120 Hz the values are 8,333,333 and 6,666,666.
     */
    @Override
    public final void onDefaultDisplayChanged(Display display) {
        VideoFrameReleaseHelper releaseHelper = (VideoFrameReleaseHelper) this.target;
        // Fails on a null target before either field is written, so no field is left half updated.
        releaseHelper.getClass();
        long adjustedPeriod;
        if (display != null) {
            releaseHelper.vsyncDurationNs = (long) (1.0E9d / display.getRefreshRate());
            // Multiplying before dividing keeps the integer truncation to a single step at the
            // end.
            adjustedPeriod = (releaseHelper.vsyncDurationNs * 80) / 100;
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // With no display, both fields hold C.TIME_UNSET (Long.MIN_VALUE + 1) instead of a
            // period.
            adjustedPeriod = C.TIME_UNSET;
            releaseHelper.vsyncDurationNs = C.TIME_UNSET;
        }
        // Written last in both branches, after vsyncDurationNs.
        releaseHelper.vsyncOffsetNs = adjustedPeriod;
    }

    /**
     * For every kind except 0, the state handling follows one scheme. Error shows the message and
     * hides progress, and Loading shows progress. Success hides progress and then acts on the
     * data, and any other state is ignored. A null binding never gets past its check; that branch
     * ends by throwing.
     */
    @Override
    public final void onChanged(Object obj) {
        // Used only by case 0 as a flag that the received string has at least one character.
        int isNotEmpty = 0;
        switch (this.kind) {
            case 0:
                VideoPlayerService videoPlayerService = (VideoPlayerService) this.target;
                String source = (String) obj;
                Intrinsics.checkNotNullParameter(videoPlayerService, "this$0");
                // A null string throws here; an empty one passes and then does nothing.
                Intrinsics.checkNotNullExpressionValue(source, "it");
                if (source.length() > 0) {
                    isNotEmpty = 1;
                }
                if (isNotEmpty != 0) {
                    // The old player is stopped and released before setupPlayer is handed the
                    // existing view. With no player nothing happens, even when a view exists; with
                    // a player but no view the player is released and not set up again.
                    Player player = videoPlayerService.player;
                    if (player != null) {
                        player.stop();
                        player.release();
                        PlayerView playerView = videoPlayerService.playerView;
                        if (playerView != null) {
                            videoPlayerService.setupPlayer(playerView);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Whiteboard screen: the binding field is read afresh at each use, once as
            // ViewDataBinding for the root and again as PaintBaseBinding for the progress layout.
            case 2:
                WhiteBoardActivity whiteBoardActivity = (WhiteBoardActivity) this.target;
                ApiState whiteBoardContentState = (ApiState) obj;
                Intrinsics.checkNotNullParameter(whiteBoardActivity, "this$0");
                if (whiteBoardContentState instanceof ApiState.Error) {
                    ViewDataBinding binding = whiteBoardActivity.binding;
                    if (binding != null) {
                        View root = binding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        Intrinsics.checkNotNullExpressionValue(whiteBoardContentState, "it");
                        ApiState.Error error = (ApiState.Error) whiteBoardContentState;
                        Context applicationContext = whiteBoardActivity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                        // The error is shown before the progress layout is hidden; both steps need
                        // a non-null binding.
                        UiUtils.showError(root, error, applicationContext);
                        PaintBaseBinding paintBaseBinding = whiteBoardActivity.binding;
                        if (paintBaseBinding != null) {
                            View progressLayout = paintBaseBinding.progressLayout;
                            Intrinsics.checkNotNullExpressionValue(progressLayout, "binding.rlProgress1");
                            progressLayout.setVisibility(View.GONE);
                            return;
                        }
                        // throwUninitializedPropertyAccessException always throws, so the throw
                        // null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (Intrinsics.areEqual(whiteBoardContentState, ApiState.Loading.INSTANCE)) {
                    PaintBaseBinding paintBaseBinding = whiteBoardActivity.binding;
                    if (paintBaseBinding != null) {
                        View progressLayout = paintBaseBinding.progressLayout;
                        Intrinsics.checkNotNullExpressionValue(progressLayout, "binding.rlProgress1");
                        progressLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (whiteBoardContentState instanceof ApiState.Success) {
                    // The content is stored before the binding check, so it is kept even when a
                    // null binding then ends the branch with an exception.
                    whiteBoardActivity.whiteBoardContent = (WhiteBoardContentResult) ((ApiState.Success) whiteBoardContentState).data;
                    PaintBaseBinding paintBaseBinding = whiteBoardActivity.binding;
                    if (paintBaseBinding != null) {
                        View progressLayout = paintBaseBinding.progressLayout;
                        Intrinsics.checkNotNullExpressionValue(progressLayout, "binding.rlProgress1");
                        progressLayout.setVisibility(View.GONE);
                        // A new ShareDialogFragment is built on every Success, and shareDialog is
                        // pointed at the newest one.
                        Bundle shareArguments = new Bundle();
                        shareArguments.putString("title", "Share WhiteBoard");
                        shareArguments.putString("message", "msg");
                        ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
                        shareDialogFragment.setArguments(shareArguments);
                        whiteBoardActivity.shareDialog = shareDialogFragment;
                        // The listener is attached after the arguments and before show, so the
                        // dialog has both once it is displayed.
                        shareDialogFragment.listener = new NoteShareListener(whiteBoardActivity);
                        shareDialogFragment.show(whiteBoardActivity.getSupportFragmentManager(), "");
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    return;
                }
            // Same scheme as case 2 for the full-screen video screen, using its progress view and
            // a ShareActionListener for the share dialog.
            case 3:
                FullScreenVideoActivity fullScreenVideoActivity = (FullScreenVideoActivity) this.target;
                ApiState videoContentState = (ApiState) obj;
                Intrinsics.checkNotNullParameter(fullScreenVideoActivity, "this$0");
                if (videoContentState instanceof ApiState.Error) {
                    FullScreenVideoBinding fullScreenVideoBinding = fullScreenVideoActivity.binding;
                    if (fullScreenVideoBinding != null) {
                        ConstraintLayout root = fullScreenVideoBinding.root;
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        Intrinsics.checkNotNullExpressionValue(videoContentState, "it");
                        ApiState.Error error = (ApiState.Error) videoContentState;
                        Context applicationContext = fullScreenVideoActivity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                        UiUtils.showError(root, error, applicationContext);
                        FullScreenVideoBinding fullScreenVideoBinding2 = fullScreenVideoActivity.binding;
                        if (fullScreenVideoBinding2 != null) {
                            View progress = fullScreenVideoBinding2.progress;
                            Intrinsics.checkNotNullExpressionValue(progress, "binding.progress");
                            progress.setVisibility(View.GONE);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (Intrinsics.areEqual(videoContentState, ApiState.Loading.INSTANCE)) {
                    FullScreenVideoBinding fullScreenVideoBinding = fullScreenVideoActivity.binding;
                    if (fullScreenVideoBinding != null) {
                        View progress = fullScreenVideoBinding.progress;
                        Intrinsics.checkNotNullExpressionValue(progress, "binding.progress");
                        progress.setVisibility(View.VISIBLE);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (videoContentState instanceof ApiState.Success) {
                    // The null assignment is overwritten at once, so the field ends holding the
                    // new data.
                    fullScreenVideoActivity.whiteBoardContent = null;
                    fullScreenVideoActivity.whiteBoardContent = (WhiteBoardContentResult) ((ApiState.Success) videoContentState).data;
                    FullScreenVideoBinding fullScreenVideoBinding = fullScreenVideoActivity.binding;
                    if (fullScreenVideoBinding != null) {
                        View progress = fullScreenVideoBinding.progress;
                        Intrinsics.checkNotNullExpressionValue(progress, "binding.progress");
                        progress.setVisibility(View.GONE);
                        Bundle videoShareArguments = new Bundle();
                        videoShareArguments.putString("title", "Share WhiteBoard");
                        videoShareArguments.putString("message", "msg");
                        ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
                        shareDialogFragment.setArguments(videoShareArguments);
                        fullScreenVideoActivity.shareDialog = shareDialogFragment;
                        shareDialogFragment.listener = new ShareActionListener(fullScreenVideoActivity);
                        shareDialogFragment.show(fullScreenVideoActivity.getSupportFragmentManager(), "");
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    return;
                }
            // Login screen: errors go through handleApiError with requireContext, which throws if
            // the fragment is not attached.
            case 4:
                LoginFragment loginFragment = (LoginFragment) this.target;
                ApiState loginResult = (ApiState) obj;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                if (loginResult instanceof ApiState.Error) {
                    ViewDataBinding binding = loginFragment.binding;
                    if (binding != null) {
                        View root = binding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        Intrinsics.checkNotNullExpressionValue(loginResult, "it");
                        UiUtils.handleApiError(root, (ApiState.Error) loginResult, loginFragment.requireContext());
                        LoginBindingBase loginBindingBase = loginFragment.binding;
                        if (loginBindingBase != null) {
                            View containerLayout = loginBindingBase.containerLayout;
                            Intrinsics.checkNotNullExpressionValue(containerLayout, "binding.rlProgress");
                            containerLayout.setVisibility(View.GONE);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (Intrinsics.areEqual(loginResult, ApiState.Loading.INSTANCE)) {
                    LoginBindingBase loginBindingBase = loginFragment.binding;
                    if (loginBindingBase != null) {
                        View containerLayout = loginBindingBase.containerLayout;
                        Intrinsics.checkNotNullExpressionValue(containerLayout, "binding.rlProgress");
                        containerLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (loginResult instanceof ApiState.Success) {
                    LoginBindingBase loginBindingBase = loginFragment.binding;
                    if (loginBindingBase != null) {
                        View containerLayout = loginBindingBase.containerLayout;
                        Intrinsics.checkNotNullExpressionValue(containerLayout, "binding.rlProgress");
                        containerLayout.setVisibility(View.GONE);
                        ApiState.Success success = (ApiState.Success) loginResult;
                        // A status code of 203 shows the server's message and stops, saving
                        // nothing and staying on the screen; a null or any other code goes on to
                        // save the user. A 203 with a null message fails the check below.
                        if (((Auth_Bean) success.data).getStatus_code() != null) {
                            Integer status_code = ((Auth_Bean) success.data).getStatus_code();
                            if (status_code != null && status_code.intValue() == 203) {
                                String message = ((Auth_Bean) success.data).getMessage();
                                Context messageContext = loginFragment.requireContext();
                                Intrinsics.checkNotNull(message);
                                UiUtils.showMessage(messageContext, message);
                                return;
                            }
                        }
                        Context context = loginFragment.requireContext();
                        // The preferences manager is created on first use from the application
                        // context and then reused from the static field.
                        if (PrefsManager.instance == null) {
                            Context applicationContext = context.getApplicationContext();
                            PrefsManager.instance = PrefsManagerFactory.create(applicationContext, "context.applicationContext", applicationContext);
                        }
                        PrefsManager prefsManager = PrefsManager.instance;
                        Intrinsics.checkNotNull(prefsManager);
                        Object userData = success.data;
                        // Throws if the response carries no data, before any preference is
                        // touched.
                        Intrinsics.checkNotNullParameter(userData, "object");
                        SharedPreferences.Editor editor = prefsManager.editor;
                        Intrinsics.checkNotNull(editor);
                        Gson gson = prefsManager.gson;
                        gson.getClass();
                        // The runtime class is passed so Gson serializes the fields of the actual
                        // object type, not only those of a declared supertype.
                        Class<?> cls = userData.getClass();
                        StringWriter stringWriter = new StringWriter();
                        try {
                            // Keeps the IOException catch below legal.
                            if (false) {
                                throw (IOException) null;
                            }
                            // The whole object is written into the StringWriter, and the resulting
                            // JSON string is what gets stored under "user_data".
                            gson.toJson(userData, cls, gson.newJsonWriter(stringWriter));
                        } catch (IOException e) {
                            throw new JsonIOException(e);
                        }
                        // apply updates the in-memory preferences at once while the disk write
                        // runs later. That is why updateNavigationMenu, which runs right after, already
                        // sees the new user data. The host activity must be Home_Activity, or the
                        // cast fails.
                        editor.putString("user_data", stringWriter.toString()).apply();
                        ((Home_Activity) loginFragment.requireActivity()).updateNavigationMenu();
                        // Leaving the login screen comes after the menu update so the update runs
                        // while the fragment is still attached to its activity.
                        loginFragment.requireActivity().onBackPressed();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    return;
                }
            // Content list screen: Error hides both the progress container and the list, while
            // Loading shows progress and also hides the list.
            default:
                MyContent myContent = (MyContent) this.target;
                ApiState personalContentState = (ApiState) obj;
                Intrinsics.checkNotNullParameter(myContent, "this$0");
                if (personalContentState instanceof ApiState.Error) {
                    ViewDataBinding binding = myContent.binding;
                    if (binding != null) {
                        View root = binding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        Intrinsics.checkNotNullExpressionValue(personalContentState, "it");
                        UiUtils.handleApiError(root, (ApiState.Error) personalContentState, myContent.requireContext());
                        ContentBookMarkBindingBase contentBookMarkBindingBase = myContent.binding;
                        if (contentBookMarkBindingBase != null) {
                            View listContainer = contentBookMarkBindingBase.listContainer;
                            Intrinsics.checkNotNullExpressionValue(listContainer, "binding.rlProgress");
                            listContainer.setVisibility(View.GONE);
                            contentBookMarkBindingBase = myContent.binding;
                            if (contentBookMarkBindingBase != null) {
                                View contentList = contentBookMarkBindingBase.contentList;
                                Intrinsics.checkNotNullExpressionValue(contentList, "binding.rvContent");
                                contentList.setVisibility(View.GONE);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (Intrinsics.areEqual(personalContentState, ApiState.Loading.INSTANCE)) {
                    ContentBookMarkBindingBase contentBookMarkBindingBase = myContent.binding;
                    if (contentBookMarkBindingBase != null) {
                        View listContainer = contentBookMarkBindingBase.listContainer;
                        Intrinsics.checkNotNullExpressionValue(listContainer, "binding.rlProgress");
                        listContainer.setVisibility(View.VISIBLE);
                        contentBookMarkBindingBase = myContent.binding;
                        if (contentBookMarkBindingBase != null) {
                            View contentList = contentBookMarkBindingBase.contentList;
                            Intrinsics.checkNotNullExpressionValue(contentList, "binding.rvContent");
                            contentList.setVisibility(View.GONE);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (personalContentState instanceof ApiState.Success) {
                    ContentBookMarkBindingBase contentBookMarkBindingBase3 = myContent.binding;
                    if (contentBookMarkBindingBase3 != null) {
                        View listContainer = contentBookMarkBindingBase3.listContainer;
                        Intrinsics.checkNotNullExpressionValue(listContainer, "binding.rlProgress");
                        listContainer.setVisibility(View.GONE);
                        // The loading flag is cleared as soon as a page arrives, before the
                        // last-page check and the list update.
                        myContent.isLoading = false;
                        ApiState.Success success = (ApiState.Success) personalContentState;
                        // A missing or empty next link sets isLastPage. Nothing here ever
                        // sets it back to false.
                        String next = ((PersonalContentBean) success.data).getNext();
                        if (next == null || next.length() == 0) {
                            myContent.isLastPage = true;
                        }
                        // An empty page hides the list and shows the no-data text without touching
                        // the adapter, so items it already holds stay in it.
                        if (((PersonalContentBean) success.data).getResults().isEmpty()) {
                            ContentBookMarkBindingBase contentBookMarkBindingBase4 = myContent.binding;
                            if (contentBookMarkBindingBase4 != null) {
                                View contentList = contentBookMarkBindingBase4.contentList;
                                Intrinsics.checkNotNullExpressionValue(contentList, "binding.rvContent");
                                contentList.setVisibility(View.GONE);
                                contentBookMarkBindingBase4 = myContent.binding;
                                if (contentBookMarkBindingBase4 != null) {
                                    View descriptionText = contentBookMarkBindingBase4.descriptionText;
                                    Intrinsics.checkNotNullExpressionValue(descriptionText, "binding.tvNoData");
                                    descriptionText.setVisibility(View.VISIBLE);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ContentBookMarkBindingBase contentBookMarkBindingBase5 = myContent.binding;
                        if (contentBookMarkBindingBase5 != null) {
                            View descriptionText = contentBookMarkBindingBase5.descriptionText;
                            Intrinsics.checkNotNullExpressionValue(descriptionText, "binding.tvNoData");
                            descriptionText.setVisibility(View.GONE);
                            ContentBookMarkBindingBase contentBookMarkBindingBase6 = myContent.binding;
                            if (contentBookMarkBindingBase6 != null) {
                                View contentList = contentBookMarkBindingBase6.contentList;
                                Intrinsics.checkNotNullExpressionValue(contentList, "binding.rvContent");
                                contentList.setVisibility(View.VISIBLE);
                                // Paging example: a first page of 20 items with no previous link
                                // clears the adapter and leaves 20; a second page of 20 with a
                                // previous link appends to make 40.
                                MyContentAdapter myContentAdapter = myContent.adapter;
                                if (myContentAdapter != null) {
                                    ArrayList<PersonalContentResult> results = (ArrayList) ((PersonalContentBean) success.data).getResults();
                                    String previous = ((PersonalContentBean) success.data).getPrevious();
                                    // Without a previous page the list starts over.
                                    boolean isFirstPage = previous == null || previous.length() == 0;
                                    Intrinsics.checkNotNullParameter(results, "list");
                                    if (isFirstPage) {
                                        myContentAdapter.contentList.clear();
                                    }
                                    myContentAdapter.contentList.addAll(results);
                                    // The whole list is redrawn, not just the appended range.
                                    myContentAdapter.notifyDataSetChanged();
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    return;
                }
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check runs and the original throwable is thrown as is;
        // the caller infers T as RuntimeException, which is why apply needs no throws clause. The
        // method never returns normally, and its return type only lets callers write throw before
        // the call.
        throw (T) thrown;
    }
}
