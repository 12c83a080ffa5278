/* Stand-in for the shortened name of the image library's entry point (Glide.with): hands on to Glide. */
package b.b.a;

import android.content.Context;

import com.bumptech.glide.Glide;

public class b_2 {
    public static i d(Context context) {
        return new i(Glide.get(context), context);
    }
}
