/*
 * Binds the five view fields of IntelligenceInformationListActivity to views found by resource id
 * in the given source, and clears them on unbind. Each lookup is required, so a layout lacking one
 * of these ids, or holding a view of another type, fails at bind time with a message naming the
 * field.
 */
package zl.com.baoanapp.acitivity;

import android.view.View;

import butterknife.ButterKnife;

import zl.com.baoanapp.R;

public class IntelligenceInformationListActivity$$ViewBinder<T extends IntelligenceInformationListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_addequip_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_addequip_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.img_add, "field 'img_add'");
    target.img_add = finder.castView(view, R.id.img_add, "field 'img_add'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.loading, "field 'mLoadingLayout'");
    target.mLoadingLayout = finder.castView(view, R.id.loading, "field 'mLoadingLayout'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field set in bind so the activity stops holding views after unbind; a field
    // added to bind must be cleared here too.
    target.recyclerView = null;
    target.img_add = null;
    target.mRefreshLayout = null;
    target.mLoadingLayout = null;
    target.img_back = null;
  }
}
