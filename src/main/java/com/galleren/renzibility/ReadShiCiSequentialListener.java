/*
 * Dialog button handler that sets the reading activity's playOrder to 1. ReadShiCiRandomListener
 * sets 2, and whichever runs last wins.
 */
package com.galleren.renzibility;

import android.content.DialogInterface;

final class ReadShiCiSequentialListener implements DialogInterface.OnClickListener {     
	final ReadShiCiActivity activity;       
	
	ReadShiCiSequentialListener(ReadShiCiActivity pActivity) {
		activity = pActivity;
	}

	public final void onClick(DialogInterface dialog, int which) {
        activity.playOrder = 1;
	}
}
