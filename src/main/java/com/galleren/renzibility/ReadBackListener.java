/*
 * Back-button handler that delegates to the reader activity's exitReader.
 */
package com.galleren.renzibility;

import android.view.View;

final class ReadBackListener implements View.OnClickListener {

	final ReadActivity activity;

	ReadBackListener(ReadActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View pView) {
		activity.exitReader();
	}
}
