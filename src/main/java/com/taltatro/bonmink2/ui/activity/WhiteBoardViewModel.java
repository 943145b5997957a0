/*
 * View model holding the whiteboard repository and two LiveData holders, one for content results
 * and one for share results, each wrapped in ApiState; WhiteBoardActivity observes both. Each
 * holder starts with no value, so observers receive nothing until one is set. The file field
 * starts null, and nothing in this class assigns it.
 */
package com.taltatro.bonmink2.ui.activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network.ApiState;

import com.taltatro.bonmink2.model.ShareableBean;
import com.taltatro.bonmink2.model.WhiteBoardContentResult;

import app.ui.WhiteBoardRepository;

import java.io.File;

public final class WhiteBoardViewModel extends ViewModel {
    public final WhiteBoardRepository repository;

    public final MutableLiveData<ApiState<WhiteBoardContentResult>> contentResult;

    public final MutableLiveData<ApiState<ShareableBean>> shareResult;

    public File file;

    public WhiteBoardViewModel(final WhiteBoardRepository repository) {
        super();
        this.repository = repository;
        // Created but never stored
        new MutableLiveData<>();
        this.contentResult = new MutableLiveData<>();
        this.shareResult = new MutableLiveData<>();
    }
}
