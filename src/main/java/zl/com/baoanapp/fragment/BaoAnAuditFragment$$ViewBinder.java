/*
 * Binds the audit fragment's list, loading layout and refresh layout to its fields, and clears
 * them again. bind finds each view by id as a required view and casts it to the field's type.
 * unbind sets the same three fields to null.
 */
package zl.com.baoanapp.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import ezy.ui.layout.LoadingLayout;

import zl.com.baoanapp.R;

public class BaoAnAuditFragment$$ViewBinder<T extends BaoAnAuditFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text names the field so that a failed lookup or cast can point to it.
    view = finder.findRequiredView(source, R.id.rev_list, "field 'rev_list'");
    target.rev_list = finder.castView(view, R.id.rev_list, "field 'rev_list'");
    view = finder.findRequiredView(source, R.id.loading, "field 'mLoadingLayout'");
    target.mLoadingLayout = finder.castView(view, R.id.loading, "field 'mLoadingLayout'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.rev_list = null;
    target.mLoadingLayout = null;
    target.mRefreshLayout = null;
  }
}
