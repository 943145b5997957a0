package com.taltatro.bonmink2.ui.activity.videoPlayer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ui.WhiteBoardRepository;

import com.taltatro.bonmink2.model.ShareableBean;
import com.taltatro.bonmink2.model.WhiteBoardContentResult;

import app.network.ApiState;

import java.io.File;

/**
 * Playback state for the video screen. Every field is public and mutable, so anyone holding the
 * instance can change the URL, position or file directly.
 */
public final class VideoViewModel extends ViewModel {

    public final WhiteBoardRepository repository;
    public String currentUrl;
    public long position;
    public boolean initialized;
    // Flipped by the full-screen button; it starts out false, in portrait.
    public boolean isFullScreen;
    public File file;
    public final MutableLiveData<ApiState<WhiteBoardContentResult>> contentResult;
    public final MutableLiveData<ApiState<ShareableBean>> shareResult;
    // Any value posted here makes the activity show its "WhiteBoard is Blank." alert.
    public final MutableLiveData<Boolean> blankBoardEvent;

    public VideoViewModel(WhiteBoardRepository repository) {
        super();
        this.repository = repository;
        this.currentUrl = "";
        this.contentResult = new MutableLiveData<>();
        this.shareResult = new MutableLiveData<>();
        this.blankBoardEvent = new MutableLiveData<>();
        // Set to true during construction, so it is already true before the URL, position or file
        // have been given values.
        this.initialized = true;
    }

}
