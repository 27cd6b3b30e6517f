package com.galleren.renzibility;

import android.content.DialogInterface;

final class ClearAutoPlayListener implements DialogInterface.OnClickListener {

	final ReadActivity activity;

	ClearAutoPlayListener(ReadActivity pActivity) {
		activity = pActivity;
	}

	/**
	 * Only sets backgroundPlay back to false; pI and pWhich are ignored.
	 */
	public final void onClick(DialogInterface pI, int pWhich) {
		activity.backgroundPlay = false;
	}
}
