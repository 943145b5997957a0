package app.ui.auth;

import app.util.UiUtils;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import app.databinding.AuthFragmentBinding;

import com.taltatro.bonmink2.ui.fragment.auth.RegisterFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * A custom WebViewClient used for the user registration screen. It manages the visibility of UI
 * elements like the progress bar based on the WebView's loading state.
 */
public final class RegisterWebClient extends WebViewClient {

    public final RegisterFragment fragment;

    /**
     * Hides the progress bar and shows the WebView once the page has loaded.
     */
    @Override
    public final void onPageFinished(WebView webView, String str) {
        RegisterFragment registerFragment = fragment;
        AuthFragmentBinding authFragmentBinding = registerFragment.binding;
        // A null binding throws here, so the method never continues with a missing binding.
        if (authFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The progress layout is hidden before the WebView is shown.
        RelativeLayout progressBar = authFragmentBinding.rlProgress;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.rlProgress");
        UiUtils.hide(progressBar);

        // Show the WebView
        AuthFragmentBinding authFragmentBinding2 = registerFragment.binding;
        // The binding is read again rather than reused, and gets the same null check.
        if (authFragmentBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        WebView webViewView = authFragmentBinding2.webview;
        Intrinsics.checkNotNullExpressionValue(webViewView, "binding.webview");
        UiUtils.show(webViewView);
    }

    public RegisterWebClient(RegisterFragment registerFragment) {
        super();
        this.fragment = registerFragment;
    }

    /**
     * Forces all URL loading to be handled by the WebView itself, preventing redirection to external browsers.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // Every URL is reloaded into this WebView, and returning true stops the system from
        // handling it. A null WebView is skipped but still reported as handled.
        if (webView != null) {
            Intrinsics.checkNotNull(str);
            webView.loadUrl(str);
        }
        return true;
    }
}
