/*
 * Click handler for a video row's download control, with behaviour chosen by an int type. Type 0
 * asks the adapter's fragment to show the subscription dialog, and any other value shows a toast
 * saying the video is already downloaded.
 */
package app.video.list;

import app.util.UiUtils;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadButtonClickListener implements View.OnClickListener {
    public final int type;
    public final VideoAdapter adapter;

    public DownloadButtonClickListener(VideoAdapter videoAdapter, int type) {
        this.type = type;
        this.adapter = videoAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                VideoAdapter videoAdapter = this.adapter;
                Intrinsics.checkNotNullParameter(videoAdapter, "this$0");
                videoAdapter.fragment.showSubscriptionDialog();
                return;
            }
            // Every nonzero type lands here, not only 1.
            default: {
                VideoAdapter videoAdapter = this.adapter;
                Intrinsics.checkNotNullParameter(videoAdapter, "this$0");
                UiUtils.toast(videoAdapter.context, "Is already downloaded.");
                return;
            }
        }
    }
}
