/*
 * Robolectric tests for the three text readers, poems, riddles and jokes, and for the counts each
 * loader produces. start launches a screen with a mode extra and makes it the current activity;
 * press clicks and then advances the main looper by 200 ms so work the click posts runs.
 * lastSpoken returns the newest message logged under the SynthesizerPlayer tag, which is how the
 * tests see what is read aloud. Saved places live in the shared preferences file below, so a value
 * written before a start is read by that start.
 */
package com.galleren.renzibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class ReadersTest {

	/**
	 * Full spoken text of the first poem: title, author and verses in one string, while the screen
	 * splits them across two views.
	 */
	static final String GOOSE = "咏鹅作者骆宾王。鹅，鹅，鹅，曲项向天歌。白毛浮绿水，红掌拨清波。";

	Activity activity;

	/**
	 * The preferences file and keys the readers use for their saved positions.
	 */
	SharedPreferences prefs = RuntimeEnvironment.getApplication()
			.getSharedPreferences("com.galleren.renzibility", Context.MODE_PRIVATE);

	<T extends Activity> T start(Class<T> screen, String mode) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
		intent.putExtra("mode", mode);
		// setup runs the lifecycle up to resume, so the reader has loaded its list before anything
		// is pressed.
		T started = Robolectric.buildActivity(screen, intent).setup().get();
		activity = started;
		return started;
	}

	void press(int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
	}

	/** Lets the speech under way end and whatever it queues run. */
	void speechEnds() {
		shadowOf(Looper.getMainLooper()).runToNextTask();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
	}

	String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static String lastSpoken() {
		List<ShadowLog.LogItem> spoken = ShadowLog.getLogsForTag("SynthesizerPlayer");
		// Null when nothing was logged, so silence differs from an empty message.
		return spoken.isEmpty() ? null : spoken.get(spoken.size() - 1).msg;
	}

	@Test
	public void poemsAreReadInTurnPauseHoldsAndBackKeepsThePlace() {
		start(ReadShiCiActivity.class, "1");
		// The poem reader already holds a wake lock once started.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		press(R.id.button_voice);
		assertEquals("咏鹅\n作者骆宾王", text(R.id.textView1));
		assertEquals("鹅，\n鹅，\n鹅，\n曲项向天歌。\n白毛浮绿水，\n红掌拨清波。\n", text(R.id.textView2));
		assertEquals(GOOSE, lastSpoken());
		press(R.id.button_pause);
		// A minute of looper time while paused leaves lastSpoken unchanged, showing nothing new
		// was read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
		assertEquals(GOOSE, lastSpoken());
		press(R.id.button_pause);
		// After resuming, the end of the speech advances to the next poem without a press.
		speechEnds();
		assertEquals("静夜思\n作者李白", text(R.id.textView1));
		press(R.id.button_voice);
		assertEquals("春晓\n作者孟浩然", text(R.id.textView1));
		press(R.id.button_back);
		assertTrue(activity.isFinishing());
		// Three poems were shown and 3 is stored for the next visit.
		assertEquals(3, prefs.getInt("readshici_key_index", -1));

		// A place written before start is used by that start, here with mode 2.
		prefs.edit().putInt("readshici_key_index", 1).commit();
		start(ReadShiCiActivity.class, "2");
		press(R.id.button_voice);
		assertEquals("悯农\n作者李绅", text(R.id.textView1));
	}

	@Test
	public void riddleShowsTheQuestionThenTheAnswerThenTheNextAndBackKeepsThePlace() {
		start(ReadMiyuActivity.class, "1");
		press(R.id.button_voice);
		assertEquals("麻屋子，红帐子，里面住着白胖子。（打一植物）", text(R.id.textView2));
		// The answer view stays empty until a second press, even after the question has finished
		// speaking.
		assertEquals("", text(R.id.textView1));
		assertEquals(text(R.id.textView2), lastSpoken());
		speechEnds();
		assertEquals("", text(R.id.textView1));
		press(R.id.button_voice);
		assertEquals("谜底：花生", text(R.id.textView1));
		assertEquals("谜底：花生", lastSpoken());
		press(R.id.button_voice);
		assertEquals("千条线，万条线，掉到水里看不见。（打一自然现象）", text(R.id.textView2));
		press(R.id.button_back);
		assertEquals(1, prefs.getInt("readmiyu_key_index", -1));

		start(ReadMiyuActivity.class, "2");
		press(R.id.button_voice);
		press(R.id.button_voice);
		assertEquals("什么门永远关不上？", text(R.id.textView2));
		assertEquals("答案：球门", text(R.id.textView1));
	}

	@Test
	public void jokesSplitAtTheBracketFollowEachOtherAndBackKeepsThePlace() {
		start(ReadActivity.class, null);
		press(R.id.button_voice);
		assertEquals("数星星", text(R.id.textView1));
		assertEquals("老师问：“天上有多少颗星星？”小明说：“等天黑了我数给你听。”", text(R.id.textView2));
		// Spoken text puts the title in square brackets before the body; the screen shows them in
		// separate views.
		assertEquals("[数星星]" + text(R.id.textView2), lastSpoken());
		speechEnds();
		assertEquals("两个太阳", text(R.id.textView1));
		press(R.id.button_pause);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
		assertEquals("两个太阳", text(R.id.textView1));
		press(R.id.button_voice);
		assertEquals("长高", text(R.id.textView1));
		// The menu's back item finishes the reader and saves its place just as the button does.
		shadowOf(activity).clickMenuItem(R.id.menu_Back);
		assertTrue(activity.isFinishing());
		assertEquals(3, prefs.getInt("reader_key_index", -1));
	}

	@Test
	public void anOutOfRangeSavedPlaceStartsOverAtTheFirstItem() {
		// Index 3 is past the three jokes, 99 past the poems and -4 negative; each reader falls
		// back to its first item.
		prefs.edit().putInt("reader_key_index", 3).putInt("readshici_key_index", 99)
				.putInt("readmiyu_key_index", -4).commit();
		start(ReadActivity.class, null);
		press(R.id.button_voice);
		assertEquals("数星星", text(R.id.textView1));
		start(ReadShiCiActivity.class, "7");
		press(R.id.button_voice);
		assertEquals(GOOSE, lastSpoken());
		start(ReadMiyuActivity.class, "1");
		press(R.id.button_voice);
		assertEquals("麻屋子，红帐子，里面住着白胖子。（打一植物）", lastSpoken());
	}

	@Test
	public void loadersSplitOnCrlfAndDropShortLines() {
		// lineCount, wordCount and contentLength are read straight off the activity fields after
		// start-up; wordList entry 41 is the last of 42 words.
		assertEquals(3, start(ReadActivity.class, null).lineCount);
		assertEquals(3, start(ReadShiCiActivity.class, "2").lineCount);
		assertEquals(3, start(ReadMiyuActivity.class, "2").lineCount);
		RecognizeActivity recognize = start(RecognizeActivity.class, "2");
		assertEquals(42, recognize.wordCount);
		assertEquals("[fēng]峰 山峰 高峰", recognize.wordList.get(41));
		assertEquals(15, recognize.contentLength);
	}

	void pressBackKey() {
		// A down then an up event, as the system sends them; the minute of looper time lets any
		// pending speech run, so an unchanged lastSpoken afterwards shows the speech was stopped.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
	}

	@Test
	public void theBackKeyStopsTheSpeechAndKeepsThePlaceInEveryReader() {
		start(ReadActivity.class, null);
		press(R.id.button_voice);
		String joke = lastSpoken();
		pressBackKey();
		assertTrue(activity.isFinishing());
		assertEquals(joke, lastSpoken());
		assertEquals(1, prefs.getInt("reader_key_index", -1));
		start(ReadShiCiActivity.class, "1");
		press(R.id.button_voice);
		pressBackKey();
		assertEquals(GOOSE, lastSpoken());
		assertEquals(1, prefs.getInt("readshici_key_index", -1));
		start(ReadMiyuActivity.class, "1");
		press(R.id.button_voice);
		press(R.id.button_voice);
		pressBackKey();
		// After both halves of the first riddle, the back key stores 1.
		assertEquals(1, prefs.getInt("readmiyu_key_index", -1));
	}

	@Test
	public void randomOrderStillReadsTheAnswerOfTheAskedRiddle() {
		ReadMiyuActivity riddles = start(ReadMiyuActivity.class, "1");
		shadowOf(activity).clickMenuItem(R.id.menu_SelectPlayType);
		// The negative button of the play-type dialog selects random order, playOrder 2.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, riddles.playOrder);
		// Six question and answer rounds: in random order the answer press must keep the same
		// question on screen rather than drawing a new one.
		for (int i = 0; i < 6; i++) {
			press(R.id.button_voice);
			String question = text(R.id.textView2);
			press(R.id.button_voice);
			assertEquals(question, text(R.id.textView2));
			assertTrue(text(R.id.textView1).startsWith("谜底："));
		}
	}
}
