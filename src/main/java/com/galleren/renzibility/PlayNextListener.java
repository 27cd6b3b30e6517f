package com.galleren.renzibility;

import android.view.View;

final class PlayNextListener implements View.OnClickListener {

	final ReadActivity activity;

	PlayNextListener(ReadActivity activity) {
		this.activity = activity;
	}

	/**
	 * Sets paused to true first so that onEnd keeps chaining to the next item.
	 */
	public final void onClick(View pView) {
		activity.paused = true;
		// The first press after background play swaps the button and starts playback at once;
		// later presses cancel the current speech and move on after 126 ms.
		if (activity.keepPlayingInBackground) {
			activity.keepPlayingInBackground = false;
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
