/*
 * Gates actions that need a signed-in user. It reads the user from the AppConfig singleton and,
 * when there is none, opens the login screen by class name.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.zx.zhubaozhuanmai201501100000002.application.AppConfig;

public class LoginUtils {
    /**
     * True when a user is signed in. Otherwise the login page of the larger program is opened
     * when it is there, and the answer is false.
     */
    public static boolean checkLogin(Activity activity) {
        // Only a null user id counts as signed out; any other id, even an empty one, passes.
        if (AppConfig.getInstance().userInfo.getUserId() != null) {
            return true;
        }
        try {
            // The screen is found by name at run time, so this compiles without it; if it is
            // absent the error is only logged.
            activity.startActivity(new Intent(activity,
                    Class.forName("com.zx.zhubaozhuanmai201501100000002.library.user.LoginActivity")));
            ActivityTransition.animateOpen(activity);
        } catch (ClassNotFoundException e) {
            Logger.d("no login page: " + e.getMessage());
        }
        return false;
    }
}
