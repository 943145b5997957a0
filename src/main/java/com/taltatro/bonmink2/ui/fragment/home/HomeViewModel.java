/*
 * Holds the repository and three LiveData holders, one each for the category, slider and
 * pharma-banner API states. Home observes them with its view lifecycle and passes this model to
 * the fetchers it launches in the model's scope.
 */
package com.taltatro.bonmink2.ui.fragment.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network.ApiState;

import com.taltatro.bonmink2.model.CategoryBean;
import com.taltatro.bonmink2.model.PharmaBannerBean;
import com.taltatro.bonmink2.model.SliderBean;

import app.home.HomeRepository;

public final class HomeViewModel extends ViewModel {

    public final HomeRepository repository;

    public final MutableLiveData<ApiState<CategoryBean>> categoriesLiveData = new MutableLiveData<>();

    public final MutableLiveData<ApiState<SliderBean>> slidersLiveData = new MutableLiveData<>();

    public final MutableLiveData<ApiState<PharmaBannerBean>> pharmaBannersLiveData  = new MutableLiveData<>();

    public HomeViewModel(HomeRepository repostory) {
        super();
        this.repository = repostory;

    }
}
