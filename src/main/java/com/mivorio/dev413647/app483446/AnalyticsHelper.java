package com.mivorio.dev413647.app483446;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the app's analytics hook: the analytics service is not rebuilt here, so a screen
 * view is only written to the Android log.
 */
final class AnalyticsHelper {

    private AnalyticsHelper() {
    }

    static void trackActivity(Activity activity) {
        // The full class name is logged, so same-named screens in other packages stay apart.
        Log.i("AnalyticsHelper", "screen view: " + activity.getClass().getName());
    }
}
