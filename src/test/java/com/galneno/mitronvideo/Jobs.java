package com.galneno.mitronvideo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.FileServer;

/**
 * The tests' shared steps: serve stubs/data (with some files replaced) on the port of the
 * database address setting, and run the main looper until a condition holds.
 */
public final class Jobs {
    private Jobs() {
    }

    /** Starts the database client as Android does at process start, and serves the data. */
    public static FileServer serve(Map<String, String> replaced) throws Exception {
        // Copies into a temp directory so replacements never touch stubs/data.
        File dir = Files.createTempDirectory("served").toFile();
        for (File file : new File("stubs/data").listFiles()) {
            Files.copy(file.toPath(), new File(dir, file.getName()).toPath());
        }
        for (Map.Entry<String, String> entry : replaced.entrySet()) {
            // A key naming a copied file overwrites it; a new name adds a file.
            Files.write(new File(dir, entry.getKey()).toPath(), entry.getValue().getBytes(StandardCharsets.UTF_8));
        }
        Robolectric.setupContentProvider(b.d.c.k.class);
        Context context = RuntimeEnvironment.getApplication();
        // The database URL must carry an explicit port, because getPort returns -1 when it has
        // none.
        int port = Uri.parse(context.getString(R.string.firebase_database_url)).getPort();
        FileServer server = new FileServer(port, dir);
        server.start();
        return server;
    }

    public static void until(BooleanSupplier condition) throws InterruptedException {
        // Twenty seconds of wall time, because the background work runs on real threads.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep lets background threads post their results.
            Thread.sleep(10);
        }
        // One more idle runs whatever was posted when the condition first held.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
