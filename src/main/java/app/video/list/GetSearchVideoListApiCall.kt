package app.video.list

class GetSearchVideoListApiCall(
    private val repository: DownloadStateHolder,
    private val userId: String,
    private val searchQuery: String,
    private val token: String
) {
    /**
     * The repository takes the token before the search query, unlike this constructor.
     */
    suspend fun execute() =
        repository.download.getSearchVideoList(
            userId,
            token,
            searchQuery
        )
}
