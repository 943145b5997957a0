/*
 * Declares the backend calls as Retrofit suspend functions. Each call's annotations set the HTTP
 * method, the path and how parameters are encoded, and its return type is the model the response
 * body is parsed into. Callers run the functions from coroutines, and ContentBookMarkRepository
 * wraps the bookmark, content and playlist calls with ApiRequests.safeApiCall, which turns their
 * results into ApiState.
 */
package api

import com.taltatro.bonmink2.model.Auth_Bean
import com.taltatro.bonmink2.model.BookMarksBean
import com.taltatro.bonmink2.model.BookMarksResult
import com.taltatro.bonmink2.model.CategoryBean
import com.taltatro.bonmink2.model.DeleteItem
import com.taltatro.bonmink2.model.MyPlayListBean
import com.taltatro.bonmink2.model.MyPlayListResult
import com.taltatro.bonmink2.model.MyPlayListVideo
import com.taltatro.bonmink2.model.PersonalContentBean
import com.taltatro.bonmink2.model.PersonalContentResult
import com.taltatro.bonmink2.model.PharmaBannerBean
import com.taltatro.bonmink2.model.ShareableBean
import com.taltatro.bonmink2.model.SliderBean
import com.taltatro.bonmink2.model.UserProfileBean
import com.taltatro.bonmink2.model.UserResult
import com.taltatro.bonmink2.model.VideoAddToPlayList_Bean
import com.taltatro.bonmink2.model.VideoListBean
import com.taltatro.bonmink2.model.WhiteBoardContentResult
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The backend, relative to the base URL. A token parameter is the stored login token and goes
 * out as the Authorization header; a page is the page number as text.
 */
interface ApiService {

    /**
     * The form-encoded fields go in the request body. No Authorization header is sent, so login,
     * forgotPassword and register work before a token exists, and all three parse into Auth_Bean.
     */
    @FormUrlEncoded
    @POST("login/")
    suspend fun login(@Field("username") username: String, @Field("password") password: String): Auth_Bean

    @FormUrlEncoded
    @POST("password-reset/")
    suspend fun forgotPassword(@Field("email") email: String): Auth_Bean

    @FormUrlEncoded
    @POST("register/")
    suspend fun register(
        @Field("first_name") firstName: String,
        @Field("last_name") lastName: String,
        @Field("username") username: String,
        @Field("email") email: String,
        @Field("password") password: String,
    ): Auth_Bean

    @GET("profile/")
    suspend fun getProfile(@Header("Authorization") token: String): UserProfileBean

    /**
     * Each PartMap entry becomes a part named by its key, and parts adds prebuilt parts, such as a
     * file, after them. userId fills {userId}, so the path reads profile/42/ for id 42.
     */
    @Multipart
    @PUT("profile/{userId}/")
    suspend fun updateProfile(
        @Path("userId") userId: String,
        @Header("Authorization") token: String,
        @PartMap params: HashMap<String, RequestBody>,
        @Part parts: List<MultipartBody.Part>,
    ): UserResult

    /**
     * This is the only category call without the Authorization header. getCategoriesForUser asks
     * the user-scoped endpoint instead.
     */
    @GET("categories/")
    suspend fun getCategories(): CategoryBean

    @GET("user-categories/")
    suspend fun getCategoriesForUser(@Header("Authorization") token: String): CategoryBean

    @GET("sliders/")
    suspend fun getSliders(@Header("Authorization") token: String): SliderBean

    @GET("pharma-banners/")
    suspend fun getPharmaBanners(@Header("Authorization") token: String): PharmaBannerBean

    @GET("bookmarks/")
    suspend fun getBookMarksData(@Header("Authorization") token: String, @Query("page") page: String): BookMarksBean

    @FormUrlEncoded
    @POST("bookmarks/")
    suspend fun addBookMarks(
        @Header("Authorization") token: String,
        @Field("bookmark_title") title: String,
        @Field("bookmark_url") url: String,
        @Field("user_id") userId: String,
    ): BookMarksResult

    /**
     * Sends the same three fields as addBookMarks, but as a PUT to the bookmark's own path instead
     * of a POST to the collection.
     */
    @FormUrlEncoded
    @PUT("bookmarks/{bookmarkId}/")
    suspend fun editBookMarksApi(
        @Header("Authorization") token: String,
        @Path("bookmarkId") bookmarkId: String,
        @Field("bookmark_title") title: String,
        @Field("bookmark_url") url: String,
        @Field("user_id") userId: String,
    ): BookMarksResult

    /**
     * The id parameter comes before the token here, and the repository passes them in that order.
     */
    @DELETE("bookmarks/{bookmarkId}/")
    suspend fun deleteBookMarkApi(@Path("bookmarkId") bookmarkId: String, @Header("Authorization") token: String): DeleteItem

    @GET("contents/")
    suspend fun getContentData(@Header("Authorization") token: String, @Query("page") page: String): PersonalContentBean

    /**
     * Every part here is nullable. Retrofit leaves out a part whose value is null, so a missing
     * file sends only the text parts.
     */
    @Multipart
    @POST("contents/")
    suspend fun addContentApi(
        @Header("Authorization") token: String,
        @Part("content_title") title: RequestBody?,
        @Part("description") description: RequestBody?,
        @Part("user_id") userId: RequestBody?,
        @Part content: MultipartBody.Part?,
    ): PersonalContentResult

    @DELETE("contents/{contentId}/")
    suspend fun deleteContent(@Path("contentId") contentId: String, @Header("Authorization") token: String): DeleteItem

    @GET("playlists/")
    suspend fun getMyPlayListData(@Header("Authorization") token: String, @Query("page") page: String): MyPlayListBean

    /**
     * createPlayListApi and createPlayList send the same three fields to the same endpoint. They
     * differ only in parameter order, so a caller must match positions to the method it uses. The
     * field names, capitals included, go out exactly as written.
     */
    @FormUrlEncoded
    @POST("playlists/")
    suspend fun createPlayListApi(
        @Header("Authorization") token: String,
        @Field("Playlist_Name") title: String,
        @Field("description") description: String,
        @Field("user_id") userId: String,
    ): MyPlayListResult

    @FormUrlEncoded
    @POST("playlists/")
    suspend fun createPlayList(
        @Field("Playlist_Name") playListName: String,
        @Field("user_id") userId: String,
        @Field("description") description: String,
        @Header("Authorization") token: String,
    ): MyPlayListResult

    /**
     * is_active travels as form text, so the caller passes a string such as "true" or "false".
     */
    @FormUrlEncoded
    @PUT("playlists/{playlistId}/")
    suspend fun editMyPlayList(
        @Header("Authorization") token: String,
        @Path("playlistId") playlistId: String,
        @Field("Playlist_Name") title: String,
        @Field("description") description: String,
        @Field("is_active") isActive: String,
    ): MyPlayListResult

    @DELETE("playlists/{playlistId}/")
    suspend fun deletePlayList(@Header("Authorization") token: String, @Path("playlistId") playlistId: String): DeleteItem

    /**
     * The playlist to list is picked with a query value. getPlayListVideos("1", "7", token)
     * requests playlist-videos/?page=1&playlist=7.
     */
    @GET("playlist-videos/")
    suspend fun getPlayListVideos(
        @Query("page") page: String,
        @Query("playlist") playlistId: String,
        @Header("Authorization") token: String,
    ): MyPlayListVideo

    /**
     * The path value is declared last but still fills {playlistId}. Only the three form fields go
     * in the body.
     */
    @FormUrlEncoded
    @POST("playlists/{playlistId}/videos/")
    suspend fun addVideoToPlayList(
        @Header("Authorization") token: String,
        @Field("Video_Title") videoTitle: String,
        @Field("Video_Url") videoUrl: String,
        @Field("Thumbnail_Url") thumbnailUrl: String,
        @Path("playlistId") playlistId: String,
    ): VideoAddToPlayList_Bean

    /**
     * Both ids fill path segments, and this call takes no Authorization header.
     */
    @DELETE("playlists/{playlistId}/videos/{videoId}/")
    suspend fun deleteVideoFromPlayList(@Path("playlistId") playlistId: String, @Path("videoId") videoId: String): DeleteItem

    @GET("videos/")
    suspend fun getAllVideo(@Query("page") page: String): VideoListBean

    /**
     * Path values are URL-encoded. getCategoryWiseVideo("5", "2") requests
     * categories/5/videos/?page=2.
     */
    @GET("categories/{categoryId}/videos/")
    suspend fun getCategoryWiseVideo(@Path("categoryId") categoryId: String, @Query("page") page: String): VideoListBean

    @GET("subscribed-videos/")
    suspend fun getSubscribedVideos(
        @Query("page") page: String,
        @Header("Authorization") token: String,
        @Query("category") categoryId: String,
    ): VideoListBean

    /**
     * Query values follow parameter order, so page "2" and q "heart" give
     * videos/search/?page=2&q=heart with the token in the header.
     */
    @GET("videos/search/")
    suspend fun getSearchVideoList(
        @Query("page") page: String,
        @Header("Authorization") token: String,
        @Query("q") searchQuery: String,
    ): VideoListBean

    /**
     * The guest variant takes no token, which lets search run without a login.
     */
    @GET("videos/guest-search/")
    suspend fun getGuestSearchVideoList(@Query("q") searchQuery: String, @Query("page") page: String): VideoListBean

    /**
     * Each map entry becomes one form field. Retrofit rejects the call if a key or value in the
     * map is null.
     */
    @FormUrlEncoded
    @POST("share-url/")
    suspend fun getSharableUrl(@Header("Authorization") token: String, @FieldMap params: HashMap<String, String>): ShareableBean

    /**
     * Unlike addContentApi, the media part cannot be null here, so every whiteboard upload carries
     * a file part.
     */
    @Multipart
    @POST("whiteboard/")
    suspend fun addWhiteBoardContentApi(
        @Header("Authorization") token: String,
        @Part("screenshot_title") fileName: RequestBody?,
        @Part("user_id") userId: RequestBody?,
        @Part media: MultipartBody.Part,
    ): WhiteBoardContentResult
}
