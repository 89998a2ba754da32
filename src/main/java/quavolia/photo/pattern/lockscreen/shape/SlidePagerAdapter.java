/*
 * Builds the lock screen's pages for a ViewPager. The page count comes from the icon array, and
 * each instantiateItem call rereads the preferences. Position 1 always gets the clock page, in a
 * layout chosen by the time-theme preference. Other positions get the pattern-entry page when a
 * passcode is enabled, or a plain page when it is not. The pattern page's widgets are kept in
 * package fields that the listener classes read and change. The clock text is formatted here and
 * refreshed through ClockHandler and delayed runnables.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.Settings;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import mom.dad.lock.screen.view.SlideController;
import mom.dad.lock.screen.view.SlideTextView;

public class SlidePagerAdapter extends PagerAdapter {
	
	public static Animation shakeAnimation;
	LayoutInflater inflater = null;
	Context context;
	int[] slideIcons;
	Boolean changePasscode;
	private Button cancelButton;
	private Button submitButton;
	TextView timingText;
	TextView datesText;
	SlideController slideController;
	MediaPlayer player;
	Typeface clockFont;
	Typeface titleFont;
	SharedPreferences prefs;
	String firstPattern,patternKey;
	 String lastText ="";
	EditText answerField;
	TextView questionsText;
	private TextView forgotText;
	private TextView backText;
	TextView checkTitleText;
	RelativeLayout forgotLayout;
	PatternView patternView;
	TextView patternLabel;
	TextView wrongPatternText;
	final int pageCount = 4;
	boolean patternMode = false;
	boolean secureMode = false;
	boolean errorShown = false;
	int soundPosition = 1;
	 private int styleIndex = 1;
	 Handler handler = new Handler();
	/**
	 * stopTicking sets this to null and startTicking builds a new one. While it is null,
	 * formatTime and formatDate schedule no further update.
	 */
	private ClockHandler ticker = new ClockHandler(this);
	String defaultPin = "1234";
	public void stopTicking() {
		ticker = null;
	}
	public void startTicking() {
		ticker = new ClockHandler(this);
	}
	 /**
	  * Returns the short weekday and the day and month in the default locale, such as "Tue,05
	  * Mar". While ticking is on, it also calls scheduleUpdate(10L) on the ticker.
	  */
	 public String formatDate() {
	        SimpleDateFormat format=new SimpleDateFormat("dd MMM");
	        String date = format.format(new Date());
	        SimpleDateFormat format2=new SimpleDateFormat("EEE");
	        String date2 = format2.format(new Date());
	        if (ticker != null)  ticker.scheduleUpdate(10L);
	      
	        
	        return date2+","+date;
	    }
	    
	    /**
	     * Builds an "hh:mm" string that follows the system 12/24-hour setting. When the setting is
	     * "12" or missing, hours above 12 have 12 subtracted and hour 0 shows as 12; otherwise the
	     * 24-hour value is kept. For example, 13:05 gives "01:05" in 12-hour mode and "13:05" in
	     * 24-hour mode, and 00:07 gives "12:07". Hour 12 stays 12 in both modes.
	     */
	    @SuppressLint("NewApi")
	    public String formatTime() {
	        Time time = new Time();
	        time.setToNow();
	        String minute, hour;
	        hour = time.hour + "";
	        minute = time.minute + "";  
	        int i = Integer.parseInt(hour);
	        String setting =Settings.System.getString(context.getContentResolver(),Settings.System.TIME_12_24);

	        // A missing TIME_12_24 setting is treated as 12-hour mode.
	        if (setting == null && 12 < i) {              
	            hour = Integer.toString(i - 12);
	        }

	        if (setting != null && setting.equalsIgnoreCase("12")) { 
	            if (12 < i) { 
	                i = i-12; hour = Integer.toString(i);
	            }
	        }

	        // In 12-hour format the midnight hour reads 12.
	        if (i == 0 && (setting == null || setting.equalsIgnoreCase("12"))) hour = "12";
	        if (hour.length() == 1) hour = "0" + hour;
	        if (minute.length() == 1) minute = "0" + time.minute;
	        // Every call schedules the next clock update, so showing the time keeps the refresh
	        // loop running while ticker is set.
	        if (ticker != null) ticker.scheduleUpdate(10L);


	        return hour + ":" + minute;
	    }
	   

	/**
	 * Both typefaces are loaded from assets once here, and instantiateItem reuses them for every
	 * page it builds.
	 */
	public SlidePagerAdapter(Context context, int[] slideIcons,LayoutInflater inflater) {
		this.slideIcons = slideIcons;
		this.context = context;
		this.inflater = inflater;
		lastText = "";
		clockFont = Typeface.createFromAsset(context.getAssets(), "c.otf");
		titleFont = Typeface.createFromAsset(context.getAssets(), "mypassion.otf");
	}
	
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public int getCount() {
		// The page count equals the length of the icon array; LockScreenView passes two entries.
		return slideIcons.length;
	}
	
	/**
	 * Rereads every setting on each call, so a page built later reflects the current preferences.
	 * As a side effect it writes WallpaperApp.passcodeEnabled and soundEnabled. secureMode and
	 * changePasscode both come from ChangePasscode.
	 */
	@SuppressLint("InflateParams") 
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View sliderlockview = null;
		prefs = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		WallpaperApp.passcodeEnabled = prefs.getBoolean("setPasscode_Enable",false);
		styleIndex = LockPreferences.getTimeThemePosition(context);
		secureMode = changePasscode = prefs.getBoolean("ChangePasscode",false);
		patternKey=prefs.getString("Pattern", "Pattern");
		WallpaperApp.soundEnabled = LockPreferences.getSoundEnabled(context);
		if (WallpaperApp.passcodeEnabled) {
		
			if(position == 1){
				
				// Values 1 to 9 of styleIndex select the layouts slideview1 to slideview9.
				if (styleIndex == 1) {					
					sliderlockview = inflater.inflate(R.layout.slideview1,null);
				} else if (styleIndex == 2) {
					sliderlockview = inflater.inflate(R.layout.slideview2,null);	
				} else if (styleIndex == 3) {
					sliderlockview = inflater.inflate(R.layout.slideview3,null);
				} else if (styleIndex == 4) {
					sliderlockview = inflater.inflate(R.layout.slideview4,null);
				} else if (styleIndex == 5) {
					sliderlockview = inflater.inflate(R.layout.slideview5,null);
				}else if (styleIndex == 6) {
					sliderlockview = inflater.inflate(R.layout.slideview6,null);
				}else if (styleIndex == 7) {
					sliderlockview = inflater.inflate(R.layout.slideview7,null);
				}else if (styleIndex == 8) {
					sliderlockview = inflater.inflate(R.layout.slideview8,null);
				}else if (styleIndex == 9) {
					sliderlockview = inflater.inflate(R.layout.slideview9,null);
				}
				
				timingText = (TextView)sliderlockview.findViewById(R.id.timing);
				datesText= (TextView)sliderlockview.findViewById(R.id.dates);
				timingText.setTypeface(clockFont);
				datesText.setTypeface(clockFont);
				timingText.setText(formatTime());
		        datesText.setText(formatDate());
		        // The colors come from the two clock color preferences; ColorSaveListener writes
		        // color 1.
		        timingText.setTextColor(LockPreferences.getClockColor1(context));
		        datesText.setTextColor(LockPreferences.getClockColor2(context));
				SlideTextView slideTextView = (SlideTextView)sliderlockview.findViewById(R.id.slideunlockscreen);
				slideTextView.setText(LockPreferences.getSlideToUnlockText(context));
				slideController = new SlideController();
				slideController.attach(slideTextView);
				
				// One TimeUpdater run after 10000 ms rewrites timingText; postDelayed does not
				// repeat it.
				new Handler().postDelayed(new TimeUpdater(this), 10000);
			}
			else{
				
				// The pattern page's widgets are stored in package fields so the listeners built
				// below can reach them through this adapter. Building this page again replaces
				// those references.
				sliderlockview = inflater.inflate(R.layout.patternview, null);
				patternView = (PatternView) sliderlockview.findViewById(R.id.patternView);
				backText = (TextView) sliderlockview.findViewById(R.id.txt_back);
				forgotText = (TextView) sliderlockview.findViewById(R.id.txt_forgot);
				patternLabel = (TextView) sliderlockview.findViewById(R.id.txt_pattern);
				checkTitleText = (TextView)sliderlockview.findViewById(R.id.txt_check_title);
				wrongPatternText = (TextView)sliderlockview.findViewById(R.id.txt_wrong_pattern);
				forgotLayout =  (RelativeLayout)sliderlockview.findViewById(R.id.rel_forgotpattern_views);
				submitButton = (Button)sliderlockview.findViewById(R.id.btn_submit);
				cancelButton = (Button)sliderlockview.findViewById(R.id.btn_cancel);
				questionsText = (TextView)sliderlockview.findViewById(R.id.txt_selected_questions);
				answerField = (EditText)sliderlockview.findViewById(R.id.edit_enter_ans);
				wrongPatternText.setText("");
				patternLabel.setTypeface(titleFont);
				// When ChangePasscode is set the label asks the user to select a pattern;
				// otherwise it asks them to draw one.
				if(changePasscode)
				{
					patternLabel.setText("Select Pattern");
				}
				else
				{
					patternLabel.setText("Draw Pattern");
				}
				cancelButton.setOnClickListener(new ForgotCancelListener(this));
				submitButton.setOnClickListener(new SecurityAnswerListener(this));
				forgotText.setOnClickListener(new SecurityQuestionListener(this));
				backText.setOnClickListener(new PagerSwitchListener(this));
				patternView.setOnPatternTouchListener(new PagingDisabler(this));
				patternView.setOnPatternListener(new PatternSetListener(this));
				
				
				
			}
		
	} else {
			
			if(position == 1){
				
				if (styleIndex == 1) {
					sliderlockview = inflater.inflate(R.layout.slideview1,null);
				} else if (styleIndex == 2) {
					sliderlockview = inflater.inflate(R.layout.slideview2,null);
				} else if (styleIndex == 3) {
					sliderlockview = inflater.inflate(R.layout.slideview3,null);
				} else if (styleIndex == 4) {
					sliderlockview = inflater.inflate(R.layout.slideview4,null);
				} else if (styleIndex == 5) {
					sliderlockview = inflater.inflate(R.layout.slideview5,null);
				}else if (styleIndex == 6) {
					sliderlockview = inflater.inflate(R.layout.slideview6,null);
				}else if (styleIndex == 7) {
					sliderlockview = inflater.inflate(R.layout.slideview7,null);
				}else if (styleIndex == 8) {
					sliderlockview = inflater.inflate(R.layout.slideview8,null);
				}else if (styleIndex == 9) {
					sliderlockview = inflater.inflate(R.layout.slideview9,null);
				}
				
				timingText = (TextView)sliderlockview.findViewById(R.id.timing);
				datesText= (TextView)sliderlockview.findViewById(R.id.dates);
				timingText.setTypeface(clockFont);
				datesText.setTypeface(clockFont);
				timingText.setText(formatTime());
		        datesText.setText(formatDate());
		        timingText.setTextColor(LockPreferences.getClockColor1(context));
		        datesText.setTextColor(LockPreferences.getClockColor2(context));
				SlideTextView slideTextView = (SlideTextView)sliderlockview.findViewById(R.id.slideunlockscreen);
				slideTextView.setText(LockPreferences.getSlideToUnlockText(context));
				slideController = new SlideController();
				slideController.attach(slideTextView);
				
				// In the branch without a passcode, the delayed refresh uses ClockTextUpdater
				// instead of TimeUpdater.
				new Handler().postDelayed(new ClockTextUpdater(this), 10000);
			}
			else{
				// Without a passcode, the page that is not the clock is a plain layout with no
				// listeners.
				sliderlockview = inflater.inflate(R.layout.withoutpasswordscreenlockview,null);
			}
		
		}
		((ViewPager) container).addView(sliderlockview, 0);
		
		return sliderlockview;
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page object is its own View, so comparing identities matches a page to its view.
		return view == object;
	}

	@Override
	public Parcelable saveState() {
		// Returning null means the pager keeps no adapter state when it is recreated.
		return null;
	}

}
