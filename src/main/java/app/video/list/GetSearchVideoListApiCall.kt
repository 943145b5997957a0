/*
 * Runs a video search for one page through the repository's api.
 */
package app.video.list

class GetSearchVideoListApiCall(
    private val repository: VideoRepository,
    private val page: String,
    private val searchQuery: String,
    private val token: String
) {
    /**
     * The token goes before the query, unlike the constructor order.
     */
    suspend fun execute() =
        repository.api.getSearchVideoList(
            page,
            token,
            searchQuery
        )
}
