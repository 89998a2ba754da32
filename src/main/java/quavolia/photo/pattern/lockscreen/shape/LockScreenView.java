/*
 * Builds the full-screen lock content. It masks up to nine saved photos into AppConfig's static
 * wallpaperThumb2 to wallpaperThumb10 fields, inflates the slider layout, loads the background,
 * and fills in the carrier name and the signal icon. It then sets up a CustomViewPager whose pages
 * come from SlidePagerAdapter; the pager opens on page 1 and reports page changes to a
 * PageChangeListener. While attached to a window it listens for battery changes and restarts the
 * SnowView and the adapter's clock ticker. It also consumes the power, volume and home keys and
 * applies immersive flags to hide the system bars.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import mom.dad.lock.screen.view.SnowView;

public class LockScreenView extends FrameLayout {
	LayoutInflater inflater;
	/**
	 * Set by refresh() from LockPreferences.getBackground1.
	 */
	public static int wallpaperStyle = 0;
	public static Boolean passcodeOn = false;
	SlidePagerAdapter slideAdapter;
	/**
	 * Static so other classes can reach the pager; each new LockScreenView replaces it.
	 */
	public static CustomViewPager viewPager;
	MediaPlayer player;
	/**
	 * The two entries give SlidePagerAdapter.getCount two pages: position 1 is the clock page and
	 * position 0 is the pattern page or the plain page.
	 */
	int[] slideIcons = { R.drawable.appicon,R.drawable.appicon};
	Context context;
	ImageView batteryIcon;
	ImageView networkIcon;
	TextView batteryText;
	TextView networkText;
	ImageView wallpaperView;
	ImageView secondWallpaper;
    SnowView snowView;
    SharedPreferences prefs;
    /**
     * Holds the preference string being processed in init. The default "1" means no photo is
     * saved; any other value is passed to AppConfig.decodeBitmap.
     */
    private String photoKey="1";
	int soundPosition=1;
	/**
	 * Registered in onAttachedToWindow and unregistered in onDetachedFromWindow.
	 */
	private BroadcastReceiver batteryReceiver = new BatteryReceiver(this);
	public LockScreenView(Context context) {		
		super(context);
		this.context = context;
		init();
	}
	
	private Bitmap loadBitmap(int id) {
		return BitmapFactory.decodeResource(getContext().getResources(),id);
		}
	 /**
	  * Cuts the photo into the mask shape saved in MyPref. The photo is stretched to the mask's
	  * size, then DST_IN keeps photo pixels only where the mask is opaque, and the result is drawn
	  * over the unfilled outline by combineBitmaps. With nothing saved, both mask keys fall back
	  * to img_pic_type1. For example, a 1080x1920 photo and a 300x300 mask produce a 300x300
	  * cut-out.
	  */
	 private Bitmap maskWallpaper(Bitmap wallpaper)   {
	       
	        // If decoding returned null, the trans drawable is used so the scaling below still has
	        // a bitmap.
	        if(wallpaper==null)
	        {
	           wallpaper=BitmapFactory.decodeResource(getResources(), R.drawable.trans);
	           
	        }
	       
	         
			SharedPreferences	prefs = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
			int	maskId = prefs.getInt("MaskingType_Fill",R.drawable.img_pic_type1);
			int	maskUnfilledId = prefs.getInt("MaskingType_UnFill",R.drawable.img_pic_type1);
			  Bitmap	mask   = BitmapFactory.decodeResource(getResources(),maskId);
			  
			  // Scaling ignores the aspect ratio, and a filter value of false means no smoothing.
			  Bitmap scaled = Bitmap.createScaledBitmap(wallpaper, mask.getWidth(), mask.getHeight(),false);
			  // ARGB_8888 provides the alpha channel that the masking writes into.
			  Bitmap result = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);

			    Canvas mCanvas = new Canvas(result);
			    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

			    // The order matters. The photo is drawn first as the destination, then the mask is
			    // drawn with DST_IN and multiplies its alpha into the photo. Swapping the two
			    // draws would leave the mask's pixels instead of the photo's.
			    mCanvas.drawBitmap(scaled, 0, 0, null);
			    mCanvas.drawBitmap(mask, 0, 0,paint);
			         paint.setXfermode(null);	
			         Bitmap unfilled = loadBitmap(maskUnfilledId);
			         // The returned bitmap takes the unfilled bitmap's size and config, with the
			         // masked photo drawn at its top-left corner.
			         return combineBitmaps(unfilled,result);

			         
		       
	    }
	/**
	 * Builds the view in order: first the thumbnails, then the layout, the wallpaper, the status
	 * views and the pager. The system keyguard is disabled last.
	 */
	@SuppressLint("NewApi")
	private void init() {
	
		setNavVisibility(true);
	
		// One shared Bitmap instance is stored in every slot that has no saved photo.
		Bitmap placeholder = loadBitmap(R.drawable.withoutpattern);
   	   prefs = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
         
          photoKey=prefs.getString("photo1", "1").toString();
           
          // The nine blocks follow one rule. Key photoN with the default "1" means no photo, and
          // its slot wallpaperThumbN+1 gets the placeholder; any other string is decoded and
          // masked. For example, photo3 equal to "1" sets wallpaperThumb4 to the placeholder.
          if(photoKey.equalsIgnoreCase("1"))
          {
        	  AppConfig.wallpaperThumb2=placeholder;
        	
          }else
          {
        	AppConfig.wallpaperThumb2=maskWallpaper(AppConfig.decodeBitmap(photoKey));
        
          }
         
          photoKey=prefs.getString("photo2", "1").toString();
          if(photoKey.equalsIgnoreCase("1"))
          {
        	  AppConfig.wallpaperThumb3 =placeholder;
        	  
          }else
          {
          	AppConfig.wallpaperThumb3=maskWallpaper(AppConfig.decodeBitmap(photoKey));
          }
        	photoKey=prefs.getString("photo3", "1").toString();
          if(photoKey.equalsIgnoreCase("1"))
          {
        	  AppConfig.wallpaperThumb4 =placeholder;
        	 
          }else
          {
          	AppConfig.wallpaperThumb4=maskWallpaper(AppConfig.decodeBitmap(photoKey));
          }
          photoKey=prefs.getString("photo4", "1").toString();
          if(photoKey.equalsIgnoreCase("1"))
          {
        	  AppConfig.wallpaperThumb5 =placeholder;
        	  
          }else
          {
          	AppConfig.wallpaperThumb5=maskWallpaper(AppConfig.decodeBitmap(photoKey));
          }
          photoKey=prefs.getString("photo5", "1").toString();
          if(photoKey.equalsIgnoreCase("1"))
          {
        	  AppConfig.wallpaperThumb6 =placeholder;
        	
          }else
          {
          	AppConfig.wallpaperThumb6=maskWallpaper(AppConfig.decodeBitmap(photoKey));
          }
          photoKey=prefs.getString("photo6", "1").toString();
          if(photoKey.equalsIgnoreCase("1"))
          {
        	  AppConfig.wallpaperThumb7 =placeholder;
        	 
          }else
          {
          	AppConfig.wallpaperThumb7=maskWallpaper(AppConfig.decodeBitmap(photoKey));
          }
          
          photoKey=prefs.getString("photo7", "1").toString();
          if(photoKey.equalsIgnoreCase("1"))
          {
        	  AppConfig.wallpaperThumb8 =placeholder;
        	 
          }else
          {
         	AppConfig.wallpaperThumb8=maskWallpaper(AppConfig.decodeBitmap(photoKey));
          }
          
        photoKey=prefs.getString("photo8", "1").toString();
          if(photoKey.equalsIgnoreCase("1"))
          {
        	  AppConfig.wallpaperThumb9 =placeholder;
        	
          }else
          {
          	AppConfig.wallpaperThumb9=maskWallpaper(AppConfig.decodeBitmap(photoKey));
          }
          
          photoKey=prefs.getString("photo9", "1").toString();
          if(photoKey.equalsIgnoreCase("1"))
          {
        	  AppConfig.wallpaperThumb10 =placeholder;
        	 
          }else
          {
          	AppConfig.wallpaperThumb10=maskWallpaper(AppConfig.decodeBitmap(photoKey));
          }
     
   		 // Inflating attaches the layout to this FrameLayout, so the findViewById calls below can
   		 // find its views; before this they return null.
   		 inflate(getContext(), R.layout.lockscreensliderview, this);
   		   
		// refresh must come after inflation because loadWallpaper looks up img and img1 in the
		// inflated layout.
		refresh();
		
		snowView = (SnowView) findViewById(R.id.snowView);
		batteryIcon = (ImageView) findViewById(R.id.img_battery);
		networkIcon = (ImageView) findViewById(R.id.networkpoints);
		batteryText = (TextView) findViewById(R.id.txt_battery);
		networkText = (TextView) findViewById(R.id.networkoperaters);
		
		if (SignalChecker.hasSignal(context)) {
			networkIcon.setVisibility(VISIBLE);
		} else {
			networkIcon.setVisibility(GONE);
		}
		
		TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String carrierName = manager.getNetworkOperatorName();
		networkText.setText(carrierName.toString());
	
		inflater =(LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		slideAdapter = new SlidePagerAdapter(context, slideIcons, inflater);
		viewPager =(CustomViewPager) findViewById(R.id.ViewSlider);
		viewPager.setAdapter(slideAdapter);
		// Position 1 is the clock page, so the pager opens there with page 0 to its left.
		viewPager.setCurrentItem(1);
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
		KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
		// disableKeyguard turns off the system keyguard while this KeyguardLock is held, leaving
		// this view as the lock on the screen.
		KeyguardManager.KeyguardLock lock = keyguardManager.newKeyguardLock("name");
		lock.disableKeyguard();
	}

	/**
	 * Chooses the background. When mywallpaper holds the value 83, the gallery image stored under
	 * gallarypic is decoded into WallpaperApp.currentWallpaper and shown. Otherwise mywallpaper is
	 * used as a drawable resource id, with bg1 as the default.
	 */
	@SuppressLint("NewApi")
	private void loadWallpaper() {
			
		SharedPreferences prefs = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		wallpaperView = (ImageView)findViewById(R.id.img);
		secondWallpaper = (ImageView)findViewById(R.id.img1);
		
		if (prefs.getInt("mywallpaper", R.drawable.bg1) == 83) {
			String str = prefs.getString("gallarypic", "hahaha");
			
			// The getString default marks that no gallery image is saved; in that case nothing is
			// set and the view keeps its layout background.
			if (!str.equalsIgnoreCase("hahaha")) {
			
				WallpaperApp.currentWallpaper = WallpaperApp.decodeBitmap(str);
				BitmapDrawable drawable = new BitmapDrawable(getResources(),WallpaperApp.currentWallpaper);
				wallpaperView.setBackgroundDrawable(drawable);
				
			}
			
		} else {
			
			wallpaperView.setBackgroundResource(prefs.getInt("mywallpaper", R.drawable.bg1));
			
		}
		
	}

	/**
	 * Draws overlayBitmap on top of bottomBitmap into a new bitmap sized and configured like
	 * bottomBitmap. Both are drawn with identity matrices, so both are anchored at the top-left
	 * corner and any part of the overlay beyond that size is clipped. Neither input is changed.
	 */
	public Bitmap combineBitmaps(Bitmap bottomBitmap, Bitmap overlayBitmap)

	{

	Bitmap bmp = null;

	int widthOverlay=overlayBitmap.getWidth();

	int heightOverlay=overlayBitmap.getHeight();

	int widthBottom=bottomBitmap.getWidth();

	int heightBottom=bottomBitmap.getHeight();
	System.out.println("Combined Images");
	System.out.println("Bit :"+widthOverlay+"/t"+heightOverlay);
	System.out.println("SCaled_Bitmap :"+widthBottom+"\t"+heightBottom);

	bmp = Bitmap.createBitmap(bottomBitmap.getWidth(), bottomBitmap.getHeight(), bottomBitmap.getConfig());

	Canvas canvas = new Canvas(bmp);

	canvas.drawBitmap(bottomBitmap, new Matrix(), null);

	canvas.drawBitmap(overlayBitmap, new Matrix(), null);

	return bmp;

	}

	/**
	 * Reloads the stored background style and applies the wallpaper again. It needs the inflated
	 * layout, so it only works after init has inflated it.
	 */
	@SuppressLint("NewApi")
	public void refresh() {		
		wallpaperStyle = LockPreferences.getBackground1(getContext());
		loadWallpaper();
		
	}

	/**
	 * Also serves as a teardown point: it stops the snow animation, clears WallpaperApp.appList
	 * and stops the adapter's clock ticker. snowView is null until init finds it, so nothing
	 * happens before then. Exceptions are ignored so the superclass call always runs.
	 */
	@Override
	public void destroyDrawingCache() {
		try {
			if (snowView != null){
				System.out.println("destroyDrawingCache");
				snowView = (SnowView) findViewById(R.id.snowView);
				snowView.stopSnowfall();
				WallpaperApp.appList.clear();
				slideAdapter.stopTicking();
			}
		} catch (Exception e) {}
		super.destroyDrawingCache();
	}

	/**
	 * Returning true consumes power, volume and home key events so they never reach the default
	 * dispatch; every other key is handled normally.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_POWER
				|| event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN
				|| event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP
				|| event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_MUTE
				|| event.getKeyCode() == KeyEvent.KEYCODE_HOME) {
			return true;
		} else {
			return super.dispatchKeyEvent(event);
		}
	}

	/**
	 * Applies the bar-hiding flags again, refreshes the cached sound and vibrate settings, and
	 * restarts the snow animation and the clock ticker. Stopping them before starting means a
	 * repeated attach restarts them rather than running them twice.
	 */
	@Override
	@SuppressLint("NewApi")
	protected void onAttachedToWindow() {
		setNavVisibility(true);
		// ACTION_BATTERY_CHANGED is sticky, so the receiver gets the current battery state as soon
		// as it is registered. It is held only while the view is attached.
		context.registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		WallpaperApp.soundEnabled = LockPreferences
				.getSoundEnabled(context);
		WallpaperApp.vibrateEnabled = LockPreferences
				.getVibrateEnabled(context);
		try{
			if (snowView != null){
				System.out.println("onAttachedToWindow");
				snowView.stopSnowfall();
				WallpaperApp.appList.clear();
				slideAdapter.stopTicking();
				snowView.startSnowfall();
				slideAdapter.startTicking();
				snowView.onSizeChanged(0, 0, 0, 0);
			}
		}catch (Exception e) {}
		super.onAttachedToWindow();
	}

	/**
	 * Pairs with the registration in onAttachedToWindow. Unregistering a receiver that is not
	 * registered throws IllegalArgumentException, so this depends on attach having run first.
	 */
	@Override
	protected void onDetachedFromWindow() {
		context.unregisterReceiver(batteryReceiver);
		super.onDetachedFromWindow();
	}

	/**
	 * Called from both init and onAttachedToWindow, so the flags are set again each time the view
	 * joins a window.
	 */
	@SuppressLint("NewApi")
	void setNavVisibility(boolean visible) {
		// Sticky immersive full screen: status and navigation bars hidden
		int newVis = SYSTEM_UI_FLAG_IMMERSIVE_STICKY
				| SYSTEM_UI_FLAG_LAYOUT_STABLE
				| SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| SYSTEM_UI_FLAG_FULLSCREEN
				| SYSTEM_UI_FLAG_HIDE_NAVIGATION;
		this.setSystemUiVisibility(newVis);
		}
}
