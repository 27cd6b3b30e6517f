/*
 * Routes a dialog pick: any positive code opens that mode, while the 0 from Back shows a toast
 * instead.
 */
package com.galleren.renzibility;

final class SelectionCallback implements SelectionListener {

	final MainActivity activity;

	SelectionCallback(MainActivity pActivity) {
		activity = pActivity;
	}

	public final void onSelected(int pSelection) {
		if (pSelection > 0)
			activity.openMode(pSelection);
		else
			activity.showToast("没有选择");
	}
}
