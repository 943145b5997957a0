package app.home

import app.network.ApiState
import app.util.ApiRequests as ApiCaller
import com.taltatro.bonmink2.ui.fragment.home.HomeViewModel

class SliderFetcher(
    private val model: HomeViewModel,
    private val query: String,
) {

    suspend operator fun invoke() {
        // Loading is set before getSliders(query) runs; its wrapped result follows.
        model.slidersLiveData.value = ApiState.Loading
        model.slidersLiveData.value =
            ApiCaller.safeApiCall() { model.repository.api.getSliders(query) }
    }

}
