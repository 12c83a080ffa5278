// Stand-in for the database client's app object, written for this project; made once by b.d.c.k.
package b.d.c;

import android.content.Context;

import b.d.c.d.x;
import b.d.c.e.h;
import b.d.c.i.f;

/**
 * The app: its options and its component container.
 */
public class a_2 {
    /** The default app, set once by g(Context). */
    public static a_2 f;

    /** The options (c is the database address). */
    public final j c;
    /** The component container. */
    public final x d;
    /** True once deleted; nothing deletes this stand-in. */
    public boolean e;

    public a_2(Context applicationContext, j options) {
        c = options;
        d = new x();
        // The components are built right away, in this order.
        d.c(Context.class, applicationContext);
        d.c(b.d.c.g.c_2.class, b.d.c.g.a_2.a.a(d));
        d.c(f.class, b.d.c.i.b_2.a.a(d));
        d.c(h.class, new h());
    }

    /**
     * Makes the default app once, reading the address from the string resource
     * firebase_database_url (null when the app has none).
     */
    public static synchronized a_2 g(Context context) {
        if (f == null) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            int id = app.getResources().getIdentifier("firebase_database_url", "string", app.getPackageName());
            f = new a_2(app, new j(id == 0 ? null : app.getResources().getString(id)));
        }
        return f;
    }

    /** The default app. */
    public static synchronized a_2 b() {
        if (f == null) {
            throw new IllegalStateException("The default database app was not made in this process.");
        }
        return f;
    }

    /** Checks that the app is not deleted. */
    public void a() {
        if (e) {
            throw new IllegalStateException("The database app was deleted.");
        }
    }
}
