/*
 * A dialog button handler bound to one ReadShiCiActivity; any press turns that activity's
 * backgroundPlay on, ignoring the dialog and button index passed.
 */
package com.galleren.renzibility;

import android.content.DialogInterface;

final class ReadShiCiBackgroundPlayListener implements DialogInterface.OnClickListener {     
	final ReadShiCiActivity activity;       
	
	ReadShiCiBackgroundPlayListener(ReadShiCiActivity pActivity) {
		activity = pActivity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// Sets backgroundPlay; ReadShiCiBackgroundStopListener clears it.
		activity.backgroundPlay = true;
	}
}
