/*
 * Shows a bundled HTML page from the app's assets in a WebView with JavaScript enabled.
 */
package com.galleren.renzibility;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.webkit.WebView;

public class WebViewActivity extends Activity {

	private WebView webView = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
        
		String fileStr = getIntent().getStringExtra("FileStr");
		String fileURL = "file:///android_asset/";
        // Names of five characters or fewer fall back to help.html; for example, "x.htm" has
        // length 5, so help.html loads.
        if (fileStr.length()>5) {
        	fileURL += fileStr;
        } else {
        	fileURL += "help.html";
        }
        
		webView = (WebView) findViewById(R.id.WebView1); // 获得一个WebView
		webView.getSettings().setJavaScriptEnabled(true);
        // The client is set before loadUrl, so it already applies to the first page load.
        webView.setWebViewClient(new InPageWebViewClient(this));
        webView.loadUrl(fileURL);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

}
