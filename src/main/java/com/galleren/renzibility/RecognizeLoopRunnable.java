/*
 * Background loop that posts tickTask to the activity's handler every delay milliseconds, 60 by
 * default, until running turns false.
 */
package com.galleren.renzibility;

final class RecognizeLoopRunnable implements Runnable {
    final RecognizeActivity activity;
    
    public RecognizeLoopRunnable(RecognizeActivity pActivity) {
     	activity = pActivity;
    }     

	public final void run() {
	    while (activity.running) {
	    	activity.handler.post(activity.tickTask);              
	    	try {
	    		Thread.sleep(activity.delay);
	    	} catch (InterruptedException e) {
	    		e.printStackTrace();
	    	}
	    }    
	}
	
}
