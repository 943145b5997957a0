/*
 * Deletes a user's playlist and reports through the shared deleteResult, first Loading and then
 * the repository result.
 */
package app.bookmark

import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.ContentBookMarkViewModel
import app.network.ApiState

suspend fun ContentBookMarkViewModel.deletePlayListCall(
    playListId: String,
    userId: String
) {
    deleteResult.value = ApiState.Loading
    deleteResult.value = repository.deletePlayList(playListId = playListId, userId = userId)
}
