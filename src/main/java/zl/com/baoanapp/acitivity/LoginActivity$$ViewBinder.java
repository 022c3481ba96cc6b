/*
 * Binds the login screen's views to the target activity's fields and routes their clicks to it.
 * bind looks up eight required views in the source, casts each one and stores it in a field of the
 * target. Three of them (register, login and the verification toggle) also get a debouncing click
 * listener that forwards to the target's OnClick. unbind clears the same eight fields so the
 * activity stops holding the views. bind must run after the layout is in place, because every
 * lookup is required.
 */
package zl.com.baoanapp.acitivity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zl.com.baoanapp.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the description string is
    // used in that failure's message.
    view = finder.findRequiredView(source, R.id.rv_register, "field 'rv_register' and method 'OnClick'");
    target.rv_register = finder.castView(view, R.id.rv_register, "field 'rv_register'");
    // The debouncing listener ignores a click that comes in quick succession after another one
    // before forwarding to OnClick, so a double tap does not start two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'OnClick'");
    target.tv_login = finder.castView(view, R.id.tv_login, "field 'tv_login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Views with no click binding are looked up, cast and assigned in one expression, and they get
    // no listener.
    target.edt_shjm = finder.castView(finder.findRequiredView(source, R.id.edt_shjm, "field 'edt_shjm'"), R.id.edt_shjm, "field 'edt_shjm'");
    target.edt_password = finder.castView(finder.findRequiredView(source, R.id.edt_password, "field 'edt_password'"), R.id.edt_password, "field 'edt_password'");
    target.lin_account = finder.castView(finder.findRequiredView(source, R.id.lin_account, "field 'lin_account'"), R.id.lin_account, "field 'lin_account'");
    view = finder.findRequiredView(source, R.id.tv_yanzhengma, "field 'tv_yanzhengma' and method 'OnClick'");
    target.tv_yanzhengma = finder.castView(view, R.id.tv_yanzhengma, "field 'tv_yanzhengma'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.rv_banben = finder.castView(finder.findRequiredView(source, R.id.rv_banben, "field 'rv_banben'"), R.id.rv_banben, "field 'rv_banben'");
    target.tv_missmm = finder.castView(finder.findRequiredView(source, R.id.tv_missmm, "field 'tv_missmm'"), R.id.tv_missmm, "field 'tv_missmm'");
  }

  @Override
  public void unbind(T target) {
    // Each field assigned in bind is cleared here, keeping the two methods in step when a view is
    // added or removed.
    target.rv_register = null;
    target.tv_login = null;
    target.edt_shjm = null;
    target.edt_password = null;
    target.lin_account = null;
    target.tv_yanzhengma = null;
    target.rv_banben = null;
    target.tv_missmm = null;
  }
}
