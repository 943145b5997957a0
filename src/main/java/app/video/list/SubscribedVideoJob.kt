/*
 * Fetches one page from the subscribed-video request with the token and category id, publishing
 * Loading and then the result into the shared video list.
 */
package app.video.list

import app.network.ApiState
import app.util.ApiRequests
import com.taltatro.bonmink2.ui.fragment.video.VideoViewModel

class SubscribedVideoJob(
    viewModel: VideoViewModel,
    private val page: String,
    private val token: String,
    private val categoryId: String
) {
    /**
     * Page, token and category id pass through in the job's own order.
     */
    private val apiCall = SubscribedVideoApiCall(viewModel.repository, page, token, categoryId)
    private val resultLiveData = viewModel.videoList

    suspend fun execute() {
        resultLiveData.value = ApiState.Loading
        val result = ApiRequests.safeApiCall {
            apiCall.execute()
        }
        resultLiveData.value = result
    }
}
