/*
 * Test button handler that calls showAll, listing every stored answer pair with its score or
 * pending mark.
 */
package com.galleren.renzibility;

import android.view.View;

final class RecognizeShowClickListener implements View.OnClickListener { 
	final RecognizeActivity activity;
	
	public RecognizeShowClickListener(RecognizeActivity pActivity) {
	 	activity = pActivity;
	}    

	@Override
	public final void onClick(View arg0) {
		activity.showAll();
	}

}
