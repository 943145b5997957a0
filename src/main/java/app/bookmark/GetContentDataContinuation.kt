/*
 * Calls getContentData with user id and date; CallContentDataContinuation publishes its
 * safeApiCall result to personalContents.
 */
package app.bookmark

class GetContentDataContinuation(
    private val `this$0`: ContentBookMarkRepository,
    private val `$userId`: String,
    private val `$date`: String,
) {
    suspend fun invokeSuspend() = `this$0`.api.getContentData(`$userId`, `$date`)
}
