/*
 * Keeps link navigation inside the WebView: each requested URL is loaded into the same view, and
 * returning true stops WebView's default handling.
 */
package com.galleren.renzibility;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class InPageWebViewClient extends WebViewClient {

	final WebViewActivity activity;

	InPageWebViewClient(WebViewActivity pActivity) {
		activity = pActivity;
	}

	public final boolean shouldOverrideUrlLoading(WebView pView, String pUrl) {
		pView.loadUrl(pUrl);
		return true;
	}
}
