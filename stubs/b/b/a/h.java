/* Stand-in for the shortened name of Glide's RequestBuilder: H model, K model set, n transform, u into. */
package b.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public class h extends RequestBuilder<Drawable> {
    public Object H;
    public boolean K;

    public h(Glide glide, i requestManager, Class<Drawable> transcodeClass, Context context) {
        super(glide, Glide.with(requestManager.d), transcodeClass, context);
    }

    public h n(DownsampleStrategy strategy, Transformation<Bitmap> transformation) {
        return (h) downsample(strategy).transform(transformation);
    }

    public void u(ImageView view) {
        if (K) {
            load(H);
        }
        into(view);
    }
}
