package app.video.list

import app.network.ApiState
import app.util.ApiRequests
import com.taltatro.bonmink2.ui.fragment.video.VideoViewModel

/**
 * Creates a playlist named playListName; the new playlist goes to myPlayListResult.
 */
suspend fun VideoViewModel.createPlaylistAction(token: String, playListName: String, userId: String) {
    myPlayListResult.value = ApiState.Loading
    // The form asks only for a name, so the description is sent empty.
    myPlayListResult.value = ApiRequests.safeApiCall {
        CreatePlayListApiCall(repository, playListName, userId, "", token).execute()
    }
}
