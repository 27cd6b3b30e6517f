/*
 * Runnable posted to the reader's handler; each run calls the static playNext.
 */
package com.galleren.renzibility;

final class ReadRunnable implements Runnable {

	final ReadActivity activity;

	ReadRunnable(ReadActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		ReadActivity.playNext(activity);
	}
}
