package com.galleren.renzibility;

import android.content.DialogInterface;

final class SetAutoPlayListener implements DialogInterface.OnClickListener {

	final ReadActivity activity;

	SetAutoPlayListener(ReadActivity pActivity) {
		activity = pActivity;
	}

	/**
	 * Only sets backgroundPlay to true; pI and pWhich are ignored.
	 */
	public final void onClick(DialogInterface pI, int pWhich) {
		activity.backgroundPlay = true;
	}
}
