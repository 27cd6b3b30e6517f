package com.galleren.renzibility;

import android.view.View;

final class MainFirstActionListener implements View.OnClickListener {

	final MainActivity activity;

	MainFirstActionListener(MainActivity p) {
		activity = p;
	}

	/**
	 * Forwards the click; the activity shows the dialog itself.
	 */
	public final void onClick(View pView) {
		activity.showProjectDialog();
	}
}
