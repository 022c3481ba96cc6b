package zl.com.baoanapp.acitivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zl.com.baoanapp.R;

/**
 * ButterKnife binder for MyInfoActivity (written by hand: the annotation processor is off): binds
 * each field and sends clicks on rel_back, tv_yzm and tv_czmm to OnClick.
 */
public class MyInfoActivity$$ViewBinder<T extends zl.com.baoanapp.acitivity.MyInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rel_back, "field 'rel_back' and method 'OnClick'");
    target.rel_back = finder.castView(view, R.id.rel_back, "field 'rel_back'");
    // A debouncing listener, so a double tap does not call OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_phonenum, "field 'edt_phonenum'");
    target.edt_phonenum = finder.castView(view, R.id.edt_phonenum, "field 'edt_phonenum'");
    view = finder.findRequiredView(source, R.id.tv_yzm, "field 'tv_yzm' and method 'OnClick'");
    target.tv_yzm = finder.castView(view, R.id.tv_yzm, "field 'tv_yzm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_message, "field 'edt_message'");
    target.edt_message = finder.castView(view, R.id.edt_message, "field 'edt_message'");
    view = finder.findRequiredView(source, R.id.edt_bazh, "field 'edt_bazh'");
    target.edt_bazh = finder.castView(view, R.id.edt_bazh, "field 'edt_bazh'");
    view = finder.findRequiredView(source, R.id.tv_czmm, "field 'tv_czmm' and method 'OnClick'");
    target.tv_czmm = finder.castView(view, R.id.tv_czmm, "field 'tv_czmm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.rel_back = null;
    target.edt_phonenum = null;
    target.tv_yzm = null;
    target.edt_message = null;
    target.edt_bazh = null;
    target.tv_czmm = null;
  }
}
