package com.galleren.renzibility;

import android.content.DialogInterface;

final class ReadShiCiEnableTipsListener implements DialogInterface.OnClickListener {     
	final ReadShiCiActivity activity;       
	
	ReadShiCiEnableTipsListener(ReadShiCiActivity argType) {
		activity = argType;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// Sets randomOrder; ReadShiCiDisableTipsListener clears it.
		activity.randomOrder = true;
	}
}
