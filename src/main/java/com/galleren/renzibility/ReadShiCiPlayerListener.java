/*
 * Speech playback listener that keeps the reading activity's loop going; onEnd is the only
 * callback that has code.
 */
package com.galleren.renzibility;

import com.iflytek.speech.SpeechError;
import com.iflytek.speech.SynthesizerPlayerListener;

final class ReadShiCiPlayerListener implements SynthesizerPlayerListener {      
	final ReadShiCiActivity activity;          
	
	ReadShiCiPlayerListener(ReadShiCiActivity pActivity) {
		activity = pActivity;
	}

	// When error occurred, the callback will return with errorinfo
	@Override
	public void onEnd(SpeechError error) {
		// Only a clean end while playing schedules playTask again after 126 ms. An error or a
		// pause leaves the chain stopped until next is clicked, which sets playing again.
		if((error==null)&&(activity.playing)) {
			activity.handler.postDelayed(activity.playTask, 126);
		}
	} 

	@Override
	public void onPlayBegin() {
	}

	@Override
	public void onBufferPercent(int percent, int beginPos, int endPos) {
	}

	@Override
	public void onPlayPaused() {
	}

	@Override
	public void onPlayResumed() {
	}

	@Override
	public void onPlayPercent(int percent, int beginPos, int endPos) {
	}

}
