package com.galleren.renzibility;

import android.content.DialogInterface;

final class SetMiyuBackgroundPlayListener implements DialogInterface.OnClickListener {

	final ReadMiyuActivity activity;

	SetMiyuBackgroundPlayListener(ReadMiyuActivity pActivity) {
		activity = pActivity;
	}

	/**
	 * Only sets backgroundPlay to true; pI and pWhich are ignored.
	 */
	public final void onClick(DialogInterface pI, int pWhich) {
		activity.backgroundPlay = true;
	}
}
