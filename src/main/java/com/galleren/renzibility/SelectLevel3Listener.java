package com.galleren.renzibility;

import android.view.View;

/**
 * Option handler that sets the pick to type 1, level 3, which is sent as 103 on Enter.
 */
final class SelectLevel3Listener implements View.OnClickListener {

	final SelectDialog dialog;

	SelectLevel3Listener(SelectDialog pDialog) {
		dialog = pDialog;
	}

	public final void onClick(View pView) {
		dialog.selectedLevel = 3;
		dialog.selectedType = 1;
	}
}
