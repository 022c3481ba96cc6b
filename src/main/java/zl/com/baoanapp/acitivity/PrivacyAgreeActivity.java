/*
 * Shows a web page in a WebView with JavaScript enabled and closes when the back bar is tapped; a
 * subclass changes the page only by overriding pageUrl.
 */
package zl.com.baoanapp.acitivity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import zl.com.baoanapp.R;
import zl.com.baoanapp.base.BaseActivity;
import zl.com.baoanapp.base.BasePresenter;

public class PrivacyAgreeActivity extends BaseActivity {

    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.img_back)
    RelativeLayout img_back;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_privacyagree;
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
        webview.getSettings().setJavaScriptEnabled(true);
        // The URL comes from pageUrl, so a subclass override is picked up here without changing
        // initView.
        webview.loadUrl(pageUrl());
    }

    /** The bundled page shown; WebJfActivity shows another. */
    protected String pageUrl() {
        return "file:///android_asset/web.html";
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null because this page makes no requests; nothing in this class uses a
        // presenter.
        return null;
    }


}
