/*
 * Redo button handler that reopens recognition for the character at the current position, without
 * changing position or readCount.
 */
package com.galleren.renzibility;

import android.view.View;

final class RecognizeRepeatClickListener implements View.OnClickListener { 
	final RecognizeActivity activity;
	
	public RecognizeRepeatClickListener(RecognizeActivity pActivity) {
	 	activity = pActivity;
	}    

	@Override
	public final void onClick(View arg0) {
		activity.startRecognition(activity.content.substring(activity.position,activity.position+1));
	}

}
