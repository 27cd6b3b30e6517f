/*
 * Dialog button handler that turns pinyin tips on, so showChar then appends the character's pinyin
 * prefix from the dictionary.
 */
package com.galleren.renzibility;

import android.content.DialogInterface;

final class RecognizeEnableTipsListener implements DialogInterface.OnClickListener { 
	final RecognizeActivity activity;
	
	public RecognizeEnableTipsListener(RecognizeActivity pActivity) {
	 	activity = pActivity;
	}      

	public final void onClick(DialogInterface dialog, int which) {
		activity.tipsEnabled = true;
	}
}
