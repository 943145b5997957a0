package app.bookmark

import app.util.ApiRequests
import okhttp3.MultipartBody
import okhttp3.RequestBody

/*
 * The bookmark, content and playlist requests of ContentBookMarkRepository. Each runs the continuation that
 * names its ApiService call and returns the result as ApiState (a failure becomes Error).
 */

suspend fun ContentBookMarkRepository.addBookMarks(token: String, title: String, url: String, userId: String) =
    ApiRequests.safeApiCall { AddBookMarksContinuation(this, token, title, url, userId).invokeSuspend() }

/** editBookMarksCall hands the bookmark id over as bookMarkName and the token as mBookMarkId. */
suspend fun ContentBookMarkRepository.editBookMarksApi(
    bookMarkName: String,
    mBookMarkId: String,
    mBookMarkDescription: String,
    mContentId: String,
    mUserId: String,
) = ApiRequests.safeApiCall {
    EditBookMarksApiContinuation(this, mBookMarkId, bookMarkName, mBookMarkDescription, mContentId, mUserId).invokeSuspend()
}

suspend fun ContentBookMarkRepository.deleteBookMarkApi(bookmarkId: String, userId: String) =
    ApiRequests.safeApiCall { DeleteBookMarkApiContinuation(this, bookmarkId, userId).invokeSuspend() }

suspend fun ContentBookMarkRepository.addContentApi(
    contentPlaylistID: String,
    title: RequestBody?,
    description: RequestBody?,
    user_id: RequestBody?,
    content: MultipartBody.Part?,
) = ApiRequests.safeApiCall {
    AddContentApiContinuation(this, contentPlaylistID, title!!, description!!, user_id!!, content).invokeSuspend()
}

suspend fun ContentBookMarkRepository.deleteContent(userId: String, contentId: String) =
    ApiRequests.safeApiCall { DeleteContentContinuation(this, contentId, userId).invokeSuspend() }

/**
 * createPlayListCall sends the token, the typed title (offset, from sortOrder), "true" and the
 * user id (playListName, which PlaylistBindingImpl fills with the stored user's id).
 */
suspend fun ContentBookMarkRepository.createPlayListApi(access_token: String, offset: String, createFromBookmark: String, playListName: String) =
    ApiRequests.safeApiCall {
        CreatePlayListApiContinuation(this, access_token, offset, createFromBookmark, playListName).invokeSuspend()
    }

/** editMyPlayListCall hands the token over as mPlayListImageUrl. */
suspend fun ContentBookMarkRepository.editMyPlayList(
    mPlayListName: String,
    mPlayListid: String,
    mPlayListDescription: String,
    mPlayListImageUrl: String,
    mStatus: String,
) = ApiRequests.safeApiCall {
    EditMyPlayListContinuation(this, mPlayListImageUrl, mPlayListid, mPlayListName, mPlayListDescription, mStatus).invokeSuspend()
}

suspend fun ContentBookMarkRepository.deletePlayList(playListId: String, userId: String) =
    ApiRequests.safeApiCall { DeletePlayListContinuation(this, userId, playListId).invokeSuspend() }
