/*
 * Binds the privacy page's back button and web view from the layout into PrivacyAgreeActivity by
 * id, and clears both references on unbind.
 */
package zl.com.baoanapp.acitivity;

import android.view.View;

import butterknife.ButterKnife;

import zl.com.baoanapp.R;

public class PrivacyAgreeActivity$$ViewBinder<T extends zl.com.baoanapp.acitivity.PrivacyAgreeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the layout, so the layout must contain both
    // img_back and webview.
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override
  public void unbind(T target) {
    target.img_back = null;
    target.webview = null;
  }
}
