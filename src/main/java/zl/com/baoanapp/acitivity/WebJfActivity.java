package zl.com.baoanapp.acitivity;

import zl.com.baoanapp.R;

/**
 * 积分说明: the bundled points-rules page, shown as PrivacyAgreeActivity shows its page (its
 * ButterKnife binder serves this class too).
 */
public class WebJfActivity extends PrivacyAgreeActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_webjf;
    }

    @Override
    protected String pageUrl() {
        // Served from the APK's assets, which come from src/main/assets.
        return "file:///android_asset/jfsm.html";
    }
}
