package app.video.list

class GetAllVideoApiCall(
    private val repository: DownloadStateHolder,
    private val userId: String
) {
    /**
     * Each call goes to the repository again; no result is kept.
     */
    suspend fun execute() = repository.download.getAllVideo(userId)
}
