/*
 * Back button handler that calls the activity's exit, which stops the background loop, clears the
 * dictionary and finishes.
 */
package com.galleren.renzibility;

import android.view.View;

final class RecognizeBackClickListener implements View.OnClickListener { 
	final RecognizeActivity activity;
	
	public RecognizeBackClickListener(RecognizeActivity pActivity) {
	 	activity = pActivity;
	}    

	@Override
	public final void onClick(View arg0) {
		activity.exit();
	}

}
