package com.galleren.renzibility;

import android.view.View;

final class MainSecondActionListener implements View.OnClickListener {

	final MainActivity activity;

	MainSecondActionListener(MainActivity p) {
		activity = p;
	}

	/**
	 * Forwards the click; the activity opens the settings itself.
	 */
	public final void onClick(View pView) {
		activity.openSettings();
	}
}
