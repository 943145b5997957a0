/*
 * Searches videos without a token and publishes Loading, then the request's result, to the view
 * model's shared video list.
 */
package app.video.list

import app.network.ApiState
import app.util.ApiRequests
import com.taltatro.bonmink2.ui.fragment.video.VideoViewModel

class GuestSearchVideoListJob(
    viewModel: VideoViewModel,
    private val page: String,
    private val searchQuery: String
) {
    // The api call takes the search query first, then the page.
    private val apiCall =
        GetGuestSearchVideoListApiCall(viewModel.repository, searchQuery, page)
    /**
     * Other jobs write to the same list, so the result of whichever job assigns last wins.
     */
    private val resultLiveData = viewModel.videoList

    suspend fun execute() {
        resultLiveData.value = ApiState.Loading
        val result = ApiRequests.safeApiCall {
            apiCall.execute()
        }
        resultLiveData.value = result
    }
}
