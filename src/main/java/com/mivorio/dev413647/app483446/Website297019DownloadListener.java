/*
 * Each download a page starts becomes an ACTION_VIEW intent for its URL, started from the screen.
 */
package com.mivorio.dev413647.app483446;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands downloads started in Website297019 to the system.
 */
class Website297019DownloadListener implements DownloadListener {

    private final Website297019 activity;

    Website297019DownloadListener(Website297019 activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
            String mimetype, long contentLength) {
        // Only the URL is passed on; user agent, disposition, MIME type and length are dropped.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
