/*
 * Sets shareResult to loading, then to whatever the repository returns for this token and params
 * once the suspend call finishes.
 */
package app.ui

import app.network.ApiState
import com.taltatro.bonmink2.ui.activity.WhiteBoardViewModel
import java.util.HashMap

suspend fun WhiteBoardViewModel.requestShareUrl(viewModel: WhiteBoardViewModel, token: String,params:HashMap<String,String>) {
    viewModel.shareResult.value = ApiState.Loading
    viewModel.shareResult.value = viewModel.repository.getSharableUrl(token, params)
}
