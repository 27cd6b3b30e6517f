package com.galleren.renzibility;

import android.content.DialogInterface;

final class RecognizeSequentialListener implements DialogInterface.OnClickListener { 
	final RecognizeActivity activity;
	
	public RecognizeSequentialListener(RecognizeActivity argType) {
	 	activity = argType;
	}     

	public final void onClick(DialogInterface dialog, int which) {
        // Sequential mode; position -1 makes the next character index 0 after the click handler
        // increments it.
        activity.playMode = 1;
        activity.position = -1;
	}
}
