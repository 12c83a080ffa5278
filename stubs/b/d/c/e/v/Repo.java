// Stand-in for the database client's repo, written for this project; reads over plain HTTP GET.
package b.d.c.e.v;

import android.os.Handler;
import android.os.Looper;

import b.d.c.e.c_2;
import b.d.c.e.g;
import b.d.c.e.r;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * One database's connection: runs its work on its own daemon thread and reads each value
 * registration's path as GET address + path + ".json".
 */
public class Repo {
    public final DatabaseConfig a;
    public final RepoInfo b;
    public final g c;
    public final ExecutorService e = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "database-repo");
        thread.setDaemon(true);
        return thread;
    });

    public Repo(DatabaseConfig config, RepoInfo repoInfo, g database) {
        a = config;
        b = repoInfo;
        c = database;
    }

    /** Runs runnable on the repo's thread. */
    public void m(Runnable runnable) {
        e.execute(runnable);
    }

    /** Adds a registration; a value registration's listener gets the value once. */
    public void a(j registration) {
        // Unlike the real client, which keeps reporting later changes to a value listener, this
        // reads once and keeps no registration.
        if (registration instanceof r0) {
            r0 valueRegistration = (r0) registration;
            b(valueRegistration.f.a, valueRegistration.e);
        }
    }

    /** Reads path and tells listener on the main looper. */
    public void b(l path, r listener) {
        Object value = null;
        c_2 error = null;
        String url = b + path.toString() + ".json";
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(a.a);
            connection.setReadTimeout(a.a);
            try {
                int status = connection.getResponseCode();
                if (status != 200) {
                    throw new c_2("GET " + url + " answered HTTP " + status);
                }
                String body;
                try (InputStream in = connection.getInputStream()) {
                    body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                value = new JSONTokener(body).nextValue();
                if (value == JSONObject.NULL) {
                    value = null;
                }
            } finally {
                connection.disconnect();
            }
        } catch (c_2 e) {
            error = e;
        } catch (Exception e) {
            error = new c_2("Reading " + url + " failed: " + e);
        }
        final Object result = value;
        final c_2 failure = error;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failure != null) {
                listener.b(failure);
            } else {
                listener.a(result);
            }
        });
    }
}
