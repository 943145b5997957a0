package app.ui.auth

import app.network.ApiState
import app.util.ApiRequests
import com.taltatro.bonmink2.ui.fragment.auth.AuthViewModle

/** The login block LoginBinding launches once the form checks pass; the result goes to loginResult. */
class LoginRequest(private val viewModel: AuthViewModle) {
    suspend operator fun invoke() {
        viewModel.loginResult.value = ApiState.Loading
        // email holds a user name or an e-mail address; LoginBinding accepts both.
        viewModel.loginResult.value = ApiRequests.safeApiCall {
            viewModel.repository.api.login(viewModel.email!!, viewModel.password!!)
        }
    }
}
