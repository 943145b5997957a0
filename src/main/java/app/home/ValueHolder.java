package app.home;

import api.ApiService;

/**
 * Holds an instance of ApiService.
 */
public final class ValueHolder {
    /**
     * Set once in the constructor and never reassigned.
     */
    public final ApiService api;

    /**
     * Creates a new ValueHolder with the provided ApiService instance.
     */
    public ValueHolder(ApiService value) {
        this.api = value;
    }
}
