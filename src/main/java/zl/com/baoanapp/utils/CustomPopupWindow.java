package zl.com.baoanapp.utils;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow that dims the activity behind it while shown.
 */
public class CustomPopupWindow extends PopupWindow {
    private Activity activity;

    public CustomPopupWindow(View contentView, int width, int height, boolean focusable, Activity activity) {
        super(contentView, width, height, focusable);
        this.activity = activity;
        // Dismissing by any means restores full opacity, pairing with the dim applied in both show
        // methods.
        setOnDismissListener(() -> setBackgroundAlpha(1f));
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        setBackgroundAlpha(0.5f);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        setBackgroundAlpha(0.5f);
    }

    private void setBackgroundAlpha(float alpha) {
        // Sets the whole activity window's alpha, so the content itself turns translucent.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
