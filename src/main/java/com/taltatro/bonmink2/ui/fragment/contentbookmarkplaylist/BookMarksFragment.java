/*
 * Shows the user's bookmarks in a paged list, with title and URL inputs and a banner image above
 * it, and deletes the selected bookmark when a delete is confirmed. The view model comes from a
 * lazy built in the constructor and is first resolved in onCreateView, which wires the binding,
 * list, scroll listener, click listeners and three LiveData observers. onResume resets the paging
 * state and requests page 1 with the stored token, and the results come back through those
 * observers. deleteSelectedItem reads selectedItem and selectedPosition, which clearInputs and the
 * delete itself reset to no selection.
 */
package com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist;

import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.LazyKt;
import app.util.AppCoroutines;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ContentBookMarkBaseBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.taltatro.bonmink2.model.BookMarksResult;
import com.taltatro.bonmink2.pref.PrefsManager;
import com.taltatro.bonmink2.pref.PrefsManagerFactory;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dialog.DeleteConfirmListener;

import java.util.LinkedHashMap;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import kotlin.Lazy;

import kotlin.jvm.internal.Reflection;

import app.bookmark.HiltBookMarksBaseFragment;
import app.bookmark.BookMarksScrollListener;
import app.bookmark.DeleteBookMarksCallKt;
import app.bookmark.BookMarksObserver;

import adapter.BookmarkAdapter;

import app.callback.CallbackDispatcher;
import app.player.ui.CloseClickListener;
import app.player.ui.FullScreenClickListener;

import androidx.lifecycle.ViewModelKt;
import auth.AuthTokenStore;

public final class BookMarksFragment extends HiltBookMarksBaseFragment implements DeleteConfirmListener {
    /**
     * Resolved only on the first getValue, through getViewModel; later calls return the same
     * instance from the owner's store.
     */
    public final ViewModelLazy viewModel;

    public ContentBookMarkBaseBinding binding;
    public BookmarkAdapter adapter;
    public boolean isLastPage;
    /**
     * Starts at 1 and is set back to 1 on each resume before the fetch.
     */
    public int page;
    public BookMarksResult selectedItem;
    /**
     * -1 marks no selected row; the constructor, clearInputs and deleteSelectedItem all set it
     * back to -1.
     */
    public int selectedPosition;
    /**
     * Set true in onResume just before the fetch; nothing in this class sets it false.
     */
    public boolean isLoading;
    /**
     * Emptied in onDestroyView; nothing in this class adds to it.
     */
    public LinkedHashMap cache;
    public static final int DEFAULT_FLAG = 0;

    public BookMarksFragment() {
        super();
        this.cache = new LinkedHashMap();
        // All three producers share one lazily resolved store owner.
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        Lazy owner = LazyKt.lazy(new OwnerStoreOwnerSupplier(fragmentSupplier));
        // Store, extras and factory all come from this fragment through the shared owner lazy, so
        // the model is scoped to the fragment rather than to its activity.
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ContentBookMarkViewModel.class),
                new ViewModelStoreSupplier(owner),
                new CreationExtrasSupplier(owner),
                new ViewModelFactorySupplier(this, owner));
        this.page = 1;
        this.selectedPosition = -1;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = DataBindingUtil.inflate(inflater, com.taltatro.bonmink2.R.layout.fragment_book_marks, container, false, null);
        this.binding.setViewModel(this.getViewModel());
        // The view lifecycle is used, not the fragment's, so bound LiveData stops updating once
        // the view is destroyed.
        this.binding.setLifecycleOwner(getViewLifecycleOwner());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.requireContext());
        this.binding.recyclerView.setLayoutManager(layoutManager);
        this.adapter = new BookmarkAdapter(this);
        this.binding.recyclerView.setAdapter(this.adapter);
        RecyclerView recyclerView = this.binding.recyclerView;
        FloatingActionButton addButton = this.binding.addButton;
        recyclerView.addOnScrollListener(new BookMarksScrollListener(layoutManager, this, addButton));
        // Each observer is tied to the view lifecycle, so observers registered on each view
        // creation are removed when the view is destroyed and do not pile up.
        this.getViewModel().bookMarks.observe(this.getViewLifecycleOwner(), new CallbackDispatcher(4, this));
        this.getViewModel().bookMarksResult.observe(this.getViewLifecycleOwner(), new BookMarksObserver(this, 1));
        this.getViewModel().bookMarksUpdate.observe(this.getViewLifecycleOwner(), new BookMarksObserver(this, 0));
        this.binding.addButton.setOnClickListener(new CloseClickListener(3, this));
        this.binding.cancelText.setOnClickListener(new FullScreenClickListener(3, this));
        Context context = this.requireContext();
        // The shared preferences manager is created once from the application context.
        if (PrefsManager.instance == null) {
            Context applicationContext = context.getApplicationContext();
            PrefsManager.instance = PrefsManagerFactory.create(applicationContext, "context.applicationContext",
                    applicationContext);
        }
        PrefsManager prefs = PrefsManager.instance;
        String bannerUrl = prefs.getString("pharmaBanner");
        Context imageContext = this.requireContext();
        // CENTER_OUTSIDE keeps the decoded bitmap at least as large as the view on both sides, so
        // CenterCrop can fill logoView without upscaling.
        RequestBuilder request = Glide.with(imageContext).load(bannerUrl)
                .downsample(DownsampleStrategy.CENTER_OUTSIDE)
                .transform(new CenterCrop());
        request.into(this.binding.logoView);
        return this.binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.cache.clear();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ContentBookMarkViewModel model = this.getViewModel();
        // This runs on every resume, so returning to the screen refetches the current page with
        // the current session token.
        // The current page is page 1 again, whose answer replaces the list; until it is in, the
        // list asks for no further page.
        this.page = 1;
        this.isLastPage = false;
        this.isLoading = true;
        model.fetchBookMarks(AuthTokenStore.getToken(this.requireContext()), String.valueOf(this.page));
    }

    public final void clearInputs() {
        // Dropping the selection as well means a later delete has no target.
        this.binding.titleInput.setText("");
        this.binding.urlInput.setText("");
        this.selectedItem = null;
        this.selectedPosition = -1;
    }

    @Override
    public final void deleteSelectedItem() {
        ContentBookMarkViewModel model = this.getViewModel();
        String token = AuthTokenStore.getToken(this.requireContext());
        BookMarksResult item = this.selectedItem;
        // Example: a selected item with id 42 sends "42"; with no selection, String.valueOf of the
        // null object gives the text "null".
        String itemId = String.valueOf(item != null ? Integer.valueOf(item.getId()) : null);
        // The request runs asynchronously in the view model's scope, and the row is removed
        // locally right away without waiting for the server's answer.
        AppCoroutines.launch(ViewModelKt.getViewModelScope(model), (scope, continuation) -> DeleteBookMarksCallKt.deleteBookMarksCall(model, itemId, token, continuation));
        // Cleared at once so a repeated confirmation does not target the same bookmark again.
        this.selectedItem = null;
        BookmarkAdapter currentAdapter = this.adapter;
        int position = this.selectedPosition;
        try {
            currentAdapter.bookmark.remove(position);
            currentAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            // An invalid position leaves the list unchanged.
        }
        this.selectedPosition = -1;
        // Only shows the empty message; nothing here hides it again when items return.
        if (this.adapter.getItemCount() == 0) {
            View noDataView = this.binding.noDataText;
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    public final ContentBookMarkViewModel getViewModel() {
        return (ContentBookMarkViewModel) this.viewModel.getValue();
    }
}
