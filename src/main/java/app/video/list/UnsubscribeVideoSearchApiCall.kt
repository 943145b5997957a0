package app.video.list

/**
 * A page of the videos matching searchQuery for a guest; userId carries the page number.
 */
class UnsubscribeVideoSearchApiCall(
    private val repository: DownloadStateHolder,
    private val searchQuery: String,
    private val userId: String
) {
    suspend fun execute() = repository.download.getGuestSearchVideoList(searchQuery, userId)
}
