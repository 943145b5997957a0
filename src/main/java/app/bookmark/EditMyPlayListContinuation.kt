/*
 * Forwards user id, playlist id, title, content id and date to editMyPlayList, the same order
 * EditBookMarksApiContinuation uses.
 */
package app.bookmark

class EditMyPlayListContinuation(
    private val `this$0`: ContentBookMarkRepository,
    private val `$userId`: String,
    private val `$playlistId`: String,
    private val `$title`: String,
    private val `$contentId`: String,
    private val `$date`: String,
) {
    suspend fun invokeSuspend() = `this$0`.api.editMyPlayList(`$userId`, `$playlistId`, `$title`, `$contentId`, `$date`)
}
