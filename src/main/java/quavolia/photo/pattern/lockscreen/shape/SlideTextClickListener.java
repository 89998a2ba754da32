/*
 * Click handler that saves the host's edit text as the slide-to-unlock text through
 * LockPreferences. It refuses empty input with a prompt toast and confirms a save with another
 * toast.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.view.View;
import android.widget.Toast;

class SlideTextClickListener implements View.OnClickListener {
	final Set_Editttext host;

	SlideTextClickListener(Set_Editttext host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		// Only a length of zero is refused, so text made only of spaces is saved.
		if (host.editText.getText().toString().length() == 0) {
			Toast.makeText(host.getApplicationContext(),
					"Please First Enter Text", Toast.LENGTH_LONG).show();
		} else {
			LockPreferences.setSlideToUnlockText(host.getApplicationContext(),
					host.editText.getText().toString());
			Toast.makeText(host.getApplicationContext(),
					"Set Slide Text successfully.!!", Toast.LENGTH_LONG)
					.show();
		}
	}
}
