package zl.com.baoanapp.acitivity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import zl.com.baoanapp.R;

/**
 * ButterKnife binder for WebJfActivity (written by hand: the annotation processor is off).
 */
public class WebJfActivity$$ViewBinder<T extends zl.com.baoanapp.acitivity.WebJfActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back'");
    target.img_back = (RelativeLayout) finder.castView(view, R.id.img_back, "field 'img_back'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = (WebView) finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override
  public void unbind(T target) {
    target.img_back = null;
    target.webview = null;
  }
}
