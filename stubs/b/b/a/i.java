/* Stand-in for the shortened name of Glide's request manager: the Glide instance (c) and context (d). */
package b.b.a;

import android.content.Context;

import com.bumptech.glide.Glide;

public class i {
    public final Glide c;
    public final Context d;

    public i(Glide glide, Context context) {
        c = glide;
        d = context;
    }
}
