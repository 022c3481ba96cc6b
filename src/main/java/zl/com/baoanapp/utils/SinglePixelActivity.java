package zl.com.baoanapp.utils;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * The 1x1 px window at the top-left that ScreenManager opens while the screen is off and
 * finishes when it comes on.
 */
public class SinglePixelActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Top-left gravity with x and y at 0 keeps the window in the corner.
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        // 1 by 1 pixel, so the window covers next to nothing of the screen.
        params.width = 1;
        params.height = 1;
        window.setAttributes(params);
        // Registers itself so ScreenManager.finishActivity can close it when the screen comes on.
        ScreenManager.getScreenManagerInstance(this).setSingleActivity(this);
    }
}
