/*
 * Dialog choice handler that sets ReadMiyuActivity's playOrder to 1, the counterpart of
 * SetMiyuRandomListener's 2.
 */
package com.galleren.renzibility;

import android.content.DialogInterface;

final class SetMiyuSequentialListener implements DialogInterface.OnClickListener {

	final ReadMiyuActivity activity;

	SetMiyuSequentialListener(ReadMiyuActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface pI, int pWhich) {
		activity.playOrder = 1;
	}
}
