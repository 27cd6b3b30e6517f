package com.galleren.renzibility;

import android.view.View;

final class MainThirdActionListener implements View.OnClickListener {

	final MainActivity activity;

	MainThirdActionListener(MainActivity p) {
		activity = p;
	}

	/**
	 * Forwards the click; the activity opens the help itself.
	 */
	public final void onClick(View pView) {
		activity.openHelp();
	}
}
