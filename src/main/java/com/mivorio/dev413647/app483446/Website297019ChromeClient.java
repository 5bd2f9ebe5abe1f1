package com.mivorio.dev413647.app483446;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers the location prompts of pages in Website297019.
 */
class Website297019ChromeClient extends WebChromeClient {

    /**
     * The activity's geolocationEnabled is read at each prompt, so a change after construction
     * applies to the next prompt.
     */
    private final Website297019 activity;

    Website297019ChromeClient(Website297019 activity) {
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin,
            GeolocationPermissions.Callback callback) {
        // Granted only when the screen enables location; the answer is not remembered.
        callback.invoke(origin, activity.geolocationEnabled, false);
    }
}
