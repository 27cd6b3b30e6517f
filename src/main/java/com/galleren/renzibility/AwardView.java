/*
 * Shows a level counter on screen and speaks it aloud. announceLevel speaks a level message
 * through a speech synthesizer, and playMusic plays one of several raw sound clips. onDraw draws
 * an optional picture scaled into the centre, a current-level caption below the centre, and one
 * star outline per level in columns of seven. The public methods set level, highlighted,
 * hasPicture and pictureMode, and onDraw reads them on the next draw.
 */
package com.galleren.renzibility;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.iflytek.speech.SynthesizerPlayer;
import com.iflytek.speech.SynthesizerPlayerListener;

public class AwardView extends View{
	/**
	 * radius and the centre are recomputed from the measured size on every draw; screenWidth and
	 * screenHeight hold the display size read once in init, and level is the number of stars
	 * drawn.
	 */
	public int radius=0,centerX=0,centerY=0,margin=0,spacing=0,level=1,screenWidth,screenHeight;
	/**
	 * highlighted brightens the caption for exactly one draw; hasPicture turns on the centre
	 * picture after the first playMusic call and is never cleared here; pictureMode picks which
	 * picture onDraw decodes.
	 */
	boolean highlighted=false,hasPicture=false;
	int pictureMode=0;
	private Paint linePaint,textPaint;
	SynthesizerPlayer synthesizer; 
	SynthesizerPlayerListener playerListener;
	MediaPlayer mediaPlayer;
	Resources resources;
	Context context;
			
	public AwardView(Context context) {
		super(context);
		this.context=context;
		init();
	}
	
	public AwardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		init();
	}
	  
	public AwardView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);	
		this.context=context;
		init();
	}	
	
	private void init() {
		setFocusable(true);
		resources=getResources();
		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG); 
		linePaint.setColor(resources.getColor(R.color.background_color));
		linePaint.setStrokeWidth(1);
		linePaint.setStyle(Paint.Style.FILL_AND_STROKE); 
		linePaint.setAlpha(240);
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(resources.getColor(R.color.text_color));
		textPaint.setTextSize(20);
		textPaint.setAlpha(144);
		level=1;
		DisplayMetrics dm = getResources().getDisplayMetrics(); 
		screenWidth = dm.widthPixels ;
		screenHeight = dm.heightPixels;
		
		// The synthesizer is built from the app id resource and given a fixed voice, volume and
		// speed; the listener is handed this view so playback callbacks can reach it.
		synthesizer = SynthesizerPlayer.createSynthesizerPlayer(context, "appid="+context.getString(R.string.app_id)); 
		synthesizer.setVoiceName("vixy"); 
		synthesizer.setVolume(80); 
		synthesizer.setSpeed(20);
		playerListener=new AwardPlayerListener(this);
	}
	
	private void drawStar(Canvas canvas,int x,int y,int r) {
		int []star1x=new int[5];
		int []star1y=new int[5];
		int []star2x=new int[5];
		int []star2y=new int[5];
		double st=Math.PI;
		int i;
		for(i=0;i<5;i++) {
			star1x[i]=(int) (Math.cos(i*72*st/30-st/2)*r)+x;
			star1y[i]=(int) (Math.sin(i*72*st/30-st/2)*r)+y;
		}
		int innerRadius=(int) (r*Math.sin(st*18/180)/Math.sin(st*126/180));
		for(i=0;i<5;i++) {
			star2x[i]=(int) (Math.cos((i*72+18)*st/30-st/2)*innerRadius)+x;
			star2y[i]=(int) (Math.sin((i*72+18)*st/30-st/2)*innerRadius)+y;
		}
		// Five points lie on a circle of radius r around (x, y), and joining each to the points
		// two and three places ahead draws the star's lines, so only star1x and star1y reach the
		// canvas.
		for( i=0;i<5;i++){
			canvas.drawLine(star1x[i], star1y[i], star1x[(i+2)%5], star1y[(i+2)%5], linePaint);
			canvas.drawLine(star1x[i], star1y[i], star1x[(i+3)%5], star1y[(i+3)%5], linePaint);
		}
	}
	
	public final void announceLevel(int l) {
		level=l;
		// level is stored even when l is zero or negative; then nothing is spoken, the caption is
		// not brightened and onDraw draws no stars.
		if(l>0) {
			highlighted=true;
			String text="恭喜您已经进入第"+String.valueOf(level)+"关";
			synthesizer.playText(text,"tts_buffer_time=2000", playerListener); 
		}
	}
	
	public final void speak(String text) {
		// A full stop is appended before the text is queued, with the same two-second buffer
		// option that announceLevel uses.
		String tempTxt=text+"。";
		synthesizer.playText(tempTxt,"tts_buffer_time=2000", playerListener); 
	}
	public final void playMusic(int mode) {
		pictureMode=mode;
		int id=R.raw.lucky;
		// Modes 1 and 2 pick their own clip, and any other mode keeps the default clip, while
		// onDraw still shows the mode-1 picture for it.
		switch(mode) {
		case 1:id=R.raw.ouye;break;
		case 2:id=R.raw.aou;break;
		}
		// Releasing the previous player first keeps only one clip alive, so a quick second call
		// stops the earlier sound instead of overlapping it.
		if(mediaPlayer!=null){
			mediaPlayer.release();
			mediaPlayer = null;
		}
		mediaPlayer=MediaPlayer.create(context, id);
		mediaPlayer.start();
		hasPicture=true;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		centerX=getMeasuredWidth()/2;
		centerY=getMeasuredHeight()/2;
		// radius is the smaller half-dimension, so a 320x480 view gives radius 160, stars of
		// radius 16 and a picture half-size of 53.
		radius=centerX>centerY?centerY:centerX;
		int starRadius=radius/10;
		int pictureSize=radius/3;
		//根据view大小确定字体大小
		int textSize=(int) (Math.min(getMeasuredWidth(), getMeasuredHeight()) * 19.0f / 320.0f);
		// Example: a 320-pixel short side gives 320*19/320 = 19, while a 200-pixel side gives 11,
		// which is raised to the floor of 15.
		if(textSize<15)textSize=15;
		int pictureId=R.drawable.ouyepic;
		switch(pictureMode) {
		case 1:pictureId=R.drawable.ouyepic;break;
		case 2:pictureId=R.drawable.aoupic;break;
		}
		canvas.save();
		if(hasPicture) {
	        Bitmap bitmap=BitmapFactory.decodeResource(this.getResources(), pictureId);
	        Matrix matrix = new Matrix();
	        // Each axis is scaled separately to pictureSize*2, which fits the bitmap into a square
	        // centred on the view regardless of its aspect ratio; the bitmap is decoded again on
	        // every draw.
	        matrix.postScale((float)(pictureSize*2.0)/bitmap.getWidth(),(float)(pictureSize*2.0) / bitmap.getHeight());
	        Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	        canvas.drawBitmap(resizeBitmap, centerX-pictureSize, centerY-pictureSize, null);
		}
		String text="当前在第"+String.valueOf(level)+"关";
		// Resetting highlighted here makes the bright alpha last one frame, and the next redraw
		// falls back to the dim alpha.
		if(highlighted) {
			textPaint.setAlpha(208);
			highlighted=false;
		}else {
			textPaint.setAlpha(80);
		}
		textPaint.setTextSize(textSize);
		
        // The caption is centred by assuming every character is as wide as one wide glyph, and its
        // baseline sits at one and a half times centerY, below the picture.
        int width=(int) textPaint.measureText("饭");
		canvas.drawText(text, centerX-width*text.length()/2, centerY+centerY/2,  textPaint); 
		for( int i=0;i<level;i++)
		{
			// Stars fill columns of seven: star i goes in column (i/7)*2+1 and row (i%7)+1,
			// measured in star radii with rows two radii apart, so with starRadius 16 star 8 lands
			// at (48, 64).
			int x=(i/7)*2+1;
			int y=(i%7)+1;
			drawStar(canvas,x*starRadius,y*2*starRadius,starRadius); 
		}
		canvas.restore();
	}
}
