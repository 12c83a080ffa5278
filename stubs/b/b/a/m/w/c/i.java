/* Stand-in for the shortened name of Glide's CenterCrop transformation. */
package b.b.a.m.w.c;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class i extends CenterCrop {
}
