package app.profile.listener

import app.network.ApiState
import com.taltatro.bonmink2.ui.fragment.profile.ProfileViewModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.util.HashMap

/** Sends the edited profile fields and picture parts and posts the updated user to the view model's userResult. */
class UpdateProfileCoroutine(
    private val model: ProfileViewModel,
    private val userId: String,
    private val token: String,
    private val params: HashMap<String, RequestBody>,
    private val parts: List<MultipartBody.Part>,
) {

    suspend operator fun invoke() {
        model.userResult.value = ApiState.Loading
        model.userResult.value = model.repository.updateProfile(userId, token, params, parts)
    }
}
