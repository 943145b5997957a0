/*
 * Deletes a user's content item. deleteResult, also used by the bookmark and playlist deletes,
 * holds Loading until the repository result arrives.
 */
package app.bookmark

import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.ContentBookMarkViewModel
import app.network.ApiState

suspend fun ContentBookMarkViewModel.deleteMyContentCall(
    contentId: String,
    userId: String
) {
    deleteResult.value = ApiState.Loading
    deleteResult.value = repository.deleteContent(userId = userId, contentId = contentId)
}
