/*
 * Option handler that restores the dialog's starting pick, type 1, level 1, which is sent as 101
 * on Enter.
 */
package com.galleren.renzibility;

import android.view.View;

final class SelectDefaultListener implements View.OnClickListener {

	final SelectDialog dialog;

	SelectDefaultListener(SelectDialog pDialog) {
		dialog = pDialog;
	}

	public final void onClick(View pView) {
		dialog.selectedLevel = 1;
		dialog.selectedType = 1;
	}
}
