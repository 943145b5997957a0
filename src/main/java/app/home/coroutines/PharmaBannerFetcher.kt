package app.home.coroutines

import app.network.ApiState
import app.util.ApiRequests
import com.taltatro.bonmink2.ui.fragment.home.HomeViewModel

class PharmaBannerFetcher(
    private val model: HomeViewModel,
    private val query: String,
) {

    suspend operator fun invoke() {
        // Loading is set before the request starts; safeApiCall's result follows on the
        // same LiveData.
        model.pharmaBannersLiveData.value = ApiState.Loading
        model.pharmaBannersLiveData.value =
            ApiRequests.safeApiCall() { model.repository.api.getPharmaBanners(query) }
    }

}
