/*
 * Stand-in for the vendor speech SDK's recognizer dialog (the microphone and a cloud recognition
 * service, which are not here). The user types what was said into its text field: OK hands that
 * text on as the one result, then ends; an empty field ends with no result (silence); cancelling
 * the dialog ends with an error.
 */
package com.iflytek.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.iflytek.speech.RecognizerResult;
import com.iflytek.speech.SpeechError;

import java.util.ArrayList;

public class RecognizerDialog extends Dialog {

	final String params;

	String engine;

	RecognizerDialogListener listener;

	final EditText heardText;

	public RecognizerDialog(Context pContext, String pParams) {
		super(pContext);
		params = pParams;
		LinearLayout layout = new LinearLayout(pContext);
		layout.setOrientation(LinearLayout.VERTICAL);
		heardText = new EditText(pContext);
		layout.addView(heardText);
		Button okButton = new Button(pContext);
		okButton.setText("OK");
		okButton.setOnClickListener(new OkListener());
		layout.addView(okButton);
		setContentView(layout);
		setOnCancelListener(new CancelListener());
	}

	public void setEngine(String pEngine, String pGrammar, String pParams) {
		engine = pEngine;
	}

	public void setListener(RecognizerDialogListener pListener) {
		listener = pListener;
	}

	final class OkListener implements View.OnClickListener {

		public void onClick(View pView) {
			String text = heardText.getText().toString();
			if (text.length() > 0) {
				ArrayList results = new ArrayList();
				results.add(new RecognizerResult(text));
				listener.onResults(results, true);
			}
			listener.onEnd(null);
			dismiss();
		}
	}

	final class CancelListener implements DialogInterface.OnCancelListener {

		public void onCancel(DialogInterface pDialog) {
			listener.onEnd(new SpeechError(1, "cancelled"));
		}
	}
}
