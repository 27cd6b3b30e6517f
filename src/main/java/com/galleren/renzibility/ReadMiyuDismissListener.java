package com.galleren.renzibility;

import android.content.DialogInterface;

final class ReadMiyuDismissListener implements DialogInterface.OnClickListener {
    final ReadMiyuActivity activity;
    
    public ReadMiyuDismissListener(ReadMiyuActivity argType) {
     	activity = argType;
    }    
    
	/**
	 * Pressing the button clears the activity's finished flag.
	 */
	public final void onClick(DialogInterface argDialog, int arg1) {
		activity.finished = false;
	}
}
