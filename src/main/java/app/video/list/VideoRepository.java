package app.video.list;

import api.ApiService;

/**
 * The video screen's requests go to this ApiService (see VideoRepositoryCalls and the ApiCall
 * classes).
 */
public final class VideoRepository {
    public final ApiService api;

    public VideoRepository(ApiService apiService) {
        this.api = apiService;
    }
}
