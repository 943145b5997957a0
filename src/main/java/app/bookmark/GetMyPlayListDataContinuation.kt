/*
 * Calls getMyPlayListData with user id and date; CallPlayListDataContinuation publishes its
 * safeApiCall result to myPlaylists.
 */
package app.bookmark

class GetMyPlayListDataContinuation(
    private val `this$0`: ContentBookMarkRepository,
    private val `$userId`: String,
    private val `$date`: String,
) {
    suspend fun invokeSuspend() = `this$0`.api.getMyPlayListData(`$userId`, `$date`)
}
