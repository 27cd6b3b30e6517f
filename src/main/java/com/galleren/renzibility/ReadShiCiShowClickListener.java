package com.galleren.renzibility;

import android.view.View;

final class ReadShiCiShowClickListener implements View.OnClickListener { 
    final ReadShiCiActivity activity;
    
    public ReadShiCiShowClickListener(ReadShiCiActivity argType) {
     	activity = argType;
    }     

	@Override
	public final void onClick(View arg0) {
        // This button stops playback and leaves the screen.
        activity.stopAndExit();
	}

}
