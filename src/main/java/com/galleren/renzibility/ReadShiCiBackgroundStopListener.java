/*
 * A dialog button handler bound to one ReadShiCiActivity; any press turns backgroundPlay off and
 * ignores the dialog and button index it receives.
 */
package com.galleren.renzibility;

import android.content.DialogInterface;

final class ReadShiCiBackgroundStopListener implements DialogInterface.OnClickListener {     
	final ReadShiCiActivity activity;       
	
	ReadShiCiBackgroundStopListener(ReadShiCiActivity pActivity) {
		activity = pActivity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// Clears the backgroundPlay set by ReadShiCiBackgroundPlayListener.
		activity.backgroundPlay = false;
	}
}
