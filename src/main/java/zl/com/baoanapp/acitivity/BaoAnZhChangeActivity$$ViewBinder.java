/*
 * Wires the confirm text, the input field and the back area of the card-number change screen into
 * its fields and clears them again. bind looks each id up in the source and casts it into the
 * target, and unbind nulls all three so the activity no longer holds the views.
 */
package zl.com.baoanapp.acitivity;

import android.view.View;

import butterknife.ButterKnife;

import zl.com.baoanapp.R;

public class BaoAnZhChangeActivity$$ViewBinder<T extends zl.com.baoanapp.acitivity.BaoAnZhChangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_czmm, "field 'tv_czmm'");
    target.tv_czmm = finder.castView(view, R.id.tv_czmm, "field 'tv_czmm'");
    view = finder.findRequiredView(source, R.id.edt_phonenum, "field 'edt_phonenum'");
    target.edt_phonenum = finder.castView(view, R.id.edt_phonenum, "field 'edt_phonenum'");
    view = finder.findRequiredView(source, R.id.rel_back, "field 'rel_back'");
    target.rel_back = finder.castView(view, R.id.rel_back, "field 'rel_back'");
  }

  @Override
  public void unbind(T target) {
    target.tv_czmm = null;
    target.edt_phonenum = null;
    target.rel_back = null;
  }
}
