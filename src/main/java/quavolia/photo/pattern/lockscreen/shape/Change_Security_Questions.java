/*
 * Reuses Security_Questions' form and replaces its save button's listener with
 * SecurityAnswerClickListener, which reaches the answer through answerField.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.os.Bundle;
import android.widget.EditText;

/**
 * The security-question form again, to change the question and answer; saving only stores them.
 */
public class Change_Security_Questions extends Security_Questions {
	EditText answerField;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The inherited answerInput and saveButton are read only after the base onCreate has run,
		// so the order of these lines matters.
		answerField = answerInput;
		saveButton.setOnClickListener(new SecurityAnswerClickListener(this));
	}
}
