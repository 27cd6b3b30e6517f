/*
 * Enter-button handler that passes the dialog's current type and level to confirmSelection, which
 * packs and reports them and then closes the dialog.
 */
package com.galleren.renzibility;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {

	final SelectDialog dialog;

	ConfirmClickListener(SelectDialog pDialog) {
		dialog = pDialog;
	}

	public final void onClick(View pView) {
		dialog.confirmSelection(dialog.selectedType, dialog.selectedLevel);
	}
}
