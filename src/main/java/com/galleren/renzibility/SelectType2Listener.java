package com.galleren.renzibility;

import android.view.View;

/**
 * Option handler that sets the pick to type 2, level 1, which is sent as 201 on Enter.
 */
final class SelectType2Listener implements View.OnClickListener {

	final SelectDialog dialog;

	SelectType2Listener(SelectDialog pDialog) {
		dialog = pDialog;
	}

	public final void onClick(View pView) {
		dialog.selectedLevel = 1;
		dialog.selectedType = 2;
	}
}
