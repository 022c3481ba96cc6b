// Stands in for com.lidong.photopicker.intent.PhotoPickerIntent (photopicker library): the Intent that
// opens PhotoPickerActivity with its options.
package com.lidong.photopicker.intent;

import android.content.Context;
import android.content.Intent;

import com.lidong.photopicker.PhotoPickerActivity;
import com.lidong.photopicker.SelectModel;

import java.util.ArrayList;
import java.util.List;

public class PhotoPickerIntent extends Intent {

    public PhotoPickerIntent(Context context) {
        super(context, PhotoPickerActivity.class);
    }

    public void setSelectModel(SelectModel model) {
        putExtra(PhotoPickerActivity.EXTRA_SELECT_MODE, model);
    }

    /** Whether the first tile takes a photo with the camera. */
    public void setShowCarema(boolean showCamera) {
        putExtra(PhotoPickerActivity.EXTRA_SHOW_CAMERA, showCamera);
    }

    public void setMaxTotal(int total) {
        putExtra(PhotoPickerActivity.EXTRA_MAX_TOTAL, total);
    }

    /** Paths shown as already ticked; entries that are not images on the device are left out. */
    public void setSelectedPaths(List<String> paths) {
        putStringArrayListExtra(PhotoPickerActivity.EXTRA_SELECTED, new ArrayList<>(paths));
    }
}
