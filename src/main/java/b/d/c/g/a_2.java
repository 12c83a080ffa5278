/*
 * Builds a b_2 from the container, cast to x, using the result of its a(Context.class) call.
 */
package b.d.c.g;

import android.content.Context;

import b.d.c.d.e;
import b.d.c.d.h;
import b.d.c.d.x;

public final class a_2 implements h {
    public static final a_2 a = new a_2();

    @Override
    public Object a(e container) {
        return new b_2(((x) container).a(Context.class));
    }
}
