/*
 * Reads poems aloud with a text-to-speech player, speaking one whole line per step. It shows the
 * title and author in one view and the verse in the other, with a line break after each
 * punctuation mark. onCreate picks a GB2312 raw text resource from the intent's mode, loads it
 * into lines, restores the saved index from shared preferences and sets up the player from stored
 * voice settings. playNext speaks the current line and advances currentIndex, which stopAndExit
 * saves before finishing. A screen-dim wake lock is held only between onResume and onPause.
 */
package com.galleren.renzibility;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.iflytek.speech.SynthesizerPlayer;
import com.iflytek.speech.SynthesizerPlayerListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ReadShiCiActivity extends Activity 
{
	String defaultText = "";
	
	// 两个文字控件，一个是标题显示，一个是诗词正文显示
	TextView titleView;
	TextView bodyView;

	ImageButton voiceButton;
	ImageButton pauseButton;
	ImageButton backButton;
	
	boolean ready = true;
	
	SynthesizerPlayer player;
	
	ArrayList lines;
	
	String pendingText;
	
	/**
	 * Line that playNext plays next; it is advanced right after each line is played, so it points
	 * one past the last played poem.
	 */
	int currentIndex;
	int lineCount;
	
	boolean continuous = true;

	boolean playing;
	boolean finished = false;
	boolean paused = false;
	boolean backgroundPlay = false;

	     // 播放顺序，1代表顺序播放，其他值代表随机播放
	int playOrder = 1;
	int contentType = 1;        // 文章类型
	int counter;
	
	PowerManager.WakeLock wakeLock;
	     // 存储上次播放的位置
	private SharedPreferences prefs;

	SynthesizerPlayerListener playerListener;
	
	
	// 载入诗词内容，默认是幼儿诗
	private void loadContent(int mode)
		throws IOException
	{
		int id = R.raw.youershi;
		
		switch (mode) {
		case 2:
			id = R.raw.tangshi;
			break;
		}
		
		InputStream in = this.getResources().openRawResource(id);
		byte[] buffer = new byte[in.available()];
		
		int start = 0, end;
		
		while (start < buffer.length) {
			start += in.read(buffer, start, buffer.length - start);
		}
		in.close();
		
		String text = new String(buffer, "GB2312");
              lines.clear();
		
		end = 0;
		start = 0;
		
		// Splits on CRLF only: text before each \r\n is kept when it is longer than two chars, and
		// the loop ends when indexOf finds no further break.
		while (end != -1) {
			end = text.indexOf("\r\n", start);
			
			// 保存每一行中间部分的字符串
			if (end > start) {
				String line = text.substring(start, end);
                                            if (line.length() > 2)
				lines.add(line);
				start = end + 2;
			} else if (end == start) {
				// 跳过空行
				start = end + 2;
			}
		}
		
		// 最后一行没有换行符时单独加入
		if (start < text.length() - 3) {
			// A trailing line without CRLF is kept only when more than three chars remain after
			// start; for example, start 7 in an 11-char text leaves a four-char tail, which is
			// added.
			lines.add(text.substring(start));
		}
		
		lineCount = lines.size();
	}
	
	// 朗读当前诗词，第一个句号前是标题和作者，其后是正文
	static void playNext(ReadShiCiActivity activity)
	{
		if (activity.currentIndex >= activity.lineCount || activity.currentIndex < 0) {
			activity.currentIndex = 0;
		}
		// In random mode every call draws a fresh index from 0 to lineCount - 1, so the wrap check
		// above matters only for sequential play.
		if (activity.playOrder != 1) {
			activity.currentIndex = (int) (Math.random() * activity.lineCount);
		}
		// The full line is spoken, title and author included; only the display splits it.
		activity.player.playText((String) activity.lines.get(activity.currentIndex), "tts_buffer_time=2000", activity.playerListener);
		String line = (String) activity.lines.get(activity.currentIndex);
		// The first 。 ends the title part, e.g. "静夜思作者李白。床前明月光，疑是地上霜。" shows "静夜思\n作者李白" as title
		// and "床前明月光，\n疑是地上霜。\n" as body.
		int titleEnd = line.indexOf("。");
		String title = line.substring(0, titleEnd).replace("作者", "\n作者");
		String body = line.substring(titleEnd + 1).replace("，", "，\n").replace("。", "。\n")
				.replace("？", "？\n");
		activity.titleView.setText(title);
		activity.bodyView.setText(body);
		// Advancing after playback makes the next call play the following line, and the wrap check
		// brings it back to 0 after the last line.
		activity.currentIndex++;
	}
	
	
	/**
	 * Calls pause and Destory on the player, clears the content and saves currentIndex under the
	 * poem key; because the index already points past the last played line, a later session starts
	 * with the line after it.
	 */
	public final void stopAndExit()
	{
		player.pause();
		player.Destory();
		playing = false;
		
              this.lineCount = 0;
		this.lines.clear();
                  // 保存当前的播放位置
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(getString(R.string.readshici_key_index), this.currentIndex);
                 
        editor.commit();

		this.finish();

	}
	
        Handler handler = new Handler();
	
	/**
	 * Built at construction time, before onCreate, holding this activity; the handler binds to the
	 * Looper of the thread that constructs the activity.
	 */
	Runnable playTask = new ReadShiCiLoopRunnable(this);	
                                
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_readshici);

		voiceButton = (ImageButton) findViewById(R.id.button_voice);
		pauseButton = (ImageButton) findViewById(R.id.button_pause);
		backButton = (ImageButton) findViewById(R.id.button_back);
              pauseButton.setVisibility(View.INVISIBLE);
		
        titleView = (TextView)findViewById(R.id.textView1);
    	
        titleView.setTextSize(26);
        titleView.setTextColor(Color.RED);
		titleView.setText("");
		
        bodyView = (TextView) findViewById(R.id.textView2);
        bodyView.setTextSize(22);
        bodyView.setTextColor(Color.BLACK);
        bodyView.setText("");

        counter = 0;
        lineCount = 0;
        
        playing = false;
        ready = true; 
        
        pendingText = "";
        
		lines = new ArrayList();
              
                 // 获取内容类型
              String pos = this.getIntent().getStringExtra("mode");
		// The mode extra must be a decimal integer string or parseInt throws; out-of-range values
		// become 1.
		contentType = Integer.parseInt(pos);
              
              if (contentType <= 0 || contentType > 2)
              	contentType = 1;

		try {
			// On an IOException only the trace is printed and lines stays empty.
			this.loadContent(contentType);
		}
		catch (IOException i) {
			i.printStackTrace();
		}

                // 获取默认的播放位置
        prefs = getSharedPreferences(this.getPackageName(), MODE_PRIVATE);
        // Read after loading and defaulting to 0; a saved value past the end is wrapped to 0 by
        // playNext.
        currentIndex = prefs.getInt(getString(R.string.readshici_key_index), 0);

              
              // 获取讯飞TTS的播放设置等信息               
        String TTSRole = prefs.getString(getString(R.string.preference_key_tts_role), getString(R.string.preference_default_tts_role));
        // Speed and volume default to 50 when nothing is stored; voice and background sound
        // default to string resources.
        int TTSSpeed = prefs.getInt(getString(R.string.preference_key_tts_speed), 50);
        int TTSVolume = prefs.getInt(getString(R.string.preference_key_tts_volume), 50);
        String TTSBackMusic = prefs.getString(getString(R.string.preference_key_tts_music), getString(R.string.preference_default_tts_music));
              
        player = SynthesizerPlayer.createSynthesizerPlayer(this, "appid="+getString(R.string.app_id));
              
              player.setVoiceName(TTSRole);
              player.setSpeed(TTSSpeed);
              player.setVolume(TTSVolume);
              player.setBackgroundSound(TTSBackMusic);
              
              playerListener = new ReadShiCiPlayerListener(this);

        voiceButton.setOnClickListener(new ReadShiCiNextClickListener(this));
        pauseButton.setOnClickListener(new ReadShiCiPauseClickListener(this));

        backButton.setOnClickListener(new ReadShiCiBackClickListener(this));	
        		
	}

	@Override
	public void onBackPressed() {
		stopAndExit();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_reader, menu);
		return true;
	}

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {

                super.onOptionsItemSelected(item);                 
                // Back closes through stopAndExit; the other two items open dialogs whose buttons
                // each get a listener built with this activity; unknown items return false.
                switch (item.getItemId()) {
                case R.id.menu_Back:
                        stopAndExit();
                        break;
                case R.id.menu_SelectPlayMode:						
					AlertDialog.Builder von = new AlertDialog.Builder(this);					
					von.setTitle("选择播放模式");
					von.setMessage("背景播放在黑屏后仍然播放，背景关闭黑屏后即停止");
					von.setPositiveButton("背景播放", new ReadShiCiBackgroundPlayListener(this));
					von.setNegativeButton("背景停止", new ReadShiCiBackgroundStopListener(this));				
					von.show();
                        break;                          
                case R.id.menu_SelectPlayType:                                                      
					AlertDialog.Builder b = new AlertDialog.Builder(this);					
					b.setTitle("选择播放顺序");
					b.setMessage("随机播放便于体验不同内容，顺序播放便于复习");
					b.setPositiveButton("顺序播放", new ReadShiCiSequentialListener(this));
					b.setNegativeButton("随机播放", new ReadShiCiRandomListener(this));				
					b.show();                        
                        break;
                default:
                        return false;
                }
                return true;
        }

	@Override
	protected void onPause() {
		// 执行Activity切换时调用的PAUSE
		super.onPause();
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
			wakeLock = null;
		}
	}

	@Override
	protected void onResume() {
		// 返回Activity时调用的onResum函数，用于重新获取此前为减少电池消耗而释放的唤醒锁。
		super.onResume();
		if (wakeLock == null) {
			PowerManager pm = (PowerManager)getSystemService(Context.POWER_SERVICE);
			// SCREEN_DIM_WAKE_LOCK keeps the screen on, dimmed, while the activity is resumed, and
			// the canonical class name is the lock's tag.
			wakeLock  = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, getClass().getCanonicalName());
			wakeLock.acquire();			
		}
	}
	
}
