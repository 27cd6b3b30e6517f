package com.galleren.renzibility;

import android.content.DialogInterface;

final class ReadShiCiDisableTipsListener implements DialogInterface.OnClickListener {     
	final ReadShiCiActivity activity;       
	
	ReadShiCiDisableTipsListener(ReadShiCiActivity argType) {
		activity = argType;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// Clears the randomOrder set by ReadShiCiEnableTipsListener.
		activity.randomOrder = false;
	}
}
