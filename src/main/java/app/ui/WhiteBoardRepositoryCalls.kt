/*
 * Two suspend extensions on WhiteBoardRepository, each running one api call inside
 * ApiRequests.safeApiCall and returning the state it yields.
 */
package app.ui

import app.util.ApiRequests
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.util.HashMap

/* The whiteboard requests of WhiteBoardRepository, as ApiState (a failure becomes Error). */

suspend fun WhiteBoardRepository.addWhiteBoardContentApi(token: String, fileName: RequestBody?, userId: RequestBody?, media: MultipartBody.Part) =
    ApiRequests.safeApiCall { api.addWhiteBoardContentApi(token, fileName, userId, media) }

/**
 * params goes to the api unchanged, keyed however the caller fills it.
 */
suspend fun WhiteBoardRepository.getSharableUrl(token: String, params: HashMap<String, String>) =
    ApiRequests.safeApiCall { api.getSharableUrl(token, params) }
