package app.video.list

import app.network.ApiState
import app.util.ApiRequests
import com.taltatro.bonmink2.ui.fragment.video.VideoViewModel

/**
 * One page of all videos into videoList, which the category and search jobs also write.
 */
suspend fun VideoViewModel.loadAllVideosBlock(page: String) {
    videoList.value = ApiState.Loading
    videoList.value = ApiRequests.safeApiCall { GetAllVideoApiCall(repository, page).execute() }
}
