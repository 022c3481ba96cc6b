/*
 * Binds JiFenListActivity's list, loading layout, back button and tv_jfsm text view by resource
 * id, requiring each view to be present and of the field's type, and nulls the same four fields on
 * unbind.
 */
package zl.com.baoanapp.acitivity;

import android.view.View;

import butterknife.ButterKnife;

import zl.com.baoanapp.R;

public class JiFenListActivity$$ViewBinder<T extends JiFenListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.instruction_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.instruction_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.loading, "field 'mLoadingLayout'");
    target.mLoadingLayout = finder.castView(view, R.id.loading, "field 'mLoadingLayout'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    view = finder.findRequiredView(source, R.id.tv_jfsm, "field 'tv_jfsm'");
    target.tv_jfsm = finder.castView(view, R.id.tv_jfsm, "field 'tv_jfsm'");
  }

  @Override
  public void unbind(T target) {
    // Clears the four fields set in bind, so no view reference outlives the binding.
    target.recyclerView = null;
    target.mLoadingLayout = null;
    target.img_back = null;
    target.tv_jfsm = null;
  }
}
