/*
 * Holds the LiveData fields and request launchers for the bookmark, personal content and playlist
 * screens, with a repository passed in at construction. Each fetch method hands this model, the
 * token and the page to a continuation object and starts it in viewModelScope, so a pending call
 * is cancelled when the model is cleared. Fragments observe the LiveData fields to receive states.
 */
package com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist;

import app.util.AppCoroutines;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.taltatro.bonmink2.model.BookMarksBean;
import com.taltatro.bonmink2.model.BookMarksResult;
import com.taltatro.bonmink2.model.DeleteItem;
import com.taltatro.bonmink2.model.MyPlayListBean;
import com.taltatro.bonmink2.model.MyPlayListResult;
import com.taltatro.bonmink2.model.PersonalContentBean;
import com.taltatro.bonmink2.model.PersonalContentResult;

import app.network.ApiState;

import java.io.File;

import app.bookmark.ContentBookMarkRepository;
import app.bookmark.CallBookMarksDataContinuation;
import app.bookmark.CallContentDataContinuation;
import app.bookmark.CallPlayListDataContinuation;

import androidx.lifecycle.ViewModelKt;

public final class ContentBookMarkViewModel extends ViewModel {
    public final MutableLiveData<ApiState<PersonalContentBean>> personalContents;
    public final MutableLiveData<ApiState<MyPlayListBean>> myPlaylists;
    public String title;
    public String description;
    /**
     * These plain fields are never assigned in this class, so they stay null unless set from
     * outside.
     */
    public String sortOrder;
    public String keyword;
    public File cacheFile;
    public String token;
    public final MutableLiveData<ApiState<BookMarksBean>> bookMarks;
    public final MutableLiveData<ApiState<BookMarksResult>> bookMarksResult;
    /**
     * Starts at -1, unlike every other LiveData here, so an observer gets a value as soon as it
     * registers.
     */
    public final MutableLiveData<Integer> pageNumber;
    public final MutableLiveData<ApiState<BookMarksResult>> bookMarksUpdate;
    public final ContentBookMarkRepository repository;
    public final MutableLiveData<ApiState<DeleteItem>> deleteResult;
    public final MutableLiveData<ApiState<PersonalContentResult>> personalContentResult;
    public final MutableLiveData<ApiState<MyPlayListResult>> myPlaylistResult;
    public final MutableLiveData<ApiState<MyPlayListResult>> myPlaylistUpdate;

    public final void fetchBookMarks(String token, String page) {
        // The page is passed as text; BookMarksFragment sends String.valueOf of its page counter,
        // for example "1".
        AppCoroutines.launch(ViewModelKt.getViewModelScope(this), (scope, continuation) -> new CallBookMarksDataContinuation(this, token, page).invokeSuspend(continuation));
    }

    public final void fetchBookMarksPage(String token, String page) {
        // Same pattern as fetchBookMarks, but the work is done by CallContentDataContinuation.
        AppCoroutines.launch(ViewModelKt.getViewModelScope(this), (scope, continuation) -> new CallContentDataContinuation(this, token, page).invokeSuspend(continuation));
    }

    /** The playlist page, in the same way, for MyPlayListFragment and its paging listener. */
    public final void fetchMyPlayLists(String token, String page) {
        AppCoroutines.launch(ViewModelKt.getViewModelScope(this), (scope, continuation) -> new CallPlayListDataContinuation(this, token, page).invokeSuspend(continuation));
    }

    /**
     * The repository is stored as given, with no null check.
     */
    public ContentBookMarkViewModel(ContentBookMarkRepository repostory) {
        super();
        this.repository = repostory;
        this.personalContents = new MutableLiveData<>();
        this.myPlaylists = new MutableLiveData<>();
        this.bookMarks = new MutableLiveData<>();
        this.bookMarksResult = new MutableLiveData<>();
        this.pageNumber = new MutableLiveData<>(Integer.valueOf(-1));
        this.bookMarksUpdate = new MutableLiveData<>();
        this.deleteResult = new MutableLiveData<>();
        this.personalContentResult = new MutableLiveData<>();
        this.myPlaylistResult = new MutableLiveData<>();
        this.myPlaylistUpdate = new MutableLiveData<>();
    }
}
