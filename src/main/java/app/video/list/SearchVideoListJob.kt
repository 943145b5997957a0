/*
 * Runs a token-bearing video search for one page, publishing Loading and then the result into the
 * shared video list.
 */
package app.video.list

import app.network.ApiState
import app.util.ApiRequests
import com.taltatro.bonmink2.ui.fragment.video.VideoViewModel

class SearchVideoListJob(
    viewModel: VideoViewModel,
    private val page: String,
    private val searchQuery: String,
    private val token: String
) {
    private val apiCall = GetSearchVideoListApiCall(viewModel.repository, page, searchQuery, token)
    private val resultLiveData = viewModel.videoList

    suspend fun execute() {
        resultLiveData.value = ApiState.Loading
        // Whatever safeApiCall returns is stored as is, replacing Loading.
        val result = ApiRequests.safeApiCall {
            apiCall.execute()
        }
        resultLiveData.value = result
    }
}
