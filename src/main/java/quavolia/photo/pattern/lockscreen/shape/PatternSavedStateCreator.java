/*
 * Parcelable creator for PatternView.SavedState. createFromParcel rebuilds one state from a Parcel
 * through newState, and newArray uses newStateArray to return an array of the requested size with
 * every slot null.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.os.Parcel;
import android.os.Parcelable;

class PatternSavedStateCreator implements Parcelable.Creator<PatternView.SavedState> {
    @Override
    public PatternView.SavedState createFromParcel(Parcel in) {
        return newState(in);
    }

    @Override
    public PatternView.SavedState[] newArray(int size) {
        return newStateArray(size);
    }
    public PatternView.SavedState newState(Parcel in) {
    	return  new PatternView.SavedState(in);
    }

    public PatternView.SavedState [] newStateArray(int size) {
    	return  new PatternView.SavedState[size];
    }
}
