package app.home;

import api.ApiService;

/**
 * Holds an instance of ApiService.
 */
public final class HomeRepository {
    /**
     * Set once in the constructor and never reassigned.
     */
    public final ApiService api;

    /**
     * Creates a new HomeRepository with the provided ApiService instance.
     */
    public HomeRepository(ApiService api) {
        this.api = api;
    }
}
