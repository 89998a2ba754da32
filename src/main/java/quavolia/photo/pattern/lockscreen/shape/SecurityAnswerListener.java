/*
 * Checks the typed security answer. A match switches the adapter into secureMode, hides the
 * question panel and shows the pattern grid so a new pattern can be drawn; a mismatch shakes the
 * title and vibrates.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.content.Context;
import android.os.Vibrator;
import android.text.InputType;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

class SecurityAnswerListener implements android.view.View.OnClickListener {

    final SlidePagerAdapter owner;

    SecurityAnswerListener(SlidePagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        try {
            // The comparison ignores case but not spacing: "Rex" matches "rex", while "rex " does
            // not.
            if (owner.prefs.getString("Security_Ans", "").toString().equalsIgnoreCase(owner.answerField.getText().toString())) {
                // With secureMode set, PatternSetListener treats the next two drawings as a new
                // pattern and its confirmation.
                owner.secureMode = true;
                owner.patternLabel.setText("Select Pattern");
                owner.wrongPatternText.setText("");
                owner.forgotLayout.setVisibility(View.GONE);
                owner.patternView.setVisibility(View.VISIBLE);
                owner.patternLabel.setVisibility(View.VISIBLE);
                owner.wrongPatternText.setVisibility(View.VISIBLE);
                // TYPE_NULL stops further typing until SecurityQuestionListener sets text input
                // again.
                owner.answerField.setInputType(InputType.TYPE_NULL);
                InputMethodManager imm = (InputMethodManager) owner.context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(owner.answerField.getWindowToken(), 0);
            } else {
                SlidePagerAdapter.shakeAnimation = AnimationUtils.loadAnimation(owner.context, R.anim.shake);
                owner.checkTitleText.startAnimation(SlidePagerAdapter.shakeAnimation);
                Vibrator v = (Vibrator) owner.context.getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(500);
            }
        } catch (Exception ignored) {
        }
    }
}
