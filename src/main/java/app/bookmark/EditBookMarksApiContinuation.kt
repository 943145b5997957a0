/*
 * Forwards user id, bookmark id, title, content id and date to editBookMarksApi; all are strings,
 * so a swapped argument still compiles.
 */
package app.bookmark

class EditBookMarksApiContinuation(
    private val `this$0`: ContentBookMarkRepository,
    private val `$userId`: String,
    private val `$bookmarkId`: String,
    private val `$title`: String,
    private val `$contentId`: String,
    private val `$date`: String,
) {
    suspend fun invokeSuspend() = `this$0`.api.editBookMarksApi(`$userId`, `$bookmarkId`, `$title`, `$contentId`, `$date`)
}
