package com.galleren.renzibility;

import android.view.View;

/**
 * Option handler that sets the pick to type 2, level 2, which is sent as 202 on Enter.
 */
final class SelectLevel2Type2Listener implements View.OnClickListener {

	final SelectDialog dialog;

	SelectLevel2Type2Listener(SelectDialog pDialog) {
		dialog = pDialog;
	}

	public final void onClick(View pView) {
		dialog.selectedLevel = 2;
		dialog.selectedType = 2;
	}
}
