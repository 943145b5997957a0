package app.video.list

class GetMyPlayListDataApiCall(
    private val repository: VideoRepository,
    private val token: String,
    private val page: String
) {
    /**
     * The token is passed on unchanged as the first argument.
     */
    suspend fun execute() =
        repository.api.getMyPlayListData(token, page)
}
