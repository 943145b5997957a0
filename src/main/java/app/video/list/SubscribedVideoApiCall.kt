package app.video.list

/**
 * A page of one category's videos for a signed-in user.
 */
class SubscribedVideoApiCall(
    private val repository: VideoRepository,
    private val page: String,
    private val token: String,
    private val categoryId: String
) {
    suspend fun execute() = repository.api.getSubscribedVideos(page, token, categoryId)
}
