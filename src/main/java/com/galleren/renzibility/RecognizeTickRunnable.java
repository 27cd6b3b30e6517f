package com.galleren.renzibility;

final class RecognizeTickRunnable implements Runnable {
    final RecognizeActivity activity;
    
    public RecognizeTickRunnable(RecognizeActivity argType) {
     	activity = argType;
    }    
	
    /**
     * Scores one unscored entry per run: 100 if the heard text contains the expected character, 90
     * if a dictionary line of the expected character also contains the heard one, 80 if the heard
     * character's line contains that line's pinyin, else 0.
     */
    public final void run() {
    	int index,fontScore,requiredScore;
    	String strShould,strReaded,strMore,strMoreFon;
    	int vfind,vfind0,vfindTemp,end1,j;
    	boolean fonicFind;
    	fonicFind = false;
    	// 取出下一条尚未评分的记录
    	SelectionStore store = activity.selections;
    	// Advancing idLimit first marks the entry scored; at idLimit == count nothing is pending.
    	if ((store.idLimit >= 0) && (store.idLimit < store.count)) {
    		store.idLimit++;
    		index = store.idLimit - 1;
    	} else {
    		index = -1;
    	}
    	if (index!=-1) {
    		strShould = activity.selections.descriptionAt(index);
    		strReaded = activity.selections.nameAt(index);
    		end1 = strReaded.length();
    		// A lone space is what RecognizeResultListener stores for silence; it scores 0.
    		if ((end1>0)&&(strReaded.compareTo(" ")!=0)) {
    			if (strReaded.indexOf(strShould)!=-1) {
    				fontScore = 100; //字对了
    			} else {
    				//下面开始检查声母,韵母以及声调等其他可能
    				fontScore = 0;		
    				vfind0 = activity.findLine(strShould,0);
    				vfind = activity.findLine(strReaded,0); 
    				while((vfind0!=-1)&&(vfind!=-1)) {
    					vfindTemp = vfind0;
    					strMore = (String) activity.wordList.get(vfindTemp);
    					vfind0 = activity.findLine(strShould,vfindTemp + 1);
    					if (strMore.indexOf(strReaded)!=-1) {
    						fontScore = 90; 
    					} else {
    						strMoreFon = RecognizeActivity.extractPinyin(strMore);
    						if ((fontScore < 90) && (((String) activity.wordList.get(vfind)).indexOf(strMoreFon)!=-1)) 
    							fontScore = 80;
    					}

    				}
    			}
    		} else {
    			fontScore = 0;
    		}
    		
    		activity.selections.addId(fontScore);
    		
    		// Strict mode passes only 90 and 100; otherwise 80 also passes.
    		if (activity.strict) { 
    			requiredScore = 89;
    		} else {
    			requiredScore = 79;
    		}
    		
    		if (fontScore > requiredScore) {
    			fonicFind = false;
    			j = index - 1;
    			// Repeats of the same character right before this one count once: an earlier score
    			// that passed blocks another increment.
    			while((j>=0)&&(strShould.compareTo(activity.selections.descriptionAt(j))==0)) {
    				if (activity.selections.idAt(j) > requiredScore) {
    					fonicFind = true;
    					break;
    				}
    				j--;
    			} 
    			if (!fonicFind) {
    				activity.correctCount++;
    			}
    		}
    		
    		if (fontScore > requiredScore) {
    			activity.awardView.playMusic(1);
    		} else {
    			activity.awardView.playMusic(2);
    		}
			activity.displayText = "已读字数：" + String.valueOf(activity.readCount);
			activity.displayText += "\n正确字数:" + String.valueOf(activity.correctCount);
			activity.statusText.setText(activity.displayText); 
			/* 每10个算升一级 */
			if (activity.awardLevel != (activity.correctCount / 10)) {
				activity.awardLevel = (activity.correctCount / 10);
				activity.awardView.announceLevel(activity.awardLevel);
			}
			activity.awardView.invalidate();
    	}

    }; 	

	
};
