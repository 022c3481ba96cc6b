package zl.com.baoanapp.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image compression before upload.
 */
public class BitmapUtil {
    private static final int MAX_SIDE = 1280;

    /**
     * Writes a JPEG copy of the image, scaled down to at most about 1280 px a side, into the
     * temporary directory (the app's cache on a device) and returns its path.
     */
    public static String compressImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size; no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Power-of-two sample: a 4000x3000 photo tries 1, 2, then 4 (4000/4 = 1000 ≤ 1280), so it
        // decodes at 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        try {
            File file = File.createTempFile("upload", ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure the original path is returned, so the caller gets the
            // uncompressed file.
            return path;
        }
    }
}
