/*
 * Holds the ApiService that the bookmark, content and playlist request functions call through.
 */
package app.bookmark;

import api.ApiService;

public final class ContentBookMarkRepository {

    public final ApiService api;

    public ContentBookMarkRepository(ApiService apiService) {
        this.api = apiService;
    }
}
