/* Stand-in for a shortened helper: hands on to AndroidX's DrawableCompat.wrap. */
package a.b.k;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public class t {
    public static Drawable F0(Drawable drawable) {
        return DrawableCompat.wrap(drawable);
    }
}
