/*
 * Switches the selection dialog to its third tab: it shows only the third radio group and resets
 * the pick to type 3, level 1.
 */
package com.galleren.renzibility;

import android.view.View;
import android.widget.RadioGroup;

final class MiyuTabListener implements View.OnClickListener {

	final SelectDialog dialog;

	private final RadioGroup zikuGroup;
	private final RadioGroup shikuGroup;
	private final RadioGroup miyuGroup;

	MiyuTabListener(SelectDialog pDialog, RadioGroup pZikuGroup, RadioGroup pShikuGroup,
			RadioGroup pMiyuGroup) {
		dialog = pDialog;
		zikuGroup = pZikuGroup;
		shikuGroup = pShikuGroup;
		miyuGroup = pMiyuGroup;
	}

	public final void onClick(View pView) {
		zikuGroup.setVisibility(View.INVISIBLE);
		shikuGroup.setVisibility(View.INVISIBLE);
		miyuGroup.setVisibility(View.VISIBLE);
		// Resetting here means Enter right after this tab switch sends 301, not a choice made on
		// another tab.
		dialog.selectedLevel = 1;
		dialog.selectedType = 3;
	}
}
