package zl.com.baoanapp.acitivity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import ezy.ui.layout.LoadingLayout;

import zl.com.baoanapp.R;

/**
 * Looks up four required views by id and casts them to the field types. The img_back cast is to
 * RelativeLayout, so it fails if the layout uses a different view type for that id.
 */
public class InstructionListActivity$$ViewBinder<T extends InstructionListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.instruction_list, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.instruction_list, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (RefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.loading, "field 'mLoadingLayout'");
    target.mLoadingLayout = (LoadingLayout) finder.castView(view, R.id.loading, "field 'mLoadingLayout'");
    view = (View) finder.findRequiredView(source, R.id.img_back, "field 'img_back'");
    target.img_back = (RelativeLayout) finder.castView(view, R.id.img_back, "field 'img_back'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every bound field on unbind; code that runs after unbind must not touch these views.
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.mLoadingLayout = null;
    target.img_back = null;
  }
}
