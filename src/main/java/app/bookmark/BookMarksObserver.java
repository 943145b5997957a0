/*
 * Reacts to ApiState updates from a bookmark request and mirrors them on a BookMarksFragment's
 * views and list adapter. The kind chosen at construction fixes which of two Success paths runs
 * for every later update. Error and Loading are handled the same in both paths. Loading shows the
 * progress layout, Error reports through UiUtils.showError and hides it, and Success hides it,
 * hides the add-item card, puts the returned BookMarksResult into the adapter's bookmark list and
 * then calls clearInputs on the fragment. The fragment's binding, and on Success its adapter, must
 * be set before any update arrives.
 */
package app.bookmark;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import app.databinding.ContentBookMarkBaseBinding;

import app.util.UiUtils;

import com.taltatro.bonmink2.model.BookMarksResult;
import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.BookMarksFragment;
import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.ContentBookMarkViewModel;

import app.network.ApiState;

import kotlin.jvm.internal.Intrinsics;

import adapter.BookmarkAdapter;

/**
 * The raw Observer type makes onChanged receive Object and cast it to ApiState, so a non-null
 * value of any other type fails with ClassCastException.
 */
public final class BookMarksObserver implements Observer {

    /**
     * Fixed per instance: 0 selects the edit path below, and every other value selects the add
     * path.
     */
    public final int kind;
    /**
     * The observer holds this fragment for its whole life and uses its binding, adapter, view
     * model, selectedPosition and clearInputs.
     */
    public final BookMarksFragment fragment;

    public BookMarksObserver(BookMarksFragment bookMarksFragment, int kind) {
        this.kind = kind;
        this.fragment = bookMarksFragment;
    }

    // Kind 0 replaces the bookmark at the selected position; any other kind appends a new one.
    @Override
    public final void onChanged(Object obj) {

        // Every branch of case 0 either returns or throws, so control never falls through into
        // default.
        switch (kind) {
            case 0:
                BookMarksFragment bookMarksFragment = this.fragment;
                // A null value passes this cast, matches none of the three checks below and ends
                // in the final else, which changes nothing.
                ApiState apiState = (ApiState) obj;
                // Throws NullPointerException if the observer was built with a null fragment,
                // before any view is touched.
                Intrinsics.checkNotNullParameter(bookMarksFragment, "this$0");
                if (apiState instanceof ApiState.Error) {
                    ViewDataBinding rootBinding = bookMarksFragment.binding;
                    // The binding is read fresh from the fragment on every update. If it is still
                    // null, an UninitializedPropertyAccessException naming binding is thrown and
                    // no error is shown.
                    if (rootBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View root = rootBinding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    Intrinsics.checkNotNullExpressionValue(apiState, "it");
                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached when the error arrives.
                    UiUtils.showError(root, (ApiState.Error) apiState, bookMarksFragment.requireContext());
                    ContentBookMarkBaseBinding contentBookMarkBaseBinding2 = bookMarksFragment.binding;
                    if (contentBookMarkBaseBinding2 != null) {
                        View progressLayout = contentBookMarkBaseBinding2.progressLayout;
                        Intrinsics.checkNotNullExpressionValue(progressLayout, "binding.rlProgress1");
                        // The progress layout is hidden only after showError returns, so an
                        // exception there leaves the spinner visible.
                        progressLayout.setVisibility(View.GONE);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (Intrinsics.areEqual(apiState, ApiState.Loading.INSTANCE)) {
                    ContentBookMarkBaseBinding contentBookMarkBaseBinding22 = bookMarksFragment.binding;
                    if (contentBookMarkBaseBinding22 != null) {
                        View progressLayout = contentBookMarkBaseBinding22.progressLayout;
                        Intrinsics.checkNotNullExpressionValue(progressLayout, "binding.rlProgress1");
                        progressLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (apiState instanceof ApiState.Success) {
                    ContentBookMarkBaseBinding contentBookMarkBaseBinding23 = bookMarksFragment.binding;
                    if (contentBookMarkBaseBinding23 != null) {
                        View progressLayout = contentBookMarkBaseBinding23.progressLayout;
                        Intrinsics.checkNotNullExpressionValue(progressLayout, "binding.rlProgress1");
                        progressLayout.setVisibility(View.GONE);
                        ContentBookMarkViewModel viewModel = bookMarksFragment.getViewModel();
                        // Only this edit path resets pageNumber to -1; the add path leaves it
                        // alone.
                        viewModel.pageNumber.setValue(-1);
                        ContentBookMarkBaseBinding contentBookMarkBaseBinding24 = bookMarksFragment.binding;
                        if (contentBookMarkBaseBinding24 != null) {
                            View addItem = contentBookMarkBaseBinding24.addItemCard;
                            Intrinsics.checkNotNullExpressionValue(addItem, "binding.addItem");
                            addItem.setVisibility(View.GONE);
                            // The cast assumes a BookMarksResult payload. For null data, the null
                            // check a few lines below throws NullPointerException after the
                            // progress layout and add-item card are already hidden and pageNumber
                            // is already reset.
                            BookMarksResult bookMarksResult = (BookMarksResult) ((ApiState.Success) apiState).data;
                            BookmarkAdapter bookmarkAdapter = bookMarksFragment.adapter;
                            if (bookmarkAdapter != null) {
                                // selectedPosition is read at the moment the result arrives, so it
                                // must still be the index of the edited item in the adapter's
                                // bookmark list.
                                int position = bookMarksFragment.selectedPosition;
                                Intrinsics.checkNotNullParameter(bookMarksResult, "data");
                                bookmarkAdapter.bookmark.set(position, bookMarksResult);
                                // Only that one row is redrawn. For example, with selectedPosition
                                // 3 the entry at index 3 is replaced and row 3 alone is rebound.
                                bookmarkAdapter.notifyItemChanged(position);
                                // Inputs are cleared only after the list holds the new data; an
                                // exception earlier in this path leaves them filled.
                                bookMarksFragment.clearInputs();
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    // Any other ApiState subtype is ignored.
                    return;
                }
            // Add path: Error and Loading behave as in case 0, and only the Success step differs.
            default:
                BookMarksFragment bookMarksFragment2 = this.fragment;
                ApiState apiState2 = (ApiState) obj;
                Intrinsics.checkNotNullParameter(bookMarksFragment2, "this$0");
                if (apiState2 instanceof ApiState.Error) {
                    ViewDataBinding rootBinding = bookMarksFragment2.binding;
                    if (rootBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View root = rootBinding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    Intrinsics.checkNotNullExpressionValue(apiState2, "it");
                    // The Error instance and the binding's root view are handed to
                    // UiUtils.showError, which decides what is displayed.
                    UiUtils.showError(root, (ApiState.Error) apiState2, bookMarksFragment2.requireContext());
                    ContentBookMarkBaseBinding contentBookMarkBaseBinding = bookMarksFragment2.binding;
                    if (contentBookMarkBaseBinding != null) {
                        View progressLayout = contentBookMarkBaseBinding.progressLayout;
                        Intrinsics.checkNotNullExpressionValue(progressLayout, "binding.rlProgress1");
                        progressLayout.setVisibility(View.GONE);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (Intrinsics.areEqual(apiState2, ApiState.Loading.INSTANCE)) {
                    ContentBookMarkBaseBinding contentBookMarkBaseBinding3 = bookMarksFragment2.binding;
                    if (contentBookMarkBaseBinding3 != null) {
                        View progressLayout = contentBookMarkBaseBinding3.progressLayout;
                        Intrinsics.checkNotNullExpressionValue(progressLayout, "binding.rlProgress1");
                        progressLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (apiState2 instanceof ApiState.Success) {
                    ContentBookMarkBaseBinding contentBookMarkBaseBinding4 = bookMarksFragment2.binding;
                    if (contentBookMarkBaseBinding4 != null) {
                        View progressLayout = contentBookMarkBaseBinding4.progressLayout;
                        Intrinsics.checkNotNullExpressionValue(progressLayout, "binding.rlProgress1");
                        progressLayout.setVisibility(View.GONE);
                        ContentBookMarkBaseBinding contentBookMarkBaseBinding5 = bookMarksFragment2.binding;
                        if (contentBookMarkBaseBinding5 != null) {
                            View addItem2 = contentBookMarkBaseBinding5.addItemCard;
                            Intrinsics.checkNotNullExpressionValue(addItem2, "binding.addItem");
                            addItem2.setVisibility(View.GONE);
                            // Unlike the edit path, pageNumber is not touched here.
                            BookMarksResult bookMarksResult2 = (BookMarksResult) ((ApiState.Success) apiState2).data;
                            ContentBookMarkBaseBinding contentBookMarkBaseBinding6 = bookMarksFragment2.binding;
                            if (contentBookMarkBaseBinding6 != null) {
                                View noData = contentBookMarkBaseBinding6.noDataText;
                                Intrinsics.checkNotNullExpressionValue(noData, "binding.tvNoData");
                                // The empty-state text is hidden and the list is shown because the
                                // list is about to hold at least this new item.
                                noData.setVisibility(View.GONE);
                                ContentBookMarkBaseBinding contentBookMarkBaseBinding7 = bookMarksFragment2.binding;
                                if (contentBookMarkBaseBinding7 != null) {
                                    View bookmarkList = contentBookMarkBaseBinding7.recyclerView;
                                    Intrinsics.checkNotNullExpressionValue(bookmarkList, "binding.rvBookmark");
                                    bookmarkList.setVisibility(View.VISIBLE);
                                    BookmarkAdapter bookmarkAdapter2 = bookMarksFragment2.adapter;
                                    if (bookmarkAdapter2 != null) {
                                        Intrinsics.checkNotNullParameter(bookMarksResult2, "data");
                                        // The result is appended at the end, so receiving the same
                                        // result twice adds a second row instead of replacing the
                                        // first. The whole list is then redrawn.
                                        bookmarkAdapter2.bookmark.add(bookMarksResult2);
                                        bookmarkAdapter2.notifyDataSetChanged();
                                        bookMarksFragment2.clearInputs();
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    // Other states leave the views unchanged.
                    return;
                }
        }
    }
}
