package com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.bookmark.DeletePlayListCallKt;
import app.bookmark.HiltMyPlayListBaseFragment;
import app.bookmark.MyPlayListObserver;
import app.bookmark.MyPlayListPageObserver;
import app.bookmark.PlayListPaginationListener;
import app.databinding.PlaylistBindingBase;
import app.util.AppCoroutines;

import adapter.MyPlayListAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.taltatro.bonmink2.model.MyPlayListResult;
import com.taltatro.bonmink2.pref.PrefsManager;
import com.taltatro.bonmink2.ui.fragment.video.VideoViewModel;

import dialog.DeleteConfirmListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import share.dialog.ShareDialogFragment;

import auth.AuthTokenStore;

/**
 * The signed-in user's playlists: a paged list with create, rename, open, share and delete. The
 * edit form stands for a new playlist while the view model's pageNumber is -1, and for the
 * playlist with that id otherwise.
 */
public final class MyPlayListFragment extends HiltMyPlayListBaseFragment implements DeleteConfirmListener {

    public final ViewModelLazy viewModel;
    // The share link comes from the video screen's view model, kept in this fragment's store.
    public final Lazy videoViewModel;

    public PlaylistBindingBase binding;
    public MyPlayListAdapter adapter;
    public boolean isLastPage;
    public boolean isLoading;
    public int page;
    public MyPlayListResult selectedItem;
    public int selectedPosition;
    public MyPlayListResult pendingItem;
    public ShareDialogFragment shareDialog;

    public MyPlayListFragment() {
        super();
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        Lazy owner = LazyKt.lazy(new OwnerStoreOwnerSupplier(fragmentSupplier));
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ContentBookMarkViewModel.class),
                new ViewModelStoreSupplier(owner),
                new CreationExtrasSupplier(owner),
                new ViewModelFactorySupplier(this, owner));
        this.videoViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VideoViewModel.class),
                new ViewModelStoreSupplier(owner),
                new CreationExtrasSupplier(owner),
                new ViewModelFactorySupplier(this, owner));
        // Paging starts at 1, and -1 in selectedPosition means no row is selected.
        this.page = 1;
        this.selectedPosition = -1;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, com.taltatro.bonmink2.R.layout.fragment_my_play_list, container, false, null);
        this.binding.setViewModel(this.getViewModel());
        this.binding.setLifecycleOwner(getViewLifecycleOwner());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.requireContext());
        this.binding.contentList.setLayoutManager(layoutManager);
        this.adapter = new MyPlayListAdapter(this);
        this.binding.contentList.setAdapter(this.adapter);
        this.binding.contentList.addOnScrollListener(new PlayListPaginationListener(layoutManager, this, this.binding.addContentButton));
        this.getViewModel().myPlaylists.observe(this.getViewLifecycleOwner(), new MyPlayListPageObserver(this, 0));
        ((VideoViewModel) this.videoViewModel.getValue()).getShareResult().observe(this.getViewLifecycleOwner(), new MyPlayListPageObserver(this, 1));
        // A rename's or create's result was handled by the view it came to; a rebuilt view starts without it.
        this.getViewModel().myPlaylistUpdate.setValue(null);
        this.getViewModel().myPlaylistResult.setValue(null);
        this.getViewModel().myPlaylistUpdate.observe(this.getViewLifecycleOwner(), new MyPlayListObserver(this, 0));
        this.getViewModel().myPlaylistResult.observe(this.getViewLifecycleOwner(), new MyPlayListObserver(this, 1));
        this.binding.addContentButton.setOnClickListener(view -> {
            // A new playlist: the form starts empty and not tied to any row.
            this.clearInputs();
            this.binding.addItemCard.setVisibility(View.VISIBLE);
        });
        this.binding.cancelText.setOnClickListener(view -> {
            this.binding.addItemCard.setVisibility(View.GONE);
            this.clearInputs();
        });
        Context context = this.requireContext();
        if (PrefsManager.instance == null) {
            PrefsManager.instance = new PrefsManager(context.getApplicationContext());
        }
        String bannerUrl = PrefsManager.instance.getString("pharmaBanner");
        Glide.with(this.requireContext()).load(bannerUrl)
                .downsample(DownsampleStrategy.CENTER_OUTSIDE)
                .transform(new CenterCrop())
                .into(this.binding.logoImage);
        return this.binding.getRoot();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Like the bookmark list, every resume fetches page 1 again, whose answer replaces the list;
        // until it is in, the list asks for no further page.
        this.page = 1;
        this.isLastPage = false;
        this.isLoading = true;
        this.getViewModel().fetchMyPlayLists(AuthTokenStore.getToken(this.requireContext()), String.valueOf(this.page));
    }

    /**
     * Empties the form and drops the selection; pageNumber -1 makes the next submit a create.
     */
    public final void clearInputs() {
        this.binding.titleInput.setText("");
        this.getViewModel().pageNumber.setValue(-1);
        this.selectedItem = null;
        this.selectedPosition = -1;
    }

    @Override
    public final void deleteSelectedItem() {
        ContentBookMarkViewModel model = this.getViewModel();
        String token = AuthTokenStore.getToken(this.requireContext());
        MyPlayListResult item = this.selectedItem;
        String itemId = String.valueOf(item != null ? Integer.valueOf(item.getId()) : null);
        // As for bookmarks, the row goes at once; the server delete runs without being waited for.
        AppCoroutines.launch(ViewModelKt.getViewModelScope(model), (scope, continuation) -> DeletePlayListCallKt.deletePlayListCall(model, itemId, token, continuation));
        this.selectedItem = null;
        try {
            this.adapter.myPlaylist.remove(this.selectedPosition);
            this.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            // An invalid position leaves the list unchanged.
        }
        this.selectedPosition = -1;
        if (this.adapter.getItemCount() == 0) {
            this.binding.noDataText.setVisibility(View.VISIBLE);
        }
    }

    public final ContentBookMarkViewModel getViewModel() {
        return (ContentBookMarkViewModel) this.viewModel.getValue();
    }
}
