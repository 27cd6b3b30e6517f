/*
 * Click handler that delegates to the main activity's showProjectDialog.
 */
package com.galleren.renzibility;

import android.view.View;

final class ShowProjectListener implements View.OnClickListener {

	final MainActivity activity;

	ShowProjectListener(MainActivity pActivity) {
		activity = pActivity;
	}

	public final void onClick(View pView) {
		activity.showProjectDialog();
	}
}
