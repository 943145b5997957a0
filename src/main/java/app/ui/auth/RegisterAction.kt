package app.ui.auth

import app.network.ApiState
import app.util.ApiRequests
import com.taltatro.bonmink2.ui.fragment.auth.AuthViewModle

/** The sign-up block RegisterFragmentBinding launches once every field is valid; the result goes to signUpResult. */
class RegisterAction(private val viewModel: AuthViewModle) {
    suspend operator fun invoke() {
        viewModel.signUpResult.value = ApiState.Loading
        viewModel.signUpResult.value = ApiRequests.safeApiCall {
            viewModel.repository.api.register(
                viewModel.firstName!!,
                viewModel.lastName!!,
                viewModel.userName!!,
                viewModel.email!!,
                viewModel.password!!,
            )
        }
    }
}
