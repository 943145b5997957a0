/*
 * Creates a bookmark through the repository, setting bookMarksResult to Loading and then to the
 * returned result. All four strings pass through unchanged.
 */
package app.bookmark

import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.ContentBookMarkViewModel
import app.network.ApiState

suspend fun ContentBookMarkViewModel.createBookMarksCall(
    bookMarkName:String,
    bookMarkDescription:String,
    contentPlayListId:String,
    userId:String,
) {
    bookMarksResult.value = ApiState.Loading
    bookMarksResult.value = repository.addBookMarks(bookMarkName,bookMarkDescription,contentPlayListId,userId)
}
