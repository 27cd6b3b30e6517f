/*
 * Robolectric tests for RecognizeActivity, where a character is shown, a RecognizerDialog collects
 * what was heard, and a scoring loop off the main thread records scores in the activity's
 * AnswerStore. answer types into the dialog's first EditText, presses its first Button and then
 * polls until answers.scoredCount catches up with answers.count, idling the main looper so posted
 * screen updates land. Every media source gets a fixed duration before each test, and running is
 * cleared after it so the loop can end.
 */
package com.galleren.renzibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.iflytek.ui.RecognizerDialog;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecognizeActivityTest {

	RecognizeActivity activity;

	@Before
	public void registerSounds() {
		// Each source reports a 300 ms duration with no preparation delay, so award sounds can be
		// prepared and played.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
	}

	@After
	public void endLoop() {
		// Clearing running lets the activity's scoring loop stop instead of outliving the test.
		if (activity != null)
			activity.running = false;
	}

	void start(String mode) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecognizeActivity.class);
		intent.putExtra("mode", mode);
		activity = Robolectric.buildActivity(RecognizeActivity.class, intent).setup().get();
	}

	void chooseInMenu(int menuId, int button) {
		shadowOf(activity).clickMenuItem(menuId);
		// The chosen button's handler may post work, so the looper is idled before any assertion.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Depth-first search that checks a parent before its children and returns the first view of
	 * the given type, or null.
	 */
	static View find(View view, Class type) {
		if (type.isInstance(view))
			return view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null)
					return found;
			}
		return null;
	}

	/** Says the text into the open recognizer dialog, then lets the scoring loop run. */
	void answer(String heard) throws InterruptedException {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Fails at once when the newest dialog is not an open recognizer.
		assertTrue(dialog instanceof RecognizerDialog && dialog.isShowing());
		((EditText) find(dialog.getWindow().getDecorView(), EditText.class)).setText(heard);
		find(dialog.getWindow().getDecorView(), Button.class).performClick();
		// Waits at most 250 × 20 ms = 5 s; with one entry stored it stops once one score is in,
		// while before any entry scoredCount -1 is below count 0 and the wait runs its full
		// length.
		for (int i = 0; i < 250 && activity.answers.scoredCount < activity.answers.count; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Asks for the next character and answers each in turn. */
	void readInTurn(String... heard) throws InterruptedException {
		for (String text : heard) {
			press(R.id.button_fromvoice);
			answer(text);
		}
	}

	String shown() {
		return ((TextView) activity.findViewById(R.id.textView2)).getText().toString();
	}

	String status() {
		return ((TextView) activity.findViewById(R.id.textView1)).getText().toString();
	}

	void press(int id) {
		activity.findViewById(id).performClick();
	}

	@Test
	public void voiceShowsACharacterAndScoresWhatIsHeard() throws InterruptedException {
		start("1");
		press(R.id.button_fromvoice);
		String character = shown();
		assertEquals(1, character.length());
		// Mode 1 draws its characters from this string; random order may give any of them.
		assertTrue("人口木大小一二三上下山水火日月".contains(character));
		assertEquals(character, shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
		answer(character);
		assertEquals("已读字数：1\n正确字数:1", status());
		// A correct answer plays the ouye sound and sets pictureMode 1.
		assertEquals(R.raw.ouye, shadowOf(activity.awardView.mediaPlayer).getSourceResId());
		assertTrue(activity.awardView.mediaPlayer.isPlaying());
		assertEquals(1, activity.awardView.pictureMode);
	}

	@Test
	public void redoAsksForTheSameCharacterEvenAfterChoosingSequentialOrderAndHelpSpeaksIt() throws InterruptedException {
		start("2");
		press(R.id.button_fromvoice);
		String character = shown();
		Dialog first = ShadowDialog.getLatestDialog();
		answer("");
		// The positive button picks sequential order; redo must still repeat the current character
		// rather than move on.
		chooseInMenu(R.id.menu_SettingPlayType, AlertDialog.BUTTON_POSITIVE);
		press(R.id.button_redo);
		Dialog again = ShadowDialog.getLatestDialog();
		assertTrue(again != first && again.isShowing());
		assertEquals(character, shadowOf(again).getTitle().toString());
		press(R.id.button_gethelp);
		List<ShadowLog.LogItem> spoken = ShadowLog.getLogsForTag("SynthesizerPlayer");
		// Help speaks the character followed by the full stop 。.
		assertEquals(character + "。", spoken.get(spoken.size() - 1).msg);
	}

	@Test
	public void answerListShowsTheStoredAnswersWithScores() throws InterruptedException {
		start("1");
		// The list button is hidden until the first character is asked, yet a click while hidden
		// still runs and reports no data.
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.button_test).getVisibility());
		press(R.id.button_test);
		assertEquals("no data", status());
		chooseInMenu(R.id.menu_SettingPlayType, AlertDialog.BUTTON_POSITIVE);
		press(R.id.button_fromvoice);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.button_test).getVisibility());
		answer("人");
		press(R.id.button_fromvoice);
		answer("");
		assertEquals("没有读哟，不过可以重读", ShadowToast.getTextOfLatestToast());
		press(R.id.button_test);
		// Rows run newest first as expected|heard plus score; the empty answer shows a blank
		// before its 0.
		assertEquals("口| 0\n人|人100\n", status());
		for (int i = 0; i < 7; i++) {
			press(R.id.button_fromvoice);
			answer(shown());
		}
		press(R.id.button_test);
		// In mode 1, sequential order asks 人口木大小一二三上.
		assertEquals("上|上100\n三|三100\n二|二100\n一|一100\n小|小100\n大|大100\n木|木100\n口| 0\n人|人100\n", status());
	}

	@Test
	public void sequentialOrderAndTipsShowTheFirstCharacterWithPinyinAndBackEnds() {
		start("3");
		chooseInMenu(R.id.menu_SettingPlayType, AlertDialog.BUTTON_POSITIVE);
		chooseInMenu(R.id.menu_SettingTips, AlertDialog.BUTTON_POSITIVE);
		press(R.id.button_fromvoice);
		// With tips on, the pinyin in brackets follows the character.
		assertEquals("雪[xuě]", shown());
		assertTrue(activity.running);
		// The back button stops the scoring loop and finishes; the back key below does the same.
		press(R.id.button_back);
		assertFalse(activity.running);
		assertTrue(activity.isFinishing());

		start("3");
		press(R.id.button_fromvoice);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(activity.running);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void sequentialOrderShowsEveryCharacterOfTheListThenStartsAgain() throws InterruptedException {
		start("3");
		chooseInMenu(R.id.menu_SettingPlayType, AlertDialog.BUTTON_POSITIVE);
		StringBuilder seen = new StringBuilder();
		for (int i = 0; i < 11; i++) {
			press(R.id.button_fromvoice);
			seen.append(shown());
			answer(shown());
		}
		// Mode 3 holds ten characters, so the eleventh press wraps to the first.
		assertEquals("雪霜舟桥江河湖海泉峰雪", seen.toString());
	}

	@Test
	public void scoringGivesHundredNinetyEightyOrZeroAndCountsARepeatOnce() throws InterruptedException {
		start("1");
		chooseInMenu(R.id.menu_SettingPlayType, AlertDialog.BUTTON_POSITIVE);
		readInTurn("人");
		press(R.id.button_redo);
		answer("人");
		readInTurn("人", "目", "泉");
		assertEquals(R.raw.aou, shadowOf(activity.awardView.mediaPlayer).getSourceResId());
		press(R.id.button_test);
		// Traced scores: 人 for 人 100, its redo 100 again, 人 for 口 90, 目 for 木 80 and 泉 for 大 0;
		// the redo counts once, giving 4 read and 3 correct, and the final 0 played aou.
		assertEquals("大|泉0\n木|目80\n口|人90\n人|人100\n人|人100\n", status());
		press(R.id.button_back);
		assertEquals(3, activity.correctCount);
		assertEquals(4, activity.readCount);

		RuntimeEnvironment.getApplication().getSharedPreferences("com.galleren.renzibility", Context.MODE_PRIVATE)
				.edit().putBoolean("preference_key_strict", true).commit();
		start("1");
		chooseInMenu(R.id.menu_SettingPlayType, AlertDialog.BUTTON_POSITIVE);
		readInTurn("人", "人", "目");
		assertEquals("已读字数：3\n正确字数:2", status());
		assertEquals(2, activity.awardView.pictureMode);
		press(R.id.button_redo);
		answer("木");
		assertEquals("已读字数：3\n正确字数:3", status());

		start("1");
		chooseInMenu(R.id.menu_SettingPlayType, AlertDialog.BUTTON_POSITIVE);
		readInTurn("下");
		assertEquals("已读字数：1\n正确字数:1", status());
	}

	@Test
	public void everyTenCorrectCharactersAnnounceTheNextLevel() throws InterruptedException {
		start("1");
		chooseInMenu(R.id.menu_SettingPlayType, AlertDialog.BUTTON_POSITIVE);
		for (int i = 0; i < 10; i++) {
			// awardLevel stays 0 through nine correct answers and becomes 1 at the tenth.
			assertEquals(0, activity.awardLevel);
			press(R.id.button_fromvoice);
			answer(shown());
		}
		assertEquals(1, activity.awardLevel);
		assertEquals(1, activity.awardView.level);
		// The view is laid out and drawn on a 320×320 bitmap before the spoken announcement is
		// checked.
		activity.awardView.layout(0, 0, 320, 320);
		activity.awardView.draw(new Canvas(Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888)));
		List<ShadowLog.LogItem> spoken = ShadowLog.getLogsForTag("SynthesizerPlayer");
		assertEquals("恭喜您已经进入第1关", spoken.get(spoken.size() - 1).msg);
	}
}
