package app.video.list

/**
 * A page of the videos matching searchQuery for a guest.
 */
class GetGuestSearchVideoListApiCall(
    private val repository: VideoRepository,
    private val searchQuery: String,
    private val page: String
) {
    suspend fun execute() = repository.api.getGuestSearchVideoList(searchQuery, page)
}
