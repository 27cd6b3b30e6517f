/*
 * Stand-in for the vendor speech SDK's synthesizer callbacks (no registry serves the SDK): only
 * the members the app calls.
 */
package com.iflytek.speech;

public interface SynthesizerPlayerListener {

	void onPlayBegin();

	void onBufferPercent(int percent, int beginPos, int endPos);

	void onPlayPercent(int percent, int beginPos, int endPos);

	void onPlayPaused();

	void onPlayResumed();

	void onEnd(SpeechError error);
}
