package com.galleren.renzibility;

import android.view.View;

final class RecognizeAwardClickListener implements View.OnClickListener { 
	final RecognizeActivity activity;
	
	public RecognizeAwardClickListener(RecognizeActivity argType) {
	 	activity = argType;
	}     

	@Override
	public final void onClick(View arg0) {
		// Speaks the current character aloud.
		activity.awardView.speak(activity.content.substring(activity.position,activity.position+1));
	}

}
