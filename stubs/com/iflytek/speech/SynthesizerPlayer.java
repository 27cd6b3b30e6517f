/*
 * Stand-in for the vendor speech SDK's synthesizer (a cloud service and the phone's speaker, which
 * are not here). Each text it is asked to speak is logged under the tag "SynthesizerPlayer", and
 * its end reaches the listener on the main thread after a time that grows with the text and falls
 * with the speed; pause holds that end back until resume, cancel and Destory drop it.
 */
package com.iflytek.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

public class SynthesizerPlayer {

	static final String TAG = "SynthesizerPlayer";

	final Context context;

	final String params;

	String voiceName;

	int speed = 50;

	int volume = 50;

	String backgroundSound;

	final Handler handler = new Handler(Looper.getMainLooper());

	SynthesizerPlayerListener listener;

	Runnable endTask;

	long endTime;

	long remaining = -1;

	SynthesizerPlayer(Context pContext, String pParams) {
		context = pContext;
		params = pParams;
	}

	public static SynthesizerPlayer createSynthesizerPlayer(Context pContext, String pParams) {
		return new SynthesizerPlayer(pContext, pParams);
	}

	public void setVoiceName(String pVoiceName) {
		voiceName = pVoiceName;
	}

	public void setSpeed(int pSpeed) {
		speed = pSpeed;
	}

	public void setVolume(int pVolume) {
		volume = pVolume;
	}

	public void setBackgroundSound(String pSound) {
		backgroundSound = pSound;
	}

	/** Speaks the text in place of any text still being spoken, which ends unreported. */
	public void playText(String pText, String pParams, SynthesizerPlayerListener pListener) {
		cancel();
		Log.i(TAG, pText);
		listener = pListener;
		listener.onPlayBegin();
		endTask = new EndTask(listener);
		schedule(pText.length() * (long) (200 - Math.max(0, Math.min(speed, 100))));
	}

	public void pause() {
		if (endTask != null && remaining < 0) {
			handler.removeCallbacks(endTask);
			remaining = Math.max(0, endTime - SystemClock.uptimeMillis());
			listener.onPlayPaused();
		}
	}

	public void resume() {
		if (endTask != null && remaining >= 0) {
			schedule(remaining);
			listener.onPlayResumed();
		}
	}

	public void cancel() {
		if (endTask != null) {
			handler.removeCallbacks(endTask);
			endTask = null;
		}
		remaining = -1;
	}

	public void Destory() {
		cancel();
	}

	void schedule(long pDelay) {
		remaining = -1;
		endTime = SystemClock.uptimeMillis() + pDelay;
		handler.postDelayed(endTask, pDelay);
	}

	final class EndTask implements Runnable {

		final SynthesizerPlayerListener endListener;

		EndTask(SynthesizerPlayerListener pListener) {
			endListener = pListener;
		}

		public void run() {
			endTask = null;
			endListener.onEnd(null);
		}
	}
}
