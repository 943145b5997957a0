/*
 * Sends a personal content item for a playlist as a multipart request and publishes the outcome in
 * personalContentResult. Title, description and the stored user id each become a trimmed text
 * part. The content part holds the cached file when personalContents is set. The result is set to
 * Loading first, so observers see a pending state until the repository's answer replaces it.
 */
package app.bookmark

import android.view.View
import com.taltatro.bonmink2.model.Auth_Bean
import com.taltatro.bonmink2.pref.PrefsManager
import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.ContentBookMarkViewModel
import app.network.ApiState
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun ContentBookMarkViewModel.addPersonalContentCall(
    view: View,
    playlistid: String
) {

    val MEDIA_TYPE_MARKDOWN = "multipart/form-data".toMediaTypeOrNull()
    // A null title stays null instead of becoming an empty part, and the description below works
    // the same way.
    val userTitle = title?.let { it.trim().toRequestBody(MEDIA_TYPE_MARKDOWN) }
    val userDescription = description?.let { it.trim().toRequestBody(MEDIA_TYPE_MARKDOWN) }
    val userId = view.context
        .let {
            // Shared preferences manager is created once, on the application context
            if (PrefsManager.instance == null) {
                PrefsManager.instance = PrefsManager(it.applicationContext)
            }
            PrefsManager.instance!!
        }
        .let { it.getUserData() as Auth_Bean? }.let {
            it?.user?.id?.let { it1 -> it1.trim().toRequestBody(MEDIA_TYPE_MARKDOWN) }
        }

    val userContent: MultipartBody.Part?
    val fileName: String?
    if (personalContents != null) {
        val requestFile =
            cacheFile?.let { it.asRequestBody(MEDIA_TYPE_MARKDOWN) }
        fileName = cacheFile?.name
        userContent =
            MultipartBody.Part.createFormData("content", fileName, requestFile!!)
    } else {
        // Without personal contents a content part is still sent, with an empty file name and an
        // empty body.
        fileName = ""
        userContent = MultipartBody.Part.createFormData("content", fileName, "".toRequestBody(MEDIA_TYPE_MARKDOWN))
    }
    personalContentResult.value = ApiState.Loading
    personalContentResult.value = repository.addContentApi(
        contentPlaylistID = playlistid,
        title = userTitle,
        description = userDescription,
        user_id = userId,
        content = userContent,
    )
}
