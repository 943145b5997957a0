/*
 * Exposes video-list, playlist, sharing and search results to the UI as LiveData holding ApiState
 * values. Each result is filled by a coroutine launched in viewModelScope, so the work stops when
 * the view model is cleared. The load methods post Loading and then the repository result into a
 * single LiveData. The get and search methods instead build a job object around this view model
 * and run it. videoList is shared by the category and subscribed loads, so whichever request
 * finishes last decides what observers see. Methods with expression bodies return the launched
 * Job, so callers can cancel or join it.
 */
package com.taltatro.bonmink2.ui.fragment.video

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiState
import com.taltatro.bonmink2.model.DeleteItem
import com.taltatro.bonmink2.model.MyPlayListBean
import com.taltatro.bonmink2.model.MyPlayListResult
import com.taltatro.bonmink2.model.MyPlayListVideo
import com.taltatro.bonmink2.model.ShareableBean
import com.taltatro.bonmink2.model.VideoAddToPlayList_Bean
import com.taltatro.bonmink2.model.VideoListBean
import java.util.HashMap
import kotlinx.coroutines.launch
import app.video.list.VideoRepository
import app.video.list.categoryWiseVideos
import app.video.list.myPlayListVideos
import app.video.list.sharableApiCall
import app.video.list.subscribedVideos
import app.util.ApiRequests
import app.video.list.CategoryWiseVideoJob
import app.video.list.GetMyPlayListDataApiCall
import app.video.list.MyPlayListVideoJob
import app.video.list.SearchVideoListJob
import app.video.list.SubscribedVideoJob
import app.video.list.GuestSearchVideoListJob
import app.video.list.loadAllVideosBlock

class VideoViewModel(val repository: VideoRepository) : ViewModel() {
    val videoList = MutableLiveData<ApiState<VideoListBean>>()

    val myPlayListVideo = MutableLiveData<ApiState<MyPlayListVideo>>()
    val myPlayList = MutableLiveData<ApiState<MyPlayListBean>>()
    val myPlayListResult = MutableLiveData<ApiState<MyPlayListResult>>()
    val addToPlayListResult = MutableLiveData<ApiState<VideoAddToPlayList_Bean>>()
    val deleteResult = MutableLiveData<ApiState<DeleteItem>>()
    val shareResult = MutableLiveData<ApiState<ShareableBean>>()

    fun loadCategoryVideos(page: String, categoryId: String?) {
        viewModelScope.launch {
            // postValue keeps only the latest pending value, so observers see Loading only if the
            // repository call suspends before the second post.
            videoList.postValue(ApiState.Loading)
            videoList.postValue(repository.categoryWiseVideos(page, categoryId))
        }
    }

    fun loadPlayListVideos(token: String, page: String, playListId: String?) {
        viewModelScope.launch {
            myPlayListVideo.postValue(ApiState.Loading)
            myPlayListVideo.postValue(repository.myPlayListVideos(token, page, playListId))
        }
    }

    fun loadSubscribedVideos(token: String, page: String, categoryId: String?) {
        viewModelScope.launch {
            videoList.postValue(ApiState.Loading)
            videoList.postValue(repository.subscribedVideos(token, page, categoryId))
        }
    }

    fun shareApiForUrl(token: String, requestSharableBody: HashMap<String, String>) =
        viewModelScope.launch {
            shareResult.postValue(ApiState.Loading)
            shareResult.postValue(repository.sharableApiCall(token, requestSharableBody))
        }

    fun getVideoById(token: String, page: String, id: String) =
        viewModelScope.launch { SubscribedVideoJob(this@VideoViewModel, page, token, id).execute() }

    fun getGuestVideoById(page: String, id: String) =
        viewModelScope.launch { CategoryWiseVideoJob(this@VideoViewModel, id, page).execute() }

    fun getPlayListVideos(token: String, page: String, playlist: String) =
        viewModelScope.launch { MyPlayListVideoJob(this@VideoViewModel, page, playlist, token).execute() }

    /**
     * Unlike its neighbours, this calls loadAllVideosBlock directly rather than building a job
     * object.
     */
    fun getAllVideos(page: String) = viewModelScope.launch { loadAllVideosBlock(page) }

    fun searchVideos(token: String, page: String, search: String) =
        viewModelScope.launch { SearchVideoListJob(this@VideoViewModel, page, search, token).execute() }

    fun searchGuestVideos(page: String, search: String) =
        viewModelScope.launch { GuestSearchVideoListJob(this@VideoViewModel, page, search).execute() }

    /**
     * The user's playlists for the add-to-playlist spinner; the spinner shows the first page.
     */
    fun getMyPlayList(token: String) = viewModelScope.launch {
        // This assigns value directly rather than posting, which works because viewModelScope runs
        // on the main thread by default. The wrapped call's result replaces any earlier playlist
        // state.
        myPlayList.value = ApiRequests.safeApiCall { GetMyPlayListDataApiCall(repository, token, "1").execute() }
    }
}
