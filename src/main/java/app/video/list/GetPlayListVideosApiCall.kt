package app.video.list

class GetPlayListVideosApiCall(
    private val repository: DownloadStateHolder,
    private val userId: String,
    private val playListId: String,
    private val token: String
) {
    /**
     * Arguments pass through in constructor order: user, playlist, token.
     */
    suspend fun execute() = repository.download.getPlayListVideos(userId, playListId, token)
}
