/*
 * Next button handler: it advances position, counts the read, shows the character and opens
 * recognition for it.
 */
package com.galleren.renzibility;

import android.view.View;

final class RecognizeNextClickListener implements View.OnClickListener { 
	final RecognizeActivity activity;
	
	public RecognizeNextClickListener(RecognizeActivity pActivity) {
	 	activity = pActivity;
	}    

	@Override
	public final void onClick(View arg0) {
		// The first click reveals the other buttons, sets running and starts the scoring loop
		// thread. Position -1 makes the increment below give 0.
		if (activity.firstRun) {
			activity.firstRun = false;
			activity.buttonFromVoice.setBackgroundResource(R.drawable.xiayige);
			activity.buttonRedo.setVisibility(View.VISIBLE);
			activity.buttonGetHelp.setVisibility(View.VISIBLE);
			activity.buttonTest.setVisibility(View.VISIBLE);
			activity.running = true;
			activity.position = -1;
			new Thread(null, activity.loopTask, "Background").start();
		} 
		activity.position++;
		activity.readCount++;
		activity.showChar();
		// The button stays hidden until the result listener's onEnd, ending without error, shows
		// it again.
		activity.buttonFromVoice.setVisibility(View.INVISIBLE);
		// showChar may have replaced position in random mode, so this substring takes the
		// character actually shown.
		activity.startRecognition(activity.content.substring(activity.position,activity.position+1));
	}

}
