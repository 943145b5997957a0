/*
 * Fetches one page of a category's videos and publishes its state to the view model's shared video
 * list.
 */
package app.video.list

import app.network.ApiState
import app.util.ApiRequests
import com.taltatro.bonmink2.ui.fragment.video.VideoViewModel

class CategoryWiseVideoJob(
    viewModel: VideoViewModel, private val categoryId: String, private val page: String
) {
    private val apiCall = GetCategoryWiseVideoApiCall(viewModel.repository, categoryId, page)
    private val resultLiveData = viewModel.videoList

    suspend fun execute() {
        // Set before the request so observers can show progress; the result assignment below
        // overwrites it.
        resultLiveData.value = ApiState.Loading
        val result = ApiRequests.safeApiCall {
            apiCall.execute()
        }
        resultLiveData.value = result
    }
}
