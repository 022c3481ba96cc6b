package zl.com.baoanapp.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

import zl.com.baoanapp.R;

/**
 * Image tiles: "addPic" is the add-photo tile, any other item is a local file path or an http URL
 * whose picture is read off the main thread and shown as a thumbnail.
 */
public class ImageShowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImageShowAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_imageshow, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView img_show = helper.getView(R.id.img_show);
        // the tag tells a recycled tile which picture it shows now
        img_show.setTag(item);
        if (item.equals("addPic")) {
            img_show.setImageResource(android.R.drawable.ic_menu_add);
            return;
        }
        // Clears the old picture so a recycled tile is blank while loading.
        img_show.setImageBitmap(null);
        // One thread per bind with no cache; scrolling back to a tile loads it again.
        new Thread(() -> {
            // null on any failure, so the tile stays blank.
            Bitmap bitmap = loadBitmap(item);
            img_show.post(() -> {
                // Skipped if the tile was bound to another item while loading.
                if (item.equals(img_show.getTag())) {
                    img_show.setImageBitmap(bitmap);
                }
            });
        }).start();
    }

    private static Bitmap loadBitmap(String path) {
        try {
            // The "http" prefix also covers https URLs.
            InputStream in = path.startsWith("http") ? new URL(path).openStream() : new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            byte[] bytes = out.toByteArray();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            // thumbnails: scale down by powers of two to about 200 px
            options.inSampleSize = 1;
            // Example: 1000x800 gives 2 (500x400), then 4 (250x200), then stops at 8 (125 is under
            // 200). The result is 250x200, with neither side under 200.
            while (options.outWidth / (options.inSampleSize * 2) >= 200 && options.outHeight / (options.inSampleSize * 2) >= 200) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
