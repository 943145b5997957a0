/*
 * Deletes a bookmark for a user. deleteResult, which the other delete calls also use, shows
 * Loading and then the repository result.
 */
package app.bookmark

import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.ContentBookMarkViewModel
import app.network.ApiState

suspend fun ContentBookMarkViewModel.deleteBookMarksCall(
    bookMarkId:String,
    userId:String
) {
    deleteResult.value = ApiState.Loading
    deleteResult.value = repository.deleteBookMarkApi(bookmarkId = bookMarkId, userId = userId)
}
