/*
 * A click handler bound to one RecognizeActivity that cuts the single character at its position
 * out of content and passes it to awardView.speak.
 */
package com.galleren.renzibility;

import android.view.View;

final class RecognizeHelpClickListener implements View.OnClickListener { 
	final RecognizeActivity activity;
	
	public RecognizeHelpClickListener(RecognizeActivity pActivity) {
	 	activity = pActivity;
	}     

	@Override
	public final void onClick(View arg0) {
		// Speaks the current character aloud.
		activity.awardView.speak(activity.content.substring(activity.position,activity.position+1));
	}

}
