package app.video.list

import app.network.ApiState
import app.util.ApiRequests
import com.taltatro.bonmink2.ui.fragment.video.VideoViewModel

/**
 * Adds one video (title, stream URL, thumbnail) to the playlist; the result goes to
 * addToPlayListResult.
 */
suspend fun VideoViewModel.addVideoToPlaylistAction(
    token: String, videoTitle: String, videoUrl: String, thumbnailUrl: String, playlistId: String
) {
    addToPlayListResult.value = ApiState.Loading
    addToPlayListResult.value = ApiRequests.safeApiCall {
        repository.api.addVideoToPlayList(token, videoTitle, videoUrl, thumbnailUrl, playlistId)
    }
}
