/*
 * Dialog button handler that sets playMode to 2; showChar treats every value other than 1 as
 * random order.
 */
package com.galleren.renzibility;

import android.content.DialogInterface;

final class RecognizeRandomListener implements DialogInterface.OnClickListener { 
	final RecognizeActivity activity;
	
	public RecognizeRandomListener(RecognizeActivity pActivity) {
	 	activity = pActivity;
	}     

	/** 设置为随机 */
	public final void onClick(DialogInterface dialog, int which) {
        activity.playMode = 2;
	}
}
