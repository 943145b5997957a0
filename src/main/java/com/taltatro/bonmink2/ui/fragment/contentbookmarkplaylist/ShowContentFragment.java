package com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.bookmark.HiltShowContentBaseFragment;
import app.bookmark.ShowContentWebClient;

import binding.FragmentShowContentBinding;

/**
 * Shows one personal content item, opened from My Content with the arguments "url" and "title".
 * The progress overlay stays up until ShowContentWebClient sees the page finish.
 */
public final class ShowContentFragment extends HiltShowContentBaseFragment {
    public FragmentShowContentBinding binding;

    public ShowContentFragment() {
        super();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentShowContentBinding.inflate(inflater, container, false);
        Bundle args = this.getArguments();
        String url = args != null ? args.getString("url") : null;
        String title = args != null ? args.getString("title") : null;
        WebView webview = this.binding.webview;
        // The title names the page for accessibility; the destination label stays the screen title.
        webview.setContentDescription(title);
        webview.setWebViewClient(new ShowContentWebClient(this));
        if (url != null) {
            webview.loadUrl(url);
        }
        return this.binding.getRoot();
    }
}
