/*
 * Uploads the view model's selected file, with the stored user's id, as a multipart request, then
 * publishes a loading state followed by the repository's reply through contentResult. PrefsManager
 * is created from the application context on first use, so the call works even if nothing has set
 * it up yet.
 */
package app.ui

import android.content.Context
import app.network.ApiState
import com.taltatro.bonmink2.model.Auth_Bean
import com.taltatro.bonmink2.pref.PrefsManager
import com.taltatro.bonmink2.ui.activity.WhiteBoardViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun WhiteBoardViewModel.addContent(context: Context, viewModel: WhiteBoardViewModel, token: String) {
    if (PrefsManager.instance == null) {
        PrefsManager.instance = PrefsManager(context.applicationContext)
    }
    val prefsManager = PrefsManager.instance!!
    // The id is trimmed and sent as its own part; it stays null when no user data, user or id is
    // stored.
    val userIdRB = (prefsManager.userData as Auth_Bean?)?.user?.id?.let {
        it.trim().toRequestBody("multipart/form-data".toMediaTypeOrNull())
    }

    val file = viewModel.file
    val mediaFile = if (file != null) {
        MultipartBody.Part.createFormData(
            "WhiteboardMedia",
            viewModel.file?.name,
            file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        )
    } else {
        // No file selected: send an empty part
        MultipartBody.Part.createFormData(
            "WhiteboardMedia",
            "",
            "".toRequestBody("multipart/form-data".toMediaTypeOrNull())
        )
    }

    // The name part has no empty fallback, unlike the media part: with no file it stays null.
    var fileName : RequestBody? = null
    file?.name?.let {
        fileName =  it.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    }

    viewModel.contentResult.value = ApiState.Loading
    viewModel.contentResult.value = viewModel.repository.addWhiteBoardContentApi(token, fileName, userIdRB, mediaFile)
}
