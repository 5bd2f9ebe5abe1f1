package com.mivorio.dev413647.app483446;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

/**
 * Stand-in for the app's ads hooks: the ad service is not rebuilt here. Each hook writes one line
 * to the Android log naming the step and the screen, and no ad is ever placed.
 */
final class ActivityLifecycleHooks {

    /**
     * All hooks share one tag, so a log filter on it shows every step.
     */
    private static final String TAG = "ActivityLifecycleHooks";

    private ActivityLifecycleHooks() {
    }

    /**
     * The position is only logged by name and the layout is never touched.
     */
    static void setupAds(Activity activity, LinearLayout layout, AdPosition position) {
        Log.i(TAG, "setupAds " + activity.getClass().getSimpleName() + ": no ad placed (" + position + ")");
    }

    static void onActivityBackPressed(Activity activity) {
        log("backPressed", activity);
    }

    static void onActivityDestroy(Activity activity) {
        log("destroy", activity);
    }

    static void onActivityPause(Activity activity) {
        log("pause", activity);
    }

    static void onActivityResume(Activity activity) {
        log("resume", activity);
    }

    static void onActivityStart(Activity activity) {
        log("start", activity);
    }

    static void onActivityStop(Activity activity) {
        log("stop", activity);
    }

    /**
     * Only the simple class name is logged, so two instances of one screen give identical lines.
     */
    private static void log(String step, Activity activity) {
        Log.i(TAG, step + " " + activity.getClass().getSimpleName());
    }
}
