/*
 * Keeps all link navigation inside the fragment's WebView and swaps the progress layout for the
 * WebView once a page finishes loading.
 */
package app.bookmark;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import binding.FragmentShowContentBinding;
import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.ShowContentFragment;
import kotlin.jvm.internal.Intrinsics;
import app.util.UiUtils;

public final class ShowContentWebClient extends WebViewClient {
    public final ShowContentFragment fragment;

    public ShowContentWebClient(ShowContentFragment showContentFragment) {
        super();
        this.fragment = showContentFragment;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        // The binding is read twice, and if it is null at either read, an uninitialized-property
        // exception is thrown.
        FragmentShowContentBinding binding = this.fragment.binding;
        if (binding != null) {
            RelativeLayout relativeLayout = binding.rlProgress;
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.rlProgress");
            UiUtils.hide(relativeLayout);
            FragmentShowContentBinding webBinding = this.fragment.binding;
            if (webBinding != null) {
                WebView webview = webBinding.webview;
                Intrinsics.checkNotNullExpressionValue(webview, "binding.webview");
                UiUtils.show(webview);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // The URL is loaded in the same WebView, and returning true stops the WebView from loading
        // it again itself. With a null WebView nothing loads but true is still returned, and a
        // null URL throws.
        if (webView != null) {
            Intrinsics.checkNotNull(url);
            webView.loadUrl(url);
        }
        return true;
    }
}
