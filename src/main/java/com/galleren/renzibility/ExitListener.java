/*
 * Click handler that ends the whole process through System.exit with status 0.
 */
package com.galleren.renzibility;

import android.view.View;

final class ExitListener implements View.OnClickListener {

	final MainActivity activity;

	ExitListener(MainActivity pActivity) {
		activity = pActivity;
	}

	public final void onClick(View pView) {
		System.exit(0);
	}
}
