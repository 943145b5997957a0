package app.ui.auth

import app.network.ApiState
import app.util.ApiRequests
import com.taltatro.bonmink2.ui.fragment.auth.AuthViewModle

/**
 * The reset-mail block ForgotPasswordBinding launches for a valid address. The result goes to
 * loginResult, which ForgotPasswordFragment observes.
 */
class ForgotPasswordRequest(private val viewModel: AuthViewModle) {
    suspend operator fun invoke() {
        viewModel.loginResult.value = ApiState.Loading
        viewModel.loginResult.value = ApiRequests.safeApiCall {
            viewModel.repository.api.forgotPassword(viewModel.email!!)
        }
    }
}
