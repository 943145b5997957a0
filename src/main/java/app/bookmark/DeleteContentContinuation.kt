package app.bookmark

class DeleteContentContinuation(
    private val `this$0`: StateHolder,
    private val `$contentId`: String,
    private val `$userId`: String,
) {
    /**
     * contentId comes before userId, the same order as deleteBookMarkApi uses.
     */
    suspend fun invokeSuspend() = `this$0`.source.deleteContent(`$contentId`, `$userId`)
}
