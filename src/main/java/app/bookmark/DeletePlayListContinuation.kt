/*
 * Calls deletePlayList on the repository's api; here user id comes before playlist id.
 */
package app.bookmark

class DeletePlayListContinuation(
    private val `this$0`: ContentBookMarkRepository,
    private val `$userId`: String,
    private val `$playlistId`: String,
) {
    suspend fun invokeSuspend() = `this$0`.api.deletePlayList(`$userId`, `$playlistId`)
}
