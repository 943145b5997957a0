package app.video.list;

import api.ApiService;

/**
 * Holds only the ApiService, under the name download.
 */
public final class DownloadStateHolder {
    public final ApiService download;

    public DownloadStateHolder(ApiService apiService) {
        this.download = apiService;
    }
}
