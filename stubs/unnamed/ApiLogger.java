// Stand-in for the Google Play services client's internal call on a registered listener
// (play-services-base): here it only logs that the listener was reached.
package unnamed;

import android.util.Log;

public final class ApiLogger {
    private ApiLogger() {
    }

    public static void report() {
        Log.d("ApiLogger", "registered listener reached");
    }
}
