/* Stand-in for the shortened name of AndroidX's ActivityCompat. */
package a.h.d;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public class a_2 {
    public static void i(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
