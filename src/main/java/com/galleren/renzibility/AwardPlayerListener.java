/*
 * Synthesizer playback listener tied to an AwardView. It keeps the view passed to its constructor,
 * but each of its six callbacks is empty, so playback events trigger no action here.
 */
package com.galleren.renzibility;

import com.iflytek.speech.SpeechError;
import com.iflytek.speech.SynthesizerPlayerListener;

final class AwardPlayerListener implements SynthesizerPlayerListener {      
	final AwardView awardView; 

	AwardPlayerListener(AwardView argView) {
		awardView = argView; 
	}

	@Override
	public void onPlayPercent(int percent, int beginPos, int endPos) {

	}

	@Override
	public void onBufferPercent(int percent, int beginPos, int endPos) {

	}

	@Override
	public void onPlayBegin() {

	}

	@Override
	public void onPlayPaused() {

	}

	@Override
	public void onPlayResumed() {

	}

	@Override
	public void onEnd(SpeechError error) {

	}


}
