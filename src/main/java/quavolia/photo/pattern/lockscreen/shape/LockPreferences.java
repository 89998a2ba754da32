/*
 * Static getters and setters that read and write lock-screen settings (colors, sound, vibration,
 * theme position, background, unlock text) as single values in SharedPreferences. Each call looks
 * up the preferences again, so a value written through any setter is visible to the next getter
 * without this class holding any state. Getters fall back to fixed defaults when a key is absent.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.content.Context;
import android.graphics.Color;

/**
 * Every accessor uses the preference file named after the package, in private mode. Setters
 * use commit(), so each write finishes before the call returns.
 */
public class LockPreferences {
    /**
     * These strings are the stored preference names; changing one makes values saved under the old
     * name unreachable.
     */
    private static String clockColor1Key = "clockcolor1";
    private static String clockColor2Key = "clockcolor2";
    private static String clockSizeKey = "clocksize";
    private static String clockKey = "clock";
    private static String background1Key = "background1";
    private static String lockEnabledKey = "LockEnnabe";

    /**
     * Returns false when the key was never written.
     */
    public static Boolean getSoundEnabled(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .getBoolean(soundKey, false);
    }

    /**
     * Read back by getSoundPosition; PatternSetListener maps positions 1 to 10 to ring tones.
     */
    public static void setSoundPosition(Context context, int position) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
                .putInt(LockPreferences.soundPositionKey, position).commit();
    }

    public static void setSoundEnabled(Context context, Boolean enabled) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
                .putBoolean(soundKey, enabled).commit();
    }

    public static void setSlideToUnlockText(Context context,String message) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString(slideToUnlockKey, message).commit();
    }

    /**
     * Static fields declared between methods are still initialized when the class loads, before
     * any method can run, so their placement does not matter.
     */
    private static String soundKey = "Sound";
    public static Boolean getVibrateEnabled(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .getBoolean(vibrateKey, false);
    }

    public static void setTimeThemePosition(Context context, int position) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putInt(timeThemePosKey, position).commit();
    }

    private static String vibrateKey = "vibrate";

    private static String soundPositionKey = "Sound_position";
    private static String timeThemePosKey = "TimeThemepos";

    /**
     * This string is both the key and the default for getSlideToUnlockText, so until
     * setSlideToUnlockText runs the getter returns ">> Slide To Unlock" itself.
     */
    private static String slideToUnlockKey = ">> Slide To Unlock";


    /**
     * Defaults to 0 when no background was saved.
     */
    public static int getBackground1(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .getInt(background1Key, 0);
    }

    public static void setClockColor1(Context context,int color1) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
                .putInt(clockColor1Key, color1).commit();
    }

    /**
     * Defaults to 1, which PatternSetListener maps to ring_01, when no position was saved.
     */
    public static int getSoundPosition(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .getInt(soundPositionKey, 1);
    }

    public static void setClockColor2(Context context,int color) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
                .putInt(clockColor2Key, color).commit();
    }

    /**
     * Defaults to 1, like the sound position.
     */
    public static int getTimeThemePosition(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt(timeThemePosKey, 1);
    }

    public static String getSlideToUnlockText(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString(slideToUnlockKey, slideToUnlockKey);
    }

    private static String photoKey = "Photo";
    /**
     * The default is opaque white, Color.WHITE. The same default applies
     * to getClockColor2.
     */
    public static int getClockColor1(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt(clockColor1Key, Color.WHITE);
    }

    public static int getClockColor2(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt(
                clockColor2Key, Color.WHITE);
    }
}
