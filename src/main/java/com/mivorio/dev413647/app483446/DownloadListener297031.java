/*
 * Each download a page starts becomes an ACTION_VIEW intent for its URL, started from the screen.
 */
package com.mivorio.dev413647.app483446;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands downloads started in Website297031 to the system.
 */
class DownloadListener297031 implements DownloadListener {

	private final Website297031 activity;

	DownloadListener297031(Website297031 activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		// Only the URL is passed on; the other arguments are dropped.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
