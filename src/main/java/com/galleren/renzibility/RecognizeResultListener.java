/*
 * Collects recognition text for the shown character. When recognition ends without error, it
 * stores the result in answers for the tick task to score.
 */
package com.galleren.renzibility;

import android.view.View;

import com.iflytek.speech.RecognizerResult;
import com.iflytek.speech.SpeechError;
import com.iflytek.ui.RecognizerDialogListener;

import java.util.ArrayList;

final class RecognizeResultListener implements RecognizerDialogListener { 
	final RecognizeActivity activity;
	
	public RecognizeResultListener(RecognizeActivity pActivity) {
	 	activity = pActivity;
	}     

	@Override
	public final void onResults(ArrayList arg0, boolean arg1) {
		for (int i = 0; i < arg0.size(); i++) {
			// Results may arrive over several calls, so the text builds up in recognized until
			// onEnd.
			activity.recognized += ((RecognizerResult) arg0.get(i)).text;
		}
	}

	@Override
	public final void onEnd(SpeechError arg0) {
		if (arg0 == null) {					
			if (activity.recognized.length() == 0) {
				// A single space stands for silence. It keeps substring(0,1) valid, and the tick
				// task scores it 0.
				activity.recognized = " ";
				activity.showToast("没有读哟，不过可以重读" );
			}
			activity.buttonFromVoice.setVisibility(View.VISIBLE);
			// Only the first heard character is stored, and clearing recognized readies the next
			// attempt.
			activity.answers.addEntry(activity.recognized.substring(0,1),activity.content.substring(activity.position,activity.position+1));
			activity.recognized = "";
		}
	}
}
