/*
 * Holds the API service given at construction and throws if that service is null.
 */
package app.ui;

import api.ApiService;
import kotlin.jvm.internal.Intrinsics;

public final class WhiteBoardRepository {
    public final ApiService api;

    public WhiteBoardRepository(ApiService apiService) {
        Intrinsics.checkNotNullParameter(apiService, "api");
        this.api = apiService;
    }
}
