/*
 * Runs a character-reading drill. It loads a character text and a dictionary from raw resources,
 * shows one character at a time with optional pinyin, and opens a speech recognition dialog titled
 * with that character. The package's listener classes drive the flow by reading and writing this
 * activity's package-visible fields directly. A next click advances position and starts
 * recognition, the result listener stores each heard and expected character in answers, and a
 * background loop posts tickTask, which scores pending entries on the main thread. onCreate must
 * fill content and wordList before any of those handlers run, since all of them index into both.
 */
package com.galleren.renzibility;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.iflytek.ui.RecognizerDialog;
import com.iflytek.ui.RecognizerDialogListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class RecognizeActivity extends Activity {

	ImageButton buttonBack,buttonFromVoice,buttonRedo,buttonGetHelp;
	Button buttonTest;
	TextView statusText,charText;
	String displayText;
	String recognized;
	String content;
	RecognizerDialogListener dialogListener;
	ArrayList wordList;
	/**
	 * position indexes content for the character on screen. It starts at -1 so that the first
	 * increment lands on 0.
	 */
	int contentLength,wordCount,position;
	/**
	 * running keeps the background loop posting ticks. strict, read from preferences, raises the
	 * pass mark from above 79 to above 89.
	 */
	boolean running,strict;
	Handler handler;
	/**
	 * Milliseconds the background loop sleeps between posts of tickTask.
	 */
	int delay;
	AnswerStore answers;
	/**
	 * correctCount counts passing characters, with a run of the same character counted once;
	 * readCount counts next clicks.
	 */
	int correctCount,readCount;
	private SharedPreferences preferences;
	boolean firstRun;
	/**
	 * Only 1 gives sequential order; any other value makes showChar pick a random position.
	 */
	int playMode;
	/**
	 * Kept equal to correctCount divided by 10, so 25 correct answers give level 2.
	 */
	int awardLevel;
	boolean tipsEnabled;
	AwardView awardView;
	
	public RecognizeActivity() {
		recognized= "";
		strict = false;
		position = -1;
		running = false;
		// new Handler() binds to the looper of the constructing thread, which for an activity is
		// the main thread, so tickTask posted from the background loop runs on the UI thread.
		handler = new Handler();
		delay = 60;
		playMode = 2; //随机
		awardLevel = 0;
		tipsEnabled = false;
		// Holds pairs of expected and heard characters; entries below scoredCount are already
		// scored.
		answers = new AnswerStore();
	}
	
	/** 如果给定的子串strLine在wordList中找到的话,就返回它的index, 否则返回-1 */
	int findLine(String strLine,int fromIndex) {
		// A fromIndex equal to the size also yields -1, through the empty loop below.
		if (fromIndex>wordList.size()) {
			return -1;
		}
		
		for (int x=fromIndex;x<wordList.size();x++) {
			// Matches the first line that contains strLine anywhere in it, not only a line equal
			// to it.
			if (((String) wordList.get(x)).indexOf(strLine)!=-1) {
				return x;
			}
		}

		return -1;
	} 	
	
	private void loadText(int mode) throws IOException {
		// Modes 1 and 2 pick their own resources; any other mode, including 3, keeps this default.
		int id = R.raw.cichangyong1000;  //少而精，长而难，词长而难 _ 依次  
		if (mode==1) id = R.raw.shaoer300;
		if (mode==2) id = R.raw.changyong2500;
		
		InputStream is = this.getResources().openRawResource(id);
		int streamSize = is.available();

		byte bytesBuffer[] = new byte[streamSize];
		int byteOffset = 0;
		//存储预读到的数量 
		int byteRead = 0;
		// read may return fewer bytes than requested, so the loop keeps filling from byteOffset
		// until the buffer is full.
		while (byteOffset<streamSize) { 
			//剩余的数量
			byteRead = is.read(bytesBuffer,byteOffset, streamSize - byteOffset ); 
			byteOffset += byteRead;
		}
		is.close();

		// After GB2312 decoding, contentLength counts characters, not bytes, and positions index
		// these characters.
		content = new String(bytesBuffer,"GB2312");
		contentLength = content.length();

	}

	/**
	 * Returns the prefix up to and including the first ']'. A line without ']' gives an empty
	 * string, since indexOf returns -1 and -1+1 is 0.
	 */
	static String extractPinyin(String string) {
		return string.substring(0,string.indexOf("]",0)+1);
	}
	
	/* 把字典放到内存中备用 */
	private void loadLines() throws IOException {
		InputStream is = this.getResources().openRawResource(R.raw.xinhuazidian);
		int length = is.available();
		int npos = 0;
		byte[] data = new byte[length];

		while (npos<length) {
			npos += is.read(data, npos, length - npos);
		}
		is.close();

		int off = 0; //前导偏移量  
		int n = 0; //末后偏移量  

		String strTemp = new String(data,"GB2312");
		  // Split on CRLF; each non-empty piece becomes one dictionary line.
		  wordList.clear(); 
		// For "a\r\n\r\nb\r\n" this adds a and b, skips the empty line, and stops once indexOf
		// returns -1.
		while(n != -1)   
		{
			n = strTemp.indexOf("\r\n",off);
			if (n>off) {
				String s = strTemp.substring(off,n);
				wordList.add(s);  
				off = n+2; //跳过分隔符\r\n  
			} else if (n == off) {
				// 跳过空行
				off = n+2;
			}
		}
		// A final piece without a trailing CRLF is kept only when more than three characters
		// remain after off.
		if(off < strTemp.length()-3)  
			wordList.add(strTemp.substring(off));  
		wordCount = wordList.size();

	}


	/** 显示一个汉字 */
	public final void showChar() {
		String str,strGbk,pinyin;
		int index;
		
		// Wraps an out-of-range position to 0, so sequential order restarts after the last
		// character.
		if ((position>=contentLength)||(position<0))
			position = 0;
		if (playMode != 1) {
			// Math.random() is below 1, so the random position stays within 0 to contentLength-1
			// and the one-character substring below stays valid.
			position = (int) (Math.random()*contentLength);
		}
		strGbk = content.substring(position,position+1);
		index = findLine(strGbk,0);
		// A character missing from the dictionary, such as a line break, has no pinyin.
		pinyin = (index == -1) ? "" : extractPinyin((String) wordList.get(index));
		str = strGbk;
		if (tipsEnabled) str += pinyin;
		
		charText.setText(str);
	}
	
	/**
	 * Each call builds a new dialog that reports to dialogListener, with str, the expected
	 * character, as its title.
	 */
	public final void startRecognition(String str) {
		// 语音识别器
		RecognizerDialog recognizerDialog = new RecognizerDialog(this,
				"appid=" + getString(R.string.app_id));
		recognizerDialog.setEngine("sms", null, null);
		recognizerDialog.setListener(dialogListener);
		
        Window window = recognizerDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();  
        lp.alpha = 0.9f; 
        recognizerDialog.setTitle(str);
		recognizerDialog.show();
		
	}
	
	/* 显示所有已经读和尚未读字所对应的结果 */
	public final void showAll() {
		int area = 8;
		String shownBlocks = "";
		displayText = "";
		// A scoredCount below zero means nothing is stored yet.
		if (answers.scoredCount<0) {
			displayText = "no data";
		} else {
			// Entries are prepended, and each full block of eight moves ahead of the older blocks,
			// so the newest entry is on top. With 10 entries, the text lists 9 and 8, then 7 down
			// to 0.
			for (int j=0;j<answers.count;j++) {
				// Scored entries show their score after the two characters; pending ones show 空
				// instead.
				if (j<answers.scoredCount) {
					displayText = answers.expectedAt(j)+"|"+answers.heardAt(j)+String.valueOf(answers.scoreAt(j))+"\n"+displayText;
				} else {
					displayText = answers.expectedAt(j)+"|"+answers.heardAt(j)+"空\n"+displayText; 
				}
				if ((j%area)==(area-1)) {
					// Each full block of eight goes before the older ones.
					shownBlocks = displayText + shownBlocks;
					displayText = "";
				}
			}
		}
		//显示还未显示完的最后剩余位置
		statusText.setText(displayText + shownBlocks);
	}

	public final void showToast(String str) {
		Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Clearing running lets the background loop exit at its next check, after its current sleep.
	 */
	public final void exit() {
		running = false;
		wordCount = 0;
		wordList.clear();
		finish();
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recognizer);
		awardView = (AwardView)findViewById(R.id.awardView);
		awardView.announceLevel(awardLevel);
		buttonBack = (ImageButton) findViewById(R.id.button_back);
		buttonFromVoice = (ImageButton) findViewById(R.id.button_fromvoice);
		buttonRedo = (ImageButton) findViewById(R.id.button_redo);
		buttonTest = (Button) findViewById(R.id.button_test);
		buttonGetHelp = (ImageButton) findViewById(R.id.button_gethelp);
		buttonRedo.setVisibility(View.INVISIBLE);
		buttonGetHelp.setVisibility(View.INVISIBLE);
		buttonTest.setVisibility(View.INVISIBLE);
		statusText = (TextView) findViewById(R.id.textView1);
		statusText.setTextSize(20);
		statusText.setTextColor(Color.WHITE);
		statusText.setText("");
		charText = (TextView) findViewById(R.id.textView2);
		charText.setTextSize(50);
		charText.setTextColor(Color.BLUE);
		charText.setText("");
		position = -1;
		wordCount = 0;
		firstRun = true;
		displayText = "";
		contentLength = 0;		
		correctCount = 0;
		readCount = 0;
		wordList = new ArrayList();
		// The file is named after the package, in private mode, which is the same file
		// SettingPreferenceActivity writes.
		preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
		strict = preferences.getBoolean(getString(R.string.preference_key_strict), false);
		//读取传递过来的word mode参数

		int mode = Integer.parseInt(getIntent().getStringExtra("mode"));
		// The intent must carry mode as a numeric string, or parseInt throws. Values outside 1 to
		// 3 fall back to 1.
		if ((mode<=0)||(mode>3)) mode = 1;
		try {
			loadText(mode);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// showChar and the tick scoring need both content from loadText and wordList from
		// loadLines.
		try {
			loadLines();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		buttonFromVoice.setVisibility(View.VISIBLE);
		
		buttonBack.setOnClickListener(new RecognizeBackClickListener(this));
		buttonFromVoice.setOnClickListener(new RecognizeNextClickListener(this));
		buttonRedo.setOnClickListener(new RecognizeRepeatClickListener(this));
		buttonTest.setOnClickListener(new RecognizeShowClickListener(this));
		buttonGetHelp.setOnClickListener(new RecognizeHelpClickListener(this));
		
		// Every dialog that startRecognition creates gets this same listener.
		dialogListener = new RecognizeResultListener(this);
	}

	@Override
	public void onBackPressed() {
		exit();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_recognizer, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		// Returns false only for unknown items. The tips and order dialogs change tipsEnabled or
		// playMode through their button listeners.
		switch (item.getItemId()) {
		case R.id.menu_Back:
			exit();
			break;
		case R.id.menu_SettingTips:
			AlertDialog.Builder tipsDialog = new AlertDialog.Builder(this);
			tipsDialog.setTitle("选择拼音提醒");
			tipsDialog.setMessage("拼音提醒便于应对不认识的字");
			tipsDialog.setPositiveButton("需要提醒", new RecognizeEnableTipsListener(this));
			tipsDialog.setNegativeButton("不要提醒", new RecognizeDisableTipsListener(this));
			tipsDialog.show();
			break;
		case R.id.menu_SettingPlayType:
			AlertDialog.Builder playTypeDialog = new AlertDialog.Builder(this);
			playTypeDialog.setTitle("选择次序");
			playTypeDialog.setMessage("顺序便于循序渐进,随机便于难易调节");
			playTypeDialog.setPositiveButton("顺序", new RecognizeSequentialListener(this));
			playTypeDialog.setNegativeButton("随机", new RecognizeRandomListener(this));
			playTypeDialog.show();
			break;
		default:
			return false;
		}

		return true;

	}
	
    /**
     * Field initializers run before the constructor body and pass this activity to both tasks.
     * loopTask runs on a background thread and tickTask on the handler.
     */
    Runnable loopTask = new RecognizeLoopRunnable(this);  
    
    Runnable tickTask = new RecognizeTickRunnable(this);  

}
