/*
 * Callback that receives the dialog's packed pick, type*100 + level.
 */
package com.galleren.renzibility;

public interface SelectionListener {

	void onSelected(int pSelection);
}
