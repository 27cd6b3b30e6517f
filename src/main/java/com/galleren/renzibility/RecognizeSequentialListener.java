package com.galleren.renzibility;

import android.content.DialogInterface;

final class RecognizeSequentialListener implements DialogInterface.OnClickListener { 
	final RecognizeActivity activity;
	
	public RecognizeSequentialListener(RecognizeActivity pActivity) {
	 	activity = pActivity;
	}     

	public final void onClick(DialogInterface dialog, int which) {
        // Sequential mode; before play starts, position -1 makes the next character index 0 after
        // the click handler increments it. During play the shown character keeps its position, so
        // redo and help still find it and the order goes on from there.
        activity.playMode = 1;
        if (activity.firstRun) activity.position = -1;
	}
}
