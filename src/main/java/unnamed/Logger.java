/*
 * Writes debug messages to the Android log, all under one tag.
 */
package unnamed;

import android.util.Log;

public class Logger {
    private static final String TAG = "zhubao";

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
