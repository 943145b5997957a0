package app.video.list

import app.util.ApiRequests
import java.util.HashMap

/*
 * The video requests of VideoRepository, each through the ApiCall that names its ApiService
 * call, as ApiState (a failure becomes Error).
 */

suspend fun VideoRepository.categoryWiseVideos(page: String, categoryId: String?) =
    ApiRequests.safeApiCall { GetCategoryWiseVideoApiCall(this, categoryId.orEmpty(), page).execute() }

suspend fun VideoRepository.myPlayListVideos(token: String, page: String, playListId: String?) =
    ApiRequests.safeApiCall { GetPlayListVideosApiCall(this, page, playListId.orEmpty(), token).execute() }

suspend fun VideoRepository.subscribedVideos(token: String, page: String, categoryId: String?) =
    ApiRequests.safeApiCall { SubscribedVideoApiCall(this, page, token, categoryId.orEmpty()).execute() }

suspend fun VideoRepository.sharableApiCall(token: String, params: HashMap<String, String>) =
    ApiRequests.safeApiCall { GetSharableUrlApiCall(this, token, params).execute() }
