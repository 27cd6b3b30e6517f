/*
 * Back-button handler that hands control to the reading activity's stopAndExit.
 */
package com.galleren.renzibility;

import android.view.View;

final class MiyuBackListener implements View.OnClickListener {

	final ReadMiyuActivity activity;

	MiyuBackListener(ReadMiyuActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View pView) {
		activity.stopAndExit();
	}
}
