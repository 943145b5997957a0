/*
 * Fills the view model's categoriesLiveData with Loading, then with safeApiCall's result for
 * getCategories().
 */
package app.home.coroutines

import app.network.ApiState
import app.util.ApiRequests
import com.taltatro.bonmink2.ui.fragment.home.HomeViewModel

class CategoryFetcher(private val model: HomeViewModel) {

    suspend operator fun invoke() {
        // Assigning value needs the main thread.
        model.categoriesLiveData.value = ApiState.Loading
        model.categoriesLiveData.value =
            ApiRequests.safeApiCall { model.repository.api.getCategories() }
    }

}
