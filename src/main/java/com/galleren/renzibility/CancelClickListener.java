/*
 * Back-button handler that confirms 0, 0, which reaches the selection callback as 0 and closes the
 * dialog.
 */
package com.galleren.renzibility;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	
	final SelectDialog dialog;
	
	CancelClickListener(SelectDialog pDialog) {
		dialog = pDialog;
	}
	
	public final void onClick(View pView) {
		dialog.confirmSelection(0, 0);
	}
}
