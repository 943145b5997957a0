package app.ui;

import api.ApiService;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps one ApiService, and passing null fails in the constructor.
 */
public final class ApiHolder {
    public final ApiService api;

    public ApiHolder(ApiService apiService) {
        Intrinsics.checkNotNullParameter(apiService, "api");
        this.api = apiService;
    }
}
