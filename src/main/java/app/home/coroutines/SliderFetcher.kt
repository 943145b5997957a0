package app.home.coroutines

import app.network.ApiState
import app.obfuscated.ApiRequests as ApiCaller
import com.taltatro.bonmink2.ui.fragment.home.HomeViewModel

class SliderFetcher(
    private val model: HomeViewModel,
    private val query: String,
) {

    suspend operator fun invoke() {
        // Loading is handed to k before getSliders(query) runs; its wrapped result follows.
        model.slidersLiveData.k(ApiState.Loading)
        model.slidersLiveData.k(
            ApiCaller.safeApiCall() { model.repository.api.getSliders(query) }
        )
    }

}
