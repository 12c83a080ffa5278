/* Stand-in for the shortened name of AndroidX's ViewCompat. */
package a.h.k;

import android.view.View;

import androidx.core.view.ViewCompat;

public class n {
    public static void m0(View view, float translationY) {
        ViewCompat.setTranslationY(view, translationY);
    }

    public static s a(View view) {
        return new s(view);
    }
}
