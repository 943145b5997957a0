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

import c6.s_2;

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

import h5.q_2;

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
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.FlagSet;

import kotlin.jvm.internal.Intrinsics;

import share.dialog.ShareDialogFragment;

import z4.n_2;

/**
 * One object implements many callback interfaces. The kind picks the branch in apply_2 and g, and
 * target is cast to the type that branch expects. A kind paired with the wrong target fails with
 * ClassCastException.
 */
public final class CallbackDispatcher implements Observer<Object>, ActivityResultCallback<Map<String, Boolean>>, i5.b_2.a_2, q_2.a_2, ListenerSet.IterationFinishedEvent,
        s_2.f_2, l6.s_2.a_2, c7.m.a_2.a_3, ha.a_2 {
    public final int kind;
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void invoke(Object obj, FlagSet flags) {
        ((Player.Listener) obj).onEvents((Player) this.target, new Player.Events(flags));
    }

    @Override
    public final void b(Bundle bundle) {
        ((fa.b_2) this.target).a.b(bundle);
    }

    /**
     * Kind 6 posts one request and turns the outcome into a status result. Every other kind reads
     * cursor rows into the target map.
     */
    @Override
    public final Object apply_2(Object obj) {
        try {
            switch (this.kind) {
                case 6:
                    y4.b_2 backend = (y4.b_2) this.target;
                    y4.b_2.a_2 request = (y4.b_2.a_2) obj;
                    backend.getClass();
                    URL url = request.a;
                    String logTag = e5.a_2.c("CctTransportBackend");
                    if (Log.isLoggable(logTag, 4)) {
                        Log.i(logTag, String.format("Making request to: %s", url));
                    }
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.a.openConnection();
                    // The connect timeout is fixed at 30 seconds. The read timeout comes from the
                    // backend instance.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.g);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed, so a 301, 302 or 307 reaches the caller together
                    // with its Location.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
                    // The body is written gzip-compressed, and these headers must describe that
                    // encoding.
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.c;
                    // The key header is sent only when the request carries a key.
                    if (apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    try {
                        OutputStream outputStream = httpURLConnection.getOutputStream();
                        try {
                            // The gzip stream is closed before the connection stream so its
                            // trailer is written. If writing fails, a failure while closing is
                            // added as suppressed and the original error propagates.
                            GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream);
                            try {
                                backend.a.a(request.b, new BufferedWriter(new OutputStreamWriter(gzipOutputStream)));
                            } catch (Throwable writeError) {
                                try {
                                    gzipOutputStream.close();
                                } catch (Throwable closeError) {
                                    writeError.addSuppressed(closeError);
                                }
                                throw writeError;
                            }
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
                        // Failing to reach the host is reported as 500. The call returns normally
                        // with no URL and a value of 0.
                        e5.a_2.b("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new y4.b_2.b_3(500, null, 0L);
                    } catch (ta.b_2 | IOException e) {
                        // Encoding and other I/O failures while sending are reported as 400, also
                        // with no URL and 0.
                        e5.a_2.b("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new y4.b_2.b_3(400, null, 0L);
                    }
                    // Status codes are read only after the request body is fully written and
                    // closed.
                    int responseCode = httpURLConnection.getResponseCode();
                    int statusCode = responseCode;
                    String statusLogTag = e5.a_2.c("CctTransportBackend");
                    if (Log.isLoggable(statusLogTag, 4)) {
                        Log.i(statusLogTag, String.format("Status Code: %d", Integer.valueOf(statusCode)));
                    }
                    e5.a_2.a(httpURLConnection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
                    e5.a_2.a(httpURLConnection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
                    // The three redirect codes leave through the Location branch below. Any other
                    // code except 200, including 308, returns that code with no URL and 0.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new y4.b_2.b_3(responseCode, null, 0L);
                        }
                        InputStream inputStream = httpURLConnection.getInputStream();
                        y4.b_2.b_3 response;
                        try {
                            // The body is unzipped only when the response declares gzip, otherwise
                            // it is read as is.
                            InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                            try {
                                // Only a 200 response is parsed. Its parsed result supplies the
                                // third value of the returned result.
                                long responseValue = n_2.a(new BufferedReader(new InputStreamReader(responseStream))).a;
                                response = new y4.b_2.b_3(responseCode, null, responseValue);
                            } catch (Throwable readError) {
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
                    // A redirect without a Location header makes the URL constructor throw, and
                    // that error is rethrown through sneakyThrow.
                    String headerField = httpURLConnection.getHeaderField("Location");
                    return new y4.b_2.b_3(responseCode, new URL(headerField), 0L);
                // Rows are grouped by the id in column 0, and each row adds a pair built from
                // columns 1 and 2. An empty cursor leaves the map unchanged. The return value is
                // always null.
                default:
                    Map map = (Map) this.target;
                    Cursor cursor = (Cursor) obj;
                    x4.b_2 defaultValue = q_2.v;
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        // The long id is boxed to a Long key. The first row for an id creates its
                        // set, and later rows reuse it.
                        Set hashSet = (Set) map.get(id);
                        if (hashSet == null) {
                            hashSet = new HashSet();
                            map.put(id, hashSet);
                        }
                        hashSet.add(new q_2.b_2(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException leave as they are, not wrapped, even though
            // apply_2 declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Every entry is logged. Each entry with value true starts a separate call intent, so two true
     * entries start two calls and an empty map starts none. A null value fails on unboxing.
     */
    @Override
    public final void onActivityResult(Map<String, Boolean> obj) {
        BaseLocaleActivity homeActivity = (Home_Activity) this.target;
        Map map = (Map) obj;
        int defaultValue = Home_Activity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Log.e("DEBUG", ((String) entry.getKey()) + " = " + ((Boolean) entry.getValue()).booleanValue());
            if (((Boolean) entry.getValue()).booleanValue()) {
                homeActivity.startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:+1-555-0100")));
            }
        }
    }

    @Override
    public final Object e() {
        return ((h5.c_2) this.target).d();
    }

    /**
     * Returns 1 when the item's check passes for the candidate and 0 when it does not. It returns
     * -1 only when the check throws s_2.b_2; any other exception propagates.
     */
    @Override
    public final int f(Object obj) {
        Format candidate = (Format) this.target;
        MediaCodecInfo item = (MediaCodecInfo) obj;
        Pattern pattern = s_2.a;
        int result = -1;
        try {
            result = item.isFormatSupported(candidate) ? 1 : 0;
        } catch (MediaCodecUtil.DecoderQueryException e) {
            // A failed check leaves the result at -1.
        }
        return result;
    }

    /**
     * Stores the display's frame period in nanoseconds and 80% of it. At 60 Hz that is 1e9 / 60 =
     * 16,666,666 ns and 16,666,666 * 80 / 100 = 13,333,332 ns, truncated by integer division.
     */
    public final void d(Display display) {
        c7.m releaseHelper = (c7.m) this.target;
        releaseHelper.getClass();
        long adjustedPeriod;
        if (display != null) {
            // A refresh rate of 0 divides to infinity, and the cast saturates at Long.MAX_VALUE.
            releaseHelper.j = (long) (1.0E9d / display.getRefreshRate());
            adjustedPeriod = (releaseHelper.j * 80) / 100;
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // With no display, both fields hold Long.MIN_VALUE + 1 instead of a period.
            adjustedPeriod = -9223372036854775807L;
            releaseHelper.j = -9223372036854775807L;
        }
        releaseHelper.k = adjustedPeriod;
    }

    /**
     * For every kind except 0, the state handling follows one scheme. Error shows the message and
     * hides progress, and Loading shows progress. Success hides progress and then acts on the
     * data, and any other state is ignored. A null binding never gets past its check; that branch
     * ends by throwing. Visibility 0 is VISIBLE and 8 is GONE.
     */
    @Override
    public final void onChanged(Object obj) {
        int isNotEmpty = 0;
        switch (this.kind) {
            case 0:
                VideoPlayerService videoPlayerService = (VideoPlayerService) this.target;
                String str = (String) obj;
                int noFlags = VideoPlayerService.NO_FLAGS;
                Intrinsics.checkNotNullParameter(videoPlayerService, "this$0");
                Intrinsics.checkNotNullExpressionValue(str, "it");
                // An empty string does nothing. A non-empty one affects the player only when a
                // player exists, and the view setup runs again only when a player view also
                // exists.
                if (str.length() > 0) {
                    isNotEmpty = 1;
                }
                if (isNotEmpty != 0) {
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
            case 2:
                WhiteBoardActivity whiteBoardActivity = (WhiteBoardActivity) this.target;
                ApiState apiState = (ApiState) obj;
                int defaultState = WhiteBoardActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(whiteBoardActivity, "this$0");
                if (apiState instanceof ApiState.Error) {
                    ViewDataBinding binding = whiteBoardActivity.binding;
                    if (binding != null) {
                        View root = binding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        Intrinsics.checkNotNullExpressionValue(apiState, "it");
                        ApiState.Error error2 = (ApiState.Error) apiState;
                        Context applicationContext = whiteBoardActivity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                        UiUtils.showError(root, error2, applicationContext);
                        PaintBaseBinding paintBaseBinding = whiteBoardActivity.binding;
                        if (paintBaseBinding != null) {
                            View progressLayout = paintBaseBinding.progressLayout;
                            Intrinsics.checkNotNullExpressionValue(progressLayout, "binding.rlProgress1");
                            progressLayout.setVisibility(8);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (Intrinsics.areEqual(apiState, ApiState.Loading.INSTANCE)) {
                    PaintBaseBinding paintBaseBinding2 = whiteBoardActivity.binding;
                    if (paintBaseBinding2 != null) {
                        View progressLayout = paintBaseBinding2.progressLayout;
                        Intrinsics.checkNotNullExpressionValue(progressLayout, "binding.rlProgress1");
                        progressLayout.setVisibility(0);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (apiState instanceof ApiState.Success) {
                    // The loaded content is stored before the share dialog opens, so the dialog's
                    // listener can read it.
                    whiteBoardActivity.whiteBoardContent = (WhiteBoardContentResult) ((ApiState.Success) apiState).data;
                    PaintBaseBinding paintBaseBinding3 = whiteBoardActivity.binding;
                    if (paintBaseBinding3 != null) {
                        View progressLayout = paintBaseBinding3.progressLayout;
                        Intrinsics.checkNotNullExpressionValue(progressLayout, "binding.rlProgress1");
                        progressLayout.setVisibility(8);
                        Bundle shareArguments = new Bundle();
                        shareArguments.putString("title", "Share WhiteBoard");
                        shareArguments.putString("message", "msg");
                        ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
                        shareDialogFragment.setArguments(shareArguments);
                        // The dialog is kept on the activity as well as shown, so it can be
                        // reached later.
                        whiteBoardActivity.shareDialog = shareDialogFragment;
                        shareDialogFragment.listener = new NoteShareListener(whiteBoardActivity);
                        shareDialogFragment.show(whiteBoardActivity.getSupportFragmentManager(), "");
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    return;
                }
            case 3:
                FullScreenVideoActivity fullScreenVideoActivity = (FullScreenVideoActivity) this.target;
                ApiState apiState2 = (ApiState) obj;
                int defaultFlags = FullScreenVideoActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(fullScreenVideoActivity, "this$0");
                if (apiState2 instanceof ApiState.Error) {
                    FullScreenVideoBinding fullScreenVideoBinding = fullScreenVideoActivity.binding;
                    if (fullScreenVideoBinding != null) {
                        ConstraintLayout constraintLayout2 = fullScreenVideoBinding.root;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.root");
                        Intrinsics.checkNotNullExpressionValue(apiState2, "it");
                        ApiState.Error error3 = (ApiState.Error) apiState2;
                        Context applicationContext2 = fullScreenVideoActivity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext2, "applicationContext");
                        UiUtils.showError(constraintLayout2, error3, applicationContext2);
                        FullScreenVideoBinding fullScreenVideoBinding2 = fullScreenVideoActivity.binding;
                        if (fullScreenVideoBinding2 != null) {
                            View progress2 = fullScreenVideoBinding2.progress;
                            Intrinsics.checkNotNullExpressionValue(progress2, "binding.progress");
                            progress2.setVisibility(8);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (Intrinsics.areEqual(apiState2, ApiState.Loading.INSTANCE)) {
                    FullScreenVideoBinding fullScreenVideoBinding3 = fullScreenVideoActivity.binding;
                    if (fullScreenVideoBinding3 != null) {
                        View progress3 = fullScreenVideoBinding3.progress;
                        Intrinsics.checkNotNullExpressionValue(progress3, "binding.progress");
                        progress3.setVisibility(0);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (apiState2 instanceof ApiState.Success) {
                    fullScreenVideoActivity.whiteBoardContent = null;
                    fullScreenVideoActivity.whiteBoardContent = (WhiteBoardContentResult) ((ApiState.Success) apiState2).data;
                    FullScreenVideoBinding fullScreenVideoBinding4 = fullScreenVideoActivity.binding;
                    if (fullScreenVideoBinding4 != null) {
                        View progress4 = fullScreenVideoBinding4.progress;
                        Intrinsics.checkNotNullExpressionValue(progress4, "binding.progress");
                        progress4.setVisibility(8);
                        Bundle videoShareArguments = new Bundle();
                        videoShareArguments.putString("title", "Share WhiteBoard");
                        videoShareArguments.putString("message", "msg");
                        ShareDialogFragment shareDialogFragment2 = new ShareDialogFragment();
                        shareDialogFragment2.setArguments(videoShareArguments);
                        fullScreenVideoActivity.unusedHelper = shareDialogFragment2;
                        shareDialogFragment2.listener = new ShareActionListener(fullScreenVideoActivity);
                        shareDialogFragment2.show(fullScreenVideoActivity.getSupportFragmentManager(), "");
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    return;
                }
            case 4:
                LoginFragment loginFragment = (LoginFragment) this.target;
                ApiState apiState3 = (ApiState) obj;
                int loginState = LoginFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                if (apiState3 instanceof ApiState.Error) {
                    ViewDataBinding binding = loginFragment.binding;
                    if (binding != null) {
                        View root = binding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        Intrinsics.checkNotNullExpressionValue(apiState3, "it");
                        UiUtils.handleApiError(root, (ApiState.Error) apiState3, loginFragment.requireContext());
                        LoginBindingBase loginBindingBase = loginFragment.binding;
                        if (loginBindingBase != null) {
                            View containerLayout = loginBindingBase.containerLayout;
                            Intrinsics.checkNotNullExpressionValue(containerLayout, "binding.rlProgress");
                            containerLayout.setVisibility(8);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (Intrinsics.areEqual(apiState3, ApiState.Loading.INSTANCE)) {
                    LoginBindingBase loginBindingBase2 = loginFragment.binding;
                    if (loginBindingBase2 != null) {
                        View containerLayout = loginBindingBase2.containerLayout;
                        Intrinsics.checkNotNullExpressionValue(containerLayout, "binding.rlProgress");
                        containerLayout.setVisibility(0);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (apiState3 instanceof ApiState.Success) {
                    LoginBindingBase loginBindingBase3 = loginFragment.binding;
                    if (loginBindingBase3 != null) {
                        View containerLayout = loginBindingBase3.containerLayout;
                        Intrinsics.checkNotNullExpressionValue(containerLayout, "binding.rlProgress");
                        containerLayout.setVisibility(8);
                        ApiState.Success success = (ApiState.Success) apiState3;
                        // A 203 status shows the server message and stops. Nothing is saved, and
                        // the screen stays open.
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
                        // The preferences holder is created on first use from the application
                        // context, so it does not keep the fragment's activity alive.
                        if (PrefsManager.instance == null) {
                            Context applicationContext3 = context.getApplicationContext();
                            PrefsManager.instance = PrefsManagerFactory.create(applicationContext3, "context.applicationContext", applicationContext3);
                        }
                        PrefsManager prefsManager = PrefsManager.instance;
                        Intrinsics.checkNotNull(prefsManager);
                        Object userData = success.data;
                        Intrinsics.checkNotNullParameter(userData, "object");
                        SharedPreferences.Editor editor = prefsManager.editor;
                        Intrinsics.checkNotNull(editor);
                        Gson gson = prefsManager.gson;
                        gson.getClass();
                        // The whole bean is serialized with its runtime class, so subclass fields
                        // are included in the stored JSON.
                        Class<?> cls = userData.getClass();
                        StringWriter stringWriter = new StringWriter();
                        try {
                            // Keeps the IOException catch below legal.
                            if (false) {
                                throw (IOException) null;
                            }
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
                        // Leaving the screen comes last, after the data is saved and the host has
                        // refreshed.
                        loginFragment.requireActivity().onBackPressed();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    return;
                }
            default:
                MyContent myContent = (MyContent) this.target;
                ApiState apiState4 = (ApiState) obj;
                int selectNone = MyContent.SELECT_NONE;
                Intrinsics.checkNotNullParameter(myContent, "this$0");
                if (apiState4 instanceof ApiState.Error) {
                    ViewDataBinding binding = myContent.binding;
                    if (binding != null) {
                        View root = binding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        Intrinsics.checkNotNullExpressionValue(apiState4, "it");
                        UiUtils.handleApiError(root, (ApiState.Error) apiState4, myContent.requireContext());
                        ContentBookMarkBindingBase contentBookMarkBindingBase = myContent.binding;
                        if (contentBookMarkBindingBase != null) {
                            View listContainer = contentBookMarkBindingBase.listContainer;
                            Intrinsics.checkNotNullExpressionValue(listContainer, "binding.rlProgress");
                            listContainer.setVisibility(8);
                            contentBookMarkBindingBase = myContent.binding;
                            if (contentBookMarkBindingBase != null) {
                                View contentList = contentBookMarkBindingBase.contentList;
                                Intrinsics.checkNotNullExpressionValue(contentList, "binding.rvContent");
                                contentList.setVisibility(8);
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
                } else if (Intrinsics.areEqual(apiState4, ApiState.Loading.INSTANCE)) {
                    ContentBookMarkBindingBase contentBookMarkBindingBase2 = myContent.binding;
                    if (contentBookMarkBindingBase2 != null) {
                        View listContainer = contentBookMarkBindingBase2.listContainer;
                        Intrinsics.checkNotNullExpressionValue(listContainer, "binding.rlProgress");
                        listContainer.setVisibility(0);
                        contentBookMarkBindingBase2 = myContent.binding;
                        if (contentBookMarkBindingBase2 != null) {
                            View contentList = contentBookMarkBindingBase2.contentList;
                            Intrinsics.checkNotNullExpressionValue(contentList, "binding.rvContent");
                            contentList.setVisibility(8);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (apiState4 instanceof ApiState.Success) {
                    ContentBookMarkBindingBase contentBookMarkBindingBase3 = myContent.binding;
                    if (contentBookMarkBindingBase3 != null) {
                        View listContainer = contentBookMarkBindingBase3.listContainer;
                        Intrinsics.checkNotNullExpressionValue(listContainer, "binding.rlProgress");
                        listContainer.setVisibility(8);
                        myContent.isFileChosen = false;
                        ApiState.Success success2 = (ApiState.Success) apiState4;
                        // A missing or empty next link sets hasPendingResult. Nothing here ever
                        // sets it back to false.
                        String next = ((PersonalContentBean) success2.data).getNext();
                        if (next == null || next.length() == 0) {
                            myContent.hasPendingResult = true;
                        }
                        // An empty page hides the list and shows the no-data text even when
                        // earlier pages were loaded. The adapter is left unchanged in that case.
                        if (((PersonalContentBean) success2.data).getResults().isEmpty()) {
                            ContentBookMarkBindingBase contentBookMarkBindingBase4 = myContent.binding;
                            if (contentBookMarkBindingBase4 != null) {
                                View contentList = contentBookMarkBindingBase4.contentList;
                                Intrinsics.checkNotNullExpressionValue(contentList, "binding.rvContent");
                                contentList.setVisibility(8);
                                contentBookMarkBindingBase4 = myContent.binding;
                                if (contentBookMarkBindingBase4 != null) {
                                    View descriptionText = contentBookMarkBindingBase4.descriptionText;
                                    Intrinsics.checkNotNullExpressionValue(descriptionText, "binding.tvNoData");
                                    descriptionText.setVisibility(0);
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
                            descriptionText.setVisibility(8);
                            ContentBookMarkBindingBase contentBookMarkBindingBase6 = myContent.binding;
                            if (contentBookMarkBindingBase6 != null) {
                                View contentList = contentBookMarkBindingBase6.contentList;
                                Intrinsics.checkNotNullExpressionValue(contentList, "binding.rvContent");
                                contentList.setVisibility(0);
                                MyContentAdapter myContentAdapter = myContent.adapter;
                                if (myContentAdapter != null) {
                                    ArrayList<PersonalContentResult> results = (ArrayList) ((PersonalContentBean) success2.data).getResults();
                                    String previous = ((PersonalContentBean) success2.data).getPrevious();
                                    // Without a previous page the list starts over.
                                    boolean isFirstPage = previous == null || previous.length() == 0;
                                    Intrinsics.checkNotNullParameter(results, "list");
                                    // A page with a previous link is appended to the items already
                                    // shown, and a first page replaces them.
                                    if (isFirstPage) {
                                        myContentAdapter.contentList.clear();
                                    }
                                    myContentAdapter.contentList.addAll(results);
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
        throw (T) thrown;
    }
}
