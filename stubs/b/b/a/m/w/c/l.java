/* Stand-in for the shortened name of Glide's DownsampleStrategy: c is centre-outside. */
package b.b.a.m.w.c;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public class l {
    public static final DownsampleStrategy c = DownsampleStrategy.CENTER_OUTSIDE;
}
