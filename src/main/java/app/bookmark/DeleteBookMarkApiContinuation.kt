package app.bookmark

class DeleteBookMarkApiContinuation(
    private val `this$0`: StateHolder,
    private val `$bookId`: String,
    private val `$userId`: String,
) {
    /**
     * bookId goes before userId; both are Strings, so a swap still compiles.
     */
    suspend fun invokeSuspend() = `this$0`.source.deleteBookMarkApi(`$bookId`, `$userId`)
}
