package com.mivorio.dev413647.app483446;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers the location prompts of pages in Website297018.
 */
class Website297018ChromeClient extends WebChromeClient {

    /**
     * The activity's geolocationEnabled is read at each prompt, so a change after construction
     * applies to the next prompt.
     */
    private final Website297018 activity;

    Website297018ChromeClient(Website297018 activity) {
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin,
            GeolocationPermissions.Callback callback) {
        // Granted only when the screen enables location; the answer is not remembered.
        callback.invoke(origin, activity.geolocationEnabled, false);
    }
}
