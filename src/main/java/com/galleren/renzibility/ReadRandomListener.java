/*
 * Dialog choice handler that sets the reader's playOrder to 2, the counterpart of
 * ReadSequentialListener's 1.
 */
package com.galleren.renzibility;

import android.content.DialogInterface;

final class ReadRandomListener implements DialogInterface.OnClickListener {

	final ReadActivity activity;

	ReadRandomListener(ReadActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface pI, int pWhich) {
		activity.playOrder = 2;
	}
}
