package app.home.coroutines

import app.network.ApiState
import app.util.ApiRequests
import com.taltatro.bonmink2.ui.fragment.home.HomeViewModel

class SliderFetcher(
    private val model: HomeViewModel,
    private val query: String,
) {

    suspend operator fun invoke() {
        // Loading is set before getSliders(query) runs; its wrapped result follows.
        model.slidersLiveData.value = ApiState.Loading
        model.slidersLiveData.value =
            ApiRequests.safeApiCall() { model.repository.api.getSliders(query) }
    }

}
