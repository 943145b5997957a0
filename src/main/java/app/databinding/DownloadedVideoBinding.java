package app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * View binding of fragment_downloaded_video, in the shape the view-binding generator gives.
 * DownloadedVideoFragment looks the views up itself and reads root as a field.
 */
public final class DownloadedVideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final PlayerView player;

    @NonNull
    public final RecyclerView rvDownloaded;

    @NonNull
    public final TextView tvNoVideo;

    public DownloadedVideoBinding(@NonNull ConstraintLayout root, @NonNull PlayerView player,
            @NonNull RecyclerView rvDownloaded, @NonNull TextView tvNoVideo) {
        this.root = root;
        this.player = player;
        this.rvDownloaded = rvDownloaded;
        this.tvNoVideo = tvNoVideo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
