/*
 * Starts the next reading item for the activity. The first click begins play at once; later clicks
 * first cut off the speech that is playing.
 */
package com.galleren.renzibility;

import android.view.View;

final class ReadShiCiNextClickListener implements View.OnClickListener { 
    final ReadShiCiActivity activity;
    
    public ReadShiCiNextClickListener(ReadShiCiActivity pActivity) {
     	activity = pActivity;
    }     

	@Override
	public final void onClick(View arg0) {
	    activity.playing = true;
        if (activity.ready) {
        	activity.ready = false;
        	activity.voiceButton.setBackgroundResource(R.drawable.xiayige);
        	activity.handler.post(activity.playTask);
        	activity.pauseButton.setVisibility(View.VISIBLE);
        } else {
        	activity.player.pause();
        	activity.player.cancel();
        	// ready is set to false above, so every later click takes this branch and queues
        	// playTask 126 ms after cancelling.
        	activity.handler.postDelayed(activity.playTask, 126);
        }		
	}

}
