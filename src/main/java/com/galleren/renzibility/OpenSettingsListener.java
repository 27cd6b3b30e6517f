/*
 * Click handler that delegates to the main activity's openSettings.
 */
package com.galleren.renzibility;

import android.view.View;

final class OpenSettingsListener implements View.OnClickListener {

	final MainActivity activity;

	OpenSettingsListener(MainActivity pActivity) {
		activity = pActivity;
	}

	public final void onClick(View pView) {
		activity.openSettings();
	}
}
