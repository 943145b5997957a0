/*
 * Calls deleteBookMarkApi on the repository's api, passing bookmark id before user id.
 */
package app.bookmark

class DeleteBookMarkApiContinuation(
    private val `this$0`: ContentBookMarkRepository,
    private val `$bookId`: String,
    private val `$userId`: String,
) {
    suspend fun invokeSuspend() = `this$0`.api.deleteBookMarkApi(`$bookId`, `$userId`)
}
