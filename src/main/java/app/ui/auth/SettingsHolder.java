package app.ui.auth;

import api.ApiService;

/**
 * Holds an ApiService instance.
 */
public final class SettingsHolder {


    /**
     * Stored as given; the constructor does not reject a null service.
     */
    public final ApiService settings;

    public SettingsHolder(ApiService settings) {
        this.settings = settings;
    }


}
