/*
 * Calls getBookMarksData with user id and date; CallBookMarksDataContinuation runs it inside
 * ApiRequests.safeApiCall.
 */
package app.bookmark

class GetBookMarksDataContinuation(
    private val `this$0`: ContentBookMarkRepository,
    private val `$userId`: String,
    private val `$date`: String,
) {
    suspend fun invokeSuspend() = `this$0`.api.getBookMarksData(`$userId`, `$date`)
}
