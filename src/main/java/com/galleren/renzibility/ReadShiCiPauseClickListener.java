/*
 * Toggles the reading activity between paused and playing. It flips playing, pauses or resumes the
 * speech player, and swaps the pause button's image and content description to match.
 */
package com.galleren.renzibility;

import android.view.View;

final class ReadShiCiPauseClickListener implements View.OnClickListener {     
	final ReadShiCiActivity activity;       
	
	ReadShiCiPauseClickListener(ReadShiCiActivity pActivity) {
		activity = pActivity;
	}

	@Override
	public final void onClick(View arg0) {	
        // While playing is false, the player listener's onEnd posts no next item, so a pause also
        // halts the playback chain.
        if (activity.playing) {
        	activity.playing = false;
        	activity.player.pause();
        	activity.pauseButton.setBackgroundResource(R.drawable.jixuhui);
        	activity.pauseButton.setContentDescription("继续");
        } else {
        	activity.playing = true;
        	activity.player.resume();
        	activity.pauseButton.setContentDescription("暂停");
        	activity.pauseButton.setBackgroundResource(R.drawable.zantinghui);
        }
	}

}
