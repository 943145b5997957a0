/*
 * Creates a playlist from bookmarks through the repository, sending the stored access token and a
 * fixed "true" flag. myPlaylistResult holds Loading until the reply arrives.
 */
package app.bookmark

import android.view.View
import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.ContentBookMarkViewModel
import app.network.ApiState
import auth.AuthTokenStore

suspend fun ContentBookMarkViewModel.createPlayListCall(
    view: View,
    playListName: String,
) {
    myPlaylistResult.value = ApiState.Loading
    myPlaylistResult.value = repository.createPlayListApi(
        access_token = AuthTokenStore.getToken(view.context),
        offset = sortOrder!!,
        createFromBookmark = "true",
        playListName = playListName
    )
}
