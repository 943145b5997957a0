package app.video.list

class GetCategoryWiseVideoApiCall(
    private val repository: DownloadStateHolder,
    private val categoryId: String,
    private val userId: String
) {
    /**
     * The category id precedes the user id in the repository call.
     */
    suspend fun execute() = repository.download.getCategoryWiseVideo(categoryId, userId)
}
