package app.video.list

/**
 * A page of one category's videos for a signed-in user; userId carries the page number.
 */
class SubscribedVideoApiCall(
    private val repository: DownloadStateHolder,
    private val userId: String,
    private val token: String,
    private val channelId: String
) {
    suspend fun execute() = repository.download.getSubscribedVideos(userId, token, channelId)
}
