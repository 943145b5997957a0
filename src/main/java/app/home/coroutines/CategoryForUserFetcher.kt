/*
 * Loads categories for the given query into categoriesLiveData, the same LiveData CategoryFetcher
 * writes, so each run replaces the other's state.
 */
package app.home.coroutines

import app.network.ApiState
import app.util.ApiRequests
import com.taltatro.bonmink2.ui.fragment.home.HomeViewModel

class CategoryForUserFetcher(
    private val model: HomeViewModel,
    private val query: String,
) {

    suspend operator fun invoke() {
        model.categoriesLiveData.value = ApiState.Loading
        model.categoriesLiveData.value =
            ApiRequests.safeApiCall() { model.repository.api.getCategoriesForUser(query) }
    }

}
