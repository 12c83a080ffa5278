/*
 * Drains the stream into memory 4096 bytes per read until read returns -1, then closes the stream
 * and decodes the collected bytes.
 */
package app.ui;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a whole response body as UTF-8 text.
 */
public class ResponseParser {
    public String readStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        in.close();
        // Decoding once at the end keeps a UTF-8 character that was split across two reads intact.
        return out.toString("UTF-8");
    }
}
