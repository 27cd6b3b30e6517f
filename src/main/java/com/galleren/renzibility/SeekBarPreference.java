/*
 * Holds an int preference between 0 and 100 and keeps three copies in step: the progress field,
 * the stored value and the bar on screen. onSetInitialValue fills progress from storage or the
 * declared default, and onBindView copies it into the layout's SeekBar. User drags come back
 * through onProgressChanged and are persisted. SavedState carries progress across a rebuilt screen
 * without reading storage again.
 */
package com.galleren.renzibility;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

/**
 * A preference that shows a SeekBar from 0 to 100 and stores its value as an int under its key.
 */
public class SeekBarPreference extends Preference implements SeekBar.OnSeekBarChangeListener {

	/**
	 * Initial value, also the fallback passed to getPersistedInt when nothing is stored yet.
	 */
	int progress = 50;

	public SeekBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWidgetLayoutResource(R.layout.preference_seekbar);
	}

	public final int getProgress() {
		return progress;
	}

	@Override
	protected void onBindView(View view) {
		super.onBindView(view);
		SeekBar seekBar = (SeekBar) view.findViewById(R.id.seekbar);
		seekBar.setMax(100);
		seekBar.setProgress(progress);
		// setProgress runs before the listener is attached, and programmatic changes report
		// fromUser false, so loading a value never writes it back.
		seekBar.setOnSeekBarChangeListener(this);
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		// Reads the default attribute from XML; 50 when it is absent.
		return Integer.valueOf(a.getInt(index, 50));
	}

	@Override
	protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
		// On restore the stored int wins, with progress (50) only as fallback; otherwise the
		// declared default is taken and persisted at once, so later reads find it.
		progress = restorePersistedValue ? getPersistedInt(progress) : ((Integer) defaultValue).intValue();
		persistInt(progress);
	}

	/** Only a change the user makes is stored, and only when the change listener accepts it. */
	public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
		// callChangeListener lets a registered listener veto the value; a vetoed change leaves
		// progress and storage untouched.
		if (fromUser && callChangeListener(Integer.valueOf(value))) {
			progress = value;
			persistInt(value);
		}
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		SavedState state = new SavedState(super.onSaveInstanceState());
		state.progress = progress;
		return state;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		SavedState savedState = (SavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());
		progress = savedState.progress;
		// notifyChanged makes the row rebind, so onBindView puts the restored value on the bar.
		notifyChanged();
	}

	/**
	 * Parcel layout is the superclass state followed by one int; writeToParcel and the Parcel
	 * constructor must keep that order.
	 */
	static class SavedState extends BaseSavedState {

		/**
		 * Parcelable looks up this field by name to rebuild SavedState from a Parcel.
		 */
		public static final Parcelable.Creator CREATOR = new SavedStateCreator();

		int progress;

		SavedState(Parcel source) {
			super(source);
			progress = source.readInt();
		}

		SavedState(Parcelable superState) {
			super(superState);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeInt(progress);
		}
	}
}
