/*
 * Routes the callbacks of a video screen through one class. An int chosen at construction decides
 * whether onChanged treats its argument as the video list state, a share link state, a playlist
 * creation state or a download WorkInfo. Each of these branches updates views and fields of the
 * shared VideoFragment. onActivityResult takes the outcome of a permission request and builds a
 * one-time download request from the fragment's current videoList. It enqueues that request on
 * WorkManager and observes its progress with a new instance of this class. The branches read the
 * fragment's binding, adapter or work manager, and each of these must already be assigned, or a
 * Kotlin uninitialized-property exception is thrown.
 */
package app.video.list;

import app.network.ApiState;
import auth.AuthTokenStore;
import app.databinding.FragmentVideoBinding;
import app.util.UiUtils;

import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.taltatro.bonmink2.downloadWorker.FileDownloadWorker;
import com.taltatro.bonmink2.model.ShareableBean;
import com.taltatro.bonmink2.model.VideoList;
import com.taltatro.bonmink2.model.VideoListBean;
import com.taltatro.bonmink2.ui.fragment.video.VideoFragment;

import kotlin.jvm.internal.Intrinsics;

import share.dialog.ShareDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * @noinspection ALL
 */
public final class VideoObserver implements androidx.lifecycle.Observer, androidx.activity.result.ActivityResultCallback<Map<String, Boolean>> {



    /**
     * Dispatches on kind, not on the runtime type of the argument, so the instance must observe a
     * source of the matching type, or the cast fails with a ClassCastException. In kinds 0 and 2,
     * an ApiState that is not an Error, not the Loading singleton and not a Success changes
     * nothing.
     */
    @Override
    public final void onChanged(Object obj) {

        switch (this.kind) {
            case 0: {
                VideoFragment fragment = this.fragment;
                ApiState apiState = (ApiState) obj;
                // Throws a NullPointerException if the instance was built with a null fragment.
                // The same guard opens each of the four branches.
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                if (apiState instanceof ApiState.Error) {

                    FragmentVideoBinding fragmentVideoBinding = fragment.binding;
                    // binding is read again before each view access. A null value means the
                    // fragment's view binding was never assigned, so the code throws instead of
                    // touching views.
                    if (fragmentVideoBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ConstraintLayout constraintLayout = fragmentVideoBinding.root;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                    Intrinsics.checkNotNullExpressionValue(apiState, "it");
                    // Error reporting is handed to UiUtils, with the root layout as the anchor and
                    // the failed state as the payload.
                    UiUtils.showError(constraintLayout, (ApiState.Error) apiState, fragment.requireContext());
                    FragmentVideoBinding fragmentVideoBinding2 = fragment.binding;
                    if (fragmentVideoBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view = fragmentVideoBinding2.rlProgress;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.rlProgress");
                    // On error the spinner is hidden, but the list and tvNoData keep their current
                    // visibility.
                    view.setVisibility(View.GONE);

                } else if (Intrinsics.areEqual(apiState, ApiState.Loading.INSTANCE)) {
                    // Loading shows the list spinner and hides the empty-state text. It leaves
                    // rvVideo as it is, so items already loaded stay on screen while the next page
                    // is fetched.
                    FragmentVideoBinding fragmentVideoBinding3 = fragment.binding;
                    if (fragmentVideoBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view2 = fragmentVideoBinding3.rlProgress;
                    Intrinsics.checkNotNullExpressionValue(view2, "binding.rlProgress");
                    view2.setVisibility(View.VISIBLE);
                    FragmentVideoBinding fragmentVideoBinding4 = fragment.binding;
                    if (fragmentVideoBinding4 != null) {
                        View textView = fragmentVideoBinding4.tvNoData;
                        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvNoData");
                        textView.setVisibility(View.GONE);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;

                } else if (apiState instanceof ApiState.Success) {

                    FragmentVideoBinding fragmentVideoBinding5 = fragment.binding;
                    if (fragmentVideoBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view4 = fragmentVideoBinding5.rlProgress;
                    Intrinsics.checkNotNullExpressionValue(view4, "binding.rlProgress");
                    view4.setVisibility(View.GONE);
                    // Only a successful load clears isLoading. The Error and Loading branches
                    // leave it as it is.
                    fragment.isLoading = false;
                    ApiState.Success successVideo = (ApiState.Success) apiState;
                    // The Success payload is cast to VideoListBean. A page with results shows the
                    // list and hides the empty text. A page with no results skips to the
                    // empty-state handling further down.
                    if (!((VideoListBean) successVideo.data).getResults().isEmpty()) {
                        FragmentVideoBinding fragmentVideoBinding6 = fragment.binding;
                        if (fragmentVideoBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View textView2 = fragmentVideoBinding6.tvNoData;
                        Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvNoData");
                        textView2.setVisibility(View.GONE);
                        FragmentVideoBinding fragmentVideoBinding7 = fragment.binding;
                        if (fragmentVideoBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View recyclerView = fragmentVideoBinding7.rvVideo;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvVideo");
                        recyclerView.setVisibility(View.VISIBLE);
                        String next = ((VideoListBean) successVideo.data).getNext();
                        // With no next page isLastPage is set to true and nothing in this observer
                        // sets it back to false.
                        if (next == null || next.length() == 0) {
                            fragment.isLastPage = true;
                        }
                        String previous = ((VideoListBean) successVideo.data).getPrevious();
                        // Chooses the second argument of updateVideos. A page whose previous link
                        // is non-empty passes false, and a page whose previous is null or empty
                        // passes true. For example, a response with previous null and three
                        // results gives true. The third argument is the fragment's current login
                        // state from isLoggedIn.
                        if (!(previous == null || previous.length() == 0) || ((VideoListBean) successVideo.data).getResults().isEmpty()) {
                            VideoAdapter videoAdapter = fragment.videoAdapter;
                            if (videoAdapter != null) {
                                videoAdapter.updateVideos((ArrayList) ((VideoListBean) successVideo.data).getResults(), false, fragment.isLoggedIn());
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("videoAdapter");
                            throw null;
                        }
                        VideoAdapter videoAdapter2 = fragment.videoAdapter;
                        if (videoAdapter2 != null) {
                            videoAdapter2.updateVideos((ArrayList) ((VideoListBean) successVideo.data).getResults(), true, fragment.isLoggedIn());
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("videoAdapter");
                        throw null;
                    }
                    // Reached only when results is empty. The list is hidden and the empty-state
                    // text is shown in its place.
                    FragmentVideoBinding fragmentVideoBinding8 = fragment.binding;
                    if (fragmentVideoBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View recyclerView2 = fragmentVideoBinding8.rvVideo;
                    Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rvVideo");
                    recyclerView2.setVisibility(View.GONE);
                    // With a non-empty stored token, the empty-state text is replaced with the
                    // subscribed-videos message. With a null or empty token, the view keeps
                    // whatever text it already had before it is made visible.
                    String token = AuthTokenStore.getToken(fragment.requireContext());
                    if (token != null && token.length() != 0) {
                        FragmentVideoBinding fragmentVideoBinding9 = fragment.binding;
                        if (fragmentVideoBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fragmentVideoBinding9.tvNoData.setText("No subscribed videos found");
                    }
                    FragmentVideoBinding fragmentVideoBinding10 = fragment.binding;
                    if (fragmentVideoBinding10 != null) {
                        View textView3 = fragmentVideoBinding10.tvNoData;
                        Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvNoData");
                        textView3.setVisibility(View.VISIBLE);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;

                }

            }
            break;
            // Share link state. Loading is ignored here, while Error and Success both call
            // refreshProgressWheel on the share dialog when one exists. Error also reports through
            // UiUtils, like the other kinds.
            case 1: {
                VideoFragment fragment = this.fragment;
                ApiState apiState = (ApiState) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                if (apiState instanceof ApiState.Error) {

                    FragmentVideoBinding fragmentVideoBinding11 = fragment.binding;
                    if (fragmentVideoBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ConstraintLayout constraintLayout2 = fragmentVideoBinding11.root;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.root");
                    Intrinsics.checkNotNullExpressionValue(apiState, "it");
                    UiUtils.showError(constraintLayout2, (ApiState.Error) apiState, fragment.requireContext());
                    ShareDialogFragment shareDialogFragment = fragment.shareDialog;
                    if (shareDialogFragment != null) {
                        shareDialogFragment.refreshProgressWheel();
                    }

                } else if (!Intrinsics.areEqual(apiState, ApiState.Loading.INSTANCE) && (apiState instanceof ApiState.Success)) {
                    ShareDialogFragment shareDialogFragment2 = fragment.shareDialog;
                    if (shareDialogFragment2 != null) {
                        shareDialogFragment2.refreshProgressWheel();
                    }
                    String playlistId = fragment.playlistId;
                    // Videos outside a playlist use the single video share page
                    boolean singleVideo = playlistId == null || playlistId.length() == 0;
                    if (singleVideo) {
                        // The link is the share page path followed by the sharing URL's original
                        // value, then encUid, encVid and encP_note, each segment ending in a
                        // slash. If no share dialog is open, the method returns and the built text
                        // is discarded.
                        ShareDialogFragment shareDialogFragment3 = fragment.shareDialog;
                        if (shareDialogFragment3 != null) {
                            shareDialogFragment3.setShareText("https://share.example/sharing-video-page/" + ((ShareableBean) ((ApiState.Success) apiState).data).getSharing_url().getOriginal_val() + '/' + ((ShareableBean) ((ApiState.Success) apiState).data).getEncUid() + '/' + ((ShareableBean) ((ApiState.Success) apiState).data).getEncVid() + '/' + ((ShareableBean) ((ApiState.Success) apiState).data).getEncP_note() + '/');
                        } else {
                            return;
                        }
                    }
                    // Uses the same segment layout with the playlist page path. Only one of the
                    // two blocks runs for a given playlistId, because singleVideo decides both.
                    if (!singleVideo) {
                        ShareDialogFragment shareDialogFragment4 = fragment.shareDialog;
                        if (shareDialogFragment4 != null) {
                            shareDialogFragment4.setShareText("https://share.example/sharing-playlist-video-page/" + ((ShareableBean) ((ApiState.Success) apiState).data).getSharing_url().getOriginal_val() + '/' + ((ShareableBean) ((ApiState.Success) apiState).data).getEncUid() + '/' + ((ShareableBean) ((ApiState.Success) apiState).data).getEncVid() + '/' + ((ShareableBean) ((ApiState.Success) apiState).data).getEncP_note() + '/');
                        } else {
                            return;
                        }
                    }
                }
            }
            break;
            // Playlist creation state. It drives rlProgress1, a second spinner, so it does not
            // fight with the rlProgress spinner of kind 0.
            case 2: {
                VideoFragment fragment = this.fragment;
                ApiState apiState = (ApiState) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (apiState instanceof ApiState.Error) {

                    FragmentVideoBinding fragmentVideoBinding12 = fragment.binding;
                    if (fragmentVideoBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ConstraintLayout constraintLayout3 = fragmentVideoBinding12.root;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout3, "binding.root");
                    Intrinsics.checkNotNullExpressionValue(apiState, "it");
                    UiUtils.showError(constraintLayout3, (ApiState.Error) apiState, fragment.requireContext());
                    FragmentVideoBinding fragmentVideoBinding13 = fragment.binding;
                    if (fragmentVideoBinding13 != null) {
                        View view10 = fragmentVideoBinding13.rlProgress1;
                        Intrinsics.checkNotNullExpressionValue(view10, "binding.rlProgress1");
                        view10.setVisibility(View.GONE);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;

                } else if (Intrinsics.areEqual(apiState, ApiState.Loading.INSTANCE)) {
                    FragmentVideoBinding fragmentVideoBinding14 = fragment.binding;
                    if (fragmentVideoBinding14 != null) {
                        View view11 = fragmentVideoBinding14.rlProgress1;
                        Intrinsics.checkNotNullExpressionValue(view11, "binding.rlProgress1");
                        view11.setVisibility(View.VISIBLE);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;

                } else if (apiState instanceof ApiState.Success) {

                    FragmentVideoBinding fragmentVideoBinding15 = fragment.binding;
                    if (fragmentVideoBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view12 = fragmentVideoBinding15.rlProgress1;
                    Intrinsics.checkNotNullExpressionValue(view12, "binding.rlProgress1");
                    view12.setVisibility(View.GONE);
                    // On success the create-playlist card is hidden, a toast confirms the creation
                    // and the addToList section is shown, in that order.
                    FragmentVideoBinding fragmentVideoBinding16 = fragment.binding;
                    if (fragmentVideoBinding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View cardView = fragmentVideoBinding16.cvCreatePlayList;
                    Intrinsics.checkNotNullExpressionValue(cardView, "binding.cvCreatePlayList");
                    cardView.setVisibility(View.GONE);
                    UiUtils.showToast(fragment.requireContext(), "Playlist created successfully.");
                    FragmentVideoBinding fragmentVideoBinding17 = fragment.binding;
                    if (fragmentVideoBinding17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View linearLayout8 = fragmentVideoBinding17.addToList;
                    Intrinsics.checkNotNullExpressionValue(linearLayout8, "binding.addToList");
                    linearLayout8.setVisibility(View.VISIBLE);
                    ((ArrayList) fragment.playlists).add(((ApiState.Success) apiState).data);
                    if (!fragment.playlists.isEmpty()) {
                        fragment.populatePlaylistSpinner();
                    }

                }

            }
            break;
            // Download progress, reached with kind 4 from onActivityResult. Only a SUCCEEDED
            // WorkInfo whose output holds a file_uri redraws the whole list and logs the URI.
            // ENQUEUED, RUNNING, FAILED and the other states do nothing.
            default: {
                VideoFragment fragment = this.fragment;
                WorkInfo workInfo = (WorkInfo) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (workInfo != null && workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                    String fileUri = workInfo.getOutputData().getString("file_uri");
                    if (fileUri != null) {
                        // The adapter is notified as a whole rather than by position, because the
                        // WorkInfo carries no row index.
                        RecyclerView.Adapter adapter = fragment.videoAdapter;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                            Log.e("download video file", fileUri);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("videoAdapter");
                        throw null;
                    }
                }

            }
            break;
        }
    }
    /**
     * Callback for a multiple-permission request. Keys are permission names and values are grant
     * results. The method logs each entry, then applies a version-specific grant check. When that
     * check passes and the fragment has a selected videoList, it enqueues one download. If the
     * check fails or videoList is null, nothing is enqueued and the user gets no message.
     */
    @Override
    public final void onActivityResult(Map<String, Boolean> obj) {

        VideoFragment fragment = this.fragment;
        Map<?, ?> map = (Map<?, ?>) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        int grantedCount = 0;
        // Each entry is one requested permission mapped to whether it was granted. grantedCount
        // counts the granted ones, and every entry is logged.
        for (Map.Entry entry : map.entrySet()) {
            StringBuilder sb = new StringBuilder();
            String permission = (String) entry.getKey();
            boolean booleanValue = ((Boolean) entry.getValue()).booleanValue();
            sb.append(permission);
            sb.append(" = ");
            sb.append(booleanValue);
            Log.e("DEBUG", sb.toString());
            if (((Boolean) entry.getValue()).booleanValue()) {
                grantedCount++;
            }
        }
        // The download is only started once the requested permissions were granted
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            VideoList videoList;
            // On API 29 and above exactly one grant is required: one requested and granted gives
            // a count of 1 and proceeds, while two granted gives 2 and nothing is enqueued.
            if (grantedCount == 1 && (videoList = fragment.videoList) != null) {
                // The WorkManager instance is stored on the fragment first. The enqueue and
                // observe steps then read it back from that field, so they share the same
                // instance.
                WorkManagerImpl instance = WorkManagerImpl.getInstance(fragment.requireContext());
                Intrinsics.checkNotNullExpressionValue(instance, "getInstance(requireContext())");
                fragment.workManager = instance;
                Set set = kotlin.collections.SetsKt.emptySet();
                // Both paths produce an empty set of content URI triggers. The API check only
                // changes how the set is built.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    set = kotlin.collections.CollectionsKt.toSet(new LinkedHashSet());
                }
                // NetworkType.CONNECTED makes the download wait until a network connection is
                // available. The other arguments fill the remaining constraint slots of this
                // constructor.
                Constraints constraints = new Constraints(NetworkType.CONNECTED, false, false, true, true, -1L, -1L, set);
                // Worker input. id and video category are turned into text with String.valueOf,
                // and the other values are stored as their getters return them.
                Map hashMap = new HashMap();
                hashMap.put("file_name", videoList.getVideo_title());
                hashMap.put("id", String.valueOf(videoList.getId()));
                hashMap.put("video_thumbnail", videoList.getVideo_thumbnail());
                hashMap.put("video_Active", videoList.getVideo_active());
                hashMap.put("video_locked", videoList.getVideo_locked_for_non_subscribers());
                hashMap.put("video_category", String.valueOf(videoList.getCreatevideocategory()));
                hashMap.put("file_url", kotlin.text.StringsKt.startsWith(videoList.getAnimation_video(), "http://", false) ? kotlin.text.StringsKt.replace(videoList.getAnimation_video(), "http://", "https://", false) : videoList.getAnimation_video());
                // file_type is fixed to MP4 whatever the source URL ends with.
                hashMap.put("file_type", "MP4");
                WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(FileDownloadWorker.class);
                builder.setConstraints(constraints);
                Data data = new Data(hashMap);
                // The returned bytes are discarded. The call only serializes the input, which
                // throws if the map goes over WorkManager's input size limit, before the request
                // is built.
                Data.toByteArrayInternal(data);
                builder.setInputData(data);
                WorkRequest build = builder.build();
                WorkManager workManager = fragment.workManager;
                if (workManager != null) {
                    // The request is enqueued first, and then its id is used to observe its
                    // WorkInfo. The observer is bound to the fragment's lifecycle, so updates stop
                    // once the fragment is destroyed. Kind 4 routes them to the download branch of
                    // onChanged.
                    workManager.enqueue(Collections.singletonList(build));
                    WorkManager workManager2 = fragment.workManager;
                    if (workManager2 != null) {
                        workManager2.getWorkInfoByIdLiveData(build.getId()).observe(fragment, new VideoObserver(fragment, 4));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("workManager");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("workManager");
                throw null;
            }
        } else {
            // Below API 29, every requested permission must be granted. With two requested and
            // both granted, 2 equals 2 and the download proceeds, while with one of two granted it
            // stops. An empty result map gives 0 equals 0 and also proceeds.
            VideoList videoList2;
            if (map.size() == grantedCount && (videoList2 = fragment.videoList) != null) {
                // Builds the same request as the API 29 path, with the same constraint, keys and
                // observer. The two blocks differ only in the grant check above.
                WorkManagerImpl instance2 = WorkManagerImpl.getInstance(fragment.requireContext());
                Intrinsics.checkNotNullExpressionValue(instance2, "getInstance(requireContext())");
                fragment.workManager = instance2;
                Set set2 = kotlin.collections.SetsKt.emptySet();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    set2 = kotlin.collections.CollectionsKt.toSet(new LinkedHashSet());
                }
                Constraints constraints2 = new Constraints(NetworkType.CONNECTED, false, false, true, true, -1L, -1L, set2);
                HashMap hashMap2 = new HashMap();
                hashMap2.put("file_name", videoList2.getVideo_title());
                hashMap2.put("id", String.valueOf(videoList2.getId()));
                hashMap2.put("video_thumbnail", videoList2.getVideo_thumbnail());
                hashMap2.put("video_Active", videoList2.getVideo_active());
                hashMap2.put("video_locked", videoList2.getVideo_locked_for_non_subscribers());
                hashMap2.put("video_category", String.valueOf(videoList2.getCreatevideocategory()));
                hashMap2.put("file_url", kotlin.text.StringsKt.startsWith(videoList2.getAnimation_video(), "http://", false) ? kotlin.text.StringsKt.replace(videoList2.getAnimation_video(), "http://", "https://", false) : videoList2.getAnimation_video());
                hashMap2.put("file_type", "MP4");
                WorkRequest.Builder builder2 = new OneTimeWorkRequest.Builder(FileDownloadWorker.class);
                builder2.setConstraints(constraints2);
                // Data is built straight from the map, so the worker reads these exact key names,
                // including the mixed-case video_Active.
                Data data2 = new Data(hashMap2);
                Data.toByteArrayInternal(data2);
                builder2.setInputData(data2);
                WorkRequest build2 = builder2.build();
                WorkManager workManager3 = fragment.workManager;
                if (workManager3 != null) {
                    workManager3.enqueue(Collections.singletonList(build2));
                    WorkManager workManager4 = fragment.workManager;
                    if (workManager4 != null) {
                        workManager4.getWorkInfoByIdLiveData(build2.getId()).observe(fragment, new VideoObserver(fragment, 4));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("workManager");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("workManager");
                throw null;
            }
        }

    }

    // Selects the observer: 0 video list, 1 share link, 2 playlist creation, any other download progress
    public final int kind;
    /**
     * The screen that each branch reads and updates. It also serves as the lifecycle owner for the
     * download observer, which is registered in onActivityResult.
     */
    public final VideoFragment fragment;
    /**
     * kind is fixed for the life of the instance. Any value other than 0, 1 or 2 reaches the
     * download branch, and onActivityResult uses 4 for this.
     */
    public VideoObserver( VideoFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }



}
