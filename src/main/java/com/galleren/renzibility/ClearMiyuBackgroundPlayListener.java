/*
 * A dialog button handler bound to one ReadMiyuActivity; any press turns that activity's
 * backgroundPlay off, whatever dialog or button index it receives.
 */
package com.galleren.renzibility;

import android.content.DialogInterface;

final class ClearMiyuBackgroundPlayListener implements DialogInterface.OnClickListener {
    final ReadMiyuActivity activity;
    
    public ClearMiyuBackgroundPlayListener(ReadMiyuActivity pActivity) {
     	activity = pActivity;
    }    
    
	/**
	 * Pressing the button clears the activity's backgroundPlay flag.
	 */
	public final void onClick(DialogInterface argDialog, int arg1) {
		activity.backgroundPlay = false;
	}
}
