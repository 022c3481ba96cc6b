/*
 * Looks up the road list screen's list, pull-to-refresh layout, loading layout and back button by
 * id, assigns them to RoadListActivity's fields, and clears all four on unbind.
 */
package zl.com.baoanapp.acitivity;

import android.view.View;

import butterknife.ButterKnife;

import zl.com.baoanapp.R;

public class RoadListActivity$$ViewBinder<T extends zl.com.baoanapp.acitivity.RoadListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The message names the field rather than the id, so an error for rv_road_list reports
    // 'recyclerView'.
    view = finder.findRequiredView(source, R.id.rv_road_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_road_list, "field 'recyclerView'");
    // mRefreshLayout is declared as the RefreshLayout interface, so the view with id refreshLayout
    // must implement it.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.loading, "field 'mLoadingLayout'");
    target.mLoadingLayout = finder.castView(view, R.id.loading, "field 'mLoadingLayout'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.mLoadingLayout = null;
    target.img_back = null;
  }
}
