/*
 * Stand-in for the vendor speech SDK's error (no registry serves the SDK): a code and a
 * description of what went wrong.
 */
package com.iflytek.speech;

public class SpeechError {

	public final int errorCode;

	public final String description;

	public SpeechError(int pErrorCode, String pDescription) {
		errorCode = pErrorCode;
		description = pDescription;
	}
}
