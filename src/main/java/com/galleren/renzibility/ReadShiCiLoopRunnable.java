package com.galleren.renzibility;

final class ReadShiCiLoopRunnable implements Runnable {
    final ReadShiCiActivity activity;
    
    public ReadShiCiLoopRunnable(ReadShiCiActivity pActivity) {
     	activity = pActivity;
    }       
	
    /**
     * Posted as playTask; each run plays one item through playNext.
     */
    public final void run() {
    	ReadShiCiActivity.playNext(activity);
    }
	
}
