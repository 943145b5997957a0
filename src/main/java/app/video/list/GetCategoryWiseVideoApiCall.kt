package app.video.list

class GetCategoryWiseVideoApiCall(
    private val repository: VideoRepository,
    private val categoryId: String,
    private val page: String
) {
    /**
     * The category id precedes the page in the api call.
     */
    suspend fun execute() = repository.api.getCategoryWiseVideo(categoryId, page)
}
