package app.video.list

class GetMyPlayListDataApiCall(
    private val repository: DownloadStateHolder,
    private val userId: String,
    private val token: String
) {
    /**
     * The token is passed on unchanged as the second argument.
     */
    suspend fun execute() =
        repository.download.getMyPlayListData(userId, token)
}
