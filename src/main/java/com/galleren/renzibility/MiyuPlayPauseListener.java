/*
 * Toggles the reading activity between paused and playing, with the playing flag choosing the
 * direction; the player is paused or resumed, and the pause button's image and content description
 * swap to match.
 */
package com.galleren.renzibility;

import android.view.View;

final class MiyuPlayPauseListener implements View.OnClickListener {

	final ReadMiyuActivity activity;

	MiyuPlayPauseListener(ReadMiyuActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View pView) {
		if (activity.playing) {
			activity.playing = false;
			activity.player.pause();
			activity.pauseButton.setBackgroundResource(R.drawable.jixu);
			activity.pauseButton.setContentDescription("继续");
		} else {
			activity.playing = true;
			activity.player.resume();
			activity.pauseButton.setContentDescription("暂停");
			activity.pauseButton.setBackgroundResource(R.drawable.zanting);
		}
	}
}
