/*
 * Starts the reading activity's playback: it sets playing, posts playTask to the activity's
 * handler, and picks the voice button image by the showQuestion flag.
 */
package com.galleren.renzibility;

import android.view.View;

final class MiyuPlayListener implements View.OnClickListener {

	final ReadMiyuActivity activity;

	MiyuPlayListener(ReadMiyuActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View pView) {
		activity.playing = true;
		activity.handler.post(activity.playTask);
		if (activity.showQuestion)
			activity.voiceButton.setBackgroundResource(R.drawable.daan);
		else
			activity.voiceButton.setBackgroundResource(R.drawable.xiayige);
	}
}
