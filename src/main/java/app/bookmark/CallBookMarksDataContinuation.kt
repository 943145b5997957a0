package app.bookmark

import app.util.ApiRequests
import app.network.ApiState
import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.ContentBookMarkViewModel

class CallBookMarksDataContinuation(
    private val `this$0`: ContentBookMarkViewModel,
    private val `$userId`: String,
    private val `$date`: String,
) {
    suspend fun invokeSuspend() {
        // Publish the loading state first, then the request's result
        `this$0`.bookMarks.value = ApiState.Loading
        // The result replaces Loading in bookMarks.
        `this$0`.bookMarks.value = ApiRequests.safeApiCall {
            GetBookMarksDataContinuation(`this$0`.repository, `$userId`, `$date`).invokeSuspend()
        }
    }
}
