/*
 * Saves a new security question and answer from Change_Security_Questions through that activity's
 * editor, and refuses an empty answer with a toast.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.view.View;
import android.widget.Toast;

class SecurityAnswerClickListener implements View.OnClickListener {
    final Change_Security_Questions activity;

    SecurityAnswerClickListener(Change_Security_Questions activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only a length of zero is rejected; an answer made of spaces is stored exactly as typed.
        if (activity.answerField.getText().toString().length() == 0) {
            Toast.makeText(activity, "Please enter valid Answer.!!", Toast.LENGTH_LONG).show();
        } else {
            activity.editor.putString("Security_Ans", activity.answerField.getText().toString());
            activity.editor.putString("Security_Que", activity.selectedQuestion);
            // The Security flag is set together with the question and answer, and commit writes
            // all three synchronously.
            activity.editor.putBoolean("Security", true);
            activity.editor.commit();
            Toast.makeText(activity, "Change Security Question sucessfully.", Toast.LENGTH_LONG).show();
        }
    }
}
