package com.galleren.renzibility;

import java.util.ArrayList;

/**
 * Parallel lists: names and descriptions are appended together, so count always equals their size;
 * ids grow separately.
 */
public final class SelectionStore {

	private ArrayList names;

	private ArrayList descriptions;

	private ArrayList ids;

	int count;

	int idLimit;

	{
		names = new ArrayList();
		descriptions = new ArrayList();
		ids = new ArrayList();
		count = 0;
		idLimit = -1;
	}

	public final void addId(int pId) {
		ids.add(Integer.valueOf(pId));
	}

	public final void addEntry(String pName, String pDescription) {
		names.add(pName);
		descriptions.add(pDescription);
		if (idLimit == -1)
			idLimit = 0;
		count++;
	}

	/**
	 * Null for any index at or past count; a negative index throws from ArrayList.
	 */
	public final String nameAt(int pIndex) {
		return pIndex >= count ? null : (String) names.get(pIndex);
	}

	public final String descriptionAt(int pIndex) {
		return pIndex >= count ? null : (String) descriptions.get(pIndex);
	}

	public final int idAt(int pIndex) {
		return pIndex >= idLimit ? -1 : ((Integer) ids.get(pIndex)).intValue();
	}
}
