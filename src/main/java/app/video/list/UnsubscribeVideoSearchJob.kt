package app.video.list

import app.network.ApiState
import app.util.ApiRequests as AppDispatchers
import com.taltatro.bonmink2.ui.fragment.video.VideoViewModel

class UnsubscribeVideoSearchJob(
    viewModel: VideoViewModel,
    private val userId: String,
    private val searchQuery: String
) {
    // The api call takes the search query first, then the user id.
    private val apiCall =
        UnsubscribeVideoSearchApiCall(viewModel.repository, searchQuery, userId)
    /**
     * The other search and list jobs write the same videoList, so their results replace one
     * another.
     */
    private val resultLiveData = viewModel.videoList

    suspend fun execute() {
        resultLiveData.value = ApiState.Loading
        val result = AppDispatchers.safeApiCall {
            apiCall.execute()
        }
        resultLiveData.value = result
    }
}
