/*
 * Reads an asset through the application context stored by App, so App.onCreate must have run
 * before any call.
 */
package note.sldfg.biji.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import note.sldfg.biji.App;

public class FileUtils {

    /**
     * The whole text of an asset, read as UTF-8.
     */
    public static String getStringFromAssets(String name) throws IOException {
        try (InputStream in = App.getContext().getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // All bytes are collected before decoding, so a UTF-8 character split across two
            // 4096-byte reads still decodes correctly.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
