// Stands in for com.lidong.photopicker.PhotoPickerActivity (photopicker library): a grid of the images
// on the device (MediaStore.Images, newest first) with an optional camera tile; the user ticks up to the
// maximum and "完成" returns the ticked paths as an ArrayList<String> under "select_result" (RESULT_OK).
package com.lidong.photopicker;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.LruCache;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PhotoPickerActivity extends Activity {
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_MAX_TOTAL = "max_select_count";
    public static final String EXTRA_SELECTED = "default_list";
    public static final String EXTRA_RESULT = "select_result";
    private static final int REQUEST_CAMERA = 1;

    private final List<String> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private final LruCache<String, Bitmap> thumbs = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    private final ExecutorService loader = Executors.newFixedThreadPool(2);
    private int max;
    private boolean showCamera;
    private int thumbSize;
    private TextView done;
    private BaseAdapter adapter;
    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        max = intent.getSerializableExtra(EXTRA_SELECT_MODE) == SelectModel.MULTI ? intent.getIntExtra(EXTRA_MAX_TOTAL, 1) : 1;
        showCamera = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, false);
        thumbSize = getResources().getDisplayMetrics().widthPixels / 3;

        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                if (cursor.getString(0) != null) {
                    images.add(cursor.getString(0));
                }
            }
            cursor.close();
        }
        ArrayList<String> preselected = intent.getStringArrayListExtra(EXTRA_SELECTED);
        if (preselected != null) {
            for (String path : preselected) {
                if (images.contains(path) && selected.size() < max) {
                    selected.add(path);
                }
            }
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(0xFF303135);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView back = barText("返回");
        back.setOnClickListener(v -> finish());
        TextView title = barText("选择图片");
        title.setGravity(Gravity.CENTER);
        done = barText("");
        done.setOnClickListener(v -> finishWithResult());
        bar.addView(back);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(done);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size() + (showCamera ? 1 : 0);
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return tile(position);
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (showCamera && position == 0) {
                if (selected.size() >= max) {
                    Toast.makeText(this, "最多选择" + max + "张", Toast.LENGTH_SHORT).show();
                } else {
                    openCamera();
                }
                return;
            }
            String path = images.get(position - (showCamera ? 1 : 0));
            if (selected.contains(path)) {
                selected.remove(path);
            } else if (selected.size() >= max) {
                Toast.makeText(this, "最多选择" + max + "张", Toast.LENGTH_SHORT).show();
            } else {
                selected.add(path);
            }
            updateDone();
            adapter.notifyDataSetChanged();
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateDone();
    }

    private View tile(int position) {
        FrameLayout tile = new FrameLayout(this);
        tile.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, thumbSize));
        tile.setPadding(dp(1), dp(1), dp(1), dp(1));
        if (showCamera && position == 0) {
            TextView camera = new TextView(this);
            camera.setText("拍照");
            camera.setGravity(Gravity.CENTER);
            camera.setBackgroundColor(Color.DKGRAY);
            camera.setTextColor(Color.WHITE);
            tile.addView(camera);
            return tile;
        }
        String path = images.get(position - (showCamera ? 1 : 0));
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundColor(Color.LTGRAY);
        tile.addView(image);
        loadThumb(image, path);
        TextView check = new TextView(this);
        check.setGravity(Gravity.CENTER);
        check.setTextColor(Color.WHITE);
        boolean ticked = selected.contains(path);
        check.setText(ticked ? "✓" : "");
        check.setBackgroundColor(ticked ? 0xFF2E89FB : 0x66000000);
        tile.addView(check, new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.TOP | Gravity.END));
        return tile;
    }

    private void loadThumb(ImageView image, String path) {
        Bitmap cached = thumbs.get(path);
        if (cached != null) {
            image.setImageBitmap(cached);
            return;
        }
        loader.execute(() -> {
            Bitmap bitmap = decode(null, path, thumbSize);
            if (bitmap != null) {
                runOnUiThread(() -> {
                    thumbs.put(path, bitmap);
                    image.setImageBitmap(bitmap);
                });
            }
        });
    }

    /** Decodes bytes (or, if null, the file at path) scaled down by powers of two to about size px. */
    static Bitmap decode(byte[] data, String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (data != null) {
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } else {
            BitmapFactory.decodeFile(path, options);
        }
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= size && options.outHeight / (options.inSampleSize * 2) >= size) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return data != null ? BitmapFactory.decodeByteArray(data, 0, data.length, options) : BitmapFactory.decodeFile(path, options);
    }

    /** The camera writes into a new MediaStore entry; on success its path is ticked and returned. */
    private void openCamera() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        if (resultCode != RESULT_OK) {
            getContentResolver().delete(cameraUri, null, null);
            return;
        }
        Cursor cursor = getContentResolver().query(cameraUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                selected.add(cursor.getString(0));
            }
            cursor.close();
        }
        finishWithResult();
    }

    private void finishWithResult() {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, selected);
        setResult(RESULT_OK, data);
        finish();
    }

    private void updateDone() {
        done.setText("完成(" + selected.size() + "/" + max + ")");
    }

    private TextView barText(String text) {
        TextView t = new TextView(this);
        t.setText(text);
        t.setTextColor(Color.WHITE);
        t.setTextSize(16);
        t.setPadding(dp(12), 0, dp(12), 0);
        return t;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loader.shutdownNow();
    }
}
