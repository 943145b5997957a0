/*
 * Calls deleteContent on the repository's api, passing content id before user id.
 */
package app.bookmark

class DeleteContentContinuation(
    private val `this$0`: ContentBookMarkRepository,
    private val `$contentId`: String,
    private val `$userId`: String,
) {
    suspend fun invokeSuspend() = `this$0`.api.deleteContent(`$contentId`, `$userId`)
}
