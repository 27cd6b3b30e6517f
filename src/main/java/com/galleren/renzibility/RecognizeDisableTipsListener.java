/*
 * Dialog button handler that turns pinyin tips off, so showChar displays later characters without
 * the dictionary's pinyin prefix.
 */
package com.galleren.renzibility;

import android.content.DialogInterface;

final class RecognizeDisableTipsListener implements DialogInterface.OnClickListener { 
	final RecognizeActivity activity;
	
	public RecognizeDisableTipsListener(RecognizeActivity pActivity) {
	 	activity = pActivity;
	}     

	public final void onClick(DialogInterface dialog, int which) {
        activity.tipsEnabled = false;
	}
}
