package profile

import app.network.ApiState
import com.taltatro.bonmink2.ui.fragment.profile.ProfileViewModel

/** Loads the signed-in user's profile into the view model's userProfile. */
class ProfileFetchCoroutine(
    private val model: ProfileViewModel,
    private val token: String,
) {

    suspend operator fun invoke() {
        model.userProfile.value = ApiState.Loading
        model.userProfile.value = model.repository.getProfile(token)
    }
}
