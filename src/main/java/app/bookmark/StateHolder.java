package app.bookmark;

import api.ApiService;

/**
 * Holds one ApiService reference, fixed at construction and never reassigned.
 */
public final class StateHolder {

    public final ApiService source;

    public StateHolder(ApiService apiService) {
        this.source = apiService;
    }
}
