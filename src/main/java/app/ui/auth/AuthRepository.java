/*
 * Keeps one ApiService, set once in the constructor and never reassigned; null is not rejected.
 */
package app.ui.auth;

import api.ApiService;

/**
 * Holds an ApiService instance.
 */
public final class AuthRepository {


    public final ApiService api;

    public AuthRepository(ApiService api) {
        this.api = api;
    }


}
