/*
 * Screen for editing the slide-to-unlock text. It shows the stored text from LockPreferences in an
 * EditText using the mypassion font and hands saving to a SlideTextClickListener. When the network
 * is available it loads a child-directed native ad; otherwise it sets the ad view's height to zero
 * so the ad takes no space. The ad view is paused, resumed and destroyed along with the activity.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

public class Set_Editttext extends Activity {
	EditText editText;
	private Typeface typeface;
	private TextView titleText;
	private Button saveButton;
	private NativeExpressAdView adView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.edit_slide_text);
	 // Errors while setting up the ad are swallowed so the rest of the screen still builds. adView
	 // may then stay null, which the lifecycle methods check for.
	 try {
         	////***** Check Network Availability *****///	
			if (WallpaperApp.isNetworkAvailable(getApplicationContext())) {	             
				adView = (NativeExpressAdView) findViewById(R.id.adView);	  	    
				AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();  
				adView.loadAd(adRequest);
			} else {      
				adView = (NativeExpressAdView) findViewById(R.id.adView);	  	    
				adView.getLayoutParams().height = 0;
			}	         
		  } catch (Exception e) {        
		  }
	// The same typeface is applied to the title, the field and the button so the screen uses one
	// font.
	typeface = Typeface.createFromAsset(getAssets(), "mypassion.otf");
	titleText=(TextView)findViewById(R.id.title_screen);
	saveButton=(Button)findViewById(R.id.save_edit_text);
	editText=(EditText)findViewById(R.id.edt);
	titleText.setTypeface(typeface);
	editText.setTypeface(typeface);
	saveButton.setTypeface(typeface);
	editText.setText(LockPreferences.getSlideToUnlockText(getApplicationContext()));
	saveButton.setOnClickListener(new SlideTextClickListener(this));
	}
	@Override
    public void onDestroy() {
        if (adView != null) {adView.destroy();}
        super.onDestroy();
    }
	@Override
    public void onPause() {
        if (adView != null) {adView.pause();} 
        // Applies the hold and fade-out transition as this screen goes into the background.
        overridePendingTransition(R.anim.hold,android.R.anim.fade_out);
        super.onPause();
    }
	@Override
    public void onResume() {
        super.onResume();
        if (adView != null) {adView.resume();}
    }	
	}
