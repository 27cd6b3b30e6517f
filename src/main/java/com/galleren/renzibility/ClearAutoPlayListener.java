package com.galleren.renzibility;

import android.content.DialogInterface;

final class ClearAutoPlayListener implements DialogInterface.OnClickListener {

	final ReadActivity activity;

	ClearAutoPlayListener(ReadActivity pActivity) {
		activity = pActivity;
	}

	/**
	 * Only sets stopped back to false; pI and pWhich are ignored.
	 */
	public final void onClick(DialogInterface pI, int pWhich) {
		activity.stopped = false;
	}
}
