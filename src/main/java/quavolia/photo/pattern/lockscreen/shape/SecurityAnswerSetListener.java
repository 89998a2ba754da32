/*
 * Saves the security setup from Security_Questions. An empty answer only shows a toast; any other
 * answer is stored with the selected question and three flags, then committed, followed by
 * LockStateManager.applyLock and closing the screen.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.view.View;
import android.widget.Toast;

class SecurityAnswerSetListener implements View.OnClickListener {
	final Security_Questions host;

	SecurityAnswerSetListener(Security_Questions host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		if (host.answerInput.getText().toString().length() == 0) {
			Toast.makeText(host, "Please enter valid Answer.!!",
					Toast.LENGTH_LONG).show();
		} else {
			host.editor.putString("Security_Ans", host.answerInput.getText().toString());
            host.editor.putString("Security_Que", host.selectedQuestion);
			host.editor.putBoolean("Security", true);
			host.editor.putBoolean("ChangePasscode", true);
			host.editor.putBoolean("setPasscode_Enable", true);
			// commit writes synchronously, so every value is stored before applyLock runs.
			host.editor.commit();
			LockStateManager.applyLock();
			host.finish();
			Toast.makeText(host, "Set Security Question sucessfully & Now Select Patten.",
					Toast.LENGTH_LONG).show();
		}
	}
}
