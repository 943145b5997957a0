/*
 * Passes a title, three request bodies and an optional multipart part, which may be null,
 * unchanged to addContentApi on the repository's api, in constructor order.
 */
package app.bookmark

import okhttp3.MultipartBody
import okhttp3.RequestBody

class AddContentApiContinuation(
    private val `this$0`: ContentBookMarkRepository,
    private val `$videoTitleValue`: String,
    private val `$videoImage`: RequestBody,
    private val `$videoFile`: RequestBody,
    private val `$audioFile`: RequestBody,
    private val `$callback`: MultipartBody.Part?,
) {
    suspend fun invokeSuspend() = `this$0`.api.addContentApi(`$videoTitleValue`, `$videoImage`, `$videoFile`, `$audioFile`, `$callback`)
}
