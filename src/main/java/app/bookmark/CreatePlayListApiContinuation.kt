/*
 * Forwards user id, title, date and content id to createPlayListApi; here date comes before
 * content id, unlike addBookMarks.
 */
package app.bookmark

class CreatePlayListApiContinuation(
    private val `this$0`: ContentBookMarkRepository,
    private val `$userId`: String,
    private val `$title`: String,
    private val `$date`: String,
    private val `$contentId`: String,
) {
    suspend fun invokeSuspend() = `this$0`.api.createPlayListApi(`$userId`, `$title`, `$date`, `$contentId`)
}
