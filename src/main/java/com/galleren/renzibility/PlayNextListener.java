package com.galleren.renzibility;

import android.view.View;

final class PlayNextListener implements View.OnClickListener {

	final ReadActivity activity;

	PlayNextListener(ReadActivity activity) {
		this.activity = activity;
	}

	/**
	 * Sets playing to true first so that onEnd keeps chaining to the next item.
	 */
	public final void onClick(View pView) {
		activity.playing = true;
		// The first press swaps the button and starts playback at once;
		// later presses cancel the current speech and move on after 126 ms.
		if (activity.ready) {
			activity.ready = false;
			activity.voiceButton.setBackgroundResource(R.drawable.xiayige);
			activity.handler.post(activity.playbackRunnable);
			activity.pauseButton.setVisibility(View.VISIBLE);
		} else {
			activity.synthesizer.pause();
			activity.synthesizer.cancel();
			activity.handler.postDelayed(activity.playbackRunnable, 126L);
		}
	}
}
