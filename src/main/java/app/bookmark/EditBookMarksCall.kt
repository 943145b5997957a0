/*
 * Updates a bookmark's name, description and linked content for a user, and bookMarksUpdate shows
 * Loading, then the repository result. The arguments are matched to the repository's parameters by
 * name, so their order here does not matter.
 */
package app.bookmark

import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.ContentBookMarkViewModel
import app.network.ApiState

suspend fun ContentBookMarkViewModel.editBookMarksCall(
    bookMarkId:String,
    bookMarkName:String,
    bookMarkDescription:String,
    contentId:String,
    userId:String,
) {
    bookMarksUpdate.value = ApiState.Loading
    bookMarksUpdate.value = repository.editBookMarksApi(bookMarkName = bookMarkName, mBookMarkId = bookMarkId, mBookMarkDescription = bookMarkDescription, mContentId = contentId, mUserId = userId)
}
