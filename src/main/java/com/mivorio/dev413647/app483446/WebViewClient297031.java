package com.mivorio.dev413647.app483446;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows progress on the refresh item of Website297031 while a page loads.
 */
class WebViewClient297031 extends WebViewClient {

	private final Website297031 activity;

	// The screen passes 0 as the second argument, which selects nothing.
	WebViewClient297031(Website297031 activity, byte unused) {
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// Remembered so that a menu made later shows the progress too.
		activity.showProgressOnCreate = true;
		activity.showProgress();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// Cleared before hiding, so a menu made afterwards starts without progress. A single flag
		// means overlapping loads stop showing progress at the first finish.
		activity.showProgressOnCreate = false;
		activity.hideProgress();
	}
}
