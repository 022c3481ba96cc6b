package zl.com.baoanapp.acitivity;

import android.view.View;

import butterknife.ButterKnife;

import zl.com.baoanapp.R;

/**
 * ButterKnife binder for PlayCardListActivity (written by hand: the annotation processor is off).
 */
public class PlayCardListActivity$$ViewBinder<T extends zl.com.baoanapp.acitivity.PlayCardListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Field names differ from the ids (rv_playcard_list to recyclerView, loading to
    // mLoadingLayout); keep both in step with PlayCardListActivity.
    view = finder.findRequiredView(source, R.id.rv_playcard_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_playcard_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.loading, "field 'mLoadingLayout'");
    target.mLoadingLayout = finder.castView(view, R.id.loading, "field 'mLoadingLayout'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
  }

  /**
   * Nothing is bound for clicks here; img_back gets its listener in initListener.
   */
  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.mLoadingLayout = null;
    target.img_back = null;
  }
}
