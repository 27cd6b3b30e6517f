/*
 * Dialog choice handler that sets ReadMiyuActivity's playOrder to 2, the counterpart of
 * SetMiyuSequentialListener's 1.
 */
package com.galleren.renzibility;

import android.content.DialogInterface;

final class SetMiyuRandomListener implements DialogInterface.OnClickListener {

	final ReadMiyuActivity activity;

	SetMiyuRandomListener(ReadMiyuActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface pI, int pWhich) {
		activity.playOrder = 2;
	}
}
