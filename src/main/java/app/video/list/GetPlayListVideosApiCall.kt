package app.video.list

class GetPlayListVideosApiCall(
    private val repository: VideoRepository,
    private val page: String,
    private val playListId: String,
    private val token: String
) {
    /**
     * Arguments pass through in constructor order: page, playlist, token.
     */
    suspend fun execute() = repository.api.getPlayListVideos(page, playListId, token)
}
