package com.galleren.renzibility;

import com.iflytek.speech.SpeechError;
import com.iflytek.speech.SynthesizerPlayerListener;

final class SpeechPlayerListener implements  SynthesizerPlayerListener{

	final ReadActivity activity;

	SpeechPlayerListener(ReadActivity activity) {
		this.activity = activity;
	}
		/**
		 * Only onEnd matters; the other callbacks are left empty on purpose.
		 */
		public void onPlayBegin(){}

		public void onBufferPercent(int arg0, int arg1, int arg2){}

		public void onPlayPaused(){}

		public void onPlayPercent(int arg0, int arg1, int arg2){}

		public void onPlayResumed(){}

		/**
		 * A clean end queues the next item after 126 ms, but only while playing is true; an error
		 * or a false flag ends the chain.
		 */
		public void onEnd(SpeechError error){
			if(error == null && activity.playing)
				activity.handler.postDelayed(activity.playbackRunnable, 126L);
		}
	}
