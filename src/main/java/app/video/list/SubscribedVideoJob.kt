package app.video.list

import app.network.ApiState
import app.util.ApiRequests as AppDispatchers
import com.taltatro.bonmink2.ui.fragment.video.VideoViewModel

class SubscribedVideoJob(
    viewModel: VideoViewModel,
    private val userId: String,
    private val token: String,
    private val channelId: String
) {
    private val apiCall = SubscribedVideoApiCall(viewModel.repository, userId, token, channelId)
    /**
     * Other list jobs share videoList; whichever finishes last sets the value.
     */
    private val resultLiveData = viewModel.videoList

    suspend fun execute() {
        // Set first, so observers never see the old list as this result.
        resultLiveData.value = ApiState.Loading
        val result = AppDispatchers.safeApiCall {
            apiCall.execute()
        }
        resultLiveData.value = result
    }
}
