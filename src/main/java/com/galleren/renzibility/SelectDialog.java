/*
 * Shows a dialog where the user picks a category tab and a level, then reports the pick as one
 * number. onCreate inflates the layout, shows the first of three radio groups, and wires each
 * option button to a listener that writes selectedType and selectedLevel. The tab buttons swap
 * which group is visible and reset the pair to level 1 of their type. Enter passes the current
 * pair to confirmSelection, and Back passes zeros.
 */
package com.galleren.renzibility;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public final class SelectDialog extends Dialog {

	/**
	 * Category, from 1 to 3, written by the tab and option listeners.
	 */
	public int selectedType = 1;

	/**
	 * Level within the category, from 1 to 3; if no option is clicked, Enter sends the default
	 * pair and gives 101.
	 */
	public int selectedLevel = 1;

	Context context;

	SelectionListener callback;

	Button enterButton;

	Button backButton;

	public SelectDialog(Context pContext, SelectionListener pListener) {
		super(pContext);
		context = pContext;
		callback = pListener;
	}

	/**
	 * Packs the pair as type*100 + level, so type 3, level 2 gives 302 and Back's 0, 0 gives 0;
	 * the dialog closes only after the callback returns.
	 */
	public final void confirmSelection(int pType, int pLevel) {
		callback.onSelected(pType * 100 + pLevel);
		dismiss();
	}

	/**
	 * Standard Android on create method that gets called when the dialog
	 * initialized.
	 */
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set first so that the lookups below find its views.
		setContentView(R.layout.dailog_select);
		enterButton = (Button) findViewById(R.id.button_Enter);
		backButton = (Button) findViewById(R.id.button_Back);
		final RadioGroup renziGroup = (RadioGroup) findViewById(R.id.GroupRadioSelectZiku);
		final RadioGroup tingshiciGroup = (RadioGroup) findViewById(R.id.GroupRadioSelectshiku);
		final RadioGroup caimiyuGroup = (RadioGroup) findViewById(R.id.GroupRadioSelectMiyu);
		final RadioButton renziguoguan = (RadioButton) findViewById(R.id.radiobutton_renziguoguan);
		final RadioButton caimiyu = (RadioButton) findViewById(R.id.radioButton_caimiyu);
		final RadioButton tingshici = (RadioButton) findViewById(R.id.radioButton_tingshici);
		final RadioButton xueqian = (RadioButton) findViewById(R.id.radioButton_xueqian);
		final RadioButton changyong = (RadioButton) findViewById(R.id.radioButton_changyong);
		final RadioButton cichangyong = (RadioButton) findViewById(R.id.radioButton_cichangyong);
		final RadioButton jiandanshi = (RadioButton) findViewById(R.id.radioButton_jiandanshi);
		final RadioButton xiaoxueshi = (RadioButton) findViewById(R.id.radioButton_xiaoxueshi);
		final RadioButton changguimiyu = (RadioButton) findViewById(R.id.radioButton_changguimiyu);
		final RadioButton jizhuanwan = (RadioButton) findViewById(R.id.radioButton_jizhuanwan);
		xueqian.setOnClickListener(new SelectDefaultListener(this));
		changyong.setOnClickListener(new SelectLevel2Listener(this));
		cichangyong.setOnClickListener(new SelectLevel3Listener(this));
		jiandanshi.setOnClickListener(new SelectType2Listener(this));
		xiaoxueshi.setOnClickListener(new SelectLevel2Type2Listener(this));
		changguimiyu.setOnClickListener(new SelectType3Listener(this));
		jizhuanwan.setOnClickListener(new SelectLevel2Type3Listener(this));
		// Start on the first tab, matching the default type 1.
		renziGroup.setVisibility(View.VISIBLE);
		tingshiciGroup.setVisibility(View.INVISIBLE);
		caimiyuGroup.setVisibility(View.INVISIBLE);
		enterButton.setOnClickListener(new ConfirmClickListener(this));
		backButton.setOnClickListener(new CancelClickListener(this));
		renziguoguan.setOnClickListener(new ZikuTabListener(this, renziGroup,
				tingshiciGroup, caimiyuGroup));
		tingshici.setOnClickListener(new ShikuTabListener(this, renziGroup,
				tingshiciGroup, caimiyuGroup));
		caimiyu.setOnClickListener(new MiyuTabListener(this, renziGroup,
				tingshiciGroup, caimiyuGroup));
		
	}
}
