/*
 * Wires the detail screen's view fields to their views and releases them again, as ButterKnife's
 * binder for that activity. bind resolves each id in source through the finder, casts the result
 * to the field's declared type and stores it in target. unbind sets the same 22 fields back to
 * null, so the two methods must stay in step whenever a field is added or removed.
 */
package zl.com.baoanapp.acitivity;

import android.view.View;

import butterknife.ButterKnife;

import zl.com.baoanapp.R;

public class IntelligenceInformationDetailActivity$$ViewBinder<T extends zl.com.baoanapp.acitivity.IntelligenceInformationDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required, so a layout that lacks any one of these ids fails binding at
   * once rather than leaving a null field to fail later on first use.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup and holds each found view only until the following
    // cast assigns it.
    View view;
    // The quoted text names the field in the error raised when the id is missing or the view
    // cannot be cast, which traces a broken layout back to this field.
    view = finder.findRequiredView(source, R.id.recycle_img, "field 'img_recycle'");
    // castView takes its target type from the field, so img_recycle must be a RecyclerView; a view
    // of another class with this id makes binding fail here.
    target.img_recycle = finder.castView(view, R.id.recycle_img, "field 'img_recycle'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_cjr, "field 'tv_cjr'");
    target.tv_cjr = finder.castView(view, R.id.tv_cjr, "field 'tv_cjr'");
    view = finder.findRequiredView(source, R.id.tv_cjsj, "field 'tv_cjsj'");
    target.tv_cjsj = finder.castView(view, R.id.tv_cjsj, "field 'tv_cjsj'");
    view = finder.findRequiredView(source, R.id.tv_yx, "field 'tv_yx'");
    target.tv_yx = finder.castView(view, R.id.tv_yx, "field 'tv_yx'");
    view = finder.findRequiredView(source, R.id.tv_wx, "field 'tv_wx'");
    target.tv_wx = finder.castView(view, R.id.tv_wx, "field 'tv_wx'");
    view = finder.findRequiredView(source, R.id.lin_baoan, "field 'lin_baoan'");
    target.lin_baoan = finder.castView(view, R.id.lin_baoan, "field 'lin_baoan'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    view = finder.findRequiredView(source, R.id.rel_voice, "field 'rel_voice'");
    target.rel_voice = finder.castView(view, R.id.rel_voice, "field 'rel_voice'");
    view = finder.findRequiredView(source, R.id.rel_length, "field 'rel_length'");
    target.rel_length = finder.castView(view, R.id.rel_length, "field 'rel_length'");
    view = finder.findRequiredView(source, R.id.img_voice, "field 'img_voice'");
    target.img_voice = finder.castView(view, R.id.img_voice, "field 'img_voice'");
    view = finder.findRequiredView(source, R.id.tv_length, "field 'tv_length'");
    target.tv_length = finder.castView(view, R.id.tv_length, "field 'tv_length'");
    view = finder.findRequiredView(source, R.id.rel_qbtp, "field 'rel_qbtp'");
    target.rel_qbtp = finder.castView(view, R.id.rel_qbtp, "field 'rel_qbtp'");
    view = finder.findRequiredView(source, R.id.tv_fwdw, "field 'tv_fwdw'");
    target.tv_fwdw = finder.castView(view, R.id.tv_fwdw, "field 'tv_fwdw'");
    view = finder.findRequiredView(source, R.id.tv_qrmj, "field 'tv_qrmj'");
    target.tv_qrmj = finder.castView(view, R.id.tv_qrmj, "field 'tv_qrmj'");
    view = finder.findRequiredView(source, R.id.tv_qrtime, "field 'tv_qrtime'");
    target.tv_qrtime = finder.castView(view, R.id.tv_qrtime, "field 'tv_qrtime'");
    view = finder.findRequiredView(source, R.id.tv_qrjf, "field 'tv_qrjf'");
    target.tv_qrjf = finder.castView(view, R.id.tv_qrjf, "field 'tv_qrjf'");
    view = finder.findRequiredView(source, R.id.rel_jf, "field 'rel_jf'");
    target.rel_jf = finder.castView(view, R.id.rel_jf, "field 'rel_jf'");
    view = finder.findRequiredView(source, R.id.rel_sureTime, "field 'rel_sureTime'");
    target.rel_sureTime = finder.castView(view, R.id.rel_sureTime, "field 'rel_sureTime'");
    view = finder.findRequiredView(source, R.id.rel_sureMj, "field 'rel_sureMj'");
    target.rel_sureMj = finder.castView(view, R.id.rel_sureMj, "field 'rel_sureMj'");
  }

  /**
   * Nulls every field set in bind so the activity no longer references the released views; code
   * that touches these fields after unbinding sees null.
   */
  @Override
  public void unbind(T target) {
    target.img_recycle = null;
    target.tv_title = null;
    target.tv_time = null;
    target.tv_content = null;
    target.tv_cjr = null;
    target.tv_cjsj = null;
    target.tv_yx = null;
    target.tv_wx = null;
    target.lin_baoan = null;
    target.img_back = null;
    target.rel_voice = null;
    target.rel_length = null;
    target.img_voice = null;
    target.tv_length = null;
    target.rel_qbtp = null;
    target.tv_fwdw = null;
    target.tv_qrmj = null;
    target.tv_qrtime = null;
    target.tv_qrjf = null;
    target.rel_jf = null;
    target.rel_sureTime = null;
    target.rel_sureMj = null;
  }
}
