/*
 * Forwards the playlist name, user id, description and token to the repository's api in that
 * order, and returns its result.
 */
package app.video.list

class CreatePlayListApiCall(
    private val repository: VideoRepository,
    private val playListName: String,
    private val userId: String,
    private val description: String,
    private val token: String
) {
    suspend fun execute() = repository.api.createPlayList(playListName, userId, description,token)
}
