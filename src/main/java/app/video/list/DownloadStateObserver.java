/*
 * Updates a video row's download indicator each time the observed download record changes. The
 * value is cast to DownloadedVideo, and a record with a file path counts as downloaded. Either way
 * the progress wheel is hidden first. Then either the separate downloaded view replaces the
 * download icon, or the downloaded view is hidden and the plain download icon is restored.
 */
package app.video.list;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.Observer;

import app.downloads.DownloadedVideo;
import com.taltatro.bonmink2.R;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadStateObserver implements Observer {
    public final ContentLoadingProgressBar progressWheel;
    public final ImageView imageView;
    public final VideoAdapter adapter;
    public final ImageView downloaded;

    public DownloadStateObserver(ContentLoadingProgressBar contentLoadingProgressBar, AppCompatImageView imageView, VideoAdapter videoAdapter, AppCompatImageView downloaded) {
        this.progressWheel = contentLoadingProgressBar;
        this.imageView = imageView;
        this.adapter = videoAdapter;
        this.downloaded = downloaded;
    }

    @Override
    public final void onChanged(Object obj) {
        ContentLoadingProgressBar contentLoadingProgressBar = this.progressWheel;
        ImageView imageView = this.imageView;
        VideoAdapter videoAdapter = this.adapter;
        View view = this.downloaded;
        DownloadedVideo downloadedVideo = (DownloadedVideo) obj;
        Intrinsics.checkNotNullParameter(contentLoadingProgressBar, "$progressWheel");
        Intrinsics.checkNotNullParameter(imageView, "$imageView");
        Intrinsics.checkNotNullParameter(videoAdapter, "this$0");
        Intrinsics.checkNotNullParameter(view, "$downloaded");
        // A null record and a record whose filePath is null both take the not-downloaded branch.
        String filePath = downloadedVideo != null ? downloadedVideo.filePath : null;
        contentLoadingProgressBar.hide();
        // The icon is made visible first so the not-downloaded branch leaves it showing; the
        // downloaded branch hides it again.
        imageView.setVisibility(View.VISIBLE);
        if (filePath != null) {
            imageView.setImageDrawable(videoAdapter.context.getDrawable(R.drawable.video_downloaded));
            imageView.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
            return;
        }
        view.setVisibility(View.GONE);
        imageView.setImageDrawable(videoAdapter.context.getDrawable(R.drawable.ic_download_24));
    }
}
