/*
 * Shows the settings screen and keeps each preference's summary showing its current value.
 * onCreate points the preference manager at the private file named after the package before
 * loading the XML, so the screen edits the same file RecognizeActivity reads. It then registers
 * this activity as change listener on four preferences and sets their first summaries.
 * onPreferenceChange updates the summary of whichever preference changed.
 */
package com.galleren.renzibility;

import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

public class SettingPreferenceActivity extends PreferenceActivity implements Preference.OnPreferenceChangeListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PreferenceManager preferenceManager = getPreferenceManager();
		// The name and mode must be set before addPreferencesFromResource, which ties the
		// preferences to that file.
		preferenceManager.setSharedPreferencesName(getPackageName());
		preferenceManager.setSharedPreferencesMode(MODE_PRIVATE);
		addPreferencesFromResource(R.xml.preference_setting);

		ListPreference rolePreference = (ListPreference) this.findPreference(this
				.getString(R.string.preference_key_tts_role));
		rolePreference.setOnPreferenceChangeListener(this);
		rolePreference.setSummary(rolePreference.getEntry());

		SeekBarPreference speedPreference = (SeekBarPreference) findPreference(this.getString(R.string.preference_key_tts_speed));
		speedPreference.setOnPreferenceChangeListener(this);
		speedPreference.setSummary(String.valueOf(speedPreference.getProgress()));

		SeekBarPreference volumePreference = (SeekBarPreference) findPreference(this
				.getString(R.string.preference_key_tts_volume));
		volumePreference.setOnPreferenceChangeListener(this);
		volumePreference.setSummary(String.valueOf(volumePreference.getProgress()));

		ListPreference musicPreference = (ListPreference) findPreference(this.getString(R.string.preference_key_tts_music));
		musicPreference.setOnPreferenceChangeListener(this);
		musicPreference.setSummary(musicPreference.getEntry());
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		if (preference instanceof ListPreference) {
			ListPreference listPreference = (ListPreference) preference;
			String value = (String) newValue;
			int index = listPreference.findIndexOfValue(value);
			// The summary shows the entry label that matches the new value, not the raw value.
			listPreference.setSummary(listPreference.getEntries()[index]);
		} else if (preference instanceof SeekBarPreference) {
			SeekBarPreference seekBarPreference = (SeekBarPreference) preference;
			seekBarPreference.setSummary(newValue.toString());
		}
		// Returning true accepts the change, so the new value is saved.
		return true;
	}
}
