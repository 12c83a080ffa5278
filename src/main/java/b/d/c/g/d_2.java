/*
 * The constructor opens the private SharedPreferences file and discards the returned object.
 */
package b.d.c.g;

import android.content.Context;

public class d_2 {
    public static d_2 a;

    public d_2(Context context) {
        context.getSharedPreferences("FirebaseAppHeartBeat", 0);
    }
}
