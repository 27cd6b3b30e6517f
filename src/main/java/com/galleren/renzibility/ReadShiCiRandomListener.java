/*
 * Dialog button handler that sets the reading activity's playOrder to 2.
 * ReadShiCiSequentialListener sets 1, and whichever runs last wins.
 */
package com.galleren.renzibility;

import android.content.DialogInterface;

final class ReadShiCiRandomListener implements DialogInterface.OnClickListener {     
	final ReadShiCiActivity activity;       
	
	ReadShiCiRandomListener(ReadShiCiActivity pActivity) {
		activity = pActivity;
	}

	/** 设置为随机 */
	public final void onClick(DialogInterface dialog, int which) {
        activity.playOrder = 2; 
	}
}
