/*
 * Generated ButterKnife binder for the instruction list screen: bind finds the list, the refresh
 * layout, the loading layout and the back button by id and stores them in the activity's fields,
 * and unbind sets all four back to null.
 */
package zl.com.baoanapp.acitivity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import zl.com.baoanapp.R;

public class InstructionListActivity$$ViewBinder<T extends InstructionListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, and the quoted field name appears in its error.
    view = finder.findRequiredView(source, R.id.instruction_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.instruction_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.loading, "field 'mLoadingLayout'");
    target.mLoadingLayout = finder.castView(view, R.id.loading, "field 'mLoadingLayout'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to these views once unbinding happens.
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.mLoadingLayout = null;
    target.img_back = null;
  }
}
