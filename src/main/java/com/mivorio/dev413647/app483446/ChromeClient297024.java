package com.mivorio.dev413647.app483446;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers the location prompts of pages in Website297024.
 */
class ChromeClient297024 extends WebChromeClient {

	/**
	 * The activity's geolocationEnabled is read at each prompt, so a change after construction
	 * applies to the next prompt.
	 */
	private final Website297024 activity;

	// The screen passes 0 as the second argument, which selects nothing.
	ChromeClient297024(Website297024 activity, byte unused) {
		this.activity = activity;
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		// Granted only when the screen enables location; the answer is not remembered.
		callback.invoke(origin, activity.geolocationEnabled, false);
	}
}
