package com.galleren.renzibility;

import android.view.View;

final class ReadActionListener implements View.OnClickListener {

	final ReadActivity activity;

	ReadActionListener(ReadActivity activity) {
		this.activity = activity;
	}

	/**
	 * Delegates leaving the reader to the activity; this listener keeps no state.
	 */
	public final void onClick(View pView) {
		activity.exitReader();
	}
}
