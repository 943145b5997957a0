/*
 * Asks the repository's api to remove one video from one playlist, with the playlist id first.
 */
package app.video.list

class DeleteVideoFromPlayListApiCall(
    private val repository: VideoRepository,
    private val playListId: String,
    private val videoId: String,
) {
    suspend fun execute() = repository.api.deleteVideoFromPlayList(playListId, videoId)
}
