/*
 * Switches the selection dialog to its first tab: it shows only the first radio group and resets
 * the pick to type 1, level 1.
 */
package com.galleren.renzibility;

import android.view.View;
import android.widget.RadioGroup;

final class ZikuTabListener implements View.OnClickListener {

	final SelectDialog dialog;

	private final RadioGroup zikuGroup;
	private final RadioGroup shikuGroup;
	private final RadioGroup miyuGroup;

	ZikuTabListener(SelectDialog pDialog, RadioGroup pZikuGroup, RadioGroup pShikuGroup,
			RadioGroup pMiyuGroup) {
		dialog = pDialog;
		zikuGroup = pZikuGroup;
		shikuGroup = pShikuGroup;
		miyuGroup = pMiyuGroup;
	}

	public final void onClick(View pView) {
		zikuGroup.setVisibility(View.VISIBLE);
		shikuGroup.setVisibility(View.INVISIBLE);
		miyuGroup.setVisibility(View.INVISIBLE);
		// Enter right after this switch sends 101, the same as the dialog's starting pick,
		// whatever was chosen before.
		dialog.selectedType = 1;
		dialog.selectedLevel = 1;
	}
}
