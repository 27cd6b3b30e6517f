package com.galleren.renzibility;

final class ReadShiCiLoopRunnable implements Runnable {
    final ReadShiCiActivity activity;
    
    public ReadShiCiLoopRunnable(ReadShiCiActivity argType) {
     	activity = argType;
    }       
	
    /**
     * Posted as playTask; each run plays one item through justPlay.
     */
    public final void run() {
    	activity.justPlay();
    };        	
	
};
