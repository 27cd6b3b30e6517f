/*
 * Toggles read-aloud between paused and playing, with the playing flag choosing the branch; the
 * synthesizer, the pause button image and its content description are switched together.
 */
package com.galleren.renzibility;

import android.view.View;

final class PlayPauseListener implements View.OnClickListener {

	final ReadActivity activity;

	PlayPauseListener(ReadActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View pView) {
		// Clearing playing pauses the
		// synthesizer and also keeps onEnd from queuing the next item.
		if (activity.playing) {
			activity.playing = false;
			activity.synthesizer.pause();
			activity.pauseButton.setBackgroundResource(R.drawable.jixu);
			activity.pauseButton.setContentDescription("继续");
		} else {
			// Setting playing first lets the next clean end of speech queue the following item
			// again.
			activity.playing = true;
			activity.synthesizer.resume();
			activity.pauseButton.setContentDescription("暂停");
			activity.pauseButton.setBackgroundResource(R.drawable.zanting);
		}
	}
}
