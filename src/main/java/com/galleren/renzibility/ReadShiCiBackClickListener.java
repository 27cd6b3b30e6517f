/*
 * Click handler that sends every click to the reading activity's stopAndExit, whichever view was
 * clicked.
 */
package com.galleren.renzibility;

import android.view.View;

final class ReadShiCiBackClickListener implements View.OnClickListener { 
    final ReadShiCiActivity activity;
    
    public ReadShiCiBackClickListener(ReadShiCiActivity pActivity) {
     	activity = pActivity;
    }     

	@Override
	public final void onClick(View arg0) {
        activity.stopAndExit();
	}

}
