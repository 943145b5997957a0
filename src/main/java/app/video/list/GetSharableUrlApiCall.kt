/*
 * Passes the token and a string-to-string parameter map to the repository's sharable-url request.
 */
package app.video.list

class GetSharableUrlApiCall(
    private val repository: VideoRepository,
    private val token: String,
    private val params: java.util.HashMap<String, String>
) {
    suspend fun execute() = repository.api.getSharableUrl(token, params)
}
