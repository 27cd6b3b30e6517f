/*
 * Click handler that delegates to the main activity's openHelp.
 */
package com.galleren.renzibility;

import android.view.View;

final class OpenHelpListener implements View.OnClickListener {

	final MainActivity activity;

	OpenHelpListener(MainActivity pActivity) {
		activity = pActivity;
	}

	public final void onClick(View pView) {
		activity.openHelp();
	}
}
