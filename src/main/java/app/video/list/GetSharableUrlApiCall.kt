package app.video.list

class GetSharableUrlApiCall(
    private val repository: DownloadStateHolder,
    private val videoId: String,
    private val headers: java.util.HashMap<String, String>
) {
    /**
     * The stored map reference is passed on, so caller edits before execute show up.
     */
    suspend fun execute() = repository.download.getSharableUrl(videoId, headers)
}
