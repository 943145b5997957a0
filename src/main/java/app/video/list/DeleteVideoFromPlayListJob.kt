/*
 * Removes a video from a playlist, reporting Loading and then the outcome through the view model's
 * delete result.
 */
package app.video.list

import app.network.ApiState
import app.util.ApiRequests
import com.taltatro.bonmink2.ui.fragment.video.VideoViewModel

class DeleteVideoFromPlayListJob(
    viewModel: VideoViewModel,
    private val videoId: String,
    private val playListId: String
) {
    /**
     * The api call takes the playlist id before the video id, which is the reverse of this
     * constructor's order.
     */
    private val apiCall = DeleteVideoFromPlayListApiCall(viewModel.repository, playListId, videoId)
    private val resultLiveData = viewModel.deleteResult

    suspend fun execute() {
        resultLiveData.value = ApiState.Loading
        val result = ApiRequests.safeApiCall {
            apiCall.execute()
        }
        resultLiveData.value = result
    }
}
