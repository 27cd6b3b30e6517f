/*
 * Dialog choice handler that sets the reader's playOrder to 1, the counterpart of
 * ReadRandomListener's 2.
 */
package com.galleren.renzibility;

import android.content.DialogInterface;

final class ReadSequentialListener implements DialogInterface.OnClickListener {

	final ReadActivity activity;

	ReadSequentialListener(ReadActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface pI, int pWhich) {
		activity.playOrder = 1;
	}
}
