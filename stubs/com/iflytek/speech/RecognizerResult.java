/*
 * Stand-in for the vendor speech SDK's recognition result (no registry serves the SDK): the text
 * that was heard.
 */
package com.iflytek.speech;

public class RecognizerResult {

	public String text;

	public RecognizerResult(String pText) {
		text = pText;
	}
}
