/*
 * Serves as the start screen: onCreate binds the buttons, checks whether any network is connected,
 * and hides the demo and show buttons when none is. It then gives each button a listener object
 * that keeps a reference to this activity. Those listeners and the project dialog call back into
 * the public methods, which open the help page, the settings screen or one of three reading
 * activities. openMode takes a number whose hundreds pick the activity and whose remainder is the
 * item passed on, and currentMode and selectedItem keep the last choice between calls.
 */
package com.galleren.renzibility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

public class MainActivity extends Activity {

	ImageButton buttonDemo;
	ImageButton buttonShow;
	ImageButton buttonExit;
	ImageButton buttonHelp;
	ImageButton buttonSetting;
	TextView titleText;
	TextView statusText;
	public int currentMode=0,selectedItem=0;
	
	public final void openHelp(){
		Intent intent=new Intent();
		intent.setClass(MainActivity.this, WebViewActivity.class);
		// The page to show is passed by file name under the FileStr extra.
		intent.putExtra("FileStr","help.html");
		startActivity(intent);	

	}
	public final void openMode(int id){
		// Worked through: id 203 sets selectedItem 3 and currentMode 2, then opens
		// ReadShiCiActivity with mode "3"; id 5 changes only the item and reuses the stored mode;
		// id 300 changes only the mode. Ids of zero or below do nothing, and a stored mode outside
		// 1 to 3 opens nothing.
		if(id>0){
			if(id%100!=0)selectedItem=id%100;
			if(id/100!=0)currentMode=id/100;
			switch(currentMode){
			case 1:{
				Intent intent=new Intent();
				intent.setClass(MainActivity.this, RecognizeActivity.class);
				intent.putExtra("mode",String.valueOf(selectedItem));
				startActivity(intent);	
				}break;
			case 2:{
				Intent intent=new Intent();
				intent.setClass(MainActivity.this, ReadShiCiActivity.class);
				intent.putExtra("mode",String.valueOf(selectedItem));
				startActivity(intent);	
				}break;
			case 3:{
				Intent intent=new Intent();
				intent.setClass(MainActivity.this, ReadMiyuActivity.class);
				intent.putExtra("mode",String.valueOf(selectedItem));
				startActivity(intent);	
				}break;
			}
		}
	}
	public final void showToast(String msg){
		Toast toast=Toast.makeText(this, msg, Toast.LENGTH_SHORT);
		toast.show();
	}
	public final void showProjectDialog(){
		// The callback is given this activity so a choice made in the dialog can come back here;
		// the layout is set before show.
		SelectionCallback callback=new SelectionCallback(this);
		SelectDialog dialog=new SelectDialog(this,callback);
		dialog.setContentView(R.layout.dailog_select);
		dialog.setTitle("选择项目");
		dialog.show();
	}
		public final void openSettings()
		{
			startActivity(new Intent(this, SettingPreferenceActivity.class));
		}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		buttonDemo=(ImageButton)findViewById(R.id.button_demo);
		buttonShow=(ImageButton)findViewById(R.id.button_show);
		buttonExit=(ImageButton)findViewById(R.id.button_exit);
		buttonHelp=(ImageButton)findViewById(R.id.button_help);
		buttonSetting=(ImageButton)findViewById(R.id.button_setting);
		titleText=(TextView)findViewById(R.id.textView1);
		titleText.setTextSize(39);
		titleText.setTextColor(Color.argb(55, 0, 0, 255));
		titleText.setText("");
		statusText=(TextView)findViewById(R.id.textView2);
		statusText.setTextSize(30);
		statusText.setText("");
		
		//检查网络
	    boolean isOk=false;
	    ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext() 
	            .getSystemService(Context.CONNECTIVITY_SERVICE); 
	    if(connectivityManager!=null){
		    // One network in the CONNECTED state is enough, and the loop stops at the first one it
		    // finds.
		    NetworkInfo[] networkinfo = connectivityManager.getAllNetworkInfo(); 
		    if (networkinfo != null){ 
		    	for (int i = 0; i<networkinfo.length; i++){ 
		            if (networkinfo[i].getState() == NetworkInfo.State.CONNECTED){ 
		            	isOk=true;
		            	break;
		            } 
		    	}
		    } 
	    }
	    // With no connection a red warning is shown and the demo and show buttons are hidden,
	    // leaving settings, help and exit usable.
	    if(!isOk){
	    	statusText.setTextColor(Color.argb(160, 255, 0, 0));
	    	statusText.setText(R.string.str_alarmNetwork);
	    	buttonShow.setVisibility(View.INVISIBLE);
	    	buttonDemo.setVisibility(View.INVISIBLE);
	    	
	    }else{
	    	statusText.setTextColor(Color.argb(120, 0, 0, 255));
	    }
				
		// currentMode starts at 1, so an id that carries only an item number opens the recognition
		// activity.
		currentMode=1;
		buttonDemo.setOnClickListener(new OpenReadListener(this));
		buttonShow.setOnClickListener(new ShowProjectListener(this));	
		buttonSetting.setOnClickListener(new OpenSettingsListener(this));
		buttonExit.setOnClickListener(new ExitListener(this));	
		buttonHelp.setOnClickListener(new OpenHelpListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {		
		super.onOptionsItemSelected(item);
		switch(item.getItemId()){
		case R.id.menu_Help:openHelp();break;
		case R.id.menu_Setting:openSettings();break;
		// Exit ends the whole process at once rather than finishing the activity; unknown items
		// return false so the framework can handle them.
		case R.id.menu_Exit:System.exit(0);break;
		default:return false;
		}
		return true;		
	}
}
