/*
 * Speech player callback for the reading activity whose methods all have empty bodies, so
 * buffering, progress, pause, resume and end events, including an error passed to onEnd, cause no
 * action here.
 */
package com.galleren.renzibility;

import com.iflytek.speech.SpeechError;
import com.iflytek.speech.SynthesizerPlayerListener;

final class MiyuPlayerListener implements SynthesizerPlayerListener {

	final ReadMiyuActivity activity;

	MiyuPlayerListener(ReadMiyuActivity activity) {
		this.activity = activity;
	}

	public void onBufferPercent(int i, int j, int k) {
	}

	public void onEnd(SpeechError error) {
	}

	public void onPlayBegin() {
	}

	public void onPlayPaused() {
	}

	public void onPlayPercent(int i, int j, int k) {
	}

	public void onPlayResumed() {
	}
}
