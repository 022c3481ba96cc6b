package zl.com.baoanapp.acitivity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import zl.com.baoanapp.R;
import zl.com.baoanapp.base.BaseActivity;
import zl.com.baoanapp.base.BasePresenter;

/**
 * 积分说明: shows the bundled points-rules page in a WebView; it has no presenter, so
 * createPresenter returns null.
 */
public class WebJfActivity extends BaseActivity {

    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.img_back)
    RelativeLayout img_back;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_webjf;
    }

    @Override
    public void initListener() {
        super.initListener();
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        webview.loadUrl("file:///android_asset/jfsm.html");
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
