/*
 * Robolectric tests that drive MainActivity through its buttons, menu and project dialog and check
 * which screen each action starts, using the Intents the shadow activity records. Each test gets
 * its own activity from the field initializer. assertOpens pops the next recorded Intent and
 * checks its target class and mode extra, so each call consumes one launch and a later null from
 * started means nothing more was launched. One test first marks every network disconnected and
 * rebuilds the activity to see the offline layout.
 */
package com.galleren.renzibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * JUnit makes a new test instance per method, so every test starts from a freshly created,
	 * started and resumed activity.
	 */
	MainActivity activity = Robolectric.setupActivity(MainActivity.class);

	Intent started() {
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * When nothing was launched, getNextStartedActivity returns null and this fails with a
	 * NullPointerException instead of an assertion message.
	 */
	void assertOpens(Class screen, String mode) {
		Intent intent = started();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		assertEquals(mode, intent.getStringExtra("mode"));
	}

	@Test
	public void startShowsAllButtonsWithANetwork() {
		TextView status = (TextView) activity.findViewById(R.id.textView2);
		assertEquals("", status.getText().toString());
		// The mask drops the alpha byte, so 0xFF means the status text's RGB is 0x0000FF.
		assertEquals(0xFF, status.getCurrentTextColor() & 0xFFFFFF);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.button_show).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.button_demo).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.button_exit).getVisibility());
	}

	@Test
	public void startWithoutANetworkWarnsAndHidesShowAndDemo() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Every network type the manager reports is replaced by a disconnected one; the activity
		// is rebuilt afterwards because the field's instance was created while networks were up.
		for (NetworkInfo info : manager.getAllNetworkInfo()) {
			shadowOf(manager).setNetworkInfo(info.getType(), ShadowNetworkInfo.newInstance(
					NetworkInfo.DetailedState.DISCONNECTED, info.getType(), 0, true, NetworkInfo.State.DISCONNECTED));
		}
		activity = Robolectric.setupActivity(MainActivity.class);
		TextView status = (TextView) activity.findViewById(R.id.textView2);
		assertEquals(activity.getString(R.string.str_alarmNetwork), status.getText().toString());
		// Offline, the status text turns red (RGB 0xFF0000) and only show and demo are hidden; the
		// setting button stays visible.
		assertEquals(0xFF0000, status.getCurrentTextColor() & 0xFFFFFF);
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.button_show).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.button_demo).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.button_setting).getVisibility());
	}

	/**
	 * Each click builds a new dialog, so the test reopens it before every choice instead of
	 * reusing the last one.
	 */
	Dialog openProjectDialog() {
		activity.findViewById(R.id.button_show).performClick();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void projectDialogOpensTheChosenTabAndLevel() {
		// With the dialog's initial selections, Enter opens recognition with mode 1.
		Dialog dialog = openProjectDialog();
		dialog.findViewById(R.id.button_Enter).performClick();
		assertOpens(RecognizeActivity.class, "1");
		dialog = openProjectDialog();
		dialog.findViewById(R.id.radioButton_tingshici).performClick();
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.GroupRadioSelectshiku).getVisibility());
		assertEquals(View.INVISIBLE, dialog.findViewById(R.id.GroupRadioSelectZiku).getVisibility());
		dialog.findViewById(R.id.radioButton_xiaoxueshi).performClick();
		dialog.findViewById(R.id.button_Enter).performClick();
		assertOpens(ReadShiCiActivity.class, "2");
		// Enter also dismisses the dialog, not only launches the screen.
		assertEquals(false, dialog.isShowing());
		dialog = openProjectDialog();
		dialog.findViewById(R.id.radioButton_changyong).performClick();
		dialog.findViewById(R.id.radioButton_caimiyu).performClick();
		dialog.findViewById(R.id.radioButton_jizhuanwan).performClick();
		dialog.findViewById(R.id.button_Enter).performClick();
		assertOpens(ReadMiyuActivity.class, "2");
		dialog = openProjectDialog();
		dialog.findViewById(R.id.button_Back).performClick();
		// Null here relies on the earlier assertOpens calls having consumed every prior launch.
		assertNull(started());
		assertEquals("没有选择", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void openModeKeepsAZeroPartAndOpensNothingForBadIds() {
		activity.openMode(5);
		assertOpens(RecognizeActivity.class, "5");
		activity.openMode(300);
		assertOpens(ReadMiyuActivity.class, "5");
		// These three ids queue no Intent, which the null from started below shows.
		activity.openMode(0);
		activity.openMode(-101);
		activity.openMode(402);
		assertNull(started());
	}

	@Test
	public void demoOpensTheJokeReader() {
		activity.findViewById(R.id.button_demo).performClick();
		assertEquals(ReadActivity.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void settingButtonAndMenuOpenTheSettings() {
		activity.findViewById(R.id.button_setting).performClick();
		assertEquals(SettingPreferenceActivity.class.getName(), started().getComponent().getClassName());
		// clickMenuItem calls the activity's menu handler directly, so no menu needs opening
		// first.
		shadowOf(activity).clickMenuItem(R.id.menu_Setting);
		assertEquals(SettingPreferenceActivity.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void helpButtonAndMenuOpenTheHelpPage() {
		activity.findViewById(R.id.button_help).performClick();
		Intent intent = started();
		assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
		// The page is passed as a bare asset file name; SettingsAndHelpTest checks that
		// WebViewActivity loads it from the asset folder.
		assertEquals("help.html", intent.getStringExtra("FileStr"));
		shadowOf(activity).clickMenuItem(R.id.menu_Help);
		assertEquals("help.html", started().getStringExtra("FileStr"));
	}
}
