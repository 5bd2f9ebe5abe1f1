package com.mivorio.dev413647.app483446;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows progress on the refresh item of Website296976 while a page loads.
 */
class Website296976WebViewClient extends WebViewClient {

    private final Website296976 activity;

    Website296976WebViewClient(Website296976 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Remembered so that a menu made later shows the progress too.
        activity.showProgressOnCreate = true;
        activity.showRefreshProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Cleared before hiding, so a menu made afterwards starts without progress. A single flag
        // means overlapping loads stop showing progress at the first finish.
        activity.showProgressOnCreate = false;
        activity.hideRefreshProgress();
    }
}
