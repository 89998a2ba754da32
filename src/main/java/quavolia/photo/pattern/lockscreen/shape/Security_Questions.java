/*
 * Shows the security_questions array in a spinner next to an answer field. The spinner keeps
 * selectedQuestion current, and on save SecurityAnswerSetListener reads selectedQuestion,
 * answerInput and editor directly from this activity.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

/**
 * Sets the security question and its answer the first time the passcode is turned on; saving
 * turns the passcode on and shows the lock screen to select a pattern.
 */
public class Security_Questions extends Activity implements AdapterView.OnItemSelectedListener {
	/**
	 * Starts as the array's first entry, so saving without touching the spinner still stores a
	 * question; onItemSelected replaces it.
	 */
	String selectedQuestion;
	EditText answerInput;
	SharedPreferences.Editor editor;
	Button saveButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.security_questions);
		// Made once here and kept for the listener; nothing reaches "MyPref" until the listener
		// commits.
		editor = getSharedPreferences("MyPref", MODE_PRIVATE).edit();
		String[] questions = getResources().getStringArray(R.array.security_questions);
		// The array needs at least one entry, or this index throws.
		selectedQuestion = questions[0];
		Spinner spinner = (Spinner) findViewById(R.id.spinner_questions);
		spinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, questions));
		spinner.setOnItemSelectedListener(this);
		answerInput = (EditText) findViewById(R.id.edit_answer);
		saveButton = (Button) findViewById(R.id.btn_save_answer);
		saveButton.setOnClickListener(new SecurityAnswerSetListener(this));
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		selectedQuestion = (String) parent.getItemAtPosition(position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
