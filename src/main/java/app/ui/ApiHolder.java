package app.ui;

import network.ApiService;

/**
 * Wraps one ApiService, and passing null fails in the constructor.
 */
public final class ApiHolder {
    public final ApiService api;

    public ApiHolder(ApiService apiService) {
        kotlinsupport.KotlinIntrinsics.checkNotNullParameter(apiService, "api");
        this.api = apiService;
    }
}
