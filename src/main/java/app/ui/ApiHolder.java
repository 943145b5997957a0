package app.ui;

import api.ApiService;

/**
 * Wraps one ApiService, and passing null fails in the constructor.
 */
public final class ApiHolder {
    public final ApiService api;

    public ApiHolder(ApiService apiService) {
        runtime.KotlinIntrinsics.checkNotNullParameter(apiService, "api");
        this.api = apiService;
    }
}
