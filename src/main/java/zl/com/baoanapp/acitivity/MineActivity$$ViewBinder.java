/*
 * Binds the MineActivity profile screen's views to the activity's fields by resource id, and
 * releases them again. bind looks up each view in source and stores it, cast, on target. unbind
 * clears the same seventeen fields. Both methods cover the same set of fields, so a field added to
 * one must be added to the other.
 */
package zl.com.baoanapp.acitivity;

import android.view.View;

import butterknife.ButterKnife;

import zl.com.baoanapp.R;

public class MineActivity$$ViewBinder<T extends MineActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view goes through two steps: findRequiredView looks up the view by id in source, and
   * castView converts it to the field's declared type. The string passed to both names the field,
   * so any lookup or cast error says which field failed. ButterKnife's findRequiredView fails at
   * once when the id is absent, so every bound view here must exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rel_qingbao, "field 'rel_qingbao'");
    target.rel_qingbao = finder.castView(view, R.id.rel_qingbao, "field 'rel_qingbao'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_depapent, "field 'tv_depapent'");
    target.tv_depapent = finder.castView(view, R.id.tv_depapent, "field 'tv_depapent'");
    view = finder.findRequiredView(source, R.id.tv_depapent2, "field 'tv_depapent2'");
    target.tv_depapent2 = finder.castView(view, R.id.tv_depapent2, "field 'tv_depapent2'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    view = finder.findRequiredView(source, R.id.tv_logout, "field 'tv_logout'");
    target.tv_logout = finder.castView(view, R.id.tv_logout, "field 'tv_logout'");
    view = finder.findRequiredView(source, R.id.tv_dw, "field 'tv_dw'");
    target.tv_dw = finder.castView(view, R.id.tv_dw, "field 'tv_dw'");
    view = finder.findRequiredView(source, R.id.rel_bacharge, "field 'rel_bacharge'");
    target.rel_bacharge = finder.castView(view, R.id.rel_bacharge, "field 'rel_bacharge'");
    view = finder.findRequiredView(source, R.id.rel_changemm, "field 'rel_changemm'");
    target.rel_changemm = finder.castView(view, R.id.rel_changemm, "field 'rel_changemm'");
    view = finder.findRequiredView(source, R.id.rel_danwei, "field 'rel_danwei'");
    target.rel_danwei = finder.castView(view, R.id.rel_danwei, "field 'rel_danwei'");
    view = finder.findRequiredView(source, R.id.tv_duizhang, "field 'tv_duizhang'");
    target.tv_duizhang = finder.castView(view, R.id.tv_duizhang, "field 'tv_duizhang'");
    view = finder.findRequiredView(source, R.id.rel_baoansh, "field 'rel_baoansh'");
    target.rel_baoansh = finder.castView(view, R.id.rel_baoansh, "field 'rel_baoansh'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
    // rv_banben is declared as a TextView, so castView expects the view with id rv_banben to be a
    // TextView, despite its prefix.
    view = finder.findRequiredView(source, R.id.rv_banben, "field 'rv_banben'");
    target.rv_banben = finder.castView(view, R.id.rv_banben, "field 'rv_banben'");
    view = finder.findRequiredView(source, R.id.img_fwdw, "field 'img_fwdw'");
    target.img_fwdw = finder.castView(view, R.id.img_fwdw, "field 'img_fwdw'");
    view = finder.findRequiredView(source, R.id.rel_myinfo, "field 'rel_myinfo'");
    target.rel_myinfo = finder.castView(view, R.id.rel_myinfo, "field 'rel_myinfo'");
    view = finder.findRequiredView(source, R.id.rel_xlxl, "field 'rel_xlxl'");
    target.rel_xlxl = finder.castView(view, R.id.rel_xlxl, "field 'rel_xlxl'");
  }

  /**
   * Nulls every field set in bind, so the activity stops holding references to its views after
   * unbinding. Any code that reads these fields afterwards gets null.
   */
  @Override public void unbind(T target) {
    target.rel_qingbao = null;
    target.tv_name = null;
    target.tv_depapent = null;
    target.tv_depapent2 = null;
    target.img_back = null;
    target.tv_logout = null;
    target.tv_dw = null;
    target.rel_bacharge = null;
    target.rel_changemm = null;
    target.rel_danwei = null;
    target.tv_duizhang = null;
    target.rel_baoansh = null;
    target.tv_number = null;
    target.rv_banben = null;
    target.img_fwdw = null;
    target.rel_myinfo = null;
    target.rel_xlxl = null;
  }
}
