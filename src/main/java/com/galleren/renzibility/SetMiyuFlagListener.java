package com.galleren.renzibility;

import android.content.DialogInterface;

final class SetMiyuFlagListener implements DialogInterface.OnClickListener {

	final ReadMiyuActivity activity;

	SetMiyuFlagListener(ReadMiyuActivity pActivity) {
		activity = pActivity;
	}

	/**
	 * Only sets finished to true; pI and pWhich are ignored.
	 */
	public final void onClick(DialogInterface pI, int pWhich) {
		activity.finished = true;
	}
}
