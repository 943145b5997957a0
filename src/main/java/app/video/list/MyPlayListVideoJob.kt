/*
 * Loads one page of a playlist's videos and publishes Loading, then the request's result, to the
 * view model's playlist-video state.
 */
package app.video.list

import app.network.ApiState
import app.util.ApiRequests
import com.taltatro.bonmink2.ui.fragment.video.VideoViewModel

class MyPlayListVideoJob(
    viewModel: VideoViewModel,
    private val page: String,
    private val playListId: String,
    private val token: String
) {
    /**
     * Arguments go through in the same order the job received them.
     */
    private val apiCall = GetPlayListVideosApiCall(viewModel.repository, page, playListId, token)
    private val resultLiveData = viewModel.myPlayListVideo

    suspend fun execute() {
        resultLiveData.value = ApiState.Loading
        val result = ApiRequests.safeApiCall {
            apiCall.execute()
        }
        resultLiveData.value = result
    }
}
