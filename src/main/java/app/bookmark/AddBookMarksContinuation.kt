/*
 * Forwards the captured user id, title, content id and date, in that order, to addBookMarks on the
 * repository's api.
 */
package app.bookmark

class AddBookMarksContinuation(
    private val `this$0`: ContentBookMarkRepository,
    private val `$userId`: String,
    private val `$title`: String,
    private val `$contentId`: String,
    private val `$date`: String,
) {
    suspend fun invokeSuspend() = `this$0`.api.addBookMarks(`$userId`, `$title`, `$contentId`, `$date`)
}
