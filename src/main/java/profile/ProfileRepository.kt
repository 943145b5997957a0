package profile

import api.ApiService
import app.util.ApiRequests
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.util.HashMap

/** The profile requests of the profile screen, as ApiState (a failure becomes Error). */
class ProfileRepository(val api: ApiService) {

    suspend fun getProfile(token: String) = ApiRequests.safeApiCall { api.getProfile(token) }

    suspend fun updateProfile(userId: String, token: String, params: HashMap<String, RequestBody>, parts: List<MultipartBody.Part>) =
        ApiRequests.safeApiCall { api.updateProfile(userId, token, params, parts) }
}
