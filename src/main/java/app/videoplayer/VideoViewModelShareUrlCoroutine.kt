package app.videoplayer

import app.network.ApiState
import app.ui.getSharableUrl
import com.taltatro.bonmink2.ui.activity.videoPlayer.VideoViewModel
import java.util.HashMap

/**
 * Marks shareResult as loading, then stores the repository's sharable-URL reply for the given
 * token and params.
 */
suspend fun VideoViewModel.requestShareUrl(viewModel: VideoViewModel, token: String,params:HashMap<String,String>) {
    viewModel.shareResult.value = ApiState.Loading
    viewModel.shareResult.value = viewModel.repository.getSharableUrl(token, params)
}
