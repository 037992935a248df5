/*
 * Supplies slide and fade pairs to overridePendingTransition. Each method has to be called right
 * after startActivity or finish to affect that screen change.
 */
package unnamed;

import android.app.Activity;

/**
 * The animations between screens: an opened screen slides in, going back slides it out.
 */
public class ActivityTransition {
    public static void animateOpen(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
    }

    public static void animateBack(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right);
    }
}
