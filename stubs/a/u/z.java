/* Stand-in for a shortened helper of the app's libraries: hands on to Volley, and a plain null check. */
package a.u;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class z {
    public static RequestQueue d0(Context context) {
        return Volley.newRequestQueue(context);
    }

    public static <T> T k(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
