/*
 * Runnable that calls the activity's static playNext each time the handler runs it.
 */
package com.galleren.renzibility;

final class MiyuReadRunnable implements Runnable {

	final ReadMiyuActivity activity;

	MiyuReadRunnable(ReadMiyuActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		ReadMiyuActivity.playNext(activity);
	}
}
