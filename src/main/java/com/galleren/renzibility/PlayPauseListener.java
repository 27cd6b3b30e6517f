package com.galleren.renzibility;

import android.view.View;

final class PlayPauseListener implements android.view.View.OnClickListener {

	final ReadActivity activity;

	PlayPauseListener(ReadActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View pView) {
		// In this class paused being true means speech is running; clearing it pauses the
		// synthesizer and also keeps onEnd from queuing the next item.
		if (activity.paused) {
			activity.paused = false;
			activity.synthesizer.pause();
			activity.pauseButton.setBackgroundResource(R.drawable.jixu);
			// The content descriptions keep the button's current action readable by screen
			// readers.
			activity.pauseButton.setContentDescription("继续");
		} else {
			activity.paused = true;
			activity.synthesizer.resume();
			activity.pauseButton.setContentDescription("暂停");
			activity.pauseButton.setBackgroundResource(R.drawable.zanting);
		}
	}
}
