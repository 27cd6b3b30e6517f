/*
 * Click handler that starts ReadActivity from the main activity with an explicit intent carrying
 * no extras.
 */
package com.galleren.renzibility;

import android.content.Intent;
import android.view.View;

final class OpenReadListener implements View.OnClickListener {

	final MainActivity activity;

	OpenReadListener(MainActivity pActivity) {
		activity = pActivity;
	}

	public final void onClick(View pView) {
		Intent intent = new Intent();
		intent.setClass(activity, ReadActivity.class);
		activity.startActivity(intent);
	}
}
