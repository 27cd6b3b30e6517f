/*
 * Scores at most one pending answer per run on the main thread, then updates the counters, the
 * sound, the status text and the award level. A heard text containing the expected character
 * scores 100. Otherwise dictionary lines decide between 90, 80 and 0.
 */
package com.galleren.renzibility;

final class RecognizeTickRunnable implements Runnable {
    final RecognizeActivity activity;
    
    public RecognizeTickRunnable(RecognizeActivity pActivity) {
     	activity = pActivity;
    }    
	
    public final void run() {
    	int index,score,requiredScore;
    	String expected,heard,line,linePinyin;
    	int heardLine,expectedLine,heardLength,j;
    	boolean counted;
    	counted = false;
    	// 取出下一条尚未评分的记录
    	AnswerStore store = activity.answers;
    	// Advancing scoredCount first marks the entry scored; at count nothing is pending.
    	if ((store.scoredCount >= 0) && (store.scoredCount < store.count)) {
    		store.scoredCount++;
    		index = store.scoredCount - 1;
    	} else {
    		index = -1;
    	}
    	if (index!=-1) {
    		expected = activity.answers.expectedAt(index);
    		heard = activity.answers.heardAt(index);
    		heardLength = heard.length();
    		if ((heardLength>0)&&(heard.compareTo(" ")!=0)) {
    			if (heard.indexOf(expected)!=-1) {
    				score = 100; //字对了
    			} else {
    				//下面开始检查声母,韵母以及声调等其他可能
    				score = 0;		
    				expectedLine = activity.findLine(expected,0);
    				heardLine = activity.findLine(heard,0); 
    				// Walks every dictionary line containing expected. It gives 90 when that line
    				// also contains heard, and otherwise 80 when the first line containing heard
    				// includes that line's pinyin prefix. A character missing from the dictionary
    				// leaves 0.
    				while((expectedLine!=-1)&&(heardLine!=-1)) {
    					line = (String) activity.wordList.get(expectedLine);
    					expectedLine = activity.findLine(expected,expectedLine + 1);
    					if (line.indexOf(heard)!=-1) {
    						score = 90; 
    					} else {
    						linePinyin = RecognizeActivity.extractPinyin(line);
    						if ((score < 90) && (((String) activity.wordList.get(heardLine)).indexOf(linePinyin)!=-1)) 
    							score = 80;
    					}

    				}
    			}
    		} else {
    			score = 0;
    		}
    		
    		activity.answers.addScore(score);
    		
    		// A pass needs 90 or 100 in strict mode, and 80 or more otherwise.
    		if (activity.strict) { 
    			requiredScore = 89;
    		} else {
    			requiredScore = 79;
    		}
    		
    		if (score > requiredScore) {
    			counted = false;
    			j = index - 1;
    			// Repeats of the same character right before this one count once: an earlier score
    			// that passed blocks another increment.
    			while((j>=0)&&(expected.compareTo(activity.answers.expectedAt(j))==0)) {
    				if (activity.answers.scoreAt(j) > requiredScore) {
    					counted = true;
    					break;
    				}
    				j--;
    			} 
    			// For example, the same expected character scoring 90 and then 100 in a row adds
    			// only one to correctCount.
    			if (!counted) {
    				activity.correctCount++;
    			}
    		}
    		
    		if (score > requiredScore) {
    			activity.awardView.playMusic(1);
    		} else {
    			activity.awardView.playMusic(2);
    		}
			activity.displayText = "已读字数：" + String.valueOf(activity.readCount);
			activity.displayText += "\n正确字数:" + String.valueOf(activity.correctCount);
			activity.statusText.setText(activity.displayText); 
			/* 每10个算升一级 */
			if (activity.awardLevel != (activity.correctCount / 10)) {
				// announceLevel runs only when the level changes: correctCount going from 19 to 20
				// moves the level from 1 to 2.
				activity.awardLevel = (activity.correctCount / 10);
				activity.awardView.announceLevel(activity.awardLevel);
			}
			activity.awardView.invalidate();
    	}

    }

	
}
