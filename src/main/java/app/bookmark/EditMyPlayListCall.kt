/*
 * Updates a playlist's name, description and image URL and always sends a fixed "true" status.
 * myPlaylistUpdate holds Loading until the repository result replaces it. Unlike the delete calls,
 * no user id is sent.
 */
package app.bookmark

import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.ContentBookMarkViewModel
import app.network.ApiState

suspend fun ContentBookMarkViewModel.editMyPlayListCall(
    playListId: String,
    playListName: String,
    playListDescription: String,
    playListImageUrl: String,
) {
    myPlaylistUpdate.value = ApiState.Loading
    myPlaylistUpdate.value = repository.editMyPlayList(
        mPlayListName = playListName,
        mPlayListid = playListId,
        mPlayListDescription = playListDescription,
        mPlayListImageUrl = playListImageUrl,
        mStatus = "true",
    )
}
