/*
 * Requests one page of all videos from the repository's api.
 */
package app.video.list

class GetAllVideoApiCall(
    private val repository: VideoRepository,
    private val page: String
) {
    suspend fun execute() = repository.api.getAllVideo(page)
}
