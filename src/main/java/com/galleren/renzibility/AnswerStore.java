/*
 * Keeps heard and expected strings as index-matched pairs beside a list of integer scores, and
 * reads each back by position, answering null for a string index at or past count and -1 for a
 * score index at or past scoredCount.
 */
package com.galleren.renzibility;

import java.util.ArrayList;

/**
 * Parallel lists: heard and expected characters are appended together, so count always equals
 * their size; scores grow separately.
 */
public final class AnswerStore {

	private ArrayList heard;

	private ArrayList expected;

	private ArrayList scores;

	int count;

	int scoredCount;

	{
		heard = new ArrayList();
		expected = new ArrayList();
		scores = new ArrayList();
		count = 0;
		scoredCount = -1;
	}

	public final void addScore(int pScore) {
		scores.add(Integer.valueOf(pScore));
	}

	public final void addEntry(String pHeard, String pExpected) {
		heard.add(pHeard);
		expected.add(pExpected);
		if (scoredCount == -1)
			scoredCount = 0;
		count++;
	}

	public final String heardAt(int pIndex) {
		// An index at or past count yields null, while a negative index still reaches
		// ArrayList.get and throws.
		return pIndex >= count ? null : (String) heard.get(pIndex);
	}

	public final String expectedAt(int pIndex) {
		return pIndex >= count ? null : (String) expected.get(pIndex);
	}

	public final int scoreAt(int pIndex) {
		return pIndex >= scoredCount ? -1 : ((Integer) scores.get(pIndex)).intValue();
	}
}
