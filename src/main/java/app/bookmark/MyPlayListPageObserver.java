/*
 * Turns each ApiState update into screen changes on a playlist fragment, and mode picks which kind
 * of update is expected. In mode 0 it handles paged playlist results: it toggles the progress
 * layout, the no-data text and the list, clears isLoading on success, sets isLastPage, and fills
 * the fragment's adapter. In any other mode it handles a share reply: it reports errors, refreshes
 * the share dialog's progress wheel and gives the dialog a share URL built from the reply. All
 * state lives on the fragment (binding, adapter, isLoading, isLastPage, shareDialog), which the
 * observer reads and writes directly.
 */
package app.bookmark;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import adapter.MyPlayListAdapter;
import app.network.ApiState;
import app.databinding.PlaylistBindingBase;
import com.taltatro.bonmink2.model.MyPlayListBean;
import com.taltatro.bonmink2.model.MyPlayListResult;
import com.taltatro.bonmink2.model.ShareableBean;
import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.MyPlayListFragment;
import kotlin.jvm.internal.Intrinsics;
import share.dialog.ShareDialogFragment;
import app.util.UiUtils;

import java.util.ArrayList;

public final class MyPlayListPageObserver implements androidx.lifecycle.Observer {
    /**
     * Only 0 selects playlist-page handling; every other value selects share-reply handling.
     */
    public final int mode;
    public final MyPlayListFragment fragment;

    public MyPlayListPageObserver(MyPlayListFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int mode = this.mode;
        View view = null;
        MyPlayListFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                // The cast throws ClassCastException if the observed value is not an ApiState.
                ApiState apiState = (ApiState) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (apiState instanceof ApiState.Error) {
                    ViewDataBinding viewDataBinding = fragment.binding;
                    if (viewDataBinding == null) {
                        // throwUninitializedPropertyAccessException always throws, so the throw
                        // null after it never runs and only tells the compiler this path ends; the
                        // same pair guards every binding and adapter read below.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The root view and the fragment's context are passed to
                    // UiUtils.handleApiError together with the error state.
                    View view2 = viewDataBinding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(view2, "binding.root");
                    Intrinsics.checkNotNullExpressionValue(apiState, "it");
                    UiUtils.handleApiError(view2, (ApiState.Error) apiState, fragment.requireContext());
                    PlaylistBindingBase playlistBindingBase = fragment.binding;
                    if (playlistBindingBase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The progress layout is not hidden here; it is stored in view and hidden by
                    // the shared step after the if chain.
                    view = playlistBindingBase.categoryLayout;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.rlProgress");
                } else if (Intrinsics.areEqual(apiState, ApiState.Loading.INSTANCE)) {
                    PlaylistBindingBase playlistBindingBase2 = fragment.binding;
                    if (playlistBindingBase2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view3 = playlistBindingBase2.categoryLayout;
                    Intrinsics.checkNotNullExpressionValue(view3, "binding.rlProgress");
                    view3.setVisibility(View.VISIBLE);
                    PlaylistBindingBase playlistBindingBase3 = fragment.binding;
                    if (playlistBindingBase3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view4 = playlistBindingBase3.noDataText;
                    Intrinsics.checkNotNullExpressionValue(view4, "binding.tvNoData");
                    view4.setVisibility(View.GONE);
                    PlaylistBindingBase playlistBindingBase4 = fragment.binding;
                    if (playlistBindingBase4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The no-data text, already hidden just above, is stored in view and set GONE
                    // once more by the shared step after the chain.
                    view = playlistBindingBase4.noDataText;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.tvNoData");
                } else if (apiState instanceof ApiState.Success) {
                    PlaylistBindingBase playlistBindingBase5 = fragment.binding;
                    if (playlistBindingBase5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view5 = playlistBindingBase5.categoryLayout;
                    Intrinsics.checkNotNullExpressionValue(view5, "binding.rlProgress");
                    view5.setVisibility(View.GONE);
                    fragment.isLoading = false;
                    ApiState.Success success = (ApiState.Success) apiState;
                    String next = ((MyPlayListBean)success.data).getNext();
                    // A next link that is null or empty marks the last page. For example, next ""
                    // sets isLastPage to true, and nothing in this method sets it back to false.
                    if (next == null || next.length() == 0) {
                        fragment.isLastPage = true;
                    }
                    // With an empty result page the list is hidden and the no-data text shown, and
                    // the adapter's items are left as they were.
                    if (((MyPlayListBean)success.data).getResults().isEmpty()) {
                        PlaylistBindingBase playlistBindingBase6 = fragment.binding;
                        if (playlistBindingBase6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View view6 = playlistBindingBase6.contentList;
                        Intrinsics.checkNotNullExpressionValue(view6, "binding.rvMyPlayList");
                        view6.setVisibility(View.GONE);
                        PlaylistBindingBase playlistBindingBase7 = fragment.binding;
                        if (playlistBindingBase7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View view7 = playlistBindingBase7.noDataText;
                        Intrinsics.checkNotNullExpressionValue(view7, "binding.tvNoData");
                        view7.setVisibility(View.VISIBLE);
                    } else {
                        PlaylistBindingBase playlistBindingBase8 = fragment.binding;
                        if (playlistBindingBase8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View view8 = playlistBindingBase8.noDataText;
                        Intrinsics.checkNotNullExpressionValue(view8, "binding.tvNoData");
                        view8.setVisibility(View.GONE);
                        PlaylistBindingBase playlistBindingBase9 = fragment.binding;
                        if (playlistBindingBase9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View view9 = playlistBindingBase9.contentList;
                        Intrinsics.checkNotNullExpressionValue(view9, "binding.rvMyPlayList");
                        view9.setVisibility(View.VISIBLE);
                        MyPlayListAdapter adapter = fragment.adapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        // The cast throws ClassCastException if getResults returns a List that is
                        // not an ArrayList.
                        ArrayList<MyPlayListResult> arrayList = (ArrayList)((MyPlayListBean)success.data).getResults();
                        String previous = ((MyPlayListBean)success.data).getPrevious();
                        // A missing previous page means this is the first page, so the list starts over.
                        boolean clearFirst = previous == null || previous.length() == 0;
                        Intrinsics.checkNotNullParameter(arrayList, "list");
                        // For example, a reply with previous null replaces all items with this
                        // page, while a reply with previous set appends its results after the
                        // items already shown.
                        if (clearFirst) {
                            adapter.myPlaylist.clear();
                        }
                        adapter.myPlaylist.addAll(arrayList);
                        // notifyDataSetChanged makes the list redraw every row, not only the rows
                        // that were added.
                        adapter.notifyDataSetChanged();
                    }
                    // Returning here skips the shared hide step, which belongs only to Error and
                    // Loading.
                    return;
                } else {
                    // Any other ApiState subtype changes nothing.
                    return;
                }
                // Shared last step: Error hides the progress layout here, and Loading hides the
                // no-data text.
                view.setVisibility(View.GONE);
                return;

            // Share-reply handling; a missing share dialog makes each dialog step below a no-op.
            default:
                ApiState apiState2 = (ApiState) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (apiState2 instanceof ApiState.Error) {
                    ViewDataBinding viewDataBinding2 = fragment.binding;
                    if (viewDataBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view10 = viewDataBinding2.getRoot();
                    Intrinsics.checkNotNullExpressionValue(view10, "binding.root");
                    Intrinsics.checkNotNullExpressionValue(apiState2, "it");
                    UiUtils.handleApiError(view10, (ApiState.Error) apiState2, fragment.requireContext());
                    // After the error is reported, the dialog's progress wheel is refreshed so it
                    // no longer waits on this reply.
                    ShareDialogFragment shareDialogFragment = fragment.shareDialog;
                    if (shareDialogFragment != null) {
                        shareDialogFragment.refreshProgressWheel();
                    }
                } else if (!Intrinsics.areEqual(apiState2, ApiState.Loading.INSTANCE) && (apiState2 instanceof ApiState.Success)) {
                    ShareDialogFragment shareDialogFragment2 = fragment.shareDialog;
                    if (shareDialogFragment2 != null) {
                        shareDialogFragment2.refreshProgressWheel();
                    }
                    ShareDialogFragment shareDialogFragment3 = fragment.shareDialog;
                    if (shareDialogFragment3 != null) {
                        StringBuilder builder = new StringBuilder("https://playlist.example/share-playlist/");
                        ApiState.Success success2 = (ApiState.Success) apiState2;
                        builder.append(((ShareableBean)success2.data).getSharing_url().getOriginal_val());
                        builder.append('/');
                        builder.append(((ShareableBean)success2.data).getEncUid());
                        builder.append('/');
                        builder.append(((ShareableBean)success2.data).getEncVid());
                        builder.append('/');
                        builder.append(((ShareableBean)success2.data).getEncP_note());
                        builder.append('/');
                        shareDialogFragment3.setShareText(builder.toString());
                        return;
                    }
                }
                return;
        }
    }
}
