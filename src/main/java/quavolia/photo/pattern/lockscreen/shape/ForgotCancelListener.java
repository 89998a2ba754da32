/*
 * Cancel handler for the forgot-pattern panel that SlidePagerAdapter builds on the pattern page.
 * It hides the panel, shows the pattern grid, its label and the wrong-pattern text again, and
 * closes the soft keyboard. It reads the adapter's view fields, so the pattern page must already
 * have been inflated.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ForgotCancelListener implements View.OnClickListener {
	
	 final SlidePagerAdapter adapter ;
	 ForgotCancelListener(final SlidePagerAdapter adapter){
		  this.adapter = adapter;
	  }
	@Override
	public void onClick(View v) {
		
		// Any failure, such as the adapter's fields still being null, is swallowed and the click
		// has no further effect.
		try{
			adapter.forgotLayout.setVisibility(View.GONE);
			adapter.patternView.setVisibility(View.VISIBLE);
			adapter.patternLabel.setVisibility(View.VISIBLE);
			adapter.wrongPatternText.setVisibility(View.VISIBLE);
			// TYPE_NULL stops the answer field from requesting a keyboard again.
			adapter.answerField.setInputType(InputType.TYPE_NULL);
			InputMethodManager imm = (InputMethodManager)adapter.context.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(adapter.answerField.getWindowToken(), 0);
		}catch (Exception e) {}
		
	}

}
