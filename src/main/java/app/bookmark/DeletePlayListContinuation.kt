package app.bookmark

class DeletePlayListContinuation(
    private val `this$0`: StateHolder,
    private val `$userId`: String,
    private val `$playlistId`: String,
) {
    /**
     * userId comes before playlistId here, the reverse of the other deletes.
     */
    suspend fun invokeSuspend() = `this$0`.source.deletePlayList(`$userId`, `$playlistId`)
}
