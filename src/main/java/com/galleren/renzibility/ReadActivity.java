/*
 * Reads short texts aloud: the raw text resource is decoded and split into lines, and playNext
 * speaks one line through the synthesizer while showing its bracketed title and its body in two
 * text views. The position index is restored from shared preferences on create and written back by
 * exitReader, so reading resumes where it stopped. Voice, speed, volume and background sound come
 * from the same preferences. Button, dialog and playback callbacks are separate classes that
 * receive this activity, and a screen-dim wake lock is held only between onResume and onPause.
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

public class ReadActivity extends Activity {

	PowerManager.WakeLock wakeLock;
	ImageButton voiceButton;
	ImageButton pauseButton;
	ImageButton backButton;
	TextView titleText;
	TextView contentText;
	String lastText;
    boolean backgroundPlay=false,playing;
	ArrayList lines;
	Handler handler=new Handler();	
	/**
	 * index is the next line to read and lineCount the number of loaded lines; playOrder 1 means
	 * sequential order, and any other value means random.
	 */
	int playOrder=1,index,playCount,lineCount;
	boolean ready=true;
	Runnable playbackRunnable=new ReadRunnable(this);

    private SharedPreferences prefs;
	
	SynthesizerPlayer synthesizer; 
	SynthesizerPlayerListener playerListener;

	//朗读下一行，行格式为"[标题]内容"
	static void playNext(ReadActivity activity){
		// An index outside the list, such as one saved before the text changed, restarts at 0.
		// Random mode replaces it with a value in [0, lineCount), so at least one line must be
		// loaded. The line is parsed after it is queued, so "[A]bc" gives title "A" and content
		// "bc", and index then points past the spoken line so sequential calls move forward.
		if(activity.index>=activity.lineCount||activity.index<0){
			activity.index=0;
		}
		if(activity.playOrder!=1){
			activity.index=(int)(Math.random()*activity.lineCount);
		}
		activity.synthesizer.playText((String)activity.lines.get(activity.index), null, activity.playerListener);
		String line=(String)activity.lines.get(activity.index);
		int splitIndex=line.indexOf("]");
		String title=line.substring(1, splitIndex);
		String content=line.substring(splitIndex+1);
		activity.titleText.setText(title);
		activity.contentText.setText(content);
		activity.index++;
	}

	//载入txt资源并按行拆分
	private void loadLines() throws IOException{
		// available() sets the buffer size, and read is repeated until the buffer is full because
		// one call may return fewer bytes.
		InputStream in=this.getResources().openRawResource(R.raw.xiaohua);
		int length=in.available();
		byte [] buffer=new byte[length];
		int readPos=0;
		while(readPos<length){
			readPos+=in.read(buffer,readPos,length-readPos);
		}		
		in.close();
		// The bytes are decoded as GB2312, so the resource must be stored in that encoding.
		String content=new String(buffer, "GB2312");
		lines.clear();
		int startIndex=0;
		int endIndex=0;
		String temp;		
		// Trace for "ab\r\n\r\n[x]yz": "ab" is cut out but dropped because only pieces longer than
		// two characters are kept, the empty piece between the two breaks is skipped, and the loop
		// ends at position 6 when no break is left.
		while(endIndex!=-1){
			endIndex=content.indexOf("\r\n", startIndex);
			if(endIndex>startIndex){
		 		temp=content.substring(startIndex, endIndex);
		 		if(temp.length()>2){
					lines.add(temp);
		 		}
		 		startIndex=endIndex+2;
			}else if(endIndex==startIndex){
				startIndex=endIndex+2;
			}
		}
		// Text after the last line break is kept only when more than three characters remain, so
		// "[x]yz" from the trace is added.
		if(startIndex<content.length()-3)	lines.add(content.substring(startIndex));
		lineCount=lines.size();
	}
	
	public final void exitReader(){
		
		// The synthesizer is cancelled and destroyed before finish, and the saved index is the one
		// after the last spoken line.
		playing=false;
		synthesizer.cancel(); 
		synthesizer.Destory();		
		lineCount=0;
		lines.clear();
	 	prefs.edit().putInt(this.getString(R.string.reader_key_index),index).commit();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reader);

		voiceButton=(ImageButton)findViewById(R.id.button_voice);
		pauseButton=(ImageButton)findViewById(R.id.button_pause);
		backButton=(ImageButton)findViewById(R.id.button_back);
		pauseButton.setVisibility(View.INVISIBLE);
		titleText=(TextView)findViewById(R.id.textView1);
		titleText.setTextSize(26);
		titleText.setTextColor(Color.RED);
		titleText.setText("");
		contentText=(TextView)findViewById(R.id.textView2);
		contentText.setTextSize(22);
		contentText.setTextColor(Color.WHITE);
		contentText.setText("");
		playCount=0;
		lineCount=0;
		playing=false;
		ready=true;
		lastText="";
		// lines must exist before loadLines, which clears it; an IOException is only logged,
		// leaving whatever was loaded.
		lines=new ArrayList();
		
		try {
			loadLines();
		} catch (IOException e1) {
			e1.printStackTrace();
		}

        //读取参数
	 	prefs= getSharedPreferences(this.getPackageName(), Context.MODE_PRIVATE);
		// Preferences use a file named after the package, and speed and volume default to 50 when
		// they were never set.
		index=prefs.getInt(this.getString(R.string.reader_key_index), 0);
		String voiceName = prefs.getString(this.getString(R.string.preference_key_tts_role), this.getString(R.string.preference_default_tts_role));
		int voiceSpeed = prefs.getInt(this.getString(R.string.preference_key_tts_speed), 50);
		int voiceVolume = prefs.getInt(this.getString(R.string.preference_key_tts_volume), 50);
		String voiceMusic = prefs.getString(this.getString(R.string.preference_key_tts_music), this.getString(R.string.preference_default_tts_music));

 	    synthesizer = SynthesizerPlayer.createSynthesizerPlayer(this, "appid="+this.getString(R.string.app_id)); 
		synthesizer.setVoiceName(voiceName); 
		synthesizer.setSpeed(voiceSpeed); 
		synthesizer.setVolume(voiceVolume); 
		synthesizer.setBackgroundSound(voiceMusic);
		playerListener=new SpeechPlayerListener(this);
		
		voiceButton.setOnClickListener(new PlayNextListener(this)); 
		pauseButton.setOnClickListener(new PlayPauseListener(this)); 
		backButton.setOnClickListener(new ReadBackListener(this)); 	
	}
	
	@Override
	public void onBackPressed() {
		// Back goes through exitReader so the position is saved and the synthesizer is released.
		exitReader();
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
		AlertDialog.Builder dialog;
		switch(item.getItemId()){
		case R.id.menu_Back:exitReader();break;
		case R.id.menu_SelectPlayMode:{
			dialog= new AlertDialog.Builder(this);
			dialog.setTitle("选择播放模式");
			dialog.setMessage("背景播放在黑屏后仍然播放，背景关闭黑屏后即停止");
			// Both dialogs hand this activity to small listener objects, one per button.
			dialog.setPositiveButton("背景播放", new SetAutoPlayListener(this));
			dialog.setNegativeButton("背景停止", new ClearAutoPlayListener(this));
			dialog.show();
			}break;
		case R.id.menu_SelectPlayType:{
			dialog= new AlertDialog.Builder(this);
			dialog.setTitle("选择播放顺序");
			dialog.setMessage("随机播放便于体验不同内容，顺序播放便于复习");
			dialog.setPositiveButton("顺序播放", new ReadSequentialListener(this));
			dialog.setNegativeButton("随机播放", new ReadRandomListener(this));
			dialog.show();
			}break;
		default:return false;
		}
		return true;		
	}

	@Override
	protected void onPause() { 
			super.onPause(); 
		// The wake lock is released and dropped on pause, so onResume creates a fresh one each
		// time the activity returns to the front.
		if(wakeLock!=null&&wakeLock.isHeld()){
			wakeLock.release();
			wakeLock=null;
		}
	}
	
	@Override
	protected void onResume() { 
		super.onResume();
		if(wakeLock==null){
            PowerManager pm = (PowerManager)getSystemService(Context.POWER_SERVICE);  
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, this.getClass().getCanonicalName());    
            wakeLock.acquire();
		}
	}
	
}
