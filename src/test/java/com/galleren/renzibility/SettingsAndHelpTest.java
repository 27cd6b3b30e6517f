/*
 * Robolectric tests for the settings screen and the help page. row clicks a list position and
 * idles the looper so the preference reacts, and summary reads what a preference shows; the checks
 * then read the same preferences file the other screens use, ending with RecognizeActivity picking
 * up strict mode. The help test checks that help.html is loaded from the assets and that links
 * open inside the same WebView.
 */
package com.galleren.renzibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndHelpTest {

	SharedPreferences prefs = RuntimeEnvironment.getApplication()
			.getSharedPreferences("com.galleren.renzibility", Context.MODE_PRIVATE);

	SettingPreferenceActivity settings;

	String summary(String key) {
		return settings.findPreference(key).getSummary().toString();
	}

	View row(int position) {
		ListView list = settings.getListView();
		// performItemClick is given the child view, so rows must already be laid out; positions
		// follow the order of the preference screen.
		list.performItemClick(list.getChildAt(position), position, position);
		shadowOf(Looper.getMainLooper()).idle();
		return list.getChildAt(position);
	}

	@Test
	public void settingsShowTheirValuesAndStoreChangesWhereTheScreensReadThem() {
		settings = Robolectric.setupActivity(SettingPreferenceActivity.class);
		assertEquals("女声", summary("preference_key_tts_role"));
		assertEquals("50", summary("preference_key_tts_speed"));
		assertEquals("50", summary("preference_key_tts_volume"));
		assertEquals("无", summary("preference_key_tts_music"));

		row(0);
		ListView choices = ShadowAlertDialog.getLatestAlertDialog().getListView();
		// Choice 2 is stored as male and shown as 男声.
		choices.performItemClick(choices.getChildAt(2), 2, 2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("男声", summary("preference_key_tts_role"));
		assertEquals("male", prefs.getString("preference_key_tts_role", null));

		SeekBar speed = (SeekBar) row(1).findViewById(R.id.seekbar);
		assertEquals(50, speed.getProgress());
		// One right-arrow key moves the bar by its key step, max/20 = 5 on 0–100, so 50 becomes 55
		// in both summary and storage.
		speed.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
		assertEquals("55", summary("preference_key_tts_speed"));
		assertEquals(55, prefs.getInt("preference_key_tts_speed", 0));

		// Row 4 is a check box; one click turns preference_key_strict on.
		row(4);
		assertTrue(prefs.getBoolean("preference_key_strict", false));

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecognizeActivity.class).putExtra("mode", "1");
		assertTrue(Robolectric.buildActivity(RecognizeActivity.class, intent).setup().get().strict);
		// ReadActivity is started here only to show it starts with the changed values in place.
		Robolectric.setupActivity(ReadActivity.class);
	}

	@Test
	public void helpPageLoadsTheAssetAndKeepsLinksInTheView() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("FileStr", "help.html");
		WebViewActivity help = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
		WebView view = (WebView) help.findViewById(R.id.WebView1);
		assertEquals("file:///android_asset/help.html", shadowOf(view).getLastLoadedUrl());
		assertTrue(help.getAssets().open("help.html").available() > 0);
		// The client loads the URL itself and returns true, so the link stays in this view, as the
		// last loaded URL shows.
		assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "file:///android_asset/x.html"));
		assertEquals("file:///android_asset/x.html", shadowOf(view).getLastLoadedUrl());
	}
}
