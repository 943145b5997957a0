package app.bookmark

import app.util.ApiRequests
import app.network.ApiState
import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.ContentBookMarkViewModel

class CallPlayListDataContinuation(
    private val `this$0`: ContentBookMarkViewModel,
    private val `$userId`: String,
    private val `$date`: String,
) {
    suspend fun invokeSuspend() {
        // Publish the loading state first, then the request's result
        `this$0`.myPlaylists.value = ApiState.Loading
        // This overwrites Loading with whatever ApiRequests.safeApiCall returns.
        `this$0`.myPlaylists.value = ApiRequests.safeApiCall {
            GetMyPlayListDataContinuation(`this$0`.repository, `$userId`, `$date`).invokeSuspend()
        }
    }
}
