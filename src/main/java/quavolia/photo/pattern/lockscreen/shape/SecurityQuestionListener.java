/*
 * Swaps the pattern grid for the forgot-pattern panel: it shows the saved security question, hides
 * the pattern views, enables text input and forces the keyboard open. Any exception is swallowed.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SecurityQuestionListener implements android.view.View.OnClickListener {

    final SlidePagerAdapter owner;

    SecurityQuestionListener(SlidePagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        try {
            // A built-in question is shown when none was saved.
            owner.questionsText.setText(owner.prefs.getString("Security_Que", "What is your pet\u2019s name?"));
            owner.forgotLayout.setVisibility(View.VISIBLE);
            owner.patternView.setVisibility(View.GONE);
            owner.patternLabel.setVisibility(View.GONE);
            owner.wrongPatternText.setVisibility(View.GONE);
            // Undoes the TYPE_NULL that SecurityAnswerListener sets after a correct answer.
            owner.answerField.setInputType(InputType.TYPE_CLASS_TEXT);
            InputMethodManager imm = (InputMethodManager) owner.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        } catch (Exception ignored) {
        }
    }
}
