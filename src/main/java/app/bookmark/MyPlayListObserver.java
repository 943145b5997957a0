/*
 * Observes API states for MyPlayListFragment, with the constructor's kind choosing one of two
 * handlers. Kind 0 treats success as an update: it replaces the adapter item at the fragment's
 * selectedPosition with the returned playlist, clears the title input and resets the selection.
 * Any other kind treats success as a creation and appends the playlist to the adapter. Both show
 * chooseContentLayout while loading, hide it on error and success, hide the add-item card on
 * success and report errors through UiUtils.handleApiError.
 */
package app.bookmark;

import android.view.View;

import androidx.lifecycle.Observer;

import adapter.MyPlayListAdapter;
import app.network.ApiState;
import app.databinding.PlaylistBindingBase;
import app.util.UiUtils;
import com.taltatro.bonmink2.model.MyPlayListResult;
import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.MyPlayListFragment;
import kotlin.jvm.internal.Intrinsics;

public final class MyPlayListObserver implements Observer {
    /**
     * Selects the handler in onChanged: 0 updates an existing item, every other value appends.
     */
    public final int kind;
    public final MyPlayListFragment fragment;

    public MyPlayListObserver(MyPlayListFragment myPlayListFragment, int kind) {
        this.kind = kind;
        this.fragment = myPlayListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Set by the error and loading branches of kind 0 and hidden once after the if chain; the
        // success branch returns before reaching that step.
        View viewToHide;
        switch (this.kind) {
            case 0:
                MyPlayListFragment playListFragment = this.fragment;
                ApiState apiState = (ApiState) obj;
                Intrinsics.checkNotNullParameter(playListFragment, "this$0");
                if (apiState instanceof ApiState.Error) {
                    PlaylistBindingBase playlistBindingBase = playListFragment.binding;
                    if (playlistBindingBase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    UiUtils.handleApiError(playlistBindingBase.getRoot(), (ApiState.Error) apiState, playListFragment.requireContext());
                    PlaylistBindingBase playlistBindingBase2 = playListFragment.binding;
                    if (playlistBindingBase2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The error branch hides the progress layout through viewToHide below.
                    viewToHide = playlistBindingBase2.chooseContentLayout;
                    Intrinsics.checkNotNullExpressionValue(viewToHide, "binding.rlProgress1");
                } else if (Intrinsics.areEqual(apiState, ApiState.Loading.INSTANCE)) {
                    PlaylistBindingBase playlistBindingBase3 = playListFragment.binding;
                    if (playlistBindingBase3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View progressLayout = playlistBindingBase3.chooseContentLayout;
                    Intrinsics.checkNotNullExpressionValue(progressLayout, "binding.rlProgress1");
                    progressLayout.setVisibility(View.VISIBLE);
                    PlaylistBindingBase playlistBindingBase4 = playListFragment.binding;
                    if (playlistBindingBase4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Loading shows the progress layout and then hides the no-data text through
                    // viewToHide.
                    viewToHide = playlistBindingBase4.noDataText;
                    Intrinsics.checkNotNullExpressionValue(viewToHide, "binding.tvNoData");
                } else if (apiState instanceof ApiState.Success) {
                    PlaylistBindingBase playlistBindingBase5 = playListFragment.binding;
                    if (playlistBindingBase5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View progressLayout = playlistBindingBase5.chooseContentLayout;
                    Intrinsics.checkNotNullExpressionValue(progressLayout, "binding.rlProgress1");
                    progressLayout.setVisibility(View.GONE);
                    // A successful update resets isLastPage to false, so paging can continue
                    // afterwards.
                    playListFragment.isLastPage = false;
                    PlaylistBindingBase playlistBindingBase6 = playListFragment.binding;
                    if (playlistBindingBase6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View addItemCard = playlistBindingBase6.addItemCard;
                    Intrinsics.checkNotNullExpressionValue(addItemCard, "binding.cvCreatePlayList");
                    addItemCard.setVisibility(View.GONE);
                    MyPlayListResult myPlayListResult = (MyPlayListResult) ((ApiState.Success) apiState).data;
                    // Writes -1 into the view model's pageNumber LiveData, so its observers see -1
                    // after each update.
                    playListFragment.getViewModel().pageNumber.setValue(-1);
                    PlaylistBindingBase playlistBindingBase7 = playListFragment.binding;
                    if (playlistBindingBase7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    playlistBindingBase7.contentList.setVisibility(View.VISIBLE);
                    MyPlayListAdapter playListAdapter = playListFragment.adapter;
                    if (playListAdapter != null) {
                        // selectedPosition must be a valid index into myPlaylist when this runs;
                        // for example 2 replaces the third item and redraws only that row, while
                        // the reset value -1 would be rejected by the list's set.
                        int position = playListFragment.selectedPosition;
                        Intrinsics.checkNotNullParameter(myPlayListResult, "data");
                        playListAdapter.myPlaylist.set(position, myPlayListResult);
                        playListAdapter.notifyItemChanged(position);
                        PlaylistBindingBase playlistBindingBase8 = playListFragment.binding;
                        if (playlistBindingBase8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Clearing the input and selection means the next update needs a fresh
                        // selection before it arrives.
                        playlistBindingBase8.titleInput.setText("");
                        playListFragment.selectedItem = null;
                        playListFragment.selectedPosition = -1;
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                } else {
                    // Any other ApiState leaves the views unchanged.
                    return;
                }
                // Shared final step for the error and loading branches.
                viewToHide.setVisibility(View.GONE);
                return;
            // Creation handler: same error and loading handling as kind 0, except loading leaves
            // noDataText alone.
            default:
                MyPlayListFragment myPlayListFragment = this.fragment;
                ApiState apiState2 = (ApiState) obj;
                Intrinsics.checkNotNullParameter(myPlayListFragment, "this$0");
                if (apiState2 instanceof ApiState.Error) {
                    PlaylistBindingBase playlistBindingBase9 = myPlayListFragment.binding;
                    if (playlistBindingBase9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    UiUtils.handleApiError(playlistBindingBase9.getRoot(), (ApiState.Error) apiState2, myPlayListFragment.requireContext());
                    PlaylistBindingBase playlistBindingBase10 = myPlayListFragment.binding;
                    if (playlistBindingBase10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    playlistBindingBase10.chooseContentLayout.setVisibility(View.GONE);
                } else if (Intrinsics.areEqual(apiState2, ApiState.Loading.INSTANCE)) {
                    PlaylistBindingBase playlistBindingBase11 = myPlayListFragment.binding;
                    if (playlistBindingBase11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    playlistBindingBase11.chooseContentLayout.setVisibility(View.VISIBLE);
                } else if (apiState2 instanceof ApiState.Success) {
                    PlaylistBindingBase playlistBindingBase12 = myPlayListFragment.binding;
                    if (playlistBindingBase12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    playlistBindingBase12.chooseContentLayout.setVisibility(View.GONE);
                    // isLastPage is reset here as in the update path.
                    myPlayListFragment.isLastPage = false;
                    PlaylistBindingBase playlistBindingBase13 = myPlayListFragment.binding;
                    if (playlistBindingBase13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    playlistBindingBase13.addItemCard.setVisibility(View.GONE);
                    MyPlayListResult myPlayListResult2 = (MyPlayListResult) ((ApiState.Success) apiState2).data;
                    PlaylistBindingBase playlistBindingBase14 = myPlayListFragment.binding;
                    if (playlistBindingBase14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The no-data text is hidden because the list is about to gain an entry.
                    playlistBindingBase14.noDataText.setVisibility(View.GONE);
                    PlaylistBindingBase playlistBindingBase15 = myPlayListFragment.binding;
                    if (playlistBindingBase15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    playlistBindingBase15.contentList.setVisibility(View.VISIBLE);
                    MyPlayListAdapter myPlayListAdapter = myPlayListFragment.adapter;
                    if (myPlayListAdapter != null) {
                        Intrinsics.checkNotNullParameter(myPlayListResult2, "myPlayListResult");
                        // Appends at the end and redraws the whole list; the selection fields are
                        // left as they are.
                        myPlayListAdapter.myPlaylist.add(myPlayListResult2);
                        myPlayListAdapter.notifyDataSetChanged();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                } else {
                    return;
                }
        }
    }
}
