/*
 * Collects the file paths of external images from MediaStore, newest added first, as MediaModel
 * items with flag 1 and an empty duration. Each call starts its own thread.
 */
package note.sldfg.biji.util;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.ArrayList;

import note.sldfg.biji.entity.MediaModel;

public class MediaUtils {
    public interface LoadMediaCallback {
        void callback(ArrayList<MediaModel> list);
    }

    // Queries MediaStore off the main thread; the callback runs on the main thread.
    public static void loadPictures(Context context, LoadMediaCallback callback) {
        new Thread(() -> {
            ArrayList<MediaModel> list = new ArrayList<>();
            try (Cursor c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " desc")) {
                // A null cursor gives an empty list, and the callback still runs.
                while (c != null && c.moveToNext()) {
                    list.add(new MediaModel(c.getString(0), 1, ""));
                }
            }
            // The list is complete before it is posted, and this thread does not touch it
            // afterwards.
            new Handler(Looper.getMainLooper()).post(() -> callback.callback(list));
        }).start();
    }
}
