/*
 * Binds the registration screen's eleven fields to views in its layout. It routes clicks on the
 * back button and on the register text to the activity's single OnClick handler, which tells them
 * apart by view id. unbind nulls the fields but leaves the click listeners on the views.
 */
package zl.com.baoanapp.acitivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zl.com.baoanapp.R;

public class BaoAnRegisterActivity$$ViewBinder<T extends zl.com.baoanapp.acitivity.BaoAnRegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'OnClick'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, which
    // limits rapid repeat taps reaching OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // The label names both the field and the method, so an error from this lookup shows that the
    // click handler depends on this view too.
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'OnClick'");
    target.tv_register = finder.castView(view, R.id.tv_register, "field 'tv_register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_name, "field 'edt_name'");
    target.edt_name = finder.castView(view, R.id.edt_name, "field 'edt_name'");
    view = finder.findRequiredView(source, R.id.edt_lxdh, "field 'edt_lxdh'");
    target.edt_lxdh = finder.castView(view, R.id.edt_lxdh, "field 'edt_lxdh'");
    view = finder.findRequiredView(source, R.id.rel_suoshudanwei, "field 'rel_suoshudanwei'");
    target.rel_suoshudanwei = finder.castView(view, R.id.rel_suoshudanwei, "field 'rel_suoshudanwei'");
    // The field name and the id differ here: the view with id edt_ssdw fills tv_ssdw, and error
    // messages name tv_ssdw.
    view = finder.findRequiredView(source, R.id.edt_ssdw, "field 'tv_ssdw'");
    target.tv_ssdw = finder.castView(view, R.id.edt_ssdw, "field 'tv_ssdw'");
    view = finder.findRequiredView(source, R.id.rel_fwdw, "field 'rel_fwdw'");
    target.rel_fwdw = finder.castView(view, R.id.rel_fwdw, "field 'rel_fwdw'");
    // Same kind of mismatch: id edt_fwdw binds to auto_fwdw, which the activity declares as
    // AutoCompleteTextView, so the layout view must be of that type or the cast fails.
    view = finder.findRequiredView(source, R.id.edt_fwdw, "field 'auto_fwdw'");
    target.auto_fwdw = finder.castView(view, R.id.edt_fwdw, "field 'auto_fwdw'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tv_info'");
    target.tv_info = finder.castView(view, R.id.tv_info, "field 'tv_info'");
    view = finder.findRequiredView(source, R.id.edt_bazh, "field 'edt_bazh'");
    target.edt_bazh = finder.castView(view, R.id.edt_bazh, "field 'edt_bazh'");
  }

  @Override
  public void unbind(T target) {
    // The listeners set in bind still hold target, so clicks after unbind would call OnClick with
    // these fields null.
    target.tv_title = null;
    target.img_back = null;
    target.tv_register = null;
    target.edt_name = null;
    target.edt_lxdh = null;
    target.rel_suoshudanwei = null;
    target.tv_ssdw = null;
    target.rel_fwdw = null;
    target.auto_fwdw = null;
    target.tv_info = null;
    target.edt_bazh = null;
  }
}
