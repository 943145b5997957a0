/*
 * Supplies a RecyclerView of video rows and keeps their views in step with each item's state.
 * onCreateViewHolder inflates the row layout and builds a binding, and it throws at once if any
 * required child view is absent. onBindViewHolder sets every view's visibility from four inputs:
 * the item's playing flag, the adapter's subscription flag, whether a stored user token exists,
 * and whether the item is a playlist entry. It also subscribes the row to the item's download
 * record in the app database. updateVideos replaces or extends the list, and playVideoAt moves the
 * single playing mark held in playingPosition. Download records are observed against the
 * fragment's view lifecycle owner, so binding and observeDownloadState need the fragment's view to
 * exist.
 */
package app.video.list;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemVideoBinding;
import app.downloads.DownloadedVideo;

import com.airbnb.lottie.LottieAnimationView;
import com.taltatro.bonmink2.R;
import com.taltatro.bonmink2.db.AppDatabase;
import com.taltatro.bonmink2.model.Auth_Bean;
import com.taltatro.bonmink2.model.VideoList;
import com.taltatro.bonmink2.pref.PrefsManager;
import com.taltatro.bonmink2.pref.PrefsManagerFactory;
import com.taltatro.bonmink2.ui.fragment.video.VideoFragment;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;

import adapter.ItemActionClickListener;
import com.google.android.exoplayer2.SimpleExoPlayer;

public final class VideoAdapter extends RecyclerView.Adapter {
    /**
     * Backing list that adapter positions index into. updateVideos clears and appends to it in
     * place rather than swapping the reference.
     */
    public final ArrayList<VideoList> videos;
    /**
     * Index of the item marked playing, or -1 when none is. playVideoAt sets it, and updateVideos
     * resets it when the list is replaced.
     */
    public int playingPosition;
    public boolean isAutoPlay;
    public ImageView imageView;
    /**
     * Read during binding to decide between the play button and the lock icon. updateVideos sets
     * it before its full rebind.
     */
    public boolean isSubscribed;
    public SimpleExoPlayer player;
    /**
     * Its view lifecycle owner scopes every download observer this adapter registers.
     */
    public final VideoFragment fragment;
    public final Context context;





    /**
     * Rebinds every view and listener, since a recycled holder may still show another item's
     * state.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders always come from onCreateViewHolder, so the cast holds for rows this adapter
        // created.
        VideoAdapter.VideoViewHolder videoViewHolder = (VideoAdapter.VideoViewHolder) holder;
        AppCompatImageView appCompatImageView = videoViewHolder.binding.ivMain;
        // Glide loads the thumbnail into ivMain asynchronously, bound to this.context.
        com.bumptech.glide.Glide.with(this.context).load(this.videos.get(position).getVideo_thumbnail()).into(appCompatImageView);
        videoViewHolder.binding.tvname.setText(this.videos.get(position).getVideo_title());

        // The playing branch leaves ivMain and progress untouched, so whatever the player listener
        // last set stays in place. The other branch resets all four views to the idle look:
        // thumbnail and play button shown, spinner and player hidden.
        if (this.videos.get(position).isPlaying()) {
            AppCompatImageView appCompatImageView2 = videoViewHolder.binding.ivPlay;
            appCompatImageView2.setVisibility(View.GONE);
            PlayerView playerView = videoViewHolder.binding.player;
            playerView.setVisibility(View.VISIBLE);
        } else {
            AppCompatImageView appCompatImageView2 = videoViewHolder.binding.ivPlay;
            appCompatImageView2.setVisibility(View.VISIBLE);
            AppCompatImageView appCompatImageView3 = videoViewHolder.binding.ivMain;
            appCompatImageView3.setVisibility(View.VISIBLE);
            ProgressBar progressBar = videoViewHolder.binding.progress;
            progressBar.setVisibility(View.GONE);
            PlayerView playerView2 = videoViewHolder.binding.player;
            playerView2.setVisibility(View.GONE);
        }

        // The playing branch above has set ivPlay; a locked video for a user who is not
        // subscribed hides it and shows the lock instead.
        if (this.isSubscribed || !this.videos.get(position).getVideo_locked_for_non_subscribers()) {
            AppCompatImageView appCompatImageView5 = videoViewHolder.binding.ivLock;
            appCompatImageView5.setVisibility(View.GONE);
        } else {
            AppCompatImageView appCompatImageView4 = videoViewHolder.binding.ivPlay;
            appCompatImageView4.setVisibility(View.GONE);
            AppCompatImageView appCompatImageView5 = videoViewHolder.binding.ivLock;
            appCompatImageView5.setVisibility(View.VISIBLE);
        }
        // Listeners capture position at bind time, so the position they act on is only correct
        // until the row is rebound.
        videoViewHolder.binding.ivMenu.setOnClickListener(new SmallWindowClickListener(videoViewHolder, this, position));
        videoViewHolder.binding.ivPlay.setOnClickListener(new VideoItemClickListener(this, position, videoViewHolder, 0));
        videoViewHolder.binding.ivLock.setOnClickListener(new DownloadButtonClickListener(this, 0));
        videoViewHolder.binding.ivPlayList.setOnClickListener(new ListActionClickListener(this, position, 0));
        videoViewHolder.binding.ivShare.setOnClickListener(new ItemActionClickListener(this, position, 2));
        videoViewHolder.binding.ivDownload.setOnClickListener(new VideoItemClickListener(this,position, videoViewHolder, 1));
        videoViewHolder.binding.ivDownloaded.setOnClickListener(new DownloadButtonClickListener(this, 1));
        Context context = this.context;
        // Lazily creates the shared preferences manager
        if (PrefsManager.instance == null) {
            Context applicationContext = context.getApplicationContext();
            PrefsManager.instance = PrefsManagerFactory.create(applicationContext, "context.applicationContext",
                    applicationContext);
        }
        PrefsManager prefsManager = PrefsManager.instance;
        Auth_Bean authBean = (Auth_Bean) prefsManager.getUserData();
        // Decision table, where "no token" means authBean, its token, or the token's text is
        // missing or empty. With no token, all four action icons are hidden. With a token and a
        // playlist item, download, delete and share show, and add-to-playlist hides. With a token
        // and a regular item, download, add-to-playlist and share show, and delete hides. For
        // example, a logged-in playlist item fails the outer test's first part but passes on
        // isPlayList, then fails the inner test on both parts, so it lands in the second group.
        if (authBean == null || authBean.getToken() == null || authBean.getToken().length() == 0 || this.videos.get(position).isPlayList()) {
            if (authBean == null || authBean.getToken() == null || authBean.getToken().length() == 0 || !this.videos.get(position).isPlayList()) {
                AppCompatImageView appCompatImageView6 = videoViewHolder.binding.ivDownload;
                appCompatImageView6.setVisibility(View.GONE);
                AppCompatImageView appCompatImageView7 = videoViewHolder.binding.ivPlayList;
                appCompatImageView7.setVisibility(View.GONE);
                AppCompatImageView appCompatImageView8 = videoViewHolder.binding.ivDeletePlayList;
                appCompatImageView8.setVisibility(View.GONE);
                AppCompatImageView appCompatImageView9 = videoViewHolder.binding.ivShare;
                appCompatImageView9.setVisibility(View.GONE);
            } else {
                AppCompatImageView appCompatImageView10 = videoViewHolder.binding.ivDownload;
                appCompatImageView10.setVisibility(View.VISIBLE);
                AppCompatImageView appCompatImageView11 = videoViewHolder.binding.ivPlayList;
                appCompatImageView11.setVisibility(View.GONE);
                AppCompatImageView appCompatImageView12 = videoViewHolder.binding.ivDeletePlayList;
                appCompatImageView12.setVisibility(View.VISIBLE);
                AppCompatImageView appCompatImageView13 = videoViewHolder.binding.ivShare;
                appCompatImageView13.setVisibility(View.VISIBLE);
            }
        } else {

            AppCompatImageView appCompatImageView14 = videoViewHolder.binding.ivDownload;
            appCompatImageView14.setVisibility(View.VISIBLE);
            AppCompatImageView appCompatImageView15 = videoViewHolder.binding.ivPlayList;
            appCompatImageView15.setVisibility(View.VISIBLE);
            AppCompatImageView appCompatImageView16 = videoViewHolder.binding.ivDeletePlayList;
            appCompatImageView16.setVisibility(View.GONE);
            AppCompatImageView appCompatImageView17 = videoViewHolder.binding.ivShare;
            appCompatImageView17.setVisibility(View.VISIBLE);
        }
        // Only the first profile's logo is used. A null logo, or no stored user, skips the load,
        // leaving ivLogo with its current image.
        if (authBean != null && !authBean.getProfile().isEmpty()) {
            String profileLogo = authBean.getProfile().get(0).getProfile_logo();
            if (profileLogo != null) {
                // The logo file name is appended to a fixed CDN prefix to form the image URL.
                com.bumptech.glide.Glide.with(this.context).load(("http://cdn.example/media/" + profileLogo)).into(videoViewHolder.binding.ivLogo);
            }
        }

        videoViewHolder.binding.ivDeletePlayList.setOnClickListener(new ListActionClickListener(this, position, 1));
        // Looks up this item's download record by id. While the fragment's view lives, the result
        // goes to a DownloadStateObserver that holds this row's progress wheel and both icons.
        int videoId = videos.get(position).getId();
        AppCompatImageView ivDownload = videoViewHolder.binding.ivDownload;
        AppCompatImageView ivDownloaded = videoViewHolder.binding.ivDownloaded;
        ContentLoadingProgressBar progressWheel = videoViewHolder.binding.progressWheel;
        // A recycled holder stops following the record of the item it showed before.
        if (videoViewHolder.download != null) {
            videoViewHolder.download.removeObserver(videoViewHolder.downloadObserver);
        }
        // Each bind creates a fresh LiveData query for the new item's id. The previous one was
        // detached just above, so the row follows only its current item.
        videoViewHolder.download = AppDatabase.DatabaseProvider.getInstance(context).getDownloadDao().getDownloadById(videoId);
        // The observer holds this row's progress wheel and both download icons, so updates land on
        // the views of the holder that registered it.
        videoViewHolder.downloadObserver = new DownloadStateObserver(progressWheel, ivDownload, this, ivDownloaded);
        // Tied to the fragment's view lifecycle, so observers are dropped automatically when that
        // view is destroyed, even for holders never rebound.
        videoViewHolder.download.observe(fragment.getViewLifecycleOwner(), videoViewHolder.downloadObserver);

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_view, parent, false);
        // Looks up every child view, remembering the first one that is missing
        int missingId = R.id.clDelete;
        // clDelete and ivProgress are only checked for presence. Neither is passed to the binding.
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clDelete) != null) {
            missingId = R.id.ivDeletePlayList;
            AppCompatImageView ivDeletePlayList = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivDeletePlayList);
            if (ivDeletePlayList != null) {
                missingId = R.id.ivDownload;
                AppCompatImageView ivDownload = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivDownload);
                if (ivDownload != null) {
                    missingId = R.id.ivDownloaded;
                    AppCompatImageView ivDownloaded = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivDownloaded);
                    if (ivDownloaded != null) {
                        missingId = R.id.ivLock;
                        AppCompatImageView ivLock = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivLock);
                        if (ivLock != null) {
                            missingId = R.id.ivLogo;
                            AppCompatImageView ivLogo = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivLogo);
                            if (ivLogo != null) {
                                missingId = R.id.ivMain;
                                AppCompatImageView ivMain = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivMain);
                                if (ivMain != null) {
                                    missingId = R.id.ivMenu;
                                    AppCompatImageView ivMenu = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivMenu);
                                    if (ivMenu != null) {
                                        missingId = R.id.ivPlay;
                                        AppCompatImageView ivPlay = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivPlay);
                                        if (ivPlay != null) {
                                            missingId = R.id.ivPlayList;
                                            AppCompatImageView ivPlayList = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                    R.id.ivPlayList);
                                            if (ivPlayList != null) {
                                                missingId = R.id.ivProgress;
                                                if ((LottieAnimationView) ViewBindings.findChildViewById(view, R.id.ivProgress) != null) {
                                                    missingId = R.id.ivShare;
                                                    AppCompatImageView ivShare = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                            R.id.ivShare);
                                                    if (ivShare != null) {
                                                        missingId = R.id.player;
                                                        PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(view, R.id.player);
                                                        if (playerView != null) {
                                                            missingId = R.id.progress;
                                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view,
                                                                    R.id.progress);
                                                            if (progressBar != null) {
                                                                missingId = R.id.progress_wheel;
                                                                ContentLoadingProgressBar progressWheel = (ContentLoadingProgressBar) ViewBindings.findChildViewById(view,
                                                                        R.id.progress_wheel);
                                                                if (progressWheel != null) {
                                                                    missingId = R.id.tvSmallWindow;
                                                                    TextView tvSmallWindow = (TextView) ViewBindings.findChildViewById(view,
                                                                            R.id.tvSmallWindow);
                                                                    if (tvSmallWindow != null) {
                                                                        missingId = R.id.tvname;
                                                                        TextView tvname = (TextView) ViewBindings.findChildViewById(view,
                                                                                R.id.tvname);
                                                                        if (tvname != null) {
                                                                            // The layout's root must be a CardView, or this cast
                                                                            // throws ClassCastException.
                                                                            ItemVideoBinding binding = new ItemVideoBinding((CardView) view,
                                                                                    ivDeletePlayList, ivDownload, ivDownloaded, ivLock, ivLogo,
                                                                                    ivMain, ivMenu, ivPlay, ivPlayList, ivShare,
                                                                                    playerView, progressBar, progressWheel, tvSmallWindow, tvname);
                                                                            return new VideoViewHolder(binding);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId is set just before each lookup, so it names the first view found null. For
        // example, if ivLock is absent, the chain stops after setting missingId to R.id.ivLock,
        // and the message reports that resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Does the same download lookup as binding, but hands the record to a PlayerStateObserver.
     * That observer also receives the inSmallWindow flag and the item.
     */
    public final void observeDownloadState(ItemVideoBinding binding, VideoList videoList, boolean inSmallWindow) {
        // Each call creates a new query, so repeated taps register independent one-shot observers.
        LiveData<DownloadedVideo> download = AppDatabase.DatabaseProvider.getInstance(this.context).getDownloadDao().getDownloadById(videoList.getId());
        PlayerStateObserver observer = new PlayerStateObserver(inSmallWindow, this, binding, videoList);
        // A tap acts once: the observer takes the first value and goes, so a later change of the
        // downloads table (another video's download) does not play this row again.
        download.observe(this.fragment.getViewLifecycleOwner(), new Observer<DownloadedVideo>() {
            @Override
            public void onChanged(DownloadedVideo video) {
                // LiveData hands over its stored value as soon as the owner is active. If the
                // record is already loaded, this can run right after observe, and removing first
                // ensures only that single value is forwarded.
                download.removeObserver(this);
                observer.onChanged(video);
            }
        });
    }

    /**
     * When replace is true the list is replaced; when false the items are appended. isSubscribed
     * sets the subscription flag, and the full notify rebinds every row so the lock icons follow.
     * Replacing the list also clears playingPosition, since its items are gone.
     */
    public final void updateVideos(ArrayList<VideoList> list, boolean replace, boolean isSubscribed) {
        // Stored before the notify below, so the rebind sees the new subscription state.
        this.isSubscribed = isSubscribed;
        if (replace) {
            this.videos.clear();
            // Cleared together with the list so it never points at an index from the old contents.
            this.playingPosition = -1;
        }
        // When appending, existing indexes do not shift, so a kept playingPosition still names the
        // same item. An empty list adds nothing but still triggers the rebind.
        this.videos.addAll(list);
        // Rebinds every row, which re-evaluates playing, lock and action icons for all items.
        notifyDataSetChanged();
    }


    /**
     * Moves the playing mark to row position, which must be a valid index. Asking for the row that
     * is already marked does nothing.
     */
    public final void playVideoAt(int position) {
        // Example: with playingPosition 2 and position 5, row 2 is scheduled for rebind, item 2
        // loses its playing flag, item 5 gains it, and playingPosition becomes 5. Row 5 itself is
        // not notified here. When nothing was playing, the mark is set without any notify.
        int previous = this.playingPosition;
        if (previous == -1) {
            this.playingPosition = position;
            this.videos.get(position).setPlaying(true);
        } else if (previous != -1 && previous != position) {
            // notifyItemChanged only schedules the rebind, so clearing item 2's flag on the next
            // line still takes effect before row 2 is redrawn in its idle look.
            notifyItemChanged(previous);
            this.videos.get(this.playingPosition).setPlaying(false);
            this.videos.get(position).setPlaying(true);
            this.playingPosition = position;
        }
    }

    public VideoAdapter(Context context, VideoFragment videoFragment) {
        super();
        this.context = context;
        this.fragment = videoFragment;
        this.videos = new ArrayList<VideoList>();
        // -1 marks that no item is playing until playVideoAt is first called.
        this.playingPosition = -1;
        // Starts true. The shown code never reads or changes it afterwards.
        this.isAutoPlay = true;

    }

    @Override
    public final int getItemCount() {
        return this.videos.size();
    }
    /**
     * Besides the view binding, it keeps the current download subscription so that a later bind of
     * a recycled holder can detach it before following a new item.
     */
    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        public final ItemVideoBinding binding;
        // The download record the row follows, and its observer.
        public LiveData<DownloadedVideo> download;
        public DownloadStateObserver downloadObserver;


        public VideoViewHolder(ItemVideoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
