package app.ui.auth;

import app.util.UiUtils;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import app.databinding.ForgotPasswordBindingBase;

import com.taltatro.bonmink2.ui.fragment.auth.ForgotPasswordFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * A WebViewClient subclass designed for the "Forgot Password" screen. It's primarily responsible
 * for managing the visibility of UI elements based on the WebView's loading state.
 */
public final class ForgotPasswordWebClient extends WebViewClient {

    public final ForgotPasswordFragment fragment;

    /**
     * A callback that is called when the page finishes loading.
     * It hides the loading spinner and shows the WebView.
     */
    @Override
    public final void onPageFinished(WebView webView, String str) {
        // The binding is read again for each view. A null binding throws instead of returning, so
        // neither view is touched.
        ForgotPasswordBindingBase binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RelativeLayout progressBar = binding.rlProgress;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.rlProgress");
        // The progress layout is hidden first, then the WebView is shown.
        UiUtils.hide(progressBar);

        ForgotPasswordBindingBase binding2 = fragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        WebView webViewView = binding2.webview;
        Intrinsics.checkNotNullExpressionValue(webViewView, "binding.webview");
        UiUtils.show(webViewView);
    }

    public ForgotPasswordWebClient(ForgotPasswordFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Ensures that all navigation within the WebView is handled internally.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // Every URL is reloaded into this same WebView, and returning true keeps the system from
        // handling it. A null WebView is skipped but still reported as handled.
        if (webView != null) {
            Intrinsics.checkNotNull(str);
            webView.loadUrl(str);
        }
        return true;
    }
}
