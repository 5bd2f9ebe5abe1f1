/*
 * Each download a page starts becomes an ACTION_VIEW intent for its URL, started from the screen.
 */
package com.mivorio.dev413647.app483446;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands downloads started in Website296976 to the system.
 */
class Website296976DownloadListener implements DownloadListener {

    private final Website296976 activity;

    Website296976DownloadListener(Website296976 activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
            String mimetype, long contentLength) {
        // Only the URL is passed on; user agent, disposition, MIME type and length are dropped.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
