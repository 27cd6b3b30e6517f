/*
 * Stand-in for the vendor speech SDK's recognizer callbacks (no registry serves the SDK): only the
 * members the app calls.
 */
package com.iflytek.ui;

import com.iflytek.speech.SpeechError;

import java.util.ArrayList;

public interface RecognizerDialogListener {

	void onResults(ArrayList results, boolean isLast);

	void onEnd(SpeechError error);
}
