/* Stand-in for the shortened name of AndroidX's ContextCompat. */
package a.h.e;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class a_2 {
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static Drawable d(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
